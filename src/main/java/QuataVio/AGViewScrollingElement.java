/*
 * A scrolling container view that moves all of its child elements together and keeps
 * `elementsArea`, a rectangle that starts as the margin-trimmed scrolling area and grows to take
 * in every child. Touch calls reach `touchBegan`, `touchMoved` and `touchEnded` through
 * `touchesElement`. A move stores a one-shot offset in `movedX`/`movedY` and a velocity in
 * `scrollingVector`, and `update` consumes both on the next frame. While not touched, `update`
 * adds decaying inertia, a spring back inside the scrolling area (finite mode only), snapping
 * toward the child nearest the center, and in infinite mode recycles children from one end to the
 * other. `addArray` lays out a batch of children in a grid before adding them, and `draw` adds an
 * optional scroll bar and index dots.
 */
package QuataVio;

import TormeNex.AGArrayList;

import AGConstants.AGConstants;

import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGViewScrollingElement extends AGViewElement
{
    
    /**
     * Bounding rectangle of the scrolling area plus all children. `scrollElements` and `setCenter`
     * shift it, and `calculateElementsArea` rebuilds it. It is compared against
     * `getScrollingArea()` to decide whether an axis can scroll at all.
     */
    public AG2DRect elementsArea;
    /**
     * Fling velocity in units per second. `touchMoved` sets it to the drag delta times a modifier,
     * and each untouched frame `update` adds `velocity * delta` to the scroll and then shrinks it
     * toward zero.
     */
    protected AG2DPoint scrollingVector = AG2DPoint.AG2DPointMake(0,0);
    /**
     * When set together with `showBase`, `drawBase` outlines the scrolling area in red over the
     * base rectangle.
     */
    protected boolean showScrollArea = false;
    /**
     * Set by `addArray`. It disables the spring-back in `update`, turns on child recycling, and
     * makes `addArray` duplicate children until they overflow the view.
     */
    protected boolean infinite;
    /**
     * Gap used when recycling a child to the other end. `addArray` stores its `espacio` argument
     * here and then may overwrite it with a computed even gap.
     */
    protected float separacion;
    protected boolean canScroll;
    /**
     * Running total of every scroll applied. `draw` divides `scrolledY` by the overflow height to
     * place the scroll bar thumb.
     */
    public float scrolledX;
    public float scrolledY;
    /**
     * Offset of the latest drag move, applied once at the start of the next `update` and then
     * cleared.
     */
    public float movedX, movedY;
    /**
     * Sum of drag deltas since the touch began. `autoAdjust` reads its sign and whether it exceeds
     * 75 in magnitude to decide whether to snap to a neighbour.
     */
    public float movedXLastMoved, movedYLastMoved;
    
    /**
     * Each untouched frame `scrollingCenter` steps toward `scrollingObjectiveCenter` at
     * `scrollingSpeed` per second. How far it moved that frame is added to the scroll.
     */
    protected AG2DPoint scrollingCenter, scrollingObjectiveCenter;
    protected float scrollingSpeed;
    
    public boolean haveScrollBar;
    
    /**
     * Snap mode. `autoAdjustX`/`autoAdjustY` hold the offset still left to travel before the
     * chosen child sits on this view's center. `update` eats it away frame by frame.
     */
    public boolean autoAdjustToCenter;
    public float autoAdjustX;
    public float autoAdjustY;
    /**
     * Index of the child nearest the center when the current touch began. `autoAdjust` only
     * considers stepping to a neighbour when the drag ended with that same child still nearest.
     */
    public int initialNearestPosSubElement;
    public boolean showIndexPoints;
    /**
     * Index-dot layout. The displacement, separation and `pointsSize` are all multiplied by
     * `shape.size.ratio` in `draw`.
     */
    public AG2DPoint pointsCenterDisplace, pointsSeparation;
    public float pointsSize;
    
    
    //--------------------------------------------------------------------
    //----------------------------Inicialización
    //--------------------------------------------------------------------
    
    public AGViewScrollingElement(AG2DPoint _center, AG2DSize _size, AG2DRect _margin)
    {
        super(_center, _size);
        // `calculateElementsArea` below reads `margin` through `getScrollingArea`, so `margin`
        // must be set before that call.
        margin = _margin.copy();
        infinite = false;
        separacion = 0;
        calculateElementsArea();
        canScroll = true;
        scrolledX = 0; scrolledY = 0;
        movedX = 0; movedY = 0;
        movedXLastMoved = 0; movedYLastMoved = 0;
        showBase = false;
        scrollingCenter = AG2DPoint.AG2DPointMake(0, 0);
        scrollingObjectiveCenter = AG2DPoint.AG2DPointMake(0, 0);
        scrollingSpeed = 25;
        haveScrollBar = false;
        autoAdjustToCenter = false;
        autoAdjustX = 0;
        autoAdjustY = 0;
        initialNearestPosSubElement = 0;
        showIndexPoints = false;
        pointsCenterDisplace = AG2DPoint.AG2DPointMake(0, 0);
        pointsSeparation = AG2DPoint.AG2DPointMake(0, 0);
        pointsSize = 12;
    }
    
    
    //--------------------------------------------------------------------
    //----------------------------Actualizacion
    //--------------------------------------------------------------------
    
    @Override
    public void release()
    {
        // The points created by this element are deleted here before the base class releases the
        // rest.
        AGTemplateFunctions.Delete(scrollingVector);
        AGTemplateFunctions.Delete(scrollingCenter);
        AGTemplateFunctions.Delete(scrollingObjectiveCenter);
        AGTemplateFunctions.Delete(pointsCenterDisplace);
        AGTemplateFunctions.Delete(pointsSeparation);
        super.release();
    }
    
    @Override
    public void update(double delta)
    {
        // Children update first, so the corrections below work from their positions for this
        // frame.
        super.update(delta); //Actualiza los sub elementos
        
        // A drag move is applied in the frame after it arrives and then cleared, so each
        // `touchMoved` delta scrolls exactly once.
        if (movedX != 0 || movedY != 0)
        {
            scrollElements(movedX, movedY);
            movedX = 0;
            movedY = 0;
        }
        
        // Inertia, spring-back, snapping and the center animation only run while no touch holds
        // the content.
        if (!touched && canScroll)
        {
            float movX = 0, movY = 0;
            
            if (!infinite)
            {
                //Revisa posición de scroll X
                if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width))
                {
                    // Content whose left edge sits right of the scrolling area's left edge is
                    // pulled left. For example, scroll `X1` 0 and content `X1` 40 give a gap of
                    // -40, and `aproximaValores` gets -4 as the start and -40 as the target. The
                    // right-edge test on the next line overrides this when both hold.
                    if (elementsArea.X1() > getScrollingArea().X1()) movX = GarraRel_2.aproximaValores(0.10f * (getScrollingArea().X1() - elementsArea.X1()), (getScrollingArea().X1() - elementsArea.X1()), delta, AGMovementStyle.Constant);
                    if (elementsArea.X2() < getScrollingArea().X2()) movX = GarraRel_2.aproximaValores(0.10f * (getScrollingArea().X2() - elementsArea.X2()), (getScrollingArea().X2() - elementsArea.X2()), delta, AGMovementStyle.Constant);
                }
                
                //Revisa posición de scroll Y
                if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height))
                {
                    // The same pull on Y: the bottom edge is pulled down when above the area's
                    // bottom, and the top edge is pulled up when below its top.
                    if (elementsArea.Y1() > getScrollingArea().Y1()) movY = GarraRel_2.aproximaValores(0.10f * (getScrollingArea().Y1() - elementsArea.Y1()), (getScrollingArea().Y1() - elementsArea.Y1()), delta, AGMovementStyle.Constant);
                    if (elementsArea.Y2() < getScrollingArea().Y2()) movY = GarraRel_2.aproximaValores(0.10f * (getScrollingArea().Y2() - elementsArea.Y2()), (getScrollingArea().Y2() - elementsArea.Y2()), delta, AGMovementStyle.Constant);
                }
            }
            
            // Snapping overrides any spring-back step. Each step is subtracted from the remaining
            // offset, so an `autoAdjustX` of 100 shrinks toward 0, and once it reaches 0 that axis
            // gets no step.
            if (autoAdjustToCenter)
            {
                if (autoAdjustX != 0)
                {
                    movX = GarraRel_2.aproximaValores(0.10f * autoAdjustX, (autoAdjustX - 0), delta, AGMovementStyle.Constant);
                    autoAdjustX -= movX;
                }
                else movX = 0;
                if (autoAdjustY != 0)
                {
                    movY = GarraRel_2.aproximaValores(0.10f * autoAdjustY, (autoAdjustY - 0), delta, AGMovementStyle.Constant);
                    autoAdjustY -= movY;
                }
                else movY = 0;
            }
            
            // Chosen before inertia is added, so it reflects only correction or snap motion. While
            // such motion runs, the velocity below decays five times faster.
            float factor = 5;
            if (movX == 0 && movY == 0) factor = 1;
            
            movX += scrollingVector.x * delta;
            movY += scrollingVector.y * delta;
            
            // `Math.sqrt(v*v)` is `|v|`, so the decay step scales with speed. For example, v =
            // 200, delta = 0.016 and factor 1 give a step of 4.8 toward zero.
            scrollingVector.x = GarraRel_2.aproximaValores(scrollingVector.x, 0, Math.sqrt(scrollingVector.x * scrollingVector.x) * delta * 1.5 * factor, AGMovementStyle.Constant);
            scrollingVector.y = GarraRel_2.aproximaValores(scrollingVector.y, 0, Math.sqrt(scrollingVector.y * scrollingVector.y) * delta * 1.5 * factor, AGMovementStyle.Constant);
            
            // The old center is kept so that only this frame's movement of the animated center is
            // added to the scroll.
            float movScrollX = scrollingCenter.x;
            float movScrollY = scrollingCenter.y;
            
            scrollingCenter.setValues(GarraRel_2.aproximaValorVector(scrollingCenter.x, scrollingObjectiveCenter.x, AG2DPoint.vectorUnitariX(scrollingCenter, scrollingObjectiveCenter), scrollingSpeed * delta), GarraRel_2.aproximaValorVector(scrollingCenter.y, scrollingObjectiveCenter.y, AG2DPoint.vectorUnitariY(scrollingCenter, scrollingObjectiveCenter), scrollingSpeed * delta));
            
            movScrollX = scrollingCenter.x - movScrollX;
            movScrollY = scrollingCenter.y - movScrollY;
            
            movX += movScrollX;
            movY += movScrollY;
            
            // All sources are summed and applied in one call, so children and `elementsArea` stay
            // in step.
            scrollElements(movX, movY);
        }
        
        //----------------Reorden de elementos del Scroll
        if (this.infinite)
        {
            // Recycling compares against the full view area, not the scrolling area. The offsets
            // use element 0's size, so the step is right only when children share one size. Each
            // `reorderElements` rebuilds `elementsArea`, which lets these while loops see the new
            // edge.
            if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width))
            {
                while (Math.round(elementsArea.X1()) > Math.round(getArea().X1())) reorderElements(-elements.get(0).shape.size.width - separacion, 0, elements.size() - 1);
                
                while (Math.round(elementsArea.X2()) < Math.round(getArea().X2())) reorderElements(elements.get(0).shape.size.width + separacion, 0, 0);
            }
            
            // Children are listed from top (higher y) to bottom. A gap at the top moves the first
            // child below the last, and a gap at the bottom moves the last child above the first.
            if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height))
            {
                while (Math.round(elementsArea.Y1()) > Math.round(getArea().Y1())) reorderElements(0, -elements.get(0).shape.size.height - separacion, 0);
                
                while (Math.round(elementsArea.Y2()) < Math.round(getArea().Y2())) reorderElements(0, elements.get(0).shape.size.height + separacion, elements.size() - 1);
            }
        }
    }
    
    @Override
    public void draw()
    {
        // Children draw first, so the scroll bar and index dots appear over them.
        super.draw();       //Dibuja los sub elementos
        
        if (haveScrollBar)
        {
            AG.EM().DM().drawWithoutTexture();
            {
                // Overflow height is content height minus view height. The progress is `scrolledY`
                // over that, clamped to 0..1. Equal heights give 0 instead of dividing by zero.
                float alturaPlatforma = elementsArea.size.height - this.shape.size.height;
                float progresoVertical = (alturaPlatforma != 0) ? scrolledY / alturaPlatforma : 0;
                
                if (progresoVertical < 0) progresoVertical = 0;
                if (progresoVertical > 1) progresoVertical = 1;
                
                // The thumb is 10% of the view's height, 10 wide, and sits against the right edge.
                // It starts one thumb length below the top and travels down at most 90% of the
                // height. For example, height 400, content 1200 and `scrolledY` 400 give progress
                // 0.5, a thumb of 40, and a top-down shift of 180.
                float tamanoScrollBar = this.shape.size.height * 0.10f;
                float x = this.shape.center.x + this.shape.size.width * 0.5f - 5;
                float y = this.shape.center.y + this.shape.size.height * 0.5f - tamanoScrollBar;
                
                y -= this.shape.size.height * 0.9f * progresoVertical;
                
                // Grey circles of radius 5 at each end of the thumb round off the rectangle drawn
                // between them.
                AG.EM().DM().drawEllipseGradient(x + 5, y, 5, 5, AGColor.AGColorGrey, AGColor.AGColorGrey, 360, 0, 36);
                AG.EM().DM().drawEllipseGradient(x + 5, y + tamanoScrollBar, 5, 5, AGColor.AGColorGrey, AGColor.AGColorGrey, 360, 0, 36);
                AG.EM().DM().drawInRect1(x, y, 10, tamanoScrollBar, AGColor.AGColorGrey);
            }
        }
        
        if (autoAdjustToCenter && showIndexPoints)
        {
            float separacionX = pointsSeparation.x * this.shape.size.ratio;
            float separacionY = pointsSeparation.y * this.shape.size.ratio;
            float tamano = pointsSize * this.shape.size.ratio;
            // The dot row is centered on the displaced center. The first dot starts half the total
            // span back. For example, 5 children with separation 20 and ratio 1 put dots from `cx
            // - 40` to `cx + 40`.
            float sX = (this.shape.center.x + this.shape.size.ratio * pointsCenterDisplace.x) - separacionX * 0.5f * (elements.size() - 1);
            float sY = (this.shape.center.y + this.shape.size.ratio * pointsCenterDisplace.y) - separacionY * 0.5f * (elements.size() - 1);
            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
            {
                for (int a = 0; a < elements.size(); a++)
                {
                    AG.EM().TM().drawInCenterRectWithClipSimple3(sX + a * separacionX, sY + a * separacionY, tamano, tamano, AGConstants.textureCircleWhite, AGColor.AGColorGrey2, false, false);
                }
                
                // Every dot is drawn grey first, then the dot of the child nearest the center is
                // drawn again in white. The range check skips the `-1` returned for an empty list.
                int nearestIndex = nearestIndexSubElementToCenter();
                if (nearestIndex >= 0 && nearestIndex < elements.size()) AG.EM().TM().drawInCenterRectWithClipSimple3(sX + nearestIndex * separacionX, sY + nearestIndex * separacionY, tamano, tamano, AGConstants.textureCircleWhite, AGColor.AGColorWhite, false, false);
            }
            AG.EM().DM().finishDraw();
        }
    }
    
    @Override
    public void drawBase()
    {
        if (showBase)
        {
            AG.EM().DM().drawWithoutTexture();
            {
                // The whole view area is filled with `color`, and the scrolling area is overlaid
                // in red only when `showScrollArea` is set.
                AG2DRect rect = getArea();
                AG.EM().DM().drawInRect2(rect, color);
                
                if (showScrollArea)
                {
                    rect = getScrollingArea();
                    AG.EM().DM().drawInRect2(rect, AGColor.AGColorRed);
                }
            }
            AG.EM().DM().drawWithTexture(null);
        }
    }
    
    
    //--------------------------------------------------------------------
    //----------------------------Setters and Getters y Animaciones
    //--------------------------------------------------------------------
    
    @Override
    public void setCenter(float x, float y)                 //Override para setCenter, tambien debe colocar el elementsArea en la posicion correcta
    {
        // The shift is taken from the current center, so it must run before `super.setCenter`
        // changes that center.
        this.elementsArea.origin.x += (x - this.shape.center.x);
        this.elementsArea.origin.y += (y - this.shape.center.y);
        super.setCenter(x, y);
    }
    
    @Override
    public void setSize(float x)
    {
        // The scrolling area comes from `getArea()`, so `elementsArea` is rebuilt after a resize.
        super.setSize(x);
        calculateElementsArea();
    }
    
    public AG2DRect getScrollingArea()
    {
        // The view area is moved by the margin's `X1`/`Y1`, and its width and height shrink by the
        // margin's `X2`/`Y2`.
        AG2DRect rect = getArea();
        rect.origin.x += margin.X1();
        rect.origin.y += margin.Y1();
        
        rect.size.width -= margin.X2();
        rect.size.height -= margin.Y2();
        return rect;
    }
    
    public void scrollElements(float movX, float movY)         //Mueve todos los elementos de forma coordinada
    {
        // The totals feed the scroll bar, and every child moves both its center and its objective
        // so any animation it runs keeps the same offset.
        scrolledX += movX;
        scrolledY += movY;
        
        this.elementsArea.origin.x += movX;
        this.elementsArea.origin.y += movY;
        
        for (int a = 0; a < elements.size(); a++) elements.get(a).moveCenterAndObjective(movX, movY);
    }
    
    public void adjustDIrectly()            //En vez de animar el reacomodo de los elementos, ubica los elementos inmediatamente en la pos. correspondiente
    {
        //Scrolleo de eje X
        if (QuasaRix_2.roundd(elementsArea.size.width) != QuasaRix_2.roundd(getScrollingArea().size.width))    //Solo scrollear si el area de los elementos difiere del area de scroll
        {
            if (elementsArea.X1() > getScrollingArea().X1()) scrollElements(getScrollingArea().X1() - elementsArea.X1(), 0);
            if (elementsArea.X2() < getScrollingArea().X2()) scrollElements(getScrollingArea().X2() - elementsArea.X2(), 0);
        }
        
        //Scrolleo de eje Y
        if (QuasaRix_2.roundd(elementsArea.size.height) != QuasaRix_2.roundd(getScrollingArea().size.height))    //Solo scrollear si el area de los elementos difiere del area de scroll
        {
            if (elementsArea.Y1() > getScrollingArea().Y1()) scrollElements(0, getScrollingArea().Y1() - elementsArea.Y1());
            if (elementsArea.Y2() < getScrollingArea().Y2()) scrollElements(0, getScrollingArea().Y2() - elementsArea.Y2());
        }
        
        
    }
    
    //--------------------------------------------------------------------
    //----------------------------Recalculos de elementos
    //--------------------------------------------------------------------
    
    protected void addElementArea(TorlaNix_2 elemento)       //Modifica el tamaño del area para que se abarque la posición de un elemento en especifico
    {
        // Any child's own area is added. For children that are not `AGViewElement`, the areas of
        // their sub-elements are added as well.
        boolean esViewElement = false;
        if (elemento instanceof AGViewElement) esViewElement = true;
        elementsArea.addRect(elemento.getArea());
        AGArrayList<TorlaNix_2> subElementos = elemento.getElements();
        
        if (subElementos != null && !esViewElement)
        {
            for (TorlaNix_2 subElemento: subElementos.array) elementsArea.addRect(subElemento.getArea());
        }
    }
    
    public void calculateElementsArea()     //Obtiene el area de todos los elementos, aun los que esten fuera del area de ScrollableElement
    {
        // Rebuilding starts from the scrolling area, not from an empty rectangle, and each child
        // is then added.
        if (elements != null)
        {
            //Recorre todos los elementos, adjustando el elementsArea
            elementsArea = getScrollingArea();
            for (TorlaNix_2 elemento: elements.array) addElementArea(elemento);
        }
    }
    
    @Override
    public void next()
    {
        // The snap target is the child after the one nearest the center. An empty list gives `-1`,
        // which fails the test, and so does being on the last child. Inertia is cleared so
        // `update` moves only by the snap offset.
        if (autoAdjustToCenter)
        {
            int nearestIndex = nearestIndexSubElementToCenter();
            if (nearestIndex < elements.size() - 1)
            {
                TorlaNix_2 nearest = elements.get(nearestIndex + 1);
                if (nearest != null)
                {
                    autoAdjustX = shape.center.x - nearest.shape.center.x;
                    autoAdjustY = shape.center.y - nearest.shape.center.y;
                    
                    scrollingVector.x = 0;
                    scrollingVector.y = 0;
                }
            }
        }
    }
    
    @Override
    public void previous()
    {
        // Same as `next`, but steps to the previous child, and only when the nearest one is not
        // the first.
        if (autoAdjustToCenter)
        {
            int nearestIndex = nearestIndexSubElementToCenter();
            if (nearestIndex > 0)
            {
                TorlaNix_2 nearest = elements.get(nearestIndex - 1);
                if (nearest != null)
                {
                    autoAdjustX = shape.center.x - nearest.shape.center.x;
                    autoAdjustY = shape.center.y - nearest.shape.center.y;
                    
                    scrollingVector.x = 0;
                    scrollingVector.y = 0;
                }
            }
        }
    }
    
    @Override
    public void setCanScroll(boolean can)
    {
        canScroll = can;
    }
    
    //--------------------------------------------------------------------
    //----------------------------Cálculo de posicion del SubElemento mas cercano al centro
    //--------------------------------------------------------------------
    
    public void autoAdjust()
    {
        // When the nearest child is still the one from touch start and the net drag exceeds 75 on
        // an axis, a neighbour is chosen. A negative net drag moves content toward lower x or y,
        // so the neighbour with the greater coordinate is picked. Otherwise the one with the
        // smaller coordinate is picked. When both neighbours qualify, the `+1` test runs last and
        // wins, and the Y block overrides the X result.
        if (autoAdjustToCenter)
        {
            //Primero, las postiriores asignaciones son para inclinar el vector del scroll ya sea hacia la izquierda o derecha y hacia arriba o abajo, antes de determinar cual es el elemento mas cercano
            boolean movedInX = false, movedInY = false;
            if (movedXLastMoved < 0) movedInX = true;
            if (movedYLastMoved < 0) movedInY = true;
            
            //Calculo del nearest
            int nearestIndex = nearestIndexSubElementToCenter();
            
            //Tratando de discernir hacia donde se pretende ir
            if (nearestIndex == initialNearestPosSubElement)
            {
                //Las comparaciones se hacen siempre contra el elemento mas cercano original
                int newIndex = nearestIndex;
                if (movedXLastMoved > 75 || movedXLastMoved < -75)
                {
                    if (movedInX)
                    {
                        if (nearestIndex > 0)
                        {
                            if (elements.get(nearestIndex - 1).shape.center.x > elements.get(nearestIndex).shape.center.x) newIndex = nearestIndex - 1;
                        }
                        if (nearestIndex < elements.size() - 1)
                        {
                            if (elements.get(nearestIndex + 1).shape.center.x > elements.get(nearestIndex).shape.center.x) newIndex = nearestIndex + 1;
                        }
                    }
                    else
                    {
                        if (nearestIndex > 0)
                        {
                            if (elements.get(nearestIndex - 1).shape.center.x < elements.get(nearestIndex).shape.center.x) newIndex = nearestIndex - 1;
                        }
                        if (nearestIndex < elements.size() - 1)
                        {
                            if (elements.get(nearestIndex + 1).shape.center.x < elements.get(nearestIndex).shape.center.x) newIndex = nearestIndex + 1;
                        }
                    }
                }
                if (movedYLastMoved > 75 || movedYLastMoved < -75)
                {
                    if (movedInY)
                    {
                        if (nearestIndex > 0)
                        {
                            if (elements.get(nearestIndex - 1).shape.center.y > elements.get(nearestIndex).shape.center.y) newIndex = nearestIndex - 1;
                        }
                        if (nearestIndex < elements.size() - 1)
                        {
                            if (elements.get(nearestIndex + 1).shape.center.y > elements.get(nearestIndex).shape.center.y) newIndex = nearestIndex + 1;
                        }
                    }
                    else
                    {
                        if (nearestIndex > 0)
                        {
                            if (elements.get(nearestIndex - 1).shape.center.y < elements.get(nearestIndex).shape.center.y) newIndex = nearestIndex - 1;
                        }
                        if (nearestIndex < elements.size() - 1)
                        {
                            if (elements.get(nearestIndex + 1).shape.center.y < elements.get(nearestIndex).shape.center.y) newIndex = nearestIndex + 1;
                        }
                    }
                }
                nearestIndex = newIndex;
            }
            // The chosen child's offset from the view center becomes the snap offset. Velocity,
            // any pending drag move and the drag totals are cleared so nothing but the snap moves
            // the content.
            TorlaNix_2 nearest = this.elements.get(nearestIndex);
            if (nearest != null)
            {
                autoAdjustX = shape.center.x - nearest.shape.center.x;
                autoAdjustY = shape.center.y - nearest.shape.center.y;
                
                scrollingVector.x = 0;
                scrollingVector.y = 0;
                movedX = 0;
                movedY = 0;
                
                movedXLastMoved = 0;
                movedYLastMoved = 0;
            }
        }
    }
    
    public int nearestIndexSubElementToCenter()
    {
        // Returns `-1` for an empty list. The strict `>` keeps the earliest index when two
        // children are equally close.
        int nearestIndex = -1;
        for (int a = 0; a < elements.size(); a++)           //Encuentra cual elemento esta mas cerca al centro
        {
            TorlaNix_2 subElemento = elements.get(a);
            if (nearestIndex == -1 || AG2DPoint.getDistanceBetweenPoints(elements.get(nearestIndex).shape.center, this.shape.center) > AG2DPoint.getDistanceBetweenPoints(subElemento.shape.center, this.shape.center)) nearestIndex = a;
        }
        return nearestIndex;
    }
    
    public TorlaNix_2 nearestSubElementToCenter()
    {
        // Returns `null` instead of indexing with `-1` when there are no children.
        int index = nearestIndexSubElementToCenter();
        if (index == -1) return null;
        else return elements.get(index);
    }
    
    //--------------------------------------------------------------------
    //----------------------------Configuraciones de elementos
    //--------------------------------------------------------------------
    
    @Override
    public void addElement(TorlaNix_2 element)       //Override para añadir elementsArea
    {
        // After the base class adds the child, `elementsArea` grows to include it.
        super.addElement(element);
        addElementArea(element);
    }
    
    /**
     * Lays out and adds a batch of children. With `pos` true, children fill each column from the
     * top before moving right; otherwise each row is filled left to right before moving down.
     * `noPosition` adds them without placing them. The list passed in is consumed: it is deleted
     * at the end, even when empty.
     */
    public void addArray(AGArrayList<TorlaNix_2>array, boolean infinity, boolean pos, boolean noPosition, float espacio)
    {
        //------------------------------Se obtiene el tamaño máximo
        if (array.size() > 0)
        {
            infinite = infinity;
            separacion = espacio;
            
            boolean doIncremento = false;
            // Grid counts are based on the first child's size only.
            float maxWidth = array.get(0).getArea().size.width;
            float maxHeight = array.get(0).getArea().size.height;
            int rows = 1, columns = 1;
            float totalHeight = 0, totalWidth = 0;
            float minTotalHeight = 0, minTotalWidth = 0;
            
            do
            {
                totalHeight = 0;
                totalWidth = 0;
                for (TorlaNix_2 element: array.array)
                {
                    totalHeight += element.getArea().size.height;
                    totalWidth += element.getArea().size.width;
                }
                
                //Encontrando cuantas columnas
                columns = (int) ((getArea().size.width / maxWidth) - QuasaRix_2.residuo(getArea().size.width, maxWidth));
                if (columns < 1) columns = 1;
                if (columns > array.size()) columns = array.size();
                
                //Encontrando cuantas filas
                rows = (int) ((getArea().size.height / maxHeight) - QuasaRix_2.residuo(getArea().size.height, maxHeight));
                if (rows < 1) rows = 1;
                if (rows > array.size()) rows = array.size();
                
                
                // Summed sizes divided by the cross-axis count estimate how long the content runs
                // along the layout direction.
                minTotalHeight = totalHeight / columns;
                minTotalWidth = totalWidth / rows;
                
                //Calculando si sobrepasa el limite
                if (pos)
                {
                    // In infinite mode the list keeps doubling until the content is longer than
                    // the view plus one child, so one child can always sit off-screen to be
                    // recycled. For example, a view width of 300 with two 100-wide children gives
                    // 200 < 400, so the list doubles to four; 400 then stops the loop.
                    if (minTotalWidth < (getArea().size.width + array.get(0).shape.size.width)) doIncremento = infinite;
                    else doIncremento = false;
                }
                else
                {
                    if (minTotalHeight < (getArea().size.height + array.get(0).shape.size.height)) doIncremento = infinite;
                    else doIncremento = false;
                }
                
                //Duplicando array
                if (doIncremento)
                {
                    // Copies are appended so the list doubles. `arrayAux` gets `clearPointers`
                    // before `Delete`, the same pattern used on `array` at the end of this method,
                    // because its items now sit in `array`.
                    AGArrayList<TorlaNix_2> arrayAux = new AGArrayList();
                    for (int a = 0; a < array.size(); a++) arrayAux.add(array.get(a).copy());
                    for (int a = 0; a < arrayAux.size(); a++) array.add(arrayAux.get(a));
                    
                    arrayAux.clearPointers();
                    AGTemplateFunctions.Delete(arrayAux);
                }
                
            } while (doIncremento);
            
            AG2DRect area = getScrollingArea();
            
            // Infinite layouts spread across the full view area, finite ones across the
            // margin-trimmed area.
            if (infinite) area = getArea();
            
            AG2DPoint posicion;
            float incrementoWidth = 0, incrementoHeight = 0;
            
            if (pos)
            {
                posicion = AG2DPoint.AG2DPointMake(getScrollingArea().X1() + array.get(0).shape.size.width * 0.5f, getScrollingArea().centerY());
                
                if (area.size.width > minTotalWidth)
                {
                    // Leftover width is split into `n + 1` equal gaps, one at each end and one
                    // between each pair. For example, an area of 500 with three 100-wide children
                    // gives gaps of 50 and centers at `X1 + 100`, `250` and `400`. This replaces
                    // the `espacio` argument.
                    separacion = (area.size.width - minTotalWidth) / ((float) (array.size() + 1));
                    posicion.x += separacion;
                }
                
                if (rows > 1)
                {
                    // With several rows, the leftover height is split into `rows + 1` gaps, and
                    // the first child starts one gap below the top.
                    incrementoHeight = (area.size.height - (rows * array.get(0).shape.size.height)) / ((float) (rows + 1));
                    posicion.y = getScrollingArea().Y2() - array.get(0).shape.size.height * 0.5f - incrementoHeight;
                }
            }
            else
            {
                // Vertical layout starts at the horizontal center, touching the top edge. Leftover
                // height is split into `n + 1` gaps below, and columns are spread from the left
                // when there is more than one.
                posicion = AG2DPoint.AG2DPointMake(getScrollingArea().centerX(), getScrollingArea().Y2() - array.get(0).shape.size.height * 0.5f);
                
                if (area.size.height > minTotalHeight)
                {
                    separacion = (area.size.height - minTotalHeight) / ((float) (array.size() + 1));
                    posicion.y -= separacion;
                }
                
                if (columns > 1)
                {
                    incrementoWidth = (area.size.width - (columns * array.get(0).shape.size.width)) / ((float) (columns + 1));
                    posicion.x = getScrollingArea().X1() + array.get(0).shape.size.width * 0.5f + incrementoWidth;
                }
            }
            
            //Aquí ya tenemos la posición del primero, vamos a acomodar el resto
            float tempPosX = posicion.x;
            float tempPosY = posicion.y;
            int compositeX = 0, compositeY = 0;
            
            for (int a = 0; a < array.size(); a++)
            {
                TorlaNix_2 elemento = array.get(a);
                
                if (!noPosition)
                {
                    elemento.setCenterAndObjective(posicion.x, posicion.y);
                    
                    //Se obtiene la posicion del siguiente elemento, para saber como incrementar el valor de posicion
                    if (a < array.size() - 1)
                    {
                        //Fila primero, Columna Después
                        TorlaNix_2 siguiente = array.get(a + 1);
                        if (pos)
                        {
                            // Steps use half of this child's size plus half of the next child's,
                            // so children of different sizes sit edge to edge plus the gap. After
                            // `rows` children the walk jumps to the next column.
                            compositeY++;
                            if (compositeY >= rows)
                            {
                                posicion.x += elemento.shape.size.width * 0.5f + siguiente.shape.size.width * 0.5f + separacion;
                                posicion.y = tempPosY;
                                compositeY = 0;
                            }
                            else posicion.y -= elemento.shape.size.height * 0.5f + siguiente.shape.size.height * 0.5f + incrementoHeight;
                        }
                        else
                        {
                            compositeX++;
                            if (compositeX >= columns)
                            {
                                posicion.y -= elemento.shape.size.height * 0.5f + siguiente.shape.size.height * 0.5f + separacion;
                                posicion.x = tempPosX;
                                compositeX = 0;
                            }
                            else posicion.x += elemento.shape.size.width * 0.5f + siguiente.shape.size.width * 0.5f + incrementoWidth;
                        }
                    }
                    if (elemento.getSizeToAdd() > 0) elemento.setSizeToAdd(-0.15f);
                }
                
                // Each child goes through `addElement`, which also grows `elementsArea`.
                this.addElement(elemento);
            }
            AGTemplateFunctions.Delete(posicion);
        }
        
        // The caller must not use `array` after this call.
        array.clearPointers();
        AGTemplateFunctions.Delete(array);
    }
    
    /**
     * Moves the element at posicion next to its mirror-index element, offset by one slot. It is
     * then shifted to that end of the list so list order keeps following screen order.
     */
    private void reorderElements(float movX, float movY, int posicion)
    {
        // Mirror index: in a list of 5, `posicion` 4 gives 0 and `posicion` 0 gives 4. The element
        // is placed one slot beyond that other end.
        int otherPosition = elements.size() - 1 - posicion;
        elements.get(posicion).setCenterAndObjective(elements.get(otherPosition).shape.center.x + movX, elements.get(otherPosition).shape.center.y + movY);
        int paso = (otherPosition > posicion) ? 1 : -1;
        // Adjacent swaps walk the element to the other end while every other element keeps its
        // order.
        for (int a = posicion; a != otherPosition; a += paso) elements.interchangePosition(a, a + paso);
        // Rebuilding the area is what lets the recycling loops in `update` see the new edge and
        // stop.
        calculateElementsArea();
    }
    
    //--------------------------------------------------------------------
    //----------------------------Touch Editions
    //--------------------------------------------------------------------
    
    @Override
    protected void touchBegan(AG2DPoint ultimoTocado, AG2DPoint tocando)
    {
        if (!touched)
        {
            // A touch only starts a scroll when it lands inside the margin-trimmed area. It stops
            // any fling, resets the drag totals and, in snap mode, records the nearest child for
            // `autoAdjust`.
            if (AG2DRect.isPointInRect(ultimoTocado, getScrollingArea()))
            {
                scrollingVector.x = 0;
                scrollingVector.y = 0;
                
                movedXLastMoved = 0;
                movedYLastMoved = 0;
                
                if (autoAdjustToCenter)
                {
                    initialNearestPosSubElement = nearestIndexSubElementToCenter();
                }
                
                touch();
            }
        }
    }
    
    @Override
    protected void touchMoved(AG2DPoint ultimoTocado, AG2DPoint tocando)
    {
        if (touched && canScroll)
        {
            // Flings scale with content height: 0.5% of it, but never below 45. For example,
            // content 20000 tall gives 100, while 3000 tall gives 15, which is raised to 45.
            float modifier = elementsArea.size.height * 0.0050f;
            if (modifier < 45) modifier = 45;
            
            float movX = 0;
            // An axis whose content matches the scrolling area's size (rounded) gets no movement.
            if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width)) movX = (ultimoTocado.x - tocando.x);
            
            float movY = 0;
            if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height)) movY = (ultimoTocado.y - tocando.y);
            
            this.scrollingVector.x = movX * modifier;
            this.scrollingVector.y = movY * modifier;
            
            movedX = movX;
            movedY = movY;
            
            movedXLastMoved += movX;
            movedYLastMoved += movY;
        }
        else touchBegan(ultimoTocado, tocando);
    }
    
    @Override
    protected boolean touchEnded(AG2DPoint ultimoTocado, AG2DPoint tocando)
    {
        if (touched)
        {
            // Releasing the touch lets `update` run inertia again, and `autoAdjust` picks a snap
            // target. The `false` result means the end is never reported as consumed here.
            unTouch();
            autoAdjust();
        }
        return false;
    }
    
    @Override
    public void untouchElement(AG2DPoint ultimoTocado, AG2DPoint tocando, boolean inicio, boolean movimiento, boolean fin)
    {
        // Only the end phase releases and snaps. Start and move phases go back through
        // `touchesElement`.
        if (fin)
        {
            super.untouchElement(ultimoTocado, tocando, inicio, movimiento, fin);
            autoAdjust();
        }
        else touchesElement(ultimoTocado, tocando, inicio, movimiento, fin);
    }
    
    @Override
    public boolean touchesElement(AG2DPoint ultimoTocado, AG2DPoint tocando, boolean inicio, boolean movimiento, boolean fin)
    {
        boolean toco = false;
        
        if (!isHidden && canTouch)
        {
            // Children get the touch first through the base class. The container scrolls only when
            // no child took it, and it then reports the touch as taken for as long as its own drag
            // is active. Hidden or untouchable views do nothing.
            toco = super.touchesElement(ultimoTocado, tocando, inicio, movimiento, fin);
            if (toco == false)
            {
                if (inicio) touchBegan(ultimoTocado, tocando);
                else if (movimiento) touchMoved(ultimoTocado, tocando);
                else if (fin) touchEnded(ultimoTocado, tocando);
            }
            if (!toco) toco = touched;
        }
        return toco;
    }
    
}

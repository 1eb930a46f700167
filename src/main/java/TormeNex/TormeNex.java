/*
 * Keeps the game's arrays of on-screen elements in three layers: a list of ordinary arrays, a menu
 * layer and a top layer. Each frame it draws them bottom to top, updates them, and routes each
 * touch from the top layer down, stopping at the first one that takes it. It also runs a highlight
 * mode that pulses a frame around one element and animates a hand with a finger beside it. While
 * the highlight is active, touches go only to that element. Banner, orientation and scrolling
 * corrections are passed on to the arrays.
 */
package TormeNex;

import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;

import AGTextureManager.AGTexture;

public class TormeNex {
    
    /**
     * dedoFrame indexes AGConstants.displaceDedo and textureDedo and cycles through 0..4 in
     * updateEnmarcado. dedoTime holds the seconds since the last frame step.
     */
    public int dedoFrame;
    public float dedoTime;
    
    /**
     * Drawn in index order, so later arrays appear on top. Touches are tried in reverse order, so
     * the topmost array gets the first chance.
     */
    public AGArrayList<AGGameArray> arrayOfArrays = new AGArrayList<AGGameArray>();
    
    public AGGameArray buttonsMenuSuperior; // menu buttons, drawn over the other arrays while a menu is shown
    
    /**
     * Top layer, drawn after the menu layer and updated together with arrayOfArrays.
     * touchesArrayManager adds the icon for each touch start to the top layer of AG.EM().AM().
     */
    public AGGameArray arrayElementosSuperiores;
    
    /**
     * When true, a normal update skips both arrayOfArrays and the top layer, but the highlight
     * animation still advances.
     */
    public  boolean pauseUpdateOfArrayOfArrays;
    
    /**
     * Highlight state: the element, whether touches are passed to it, the frame scale ratio (kept
     * in 1.0..1.5) and whether that ratio is currently growing.
     */
    public TorlaNix_2 elementoEnmarcado;
    public boolean enmarcadoButton;
    public float ratioEnmarcado;
    public boolean creceEnmarcado;
    
    /**
     * Both layers use the given texture and identical init flags. The highlight starts off, with
     * ratio 1.0 and growing.
     */
    public TormeNex(AGTexture texture){
        buttonsMenuSuperior = new AGGameArray(texture,true,true);
        buttonsMenuSuperior.init(true,false,false, true,true,true,false);
        
        arrayElementosSuperiores = new AGGameArray(texture,true,true);
        arrayElementosSuperiores.init(true,false,false, true,true,true,false);
        
        pauseUpdateOfArrayOfArrays = false;
        
        elementoEnmarcado = null;
        enmarcadoButton = false;
        ratioEnmarcado = 1.0f;
        creceEnmarcado = true;
    }
    
    /**
     * Calls deleteAllArraysAndCloseMenu first, so the containers are emptied and the menu flag is
     * cleared before they go to AGTemplateFunctions.Delete.
     */
    public void release(){
        deleteAllArraysAndCloseMenu();
        AGTemplateFunctions.Delete(arrayOfArrays);
        AGTemplateFunctions.Delete(buttonsMenuSuperior);
        AGTemplateFunctions.Delete(arrayElementosSuperiores);
    }
    
    /**
     * Linear search that returns the first element whose non-null ID equals ID. The flag stops the
     * loop there, so with duplicate IDs the earliest wins. Returns null for an empty list or when
     * nothing matches.
     */
    public TorlaNix_2 getElement(String ID, AGArrayList<TorlaNix_2> arrayOfElements){
        TorlaNix_2 returnObject = null;
        boolean flag = false;
        for(int i=0; !flag && i<arrayOfElements.size(); i++)
            if( arrayOfElements.get(i).getID() != null && arrayOfElements.get(i).getID().equals(ID) ){
                returnObject = arrayOfElements.get(i);
                flag = true;  
            }
        return returnObject;
    }
    
    public void addArray(AGGameArray newArray){
        // An array that is not initiated is only logged and is still added.
        if( !newArray.initiated )
            AG.log("TormeNex","Introduciendo al array de arrays, un array no iniciado");
        arrayOfArrays.add(newArray);
        
    }

    /**
     * Draws a frame around the highlighted element, grown by spacing, then the hand and the
     * current finger frame beside it. Example: ratio 1.5 gives spacing 40, so the frame reaches 20
     * units past each side of the element.
     */
    public void drawElementoEnmarcado(){
        if(elementoEnmarcado != null){
            
            AG2DRect rectElemento = elementoEnmarcado.getArea();
            float posX = elementoEnmarcado != null ? rectElemento.centerX() : 0;
            float posY = elementoEnmarcado != null ? rectElemento.centerY() : 0;
            float width = elementoEnmarcado != null ? rectElemento.size.width : 0;
            float height = elementoEnmarcado != null ? rectElemento.size.height : 0;

            float spacing = (ratioEnmarcado - 1.0f)*80.0f;
            float halfWidth = 0.5f*(width+spacing);
            float halfHeight = 0.5f*(height+spacing);

            AG.EM().DM().coverScreenSquare(posX-halfWidth, posY-halfHeight, halfWidth+posX, halfHeight+posY);
            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
            
            // Scale t is the shorter canvas side divided by 480, clamped to 0.9..1.3. A 600-wide
            // portrait canvas gives 1.25, and a 320 side gives 0.667, which is raised to 0.9.
            float t = QuasaRix_2.minFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight())/480.0f;
            if(t > 1.3f) t = 1.3f;
            if(t < 0.9f) t = 0.9f;
            
            boolean inversion = false;
            float mult = 1.0f;        
            AG2DRectTexture rectTextureBase = AGConstants.textureBaseMano;
            // the hand is mirrored to the left side when the element is on the right half
            if( posX > 0.5f*AG.EM().SCM().canvasWidth() ){
                inversion = true;
                mult = -1.0f;        
            }
            
            // Moves the hand centre out by half the element width plus half the scaled hand width,
            // to the right, or to the left when mult is -1. It also shifts posY by minus a fifth
            // of the scaled hand height.
            posX += 0.5f*mult*rectElemento.size.width + 0.5f*mult*rectTextureBase.original.size.width*t;
            posY += -0.2f*rectTextureBase.original.size.height*t;

            // These four clamps keep the whole scaled hand inside the canvas, even when the
            // element sits at an edge.
            if( posY < 0.5f*rectTextureBase.original.size.height*t ) 
                posY = 0.5f*rectTextureBase.original.size.height*t;
            if( posY > AG.EM().SCM().canvasHeight()-0.5f*rectTextureBase.original.size.height*t ) 
                posY = AG.EM().SCM().canvasHeight()-0.5f*rectTextureBase.original.size.height*t;

            if( posX < 0.5f*rectTextureBase.original.size.width*t ) 
                posX = 0.5f*rectTextureBase.original.size.width*t;
            if( posX > AG.EM().SCM().canvasWidth()-0.5f*rectTextureBase.original.size.width*t ) 
                posX = AG.EM().SCM().canvasWidth()-0.5f*rectTextureBase.original.size.width*t;

            AG.EM().TM().drawInCenterWithClipWithColor2(posX, posY, rectTextureBase.original.size.width*t,rectTextureBase.original.size.height*t , rectTextureBase, AGColor.AGColorWhite, AGRotation.AGRotation0, inversion, false);

            // The finger offset for the current frame is scaled by t, and its x offset is mirrored
            // by mult. The same inversion flag as the hand is used, so the finger stays aligned on
            // either side.
            AG.EM().TM().drawInCenterWithClipWithColor2(
                    posX+AGConstants.displaceDedo[dedoFrame].x*mult*t,
                    posY+AGConstants.displaceDedo[dedoFrame].y*t, 
                    AGConstants.textureDedo[dedoFrame].original.size.width*t , AGConstants.textureDedo[dedoFrame].original.size.height*t ,
                    AGConstants.textureDedo[dedoFrame], AGColor.AGColorWhite, AGRotation.AGRotation0, inversion, false);

            AG.EM().DM().finishDraw();
        }
    }
    
    /**
     * Sends an ended-only pass through the manager's touchesArrayManager before switching the
     * highlight. The animation then restarts at ratio 1.0, growing, at frame 0. With button true,
     * touches go to the element. With button false, any touch end dismisses the highlight.
     */
    public void enmarcaElemento(TorlaNix_2 elemento, boolean button){
        AG.EM().AM().touchesArrayManager(false, false, true);
        elementoEnmarcado = elemento;
        enmarcadoButton = button;
        ratioEnmarcado = 1.0f;
        creceEnmarcado = true;
        dedoFrame = 0;
        dedoTime = 0.0f;
    }
    
    /**
     * Only clears the element. The other fields are reset by the next enmarcaElemento.
     */
    public void desenmarca(){
        elementoEnmarcado = null;
    }
    
    void updateEnmarcado(double dt){
        if(elementoEnmarcado != null){

            // The frame steps once the accumulated time passes 0.16 s, and the leftover time is
            // dropped. Wrapping after 4 gives five frames, a loop of about 0.8 s.
            dedoTime += dt;
            if(dedoTime > 0.16f){
                dedoTime = 0.0f;
                dedoFrame++;
                if(dedoFrame > 4)
                    dedoFrame = 0;
            }

            // the frame ratio pulses between 1.0 and 1.5
            if(creceEnmarcado){
                // At 0.4 per second, each half of the pulse between 1.0 and 1.5 takes about 1.25
                // s.
                ratioEnmarcado += dt*0.4f;
                if(ratioEnmarcado > 1.5f){
                    ratioEnmarcado = 1.5f;
                    creceEnmarcado = false;
                }
            }else{
                ratioEnmarcado -= dt*0.4f;
                if(ratioEnmarcado < 1.0f){
                    ratioEnmarcado = 1.0f;
                    creceEnmarcado = true;
                }
            }
        }
    }

    public boolean haveElementEnmarcado(){
        return elementoEnmarcado != null;
    }
    
    /**
     * Empties all three containers and hides the menu. The arrays are not released one by one
     * here.
     */
    public void deleteAllArraysAndCloseMenu(){
        arrayOfArrays.clear();
        buttonsMenuSuperior.clear();
        arrayElementosSuperiores.clear();
        AG.EM().MM().isShowingMenu = false;
    }
    
    public void drawArraysOfArrayOfArrays(){
        
        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).draw();
        
    }
    
    public void drawArrayOfSuperior(){
        if(AG.EM().MM().isShowingMenu){
            // the dark background goes between the lower menus and the last one
            buttonsMenuSuperior.drawLimited(0,buttonsMenuSuperior.size()-1);
            // The translucent black overlay is skipped when noBlackBackground is set.
            if( ! AG.EM().MM().noBlackBackground){
                AG.EM().DM().drawWithoutTexture();
                AG.EM().DM().drawInRect1(0,0,AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight(), AGColor.AGColorBlackTransparent);
            }
            buttonsMenuSuperior.drawLimited(buttonsMenuSuperior.size()-1,buttonsMenuSuperior.size());
        }
        
    }
    
    /**
     * Popup menu is drawn last, so it covers the arrays, the menu layer and the top layer.
     */
    public void drawArrays(){
        drawArraysOfArrayOfArrays();
        
        drawArrayOfSuperior();
        
        arrayElementosSuperiores.draw();
        
        AG.EM().MM().drawPopUpMenu();
    }

    /**
     * In menu-only mode, only the menu layer is updated. In normal mode the menu layer is not
     * updated, and arrays are updated only while not paused. The highlight advances in both modes.
     */
    public void update(double dt, boolean updateOnlyMenu){
        
        if(updateOnlyMenu){
            buttonsMenuSuperior.update(dt);
        }else if( ! pauseUpdateOfArrayOfArrays){
            for(int i=0; i<arrayOfArrays.size(); i++)
                arrayOfArrays.get(i).update(dt);
            arrayElementosSuperiores.update(dt);
        }
        
        updateEnmarcado(dt);
    }
    
    /**
     * Returns whether some element took the touch. Priority goes highlight, then popup menu, then
     * the last menu entry, then the arrays from top to bottom.
     */
    public boolean touchesArrayManager(boolean began, boolean moved, boolean ended){
        boolean outbreak = false;
        
        if(began){
            // At each touch start, an icon is placed at the screen point at size 0.3. Its
            // objectives change its colour, grow it to size 2.0 and then delete it.
            AGIcon icon = new AGIcon(AGConstants.circleClick, AG2DPoint.AG2DPointMake(AG.EM().SCM().point.x,AG.EM().SCM().point.y), 0.3f);
            icon.sizeSpeed = 0.365f;
            icon.colorSpeed = 65.0f;
            icon.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0,0,0, -255)));
            icon.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,2.0f,0));
            icon.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
            AG.EM().AM().arrayElementosSuperiores.add((TorlaNix_2)icon);
        }
        
        // In button mode the touch goes to the element. The highlight clears only when the element
        // takes an ended touch.
        if(elementoEnmarcado != null && enmarcadoButton){
            if(elementoEnmarcado.touchesElement(AG.EM().SCM().point,AG.EM().SCM().previousPoint, began, moved, ended) ){
                if(ended){
                    desenmarca();
                }
            }
        }else if(elementoEnmarcado != null && !enmarcadoButton){
            // In non-button mode, other phases are ignored and any touch end clears the highlight.
            if(ended)
                desenmarca();
        }else{
            // If the popup menu takes the touch, no menu or array sees it.
            if(AG.EM().MM().popUpMenuActual != null)
                outbreak = AG.EM().MM().popUpMenuActual.touchesElement(AG.EM().SCM().point,AG.EM().SCM().previousPoint, began, moved, ended);
            if(!outbreak){
                // While a menu is shown, only its last entry receives touches, and the arrays
                // below get neither touch nor untouch.
                if( AG.EM().MM().isShowingMenu && buttonsMenuSuperior.size() > 0 ){
                    outbreak = buttonsMenuSuperior.get(buttonsMenuSuperior.size()-1).touchesElement(AG.EM().SCM().point,AG.EM().SCM().previousPoint, began, moved, ended);
                }else{
                    // once an array takes the touch, the arrays below it are untouched
                    for(int i=arrayOfArrays.size()-1; i>=0; i--)
                        if(outbreak){
                            // Arrays flagged isAffectedByZoom receive the zoomed point pair
                            // instead of the screen points.
                            if(arrayOfArrays.get(i).isAffectedByZoom)
                                arrayOfArrays.get(i).untouch(AG.EM().SCM().pointZoom,AG.EM().SCM().previousPointZoom, began, moved, ended);
                            else
                                arrayOfArrays.get(i).untouch(AG.EM().SCM().point,AG.EM().SCM().previousPoint, began, moved, ended);
                        }else{
                            if(arrayOfArrays.get(i).isAffectedByZoom)
                                outbreak = arrayOfArrays.get(i).touch(AG.EM().SCM().pointZoom,AG.EM().SCM().previousPointZoom, began, moved, ended);
                            else
                                outbreak = arrayOfArrays.get(i).touch(AG.EM().SCM().point,AG.EM().SCM().previousPoint, began, moved, ended);
                        }
                }
            }
        }
        
        return outbreak;
    }

    /**
     * Banner changes are passed to the menu layer, the top layer and every array.
     */
    public void fixButtonsPositionsByBanner(boolean bannerOnOffpre, boolean bannerOnTop){
        buttonsMenuSuperior.fixArrayPositionsByBanner(bannerOnOffpre,bannerOnTop);
        arrayElementosSuperiores.fixArrayPositionsByBanner(bannerOnOffpre,bannerOnTop);
        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).fixArrayPositionsByBanner(bannerOnOffpre,bannerOnTop);
    }
    
    public void fixButtonsByOrientationChange(float previousWidth, float previousHeight, float currentWidth, float currentHeight){
        buttonsMenuSuperior.fixArrayPositionsByOrientationChange(previousWidth, previousHeight, currentWidth, currentHeight);
        arrayElementosSuperiores.fixArrayPositionsByOrientationChange(previousWidth, previousHeight, currentWidth, currentHeight);

        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).fixArrayPositionsByOrientationChange(previousWidth, previousHeight, currentWidth, currentHeight);
    }
    
    /**
     * Scrolling corrections reach only arrayOfArrays, not the menu or top layers. The same holds
     * for adjustScrollings and reset below.
     */
    public void fixButtonsByScrollingChange(float scrollingX, float scrollingY){
        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).fixArrayPositionsByScrollingChange(scrollingX, scrollingY);
    }
    
    public void adjustScrollings(){
        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).adjustScrollings();
    }

    public void reset(){
        for(int i=0; i<arrayOfArrays.size(); i++)
            arrayOfArrays.get(i).reset();
    }

    
}

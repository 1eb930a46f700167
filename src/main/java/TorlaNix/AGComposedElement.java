/*
 * Groups child drawables under one parent element so they move, scale, rotate, mirror, recolor,
 * draw and take touches together. elements holds the parent's own children and is also the first
 * entry of arrayOfArrays. Position changes (update, setCenter, setSize, rotation, inversion) walk
 * every list in arrayOfArrays, while drawing, touching, coloring, area, reset and copying use only
 * elements. Each positional setter measures the change against the parent's current state before
 * calling the superclass, then applies that delta to the children. The initWith methods fill a
 * list supplied by the caller, either with textured pieces or with ellipse quarters and squares
 * that form a rounded rectangle.
 */
package TorlaNix;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import AGDrawableColorElements.AGDrawableEllipse;
import AGDrawableColorElements.AGDrawableSquare;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGComposedElement extends AGDynamicElement {
    /**
     * Children owned by this element; the list is also entry 0 of arrayOfArrays, so it takes part
     * in every walk over arrayOfArrays.
     */
    public AGGameArray elements;
    /**
     * When true, getArea grows to include the area of every child in elements.
     */
    public boolean fullArea;
    /**
     * These three flags decide whether setCenter, setSize and the two color methods pass changes
     * on to children; rotation and inversion ignore them.
     */
    public boolean moveAttachedElements;
    public boolean resizeAttachedElements;
    public boolean colorizeAttachedElements;
    /**
     * Every child list that follows the parent's update, position, size, rotation and inversion;
     * it is public, so lists besides elements can be added, but drawing, touching and copying
     * still see only elements.
     */
    public AGArrayList<AGArrayList<TorlaNix_2>> arrayOfArrays;

    public AGComposedElement(AG2DRectTexture texCoords, AG2DPoint center, float ratio) {
        super(texCoords, center, ratio);

        this.moveAttachedElements = true;
        this.resizeAttachedElements = true;
        this.colorizeAttachedElements = true;

        this.arrayOfArrays = new AGArrayList<AGArrayList<TorlaNix_2>>();

        this.elements = new AGGameArray(null, true, true);
        this.elements.init(true, false, false, true, false, false, false);

        this.arrayOfArrays.add(this.elements);

        this.fullArea = false;
    }

    @Override
    public void release() {
        // elements is deleted by its own call, after the outer list is cleared with clearPointers,
        // because it is also an entry of arrayOfArrays.
        super.release();
        this.arrayOfArrays.clearPointers();
        AGTemplateFunctions.Delete(this.arrayOfArrays);
        AGTemplateFunctions.Delete(this.elements);
    }

    public void initWithComposedTexture(AG2DRectTexturesArray textureArray, AGArrayList<TorlaNix_2> array, float x, float y, AGColor color, float radio) {
        // With a null texture array, neither the size nor the output list is touched.
        if (textureArray != null) {
            this.shape.size.setValues(x, y, 1.0f);
            GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, textureArray, array, x, y, color, radio);
        }
    }

    public void initWithSquareRounded(AGArrayList<TorlaNix_2> array, float width, float height, float roundBorder) {
        this.shape.size.setValues(width, height, 1.0f);

        // corner size ends up in width: the smallest of the rounding, height and width
        float round = roundBorder * QuasaRix_2.maxFloat(this.shape.size.width, this.shape.size.height);
        // Example: width 100, height 40 and roundBorder 0.1 give round 10, so height and then
        // width become 10. From here the locals hold the corner size c, and the full dimensions
        // are read from shape.size.
        if (!(round > height)) {
            height = round;
        }
        if (!(height > width)) {
            width = height;
        }

        AG2DSize roundSize = AG2DSize.AG2DSizeMake(width, width);

        int x1 = -1;
        int y1 = 1;

        AG2DSize combinedSquareSize;
        AGDrawableSquare square;
        AGDrawableEllipse ellipse;

        // Corners i = 0..3 take the signs (x1, y1) of (+,+), (-,+), (-,-), (+,-), and each quarter
        // ellipse starts at i * 90 and spans 90.
        for (int i = 0; i < 4; i++) {
            x1 = ((i != 0) && (i != 3)) ? -1 : 1;
            y1 = ((i < 2)) ? 1 : -1;
            ellipse = new AGDrawableEllipse(this.shape.center.copy(), roundSize.copy(), this.color);

            ellipse.shape.angulo = 90.0f;
            ellipse.shape.anguloInicial = (i * 90);

            // Pulls each quarter inward by half its size so its box touches the corner. For
            // example, center (0,0), 100 by 40 and c 10 put the quarter for i = 0 at (45, 15).
            ellipse.setCenterAndObjective(
                    (this.shape.center.x + ((this.shape.size.width * 0.5f) * x1) - ((ellipse.shape.size.width * 0.5f) * x1)),
                    (this.shape.center.y + ((this.shape.size.height * 0.5f) * y1) - ((ellipse.shape.size.height * 0.5f) * y1)));

            array.add(ellipse);
        }

        // The central block is (W - c) by H; in the example it is 90 by 40, spanning x from -45 to
        // 45.
        combinedSquareSize = AG2DSize.AG2DSizeMake(this.shape.size.width - roundSize.width, this.shape.size.height);
        array.add(new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color));

        // Side strips are c/2 wide and H - c tall, centred W/2 - c/4 from the middle, and fill the
        // gap between two quarters. In the example each is 5 by 30 at x 47.5, covering x 45..50
        // and y -15..15.
        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x + (this.shape.size.width * 0.5f) - (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x - (this.shape.size.width * 0.5f) + (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        // Each piece received its own copy of roundSize, so deleting it here leaves the pieces
        // unchanged.
        AGTemplateFunctions.Delete(roundSize);
    }

    /**
     * Same layout as initWithSquareRounded, but only the corners with y1 = -1 (i = 2, 3) are
     * rounded. The y1 = +1 corners get c/2 squares, which together with the side strips and
     * central block leave those corners sharp.
     */
    public void initWithSquareRoundedBordeSuperiorRecto(AGArrayList<TorlaNix_2> array, float width, float height, float roundBorder) {
        this.shape.size.setValues(width, height, 1.0f);

        // corner size ends up in width: the smallest of the rounding, height and width
        float round = roundBorder * QuasaRix_2.maxFloat(this.shape.size.width, this.shape.size.height);
        if (!(round > height)) {
            height = round;
        }
        if (!(height > width)) {
            width = height;
        }

        AG2DSize roundSize = AG2DSize.AG2DSizeMake(width, width);

        int x1 = -1;
        int y1 = 1;

        AG2DSize combinedSquareSize;
        AGDrawableSquare square;
        AGDrawableEllipse ellipse;

        for (int i = 0; i < 4; i++) {
            x1 = ((i != 0) && (i != 3)) ? -1 : 1;
            y1 = ((i < 2)) ? 1 : -1;

            if (i > 1) {
                ellipse = new AGDrawableEllipse(this.shape.center.copy(), roundSize.copy(), this.color);

                ellipse.shape.angulo = 90.0f;
                ellipse.shape.anguloInicial = (i * 90);

                ellipse.setCenterAndObjective(
                        (this.shape.center.x + ((this.shape.size.width * 0.5f) * x1) - ((ellipse.shape.size.width * 0.5f) * x1)),
                        (this.shape.center.y + ((this.shape.size.height * 0.5f) * y1) - ((ellipse.shape.size.height * 0.5f) * y1)));

                array.add(ellipse);
            } else {
                // width now holds the corner size c, so each filler square is c/2 on a side and is
                // moved into the corner box. For i = 0 in the earlier example it lands at (47.5,
                // 17.5), covering x 45..50 and y 15..20.
                float sizeSquare = (width * 0.5f);
                square = new AGDrawableSquare(
                        AG2DPoint.AG2DPointMake(this.shape.center.x + sizeSquare, this.shape.center.y + sizeSquare),
                        AG2DSize.AG2DSizeMake(sizeSquare, sizeSquare),
                        this.color);

                square.setCenterAndObjective(
                        (this.shape.center.x + ((this.shape.size.width * 0.5f) * x1) - ((square.shape.size.width * 0.5f) * x1)),
                        (this.shape.center.y + ((this.shape.size.height * 0.5f) * y1) - ((square.shape.size.height * 0.5f) * y1)));

                array.add(square);
            }
        }

        combinedSquareSize = AG2DSize.AG2DSizeMake(this.shape.size.width - roundSize.width, this.shape.size.height);
        array.add(new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color));

        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x + (this.shape.size.width * 0.5f) - (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x - (this.shape.size.width * 0.5f) + (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        AGTemplateFunctions.Delete(roundSize);
    }

    /**
     * Mirror of initWithSquareRoundedBordeSuperiorRecto: corners with y1 = +1 (i = 0, 1) are
     * rounded, and the y1 = -1 corners (i = 2, 3) get c/2 filler squares.
     */
    public void initWithSquareRoundedBordeInferiorRecto(AGArrayList<TorlaNix_2> array, float width, float height, float roundBorder) {
        this.shape.size.setValues(width, height, 1.0f);

        // corner size ends up in width: the smallest of the rounding, height and width
        float round = roundBorder * QuasaRix_2.maxFloat(this.shape.size.width, this.shape.size.height);
        if (!(round > height)) {
            height = round;
        }
        if (!(height > width)) {
            width = height;
        }

        AG2DSize roundSize = AG2DSize.AG2DSizeMake(width, width);

        int x1 = -1;
        int y1 = 1;

        AG2DSize combinedSquareSize;
        AGDrawableSquare square;
        AGDrawableEllipse ellipse;

        for (int i = 0; i < 4; i++) {
            x1 = ((i != 0) && (i != 3)) ? -1 : 1;
            y1 = ((i < 2)) ? 1 : -1;

            if (i <= 1) {
                ellipse = new AGDrawableEllipse(this.shape.center.copy(), roundSize.copy(), this.color);

                ellipse.shape.angulo = 90.0f;
                ellipse.shape.anguloInicial = (i * 90);

                ellipse.setCenterAndObjective(
                        (this.shape.center.x + ((this.shape.size.width * 0.5f) * x1) - ((ellipse.shape.size.width * 0.5f) * x1)),
                        (this.shape.center.y + ((this.shape.size.height * 0.5f) * y1) - ((ellipse.shape.size.height * 0.5f) * y1)));

                array.add(ellipse);
            } else {
                // As in the other variant, width holds c here, so the filler square is c/2 on a
                // side and fills the corner box left empty by the side strip.
                float sizeSquare = (width * 0.5f);
                square = new AGDrawableSquare(
                        AG2DPoint.AG2DPointMake(this.shape.center.x + sizeSquare, this.shape.center.y + sizeSquare),
                        AG2DSize.AG2DSizeMake(sizeSquare, sizeSquare),
                        this.color);

                square.setCenterAndObjective(
                        (this.shape.center.x + ((this.shape.size.width * 0.5f) * x1) - ((square.shape.size.width * 0.5f) * x1)),
                        (this.shape.center.y + ((this.shape.size.height * 0.5f) * y1) - ((square.shape.size.height * 0.5f) * y1)));

                array.add(square);
            }
        }

        combinedSquareSize = AG2DSize.AG2DSizeMake(this.shape.size.width - roundSize.width, this.shape.size.height);
        array.add(new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color));

        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x + (this.shape.size.width * 0.5f) - (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        combinedSquareSize = AG2DSize.AG2DSizeMake(roundSize.width * 0.5f, this.shape.size.height - roundSize.height);
        square = new AGDrawableSquare(this.shape.center.copy(), combinedSquareSize, this.color);
        square.setCenterAndObjective(this.shape.center.x - (this.shape.size.width * 0.5f) + (roundSize.width * 0.25f), this.shape.center.y);
        array.add(square);

        AGTemplateFunctions.Delete(roundSize);
    }

    @Override
    public AGComposedElement copy() {
        // The copy is built with the current ratio, and init then carries over the flags and the
        // entries of elements only.
        AGComposedElement aux = new AGComposedElement(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
        aux.init(this);
        return aux;
    }

    public void init(AGComposedElement original) {
        super.init(original);

        this.moveAttachedElements = original.moveAttachedElements;
        this.resizeAttachedElements = original.resizeAttachedElements;
        this.colorizeAttachedElements = original.colorizeAttachedElements;
        this.fullArea = original.fullArea;

        // Children are added as the results of their own copy(), not as the original references.
        for (int i = 0; i < original.elements.size(); i++) {
            this.elements.add(original.elements.get(i).copy());
        }
    }

    /**
     * Draws the parent alone, skipping every child.
     */
    public void drawWithoutSubElements() {
        super.draw();
    }

    public void draw() {
        super.draw();

        if (!this.isHidden) {
            if (this.elements.size() > 0) {
                if (this.isInScreen()) {
                    // Children are drawn after the parent, and only while it is visible, has
                    // children and is on screen. drawText makes the same checks but passes false
                    // and does not draw the parent.
                    this.elements.drawArray(true);
                }
            }
        }
    }

    public void drawText() {
        if (!this.isHidden) {
            if (this.elements.size() > 0) {
                if (this.isInScreen()) {
                    this.elements.drawArray(false);
                }
            }
        }
    }

    public void update(double dTime) {
        super.update(dTime);

        // When canUpdate allows, every list in arrayOfArrays is updated, not just elements.
        if (this.canUpdate()) {
            for (int i = 0; i < this.arrayOfArrays.size(); i++) {
                this.arrayOfArrays.get(i).update(dTime);
            }
        }
    }

    public void setCenter(float x, float y) {
        // The deltas are taken before super.setCenter moves the parent. For example, going from
        // (10, 10) to (15, 8) shifts each child's center and objective by (5, -2).
        float deltaCenterX = x - this.shape.center.x;
        float deltaCenterY = y - this.shape.center.y;

        super.setCenter(x, y);

        if (this.moveAttachedElements) {
            for (int i = 0; i < this.arrayOfArrays.size(); i++) {
                AGArrayList<TorlaNix_2> elementsArray = this.arrayOfArrays.get(i);
                for (int j = 0; j < elementsArray.size(); j++) {
                    elementsArray.get(j).moveCenterAndObjective(deltaCenterX, deltaCenterY);
                }
            }
        }
    }

    public void setSize(float size) {
        if (this.resizeAttachedElements) {
            // Both the absolute and the relative change come from the old ratio before
            // super.setSize replaces it. For example, ratio 1 to 1.5 passes 0.5 and 0.5, with the
            // parent's center and size, to each list.
            float deltaSize = size - this.shape.size.ratio;
            deltaSize = deltaSize / this.shape.size.ratio;

            if (this.arrayOfArrays != null) {
                for (int i = 0; i < this.arrayOfArrays.size(); i++) {
                    this.arrayOfArrays.get(i).addSizeToArray(size - this.shape.size.ratio, deltaSize, this.shape.center, this.shape.size);
                }
            }
        }

        super.setSize(size);
    }

    public AG2DRect getArea() {
        AG2DRect area = super.getArea();

        // Without fullArea the area is the parent's alone; lists other than elements never widen
        // it.
        if (this.fullArea) {
            for (int i = 0; i < this.elements.size(); i++) {
                area.addRect(this.elements.get(i).getArea());
            }
        }

        return area;
    }

    public void setRotationAngle(float angle) {
        // Each child's current and objective angles shift by the same delta, so going from 30 to
        // 45 turns a child at 10 to 25. Child positions are not moved around the parent.
        float dAngle = angle - this.rotation.getAngle();

        super.setRotationAngle(angle);

        for (int i = 0; i < this.arrayOfArrays.size(); i++) {
            AGArrayList<TorlaNix_2> elementsArray = this.arrayOfArrays.get(i);
            for (int j = 0; j < elementsArray.size(); j++) {
                elementsArray.get(j).setRotationAngle((elementsArray.get(j).getRotationAngle() + dAngle));
                elementsArray.get(j).setObjectiveRotationAngle((elementsArray.get(j).getObjectiveRotationAngle() + dAngle));
            }
        }
    }

    public void setInvertedH(boolean isInverted) {
        super.setInvertedH(isInverted);

        for (int i = 0; i < this.arrayOfArrays.size(); i++) {
            AGArrayList<TorlaNix_2> elementsArray = this.arrayOfArrays.get(i);
            for (int j = 0; j < elementsArray.size(); j++) {
                TorlaNix_2 e = elementsArray.get(j);
                boolean lastInverted = e.getInvertedH();
                e.setInvertedH(isInverted);

                // Only children whose flag really changed are mirrored across the parent's centre
                // x, so repeated calls do not move them back and forth. For example, with the
                // parent at x 100, a child at x 130 moves by -60 to 70.
                if (lastInverted != isInverted) {
                    e.moveCenterAndObjective((this.shape.center.x - e.shape.center.x) * 2.0f, 0.0f);
                }
            }
        }
    }

    public void setInvertedV(boolean isInverted) {
        super.setInvertedV(isInverted);

        for (int i = 0; i < this.arrayOfArrays.size(); i++) {
            AGArrayList<TorlaNix_2> elementsArray = this.arrayOfArrays.get(i);
            for (int j = 0; j < elementsArray.size(); j++) {
                TorlaNix_2 e = elementsArray.get(j);
                boolean lastInverted = e.getInvertedV();
                e.setInvertedV(isInverted);

                // Same rule as setInvertedH along y: a child whose flag changed moves by twice its
                // offset from the parent's centre y.
                if (lastInverted != isInverted) {
                    e.moveCenterAndObjective(0.0f, (this.shape.center.y - e.shape.center.y) * 2.0f);
                }
            }
        }
    }

    public void applyColorAndObjectiveValue(float percent) {
        super.applyColorAndObjectiveValue(percent);

        // Color changes reach only elements, and only when both canModifyColor and
        // colorizeAttachedElements are set.
        if (this.canModifyColor && this.colorizeAttachedElements) {
            for (int i = 0; i < elements.size(); i++) {
                this.elements.get(i).applyColorAndObjectiveValue(percent);
            }
        }
    }

    public void addColorsObjectives(float red, float green, float blue, float alpha) {
        super.addColorsObjectives(red, green, blue, alpha);

        // Uses the same gating as applyColorAndObjectiveValue, so the parent can be tinted alone.
        if (this.canModifyColor && this.colorizeAttachedElements) {
            for (int i = 0; i < elements.size(); i++) {
                this.elements.get(i).addColorsObjectives(red, green, blue, alpha);
            }
        }
    }

    public AGArrayList<TorlaNix_2> getElements() {
        // Returns the live list, so changes the caller makes alter this element's children
        // directly.
        return this.elements;
    }

    public void addElement(TorlaNix_2 e) {
        // The child is stored as given, not copied.
        this.elements.add(e);
    }

    public boolean touchesElement(AG2DPoint screenPos, AG2DPoint worldPos, boolean moved, boolean flipped, boolean airTouches) {
        if (!this.isHidden) {
            if (this.canTouch) {
                // The result comes from the children alone; the parent's own area is not tested
                // here.
                return elements.touch(screenPos, worldPos, moved, flipped, airTouches);
            }
        }

        return false;
    }

    public void untouchElement(AG2DPoint screenPos, AG2DPoint worldPos, boolean moved, boolean flipped, boolean airTouches) {
        super.untouchElement(screenPos, worldPos, moved, flipped, airTouches);

        // Unlike touchesElement, this reaches every child regardless of isHidden or canTouch.
        for (int i = 0; i < this.elements.size(); i++) {
            this.elements.get(i).untouchElement(screenPos, worldPos, moved, flipped, airTouches);
        }
    }

    public void fixPositionByOrientationChange(float lastScreenWidth, float lastScreenHeight, float newScreenWidth, float newScreenHeight) {
        super.fixPositionByOrientationChange(lastScreenWidth, lastScreenHeight, newScreenWidth, newScreenHeight);

        // Only elements is adjusted; other lists in arrayOfArrays keep their positions.
        for (int i = 0; i < this.elements.size(); i++) {
            this.elements.get(i).fixPositionByOrientationChange(lastScreenWidth, lastScreenHeight, newScreenWidth, newScreenHeight);
        }
    }

    public void reset() {
        super.reset();

        // The children are reset after the parent's own state.
        this.elements.reset();
    }
}

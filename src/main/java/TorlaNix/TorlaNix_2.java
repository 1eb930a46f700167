package TorlaNix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import AGObject.AGObject_2;

import AGRelations.AGRelation;

// TorlaNix_2 is a base class that represents an element, this element can be drawn, have a position in space,
// a rotation, a size. This class is not supposed to be used by itself, but intended to be extended.

// TorlaNix_2 can be rotated, scaled, etc.

public class TorlaNix_2 extends AGObject_2
{

	/**
	 * The shape's value is what drawBase compares against Square, Ellipse and Triangle to pick how
	 * the base is drawn.
	 */
	public AG2DShape shape; // The shape (square, polygon, ellipse, etc.).

	// Indicates if an element must change its size when the element it is attached to changes its size.
	public boolean resizeIfAttached;

	// Indicates the rotation of the element. It's recommended to modify the rotation by setting the angle using the
	// setRotationAngle method.

	protected AGRotation rotation;

	// Indicates if the anchor (center of rotation) of the element must be the position of the element.

	public boolean fixRotationCenter;

	// If set to true, the element has to be eliminated.
	public boolean eliminat;

	// If set to true, the element must release its pointer, (eliminatPuntero := eliminate Pointer)
	public boolean eliminatPuntero;

	// The color in which the program draws the element.
	// If the element has a texture, the color is used as a "mixer" of colors. If the element shape is defined as Square,
	// this is the color that draws the element. The last component of the AGColor vector is the alpha (translucidity).
	
	public AGColor color;

	// If changes the color of an element is not desired, this variable can be set to false. This is usufull when a texture has
	// defined color and you only want to change the alpha value for example.

	public boolean canModifyColor;

	// If set to true, the element draws its base (the bounds of its shape: square, ellipse or triangle).

	public boolean showBase;

	// If set to true, isInScreen() checks whether the element really intersects the screen; otherwise the element is always
	// considered to be in the screen.

	public boolean checksIfIsInScreen;

	// If this element is affected by scrolling, the scrolling offset is taken into account when checking if the element is
	// in the screen.

	public boolean isAffectedByScrolling;

	// If set to true, this element will be enmarcado (enmarcado, spanish translation of framed) on the next update in which
	// no other element is enmarcado.

	public boolean enmarcaOnUpdate;

	// If set to "true", this element will be enmarcado only if there is no menu showing or about to be created.

	public boolean checksMenuWhenEnmarca;

	// If set to true, this "TorlaNix_2" is affected when the banner is shown or hidden.

	protected boolean isAffectedByBanner;

	public TorlaNix_2(AG2DPoint c, AG2DSize sz, AGColor cl)
	{
		// All elements can be considered as squares, but with different shapes such as triangles, rhombus, pentagons, etc.

		this.shape = new AG2DShape(AG2DShape.Constants.Square, AG2DShape.Constants.Square);
		// The shape starts as a square centered on c with size sz; subclasses may change it
		// afterwards.
		this.shape.initSquare(c, sz);
		this.resizeIfAttached = true;
		// The rotation center starts at the initial center with angle 0. setCenter never moves it.
		this.rotation = AGRotation.AGRotationMake(c.x, c.y, 0.0f);
		this.fixRotationCenter = true;
		this.eliminat = this.eliminatPuntero = false;
		// The color is built from cl's components rather than kept as cl, so addColors and
		// applyColorAndObjectiveValue change only this element's color.
		this.color = AGColor.AGColorMake(cl.r, cl.g, cl.b, cl.getAlpha());
		this.canModifyColor = true;
		this.showBase = false;
		// With this false, isInScreen always returns true.
		this.checksIfIsInScreen = false;
		this.isAffectedByScrolling = false;
		this.enmarcaOnUpdate = this.checksMenuWhenEnmarca = false;
		this.isAffectedByBanner = false;
	}
	@Override
	public void release()
	{
		// The shape is released here, before the release of the parent class.
		AGTemplateFunctions.Delete(this.shape);
		super.release();
	}

	@Override
	public TorlaNix_2 copy()
	{
		// The constructor only needs a center, a size and a color. init then overwrites shape,
		// rotation, color and the flags with this element's values.
		TorlaNix_2 retValue = new TorlaNix_2(this.shape.center.copy(), this.shape.size.copy(), this.color);
		retValue.init(this);
		return retValue;
	}
	/**
	 * Copies state from c into this element. checksIfIsInScreen, isAffectedByScrolling,
	 * enmarcaOnUpdate and checksMenuWhenEnmarca are not copied, so they keep this element's
	 * current values.
	 */
	public void init(TorlaNix_2 c)
	{
		super.init(c);
		this.fixRotationCenter = c.fixRotationCenter;
		this.shape.init(c.shape);
		this.resizeIfAttached = c.resizeIfAttached;
		// rotation and color are written into this element's own objects, so the two elements
		// never share them.
		this.rotation.set(c.rotation);
		this.color.set(c.color);
		this.canModifyColor = c.canModifyColor;
		this.eliminat = c.eliminat;
		this.eliminatPuntero = c.eliminatPuntero;
		this.showBase = c.showBase;
		this.isAffectedByBanner = c.isAffectedByBanner;
	}
	/**
	 * A pending enmarca waits across updates until no other element is enmarcado. When
	 * checksMenuWhenEnmarca is set, it also waits until no menu is showing or about to be created.
	 */
	public void update(double time)
	{
		// El elemento se enmarca en el update si es que asi se quiere.

		if(this.enmarcaOnUpdate && (this.checksMenuWhenEnmarca ? !AG.EM().MM().menuShowingOrToCreate() : true))
		{
			if(!AG.EM().AM().haveElementEnmarcado())// Si no hay otro elemento enmarcado se enmarca este
			{
				// The flag is cleared before enmarca, so the element is enmarcado only once per
				// request.
				this.enmarcaOnUpdate = false;
				this.enmarca();
			}
		}
	}
	public boolean getIsHidden()
	{
		// This method must return the value of the "isHidden" instance variable.
		return true;
	}
	public void setIsHidden(boolean h)
	{
		// This method must set the value of the "isHidden" instance variable in "h".
	}
	public boolean canUpdate()
	{
		// This method returns false if the object must not update, and returns true if the element must update.
		return true;
	}
	public boolean isInScreen()
	{
		// The test uses the axis-aligned box around the center and ignores rotation. For example,
		// center (100,50) and size 40x20 give the box (80,40,40,20).
		if(this.checksIfIsInScreen)
		{
			// The visible area starts at minus the scrolling origin. With a scrolling origin of
			// (0,-300), the screen covers y from 300 to 300 plus the canvas height.
			if(this.isAffectedByScrolling)
			{
				return AG2DRect.AG2DRectIntersectsRectWithFloats(
						-AG.EM().SCM().scrollingRect.origin.x, -AG.EM().SCM().scrollingRect.origin.y,
						AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight(),
						this.shape.center.x - this.shape.size.width * 0.5f, this.shape.center.y - this.shape.size.height * 0.5f,
						this.shape.size.width, this.shape.size.height);
			}
			else
			{
				return AG2DRect.AG2DRectIntersectsRectWithFloats(
						0.0f, 0.0f, AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight(),
						this.shape.center.x - this.shape.size.width * 0.5f,
						this.shape.center.y - this.shape.size.height * 0.5f, this.shape.size.width, this.shape.size.height);
			}
		}
		else
		{
			return true;
		}
	}
	public void draw()
	{
		// All objects should implement this method, by changing textures, changing colors, or drawing shapes
		// (the class "TorlaNix_2" will manage the 2DShape).
	}
	public AG2DRectTexture getTexCoords()
	{
		// All objects should implement this method, by returning the texture coordinates ([texXi, texYi, texXf, texYf]).
		return AGConstants.textureNull;
	}
	public void setTexCoords(AG2DRectTexture c)
	{
		// This method sets the texture coordinates.
	}
	public void drawBase()
	{
		// With this method the element draws it's bounds (the rectangle, the ellipse or the triangle of its shape).
		
		if(this.showBase)
		{
			// Texturing is turned off for the outline and turned back on with a null texture at
			// the end. Any texture bound before this call is not restored.
			AG.EM().DM().drawWithoutTexture();

			if(this.shape.value == AG2DShape.Constants.Square.value)
			{
				// Only the square base uses the element's rotation. The ellipse uses the shape's
				// own angulo, and the triangle is drawn unrotated.
				AG2DRect r = this.getArea();
				AG.EM().DM().drawInRectWithRotation(
					r.origin.x, r.origin.y, r.size.width, r.size.height, this.color, this.getRotation());
			}
			else if(this.shape.value == AG2DShape.Constants.Ellipse.value)
			{
				// The ellipse radii are half the width and half the height. For example, a size of
				// 40x20 gives radii 20 and 10.
				AG.EM().DM().drawEllipse(
					this.shape.center, this.shape.size.width * 0.5f, this.shape.size.height * 0.5f, this.color, this.shape.angulo,
					this.shape.anguloInicial, this.shape.lados);
			}
			else if(this.shape.value == AG2DShape.Constants.Triangle.value)
			{
				// The triangle's first vertex is the shape's center. The other two vertices are p2
				// and p3.
				AG.EM().DM().drawTriangle(this.shape.center, this.shape.p2, this.shape.p3, this.color);
			}

			AG.EM().DM().drawWithTexture(null);
		}
	}
	public void drawText()
	{
		// All objects must implement this method.

		// Draw the elements that must draw text.
	}

	public void setCenter(float tx, float ty)
	{
		// This method changes the center of the element.
		this.shape.center.x = tx;
		// Only the center changes. The rotation center and the objective stay where they are.
		this.shape.center.y = ty;
	}
	public AG2DPoint getObjectiveCenter()
	{
		// This method must return the objective center or "AG2DPointNull" if there is no objective.
		return AG2DPoint.AG2DPointNull;
	}
	public void setObjectiveCenter(float x, float y)
	{
		// This method must set the objective of movement toward the point: (x,y).
	}
	public void setCenterAndObjective(float x, float y)
	{
		// This method sets the position of the element and its objective to the point: (x,y).
		this.setCenter(x, y);
		this.setObjectiveCenter(x, y);
	}
	public void moveCenterAndObjective(float x, float y)
	{
		// This method moves the position of the element the specified offsets, "x" and "y" (the new position will be
		// (center.x + x, center.y + y)).
		this.moveCenter(x, y);
		// In this class setObjectiveCenter does nothing, so only the center actually moves.
		this.moveObjectiveCenter(x, y);
	}
	public void moveCenter(float x, float y)
	{
		// This method moves the position of the element the specified offsets, "x" and "y" (the new position will be
		// (center.x + x, center.y + y)).
		this.setCenter(this.shape.center.x + x, this.shape.center.y + y);
	}
	public void moveObjectiveCenter(float x, float y)
	{
		// This method moves the objective position of the element the specified offsets, "x" and "y" (the new position will be
		// (center.x + x, center.y + y)).
		this.setObjectiveCenter(this.getObjectiveCenter().x + x, this.getObjectiveCenter().y + y);
	}
	//--------------------------------------------------------------------------
	public void setSize(float tSize)
	{
		// This method allows to change the size of the element, but the ratio remains the same. The tube width is scaled
		// in proportion.
		
		this.shape.tubeWidth += (this.shape.tubeWidth / this.shape.size.ratio) * (tSize - this.shape.size.ratio);
		// changeSize receives the difference between the new and the current ratio, not the new
		// ratio. The tube width update above must run first because it reads the old ratio. For
		// example, ratio 10, tubeWidth 2 and tSize 15 give a tubeWidth of 2 + (2/10)*5 = 3. A
		// ratio of 0 makes that division yield an infinite or NaN tube width.
		AG2DSize.changeSize(this.shape.size, tSize - this.shape.size.ratio);
	}
	public void setSizeAndObjective(float tSize)
	{
		this.setSize(tSize);
		this.setObjectiveSize(tSize);
	}
	public float getObjectiveSize()
	{
		// This method must return the objective size of the element.
		return 0.0f;
	}
	public void setObjectiveSize(float size)
	{
		// This method must set the objective size of the element.
	}
	public AG2DRect getArea()
	{
		// For example, center (100,50) and size 40x20 give origin (80,40) and size 40x20.
		return AG2DRect.AG2DRectMake(this.shape.center.x - this.shape.size.width * 0.5f,
							this.shape.center.y - this.shape.size.height * 0.5f,
							this.shape.size.width, this.shape.size.height); // The rectangle is built around the center of the shape.
	}
	//--------------------------------------------------------------------------
	public void setRotationCenter(float x, float y)
	{
		// This method allows to set the center of rotation.
	}
	public void setRotationAngle(float angle)
	{
		// This method must make that the element rotates to a certain angle, in degrees.
		this.rotation.setAngle(angle);
	}
	public void setObjectiveRotationAngle(float angle)
	{
		// This method must set the objective of rotation toward the angle: "angle".
	}
	public void setRotationAndObjective(float angle)
	{
		// This method must make that the element rotates to a certain angle, in degrees.
		this.setRotationAngle(angle);
		this.setObjectiveRotationAngle(angle);
	}
	public float getRotationAngle()
	{
		// This method returns the current angle of rotation.
		return this.rotation.getAngle();
	}
	public float getObjectiveRotationAngle()
	{
		// This method must return the objective angle towards which the element is rotating, if no rotation is being applied
		// (it has no objective of rotation), the method must return the angle of rotation in the method update.
		return 0.0f;
	}
	public AGRotation getRotation()
	{
		// This method must return the rotation config (rotation.angle, rotation.w, rotation.center).
		// If there is an objective or a tendency toward which the angle wants to change, this method must return that.
		return this.rotation;
	}
	public void setSizeToAdd(float sizeToAdd)
	{
		// This method must set a value of size increment in the size of the element (for example, 1 would mean to add 1 width
		// and 1 height each second).
	}
	public float getSizeToAdd()
	{
		// This method must return the value defined by the setSizeToAdd method.
		return 0.0f;
	}
	public boolean isStaticRotationCenter()
	{
		// This method should return true if the rotation center is defined at by the class, or false in other case. If the
		// rotation center is defined regarding another element's rotation center, this must return false, because this center
		// is changing during the game.
		return false;
	}
	public boolean getCanRotate()
	{
		return true; // This indicates if the object can be rotated using its rotation center.
	}
	public void setStaticRotationCenter(boolean rCS)
	{
		
	}
	//--------------------------------------------------------------------------
	public AGColor getObjectiveColor()
	{
		return null;
	}
	public void setObjectiveColor(AGColor c)
	{
		// This method must set the objective towards which the color of the element must change.
	}
	public AGColor getColor()
	{
		// The element's own color object is returned, not a copy, so changing it changes how the
		// element is drawn.
		return this.color;
	}
	public void setColor(AGColor tColor)
	{
		// This method replaces the color in which the element is drawn with a copy of tColor.
		this.color = AGColor.AGColorMake(tColor.r, tColor.g, tColor.b, tColor.getAlpha());
	}
	public void addColors(float r, float g, float b, float a)
	{
		// This method allows to add small values (r,g,b,a) to the color of the elements.
		this.color.add(r, g, b, a);
	}
	public void addColorsObjectives(float r, float g, float b, float a)
	{
		// This method should add a certain values of color to the objective of color.
	}
	public void setColorAndObjective(AGColor tColor)
	{
		// This method changes the color and the objective color of the element, only if its color can be modified.
		if(this.canModifyColor)
		{
			// Unlike this method, setColor and addColors ignore canModifyColor.
			this.setColor(tColor);
			this.setObjectiveColor(tColor);
		}
	}
	public void applyColorAndObjectiveValue(float vc)
	{
		if(this.canModifyColor)
		{
			// Only the current color is multiplied. The objective color is left as it is.
			this.color.applyColorMultiplier(vc);
		}
	}
	//--------------------------------------------------------------------------
	// Framing functions.
	
	public void enmarca()
	{
		// The element asks the AM manager to enmarca it. Whether another element is already
		// enmarcado is checked by update before calling this, not here.
		AG.EM().AM().enmarcaElemento(this, false);
	}

	//--------------------------------------------------------------------------
	// ACTIVITY of this object.

	public AGObject_2 getActivity()
	{
		return null;
	}
	public void setActivity(AGObject_2 a)
	{
		
	}
	public AGObject_2 getActivityInverse()
	{
		return null; // An "activity" is what an element does when pressed (like add value to a button, decrease a slide), it
	} // has 2 functions, the activity and the activity Inverse, example: slide to left and slide to right.
	public void setActivityInverse(AGObject_2 ai)
	{
		
	}
	public boolean getInvertedH()
	{
		return false;
	}
	public boolean getInvertedV()
	{
		return false;
	}
	public void setInvertedH(boolean set)
	{
		
	}
	public void setInvertedV(boolean set)
	{
		
	}
	public float getTextSize()
	{
		return 1.0f;
	}
	public void setTextSize(float set)
	{
		
	}
	public void setTextSizeAndObjective(float set)
	{
		
	}
	public void setTextSizeObjective(float set)
	{
		
	}
	public void next()
	{
		
	}
	public void previous()
	{
		
	}
	public void reset()
	{
		
	}
	public void setText(String set)
	{
		
	}
	public boolean doActivity()
	{
		return false;
	}
	public boolean doActivityInverse()
	{
		return false;
	}
	//--------------------------------------------------------------------------
	public boolean getTouchEffect()
	{
		return true; // Indicates if the element must "show" the touched position.
	}
	public boolean touch()
	{
		return false; // When an object is touched, if you don't want to make the engine check if the object contains a position
	} // (touch position), set this method return false.
	public boolean isTouched()
	{
		return false;
	}
	public void unTouch()
	{

	}
	protected void touchBegan(AG2DPoint k, AG2DPoint k2)
	{
		// Called when a touch begins.
	}
	protected void touchMoved(AG2DPoint k, AG2DPoint k2)
	{
		// Called when a touch moves.
	}
	protected boolean touchEnded(AG2DPoint k, AG2DPoint k2)
	{
		// Called when a touch ends.
		return false;
	}
	public boolean touchesElement(AG2DPoint k, AG2DPoint k2, boolean c, boolean pbt, boolean touchPoints)
	{
		return false;
	}
	public void untouchElement(AG2DPoint k, AG2DPoint k2, boolean c, boolean pbt, boolean touchPoints)
	{
		
	}

	//--------------------------------------------------------------------------

	public void addEffect(AGObject_2 ag2DMove)
	{
		// This method allows to add an "AGEffect" to the element.
	}
	public void clearEffects()
	{
		// This method should eliminate all effects of the element.
	}
	public void addObjective(AGObject_2 ag2DMove)
	{
		// This method must add the objective ag2DMove (an AGMove2Point for example) to the array of objectivesX.
	}
	public void addObjective2(AGObject_2 ag2DMove)
	{
		// The same happens with this method (for objectives Y, not for X).
	}
	public float getUpdateSpeed()
	{
		return 0.0f; // This method should return the value of the speed of update.
	}
	public void setUpdateSpeed(float speed)
	{
		
	}
	public void setMovementSpeed(float speed)
	{
		// This method should set the value of movement speed in the element.
	}
	public void setRotationSpeed(float speed)
	{
		
	}
	public AGArrayList<AGObject_2> getObjectives()
	{
		return null;
	}
	public String getID()
	{
		// This method should return the ID of the object.
		return "";
	}
	public void setID(String i)
	{
		
	}
	public boolean getCanTouch()
	{
		// This method should return if the current object must test if a touch point is inside the object or not
		return false;
	}
	public void setCanTouch(boolean t)
	{
		
	}
	public void setCanScroll(boolean scroll)
	{
		// This method allows to enable and disable scrolling of the element.
	}
	public boolean isTopFloating()
	{
		return false;
	}
	public void setApplyCut(boolean a)
	{
		
	}
	public void setCanUpdateIfSuperiorMenuEnabled(boolean set)
	{
		
	}
	public void setAffectedByBanner(boolean i)
	{
		// This method sets the value of "isAffectedByBanner" to "i".
		this.isAffectedByBanner = i;
		
		if(this.isAffectedByBanner)
		{
			// The old state is passed as false, so a call with the banner hidden does not count as
			// a banner change.
			this.fixPositionByBanner(false, QuavaNo_2.shared().isShowingBanner);
		}
	}

	public void fixPositionByBanner(boolean oldBannerState, boolean newBannerState)
	{
		// This method must move the element to a position it should have, depending on the previous banner state
		// (oldBannerState) and the new banner state (newBannerState).
		
		// ONLY IF the element is affected by the banner
		if(this.isAffectedByBanner)
		{
			// When the old and new banner states are equal, the position is left unchanged.
			if(oldBannerState != newBannerState) // IF THERE ARE CHANGES IN THE BANNER STATE
			{
				float newH = this.shape.center.y;
				
				if(!newBannerState)
				{
					newH -= QuavaNo_2.shared().defaultBannerHeight;
				}
				else
				{
					newH += QuavaNo_2.shared().defaultBannerHeight;
				}
				
				this.setCenterAndObjective(this.shape.center.x, newH);
			}
		}
	}
	
	public void fixPositionByOrientationChange(float width, float height, float fH, float fV)
	{
		// This function fixes the center of the element based on some parameters.
	}

	public AGArrayList<TorlaNix_2> getElements()
	{
		return null; // With this method the "TorlaNix_2" can have a reference to other "TorlaNix_2", this is usefull when
	} // an object contains more than one graphic component.
	public void addElement(TorlaNix_2 a)
	{
		// With this method "TorlaNix_2" can add "subelements" (explained above) to the current object.
	}
	
	public void setPositionRelation(AGRelation r)
	{
		// This method allows to set the relation of position of the element.
	}
	//--------------------------------------------------------------------------
	public void updateBubble(double T, int n, int i)
	{
		
	}
}

/*
 * Animates one drawable particle by moving its size, center, rotation angle and color a step per
 * frame toward target values kept in its own fields. update runs the head of a queue of objective
 * acts, then every effect act, then the approach steps, which are scaled by deltaTime and
 * updateSpeed. Changing the angle also swings the center and the target center around the rotation
 * center, and moving the center drags the rotation center unless it is marked static. Orientation
 * changes re-apply the position and size relations and then recompute whether the particle is
 * hidden.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeSize;
import AGModifiers.AGActComposed;

import AGObject.AGObject_2;

import AGRelations.AGRelation;
import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import QualeLin.AGBasicString;

public class AGDynamicElementParticle extends AGDrawableElement{
	protected float movementSpeed = 1.0f;
	/**
	 * Target point that update moves shape.center toward; owned by this particle and freed in
	 * release.
	 */
	private AG2DPoint objectiveCenter;

	public AGRelationPosition positionRelation;
	public AGRelationSize sizeRelation;

	/**
	 * Queue of acts: update runs only the first entry and removes it once it reports finished.
	 */
	AGArrayList<AGObject_2> objectives;
	/**
	 * Acts that update applies every frame; update never removes them.
	 */
	AGArrayList<AGActBasic> effects;
	protected AGRotation rotation;
	protected boolean canRotate;
	/**
	 * When true, setCenter leaves the rotation center where it is instead of shifting it by the
	 * same offset.
	 */
	private boolean staticRotationCenter;
	protected float rotationSpeed;
	private float objectiveAngle;

	public float sizeSpeed;
	private float objectiveSize;

	public float colorSpeed;

	protected AGColor objectiveColor;

	/**
	 * Common multiplier in every approach step of update, together with the per-channel speed and
	 * deltaTime.
	 */
	protected float updateSpeed;

	protected boolean touched;
	protected boolean canTouch;

	protected AGBasicString ID;

	public boolean topFloating;
	public boolean visibleOnlyHorizontal;
	public boolean visibleOnlyVertical;

	public AGDynamicElementParticle (AG2DRectTexture texCoor_, AG2DPoint center_, float size_) {
		super(texCoor_, center_,size_);

		// Starting the target at the current center means update does not move the particle until
		// a new target is set.
		objectiveCenter = shape.center.copy();

		positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
		sizeRelation = AGRelationSize.get(AGRelationSize.Constants.Null).copy();
		objectives = new AGArrayList<>();
		effects = new AGArrayList<>();
		rotation = AGRotation.AGRotationMake(center_.x,center_.y,0);
		canRotate = true;
		staticRotationCenter = false;
		rotationSpeed = 1.0f;
		objectiveAngle = 0;
		sizeSpeed = 0.05f;
		// The target size equals the start size, so no resizing happens until setObjectiveSize is
		// called.
		objectiveSize = size_;
		colorSpeed = 1.0f;
		// The target color is opaque white, with 255 in each channel.
		objectiveColor = AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 255.0f);

		updateSpeed  =  15.0f;
		touched =  false;
		canTouch =  true;

		ID = new AGBasicString("");

		topFloating = false;

		visibleOnlyHorizontal = false;
		visibleOnlyVertical = false;
	}

	@Override
	public  void     release () {
		super.release();

		AGTemplateFunctions.Delete(ID);
		AGTemplateFunctions.Delete(objectives);
		AGTemplateFunctions.Delete(effects);
		AGTemplateFunctions.Delete((objectiveCenter));
		AGTemplateFunctions.Delete(positionRelation);
		AGTemplateFunctions.Delete(sizeRelation);
	}

	@Override
	public  AGDynamicElementParticle copy () 	{
		// Builds a fresh particle with a copied center, then init copies the rest of the state
		// onto it.
		AGDynamicElementParticle particle = new AGDynamicElementParticle(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
		particle.init(this);
		return particle;
	}

	/**
	 * Copies another particle's state into this one; objectives are copied one by one and
	 * appended, so any objectives already queued here stay in front, and effects are not copied.
	 */
	public  void     init (AGDynamicElementParticle cpia_) 	{
		super.init(cpia_);
		positionRelation.set(cpia_.positionRelation);
		movementSpeed  =  cpia_.movementSpeed;
		objectiveCenter.set(cpia_.objectiveCenter);

		sizeRelation.set(cpia_.sizeRelation);
		for (int i = 0; i < cpia_.objectives.size(); i ++) {
			objectives.add(cpia_.objectives.get(i).copy());
		}
		rotation.set(cpia_.rotation);
		canRotate  =  cpia_.canRotate;
		staticRotationCenter  =  cpia_.staticRotationCenter;
		rotationSpeed = cpia_.rotationSpeed;
		objectiveAngle = cpia_.objectiveAngle;

		sizeSpeed  =  cpia_.sizeSpeed;
		objectiveSize  =  cpia_.objectiveSize;
		colorSpeed = cpia_.colorSpeed;
		objectiveColor.set(cpia_.objectiveColor);

		updateSpeed  =  cpia_.updateSpeed;

		touched  =  cpia_.touched;
		canTouch  =  cpia_.canTouch;

		ID.set(cpia_.ID.get());
	}

	@Override
	public  void     update (double deltaTime_) 	{
		// Only the head objective runs each frame, so queued objectives play one after another.
		if(objectives.size() > 0) {
			AGActBasic act = (AGActBasic)objectives.get(0);
			act.applyModifier(this);
			act.update(deltaTime_);
			if(act.isFinished(this)) {
				objectives.remove(0);
			}
    	}

		for (int i = 0; i < effects.size(); i ++) {
			AGActBasic act = (AGActBasic)effects.get(i);
			act.applyModifier(this);
			act.update(deltaTime_);
		}

		if (objectiveSize != shape.size.ratio) {
			float prevValue = shape.size.ratio;
			// The step is sizeSpeed * deltaTime * updateSpeed; with the defaults 0.05 and 15 and a
			// deltaTime of 0.016, the size moves by at most 0.012 per frame.
			float newValue = GarraRel_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed * deltaTime_ * updateSpeed, AGMovementStyle.Constant);
			// Turns the approached value back into a delta so that setSize receives the old size
			// plus the change.
			newValue = newValue - prevValue;
			setSize(shape.size.ratio + newValue);
		}
		if (shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y) {
			// Moves each axis along the unit vector toward the target, with a step of
			// movementSpeed * deltaTime * updateSpeed, which is 0.24 per frame at the defaults and
			// a deltaTime of 0.016.
			setCenter(	GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, AG2DPoint.vectorUnitariX(this.shape.center, objectiveCenter), movementSpeed*deltaTime_*updateSpeed),
						GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y, AG2DPoint.vectorUnitariY(this.shape.center, objectiveCenter), movementSpeed*deltaTime_*updateSpeed));
		}
		if (rotation.getAngle() != objectiveAngle) {
			setRotationAngle(GarraRel_2.aproximaValores(getRotationAngle(), objectiveAngle, updateSpeed*deltaTime_*rotationSpeed, AGMovementStyle.Constant));
		}

		// Each color channel approaches its target on its own; alpha is read and written through
		// getAlpha and setAlpha.
		if (color.r != objectiveColor.r) {
			color.r  =  GarraRel_2.aproximaValores(color.r, objectiveColor.r, colorSpeed*deltaTime_*updateSpeed, AGMovementStyle.Constant);
		}
		if (color.g != objectiveColor.g) {
			color.g  =  GarraRel_2.aproximaValores(color.g, objectiveColor.g, colorSpeed*deltaTime_*updateSpeed, AGMovementStyle.Constant);
		}
		if (color.b != objectiveColor.b) {
			color.b  =  GarraRel_2.aproximaValores(color.b, objectiveColor.b, colorSpeed*deltaTime_*updateSpeed, AGMovementStyle.Constant);
		}
		if (color.a != objectiveColor.a) {
			color.setAlpha ( GarraRel_2.aproximaValores(color.getAlpha(), objectiveColor.getAlpha(), colorSpeed*deltaTime_*updateSpeed, AGMovementStyle.Constant));
		}
	}

	@Override
	public  void     setUpdateSpeed (float updateSpeed_) 	{
		updateSpeed = updateSpeed_;
	}

	@Override
	public  float     getUpdateSpeed () 	{
		return updateSpeed;
	}

	@Override
	public  void     setCenter (float x_, float y_) {
		// The offsets are taken before super.setCenter, because that call overwrites shape.center;
		// moving from (10,10) to (12,10) shifts the rotation center by (2,0).
		float difX = x_ - shape.center.x;
		float difY = y_ - shape.center.y;
		super.setCenter(x_, y_);
		if (!staticRotationCenter) {
			rotation.setRotationCenter(rotation.rotationCenter.x + difX, rotation.rotationCenter.y + difY);
		}
	}

	@Override       
	public  AG2DPoint getObjectiveCenter () {
		return objectiveCenter;
	}
	
	@Override       
	public  void     setObjectiveCenter (float x_, float y_) {
		objectiveCenter.x = x_;
		objectiveCenter.y = y_;
	}

	@Override       
	public  void     setPositionRelation (AGRelation positionRelation_) {
		AGTemplateFunctions.Delete(positionRelation);
		positionRelation = (AGRelationPosition)(positionRelation_.copy());
	}

	@Override       
	public  float     getObjectiveSize () {
		return objectiveSize;
	}
	
	@Override       
	public  void     setObjectiveSize (float size_) {
		objectiveSize = size_;
	}

	public  void     setSizeRelation (AGRelationSize sizeRelation_) {
		AGTemplateFunctions.Delete(sizeRelation);
		sizeRelation = sizeRelation_.copy();
	}

	@Override       
	public  boolean     isStaticRotationCenter () {
		return staticRotationCenter;
	}


	@Override       
	public  void     setStaticRotationCenter (boolean value_) {
		staticRotationCenter = value_;
	}

	@Override       
	public  float getRotationAngle () {
		return rotation.getAngle();
	}

	@Override       
	public  AGRotation getRotation () {
		return rotation;
	}
	
	@Override       
	public  void setRotationAngle (float rotation_) {

		// Rotation only moves the particle when the angle changes, rotating is allowed and the
		// center is away from the rotation center.
		if (rotation_ != getRotationAngle() && canRotate) {// si lo posicion del centro no es la misma que el de la rotacion entonces actualizar los valores
			if (shape.center.x != rotation.rotationCenter.x || shape.center.y != rotation.rotationCenter.y) {
				//actualizar valores
				double alfaRadianes = (float) ((getRotationAngle() - rotation_) * (Math.PI / 180));
				float cos = (float) Math.cos(alfaRadianes);
				float sen = (float) Math.sin(alfaRadianes);
				AG2DPoint centerActualizado = AGRotation.centerBySinAndCos(this.shape.center.x, this.shape.center.y,this.getRotation().rotationCenter, cos,sen);
				AG2DPoint objectiveCenterActualizado =AGRotation.centerBySinAndCos(this.objectiveCenter.x, this.objectiveCenter.y,this.getRotation().rotationCenter, cos,sen);
				boolean middle = staticRotationCenter;
				// The flag is saved and restored around setCenter so that this move does not also
				// shift the pivot the particle is turning around.
				staticRotationCenter = true; // evita que setCenter desplace el centro de rotacion
				this.setCenter(centerActualizado.x, centerActualizado.y);// actualizar pos
				staticRotationCenter = middle;
				this.setObjectiveCenter(objectiveCenterActualizado.x, objectiveCenterActualizado.y);// actualizar objectivecenter
				AGTemplateFunctions.Delete(centerActualizado);
				AGTemplateFunctions.Delete(objectiveCenterActualizado);
			}	
		}
		// The angle is stored even when canRotate is false; only the repositioning is skipped.
		rotation.setAngle(rotation_);
	}
	
	@Override       
	public  void setRotationCenter (float x_, float y_) 		{
		rotation.setRotationCenter(x_, y_);
	}

	public  void     setCanRotate (boolean value_) {
		canRotate = value_;
	}
	
	@Override       
	public  void     setRotationSpeed (float rotationSpeed_) {
		rotationSpeed = rotationSpeed_;
	}
	
	@Override       
	public  boolean   getCanRotate () {
		return canRotate;
	}
	
	@Override       
	public  void    setObjectiveRotationAngle (float rotation_) {
		objectiveAngle = rotation_;
	}
	
	@Override       
	public  float   getObjectiveRotationAngle () {
		return objectiveAngle;
	}


	@Override
	public AGColor getObjectiveColor() {
		return objectiveColor;
	}


	@Override
	public void setObjectiveColor(AGColor color_) {if (canModifyColor){ objectiveColor = AGColor.AGColorMake(color_.r,color_.g,color_.b,color_.getAlpha());}}
	
	@Override       
	public  void     applyColorAndObjectiveValue (float value_) {
		super.applyColorAndObjectiveValue(value_);
		if (canModifyColor)
			objectiveColor.applyColorMultiplier(value_);
	}

	@Override
	public void addColorsObjectives(float addR, float addG, float addB, float addAlpha) {
		super.addColorsObjectives(addR, addG, addB, addAlpha);
		// Unlike applyColorAndObjectiveValue, this adds to the target without checking
		// canModifyColor.
		objectiveColor.add(addR, addG, addB, addAlpha);
	}

	@Override       
	public  boolean     touch () {
		super.touch();
		touched = true;
		// Records the touch and always returns false.
		return false;
	}
	
	@Override       
	public  void     unTouch () {
		super.unTouch();
		touched = false;
	}

	@Override
	public  boolean     getCanTouch () {
		return canTouch;
	}

	@Override
	public  void     setCanTouch (boolean can_) {
		canTouch = can_;
	}

	@Override
	public void     untouchElement (AG2DPoint mousePos,AG2DPoint olderMousePos,boolean isFirstPress,boolean isReleasing, boolean movedOutside) {
		super.untouchElement(mousePos,olderMousePos,isFirstPress,isReleasing,movedOutside);
		// unTouch runs only for a particle marked as touched, so an untouched particle is left as
		// it is.
		if(touched) {
			this.unTouch();
		}
	}
	
	@Override       
	public  AGArrayList<AGObject_2> getObjectives () {
		return objectives;
	}
	
	@Override       
	public  void addObjective (AGObject_2 obj_) {
		objectives.add(obj_);
	}

	@Override       
	public  void addEffect (AGObject_2 obj_) {
		// The value is cast to AGActBasic, so any other type throws ClassCastException.
		effects.add((AGActBasic) obj_);
	}

	@Override       
	public  void clearEffects () {
		effects.clear();
	}

	public  void applyBubbleEffect () {
		// A composed effect that first sets the update speed to 1.5 and grows the size by 1.08,
		// then sets it to 2.5 and shrinks it by 0.9259259, which is about 1/1.08, so the two size
		// changes bring the size back to where it started.
		AGActComposed bubbling = new AGActComposed(true);

		bubbling.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 1.5f,0.0f));
		bubbling.addObjective(new AGActChangeSize(this.shape.size, 1.08f, true));
		bubbling.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 2.5f,0.0f));
		bubbling.addObjective(new AGActChangeSize(this.shape.size, 0.9259259f, true));

		addEffect(bubbling);
	}

	@Override       
	public  void     fixPositionByOrientationChange (float oldWidth_, float currentWidth_, float oldHeight_, float currentHeight_) {
		// Position is fixed first, then size, and visibility is checked last against the new
		// canvas size.
		fixRelationPosition(oldWidth_,currentWidth_,oldHeight_,currentHeight_);
		fixRelationSize(oldWidth_,currentWidth_,oldHeight_,currentHeight_);
		checkVisiblity(currentWidth_, currentHeight_);
	}

	public  void fixRelationSize (float oldWidth_, float currentWidth_, float oldHeight_, float currentHeight_) {
		sizeRelation.fixRelationSize(oldWidth_,currentWidth_,oldHeight_,currentHeight_, this);
	}

	protected  void fixRelationPosition (float oldWidth_, float currentWidth_, float oldHeight_, float currentHeight_) {
		positionRelation.fixRelationPosition(oldWidth_,currentWidth_,oldHeight_,currentHeight_, this);
	}

	@Override       
	public  void     setID (String ID_) {
		ID .set(ID_);
	}
	
	@Override       
	public  String getID () {
		return ID.get();
	}

	@Override
	public boolean    isTopFloating () {
		return topFloating;
	}

	public  void setVisibleOnlyHorizontal(boolean truthValue_) {
		visibleOnlyHorizontal = truthValue_;
		// Re-checks visibility at once against the current canvas size, so the flag takes effect
		// without waiting for an orientation change.
		checkVisiblity(AG.EM().SCM().canvasWidth() ,AG.EM().SCM().canvasHeight());
	}

	public  void setVisibleOnlyVertical(boolean truthValue_) {
		visibleOnlyVertical = truthValue_;
		checkVisiblity(AG.EM().SCM().canvasWidth() ,AG.EM().SCM().canvasHeight());
	}

	/**
	 * When neither flag is set, isHidden is left unchanged; when both are set, the vertical check
	 * runs last and decides the result.
	 */
	public  void checkVisiblity(float currentWidth,float currentHeight) {
	// The horizontal flag hides the particle when the canvas is not horizontal and shows it
	// otherwise.
	boolean isHorizontal =  QuasaRix_2.isHorizontal(currentWidth, currentHeight);
		if (visibleOnlyHorizontal) {
			if (!isHorizontal) {
				this.isHidden = true;
			} else 
				this.isHidden = false;
		}

		// The vertical flag does the reverse, showing the particle when the canvas is not
		// horizontal and hiding it when it is.
		if (visibleOnlyVertical) {
			if (!isHorizontal) {
				this.isHidden = false;
			} else 
				this.isHidden = true;
		}
	}

}

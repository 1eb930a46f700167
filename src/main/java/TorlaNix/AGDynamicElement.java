/*
 * Moves a drawable element a step at a time toward target values for center, rotation angle, size
 * ratio and color, each scaled by its own speed and by the shared updateSpeed. In each update, the
 * head act of two objective queues and every effect run first, since they may change those
 * targets. The real values are then moved toward the targets, and a simple velocity-and-force
 * motion is applied. Moving the center carries the rotation center along unless it is fixed, and
 * rotating swings both the center and the objective center around the rotation center. Orientation
 * changes reapply the position and size relations and the horizontal-only or vertical-only
 * visibility.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;
import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeSize;
import AGModifiers.AGActComposed;

import AGObject.AGObject_2;

import AGRelations.AGRelation;
import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import QualeLin.AGBasicString;

public class AGDynamicElement extends AGDrawableElement
{
	//movement
	public float movementSpeed;
	/**
	 * Target that update moves shape.center toward. It starts as a copy of the initial center, so
	 * a new element does not move.
	 */
	protected AG2DPoint objectiveCenter;
	public AGRelationPosition positionRelation;
	public AGRelationSize sizeRelation;
	
	//modification of objects
	public AGArrayList<AGObject_2> objectives;
	/**
	 * Second queue that runs alongside objectives. Each update advances only the first entry of
	 * each queue, while every entry in effects runs on every update and update never removes it.
	 */
	public AGArrayList<AGObject_2> objectives2;
	AGArrayList<AGActBasic> effects;
	
	//rotation related variables
	protected boolean canRotate;
	/**
	 * When true, setCenter leaves the rotation center where it is instead of shifting it by the
	 * same offset.
	 */
	private boolean staticRotationCenter;
	protected float rotationSpeed;
	/**
	 * Target for rotation.getAngle(). It is in degrees, since setRotationAngle converts
	 * differences using pi/180.
	 */
	private float objectiveAngle;
	
	//size related variables
	public float sizeSpeed;
	/**
	 * Target for shape.size.ratio. It starts equal to the constructor's ratioSize.
	 */
	private float objectiveSize;
	
	//color related variables
	public float colorSpeed;
	public AGColor objectiveColor;
	
	//update and touches
	protected boolean updateIfMenuSuperiorEnabled;
	/**
	 * Multiplier shared by the size, movement, rotation and color steps. The default of 15 makes
	 * each step 15 times speed*time.
	 */
	protected float updateSpeed;
	protected boolean touched;
	protected boolean canTouch;
	
	//identificacion del objeto
	protected AGBasicString ID;
	
	//floating element variables, phyisics
	public boolean topFloating;
	/**
	 * Velocity added to the center, times time, on each update. xForce is added to xMovement,
	 * times time, after the move.
	 */
	public float xMovement;
	public float xForce;
	public float yMovement;
	public float yForce;
	
	//visible only horizontal or vertical
	public boolean visibleOnlyHorizontal;
	public boolean visibleOnlyVertical;

	
	/**
	 * Sets every target equal to the current state, so the element stays still until a target is
	 * changed. The objective color starts with all four channels at 0xff.
	 */
	public AGDynamicElement(AG2DRectTexture tex, AG2DPoint center, float ratioSize)
	{
		super(tex, center, ratioSize);
		
		movementSpeed=1;
		objectiveCenter=shape.center.copy();
		// Copies the shared Null relations so that this element owns its own instances and release
		// can delete them.
		positionRelation=AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
		sizeRelation=AGRelationSize.get(AGRelationSize.Constants.Null).copy();
		objectives=new AGArrayList<AGObject_2>();
		objectives2=new AGArrayList<AGObject_2>();
		effects=new AGArrayList<AGActBasic>();
		canRotate=true;
		staticRotationCenter=false;
		rotationSpeed=1;
		objectiveAngle=0;
		sizeSpeed=0.05f;
		objectiveSize=ratioSize;
		colorSpeed=1;
		objectiveColor=AGColor.AGColorMake((float)0xff,(float)0xff,(float)0xff,(float)0xff);
		updateSpeed=15;
		updateIfMenuSuperiorEnabled=true;
		touched=false;
		canTouch=true;
		ID=new AGBasicString("");
		topFloating=false;
		visibleOnlyHorizontal=false;
		visibleOnlyVertical=false;
		
		xMovement = 0;
		xForce = 0;
		yMovement = 0;
		yForce = 0;
	}
	
	/**
	 * Deletes the ID, both objective queues, the effects, the objective center and both relation
	 * copies after the superclass release.
	 */
	public void release()
	{
		super.release();
		AGTemplateFunctions.Delete(ID);
		AGTemplateFunctions.Delete(objectives);
		AGTemplateFunctions.Delete(objectives2);
		AGTemplateFunctions.Delete(effects);
		AGTemplateFunctions.Delete(objectiveCenter);
		AGTemplateFunctions.Delete(positionRelation);
		AGTemplateFunctions.Delete(sizeRelation);
	}
	
	/**
	 * Builds a new element with the same texture coordinates, a copied center and the same ratio,
	 * then lets init copy the remaining state.
	 */
	public AGDynamicElement copy()
	{
		AGDynamicElement c = new AGDynamicElement(texCoords, shape.center.copy(), shape.size.ratio);
		c.init(this);
		return c;
	}
	
	public void init(AGDynamicElement o)
	{
		super.init(o);
		
		//movement
		positionRelation.set(o.positionRelation);
		movementSpeed=o.movementSpeed;
		objectiveCenter.set(o.objectiveCenter);
		sizeRelation.set(o.sizeRelation);
		
		//mod of objects
		for(int i=0; i<o.objectives.size(); i++) objectives.add(o.objectives.get(i).copy());
		for(int i=0; i<o.objectives2.size(); i++) objectives2.add(o.objectives2.get(i).copy());
		
		//rotation related variables
		rotation.set(o.rotation);
		canRotate=o.canRotate;
		staticRotationCenter=o.staticRotationCenter;
		rotationSpeed=o.rotationSpeed;
		objectiveAngle=o.objectiveAngle;
		
		//size related variables
		sizeSpeed=o.sizeSpeed;
		objectiveSize=o.objectiveSize;
		
		//color related variables
		colorSpeed=o.colorSpeed;
		objectiveColor.set(o.objectiveColor);
		
		//update and touches
		updateSpeed=o.updateSpeed;
		touched=o.touched;
		canTouch=o.canTouch;
		
		ID.set(o.ID.get());
	}
	
	public void update(double time)
	{
		super.update(time);
		if(canUpdate())
		{
			//objective
			if(objectives.size()>0)
			{
				// The head is cast to AGActBasic, so every entry queued here must be one. A
				// looping act never leaves the head and blocks the entries behind it.
				AGActBasic act=(AGActBasic)objectives.get(0);
				act.applyModifier(this);
				act.update(time);
				// Only a finished act that does not loop is removed, and the next entry starts on
				// the following update.
				if(act.isFinished(this) && !act.isLoopAct()) objectives.remove(0);
			}
			if(objectives2.size()>0)
			{
				AGActBasic act=(AGActBasic)objectives2.get(0);
				act.applyModifier(this);
				act.update(time);
				if(act.isFinished(this) && !act.isLoopAct()) objectives2.remove(0);
			}
			
			//efectos
			for(int i=0; i<effects.size(); i++)
			{
				effects.get(i).applyModifier(this);
				effects.get(i).update(time);
			}
			
			if(objectiveSize!=shape.size.ratio)
			{
				float tempRatio=shape.size.ratio;
				// The step is sizeSpeed*time*updateSpeed. With the defaults 0.05 and 15 and a time
				// of 0.016, the ratio moves by up to 0.012 per update.
				float tempSize=GarraRel_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed*time*updateSpeed, AGMovementStyle.Constant);
				setSize(shape.size.ratio + (tempSize-tempRatio));
			}
			
			//movement and rotation
			if(shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y)
			{
				// Each axis is moved along the unit vector from the center to the objective, using
				// the step movementSpeed*time*updateSpeed. For example, 1*0.016*15 gives 0.24 per
				// update.
				setCenter(GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, AG2DPoint.vectorUnitariX(shape.center,objectiveCenter),movementSpeed*time*updateSpeed),
			 GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y,AG2DPoint.vectorUnitariY(shape.center,objectiveCenter),movementSpeed*time*updateSpeed));
			}
			// Goes through setRotationAngle, so each rotation step also swings the center and the
			// objective center around the pivot.
			if(rotation.getAngle() != objectiveAngle) setRotationAngle(GarraRel_2.aproximaValores(getRotationAngle(), objectiveAngle, updateSpeed*time*rotationSpeed, AGMovementStyle.Constant));
			
			//color
			if(color.r != objectiveColor.r) color.r = GarraRel_2.aproximaValores(color.r, objectiveColor.r, colorSpeed*time*updateSpeed, AGMovementStyle.Constant);
			if(color.g != objectiveColor.g) color.g = GarraRel_2.aproximaValores(color.g, objectiveColor.g, colorSpeed*time*updateSpeed,AGMovementStyle.Constant);
			if(color.b != objectiveColor.b) color.b = GarraRel_2.aproximaValores(color.b, objectiveColor.b, colorSpeed*time*updateSpeed,AGMovementStyle.Constant);
			if(color.a != objectiveColor.a) color.setAlpha( GarraRel_2.aproximaValores(color.getAlpha(), objectiveColor.getAlpha(), colorSpeed*time*updateSpeed,AGMovementStyle.Constant) );
		
			// PhysicsUpadate....
			if((xMovement != 0) || (yMovement != 0)) moveCenterAndObjective((float)(xMovement*time),(float)(yMovement*time));
			xMovement += xForce*time;
			yMovement += yForce*time;
		}
	}
	
	public void setUpdateSpeed(float spd){updateSpeed=spd;}
	public float getUpdateSpeed(){return updateSpeed;}
	
	public void setCanUpdateIfSuperiorMenuEnabled(boolean m)
	{
		updateIfMenuSuperiorEnabled=m;
	}
	
	public boolean canUpdate()
	{
		// When the flag is false, updates pause while the menu manager reports a menu that is
		// showing or about to be created.
		if(updateIfMenuSuperiorEnabled) return true;
		else return !AG.EM().MM().menuShowingOrToCreate();
	}
	
	//------ movement
	public void setMovementSpeed(float speed){ movementSpeed=speed;}
	public void setCenter(float x, float y)
	{
		// The offset is measured before the superclass moves the shape, so the rotation center
		// keeps its relative position.
		float dx=x-shape.center.x, dy=y-shape.center.y; 
		super.setCenter(x, y);
		if(!staticRotationCenter)
		{
			rotation.setRotationCenter(rotation.rotationCenter.x+dx, rotation.rotationCenter.y+dy);
		}
	}
	public AG2DPoint getObjectiveCenter(){return objectiveCenter;}
	/**
	 * Changes only the target; update then moves the element toward it.
	 */
	public void setObjectiveCenter(float x, float y)
	{
		objectiveCenter.x=x; objectiveCenter.y=y;
	}
	public void setPositionRelation(AGRelation r)
	{
		// Deletes the old relation and stores a copy of r. The cast requires the copy to be an
		// AGRelationPosition.
		AGTemplateFunctions.Delete(positionRelation);
		positionRelation=(AGRelationPosition)r.copy();
	}
	public void moveCenterAndObjective(float i, float j)
	{
		// Queued acts that target Center have both of their values shifted by the same offset, so
		// their destinations move with the element. Entries in effects are not adjusted.
		super.moveCenterAndObjective(i, j);
		
		for(int k=0; k<objectives.size(); k++)
		{
			AGObject_2 o=objectives.get(k);
			if(o instanceof AGActBasic)
			{
				AGActBasic act=(AGActBasic)o;
				if(act.objective.value == AGObjective.Constants.Center.value)
				{
					act.setValue(act.value()+i);
					act.setValue2(act.value2()+j);
				}
			}
		}
		for(int k=0; k<objectives2.size(); k++)
		{
			AGObject_2 o=objectives2.get(k);
			if(o instanceof AGActBasic)
			{
				AGActBasic act=(AGActBasic)o;
				if(act.objective.value == AGObjective.Constants.Center.value)
				{
					act.setValue(act.value()+i);
					act.setValue2(act.value2()+j);
				}
			}
		}
	}
	//---- size related methods
	public float getObjectiveSize(){return objectiveSize;}
	
	public void setObjectiveSize(float x){this.objectiveSize=x;}
	public void setSizeRelation(AGRelationSize s)
	{
		// Deletes the current relation before storing a copy of s, so the element owns the copy.
		AGTemplateFunctions.Delete(sizeRelation);
		sizeRelation=s.copy();
	}
	
	//---- rotation methods
	public boolean isStaticRotationCenter(){return staticRotationCenter;}
	public void setStaticRotationCenter(boolean s){staticRotationCenter=s;}
	
	public void setRotationAngle(float f)
	{
		// Skipped when the angle is unchanged, when rotation is disabled, or when the center sits
		// on the pivot. The angle at the end is still stored in every case.
		if(!(f==getRotationAngle()) && canRotate && (!(shape.center.x==rotation.rotationCenter.x && shape.center.y==rotation.rotationCenter.y)))
		{
			// The old angle minus the new one, converted from degrees to radians. For example,
			// going from 0 to 90 gives -pi/2.
			float r = (float)(((double)(getRotationAngle()-f)) * 0.017453292519943295D );
			float sin=(float)Math.sin(r);
			float cos=(float)Math.cos(r);
			AG2DPoint c=AGRotation.centerBySinAndCos(shape.center.x, shape.center.y,getRotation().rotationCenter,cos,sin), 
			 v=AGRotation.centerBySinAndCos(objectiveCenter.x, objectiveCenter.y,getRotation().rotationCenter,cos,sin);
			
			boolean staticRotationC=staticRotationCenter;
			// The pivot is fixed for a moment so that setCenter does not carry it along with the
			// rotated center. The caller's setting is then restored.
			staticRotationCenter=true;
			setCenter(c.x, c.y);
			staticRotationCenter=staticRotationC;
			setObjectiveCenter(v.x, v.y);
			AGTemplateFunctions.Delete(c); AGTemplateFunctions.Delete(v);
		}
		// Ellipse shapes keep a start angle, which is shifted by the same old-minus-new
		// difference.
		if(shape.value == AG2DShape.Constants.Ellipse.value || shape.value == AG2DShape.Constants.EllipseTubular.value )
		{
			shape.anguloInicial+=(rotation.getAngle()-f);
		}
		
		rotation.setAngle(f);
	}
	public void setRotationCenter(float x, float y) {rotation.setRotationCenter(x, y);}
	public void setCanRotate(boolean b){canRotate=b;}
	public void setRotationSpeed(float speed){rotationSpeed=speed;}
	public boolean getCanRotate(){return canRotate;}
	
	public void setObjectiveRotationAngle(float o){objectiveAngle=o;}
	public float getObjectiveRotationAngle(){return objectiveAngle;}
	
	//-----   color related methods
	public AGColor getObjectiveColor(){return objectiveColor;}
	/**
	 * Replaces the target with a new color built from the argument, but only when canModifyColor
	 * is set.
	 */
	public void setObjectiveColor(AGColor color) {if(canModifyColor) objectiveColor=AGColor.AGColorMake(color.r, color.g, color.b, color.getAlpha());}
	
	public void applyColorAndObjectiveValue(float multiplicativeValue)
	{
		super.applyColorAndObjectiveValue(multiplicativeValue);
		if(canModifyColor) objectiveColor.applyColorMultiplier(multiplicativeValue);
	}
	public void addColorsObjectives(float r, float g, float b, float alpha)
	{
		// Adds to objectiveColor whether or not canModifyColor is set.
		super.addColorsObjectives(r, g, b, alpha);
		objectiveColor.add(r, g, b, alpha);
	}
	
	//---- touch related methods
	public boolean isTouched(){return touched;}
	/**
	 * Marks the element as touched and returns false in every case.
	 */
	public boolean touch()
	{
		super.touch();
		touched=true;
		return false;
	}
	public void unTouch()
	{
		super.unTouch();
		touched=false;
	}
	public boolean getCanTouch(){return canTouch;}
	public void setCanTouch(boolean b){canTouch=b;}
	public void untouchElement(AG2DPoint mouse, AG2DPoint finger, boolean b, boolean b2, boolean b3)
	{
		super.untouchElement(mouse, finger, b, b2, b3);
		// Calls unTouch only when the element is currently marked as touched.
		if(touched) unTouch();
	}
	
	//---- obejctive related methods
	public AGArrayList<AGObject_2> getObjectives() { return objectives; }
	public void addObjective(AGObject_2 o){objectives.add(o);}
	public void addObjective2(AGObject_2 o){objectives2.add(o);}
	
	//----  efects
	public void addEffect(AGObject_2 act){effects.add((AGActBasic)act);}
	public void clearEffects(){effects.clear();}
	/**
	 * Builds a looping act. It grows by 1.08 at update speed 1.5, then shrinks by 0.9259259 at
	 * 2.5. Since 1.08*0.9259259 is about 1, each loop returns close to the starting size.
	 */
	public void applyBubbleEffect()
	{
		AGActComposed c = new AGActComposed(true);
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,1.5f,0));
		c.addObjective(new AGActChangeSize(shape.size,(float)1.08f,true));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,2.5f,0));
		c.addObjective(new AGActChangeSize(shape.size,(float)0.9259259f,true));
		addEffect(c);
	}
	/**
	 * The target sizes use the ratio at the time of the call: 1.35 times that ratio, then the
	 * ratio itself. The update speeds are divided by timeSpeed and the wait is multiplied by it.
	 */
	public void applyNormalToBigEffect()
	{
		AGActComposed c = new AGActComposed(true);
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,10.0f/AG.EM().FM().timeSpeed,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,shape.size.ratio*1.35f,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,35.0f/AG.EM().FM().timeSpeed,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,shape.size.ratio,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,2.25f*AG.EM().FM().timeSpeed));
		addEffect(c);
	}
	public void applyHideUnhideEffect()
	{
		// Sets updateSpeed to 150 for the element itself. The looping act then lowers the alpha
		// target by 255, raises it by 255 again, and waits 2*timeSpeed.
		setUpdateSpeed(150f);
		AGActComposed c = new AGActComposed(true);
		c.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0,0,0,-0xff)));
		c.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0,0,0,0xff)));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,2f*AG.EM().FM().timeSpeed));
		addEffect(c);
	}
	public void applyContinuousRotateEffect(boolean clockWise)
	{
		AGActComposed c=new AGActComposed(true);
		// Here, clockWise gives a target of -360 and anticlockwise gives +360.
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,(clockWise? -1:1)*360.0f,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective),true,0,0));
		addEffect(c);
	}
	
	public void fixPositionByOrientationChange(float xScaleRatio, float yScaleRatio, float xScale, float yScale)
	{
		// Fixes position first, then size, then recomputes visibility against the current canvas
		// width and height.
		fixRelationPosition(xScaleRatio,yScaleRatio,xScale,yScale);
		fixRelationSize(xScaleRatio,yScaleRatio,xScale,yScale);
		checkVisiblity(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight());
	}
	public void fixRelationSize(float xScaleRatio, float yScaleRatio, float xScale, float yScale)
	{
		sizeRelation.fixRelationSize(xScaleRatio,yScaleRatio,xScale,yScale,this);
	}
	protected void fixRelationPosition(float xScaleRatio, float yScaleRatio, float xScale, float yScale)
	{
		positionRelation.fixRelationPosition(xScaleRatio,yScaleRatio,xScale,yScale,this);
	}
	
	//------- identification object methods
	public void setID(String text){ID.set(text);}
	public String getID(){return ID.get();}
	public boolean isTopFloating(){return topFloating;}
	
	//------- visible only horizontal or vertical artifacts
	public void setVisibleOnlyHorizontal(boolean b){ visibleOnlyHorizontal=b; checkVisiblity(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight());}
	public void setVisibleOnlyVertical(boolean b){ visibleOnlyVertical=b; checkVisiblity(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight());}
	public void checkVisiblity(float width, float height)
	{
		// isHidden changes only when a flag is set. If both flags are set, the second assignment
		// wins, so the element is hidden in a horizontal layout and shown otherwise.
		if(QuasaRix_2.isHorizontal(width,height))
		{
			if(visibleOnlyHorizontal) isHidden=false;
			if(visibleOnlyVertical) isHidden=true;
		}else
		{
			if(visibleOnlyHorizontal) isHidden=true;
			if(visibleOnlyVertical) isHidden=false;
		}
	}
	
	public void effectUnlimitedRotation(boolean clockWise)
	{
		AGActComposed c=new AGActComposed(true);
		// Here, clockWise gives a target of +360 and anticlockwise gives -360, followed by a
		// RotationAndObjective act with both values at 0.
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,(clockWise? 1:-1)*360.0f,0));
		c.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective),true,0,0));
			addEffect(c);
	}
	
}

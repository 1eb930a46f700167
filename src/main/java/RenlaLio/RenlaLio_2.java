/*
 * A touchable button element. While pressed it grows and changes colour, and it fires its activity
 * on release, or on press when activityOnTouchesBegan is set. With alternateActivity it switches
 * between a main and an inverse activity after each success. update advances both activities and
 * tracks how long the button is held. When canTouchByRewardedVideo is set, update also checks
 * about once a second whether a rewarded video is available, enabling the button when one is and
 * disabling it with a waiter overlay when none is. touchesElement lets child elements claim a
 * touch first and runs this button's own began, moved and ended logic only when none of them does.
 */
package RenlaLio;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;

import AGModifiers.AGActBasic;

import AGObject.AGObject_2;

import GameManager.GM;

public class RenlaLio_2 extends AGComposedElement{
	
	//VALOR ORIGINAL DEL TAMAÑO DEL BOTON
	public float sizeToReturn = 1.0f;
	/**
	 * The pressed size is sizeToReturn plus this value, for example 1.0 + 0.15 = 1.15.
	 */
	public float sizeToAdd = 0.15f;
	/**
	 * Colour values applied by touch() and unTouch() when touchEffect is on.
	 */
	public float colorUnpressed = 1.0f, colorPressed = 0.5f;
	public boolean isManagedButton = false;
	
	public AGActBasic activityID;
	protected AGActBasic activityInverse;
	public boolean alternateActivity, usingMainAct;
	public boolean syncSubButtonsActivities;
	public boolean activityOnTouchesBegan = false;
	public boolean touchEffect = true;
	
	public boolean canTouchByRewardedVideo = false;	//Video solo puede usarse cuando la pantalla lo pida
	/**
	 * Starts at 1.0, so the first update with canTouchByRewardedVideo set checks availability
	 * immediately.
	 */
	public float timerCheckVideoTouchByRewardedVideo = 1.0f;	//Solo chequeamos si se puede cada 1 seg
	
	public float timePressed = 0.0f;
	
	/**
	 * Waiter child shown while no video is available; it is null whenever no waiter is shown.
	 */
	AGComposedElement waiterRV;
	
	public RenlaLio_2(AG2DRectTexture _texCoords, AG2DPoint _position) 
	{
		super(_texCoords, _position, 1.0f);
		waiterRV = null;
		
		// Both activities start as Null-objective activities rather than null, so doActivity can
		// run before any activity is set.
		activityID = new AGActBasic(AGObjective.get(AGObjective.Constants.Null));
		activityInverse = new AGActBasic(AGObjective.get(AGObjective.Constants.Null));
		alternateActivity = false;
		usingMainAct = true;
		syncSubButtonsActivities = false;
	}
	
	@Override
	public void release()
	{
		if (activityID != null) AGTemplateFunctions.Delete(activityID);
		if (activityInverse != null) AGTemplateFunctions.Delete(activityInverse);
		waiterRV = null;
		
		super.release();
	}
	
	@Override
	public RenlaLio_2 copy()
	{
		RenlaLio_2 copy = new RenlaLio_2(texCoords, shape.center.copy());
		// The copy gets its own copies of both activities (see init), so the two buttons never
		// share activity objects.
		copy.init(this);
		return copy;
	}
	
	public void init(RenlaLio_2 copy)
	{
		super.init(copy);
		// The size is copied explicitly after super.init.
		this.shape.size.set(copy.shape.size);
		sizeToReturn = copy.sizeToReturn;
		sizeToAdd = copy.sizeToAdd;
		colorUnpressed = copy.colorUnpressed;
		colorPressed = copy.colorPressed;
		this.setActivity(copy.activityID != null ? copy.activityID.copy() : null);
		this.setActivityInverse(copy.activityInverse != null ? copy.activityInverse.copy() : null);
		touchEffect = copy.touchEffect;
		isManagedButton = copy.isManagedButton;
		
		alternateActivity = copy.alternateActivity;
		usingMainAct = copy.usingMainAct;
		syncSubButtonsActivities = copy.syncSubButtonsActivities;
	}

	@Override
	public void setActivity(AGObject_2 _activity)
	{
		if (activityID != null){
			activityID = null;
		}
		if (_activity != null) activityID = (AGActBasic) _activity;
		// A click sound is assigned to an activity that has none, which changes the object passed
		// in.
		if (activityID != null && activityID.soundID.value == AGSound.Constants.Null.value) activityID.soundID = AGSound.get(AGSound.Constants.PopupClick);
	}

	@Override
	public void setActivityInverse(AGObject_2 _activity)
	{
		if (activityInverse != null){
			activityInverse = null;
		}
		
		// Unlike setActivity, passing null here clears the inverse activity.
		activityInverse = (AGActBasic) _activity;
		if (activityInverse != null && activityInverse.soundID.value == AGSound.Constants.Null.value) activityInverse.soundID = AGSound.get(AGSound.Constants.PopupClick);
	}

	@Override
	public boolean doActivity()
	{
		boolean result = false;
		
		result = (activityID != null ? activityID.applyModifier(this) : false);
		
		// Children's activities also run, but only this button's own result is returned.
		if (syncSubButtonsActivities)
			for (int b=0; b<elements.size(); b++) elements.get(b).doActivity();
		
		return result;
	}
	
	@Override
	public boolean doActivityInverse()
	{
		boolean result = false;
		
		result = (activityInverse != null ? activityInverse.applyModifier(this) : false);
		
		AG.log("RenlaLio", "Apply inverse activity");
		
		return result;
	}
	@Override
	public AGObject_2 getActivity(){
		return activityID;
	}
	@Override
	public AGObject_2 getActivityInverse(){
		return activityInverse;
	}
	
	@Override
	public void update(double delta)
	{
		super.update(delta);
		
		if (activityID != null)activityID.update(delta);
		if (activityInverse != null)activityInverse.update(delta);
		
		// Any frame without a touch resets the held time to zero.
		if (isTouched()) timePressed += delta;
		else timePressed = 0.0f;
		
		timerCheckVideoTouchByRewardedVideo += delta;
		//Check si video puede ser presionado
		if (canTouchByRewardedVideo && !isTouched() && timerCheckVideoTouchByRewardedVideo >= 1.0f)
		{
			timerCheckVideoTouchByRewardedVideo = 0.0f;
			//Hay video?
			if ( QuavaNo_2.shared().rewardedVideoAdAvailable() || QuavaNo_2.haveFreeVideos() )
			{
				setCanTouch(true);
				
				applyColorAndObjectiveValue(1.0f);
				if (waiterRV != null)
				{
					// The waiter is removed by giving it a DeleteElement objective; dropping the
					// reference lets the next unavailable period create a new one.
					waiterRV.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
					waiterRV = null;
			}
			}
			else
			{
				setCanTouch(false);
				
				applyColorAndObjectiveValue(0.5f);
				if (waiterRV == null)
				{
					waiterRV = GarraRel_2.generateWaiter(shape.center.copy(), 1.0f, AGConstants.textureCircleWhite);
					waiterRV.fullArea = true;
					// Scales the waiter to 85% of the button height. For example, a button 100
					// high and a waiter 50 high give 100 * 0.85 / 50 = 1.7.
					waiterRV.setSizeAndObjective(shape.size.height * 0.85f / waiterRV.getArea().size.height);
					addElement(waiterRV);
				}
				
			}
			
		}
	}
	
	@Override
	public void setSizeAndObjective(float newSize)
	{
		// sizeToAdd is rescaled before the super call, so it uses the ratio from before the
		// resize. For example, 0.15 with ratio 1 and newSize 2 gives 0.3.
		sizeToAdd = (newSize / shape.size.ratio) * sizeToAdd;
		super.setSizeAndObjective(newSize);
		sizeToReturn = newSize;
	}
	
	@Override
	public void setSizeToAdd(float value)
	{
		sizeToAdd = value;
	}
	@Override
	public float getSizeToAdd(){
		return sizeToAdd;
	}

	@Override
	public AG2DRect getArea()
	{
		AG2DRect result;
		result = super.getArea();
		return result;
	}

	@Override
	public boolean touch()
	{
		super.touch();
		if (touchEffect){
			this.setObjectiveSize(sizeToReturn + sizeToAdd);
			applyColorAndObjectiveValue(colorPressed);
		}
		return true;
	}

	@Override
	public void unTouch()
	{
		super.unTouch();
		if (touchEffect){
			this.setObjectiveSize(sizeToReturn);
			applyColorAndObjectiveValue(colorUnpressed);
		}
	}

	@Override
	protected void touchBegan(AG2DPoint touch, AG2DPoint old)
	{
		// The hit rectangle is enlarged to at least 60 by 60, and the same rule is used for moved
		// and ended, so small buttons stay easy to hit.
		if (!touched && AG2DRect.isPointInRect(touch, this.getArea().applyMinSize(60, 60)))
		{
			touch();
			if (activityOnTouchesBegan) touchActivity();
		}
	}

	@Override
	protected void touchMoved(AG2DPoint touch, AG2DPoint old)
	{
		// Dragging outside cancels the press, so a later release triggers nothing because touched
		// is already false.
		if (touched && !AG2DRect.isPointInRect(touch, this.getArea().applyMinSize(60, 60))) this.unTouch();
	}

	@Override
	protected boolean touchEnded(AG2DPoint touch, AG2DPoint old)
	{
		if (touched)
		{
			this.unTouch();

			if (AG2DRect.isPointInRect(touch, this.getArea().applyMinSize(60, 60)))
			{
				// When the activity already ran on press, the release does not run it a second
				// time.
				if (!activityOnTouchesBegan) touchActivity();
				return true;
			}
		}
		return false;
	}

	protected void touchActivity()
	{
		if (!alternateActivity)
		{
			this.doActivity();
		}
		else
		{
			boolean success = false;

			if (usingMainAct) success = this.doActivity();
			else
			{
				success = this.doActivityInverse();
			}

			// The side flips only on success, so a failed activity is tried again on the same side
			// at the next tap.
			if (success) usingMainAct = !usingMainAct;
		}
	}
	
	@Override
	public boolean touchesElement(AG2DPoint touch, AG2DPoint old, boolean began, boolean moved, boolean ended)
	{
		boolean result = false;
		// Hidden or disabled buttons ignore all touch phases.
		if (!isHidden && canTouch)
		{
			result = super.touchesElement(touch, old, began, moved, ended);
			if (!result)
			{
				if (began)
				{
					touchBegan(touch, old);
				}
				else if (moved)
				{
					touchMoved(touch, old);
				}
				else if (ended)
				{
					result = touchEnded(touch, old);
				}
			}
		}
		// Returns true for as long as the button is held, even when this event was not consumed.
		return (touched || result);
	}
	@Override
	public boolean getTouchEffect()
	{
		return touchEffect;
	}
	
	public void applyBright()
	{
		GM.G().applyBrightButton(this);
	}
	
	@Override
	public void enmarca()
	{
		AG.EM().AM().enmarcaElemento(this, true);
	}
}

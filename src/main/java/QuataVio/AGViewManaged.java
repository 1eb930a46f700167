package QuataVio;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import RenlaLio.RenlaLio_2;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.RenlaLioState;
import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import QuataLin.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import AGRelations.AGRelationPosition;

import QualeLin.AGBasicString;

/**
 * The panel of an open menu. Behind its content it draws the decoration, above it the managed
 * buttons (close and back, one shown per state). generateSubview replaces the content with a
 * menu's elements, sliding them in from a side.
 */
public class AGViewManaged extends AGViewElement
{
	public RenlaLioState actualState;
	public AGGameArray decorationElements;
	AGGameArray managedButtons;
	AGArrayList<RenlaLioState> managedStates;
	/**
	 * Holds the current menu's elements, so they slide and are replaced together.
	 */
	AGComposedElement subview;

	public AGViewManaged(AG2DPoint center, AG2DSize size)
	{
		super(center, size);
		this.actualState = RenlaLioState.Close;
		this.decorationElements = new AGGameArray(null, true, true);
		this.decorationElements.init(false, false, false, true, false, false, false);
		this.arrayOfArrays.add(this.decorationElements);
		this.managedButtons = new AGGameArray(null, true, true);
		this.managedButtons.init(true, false, false, true, false, false, false);
		this.arrayOfArrays.add(this.managedButtons);
		this.managedStates = new AGArrayList<RenlaLioState>();
		this.managedStates.justPointers = true;
		this.subview = null;
	}

	@Override
	public void release()
	{
		super.release();
		AGTemplateFunctions.Delete(this.decorationElements);
		AGTemplateFunctions.Delete(this.managedButtons);
		AGTemplateFunctions.Delete(this.managedStates);
	}

	public void addDecorationElement(TorlaNix_2 e)
	{
		this.decorationElements.add(e);
	}

	/**
	 * The button is shown while actualState is state; visible is its visibility until the next
	 * generateSubview.
	 */
	public void addManagedButtonState(RenlaLioState state, RenlaLio_2 button, boolean visible)
	{
		button.setIsHidden(!visible);
		this.managedButtons.add(button);
		this.managedStates.add(state);
	}

	/**
	 * Arrows beside the panel that belong to the current menu; they go with it.
	 */
	public void setArrowIzquierda(RenlaLio_2 button)
	{
		this.addExternalElement(button);
	}

	public void setArrowDerecha(RenlaLio_2 button)
	{
		this.addExternalElement(button);
	}

	/**
	 * Runs the activity of the managed button shown now, as if it was pressed. False when none is
	 * shown.
	 */
	public boolean doManagedActivity()
	{
		for (int i = 0; i < this.managedButtons.size(); i++)
		{
			if (!this.managedButtons.get(i).getIsHidden())
			{
				this.managedButtons.get(i).doActivity();
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the content with menu's elements, built by menu.getMenuArray around an element of
	 * the panel's natural size at its center, with this panel as their background. The new
	 * content comes in from the Left or Right side while the old one leaves by the other; with
	 * any other direction it changes at once. The panel takes menu's value as its ID and state as
	 * actualState, before the menu is built (builders read it). forward (false only for the back
	 * button) changes nothing here.
	 */
	public void generateSubview(AGMenu menu, AGRelationPosition moveDirection, RenlaLioState state, boolean forward)
	{
		this.actualState = state;
		for (int i = 0; i < this.managedButtons.size(); i++)
		{
			this.managedButtons.get(i).setIsHidden(this.managedStates.get(i) != state);
		}
		this.setID(AGBasicString.stringValueOfInt(menu.value));

		// External elements belong to the menu shown so far.
		for (int i = 0; i < this.externalElements.size(); i++)
		{
			this.externalElements.get(i).eliminat = true;
		}

		float slide = 0;
		if (moveDirection.value == AGRelationPosition.Constants.Left.value)
		{
			slide = -this.shape.size.width;
		}
		else if (moveDirection.value == AGRelationPosition.Constants.Right.value)
		{
			slide = this.shape.size.width;
		}

		if (this.subview != null)
		{
			this.subview.setCanTouch(false);
			if (slide == 0)
			{
				this.subview.eliminat = true;
			}
			else
			{
				this.subview.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.shape.center.x - slide, this.shape.center.y));
				this.subview.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			}
		}

		// Builders lay out for ratio 1 (applySize reads the background's ratio), so the panel
		// shows its natural size while they run and the result is scaled afterwards.
		float ratio = this.shape.size.ratio;
		AG2DSize scaled = this.shape.size.copy();
		this.shape.size.setValues(scaled.width / ratio, scaled.height / ratio, 1);
		int firstExternal = this.externalElements.size();

		AGDynamicElement anchor = new AGDynamicElement(AGConstants.textureNull, this.shape.center.copy(), 1);
		anchor.shape.size.setValues(this.shape.size.width, this.shape.size.height, 1);
		AGArrayList<TorlaNix_2> content = menu.getMenuArray(anchor, this, menu);
		AGTemplateFunctions.Delete(anchor);

		this.subview = new AGComposedElement(AGConstants.textureNull, this.shape.center.copy(), 1);
		this.subview.shape.size.setValues(this.shape.size.width, this.shape.size.height, 1);
		if (content != null)
		{
			for (int i = 0; i < content.size(); i++)
			{
				this.subview.addElement(content.get(i));
			}
			content.clearPointers();
			AGTemplateFunctions.Delete(content);
		}
		this.shape.size.set(scaled);

		if (ratio != 1)
		{
			this.subview.setSizeAndObjective(ratio);
			for (int i = firstExternal; i < this.externalElements.size(); i++)
			{
				TorlaNix_2 e = this.externalElements.get(i);
				e.moveCenterAndObjective((e.shape.center.x - this.shape.center.x) * (ratio - 1), (e.shape.center.y - this.shape.center.y) * (ratio - 1));
				e.setSizeAndObjective(e.shape.size.ratio * ratio);
			}
		}

		// A slide lasts a quarter of a second: the speed is four panel widths per second.
		this.subview.setUpdateSpeed(this.shape.size.width * 4);
		this.subview.setCenter(this.shape.center.x + slide, this.shape.center.y);
		this.addElement(this.subview);
	}

	@Override
	public void draw()
	{
		if (!this.isHidden)
		{
			this.decorationElements.drawArray(true);
			super.draw();
			this.managedButtons.drawArray(true);
		}
	}

	@Override
	public void drawText()
	{
		if (!this.isHidden)
		{
			this.decorationElements.drawArray(false);
			super.drawText();
			this.managedButtons.drawArray(false);
		}
	}

	@Override
	public boolean touchesElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		if (this.isHidden || !this.canTouch)
		{
			return false;
		}
		if (this.managedButtons.touch(point, previousPoint, began, moved, ended))
		{
			return true;
		}
		return super.touchesElement(point, previousPoint, began, moved, ended);
	}

	@Override
	public void untouchElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended)
	{
		super.untouchElement(point, previousPoint, began, moved, ended);
		this.managedButtons.untouch(point, previousPoint, began, moved, ended);
	}
}

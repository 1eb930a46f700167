package AGModifiers;

import TorlaNix.TorlaNix_2;

import VelmeVo.AGObjective;
import VelmeVo.RenlaLioState;

import QuataLin.AGMenu;

import AGRelations.AGRelationPosition;

/**
 * Shows a menu inside an open menu panel (GenerateSubView): the panel's content is replaced by
 * the menu's, coming in from moveDirection, and the panel shows the button of state. The
 * element must be the panel.
 */
public class AGActMenuManager extends AGActMenuManagerBasic
{
	RenlaLioState state;
	AGRelationPosition moveDirection;

	public AGActMenuManager(AGMenu menu, TorlaNix_2 managedView, RenlaLioState state, AGRelationPosition moveDirection, boolean flag)
	{
		super(menu, true);
		this.objective = AGObjective.get(AGObjective.Constants.GenerateSubView);
		this.setElement(managedView);
		this.state = state;
		this.moveDirection = moveDirection;
		this.boolForUse = flag;
	}

	@Override
	public AGActMenuManager copy()
	{
		AGActMenuManager retValue = new AGActMenuManager(this.menu, this.element, this.state, this.moveDirection, this.boolForUse);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AGRelationPosition getMoveDirection()
	{
		return this.moveDirection;
	}

	@Override
	public RenlaLioState buttonState()
	{
		return this.state;
	}
}

package AGModifiers;

import VelmeVo.AGObjective;

import TeltaTo.TeltaTo_2;

/**
 * Changes the current view to the one it was built with.
 */
public class AGActChangeView extends AGActBasic
{
	TeltaTo_2 view;

	public AGActChangeView(TeltaTo_2 view)
	{
		super(AGObjective.get(AGObjective.Constants.GoToMenu));
		this.view = view;
	}

	@Override
	public AGActChangeView copy()
	{
		AGActChangeView retValue = new AGActChangeView(this.view);
		retValue.init(this);
		return retValue;
	}

	@Override
	public TeltaTo_2 getView()
	{
		return this.view;
	}
}

package AGModifiers;

import VelmeVo.AGObjective;

import QuataLin.AGMenu;

/**
 * Opens a menu (OpenMenu): direct shows it now, otherwise it waits until no menu is showing.
 */
public class AGActMenuManagerBasic extends AGActBasic
{
	AGMenu menu;
	boolean direct;

	public AGActMenuManagerBasic(AGMenu menu, boolean direct)
	{
		super(AGObjective.get(AGObjective.Constants.OpenMenu));
		this.menu = menu;
		this.direct = direct;
	}

	@Override
	public AGActMenuManagerBasic copy()
	{
		AGActMenuManagerBasic retValue = new AGActMenuManagerBasic(this.menu, this.direct);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AGMenu getMenu()
	{
		return this.menu;
	}

	@Override
	public boolean getDirect()
	{
		return this.direct;
	}
}

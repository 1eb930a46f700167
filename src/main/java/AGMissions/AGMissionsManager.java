package AGMissions;

import BrabeRix.AG2DPoint;

import TorlaNix.TorlaNix_2;

import RenlaLio.AGIcon;
import RenlaLio.RenlaLio_2;

import AGModifiers.AGActMenuManagerBasic;

import AGConstants.AGConstants;

import QuataLin.AGMenus;

import ElveVik.Tx;

/**
 * Owns the engine missions: the menu button that opens their list.
 */
public class AGMissionsManager
{
	public AGMissionsManager()
	{

	}

	public void release()
	{

	}

	/**
	 * A round menu button with the missions book that opens the Missions menu.
	 */
	public TorlaNix_2 initMenuButton()
	{
		RenlaLio_2 button = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
		button.addElement(new AGIcon(Tx.missionsBook, button.shape.center.copy(), 1.0f));
		button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Missions), true));
		return button;
	}
}

/*
 * Builds a mission row once, at construction: every piece sits at a fixed offset from center, and
 * the mission's key, progress and completion are read only then, so a row made before its mission
 * completes shows no collect button.
 */
package AGMissions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import TorlaNix.AGComposedElement;

import RenlaLio.AGIcon;
import RenlaLio.RenlaLioComposed;

import AGModifiers.AGAct;

import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import NorleTix.GMMenu;

import ElveVik.Tx;

/**
 * One row of the missions list: the book icon, the mission's description and progress, and, once
 * it is completed, a button that collects the reward.
 */
public class AGMissionBase extends AGComposedElement
{
	public AGMission mission;

	public AGMissionBase(AG2DRectTexture texture, AG2DPoint center, float ratio, AGMission _mission)
	{
		super(texture, center, ratio);
		mission = _mission;
		float x = center.x;
		float y = center.y;

		// The background spans 560 by 110 around center, so the icon at x-225 and the 130-wide
		// button at x+200 stay inside its 280 half width.
		initWithComposedTexture(Tx.textureMenuCyanDark, elements, 560, 110, AGColor.AGColorWhite, 0.9f);

		addElement(new AGIcon(Tx.missionsBook, AG2DPoint.AG2DPointMake(x - 225, y), 1.0f));

		// The mission key is also its language key; a key with no translation shows as the raw
		// key.
		QualeLin description = new QualeLin(AG2DPoint.AG2DPointMake(x - 20, y + 18), AG2DSize.AG2DSizeMake(320, 50), AGLanguage.shared().get(mission.key.get()));
		description.alignment = QualeLinAlign.IzquierdaCentrado;
		GMMenu.configureTextForMenu(description);
		addElement(description);

		// Progress never shows above the objective, e.g. 12 of 10 shows "10/10".
		QualeLin progress = new QualeLin(AG2DPoint.AG2DPointMake(x - 20, y - 22), AG2DSize.AG2DSizeMake(320, 40),
				AGBasicString.format("%ld/%ld", Math.min(mission.progress(), mission.objective), mission.objective));
		progress.alignment = QualeLinAlign.IzquierdaCentrado;
		GMMenu.configureTextForMenu(progress);
		addElement(progress);

		// Checking completion here can also store the mission as completed.
		if (mission.isCompleted())
		{
			RenlaLioComposed collect = new RenlaLioComposed(AG2DPoint.AG2DPointMake(x + 200, y), AG2DSize.AG2DSizeMake(130, 80), Tx.textureMenuGreenButtonGradient,
					AGColor.AGColorWhite, 0.8f);
			// The mission's value travels as the act's first value so the reward handler knows
			// which mission to pay; with waitToFinish false the act counts as finished once
			// applied.
			collect.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.MissionTakeReward), false, mission.value, 0));
			QualeLin label = new QualeLin(collect.shape.center.copy(), AG2DSize.AG2DSizeMake(110, 60), AGBasicString.capitalize(AGLanguage.shared().get("collect")));
			GMMenu.configureTextForMenu2(label);
			collect.addElement(label);
			addElement(collect);
		}
	}
}

package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.ElveVik;
import ElveVik.Tx;

/**
 * Builds the element lists for the music promo, music style and difficulty menus. Every position
 * is an offset from centeredElement's center, so the menus move as one when that element moves.
 */
public class GMMenu extends AGMenu
{
	/**
	 * Returns a new list on each call. The follow label goes inside the button, not into the list,
	 * so only the button carries it.
	 */
	AGArrayList<TorlaNix_2> menuPromoMiguelBastidaMusicStyle(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();

		{
			array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("music"))));
		}
		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 188), AG2DSize.AG2DSizeMake(440, 120), AGLanguage.shared().get("unlock_music_promo"));
			str.haveShadow = false;
			str.setTextSizeAndObjective(.8f);
			array.add(str);

		}

		QualeLin rewardsStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 50), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsStr.colorize(ElveVik.titleColor);
		rewardsStr.setTextSizeAndObjective(1);
		array.add(rewardsStr);

		AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
		array.add(rect);

		{
			// The reward amount is fixed text, not read from any counter.
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 105), AG2DSize.AG2DSizeMake(200, 80), AGBasicString.stringValueOfInt(250));

			str.colorize(ElveVik.titleColor);
			str.setTextSizeAndObjective(1.4849999f);
			array.add(str);

			AGIcon candy = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, rewardsStr.shape.center.y - 102), 0.80999994f);
			array.add(candy);

			// The amount and the icon are pushed apart by each other's width around a point 99
			// left of center (-134 + 35). For example, a 100-wide amount moves the icon by 50 + 9
			// - 134 - 3 + 35 = -43. Each shift reads only the other's size, never its position, so
			// these two moves can run in either order.
			candy.moveCenterAndObjective(str.getWidth() * .5f + 9 - 134 - 3 + 35, 0);
			str.moveCenterAndObjective(-candy.shape.size.width * .5f - 9 - 134 + 35, 0);

			// The +35 used here and in the next items keeps the plus sign, the count and the music
			// icon lined up with the shifted amount.
			AGIcon simbol = new AGIcon(AGConstants.textureIconPlus, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 35, candy.shape.center.y), 1);
			array.add(simbol);

			QualeLin candyNumber = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 60 + 35, candy.shape.center.y), AG2DSize.AG2DSizeMake(200, 80), "1");

			candyNumber.colorize(ElveVik.titleColor);
			candyNumber.setTextSizeAndObjective(1.4849999f);
			array.add(candyNumber);

			AGIcon stars = new AGIcon(AGConstants.textureIconMusic, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 106 + 35, candy.shape.center.y), 1);
			array.add(stars);

		}
		{
			RenlaLioComposed favorite = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y - 276), AG2DSize.AG2DSizeMake(440, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
			array.add(favorite);
			{
				favorite.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.OpenPromoMiguel)));

			}

			// Added to the button rather than the list, so the label belongs to the button and
			// moves with it.
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(favorite.shape.center.x, favorite.shape.center.y + 1), AG2DSize.AG2DSizeMake(favorite.shape.size.width * .9f, favorite.shape.size.height * .9f), AGBasicString.capitalize(AGLanguage.shared().get("follow")));
			configureTextForMenu2(str);
			str.setTextSizeAndObjective(1);
			favorite.addElement(str);

			QualeLin followStr = new QualeLin(AG2DPoint.AG2DPointMake(favorite.shape.center.x, favorite.shape.center.y + 82), AG2DSize.AG2DSizeMake(460, 50), AGLanguage.shared().get("follow_mb_spotify"));
			followStr.haveShadow = false;
			followStr.setTextSizeAndObjective(.7f);
			array.add(followStr);
		}

		return array;
	}

	/**
	 * Two style rows, each with a play button, plus a row of four link buttons. The white arrow
	 * marks the chosen style and slides when a row is picked.
	 */
	AGArrayList<TorlaNix_2> menuMusicStyleSelect(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();

		array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("music"))));

		////CLASSIC

		QualeLin classicStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 214), AG2DSize.AG2DSizeMake(340, 60), "CLASSIC");
		classicStr.colorize(AGColor.Constants.Yellow_Brown);
		classicStr.alignment = QualeLinAlign.IzquierdaCentrado;
		classicStr.setTextSizeAndObjective(1);
		array.add(classicStr);

		RenlaLioComposed classicButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 190, centeredElement.shape.center.y + 182), AG2DSize.AG2DSizeMake(102, 102), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		array.add(classicButton);

		// The icon gets a copy of the button's center, so it does not share the button's point
		// object.
		AGIcon classicIcon = new AGIcon(Tx.playIcon, classicButton.shape.center.copy(), .90f);
		classicButton.addElement(classicIcon);

		{
			// Sits 60 below the style label, one label height, so the note reads as that label's
			// second line.
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 214 - 60), AG2DSize.AG2DSizeMake(310, 60), AGBasicString.concatenate("· ", AGBasicString.capitalize(AGLanguage.shared().get("no_music"))));

			str.alignment = QualeLinAlign.IzquierdaCentrado;
			str.setTextSizeAndObjective(.7f);
			array.add(str);
		}

		array.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 82), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent25));

		////MIGUEL BASTIDA

		QualeLin miguelStr = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y + 15), AG2DSize.AG2DSizeMake(340, 60), "MIGUEL BASTIDA");
		miguelStr.colorize(AGColor.Constants.Yellow_Brown);
		miguelStr.alignment = QualeLinAlign.IzquierdaCentrado;
		miguelStr.setTextSizeAndObjective(1);
		array.add(miguelStr);

		RenlaLioComposed miguelButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 190, centeredElement.shape.center.y - 23), AG2DSize.AG2DSizeMake(102, 102), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		array.add(miguelButton);

		AGIcon miguelIcon = new AGIcon(Tx.playIcon, miguelButton.shape.center.copy(), .90f);
		miguelButton.addElement(miguelIcon);

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 32, centeredElement.shape.center.y - 23 - 36), AG2DSize.AG2DSizeMake(310, 120), AGBasicString.concatenate("· ", AGBasicString.capitalize(AGLanguage.shared().get("compose_music"))));

			str.alignment = QualeLinAlign.IzquierdaCentrado;
			str.setTextSizeAndObjective(.7f);
			array.add(str);
		}

		// The arrow starts next to the currently selected music style
		AGComposedElement arrow = new AGComposedElement(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 240, MusicStyle.selected.value == MusicStyle.Constants.MiguelBastida1.value?miguelStr.shape.center.y:classicStr.shape.center.y), .9f);
		arrow.setUpdateSpeed(650);
		array.add(arrow);

		{
			AGActComposed classicActivity = new AGActComposed(false);
			{
				// The move comes before the selection, so the arrow slides even though the
				// selection is also applied. The references point at the live center objects, not
				// at copies, so the target stays on this row's label.
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, classicStr.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = classicStr.shape.center;
				cAc.setElement(arrow);

				classicActivity.addObjective(cAc);
			}
			// The style value goes in the first number; the second is 0.
			classicActivity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectMusicStyle), false, MusicStyle.Constants.Classic.value, 0));
			classicButton.setActivity(classicActivity);

			AGActComposed miguelActivity = new AGActComposed(false);
			{
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, miguelStr.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = miguelStr.shape.center;
				cAc.setElement(arrow);

				miguelActivity.addObjective(cAc);
			}
			miguelActivity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectMusicStyle), false, MusicStyle.Constants.MiguelBastida1.value, 0));

			miguelButton.setActivity(miguelActivity);
		}

		////SOCIAL NETWORKS

		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y - 198), AG2DSize.AG2DSizeMake(420, 120), AGLanguage.shared().get("follow_mb"));
			str.setTextSizeAndObjective(.8f);
			array.add(str);
		}

		{
			// The four link buttons sit at -184, -62, 62 and 184, evenly spaced about the center.
			// Each opens a fixed address through OpenURL, which reads it from stringForUse.
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 184, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);

			AGIcon icon = new AGIcon(Tx.mb_spotify, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1.1f);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://open.spotify.com/artist/5wHxSZdr7rIyqlFJxH1gCM");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 62, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuRed, AGColor.AGColorWhite, 1);

			AGIcon icon = new AGIcon(Tx.mb_instagram, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1.1f);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.instagram.com/miguel_bastida");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 62, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, .9f);

			AGIcon icon = new AGIcon(Tx.mb_beatport, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.beatport.com/artist/miguel-bastida/82999");
			button.setActivity(activity);

			array.add(button);
		}

		{
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 184, centeredElement.shape.center.y - 294), AG2DSize.AG2DSizeMake(94, 94), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, .9f);

			AGIcon icon = new AGIcon(Tx.mb_facebook, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 2), 1);
			button.addElement(icon);

			AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			activity.stringForUse.set("https://www.facebook.com/MiguelBastidafanpage");
			button.setActivity(activity);

			array.add(button);
		}


		return array;
	}


	/**
	 * Lists one button per difficulty. Picking a button slides the arrow to that row and selects
	 * the difficulty.
	 */
	public AGArrayList<TorlaNix_2> menuOptionsGameMenu(TorlaNix_2 centeredElement, TorlaNix_2 tag, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();
		array.add(createTitle(centeredElement, tag, AGBasicString.capitalize(AGLanguage.shared().get("options"))));


		{
			QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 164), AG2DSize.AG2DSizeMake(460, 80), AGLanguage.shared().get("select_game_difficulty"));
			str.haveShadow = false;
			str.setTextSizeAndObjective(.8f);
			array.add(str);
		}

		{

			AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x, centeredElement.shape.center.y + 84), AG2DSize.AG2DSizeMake(420, 2), AGColor.AGColorBlackTransparent25);
			array.add(rect);
		}

		// The arrow is created on the first row's y. If no difficulty matches the selected one, it
		// stays there.
		AGComposedElement arrow = new AGComposedElement(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(centeredElement.shape.center.x - 228, centeredElement.shape.center.y - 8), 1.1f);
		arrow.setUpdateSpeed(650);
		array.add(arrow);

		// Rows are 114 apart: row 0 at y-8, row 1 at y-122, row 2 at y-236. If limit is 0 there
		// are no buttons, but the arrow is still added.
		for (int i = 0; i<GameDifficulty.limit; i++)
		{
			GameDifficulty dif = GameDifficulty.getByNum(i);

			// The button is shifted right by 12, which leaves room for the arrow at x-228.
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeredElement.shape.center.x + 12, centeredElement.shape.center.y - 8 - i * 114), AG2DSize.AG2DSizeMake(388.49997f, 101.2f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, .85f);
			array.add(button);


			AGIcon icon = new AGIcon(dif.iconTexture, AG2DPoint.AG2DPointMake(button.shape.center.x - 142, button.shape.center.y), .650f);
			// Tints the icon with the difficulty's own color.
			icon.setColorAndObjective(dif.colorDificultad);
			button.addElement(icon);


			{
				QualeLin str2 = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x + 30, button.shape.center.y), AG2DSize.AG2DSizeMake(260, 72), AGBasicString.capitalize(AGLanguage.shared().get(dif.key_difficulty_name)));
				button.addElement(str2);
			}


			AGActComposed activity = new AGActComposed(false);
			{
				// This pairs the arrow's current x with the button's y, so the arrow only moves
				// vertically.
				AGAct cAc = new AGAct(AGObjective.get(AGObjective.Constants.Center), false, arrow.shape.center.x, button.shape.center.y);
				cAc.pointRef_X = arrow.shape.center;
				cAc.pointRef_Y = button.shape.center;
				cAc.setElement(arrow);

				activity.addObjective(cAc);
			}
			activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectGameDifficulty), false, dif.value, 0));
			button.setActivity(activity);

			// Place the arrow next to the currently selected difficulty
			if (dif.value == GameDifficulty.selected.value)
			{
				// Runs before the menu is shown, so the arrow appears on the selected row without
				// sliding there.
				arrow.setCenterAndObjective(arrow.shape.center.x, button.shape.center.y);
			}
		}

		return array;
	}


}

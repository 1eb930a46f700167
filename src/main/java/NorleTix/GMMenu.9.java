package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstantMenus;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{
	/**
	 * Builds the elements of the bomb purchase popup: title, glow, bomb icon with owned count, a
	 * paid button and a rewarded-video button. Every position is an offset from square's centre,
	 * so the layout follows wherever square is placed. The caller adds the returned list. mask and
	 * backMenu are only used to close the popup after a video reward.
	 */
	public AGArrayList<TorlaNix_2> menuBuyBombs(final TorlaNix_2 square, final TorlaNix_2 mask, final AGMenu backMenu)
	{
		final AGArrayList<TorlaNix_2> elementsMenu = new AGArrayList<TorlaNix_2>();

		/**************************
		 * title background
		 **************************/
		elementsMenu.add(this.createTitle(square, mask, AGBasicString.capitalize(AGLanguage.shared().get("bomb"))));

		//*************************************************
		//item icon
		//*************************************************
		//light
		elementsMenu.add(AGMenus.createBrillo(square.shape.center.x, square.shape.center.y + 14));

		AGIcon icon = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(square.shape.center.x, square.shape.center.y + 14), 3);
		elementsMenu.add(icon);

		//text icon
		AG2DPoint pointNum = AG2DPoint.AG2DPointMake(square.shape.center.x + 50, square.shape.center.y - 16);
		AG2DSize sizeNum = AG2DSize.AG2DSizeMake(180, 90);
		QualeLin text = new QualeLin(pointNum, sizeNum, null);
		text.colorize(AGColor.Constants.White_DarkBlue);
		text.setTextSizeAndObjective(1.4f);
		elementsMenu.add(text);
		// The count shown comes from MainMenu.ref.availableBombs with an "x" prefix, for example
		// "x3". The string is created with null text so that this number string supplies the
		// content.
		AGBasicStringNumber strIcon = new AGBasicStringNumber<>(MainMenu.ref.availableBombs);
		strIcon.preText.set("x");
		text.setBasicString(strIcon);

		/**************************
		 * buy button
		 **************************/
		AG2DPoint point = AG2DPoint.AG2DPointMake(square.shape.center.x + 127, square.shape.center.y - 222);
		AG2DSize size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		AGColor color = AGColor.AGColorWhite;
		RenlaLioComposed button = new RenlaLioComposed(point, size, Tx.textureMenuBlueButtonGradient, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activity = new AGActBasic(GMObjective.get(GMObjective.Constants.AddBomb));
		// The price of 15 in secondary currency is charged here. The label at the cost line shows
		// its own literal 15, so change both together.
		AGActBasic canPurchaseAct = AGActBasic.canPurchase(15, AG.EM().MMC().secondary, true, "Buy Bomb Menu", "Buy Bomb", activity);
		button.setActivity(canPurchaseAct);

		//text
		AG2DPoint pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		// The label area scales with the button: 236.9 * 0.75 ≈ 177.7 wide and 89.7 * 0.65 ≈ 58.3
		// high.
		AG2DSize sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		QualeLin textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		AGIcon iconT = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final int bottonIconWidth = 83;

		// bottonIconWidth is the horizontal offset of each end cap from the button centre. The
		// centre strip's width below depends on it.
		final AGIcon iconRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconRight);

		final AGIcon iconLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconLeft);

		final AGIcon iconBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconBackCenterButtom.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		// The centre strip fills the gap between the inner edges of the two end caps. The caps sit
		// 83 to each side of the button centre, so their centres are 166 apart, and half of each
		// cap's width is taken off. For example, caps 20 wide give 166 - 10 - 10 = 146.
		iconBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconLeft.shape.size.width * 0.5f) - (iconRight.shape.size.width * 0.5f);
		button.addElement(iconBackCenterButtom);

		//cost
		final AG2DPoint pointCost = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		// The cost area is 236.9 * 0.7 ≈ 165.8 by 89.7 * 0.35 ≈ 31.4. It sits 27 below the button
		// centre, over the bottom strip at -26.
		final AG2DSize sizeCost = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		// This displayed price must match the amount passed to canPurchase above.
		final QualeLin textCost = new QualeLin(pointCost, sizeCost, AGBasicString.stringValueOfInt(15));
		textCost.haveShadow = false;
		textCost.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
		textCost.setTextSizeAndObjective(0.725f);
		button.addElement(textCost);

		// The coin uses the secondary currency's texture, which is the same currency canPurchase
		// charges. It starts at the cost text's centre and is shifted below.
		final AGIcon iconCost = new AGIcon(AG.EM().MMC().secondary.texture, textCost.shape.center.copy(), 0.4f);
		button.addElement(iconCost);
		// The coin moves left by half the text width plus a 3-unit gap. This uses the text width
		// before the text itself moves, so these two moves must stay in this order.
		iconCost.moveCenterAndObjective(-(textCost.getWidth() * 0.5f + 3), 1);

		// The text moves right by half the coin width plus 3, so the coin and the number sit side
		// by side around the old centre.
		textCost.moveCenterAndObjective((iconCost.shape.size.width * 0.5f + 3), 0);

		/**************************
		 * video button
		 **************************/
		point = AG2DPoint.AG2DPointMake(square.shape.center.x - 126, square.shape.center.y - 222);
		size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		color = AGColor.AGColorWhite;
		button = new RenlaLioComposed(point, size, Tx.textureMenuRed, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		// The two strings label this purchase source for the ad call. The video button itself
		// takes no currency.
		AGActBasic activityVideo = AGActBasic.showRewardedVideo("Buy Bomb Menu", "Buy Bomb");
		AGActComposed rewardAct = new AGActComposed(false);
		GMObjective objective = GMObjective.get(GMObjective.Constants.AddBomb);
		rewardAct.addObjective(new AGActBasic(objective));
		// After a watched video, the bomb is granted and then the popup is closed through backMenu
		// and mask. The paid button only runs the objective and leaves the popup open.
		rewardAct.addObjective(AGMenus.closeMenuFunction(backMenu, mask));
		activityVideo.setVideoRewardActivity(rewardAct);
		button.setActivity(activityVideo);

		//text
		pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		iconT = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final AGIcon iconRedRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedRight);

		final AGIcon iconRedLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedLeft);

		final AGIcon iconRedBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconRedBackCenterButtom.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		iconRedBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconRedLeft.shape.size.width * 0.5f) - (iconRedRight.shape.size.width * 0.5f);
		button.addElement(iconRedBackCenterButtom);

		//video label
		AG2DPoint pointVideoName = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		AG2DSize sizeVideoName = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		// Shows "Free" while free videos are available, otherwise a capitalised "Watch video"
		// built from the two translated words.
		final String strVideoName = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video"));
		final QualeLin textVideoName = new QualeLin(pointVideoName, sizeVideoName, strVideoName);
		textVideoName.haveShadow = false;
		textVideoName.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
		textVideoName.setTextSizeAndObjective(0.625f);
		button.addElement(textVideoName);

		return elementsMenu;
	}

	/**
	 * Same layout as menuBuyBombs, with the storm icon, the "storm" title and the
	 * AddStormForButton objective. Keep the two methods in step when changing offsets or prices.
	 */
	public AGArrayList<TorlaNix_2> menuBuyStorms(final TorlaNix_2 square, final TorlaNix_2 mask, final AGMenu backMenu)
	{
		final AGArrayList<TorlaNix_2> elementsMenu = new AGArrayList<TorlaNix_2>();

		/**************************
		 * title background
		 **************************/
		elementsMenu.add(this.createTitle(square, mask, AGBasicString.capitalize(AGLanguage.shared().get("storm"))));

		//*************************************************
		//item icon
		//*************************************************
		//light
		elementsMenu.add(AGMenus.createBrillo(square.shape.center.x, square.shape.center.y + 14));

		AGIcon icon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(square.shape.center.x, square.shape.center.y + 14), 3);
		elementsMenu.add(icon);

		//text icon
		AG2DPoint pointNum = AG2DPoint.AG2DPointMake(square.shape.center.x + 50, square.shape.center.y - 16);
		AG2DSize sizeNum = AG2DSize.AG2DSizeMake(180, 90);
		QualeLin text = new QualeLin(pointNum, sizeNum, null);
		text.colorize(AGColor.Constants.White_DarkBlue);
		text.setTextSizeAndObjective(1.4f);
		elementsMenu.add(text);
		AGBasicStringNumber strIcon = new AGBasicStringNumber<>(MainMenu.ref.availableStorms);
		strIcon.preText.set("x");
		text.setBasicString(strIcon);

		/**************************
		 * buy button
		 **************************/
		AG2DPoint point = AG2DPoint.AG2DPointMake(square.shape.center.x + 127, square.shape.center.y - 222);
		AG2DSize size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		AGColor color = AGColor.AGColorWhite;
		RenlaLioComposed button = new RenlaLioComposed(point, size, Tx.textureMenuBlueButtonGradient, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activity = new AGActBasic(GMObjective.get(GMObjective.Constants.AddStormForButton));
		AGActBasic canPurchaseAct = AGActBasic.canPurchase(15, AG.EM().MMC().secondary, true, "Buy Storm Menu", "Buy Storm", activity);
		button.setActivity(canPurchaseAct);

		//text
		AG2DPoint pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		AG2DSize sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		QualeLin textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		AGIcon iconT = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final int bottonIconWidth = 83;

		final AGIcon iconRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconRight);

		final AGIcon iconLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		button.addElement(iconLeft);

		final AGIcon iconBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconBackCenterButtom.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		iconBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconLeft.shape.size.width * 0.5f) - (iconRight.shape.size.width * 0.5f);
		button.addElement(iconBackCenterButtom);

		//cost
		final AG2DPoint pointCost = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		final AG2DSize sizeCost = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final QualeLin textCost = new QualeLin(pointCost, sizeCost, AGBasicString.stringValueOfInt(15));
		textCost.haveShadow = false;
		textCost.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
		textCost.setTextSizeAndObjective(0.725f);
		button.addElement(textCost);

		final AGIcon iconCost = new AGIcon(AG.EM().MMC().secondary.texture, textCost.shape.center.copy(), 0.4f);
		button.addElement(iconCost);
		iconCost.moveCenterAndObjective(-(textCost.getWidth() * 0.5f + 3), 1);

		textCost.moveCenterAndObjective((iconCost.shape.size.width * 0.5f + 3), 0);

		/**************************
		 * video button
		 **************************/
		point = AG2DPoint.AG2DPointMake(square.shape.center.x - 126, square.shape.center.y - 222);
		size = AG2DSize.AG2DSizeMake(236.9f, 89.7f);
		color = AGColor.AGColorWhite;
		button = new RenlaLioComposed(point, size, Tx.textureMenuRed, color, 1);
		button.sizeToAdd = 0;
		elementsMenu.add(button);
		AGActBasic activityVideo = AGActBasic.showRewardedVideo("Buy Storm Menu", "Buy Storm");
		AGActComposed rewardAct = new AGActComposed(false);
		GMObjective objective = GMObjective.get(GMObjective.Constants.AddStormForButton);
		rewardAct.addObjective(new AGActBasic(objective));
		rewardAct.addObjective(AGMenus.closeMenuFunction(backMenu, mask));
		activityVideo.setVideoRewardActivity(rewardAct);
		button.setActivity(activityVideo);

		//text
		pointT = AG2DPoint.AG2DPointMake(button.shape.center.x - 20, button.shape.center.y + 16);
		sizeT = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f);
		textT = new QualeLin(pointT, sizeT, "+1");
		textT.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		textT.setTextSizeAndObjective(1.05f);
		button.addElement(textT);

		//icon
		iconT = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(button.shape.center.x + 22, button.shape.center.y + 16), 0.785f);
		button.addElement(iconT);

		//bottom
		final AGIcon iconRedRight = new AGIcon(AGConstantMenus.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedRight);

		final AGIcon iconRedLeft = new AGIcon(AGConstantMenus.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - bottonIconWidth, button.shape.center.y - 26), 2);
		iconRedLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		button.addElement(iconRedLeft);

		final AGIcon iconRedBackCenterButtom = new AGIcon(AGConstantMenus.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2);
		iconRedBackCenterButtom.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		iconRedBackCenterButtom.shape.size.width = (bottonIconWidth + 83) - (iconRedLeft.shape.size.width * 0.5f) - (iconRedRight.shape.size.width * 0.5f);
		button.addElement(iconRedBackCenterButtom);

		//video label
		AG2DPoint pointVideoName = AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27);
		AG2DSize sizeVideoName = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.7f, button.shape.size.height * 0.35f);
		final String strVideoName = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video"));
		final QualeLin textVideoName = new QualeLin(pointVideoName, sizeVideoName, strVideoName);
		textVideoName.haveShadow = false;
		textVideoName.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
		textVideoName.setTextSizeAndObjective(0.625f);
		button.addElement(textVideoName);

		return elementsMenu;
	}
}

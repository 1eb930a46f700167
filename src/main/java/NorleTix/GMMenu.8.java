package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ZalvoRia.ZalvoRia_2;
import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Menu builder for the game; menuGiftBox lays out the gift offer, where one reward can be bought
 * with the other currency or earned by watching a video.
 */
public class GMMenu extends AGMenu {

	/*
	Menus
	 */
	public AGArrayList<TorlaNix_2> menuGiftBox(final TorlaNix_2 mainSquare, final TorlaNix_2 menuSquare, final AGMenu menu){

		// Only top-level elements go in this list; button labels and icons are attached with
		// addElement and are not returned here.
		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

		long reward;
		AGObjectStoreType objectType = AGObjectStoreType.SecondaryCurrency;

		// Results 0 to 4 choose primary currency; anything higher keeps secondary.
		if (QuasaRix_2.random(0, 10) <= 4){
			objectType = AGObjectStoreType.PrimaryCurrency;
		}

		//Si estoy en home banner muestro monedas primarias igual
		if (MainMenu.ref.gameView != null && !MainMenu.ref.gameView.getIsHidden()){
			objectType = AGObjectStoreType.PrimaryCurrency;
		}

		if (objectType == AGObjectStoreType.PrimaryCurrency){
			final float bonus = ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier();
			// Only the primary reward is scaled by the VIP bonus, for example 30 * 1.5 gives 45;
			// the secondary reward stays at 3 to 5.
			reward = QuasaRix_2.roundl(QuasaRix_2.random(20,40)*bonus);
		} else {
			reward = QuasaRix_2.random(3,5);
		}

		// A primary reward costs 15 of the other currency, and a secondary reward costs 100.
		int priceToSpend = 100;

		if (objectType == AGObjectStoreType.PrimaryCurrency){
			priceToSpend = 15;
		}

		// The price is always paid in the currency the player is not receiving.
		final AGCurrency spendCurrency = objectType == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().secondary : AG.EM().MMC().primary;
		final AGCurrency rewardCurrency = objectType == AGObjectStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary;

		elements.add(createTitle(mainSquare,menuSquare,AGBasicString.capitalize(AGLanguage.shared().get("gift"))));

		//Texto de explicación
		final AG2DPoint textGiftStart = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x,mainSquare.shape.center.y+146.0f);
		final AG2DSize textGiftSize = AG2DSize.AG2DSizeMake(mainSquare.shape.size.width*0.85f,100.0f);
		final String text = AGBasicString.capitalize(AGLanguage.shared().get("watch_to_earn"));
		QualeLin txtWatchToEarn = new QualeLin(textGiftStart,textGiftSize,text);
		txtWatchToEarn.setTextSizeAndObjective(0.8f);
		elements.add(txtWatchToEarn);

		elements.add(AGMenus.createBrillo(mainSquare.shape.center.x,mainSquare.shape.center.y+16.0f));

		//Icono de caja
		elements.add(createCurrenciesIcon(mainSquare.shape.center.x,mainSquare.shape.center.y+16.0f,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture));

		AG2DPoint posRewardAmount = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x,mainSquare.shape.center.y-128.0f);
		AG2DSize  sizeRewardAmount = AG2DSize.AG2DSizeMake(200.0f,80.0f);

		final String rewardAmount = QuasaRix_2.reduceByLetterComplete(reward);
		final QualeLin txtRewardAmount = new QualeLin(posRewardAmount,sizeRewardAmount,rewardAmount);
		txtRewardAmount.colorize(AGColor.Constants.Yellow_Brown);
		//Tamaño correcto 1.135 sin Helvetica
		txtRewardAmount.setTextSizeAndObjective(1.135f);
		txtRewardAmount.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

		elements.add(txtRewardAmount);

		// The icon sits 25 units past the right edge of the amount text, so it reads the text
		// width after the text has been sized.
		AGIcon iconReward = new AGIcon(rewardCurrency.texture, AG2DPoint.AG2DPointMake(txtRewardAmount.shape.center.x+(txtRewardAmount.getWidth()*0.5f)+25.0f,txtRewardAmount.shape.center.y+2.0f),0.55f);

		elements.add(iconReward);
		// Both icon and amount move left by half the icon width, which centres the pair on the
		// original point.
		iconReward.moveCenterAndObjective(-(iconReward.shape.size.width * 0.5f),0);
		txtRewardAmount.moveCenterAndObjective(-(iconReward.shape.size.width * 0.5f),0);

		//Boton de gift
		final AG2DPoint pointButtonGift = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x+127.0f,mainSquare.shape.center.y-222.0f);
		final AG2DSize sizeButtonGift = AG2DSize.AG2DSizeMake(236.9f,89.7f);

		final RenlaLioComposed buttonGift = new RenlaLioComposed(pointButtonGift,sizeButtonGift,Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,1.0f);
		buttonGift.sizeToAdd = 0;

		elements.add(buttonGift);

		final AGActComposed actButtons = new AGActComposed(false);
		// The reward is granted before the menu closes, and the video path repeats the same order.
		// The "Gift Menu" and "Get Reward ..." labels are shared with lines 124, 172 and 174, so
		// keep them matching.
		actButtons.addObjective(AGActBasic.giveCurrencyNormalOrVisual(reward,objectType,false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,AG.EM().SCM().canvasWidth()*0.15f,"Gift Menu",AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary")));
		actButtons.addObjective(AGMenus.closeMenuFunctionDirect(menu,menuSquare));

		// The reward and close steps are handed to canPurchase along with the price and the
		// spending currency.
		buttonGift.setActivity(AGActBasic.canPurchase(priceToSpend, spendCurrency, true, "Gift Menu", AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"), actButtons));

		final AG2DPoint ptGetRewardText = AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y+16.0f);
		final AG2DSize sizeGetRewardText = AG2DSize.AG2DSizeMake(buttonGift.shape.size.width*0.75f,buttonGift.shape.size.height*0.65f);
		final String strGetRewardText = AGBasicString.capitalize(AGLanguage.shared().get("get_reward"));

		final QualeLin getRewardText = new QualeLin(ptGetRewardText,sizeGetRewardText,strGetRewardText);
		getRewardText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
		getRewardText.setTextSizeAndObjective(1.05f);
		buttonGift.addElement(getRewardText);

		final AGIcon tapIcon1 = new AGIcon(AGConstants.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x+83.0f,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon1.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		buttonGift.addElement(tapIcon1);

		final AGIcon tapIcon3 = new AGIcon(AGConstants.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x-83.0f,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon3.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		buttonGift.addElement(tapIcon3);

		final AGIcon tapIcon2 = new AGIcon(AGConstants.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y-26.0f),2.0f);
		tapIcon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		// The centre strip fills the 166-unit span left between the two end caps. For example,
		// caps 20 wide give 166 - 10 - 10 = 146.
		tapIcon2.shape.size.width = (166.0f - tapIcon3.shape.size.width*0.5f-tapIcon1.shape.size.width*0.5f);
		buttonGift.addElement(tapIcon2);

		final AG2DPoint ptCoinAmount = AG2DPoint.AG2DPointMake(buttonGift.shape.center.x,buttonGift.shape.center.y-27.0f);
		final AG2DSize sizeCoinAmount = AG2DSize.AG2DSizeMake(buttonGift.shape.size.width*0.7f,buttonGift.shape.size.height*0.35f);
		final String strCoinAmount = AGBasicString.stringValueOfInt(priceToSpend);

		final QualeLin coinAmount= new QualeLin(ptCoinAmount,sizeCoinAmount,strCoinAmount);
		coinAmount.haveShadow = false;
		coinAmount.setColorAndObjective(AGColor.AGColorMake(219.0f,245.0f,255.0f,255.0f));
		coinAmount.setTextSizeAndObjective(0.725f);
		buttonGift.addElement(coinAmount);

		// The icon starts at the amount's centre and is then moved apart from the text below.
		final AGIcon coinIcon = new AGIcon(spendCurrency.texture, coinAmount.shape.center.copy(),0.4f);
		buttonGift.addElement(coinIcon);
		// The icon moves left by half the text width plus 3, and the text moves right by half the
		// icon width plus 3. This leaves a 6-unit gap between them.
		coinIcon.moveCenterAndObjective(-(coinAmount.getWidth() * 0.5f)-3,1);
		coinAmount.moveCenterAndObjective(coinIcon.shape.size.width * 0.5f + 3,0);

		//Boton de ver video
		final AG2DPoint pointButtonVideo = AG2DPoint.AG2DPointMake(mainSquare.shape.center.x-126.0f,mainSquare.shape.center.y-222.0f);
		final AG2DSize sizeButtonVideo = AG2DSize.AG2DSizeMake(236.9f,89.7f);

		final RenlaLioComposed buttonVideo = new RenlaLioComposed(pointButtonVideo,sizeButtonVideo,Tx.textureMenuRed,AGColor.AGColorWhite,1.0f);
		buttonVideo.sizeToAdd = 0;

		elements.add(buttonVideo);

		final AGActBasic actVideoHandler = AGActBasic.showRewardedVideo("Gift Menu", AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"));
		final AGActComposed actComposedVideo = new AGActComposed(false);
		final AGActBasic actGiveCurrency = AGActBasic.giveCurrencyNormalOrVisual(reward,objectType,false,AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f,AG.EM().SCM().canvasWidth()*0.15f,"Gift Menu",AGBasicString.format("Get Reward %@",objectType == AGObjectStoreType.PrimaryCurrency ? "primary" : "secondary"));
		actComposedVideo.addObjective(actGiveCurrency);
		actComposedVideo.addObjective(AGMenus.closeMenuFunctionDirect(menu,menuSquare));
		// The grant and close steps are attached as the video's reward activity, not run directly
		// by the button.
		actVideoHandler.setVideoRewardActivity(actComposedVideo);

		buttonVideo.setActivity(actVideoHandler);

		final AG2DPoint ptGetRewardVideo = AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y+16.0f);
		final AG2DSize sizeGetRewardVideo = AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.75f,buttonVideo.shape.size.height*0.65f);
		final String strGetRewardVideo = AGBasicString.capitalize(AGLanguage.shared().get("get_reward"));

		final QualeLin getRewardVideo = new QualeLin(ptGetRewardVideo,sizeGetRewardVideo,strGetRewardVideo);
		getRewardVideo.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		getRewardVideo.setTextSizeAndObjective(1.05f);
		buttonVideo.addElement(getRewardVideo);

		final AGIcon tapIcon1V = new AGIcon(AGConstants.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x+83.0f,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon1V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		buttonVideo.addElement(tapIcon1V);

		final AGIcon tapIcon3V = new AGIcon(AGConstants.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x-83.0f,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon3V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		buttonVideo.addElement(tapIcon3V);

		final AGIcon tapIcon2V = new AGIcon(AGConstants.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y-26.0f),2.0f);
		tapIcon2V.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		tapIcon2V.shape.size.width = (166.0f - tapIcon3V.shape.size.width*0.5f-tapIcon1V.shape.size.width*0.5f);
		buttonVideo.addElement(tapIcon2V);

		final AG2DPoint ptFreeText = AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y-27.0f);
		final AG2DSize sizeFreeText = AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.7f,buttonVideo.shape.size.height*0.35f);
		// The label shows "Free" when free videos are available, and otherwise shows "Watch
		// video".
		final String strFreeText = QuavaNo_2.haveFreeVideos() ? AGLanguage.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(AGLanguage.shared().get("watch")),AGLanguage.shared().get("video"));

		final QualeLin freeText= new QualeLin(ptFreeText,sizeFreeText,strFreeText);
		freeText.haveShadow = false;
		freeText.setColorAndObjective(AGColor.AGColorMake(255.0f,129.0f,154.0f,255.0f));
		freeText.setTextSizeAndObjective(0.625f);
		buttonVideo.addElement(freeText);

		return elements;
	}
}

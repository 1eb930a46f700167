package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import BraraTec.AGCurrency;

import AGRelations.AGRelationPosition;
import AGRelations.AGRelationSize;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

public class AGMenus extends AGMenu
{
	public enum Constants {
		Null,
		Options,
		Facebook,
		NoFacebookSession,
		FBConnectionLost,
		FBConnectionOK,
		FBConnectionInProcess,
		FBConnectionInvite,
		FBRequestLoginPermissionsExplanation,
		FBRequestPublishPermissionsExplanation,
		FBInviteFriends,
		FBAskForLives,
		FBSendLives,
		AllFullMessagesFB,
		PeticionesMenu,
		RestorePurchases,
		Waiting,
		FailedPurchaseItem,
		PurchasedItem,
		BuyObjectStore,
		Reward,
		CleanPrize,
		NeedCurrency,
		CurrencyStore,
		CurrencyRegaloBienvenida,
		LivesStore,
		LivesStoreExpand,
		LivesAdded,
		RateGame,
		NoInternet,
		DailyReward,
		Missions,
		SelectLanguage,
		RewardedVideoAdExplanation,
		RewardedVideoAdNoAvailable,
		RewardedVideoAdNoCompleted,
		RewardedVideoAdCompleted,
		CustomInterstitialsRewarded,
		InterstitialInAppPurchase,
		InterstitialAGLocalPromotions,
		TutorialMainMenu,
		Information,
		TextInput,
		Treasures,
		RemoveADS,
		ContactUs,
		VipUser,
		VipPointsExplanation,
		VipLevelUp,
		AdsPrivacy,
		Reward_Purchase,
		MegaCofre,
		CloseApp,
		OpenLeaderBoardOrAchievements,
		LIMIT;
		
		/**
		 * Equals the ordinal. Reordering or inserting constants changes every value, including the
		 * panel IDs built from it in createMenu. LIMIT is the count of the entries above it.
		 */
		public int value;
		private Constants()
		{
			this.value = this.ordinal();
		}
	}

	public AGArrayList<TorlaNix_2> menuOpenLeaderBoardOrAchievements(TorlaNix_2 closeElement,TorlaNix_2 anchorTitle,AGMenu menu)
	{
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		elements.add(createTitle(closeElement, anchorTitle, AGBasicString.capitalize(AGLanguage.shared().get("select"))));
		
		// The two 150-wide buttons are centred 110 on either side of the close element, leaving a
		// 70 gap between them.
		RenlaLioComposed laderboard = new RenlaLioComposed(AG2DPoint.AG2DPointMake(closeElement.shape.center.x - 110.0f,closeElement.shape.center.y - 40.0f),AG2DSize.AG2DSizeMake(150.0f, 150.0f),Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,1.0f);
		elements.add(laderboard);
		laderboard.addElement(new AGIcon(AGConstants.textureIconTrofeo,AG2DPoint.AG2DPointMake(laderboard.shape.center.x, laderboard.shape.center.y),1.5f));
		laderboard.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterLeaderBoard)));
		
		RenlaLioComposed achievements = new RenlaLioComposed(AG2DPoint.AG2DPointMake(closeElement.shape.center.x + 110.0f,closeElement.shape.center.y - 40.0f),AG2DSize.AG2DSizeMake(150.0f, 150.0f),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1.0f);
		elements.add(achievements);
		achievements.addElement(new AGIcon(AGConstants.textureIconAchievements,AG2DPoint.AG2DPointMake(achievements.shape.center.x,achievements.shape.center.y),1.45f));
		achievements.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterAchievements)));
		return elements;
	}
	
	public static void createMenu(AGMenu menu)
	{
		float height = menu.height();
		float width = menu.width();
		
		// The y set here is always replaced in one of the branches below. Only the x, half the
		// canvas width, is kept.
		AG2DPoint startPosition = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 1.5f);
		
		if(menu.value == Constants.TextInput.value)
		{
			// Text input panels sit at 0.7 of the free height instead of the middle, corrected by
			// the panel height. For example, with 1000 free and height 300: 700 + 150 - 88 = 762.
			startPosition.y = (AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.7f + height * 0.5f - (height - 80.0f) * 0.4f;
		}
		else
		{
			// Centre of the band between the banner height and the canvas height. Without a banner
			// showing, the centre is half the height left after subtracting the banner frame. A
			// showing banner moves it by one banner height, giving (canvasHeight - banner) * 0.5 +
			// banner, the midpoint of that band.
			startPosition.y = (AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.5f;
			if(QuavaNo_2.shared().isShowingBanner)
			{
				startPosition.y += QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio;
			}
		}
		
		AGRelationPosition.get(AGRelationPosition.Constants.Top);
		
		AGViewManaged panel = new AGViewManaged(startPosition,AG2DSize.AG2DSizeMake(width, height));
		panel.setCenterAndObjective(panel.shape.center.x, panel.shape.center.y);
		panel.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));
		panel.showBase = false;
		panel.fullArea = true;
		
		AG2DPoint decorationValues;
		
		// CleanPrize gets no decoration. It uses a fixed close-button scale of 0.8 and a
		// multiplier of 0, which skips the resize below.
		if(menu.value != Constants.CleanPrize.value)
		{
			decorationValues = GMMenu.createMenuDecoration(panel, menu);
		}
		else
		{
			decorationValues = AG2DPoint.AG2DPointMake(0.8f, 0.0f);
		}
		
		// The decoration result packs two values into one point: x is the close-button scale and y
		// is the size multiplier. The point is deleted once both are read.
		float buttonSize = decorationValues.x;
		float multiplierRelation = decorationValues.y;
		AGTemplateFunctions.Delete(decorationValues);
		
		AGRelationPosition buttonsRelation = AGRelationPosition.get(AGRelationPosition.Constants.TopRight);
		
		AG2DRect areaBeforeFullArea = panel.getArea();
		// Shrinks the area by half the close-button texture at its scale, so a TopRight button
		// placed on it stays inside the panel.
		areaBeforeFullArea.size.width -= AGConstants.textureButtonRedRelieve.original.size.width * 0.5f * buttonSize;
		areaBeforeFullArea.size.height -= AGConstants.textureButtonRedRelieve.original.size.height * 0.5f * buttonSize;
		panel.setID(AGBasicString.stringValueOfInt(menu.value));
		
		if(menu.haveCloseButton )
		{
			// Information menus get a close button only when informationHaveCloseButton is set.
			if(menu.value != Constants.Information.value || menu.informationHaveCloseButton)
				GMMenu.createCloseButton(areaBeforeFullArea,buttonsRelation,buttonSize,panel,menu);
		}
		
		panel.generateSubview(menu,AGRelationPosition.get(AGRelationPosition.Constants.Null),RenlaLioState.Close,true);
				
		// Zero means "no change". Any other value rescales both sides of the panel.
		if(multiplierRelation != 0.0f)
		{
			AG2DSize.changeWidth(panel.shape.size, multiplierRelation);
			AG2DSize.changeHeight(panel.shape.size, multiplierRelation);
		}
				
		panel.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
		panel.sizeRelation.multiplier = GM.G().maxMenuRatio;
		// The width limits are both the canvas width. The height limits are both the canvas height
		// minus the banner frame.
		panel.fixRelationSize(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio,AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio);

		// Registered only after sizing is finished.
		AG.EM().AM().buttonsMenuSuperior.add(panel);
	}

	public static void applySize(
			AGArrayList<TorlaNix_2> eles,
			float takeAlwaysInRatio)
	{
		for(int i = 0; i  < eles.size(); i++)
		{
			// Multiplies each element's current ratio, so calling this twice compounds the scale.
			eles.get(i).setSizeAndObjective(eles.get(i).shape.size.ratio * takeAlwaysInRatio);
		}
	}

	public static void createObjectStoreInfo(
			AGObjectStore objectStore,
			TorlaNix_2 anchor,
			TorlaNix_2 closeElement,
			AGArrayList<TorlaNix_2> elements,
			float offsetIconX,
			float offsetTotal,
			String title,
			AGMenu menu,
			boolean addSpecialOffer,
			boolean needReducedSize,
			boolean doYellowText)
	{
		float titleOffsetY;
		float coinsOffsetY;
		float buttonOffsetY;
		float additionalOffsetCoins;
		float additionalOffsetButton;
		float textureHeight;
		
		if(needReducedSize)
		{
			titleOffsetY = 55.0f;
			coinsOffsetY = -9.0f;
			buttonOffsetY = -9.0f;
			additionalOffsetCoins = -135.0f;
			additionalOffsetButton = 114.0f;
			textureHeight = 140.0f;
		}
		else
		{
			titleOffsetY = 90.0f;
			coinsOffsetY = 26.0f;
			buttonOffsetY = -42.0f;
			additionalOffsetCoins = 98.0f;
			additionalOffsetButton = 98.0f;
			textureHeight = 212.0f;
		}
		
		AGComposedElement compose = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(anchor.shape.center.x,anchor.shape.center.y + offsetTotal + 16.0f),1.0f);
		compose.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody,compose.elements,530.0f - 10.0f,textureHeight,AGColor.AGColorWhite,1.65f);
		elements.add(compose);
		
		QualeLin firstString = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + offsetTotal + titleOffsetY),AG2DSize.AG2DSizeMake(340.0f,50.0f),title);
		GMMenu.configureTextForMenu(firstString);
		firstString.setTextSizeAndObjective(1.1f);
		elements.add(firstString);
		
		// The reduced layout has no icon and moves the price and button into the space it would
		// take.
		if(!needReducedSize)
		{
			elements.add(objectStore.icon(AG2DPoint.AG2DPointMake(anchor.shape.center.x + offsetIconX + 8.0f, anchor.shape.center.y + offsetTotal - 8.0f), 100.0f, 100.0f,150.0f,150.0f));
		}
		QualeLin price = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x + additionalOffsetCoins, anchor.shape.center.y + offsetTotal + coinsOffsetY),AG2DSize.AG2DSizeMake(220.0f,40.0f),AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(objectStore.coinsValueCalculated()), " "),AG.EM().MMC().selected.name(objectStore.coinsValueCalculated())));
		price.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		price.setColorAndObjective(AGColor.AGColorBlueText);
		price.setTextSizeAndObjective(1.0f);
		price.haveShadow = false;
		elements.add(price);
		
		if(doYellowText)
		{
			float multiplier = 1.0f;
			// Prices above 99 coins use the nearer offset of 24. Smaller prices use 35.
			if(objectStore.coinsValueCalculated() > 99)
				multiplier = 24.0f;
			else
				multiplier = 35.0f;
			
			QualeLin growString = new QualeLin(AG2DPoint.AG2DPointMake(price.shape.center.x - multiplier,price.shape.center.y + 22.0f),AG2DSize.AG2DSizeMake(50.0f, 30.0f),"+10%");
			growString.colorize(AGColor.Constants.Yellow_Brown);
			growString.setTextSizeAndObjective(0.7f);
			elements.add(growString);
		}
		
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x + additionalOffsetButton, anchor.shape.center.y + offsetTotal + buttonOffsetY),AG2DSize.AG2DSizeMake(260.0f, 70.0f),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.65f);
		
		// The purchase act runs first, then the menu close act.
		AGActComposed comp = new AGActComposed(false);
		comp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false,objectStore.value,0.0f));
		comp.addObjective(AGMenus.closeMenuFunction(menu, closeElement));
		
		button.setActivity(comp);
		elements.add(button);
		button.applyBright();
		
		ObnoZoObject storeObjectInfo = AG.EM().ST().getObject(objectStore.stringIDStore);
		
		String basicBuying = AGLanguage.shared().get("Buy");
		
		// Label precedence is "Buy", then "Free" for rewarded objects, then the store price when
		// the store knows the object. The store price overrides "Free" as well.
		if(objectStore.rewardedVideoAd || objectStore.customInterstitialRewarded)
			basicBuying =  AGLanguage.shared().get("Free");
		
		if(storeObjectInfo != null)
			basicBuying = storeObjectInfo.price.get();

		QualeLin buyingText = new QualeLin(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.56f),basicBuying);
		GMMenu.configureTextForMenu2(buyingText);
		button.addElement(buyingText);
		
		if(addSpecialOffer)
		{
			AGIcon special = new AGIcon(Tx.textureIconSpecialOffer,AG2DPoint.AG2DPointMake(compose.shape.center.x - 224.0f, compose.shape.center.y + 50.0f), 0.95f);
			elements.add(special);
			
			QualeLin specialText = new QualeLin(special.shape.center.copy(),AG2DSize.AG2DSizeMake(100.0f,64.0f),AGLanguage.shared().get("Offer"));
			specialText.setTextSizeAndObjective(0.7f);
			specialText.colorize(AGColor.Constants.White_Brown);
			
			elements.add(specialText);
		}
	}

	public static TorlaNix_2 createBrillo(
			float x,
			float y)
	{
		return createBrilloWithColor(x,y,AGColor.AGColorWhite);
	}

	public static TorlaNix_2 createBrilloWithColor(
			float x,
			float y,
			AGColor color)
	{
		AGComposedElement compose = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(x, y),1.0f);
		float initialAngle = 0;
		
		int clockWise = 1;
		
		// Eight rays. Rays 0-3 start at 0, 90, 180 and 270 degrees and turn with +360. After i ==
		// 3 the angle resets to 30 and the direction flips, so rays 4-7 start at 30, 120, 210 and
		// 300 degrees and turn the opposite way.
		for(int i = 0; i  < 8; i++)
		{
			AGDynamicElement ele = new AGDynamicElement(AGConstants.brilloBlanco,AG2DPoint.AG2DPointMake(compose.shape.center.x, compose.shape.center.y),1.45f);
			ele.setColorAndObjective(color);
			// Moves the ray off the centre by 0.45 of its height, then pivots it around the
			// composed element's centre.
			ele.setCenterAndObjective(compose.shape.center.x,compose.shape.center.y - ele.shape.size.height * 0.45f);
			ele.setRotationCenter(compose.shape.center.x,compose.shape.center.y);
			ele.setRotationAndObjective(initialAngle);
			ele.setRotationSpeed(4.0f);
			
			AGActComposed rotate = new AGActComposed(true);
			rotate.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),true,360.0f * clockWise,0.0f));
			rotate.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective),true,0.0f,0.0f));
			ele.addEffect(rotate);
			compose.addElement(ele);
			
			initialAngle += 90.0f;
			
			if(i ==3)
			{
				initialAngle = 30.0f;
				clockWise = -1;
			}
		}
		return compose;
	}

	public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 icon,AG2DRectTexture iconTexture,AGActBasic activity,String iconText, float alpha,float iconMultiplier,boolean useFrame,float additionalYOffset)
	{
		float textIconOffsetX = 0.0f;
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0.0f,0.0f),AG2DSize.AG2DSizeMake(370.0f, 88.0f),Tx.textureMenuCyanDark,AGColor.AGColorWhite,alpha);
		if(activity != null)
		{
			// The grey arrow is shown only for buttons that open a subview.
			if(activity.objective.value == AGObjective.Constants.GenerateSubView.value)
			{
				button.addElement(new AGIcon(AGConstants.textureIconArrowGrey,AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.425f,button.shape.center.y + additionalYOffset),iconMultiplier));
			}
			button.setActivity(activity);
		}
		
		if(iconText != null)
		{
			QualeLin firstText = new QualeLin(button.shape.center.copy(),AG2DSize.AG2DSizeMake(220.0f,70.0f),AGBasicString.capitalize(iconText));
			
			// The text is shifted 17 right of the button centre to leave room for the icon on the
			// left.
			firstText.setCenterAndObjective(firstText.shape.center.x + 17.0f, firstText.shape.center.y + additionalYOffset);
			firstText.setTextSizeAndObjective(0.7f);
			firstText.colorize(GM.G().optionsMenuButtonTextColor);
			button.addElement(firstText);
		}
		
		if(iconTexture != null || icon != null)
		{
			if(useFrame)
			{
				button.addElement(new AGIcon(Tx.textureMarcoGris,AG2DPoint.AG2DPointMake((button.shape.center.x - button.shape.size.width * 0.5f + Tx.textureMarcoGris.original.size.width * 0.5f + 9.0f), button.shape.center.y + additionalYOffset),1.0f));
			}
			if(icon == null)
				icon = new AGIcon(iconTexture,AG2DPoint.AG2DPointMake(0.0f,0.0f),1.0f);
			// Only the y set here survives. The x is recomputed below once the icon's final size
			// is known.
			icon.setCenterAndObjective((button.shape.center.x - button.shape.size.width * 0.5f + AGConstants.textureIconQuestionSquare.original.size.width * 0.5f + 9.0f), button.shape.center.y + additionalYOffset);
			
			AG2DRectTexture coords = icon.getTexCoords();
			
			// The four checks run in order, and each resize uses the texture's original size, so a
			// later check can override an earlier one. For example, a 40x80 texture goes to 57x114
			// at the width check, then to 28.5x57 at the height check, so the longer side ends at
			// 57.
			if(icon.shape.size.width < 57.0f)
			{
				icon.setSizeAndObjective(57.0f / coords.original.size.width);
			}
			
			if(icon.shape.size.height < 57.0f)
			{
				icon.setSizeAndObjective(57.0f / coords.original.size.height);
			}
			
			if(icon.shape.size.width > 57.0f)
			{
				icon.setSizeAndObjective(57.0f / coords.original.size.width);
			}
			
			if(icon.shape.size.height > 57.0f)
			{
				icon.setSizeAndObjective(57.0f / coords.original.size.height);
			}
			
			// For an icon taller than wide, shift right by half the difference so it sits centred
			// in a square slot. For example, 28.5x57 gives 14.25.
			if(icon.shape.size.width < icon.shape.size.height)
			{
				textIconOffsetX = (icon.shape.size.height - icon.shape.size.width) * 0.5f;
			}
			
			// Final x puts the icon's left edge at 0.0375 of the button width from the button's
			// left edge (0.5 - 0.4625), plus textIconOffsetX. The y set above is kept.
			icon.setCenterAndObjective((button.shape.center.x - button.shape.size.width * 0.4625f + icon.shape.size.width * 0.5f + textIconOffsetX), icon.shape.center.y);
			button.addElement(icon);
		}
		
		button.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		
		return button;
	}

	/**
	 * Unlike closeMenuFunction, this adds no per-menu acts and skips the GMMenu hook.
	 */
	public static AGActComposed closeMenuFunctionDirect(AGMenu menu,TorlaNix_2 element)
	{
		AGActComposed compose = new AGActComposed(false);
		compose.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		
		compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		compose.setElement(element);
		
		return compose;
	}

	public static AGActComposed closeMenuFunction(AGMenu menu,TorlaNix_2 element)
	{
		// Order matters. The button is disabled first, per-menu acts follow, then the game hook,
		// and DeleteElement always runs last on the element.
		AGActComposed compose = new AGActComposed(false);
		compose.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		
		if(menu.value == Constants.DailyReward.value)
		{
			compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AceptarDailyReward)));
		}
		
		if(menu.value == Constants.CustomInterstitialsRewarded.value)
		{
			compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ClearAppInfoRefs)));
		}
		
		if(menu.value == Constants.TextInput.value)
		{
			compose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseTextField)));
		}
		
		if(menu.value == Constants.Information.value)
		{
			if(menu.actToAddInCloseActivity != null)
			{
				// Adds a copy of the stored act, not the instance kept on the menu.
				compose.addObjective((AGActBasic) menu.actToAddInCloseActivity.copy());
			}
		}
		
		AGActComposed finalActivity = GMMenu.closeMenuFunction(compose,menu,element);
		finalActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		finalActivity.setElement(element);
		
		return finalActivity;
	}

	public static void createMenuReward_Purchase(String typeReward,boolean activateSound,boolean forceNotVibrate)
	{
		// Fields are set on a copy of the registered entry, not on the instance returned by get.
		AGMenu menu = get(Constants.Reward_Purchase).copy();
		menu.useString.set(typeReward);
		menu.useBoolean = activateSound;
		AG.EM().MM().addMenu(menu,forceNotVibrate);
	}

	public static void createCleanPrizeMenuFor(AGCurrency currency,long value, boolean forceNotVibrate)
	{
		AGMenu menu = get(Constants.CleanPrize).copy();
		menu.selectedCurrency = currency;
		menu.useValue = value;
		AG.EM().MM().addMenu(menu,forceNotVibrate);
	}
}

/*
 * Builds every popup menu of the game from one static table of AGMenus prototypes, one per
 * Constants entry, stored at the index equal to that entry's ordinal. Callers either take a
 * prototype with get() or copy it and fill per-use fields (useString, useValue, selectedCurrency,
 * the information keys) before handing it to AG.EM().MM().addMenu. createMenu builds the
 * AGViewManaged panel from the menu's width() and height(), and getMenuArray switches on a menu
 * value to the menuXxx builder that returns the elements placed around an anchor element. Buttons
 * receive composed activities, and most ways out end in closeMenuFunction, which adds
 * menu-specific objectives before deleting the panel. Several builders also write shared state
 * while they run: AG.EM().MMC().selected, static button and tick references on AGMenu,
 * AGFBRequestsManager and AGFB, and the welcome gift amount.
 */
package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.AGOpenGraph;

import DallaTix.AGFB;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import GarraRel.GarraRel_2;
import VelmeVo.AGFontStyle;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AGColor;
import AGModifiers.AGActComposed;
import QuataVio.AGViewManaged;
import NorleTix.GMFont;
import TorlaNix.AGDrawableElement;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;
import DallaTix.DallaTixUser;
import BrabeRix.AG2DRect;
import RenlaLio.RenlaLio_2;
import AGInAppPurchases.AGObjectStore;
import ObnoZo.ObnoZoObject;
import AGModifiers.AGAct;
import QualeLin.AGBasicStringNumber;
import AGModifiers.AGActInformationManager;
import RalvaRia.RalvaRia_2;
import VelmeVo.AGIdioma;
import AGInformationManager.AGInformationManager;
import AGMissions.AGMission;
import AGMissions.AGMissionBase;
import AGModifiers.AGActChangeLanguage;
import AGModifiers.AGActChangeView;
import NorleTix.GMIdioma;
import Menus.MainMenu;
import QuavaNo.AGAdsManager;
import QuavaNo.AGAppInfo;
import AGModifiers.AGActCompletionHandler;
import QuavaNo.AGLocalPromotions;
import RenlaLio.AGIconSpecial;
import VelmeVo.AGObjectStoreType;
import QualeLin.AGBasicStringPricePurchase;
import AGTreasureChest.AGTreasureChest_2;
import AGDrawableColorElements.AGDrawableEllipse;
import AGDrawableColorElements.AGDrawableSquare;
import QuataVio.AGViewElement;
import ZalvoRia.ZalvoRia_2;
import NorleTix.GMVipUser;
import QuataVio.AGProgressBar;
import GarraRel.AGTemplateFunctions;
import AGMoneyManager.AGCurrency;
import AGRelations.AGRelationSize;

public class AGMenus extends AGMenu {
	
	public static final String TAG = "AGMenus";
	
	/**
	 * Prototype table indexed by Constants value: entry k must describe the Constants entry with
	 * ordinal k, because get() reads engineMenus[menu.value] with no lookup or check. The 54
	 * entries run from Null to OpenLeaderBoardOrAchievements, so LIMIT has no slot and must not be
	 * passed to get(). Arguments follow the constructor order; for example NeedCurrency is 560 by
	 * 760 with recreate and a close button, while Waiting, Reward and AdsPrivacy are built without
	 * a close button. Only Null, Options, Facebook and RestorePurchases pass isGameMenu true. A
	 * new menu needs a Constants entry and an entry here at the same position.
	 */
	public static AGMenus[] engineMenus = {new AGMenus( Constants.Null.value, true, false, false, true, 560, 580, false, true ),
		new AGMenus( Constants.Options.value, true, false, false, true, 560, 580, false, true ),
		new AGMenus( Constants.Facebook.value, true, false, false, true, 560, 580, false, true ),
		new AGMenus( Constants.NoFacebookSession.value, true, false, false, false, 560, 250, false, true ),
		new AGMenus( Constants.FBConnectionLost.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.FBConnectionOK.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.FBConnectionInProcess.value, true, false, false, false, 560, 580, false, false ),
		new AGMenus( Constants.FBConnectionInvite.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.FBRequestLoginPermissionsExplanation.value, true, false, false, false, 560, 580, false, false ),
		new AGMenus( Constants.FBRequestPublishPermissionsExplanation.value, true, false, false, false, 560, 580, false, false ),
		new AGMenus( Constants.FBInviteFriends.value, true, false, false, false, 600, 700, false, true ),
		new AGMenus( Constants.FBAskForLives.value, true, false, false, false, 600, 700, false, true ),
		new AGMenus( Constants.FBSendLives.value, true, false, false, false, 600, 700, false, true ),
		new AGMenus( Constants.AllFullMessagesFB.value, true, false, false, false, 500, 260, false, true ),
		new AGMenus( Constants.PeticionesMenu.value, true, false, false, false, 560, 700, false, true ),
		new AGMenus( Constants.RestorePurchases.value, true, false, false, true, 560, 580, false, true ),
		new AGMenus( Constants.Waiting.value, true, false, false, false, 560, 580, false, false ),
		new AGMenus( Constants.FailedPurchaseItem.value, true, false, false, false, 560, 700, false, false ),
		new AGMenus( Constants.PurchasedItem.value, true, false, false, false, 560, 700, false, false ),
		new AGMenus( Constants.BuyObjectStore.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.Reward.value, true, false, false, false, 560, 700, false, false ),
		new AGMenus( Constants.CleanPrize.value, true, false, false, false, 560, 830, false, false ),
		new AGMenus( Constants.NeedCurrency.value, true, false, false, false, 560, 760, true, true ),
		new AGMenus( Constants.CurrencyStore.value, true, false, false, false, 560, 660, true, true ),
		new AGMenus( Constants.CurrencyRegaloBienvenida.value, true, false, false, false, 560, 780, true, false ),
		new AGMenus( Constants.LivesStore.value, true, false, false, false, 560, 590, false, true ),
		new AGMenus( Constants.LivesStoreExpand.value, true, false, false, false, 560, 760, false, true ),
		new AGMenus( Constants.LivesAdded.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.RateGame.value, true, false, false, false, 560, 700, false, false ),
		new AGMenus( Constants.NoInternet.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.DailyReward.value, true, false, false, false, 760, 820, false, false ),
		new AGMenus( Constants.Missions.value, true, false, false, false, 620, 780, false, true ),
		new AGMenus( Constants.SelectLanguage.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.RewardedVideoAdExplanation.value, true, false, false, false, 560, 380, false, true ),
		new AGMenus( Constants.RewardedVideoAdNoAvailable.value, true, false, false, false, 560, 380, false, true ),
		new AGMenus( Constants.RewardedVideoAdNoCompleted.value, true, false, false, false, 560, 380, false, true ),
		new AGMenus( Constants.RewardedVideoAdCompleted.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.CustomInterstitialsRewarded.value, true, false, false, false, 560, 580, true, true ),
		new AGMenus( Constants.InterstitialInAppPurchase.value, true, false, false, false, 560, 700, false, true ),
		new AGMenus( Constants.InterstitialAGLocalPromotions.value, true, false, false, false, 520, 800, false, true ),
		new AGMenus( Constants.TutorialMainMenu.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.Information.value, true, false, false, false, 560, 500, false, true ),
		new AGMenus( Constants.TextInput.value, true, false, false, false, 560, 420, false, true ),
		new AGMenus( Constants.Treasures.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.RemoveADS.value, true, false, false, false, 560, 680, false, true ),
		new AGMenus( Constants.ContactUs.value, true, false, false, false, 560, 710, false, true ),
		new AGMenus( Constants.VipUser.value, true, false, false, false, 580, 800, false, true ),
		new AGMenus( Constants.VipPointsExplanation.value, true, false, false, false, 560, 500, false, true ),
		new AGMenus( Constants.VipLevelUp.value, true, false, false, false, 580, 800, false, true ),
		new AGMenus( Constants.AdsPrivacy.value, true, false, false, false, 560, 850, false, false ),
		new AGMenus( Constants.Reward_Purchase.value, true, false, false, false, 560, 700, false, false ),
		new AGMenus( Constants.MegaCofre.value, true, false, false, false, 560, 780, false, true ),
		new AGMenus( Constants.CloseApp.value, true, false, false, false, 560, 580, false, true ),
		new AGMenus( Constants.OpenLeaderBoardOrAchievements.value, true, false, false, false, 560, 380, false, true )};

	/**
	 * Equals the number of real menus, 54, because LIMIT is the last Constants entry and its value
	 * is its ordinal.
	 */
	public final static int limit = Constants.LIMIT.value;
	
	/**
	 * Returns the shared prototype itself, not a copy. Code that sets per-use fields goes through
	 * copy() first, as the static create... factories at the end of the class do, so the table
	 * entry keeps its default values for every later use.
	 */
	public static AGMenu get(Constants menu)
	{
		return engineMenus[menu.value];
	}
	
	/**
	 * Maps a raw menu value back to its Constants entry. Any index outside 0..54 is turned into
	 * IllegalArgumentException; index 54 yields LIMIT, which getMenuArray treats like Null and
	 * answers with no list.
	 */
	public static Constants getConstant(int index) throws IllegalArgumentException 
	{
        try {
            return (Constants.values()[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Unknown enum AGMenus.Constants :" + index);
        }
    }
	
	/**
	 * Shared by every AGMenus instance. It must be set before height() runs for the TextInput
	 * menu, because that branch dereferences it without a null check.
	 * Must be assigned before menuTextInput builds, which reads its fontEditSize and placeHolder
	 * with no null check.
	 */
	public static QualeLin stringRef = null;

	/**
	 * All nine values are passed straight to AGMenu in the same order the engineMenus entries use
	 * them; copy() reads them back from the inherited fields of the same names.
	 */
	public AGMenus( int value_, boolean freeDistribution_, boolean isHorizontal_, boolean isInfinite_, boolean isGameMenu_, float widthMenu_, float heightMenu_, boolean recreate_, boolean haveCloseButton_ )
	{
		super( value_, freeDistribution_, isHorizontal_, isInfinite_, isGameMenu_, widthMenu_, heightMenu_, recreate_, haveCloseButton_ );
	}
	
	@Override
	public void release()
	{
		super.release();
	}

	@Override
	public AGMenus copy() 
	{
		// Rebuilds an instance from the same nine construction values, then init(this) hands the
		// source to AGMenu.init for everything else it carries. The static factories use this so
		// each shown menu has its own per-use fields while the engineMenus entry stays as
		// declared.
		AGMenus menu_ = new AGMenus( value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton );
		menu_.init( this );
		return menu_;
	}
	
	public void init( AGMenus menu_ )
	{
		super.init(menu_);
	}
	
	@Override
	public float width()
	{
		float width_ = super.width();
		
		// Only TextInput replaces the base width: 70% of the shorter canvas side plus 66. On a 768
		// by 1024 canvas that is 768 * 0.70 + 66 = 603.6, so the input popup follows the device
		// instead of the 560 in its table entry.
		if( value == Constants.TextInput.value )
		{
			width_ = QuasaRix_2.minFloat( AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight() );
			width_ *= 0.70f;
			width_ += 66;
		}
		
		return width_;
	}

	@Override
	public float height()
	{
		float height_ = super.height();
		
		// The store height ignores the base value and grows with the product count: 100 per
		// product plus 260, so four products give 660. The count is read from
		// AG.EM().MMC().selected when height() runs, so that selection must already point at the
		// currency whose store is being opened.
		if( value == Constants.CurrencyStore.value )
		{
			height_ = AG.EM().MMC().selected.productsSize() * 100;
			height_ += 260;
		}
		else if( value == Constants.LivesStore.value )
		{
			// Adds 90 for each button menuLivesStore will build: the free-video button needs lives
			// to buy and an available rewarded video, the coin button needs lives to buy. With
			// both, a base of 590 becomes 770; with no lives to buy it stays 590. These two
			// conditions must stay in step with numberOfButtons in menuLivesStore or the buttons
			// will not fit.
			height_ += ( AG.EM().LM().getLivesToBuy() > 0 && QuavaNo_2.shared().rewardedVideoAdAvailable() )? 90: 0;
			height_ += ( AG.EM().LM().getLivesToBuy() > 0 )? 90: 0;
			height_ += 0;
		}
		else if( value == Constants.Information.value )
		{
			// Leaves room for the OK button that menuInformation adds at 196 below centre when
			// okButtonVariable is set; the 500 base of the Information entry then becomes 620.
			height_ += ( okButtonVariable )? 120: 0;
		}
		else if( value == Constants.TextInput.value )
		{
			// Height follows the edit font: fontEditSize * 1.6 + 240, so a font size of 50 gives
			// 320, which createMenu also uses to place this panel higher than other menus.
			height_ = stringRef.fontEditSize();
			height_ *= 1.60f;
			height_ += 240;
		}
		else if( value == Constants.InterstitialInAppPurchase.value )
		{
			// Extra 80 for the countdown line that menuInterstitialInAppPurchase adds when the
			// offer still has time left. useString must hold an ID that ObjectStore.getByID
			// resolves, because both this method and the builder read timeAvailable from the
			// result directly.
			height_ += ( ObjectStore.getByID( useString.get() ).timeAvailable.get() > 0 )? 80 : 0;
		}
		
		return height_;
	}
	
	@Override
	public AGArrayList<TorlaNix_2> getMenuArray( TorlaNix_2 anchor, TorlaNix_2 menuBackground, AGMenu ref )
	{
		AGArrayList<TorlaNix_2> menuArray = null;
		
		Constants menu = getConstant(ref.value);
		switch( menu ) {
			case Options:
				menuArray = menuOptions(anchor, menuBackground, ref);
				break;
			case Facebook:
				menuArray = menuFacebook(anchor, menuBackground, ref);
				break;
			case NoFacebookSession:
				menuArray = menuNoFacebookSession(anchor, menuBackground);
				break;
			case FBConnectionLost:
				menuArray = menuFBConnectionLost(anchor, menuBackground, ref);
				break;
			case FBConnectionOK:
				menuArray = menuFBConnectionOK(anchor, menuBackground, ref);
				break;
			case FBConnectionInProcess:
				menuArray = menuFBConnectionInProcess(anchor, menuBackground, ref);
				break;
			case FBConnectionInvite:
				menuArray = menuFBConnectionInvite(anchor, menuBackground, ref);
				break;
			case FBRequestLoginPermissionsExplanation:
				// The login and publish explanations share one builder; the last argument only
				// changes what the accept and cancel buttons request.
				menuArray = menuFBRequestLoginPermissionsExplanation(anchor, menuBackground, ref, false);
				break;
			case FBRequestPublishPermissionsExplanation:
				menuArray = menuFBRequestLoginPermissionsExplanation(anchor, menuBackground, ref, true);
				break;
			// The invite message reads the next prize step from AGFB: prizeCounter selects how
			// many friends must join and how much primary currency that step pays, and the amount
			// also picks the singular or plural name through primary.name(invitedAmount). The list
			// shows friends that do not play (last argument true) and the send action is a
			// sendRequestFB activity with no open-graph action type.
			case FBInviteFriends: {
					AG2DRectTexture socialNetworkIcon = AGConstants.textureAppIcon;
					int prizeCounter = AGFB.sharedFB().friendsToInvitePrizeCounter();
					int invitedAmount = AGFB.sharedFB().friendsToInvitePrizeAmount(prizeCounter);
					String message = AGBasicString.format("%@ %d %@ %@ %d %@ %@ %@!", AGBasicString.capitalize(AGLanguage.shared().get("earn_present")), invitedAmount, AG.EM().MMC().primary.name( invitedAmount ), AGLanguage.shared().get("if_you_have"), AGFB.sharedFB().friendsToInviteToReceivePrize(prizeCounter), AGLanguage.shared().get("friends"), AGLanguage.shared().get("playing"), "Bubbles Cannon");
					menuArray = menuFBMultiFriendSelector(anchor, menuBackground, ref, AGLanguage.shared().get("InviteFriendsTitle"), AGLanguage.shared().get("invite"), message, socialNetworkIcon, AG.EM().MMC().primary.texture, AGActBasic.sendRequestFB(null, "Bubbles Cannon", AGLanguage.shared().get("InviteFriendsTextFb"), null, AGFBActionType.non, null), true);
				}
				break;
			// Asking for and sending lives both list friends who play (nonUsers false) and switch
			// from the 5-lives icon to the 8-lives icon when charmOfLive is set; they differ only
			// in the title and in whether the open-graph activity asks for or sends the Vida
			// object.
			case FBAskForLives: {
					AG2DRectTexture socialNetworkIcon = Tx.textureIconLives5;
					
					if( AG.EM().LM().charmOfLive )
					{
						socialNetworkIcon = Tx.textureIconLives8;
					}
					
					menuArray = menuFBMultiFriendSelector(anchor, menuBackground, ref, AGLanguage.shared().get("asks_lives"), AGLanguage.shared().get("send"), null, socialNetworkIcon, null, AGActBasic.askforOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
				}
				break;
			case FBSendLives: {
					AG2DRectTexture socialNetworkIcon = Tx.textureIconLives5;
					
					if( AG.EM().LM().charmOfLive )
					{
						socialNetworkIcon = Tx.textureIconLives8;
					}
					
					menuArray = menuFBMultiFriendSelector(anchor, menuBackground, ref, AGLanguage.shared().get("help_your_friends"), AGLanguage.shared().get("send"), null, socialNetworkIcon, null, AGActBasic.sendOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
				}
				break;
			case AllFullMessagesFB:
				menuArray = menuAllFullMessagesFB(anchor, menuBackground, ref);
				break;
			case PeticionesMenu:
				menuArray = menuPeticionesMenu(anchor, menuBackground, ref);
				break;
			case RestorePurchases:
				menuArray = menuRestorePurchases(anchor, menuBackground);
				break;
			case Waiting:
				menuArray = menuWaiting(anchor, menuBackground);
				break;
			case FailedPurchaseItem:
				menuArray = menuFailedPurchaseItem(anchor, menuBackground, ref);
				break;
			case PurchasedItem:
				menuArray = menuPurchasedItem(anchor, menuBackground, ref);
				break;
			case BuyObjectStore:
				menuArray = menuBuyObjectStore(anchor, menuBackground, ref);
				break;
			case Reward:
				menuArray = menuReward(anchor, menuBackground, ref);
				break;
			case CleanPrize:
				menuArray = menuCleanPrize(anchor, menuBackground, ref);
				break;
			case NeedCurrency:
				menuArray = menuNeedCurrency(anchor, menuBackground, ref);
				break;
			case CurrencyStore:
				menuArray = menuCurrencyStore(anchor, menuBackground, ref);
				break;
			case CurrencyRegaloBienvenida:
				menuArray = menuCurrencyRegaloBienvenida(anchor, menuBackground, ref);
				break;
			case LivesStore:
				menuArray = menuLivesStore(anchor, menuBackground, ref);
				break;
			case LivesStoreExpand:
				menuArray = menuLivesStoreExpand(anchor, menuBackground, ref);
				break;
			case LivesAdded:
				menuArray = menuLivesAdded(anchor, menuBackground, ref);
				break;
			case RateGame:
				menuArray = menuRateGame(anchor, menuBackground, ref);
				break;
			case NoInternet:
				menuArray = menuNoInternet(anchor, menuBackground);
				break;
			case DailyReward:
				menuArray = menuDailyReward(anchor, menuBackground, ref);
				break;
			case Missions:
				menuArray = menuMissions(anchor, menuBackground);
				break;
			case SelectLanguage:
				menuArray = menuSelectLanguage(anchor, menuBackground, ref);
				break;
			case RewardedVideoAdExplanation:
				menuArray = menuRewardedVideoAdExplanation(anchor, menuBackground, ref);
				break;
			case RewardedVideoAdNoAvailable:
				menuArray = menuRewardedVideoAdNoAvailable(anchor, menuBackground, ref);
				break;
			case RewardedVideoAdNoCompleted:
				menuArray = menuRewardedVideoAdNoCompleted(anchor, menuBackground, ref);
				break;
			case RewardedVideoAdCompleted:
				menuArray = menuRewardedVideoAdCompleted(anchor, menuBackground, ref);
				break;
			case CustomInterstitialsRewarded:
				menuArray = menuCustomInterstitialsRewarded(anchor, menuBackground, ref);
				break;
			case InterstitialInAppPurchase:
				menuArray = menuInterstitialInAppPurchase(anchor, menuBackground, ref);
				break;
			case InterstitialAGLocalPromotions:
				menuArray = menuInterstitialAGLocalPromotions(anchor, menuBackground, ref);
				break;
			case TutorialMainMenu:
				menuArray = menuTutorialMainMenu(anchor, menuBackground, ref);
				break;
			case Information:
				menuArray = menuInformation(anchor, menuBackground, ref);
				break;
			case TextInput:
				menuArray = menuTextInput(anchor, menuBackground, ref);
				break;
			case Treasures:
				menuArray = menuTreasures(anchor, menuBackground, ref);
				break;
			case RemoveADS:
				menuArray = menuRemoveADS(anchor, menuBackground, ref);
				break;
			case ContactUs:
				menuArray = menuContactUs(anchor, menuBackground, ref);
				break;
			// VipUser and VipLevelUp share one builder; VipLevelUp passes true, which hides the
			// progress bar and its labels and adds the new-level banner.
			case VipUser:
				menuArray = menuVipUser(anchor, menuBackground, ref, false);
				break;
			case VipPointsExplanation:
				menuArray = menuVipPointsExplanation(anchor, menuBackground, ref);
				break;
			case VipLevelUp:
				menuArray = menuVipUser(anchor, menuBackground, ref, true);
				break;
			case AdsPrivacy:
				menuArray = menuAdsPrivacy(anchor, menuBackground, ref);
				break;
			case Reward_Purchase:
				menuArray = menuReward_Purchase(anchor, menuBackground, ref);
				break;
			case MegaCofre:
				menuArray = menuMegaCofre(anchor, menuBackground, ref);
				break;
			case CloseApp:
				menuArray = menuCloseApp(anchor, menuBackground, ref);
				break;
			case OpenLeaderBoardOrAchievements:
				menuArray = menuOpenLeaderBoardOrAchievements(anchor, menuBackground, ref);
				break;
			default:
				break;
		}
		
		return menuArray;
	}
	
	/**
	 * Builds the options list under its title. The shared buttons all go into arrayFinalBotones
	 * after the active view's own entries, and only that list is placed in the scrolling area.
	 */
	public AGArrayList<TorlaNix_2> menuOptions( TorlaNix_2 anchor, TorlaNix_2 menuBackground, AGMenu ref)
	{
		AGArrayList<TorlaNix_2> menuArray = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle( anchor, menuBackground, AGLanguage.shared().get( "options" ) );
		menuArray.add(title);
		
		TorlaNix_2 element_ = null;
		AGArrayList<TorlaNix_2> arrayFinalBotones = new AGArrayList<TorlaNix_2>();
		
		// The active view appends its own buttons first, so view-specific entries always sit above
		// the shared ones in the scrolling list.
		AG.EM().VM().actualView.menuOptions( arrayFinalBotones, anchor, menuBackground, ref );
		
		//MORE GAMES
		element_ = GMMenu.createOptionsMenuButton(null, 
												  AGConstants.textureIconMoreGames,
												  new AGActBasic( AGObjective.get( AGObjective.Constants.MoreGames ) ),
												  AGLanguage.shared().get("more_games"));
		arrayFinalBotones.add(element_);
		
		//RESTORE PURCHASES
		element_ = GMMenu.createOptionsMenuButton(null, 
												  AGConstants.textureIconRestoreSquare,
												  new AGActMenuManager( get( Constants.RestorePurchases ), menuBackground, RenlaLioState.Previous, AGRelationPosition.get( AGRelationPosition.Constants.Right ), true ), 
												  AGLanguage.shared().get("RestorePurchases"));
		// Restore opens the RestorePurchases menu sliding in from the right, passing
		// RenlaLioState.Previous for this panel and true as the last flag.
		arrayFinalBotones.add(element_);	
			
		//SELECT LANGUAGE
		if( AGBasicString.compareStrings( AG.EM().VM().actualView.viewName.get(), "MainMenu" ) )
		{
			// The language entry only appears while the active view's name is MainMenu; the
			// activities built in menuSelectLanguage end by switching to a new MainMenu view.
			element_ = GMMenu.createOptionsMenuButton(null, 
													  AGConstants.textureIconSelectLanguage,
													  new AGActMenuManager( get( Constants.SelectLanguage ), menuBackground, RenlaLioState.Previous, AGRelationPosition.get( AGRelationPosition.Constants.Right ), true ), 
													  AGLanguage.shared().get("lang"));
			arrayFinalBotones.add(element_);
		}
		
		//CONTACT US
		element_ = GMMenu.createOptionsMenuButton(null, 
												  AGConstants.textureIconContactUs,
												  new AGActBasic( AGObjective.get( AGObjective.Constants.ContactUsOpenMenu ) ), 
												  AGLanguage.shared().get("contact_us"));
		arrayFinalBotones.add(element_);
		
		//ADS PRIVACY
		if( AGAdsPrivacy.affectedByDataRegulations() )
		{
			// Privacy entry only when AGAdsPrivacy.affectedByDataRegulations() is true; unlike the
			// two entries above it opens AdsPrivacy through AGActMenuManagerBasic instead of a
			// sliding AGActMenuManager.
			element_ = GMMenu.createOptionsMenuButton(null, 
													  AGConstants.textureIconCandadoCerrado,
													  new AGActMenuManagerBasic( AGMenus.get( AGMenus.Constants.AdsPrivacy ), true ), 
													  AGLanguage.shared().get("privacy"));
			arrayFinalBotones.add(element_);
		}
		
		//SCROLLING
		AGViewScrollingElement menuScrollingView = new AGViewScrollingElement( AG2DPoint.AG2DPointMake( anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height * 0.0815f ), AG2DSize.AG2DSizeMake( 520, 482 ), GM.G().margenMenusConScrollingView );
		menuScrollingView.addArray( arrayFinalBotones, false, false, false, 6 );
		menuArray.add(menuScrollingView);
		
		// Scales every element, the title included, by the panel ratio. applySize multiplies into
		// each element's current ratio, so running it a second time on this list would shrink
		// everything again.
		applySize(menuArray, menuBackground.shape.size.ratio);
		
		return menuArray;
	}

    /*
     * Builds the Facebook-related menus. Each method returns a new list of elements positioned around
     * the centre of reference, and scaled by mainView's ratio where that is applied.
     */
    //                             DallaTix Menus
    //
    //---------------------------------------------------------------------------------------------------------------------
    public AGArrayList<TorlaNix_2> menuFacebook(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
                           menu.add(createTitle(reference , mainView , "Facebook"));
        // The description sits 23.25% of the anchor height above centre; both connection states
        // use the same 522 by 80 box and only the language key differs.
        AG2DPoint center                    = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y+ reference.shape.size.height*0.2325f);
        AG2DSize size;
        QualeLin description;
        String descriptionK;
        if (AGFB.sharedFB().isConnected() == false) {
            descriptionK                    = AGLanguage.shared().get("ConnectFB");
            size                            = AG2DSize.AG2DSizeMake(522 , 80);
        }
        else {
            descriptionK                    = AGLanguage.shared().get("LogoutFB");
            size                            = AG2DSize.AG2DSizeMake(522 , 80);
        } 
                           description = new QualeLin(center , size , descriptionK);
                           description.haveShadow = false;
        AGFontStyle fontStyle               = AGFontStyle.get(GMFont.Constants.Helvetica);
                           description.fontStyle = fontStyle;
                           description.setColorAndObjective(AGColor.AGColorTextBase);
                           description.setTextSizeAndObjective(1.0f);
                           menu.add(description);
                   center                   = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-reference.shape.size.height *0.3725f);
                   size                     = AG2DSize.AG2DSizeMake(400 , 92);
        AG2DRectTexturesArray texture       = Tx.textureMenuBlueButtonGradient;
        AGColor color                       = AGColor.AGColorWhite;
        float alpha                         = 1.0f;
        // The login or logout button is 400 by 92, placed 37.25% of the anchor height below
        // centre. Its label is nudged 20 to the right to leave room for the tilted square icon
        // added at 40% of the button width to the left.
        RenlaLioComposed button             = new RenlaLioComposed(center , size , texture , color , alpha);
        // Facebook login or logout
        QualeLin text;
        String key;
        if (!AGFB.sharedFB().isConnected()) {
            key       = AGLanguage.shared().get("Connect");
                           center           = AG2DPoint.AG2DPointMake(button.shape.center.x+20 , button.shape.center.y);
                           size             = AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f , button.shape.size.height*0.6f);
                           text             = new QualeLin(center , size , key);
        }
        else {
            key       = AGLanguage.shared().get("Logout");
                           center           = AG2DPoint.AG2DPointMake(button.shape.center.x+20 , button.shape.center.y);
                           size             = AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f , button.shape.size.height*0.6f);
                           text             = new QualeLin(center , size , key);
            
        }
                           text.setTextSizeAndObjective(1.05f);
                           GMMenu.configureTextForMenu(text);
                           button.addElement(text);
        // Ading the Facebook Icon
        AG2DRectTexture textureIcon         = AGConstants.textureIconFacebookSquare;
                   center                   = AG2DPoint.AG2DPointMake(button.shape.center.x-button.shape.size.width*0.4f , button.shape.center.y); 
        float scaleIcon                     = 0.92f;
        AGDynamicElement icon1              = new AGDynamicElement(textureIcon , center , scaleIcon);
                           icon1.setRotationAndObjective(-10);
                           button.addElement(icon1);
        // Disconnected layout: the square icon and the positive icon sit 80 either side of centre,
        // scaled by the panel ratio and 6 below centre, followed by a line offering 5 of the
        // primary currency.
        if (!AGFB.sharedFB().isConnected()) {
                textureIcon                 = AGConstants.textureIconFacebookSquare;
            AG2DPoint center2               = AG2DPoint.AG2DPointMake(reference.shape.center.x-80.0f*mainView.shape.size.ratio , reference.shape.center.y-6.0f*mainView.shape.size.ratio); 
            float scaleIcon2                = 1.8f;
            AGIcon icon2                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon2);
                   textureIcon              = Tx.textureIconPositive;
                   center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x+80.0f*mainView.shape.size.ratio , reference.shape.center.y-6.0f*mainView.shape.size.ratio); 
                           scaleIcon2       = 1.8f;
            AGIcon icon3                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon3);
                   center                   = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-reference.shape.size.height *0.25f);
                   size                     = AG2DSize.AG2DSizeMake(420 , 64);
                   key             = AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("get")),5);
        QualeLin  stringGems                = new QualeLin(center , size , key);
                  stringGems.haveShadow     = false;
                  stringGems.setColorAndObjective(AGColor.AGColorTextBase);
                  stringGems.setTextSizeAndObjective(0.75f);
                  menu.add(stringGems);
            textureIcon              = AG.EM().MMC().primary.texture;
            // The currency icon starts at the right end of the text; the two moves below then push
            // icon and text apart by half of (icon half-width + 6) * ratio each, so the pair ends
            // centred as one unit. With a 40-wide icon and ratio 1 each moves by 13.
            center2                  = AG2DPoint.AG2DPointMake(stringGems.shape.center.x + stringGems.getWidth()*0.5f*mainView.shape.size.ratio , stringGems.shape.center.y); 
            float scaleIcon3         = 0.45f;
            AGIcon icon4             = new AGIcon(textureIcon , center2 , scaleIcon3);
                   menu.add(icon4);
            float  deltaX                   = (icon4.shape.size.width*0.5f + 6) *mainView.shape.size.ratio;
                           deltaX           *= 0.5f;
                           icon4.moveCenterAndObjective(deltaX, 0);
                           stringGems.moveCenterAndObjective(-deltaX, 0);
        }
        else {
                // Connected layout: the same pair 24 below centre, with the negative icon in place
                // of the positive one and no reward line.
                textureIcon                 = AGConstants.textureIconFacebookSquare;
            AG2DPoint center2               = AG2DPoint.AG2DPointMake(reference.shape.center.x-80.0f*mainView.shape.size.ratio , reference.shape.center.y-24.0f*mainView.shape.size.ratio); 
            float scaleIcon2                = 1.8f;
            AGIcon icon2                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon2);
                   textureIcon              = Tx.textureIconNegative;
                   center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x+80.0f*mainView.shape.size.ratio , reference.shape.center.y-24.0f*mainView.shape.size.ratio); 
                   scaleIcon2               = 1.8f;
            AGIcon icon3                    = new AGIcon(textureIcon , center2 , scaleIcon2);
                   menu.add(icon3);
        }
        // While disconnected the button runs FacebookLogin, and its inverse activity deletes
        // mainView.
        if (!AGFB.sharedFB().isConnected()) {
            // Objective
                AGObjective objective               = AGObjective.get(AGObjective.Constants.DeleteElement);
                AGActBasic actInverse               = new AGActBasic(objective);
                          actInverse.setElement(mainView);
                objective                           = AGObjective.get(AGObjective.Constants.FacebookLogin);
            AGActBasic act                          = new AGActBasic(objective);
                           button.setActivity(act);
                           button.setActivityInverse(actInverse);
        }
        else {
                // While connected the button runs FacebookLogout and its inverse depends on the
                // panel state: a panel in the Close state gets closeMenuFunction for previousMenu,
                // any other state gets an activity bringing back the Options menu from the left. A
                // mainView that is not an AGViewManaged gets no inverse activity.
                AGObjective objective               = AGObjective.get(AGObjective.Constants.FacebookLogout);
                AGActBasic act                      = new AGActBasic(objective);
                           button.setActivity(act);
                           if (mainView instanceof AGViewManaged) {
                               if (((AGViewManaged) mainView).actualState == RenlaLioState.Close) {
                                         AGActComposed actInverse = closeMenuFunction(previousMenu , mainView);
                                         button.setActivityInverse(actInverse);
                               }
                               else {
                                         AGMenu optionsMenu = get(Constants.Options);
                                         AGActMenuManager actMenu = new AGActMenuManager(optionsMenu , mainView , RenlaLioState.Close , AGRelationPosition.get(AGRelationPosition.Constants.Left) , false);
                                         button.setActivityInverse(actMenu);
                               }
                           }
        }
        
        // The button is added after the icons and texts, then the whole list is scaled by
        // mainView's ratio.
        menu.add(button);
        // Using ratio for size
        applySize(menu, mainView.shape.size.ratio);
        // Returning Menu
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>  menuNoFacebookSession(TorlaNix_2 reference , TorlaNix_2 mainView)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
        String titleText                    = AGLanguage.shared().get("NoFBSessionTitle");
                           // Title and one explanatory text 40 below centre. No button and no
                           // scaling are added here, so the only way out is the close button
                           // createMenu adds from the table entry.
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding text
        AG2DPoint center                    = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-40.0f);
        AG2DSize  size                      = AG2DSize.AG2DSizeMake(480.0f, 130.0f);
        String key                    = AGLanguage.shared().get("NoFBSessionText");
        QualeLin    text                    = new QualeLin(center , size , key);
                    text.fontStyle          = AGFontStyle.get(GMFont.Constants.Helvetica);
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow         = false;
                    menu.add(text);
        
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>         menuFBConnectionLost(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>    menu = new AGArrayList<>();
                   // Adding main title
        String     titleText                = AGLanguage.shared().get("NoConnected");
                           // Square icon and negative icon 100 either side of centre at +84, a
                           // rounded 480 by 120 container at -82 holding the text, then a green OK
                           // at -204 whose only activity closes the menu.
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding icons
                AG2DRectTexture textureIcon     = AGConstants.textureIconFacebookSquare;
        AG2DPoint center                        = AG2DPoint.AG2DPointMake(reference.shape.center.x-100.0f , reference.shape.center.y+84.0f);
        float                   scaleIcon       = 1.8f;
        AGIcon                  icon            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
                textureIcon                     = Tx.textureIconNegative;
                center                          = AG2DPoint.AG2DPointMake(reference.shape.center.x+100.0f , reference.shape.center.y+84.0f);
                scaleIcon                       = 1.8f;
                        icon                    = new AGIcon(textureIcon , center , scaleIcon);
        
                menu.add(icon);
        // Message in a rounded container
                    AG2DPoint   centerContainer = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-82);
                    AGComposedElement elemento          = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento.initWithComposedTexture(Tx.textureMenuBlueBase, elemento.elements, 480, 120 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento);
        // Adding text in the middle
                    center                      = elemento.shape.center.copy();
                    AG2DSize size                     = AG2DSize.AG2DSizeMake(440, 130);
        String     key                       = AGLanguage.shared().get("NoConnectedText");
        AGFontStyle fontStyle                   = AGFontStyle.get(GMFont.Constants.Helvetica);
        QualeLin    text                        = new QualeLin(center , size , key);
                    text.fontStyle              = fontStyle;
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow             = false;
                    text.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(text);
        
        // Adding the OK button
                          AG2DPoint center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-204.0f);
                          AG2DSize size2                     = AG2DSize.AG2DSizeMake(360 , 92);
        AG2DRectTexturesArray texture2           = Tx.textureMenuGreenButtonGradient;
        AGColor      color2                 = AGColor.AGColorWhite;
        float               alpha2                 = 0.85f;
        RenlaLioComposed    button                 = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            button.setActivity(closeMenuFunction(previousMenu , mainView));
                            menu.add(button);
                            button.applyBright();
        QualeLin                text3                  = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                                text3.setTextSizeAndObjective(1.15f);
                                GMMenu.configureTextForMenu2(text3);
                                button.addElement(text3);
        
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>         menuFBConnectionOK(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu  previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2> menu = new AGArrayList<>();
                   // Adding main title
        String     titleText                = AGLanguage.shared().get("Connected");
                           // Same layout as the lost-connection menu but with the positive icon;
                           // the container is taller (480 by 150 at -94), the text box is 95% by
                           // 78% of it, i.e. 456 by 117, and OK sits lower at -225.
                           menu.add(createTitle(reference , mainView , titleText));
        // Adding icons
                AG2DRectTexture textureIcon       = AGConstants.textureIconFacebookSquare;
                AG2DPoint center                  = AG2DPoint.AG2DPointMake(reference.shape.center.x-100.0f , reference.shape.center.y+84.0f);
                float                   scaleIcon       = 1.8f;
                AGIcon                  icon            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
                textureIcon                     = Tx.textureIconPositive;
                center                          = AG2DPoint.AG2DPointMake(reference.shape.center.x+100.0f , reference.shape.center.y+84.0f);
                scaleIcon                       = 1.8f;
                icon                            = new AGIcon(textureIcon , center , scaleIcon);
                menu.add(icon);
        // Message in a rounded container
                    AG2DPoint centerContainer          = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-94);
                    AGComposedElement elemento         = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento.initWithComposedTexture(Tx.textureMenuBlueBase, elemento.elements, 480, 150 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento);
        // Adding text in the middle
                    center                      = elemento.shape.center.copy();
                    AG2DSize  size                    = AG2DSize.AG2DSizeMake(elemento.shape.size.width*0.95f, elemento.shape.size.height*0.78f);
        String     key                       = AGLanguage.shared().get("ConnectedTextNoSync");
        AGFontStyle fontStyle                   = AGFontStyle.get(GMFont.Constants.Helvetica);
        QualeLin    text                        = new QualeLin(center , size , key);
                    text.fontStyle              = fontStyle;
                    text.setTextSizeAndObjective(1.0f);
                    text.haveShadow             = false;
                    text.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(text);
        // Adding the button OK
                          AG2DPoint center2                  = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y-225.0f);
                          AG2DSize size2                     = AG2DSize.AG2DSizeMake(360 , 92);
        AG2DRectTexturesArray texture2           = Tx.textureMenuGreenButtonGradient;
        AGColor      color2                 = AGColor.AGColorWhite;
        float               alpha2                 = 0.85f;
        RenlaLioComposed    button                 = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            button.setActivity(closeMenuFunction(previousMenu , mainView));
                            menu.add(button);
                            button.applyBright();
        QualeLin            text0                  = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                            text0.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu2(text0);
                            button.addElement(text0);
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public    AGArrayList<TorlaNix_2>         menuFBConnectionInProcess(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>         menu = new AGArrayList<>();
                   // Adding main title
                    String titleText = AGLanguage.shared().get("Connecting");
                            // The waiter and the tilted square icon share the point 18 above
                            // centre, so the icon sits inside the spinning waiter. Nothing in this
                            // list dismisses the menu and its table entry has no close button.
                            menu.add(createTitle(reference , mainView , titleText));
                    // Adding waiter
                    AG2DPoint               centerWaiter    = AG2DPoint.AG2DPointMake(reference.shape.center.x ,reference.shape.center.y+18);
                    float                         scl              = 1.05f;
                    AG2DRectTexture         tex             = AGConstants.ballBlack;
                    TorlaNix_2               element         = GarraRel_2.generateWaiter(centerWaiter , scl, tex);
                    menu.add(element);
                    
                    AG2DPoint center             = AG2DPoint.AG2DPointMake(reference.shape.center.x , reference.shape.center.y+18.f);
                    AG2DRectTexture texture      = AGConstants.textureIconFacebookSquare;
                    float scal                   = 1.f;
                    AGIcon element3               = new AGIcon(texture , center , scal);
                    element3.setRotationAndObjective(-15);
                    menu.add(element3);

        // Message in a rounded container
                    AG2DPoint centerContainer          = AG2DPoint.AG2DPointMake(reference.shape.center.x, reference.shape.center.y-190);
                    AGComposedElement elemento2         = new AGComposedElement(AGConstants.textureNull , centerContainer , 1.0f);
                    elemento2.initWithComposedTexture(Tx.textureMenuBlueBase, elemento2.elements, 480, 120 , AGColor.AGColorWhite , 0.9f);
                    menu.add(elemento2);
                    AG2DPoint               center2          = elemento2.shape.center.copy();
                    AG2DSize                size2            = AG2DSize.AG2DSizeMake(440 , 130);
        String                text2            = AGLanguage.shared().get("ConnectingText");
                    AGFontStyle             fontStyle2       = AGFontStyle.get(GMFont.Constants.Helvetica);
                    QualeLin                string2          = new QualeLin(center2 , size2 , text2);
                    string2.fontStyle                        = fontStyle2;
                    string2.setTextSizeAndObjective(1.0f);
                    string2.haveShadow                       = false;
                    string2.setColorAndObjective(AGColor.AGColorBlueText);
                    menu.add(string2);
        return menu;
    }
    //---------------------------------------------------------------------------------------------------------------------
    public  AGArrayList<TorlaNix_2>                 menuFBConnectionInvite(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // FBConnectionInvite has no content of its own: the empty list leaves only what createMenu
        // adds to the panel.
        return new AGArrayList<TorlaNix_2>();
    }
    //---------------------------------------------------------------------------------------------------------------------
    public AGArrayList<TorlaNix_2>                  menuFBRequestLoginPermissionsExplanation(TorlaNix_2 reference , TorlaNix_2 mainView , AGMenu previousMenu , boolean publishPermissionsLevel)
    //---------------------------------------------------------------------------------------------------------------------
    {
        // Allocating Menu memory
        AGArrayList<TorlaNix_2>         menu = new AGArrayList<>();
                    // Adding main title
                    String titleText = AGLanguage.shared().get("fb_permissions_title");
                    // Title and a 480 by 200 explanation at the anchor centre; the flag passed in
                    // changes only the objectives of the two buttons.
                    menu.add(createTitle(reference , mainView , titleText));
                            // Adding the text
                            AG2DPoint   center     = AG2DPoint.AG2DPointMake(reference.shape.center.x,reference.shape.center.y + 0.f);
                            AG2DSize    size       = AG2DSize.AG2DSizeMake(480, 200);
                            String    text       = AGLanguage.shared().get("fb_permissions_text");
                            QualeLin    stringT    = new QualeLin(center , size , text);
                            stringT.fontStyle      = AGFontStyle.get(GMFont.Constants.Helvetica);
                            stringT.setTextSizeAndObjective(1.f);
                            stringT.haveShadow     = false;
                            stringT.setColorAndObjective(AGColor.AGColorTextBase);
                    menu.add(stringT);
                            // Adding the accept button
                            AG2DPoint center2                = AG2DPoint.AG2DPointMake(reference.shape.center.x+132.0f,reference.shape.center.y-225.0f);
                            AG2DSize size2                   = AG2DSize.AG2DSizeMake(254 , 92);
                            AG2DRectTexturesArray texture2   = Tx.textureMenuGreenButtonGradient;
                            AGColor      color2              = AGColor.AGColorWhite;
                            float               alpha2       = 0.85f;
                            RenlaLioComposed    button       = new RenlaLioComposed(center2 , size2 , texture2 , color2 ,alpha2);
                            AGActComposed       action       = new AGActComposed(false);
                            // Accept requests publish or login permissions and then closes; the
                            // request is added before the close in the same composed activity.
                            if (publishPermissionsLevel == true) {
                                AGObjective    obj = AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions);
                                AGActBasic      act = new AGActBasic(obj);
                                            action.addObjective(act);
                            }
                            else {
                                AGObjective    obj = AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions);
                                AGActBasic     act = new AGActBasic(obj);
                                            action.addObjective(act);
                            }
                            action.addObjective(closeMenuFunction(previousMenu , mainView));
                            button.setActivity(action);
                            
        menu.add(button);
                            button.applyBright();
                            QualeLin            text3     = new QualeLin(button.shape.center.copy() , AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f , button.shape.size.height*0.66f) , AGLanguage.shared().get("Ok"));
                            text3.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu2(text3);
                            button.addElement(text3);
                            // Adding the cancel button
                            AG2DPoint center3                = AG2DPoint.AG2DPointMake(reference.shape.center.x-132.0f,reference.shape.center.y-225.0f);
                            AG2DSize size3                   = AG2DSize.AG2DSizeMake(254 , 92);
                            AG2DRectTexturesArray texture3   = Tx.textureMenuRed;
                            AGColor      color3             = AGColor.AGColorWhite;
                            float               alpha3       = 0.85f;
                            RenlaLioComposed    button2      = new RenlaLioComposed(center3 , size3 , texture3 , color3 ,alpha3);
                           action                            = new AGActComposed(false);
                           // Cancel adds FacebookStartServerCheckPublishPermissions only on the
                           // login-level explanation; on the publish level it just closes.
                           if (publishPermissionsLevel == false) {
                               AGObjective obj              = AGObjective.get(AGObjective.Constants.FacebookStartServerCheckPublishPermissions);
                               AGActBasic act               = new AGActBasic(obj);
                               action.addObjective(act);
                            }
                            action.addObjective(closeMenuFunction(previousMenu , mainView));
                            button2.setActivity(action);
        menu.add(button2);
        
        button2.applyBright();
                            QualeLin            text2     = new QualeLin(button2.shape.center.copy() , AG2DSize.AG2DSizeMake(button2.shape.size.width*0.8f , button2.shape.size.height*0.66f) , AGLanguage.shared().get("Cancel"));
                            text2.setTextSizeAndObjective(1.15f);
                            GMMenu.configureTextForMenu3(text2);
                            button2.addElement(text2);
        
        return menu;
    }

	/**
	 * Builds the friend selector used to invite friends (nonUsers, friends who do not play yet) or
	 * to ask for and send lives (friends who play). The list, the select-all tick and the send
	 * button follow AGFB's selection; sendAction reaches the ticked friends, then the menu closes.
	 * message and rewardTexture are optional.
	 */
	public AGArrayList<TorlaNix_2> menuFBMultiFriendSelector(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu, String title, String buttonText, String message, AG2DRectTexture socialNetworkIcon, AG2DRectTexture rewardTexture, AGActBasic sendAction, boolean nonUsers)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		arrayToSet.add(createTitle(ref, drawable, title));

		// Set before the list is built, so the selection counts read the same kind of friends.
		AGFB.sharedFB().nonUsersSelection = nonUsers;

		// A message needs the top 60 units of the list area.
		AGViewScrollingElement list = createUsersScrollingMenu(ref, !nonUsers, (message != null) ? -30.0f : 0.0f);
		arrayToSet.add(list);

		// The message is centred 30 above the list's top edge, in the strip the -30 offset freed,
		// with a 56-high box 75% of the anchor width.
		if (message != null)
		{
			QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, list.shape.center.y + list.shape.size.height * 0.5f + 30.0f), AG2DSize.AG2DSizeMake(ref.shape.size.width * 0.75f, 56.0f), message);
			text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			text.haveShadow = false;
			text.setTextSizeAndObjective(0.8f);
			arrayToSet.add(text);

			if (rewardTexture != null)
			{
				// The reward icon is placed 30 beyond the text box's right edge at 0.45 scale;
				// callers passing a null reward texture get the text alone, and the lives
				// selectors pass no message at all.
				arrayToSet.add(new AGIcon(rewardTexture, AG2DPoint.AG2DPointMake(text.shape.center.x + text.shape.size.width * 0.5f + 30.0f, text.shape.center.y), 0.45f));
			}
		}

		// Send button on the left of the bottom row at (x - 100, y - 285); its label is nudged 25
		// right and the network icon sits 110 left of the button centre, tilted by -10.
		RenlaLioComposed sendButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x - 100.0f, ref.shape.center.y - 285.0f), AG2DSize.AG2DSizeMake(300.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

		QualeLin sendText = new QualeLin(AG2DPoint.AG2DPointMake(sendButton.shape.center.x + 25.0f, sendButton.shape.center.y), AG2DSize.AG2DSizeMake(sendButton.shape.size.width * 0.6f, sendButton.shape.size.height * 0.64f), buttonText);
		sendText.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(sendText);
		sendButton.addElement(sendText);

		AGDynamicElement sendIcon = new AGDynamicElement(socialNetworkIcon, AG2DPoint.AG2DPointMake(sendButton.shape.center.x - 110.0f, sendButton.shape.center.y), 0.8f);
		sendIcon.setRotationAndObjective(-10.0f);
		sendButton.addElement(sendIcon);

		// sendAction is added before the close, so it comes first in the composed activity the
		// send button runs.
		AGActComposed sendActivity = new AGActComposed(false);
		sendActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		sendActivity.addObjective(sendAction);
		sendActivity.addObjective(closeMenuFunction(menu, drawable));
		sendButton.setActivity(sendActivity);

		// Kept in a static field of AGMenu so the selection code can reach the newest send button;
		// each build replaces the reference.
		AGMenu.sendButtonFBMultiFriendSelector = sendButton;
		arrayToSet.add(sendButton);

		// Select-all area on the right: a textureless 200 by 88 button that holds a white tick box
		// at y - 264, with its label below at y - 310.
		RenlaLioComposed selectAllButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 286.0f), AG2DSize.AG2DSizeMake(200.0f, 88.0f), null, AGColor.AGColorWhite, 1.0f);
		arrayToSet.add(selectAllButton);

		QualeLin selALL = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 310.0f), AG2DSize.AG2DSizeMake(190.0f, 54.0f), AGLanguage.shared().get("SelectAll"));
		selALL.haveShadow = false;
		selALL.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		selALL.setTextSizeAndObjective(0.9f);
		arrayToSet.add(selALL);

		RenlaLioComposed tickButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 264.0f), AG2DSize.AG2DSizeMake(45.0f, 45.0f), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
		// The tick box itself takes no touches; taps reach selectAllButton, which runs
		// MultiFriendSelectorSelectUnselectAll.
		tickButton.setCanTouch(false);
		selectAllButton.addElement(tickButton);

		AGIcon tick = new AGIcon(Tx.textureIconPositive, tickButton.shape.center.copy(), 0.6f);
		selectAllButton.addElement(tick);
		// The tick icon is also stored statically on AGMenu, next to the send button reference,
		// for the same selection code.
		AGMenu.selectAllTickIconFBMultiFriendSelector = tick;

		AGActComposed actSelectAll = new AGActComposed(false);
		actSelectAll.setSound(AGSound.get(AGSound.Constants.PopupClick));
		actSelectAll.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorSelectUnselectAll)));
		selectAllButton.setActivity(actSelectAll);

		// Runs after both references are set: the tick and the send button start from the
		// current selection.
		AGFB.sharedFB().manageFBMultiFriendSelector();

		return arrayToSet;
	}

	/**
	 * Builds the scrolling friend list for one kind of friend: user true lists friends whose
	 * app_user is true, false lists the others. The height loses twice the absolute offset and the
	 * centre moves by the offset, so -30 gives a 340-high list 30 lower, and 0 gives 400. Every
	 * listed friend starts selected and active, and its tick reference ends up pointing at the
	 * icon built here.
	 */
	public static AGViewScrollingElement createUsersScrollingMenu(TorlaNix_2 ref, boolean user, float offset)
	{
		AGViewScrollingElement arrayToReturn = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.05f + offset), AG2DSize.AG2DSizeMake(576.0f, 400.0f - ((offset < 0) ? -offset : offset) * 2.0f), AG2DRect.AG2DRectNull);
		
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();
		
		for (int i = 0; i < AGFB.sharedFB().friends.size(); i++)
		{
			DallaTixUser userToCreate = AGFB.sharedFB().friends.get(i);
			// Non-user flags are cleared for every friend, listed or not, before the kind check;
			// user flags are only changed for friends matched by a user list.
			userToCreate.selectedNonUser = false;
			userToCreate.activedNonUser = false;
			
			if (userToCreate.app_user == user)
			{
				if (user)
				{
					userToCreate.selectedUser = true;
					userToCreate.activedUser = true;

					// The old tick reference is dropped and only set again near the end of this
					// row, so a listed friend never keeps a tick icon from an earlier build.
					userToCreate.refTickUser = null;
				}
				else
				{
					userToCreate.selectedNonUser = true;
					userToCreate.activedNonUser = true;

					userToCreate.refTickNonUser = null;
				}

				// Each row is a 270 by 76 button built around the origin; the child positions
				// below are computed from that origin.
				RenlaLioComposed buttonUser = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(270.0f, 76.0f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.8f);
				arrayToSet.add(buttonUser);

				// Photo x is the row's left edge (-135) plus 45% of the user image width plus a
				// quarter of the row (67.5): for a 50-wide image that is -45. The square icon and
				// the photo drawn over it share this point.
				AGDrawableElement facebookIcon = new AGDrawableElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake((buttonUser.shape.center.x - buttonUser.shape.size.width * 0.5f) + (userToCreate.userImage.original.size.width * 0.5f) * 0.9f + buttonUser.shape.size.width * 0.25f, 0.0f), 0.8f);
				buttonUser.addElement(facebookIcon);

				AGComposedElement compositedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f);
				// This container's refTexture is set to textureOnline before the user's image is
				// added to it.
				compositedElement.elements.refTexture = AG.EM().TM().textureOnline;

				buttonUser.addElement(compositedElement);
				compositedElement.addElement(new AGIcon(userToCreate.userImage, facebookIcon.shape.center.copy(), 0.9f));

				// Tick backdrop x is -135 + 22.5 + 5% of 270 = -99, at 0.55 scale and then made
				// 10% narrower; the tick icon goes on its centre.
				AGDrawableElement otherCompositedElement = new AGDrawableElement(AGConstants.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake((buttonUser.shape.center.x - buttonUser.shape.size.width * 0.5f) + 22.5f + buttonUser.shape.size.width * 0.05f, 0.0f), 0.55f);
				otherCompositedElement.shape.size.width *= 0.9f;
				buttonUser.addElement(otherCompositedElement);

				AGIcon pic = new AGIcon(Tx.textureIconPositive, otherCompositedElement.shape.center.copy(), 0.6f);
				buttonUser.addElement(pic);

				if (user)
				{
					userToCreate.refTickUser = pic;
				}
				else
				{
					userToCreate.refTickNonUser = pic;
				}

				// A tap first toggles this friend for the list's kind, then runs
				// MultiFriendSelectorManageMenu so the selector can update the rest of the menu.
				AGActComposed buttonActivity = new AGActComposed(false);

				if (user)
				{
					AGActBasic activeDeactiveSelected = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveUser));
					activeDeactiveSelected.usr = userToCreate;
					buttonActivity.addObjective(activeDeactiveSelected);
				}
				else
				{
					AGActBasic activeDeactiveSelected = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveNonUser));
					activeDeactiveSelected.usr = userToCreate;
					buttonActivity.addObjective(activeDeactiveSelected);
				}

				buttonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));

				buttonUser.setActivity(buttonActivity);

				// The name box is centred 22% of the row width right of the row centre (59.4) and
				// is 53% wide (143.1), with left-centred text.
				QualeLin name = new QualeLin(AG2DPoint.AG2DPointMake(buttonUser.shape.center.x + buttonUser.shape.size.width * 0.22f, buttonUser.shape.center.y), AG2DSize.AG2DSizeMake(buttonUser.shape.size.width * 0.53f, buttonUser.shape.size.height * 0.8f), userToCreate.first_name);
				name.alignment = QualeLinAlign.IzquierdaCentrado;
				name.setTextSizeAndObjective(0.8f);

				buttonUser.addElement(name);
			}
		}
		
		// Rows are added with a last argument of 0, where the option-style lists pass 6.
		arrayToReturn.addArray(arrayToSet, false, false, false, 0.0f);
		
		return arrayToReturn;
	}

	public AGArrayList<TorlaNix_2> menuAllFullMessagesFB(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		// Title and one message: the text box is 86% of the anchor width and half its height,
		// centred 16% of the height below the anchor centre.
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("all_full"));

		arrayToSet.add(title);

		QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.16f), AG2DSize.AG2DSizeMake(ref.shape.size.width * 0.86f, ref.shape.size.height * 0.5f), AGLanguage.shared().get("all_full_message"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1.0f);
		message.haveShadow = false;

		arrayToSet.add(message);

		return arrayToSet;
	}

	public AGArrayList<TorlaNix_2> menuPeticionesMenu(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("PeticionesTitle"));
		arrayToSet.add(title);

		// With pending requests the menu lists them with accept and select-all controls; otherwise
		// it shows a no-messages notice and an invite button.
		if ( AGFB.sharedFB().RM.haveRequests())
		{
			AGArrayList<TorlaNix_2> buttonsElements = new AGArrayList<TorlaNix_2>();

			for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++)
			{
				AGFBRequest petition = AGFB.sharedFB().RM.requests.get(i);
				// Each request's activity and button references are cleared before a new
				// AGFBRequestButton is made for it, so nothing from an earlier build stays
				// attached.
				petition.activityRef = null;
				petition.buttonRef = null;

				AGFBRequestButton button = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(500.0f, 115.0f), petition);
				buttonsElements.add(button);
			}

			AGViewScrollingElement newContainer;
			// container and newContainer name the same object: a 520 by 480 list 1% of the height
			// above centre, with 6 passed as the last addArray argument.
			AGViewScrollingElement container = newContainer = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * 0.01f), AG2DSize.AG2DSizeMake(520.0f, 480.0f), AG2DRect.AG2DRectNull);

			container.addArray(buttonsElements, false, false, false, 6.0f);

			arrayToSet.add(newContainer);

			RenlaLioComposed acceptButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x - 100.0f, ref.shape.center.y - 285.0f), AG2DSize.AG2DSizeMake(300.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

			QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(acceptButton.shape.center.x, acceptButton.shape.center.y), AG2DSize.AG2DSizeMake(acceptButton.shape.size.width * 0.75f, acceptButton.shape.size.height * 0.75f), AGLanguage.shared().get("accept"));
			text.haveShadow = false;
			text.alignment = QualeLinAlign.Center;
			text.setTextSizeAndObjective(1.15f);
			text.strokeSize = 1.0f;
			text.setColorAndObjective(AGColor.AGColorWhite);

			acceptButton.addElement(text);

			// The accept button starts at half colour and untouchable;
			// checkAcceptPeticionesButton, run at the end of this branch, decides its real state.
			acceptButton.applyColorAndObjectiveValue(0.5f);
			acceptButton.setCanTouch(false);

			// Static references on AGFBRequestsManager let the request code reach this build's
			// accept button and, below, its tick; each build replaces them.
			AGFBRequestsManager.acceptPeticionesButtonRef = acceptButton;
			AGActComposed buttonActivity = new AGActComposed(false);
			buttonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			buttonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			buttonActivity.addObjective(closeMenuFunction(menu, drawable));
			acceptButton.setActivity(buttonActivity);

			arrayToSet.add(acceptButton);

			RenlaLioComposed selectAllButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 286.0f), AG2DSize.AG2DSizeMake(200.0f, 88.0f), null, AGColor.AGColorWhite, 1.0f);
			arrayToSet.add(selectAllButton);

			QualeLin selALL = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 310.0f), AG2DSize.AG2DSizeMake(190.0f, 54.0f), AGLanguage.shared().get("SelectAll"));
			selALL.haveShadow = false;
			selALL.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			selALL.setTextSizeAndObjective(0.9f);

			arrayToSet.add(selALL);

			RenlaLioComposed tickButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x + 157.0f, ref.shape.center.y - 264.0f), AG2DSize.AG2DSizeMake(45.0f, 45.0f), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
			selectAllButton.addElement(tickButton);
			tickButton.setCanTouch(false);

			AGIcon tick = new AGIcon(Tx.textureIconPositive, tickButton.shape.center.copy(), 0.6f);
			selectAllButton.addElement(tick);
			AGFBRequestsManager.tickToHide = tick;

			AGActComposed actSelectAll = new AGActComposed(false);
			actSelectAll.setSound(AGSound.get(AGSound.Constants.PopupClick));
			actSelectAll.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			selectAllButton.setActivity(actSelectAll);

			// Runs last, after acceptPeticionesButtonRef and tickToHide point at the elements of
			// this build.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		}
		else
		{
			// No requests: a notice 40 above centre as wide as the anchor minus 192, and a 380 by
			// 90 blue invite button 120 below centre running FacebookInviteFriends.
			QualeLin aviso = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 40.0f), AG2DSize.AG2DSizeMake(ref.shape.size.width - 192.0f, 80.0f), AGLanguage.shared().get("textNoMsg"));
			aviso.setTextSizeAndObjective(1.4f);
			aviso.strokeSize = 1.0f;
			aviso.shadowOffset.setValues(2.0f, -3.0f);

			arrayToSet.add(aviso);

			RenlaLioComposed inviteFriendsButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 120.0f), AG2DSize.AG2DSizeMake(380.0f, 90.0f), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);

			QualeLin ifText = new QualeLin(AG2DPoint.AG2DPointMake(inviteFriendsButton.shape.center.x + 25.0f, inviteFriendsButton.shape.center.y), AG2DSize.AG2DSizeMake(inviteFriendsButton.shape.size.width * 0.7f, inviteFriendsButton.shape.size.height * 0.64f), AGLanguage.shared().get("InviteFriends"));
			ifText.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(ifText);

			inviteFriendsButton.addElement(ifText);

			AGDynamicElement ifIcon = new AGDynamicElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(inviteFriendsButton.shape.center.x - 148.0f, inviteFriendsButton.shape.center.y), 1.05f);
			ifIcon.setRotationAndObjective(-10.0f);

			inviteFriendsButton.addElement(ifIcon);
			inviteFriendsButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));

			arrayToSet.add(inviteFriendsButton);
		}

		return arrayToSet;
	}

	public AGArrayList<TorlaNix_2> menuRestorePurchases(TorlaNix_2 ref, TorlaNix_2 drawable)
	{
		// Wording text and a blue restore button running the RestorePurchases objective; the
		// button does not close the menu.
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + ref.shape.size.height * 0.0275f), AG2DSize.AG2DSizeMake(526.0f, 180.0f), AGLanguage.shared().get("RestoreWording"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.setColorAndObjective(AGColor.AGColorTextBase);
		text.haveShadow = false;

		arrayToSet.add(text);

		RenlaLioComposed restoreButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - ref.shape.size.height * 0.32f), AG2DSize.AG2DSizeMake(390.0f, 90.0f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);

		QualeLin restoreText = new QualeLin(restoreButton.shape.center.copy(), restoreButton.shape.size.copy(), AGLanguage.shared().get("Restore"));
		restoreText.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(restoreText);

		restoreButton.addElement(restoreText);

		restoreButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));

		arrayToSet.add(restoreButton);

		// Text and button are scaled, then the title is added, so the title keeps the size
		// createTitle gave it.
		applySize(arrayToSet, drawable.shape.size.ratio);

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("RestorePurchases"));
		arrayToSet.add(title);

		return arrayToSet;
	}

	public AGArrayList<TorlaNix_2> menuWaiting(TorlaNix_2 ref, TorlaNix_2 drawable)
	{
		// Title and a waiter 40 below centre; nothing here closes the menu and its table entry has
		// no close button.
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("Waiting"));
		arrayToSet.add(title);

		TorlaNix_2 waiter = GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 40.0f), 1.2f, AGConstants.ballBlack);

		arrayToSet.add(waiter);

		return arrayToSet;
	}

	public AGArrayList<TorlaNix_2> menuFailedPurchaseItem(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		// Failure screen: glow and icon 86 above centre, a 464 by 120 message box at -140 and a
		// 464 by 100 OK at -274 that only closes. The icon comes from AG.EM().ST().getRef().
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("FailedGoldBuy"));
		
		arrayToSet.add(title);

		arrayToSet.add(createBrillo(ref.shape.center.x, ref.shape.center.y + 86.0f));
		
		// icon() receives 150, 150, 180, 180, the same values used for the item icons in the
		// buy-object, interstitial and purchase-reward screens.
		arrayToSet.add(AG.EM().ST().getRef().icon(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y + 86.0f), 150.0f, 150.0f, 180.0f, 180.0f));

		AGComposedElement containerComposed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f), 1.0f);
		containerComposed.initWithComposedTexture(Tx.textureMenuBlueBase, containerComposed.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
		arrayToSet.add(containerComposed);

		QualeLin message = new QualeLin(containerComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("FailedPurchase"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1.0f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToSet.add(message);

		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 274.0f), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(closeMenuFunction(menu, drawable));

		arrayToSet.add(button);

		button.applyBright();
		
		QualeLin ok = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		ok.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(ok);
		
		button.addElement(ok);

		return arrayToSet;
	}

	public AGArrayList<TorlaNix_2> menuPurchasedItem(TorlaNix_2 ref, TorlaNix_2 drawable, AGMenu menu)
	{
		// Success screen with the same layout as the failure screen, but the item shown is the
		// copy returned by menu.useElement.copy(), moved to the icon spot; useElement must be set
		// before this menu is built.
		AGArrayList<TorlaNix_2> arrayToSet = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(ref, drawable, AGLanguage.shared().get("SuccessfulPurchase"));

		arrayToSet.add(title);

		arrayToSet.add(createBrillo(ref.shape.center.x, ref.shape.center.y + 86.0f));

		TorlaNix_2 item = menu.useElement.copy();
		item.setCenterAndObjective(ref.shape.center.x, ref.shape.center.y + 86.0f);

		arrayToSet.add(item);

		AGComposedElement containerComposed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 140.0f), 1.0f);
		containerComposed.initWithComposedTexture(Tx.textureMenuBlueBase, containerComposed.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
		arrayToSet.add(containerComposed);

		QualeLin message = new QualeLin(containerComposed.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("PurchaseCompleted"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(0.95f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		arrayToSet.add(message);

		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ref.shape.center.x, ref.shape.center.y - 274.0f), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(closeMenuFunction(menu, drawable));

		arrayToSet.add(button);

		button.applyBright();
				
		QualeLin ok = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		ok.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(ok);
		
		button.addElement(ok);

		return arrayToSet;
	}

    public AGArrayList<TorlaNix_2> menuBuyObjectStore(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {

        // Everything reads AG.EM().MM().selectedProduct: its stringIDStore is both the title key
        // and the store ID, description is the text key and value is the purchase number. The
        // selected product must be set before building.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        elements.add(createTitle(anchor, close, AGLanguage.shared().get(AG.EM().MM().selectedProduct.stringIDStore)));

        elements.add(createBrillo(anchor.shape.center.x, anchor.shape.center.y + 70.0F));

        elements.add(AG.EM().MM().selectedProduct.icon(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 70.0F), 150.0F, 150.0F, 180.0F, 180.0F));

        AGComposedElement descriptionElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 110.0F), 1.0F);

        descriptionElement.initWithComposedTexture(Tx.textureMenuBlueBase, descriptionElement.elements, 480.0F, 120.0F, AGColor.AGColorWhite, 0.9F);

        elements.add(descriptionElement);

        QualeLin descriptionText = new QualeLin(descriptionElement.shape.center.copy(),
                                                AG2DSize.AG2DSizeMake(440.0F, 130.0F),
                                                AGLanguage.shared().get(AG.EM().MM().selectedProduct.description));
        descriptionText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descriptionText.haveShadow = false;
        descriptionText.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(descriptionText);

        RenlaLioComposed compra = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 225.0F),
                                                       AG2DSize.AG2DSizeMake(360.0F, 92.0F),
                                                       Tx.textureMenuGreenButtonGradient,
                                                       AGColor.AGColorWhite,
                                                       0.85F);

        AGActComposed comprarAction = new AGActComposed(false);
        // The purchase is added before the close, so one tap starts the purchase and dismisses the
        // menu.
        comprarAction.addObjective(AGActBasic.compraInAppPurchaseByNum(AG.EM().MM().selectedProduct.value, "Menu Buy Object Store"));
        comprarAction.addObjective(closeMenuFunction(menu, close));

        compra.setActivity(comprarAction);

        elements.add(compra);

        compra.applyBright();

        // Shows the store's price text when the store returns an object for the ID; otherwise the
        // localized Buy word.
        ObnoZoObject objetoTienda = AG.EM().ST().getObject(AG.EM().MM().selectedProduct.stringIDStore);
        String textoPrecio = AGLanguage.shared().get("Buy");

        if (objetoTienda != null) {
            textoPrecio = objetoTienda.price.get();
        }

        QualeLin strPrecio = new QualeLin(compra.shape.center.copy(),
                                          AG2DSize.AG2DSizeMake(compra.shape.size.width * 0.8F, compra.shape.size.height * 0.56F),
                                          textoPrecio);

        GMMenu.configureTextForMenu2(strPrecio);

        compra.addElement(strPrecio);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuReward(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // Sets AG.EM().MMC().selected to menu.selectedCurrency before anything reads it, so both
        // reward activities below use the reward's currency type; the selection stays changed for
        // later code.
        AG.EM().MMC().selected = menu.selectedCurrency;

        elements.add(createTitle(anchor, close, AGLanguage.shared().get("YourReward")));

        elements.add(createBrillo(anchor.shape.center.x, anchor.shape.center.y + 90.0F));

        // The prize is drawn at twice its size and then capped: if wider than 180 it is rescaled
        // to 180 / original width, and if still taller than 180 to 180 / original height. A 120 by
        // 60 texture becomes 240 by 120, then scale 1.5 gives 180 by 90.
        AGIcon premio = new AGIcon(menu.useTexture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 90.0F), 2.0F);

        if (premio.shape.size.width > 180.0F) {
            premio.setSizeAndObjective(180.0F / premio.texCoords.original.size.width);
        }
        if (premio.shape.size.height > 180.0F) {
            premio.setSizeAndObjective(180.0F / premio.texCoords.original.size.height);
        }

        elements.add(premio);

        // Amount label 'x' plus useValue, 94 right of and 50 above centre, left-centred so longer
        // numbers grow to the right.
        QualeLin amountText = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 94.0F, anchor.shape.center.y + 50.0F),
                                           AG2DSize.AG2DSizeMake(100.0F, 60.0F),
                                           AGBasicString.format("x%ld", menu.useValue));
        GM.G().configureSubtitleInformationMenu(amountText);
        amountText.alignment = QualeLinAlign.IzquierdaCentrado;
        amountText.setTextSizeAndObjective(1.25F);
        elements.add(amountText);

        AGComposedElement subtitleElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 150.0F), 1.0F);

        subtitleElement.initWithComposedTexture(Tx.textureMenuBlueBase, subtitleElement.elements, 516.0F, 160.0F, AGColor.AGColorWhite, 0.9F);

        elements.add(subtitleElement);

        QualeLin subtitleText = new QualeLin(subtitleElement.shape.center.copy(),
                                             AG2DSize.AG2DSizeMake(496.0F, 130.0F),
                                             menu.useString.get());
        subtitleText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        subtitleText.haveShadow = false;
        subtitleText.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(subtitleText);

        // With duplicateByVideo two 250-wide buttons sit 133 either side (16 apart): the right one
        // plays a rewarded video, the left one takes the plain reward.
        if (menu.duplicateByVideo) {
            RenlaLioComposed videoButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 133.0F, anchor.shape.center.y - 284.0F), AG2DSize.AG2DSizeMake(250.0F, 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);

            videoButton.setSizeToAdd(0.0F);

            elements.add(videoButton);

            videoButton.applyBright();
            videoButton.canTouchByRewardedVideo = true;

            // The doubled reward only exists as the video's reward activity: it pays useValue * 2
            // of the selected currency and closes, both added in that order.
            AGActBasic codeAction = AGActBasic.showRewardedVideo("Reward Menu", "X2 Reward");

            AGActComposed videoAction = new AGActComposed(false);

            videoAction.addObjective(AGActBasic.giveCurrencyNormalOrVisual(menu.useValue * 2L, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 0.5F, AG.EM().SCM().canvasWidth() * 0.175F, menu.useString2.get(), menu.useString3.get()));
            videoAction.addObjective(closeMenuFunction(menu, close));

            codeAction.setVideoRewardActivity(videoAction);

            videoButton.setActivity(codeAction);

            QualeLin labelVideoX2 = new QualeLin(videoButton.shape.center.copy(),
                                                 AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.8F, videoButton.shape.size.height * 0.66F),
                                                 "x2");
            labelVideoX2.setTextSizeAndObjective(1.15F);

            GMMenu.configureTextForMenu2(labelVideoX2);

            videoButton.addElement(labelVideoX2);

            // Without free videos a video icon is added at the label's left end; icon and label
            // then move apart by a quarter of the icon width plus 8 each, e.g. 18 for a 40-wide
            // icon.
            if (!QuavaNo_2.haveFreeVideos()) {

                AGIcon videoIcon = new AGIcon(AGConstants.textureIconVideo,
                                              AG2DPoint.AG2DPointMake(labelVideoX2.shape.center.x - labelVideoX2.getWidth() * 0.5F, labelVideoX2.shape.center.y),
                                              1.25F);

                videoButton.addElement(videoIcon);

                videoIcon.moveCenterAndObjective(-(videoIcon.shape.size.width * 0.25F) - 8.0F, 0.0F);
                labelVideoX2.moveCenterAndObjective(videoIcon.shape.size.width * 0.25F + 8.0F, 0.0F);
            }
        }

        // Plain reward button: 250 wide at x - 133 in blue when the video option exists, otherwise
        // 516 wide, centred and green with an Ok label.
        RenlaLioComposed buttonActionX1 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x - (menu.duplicateByVideo ? 133 : 0), anchor.shape.center.y - 284.0F), AG2DSize.AG2DSizeMake(menu.duplicateByVideo ? 250.0F : 516.0F, 92.0F), menu.duplicateByVideo ? Tx.textureMenuBlueButtonGradient : Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);

        buttonActionX1.setSizeToAdd(0.0F);

        elements.add(buttonActionX1);

        buttonActionX1.applyBright();

        AGActComposed premioAction = new AGActComposed(false);

        // Pays useValue once with animation values from the canvas centre and 17.5% of its width;
        // useString2 and useString3 are passed through unchanged, as in the video reward.
        premioAction.addObjective(AGActBasic.giveCurrencyNormalOrVisual(menu.useValue, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 0.5F, AG.EM().SCM().canvasWidth() * 0.175F, menu.useString2.get(), menu.useString3.get()));
        premioAction.addObjective(closeMenuFunction(menu, close));

        buttonActionX1.setActivity(premioAction);

        QualeLin labelReward = new QualeLin(buttonActionX1.shape.center.copy(),
                                            AG2DSize.AG2DSizeMake(buttonActionX1.shape.size.width * 0.8F, buttonActionX1.shape.size.height * 0.66F),
                                            menu.duplicateByVideo ? "x1" : AGLanguage.shared().get("Ok"));
        labelReward.setTextSizeAndObjective(1.15F);

        if (menu.duplicateByVideo) {
            GMMenu.configureTextForMenu(labelReward);
        } else {
            GMMenu.configureTextForMenu2(labelReward);
        }

        buttonActionX1.addElement(labelReward);

        return elements;
    }

    /**
     * Titleless prize screen: a glow scaled 1.4 and the currency icon at 2.1, both 100 above
     * centre, with a '+' and the shortened amount below them.
     */
    public AGArrayList<TorlaNix_2> menuCleanPrize(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // Like menuReward, it first makes menu.selectedCurrency the selected currency, so the
        // texture, colour and currency type below all come from it.
        AG.EM().MMC().selected = menu.selectedCurrency;

        TorlaNix_2 brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 100.0F);

        brillo.setSizeAndObjective(1.4F);

        elements.add(brillo);

        AGIcon iconoPremio = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 100.0F), 2.1F);

        elements.add(iconoPremio);

        QualeLin prizeText = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 15.0F),
                                          AG2DSize.AG2DSizeMake(240.0F, 80.0F),
                                          AGBasicString.format("+%@", QuasaRix_2.reduceByLetterComplete(menu.useValue)));
        // Hard currency text uses the White_DarkBlue colouring, soft currency text Yellow_Brown.
        prizeText.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue : AGColor.Constants.Yellow_Brown);
        prizeText.setTextSizeAndObjective(1.4F);
        elements.add(prizeText);

        // A textureless element the size of the whole canvas, added after the visible elements: a
        // tap anywhere pays useValue starting from the icon's centre and closes. createMenu gives
        // this menu no decoration and its entry has no close button.
        RenlaLio_2 btnDismiss = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y));

        btnDismiss.shape.size.width = AG.EM().SCM().canvasWidth();
        btnDismiss.shape.size.height = AG.EM().SCM().canvasHeight();

        elements.add(btnDismiss);

        AGActComposed btnDismissAction = new AGActComposed(false);
        btnDismissAction.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, iconoPremio.shape.center, AG.EM().SCM().canvasWidth() * 0.135F, "clean_menu_reward", "clean_menu_reward"));

        btnDismissAction.addObjective(closeMenuFunction(menu, close));

        btnDismiss.setActivity(btnDismissAction);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuNeedCurrency(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {
        // Offers packs for the selected currency: an optional free block (rewarded video or
        // promoted app), the selected product and an optional special offer, stacked by
        // createObjectStoreInfo.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // A running double-currency offer changes the title to the plural name with +10% and
        // switches on the +10% tag in the paid blocks.
        boolean isDoubleProduct = AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0.0F;

        String needTitle = AGBasicString.format("%@ %@!", AGLanguage.shared().get("need"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()));

        elements.add(createTitle(anchor, close, AGBasicString.capitalize(isDoubleProduct ? AGBasicString.format("%@ %@!", AG.EM().MMC().selected.name(2), "+10%") : needTitle)));

        QualeLin descripcionString = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 178.0F),
                                                  AG2DSize.AG2DSizeMake(480.0F, 130.0F),
                                                  AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()), AGLanguage.shared().get("needCurrencyText2"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())));
        descripcionString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcionString.setTextSizeAndObjective(1.0F);
        descripcionString.haveShadow = false;
        descripcionString.setColorAndObjective(AGColor.AGColorTextBase);

        elements.add(descripcionString);

        AGObjectStore producto = null;

        boolean needVideos = false;

        // Picks the free product: the first rewarded-video product while a video is available, but
        // any customInterstitialRewarded product replaces it whenever apps can be promoted, so the
        // last such product wins. needVideos then switches every block to the reduced layout.
        for (int index = 0; index < AG.EM().MMC().selected.products.size(); index++) { //Revisando productos de la moneda para videos
            AGObjectStore objeto = AG.EM().MMC().selected.products.get(index);

            if (objeto.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable() && !needVideos) {
                producto = objeto;
                needVideos = true;
            }
            if (objeto.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()) {
                producto = objeto;
                needVideos = true;
            }
        }

        // Vertical layout: without a free block the selected product is at 170 - 220 = -50 and the
        // offer at 170 - 440 = -270; with one, the free block is at -10, the selected product at
        // -158 and the offer at -306.
        float posOrigenY = 170.0F;
        float posAdd = 220.0F;

        if (needVideos) {
            posOrigenY = -10.0F;
            posAdd = 148.0F;
            createObjectStoreInfo(producto, anchor, close, elements, -160.0F, posOrigenY, AGLanguage.shared().get("Free"), menu, false, needVideos, false);
        }

        String basicPackage = AGLanguage.shared().get("BasicPackage");
        // The selected product's block is titled Free when it is itself ad-rewarded, otherwise
        // BasicPackage.
        String nameMaterial = (AG.EM().MM().selectedProduct.customInterstitialRewarded || AG.EM().MM().selectedProduct.rewardedVideoAd) ? AGLanguage.shared().get("Free") : basicPackage;

        createObjectStoreInfo(AG.EM().MM().selectedProduct, anchor, close, elements, -160.0F, posOrigenY - posAdd, nameMaterial, menu, false, needVideos, isDoubleProduct);

        // The offer block only exists when the currency's offerProduct is not the Null store
        // entry; it gets the special-offer badge.
        if (AG.EM().MMC().selected.offerProduct.value != ObjectStore.Constants.Null.value) {
            createObjectStoreInfo(AG.EM().MMC().selected.offerProduct, anchor, close, elements, -160.0F, posOrigenY - posAdd * 2.0F, AGLanguage.shared().get("special"), menu, true, needVideos, isDoubleProduct);
        }

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuCurrencyStore(TorlaNix_2 ag, TorlaNix_2 title, AGMenu parent)
    {
        // Lists every shown product of the selected currency as a row with amount, icon, price and
        // cart button, under a Total panel showing the current balance.
        AGArrayList<TorlaNix_2> data=new AGArrayList<>();
        String titulo=AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get());
        titulo=AGBasicString.capitalize(titulo);
        if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0)
        {
            titulo=AGBasicString.format("%@ %@!", titulo, "+10%");
        }
        
        data.add(this.createTitle(ag, title, titulo));
        
        // Half of the 100-per-product height that height() uses: the Total panel sits at -44 + 50n
        // and the first row at -158 + 50n, so four products put the panel at +156 and the first
        // row at +42.
        float tamanioVentaInfo=50*AG.EM().MMC().selected.productsSize();
        
        AGComposedElement panelTotal=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y+(-44+tamanioVentaInfo)), 1);
 
        panelTotal.initWithComposedTexture(Tx.textureMenuBlack, panelTotal.elements, 380, 60, AGColor.AGColorWhite, 1);
 
        data.add(panelTotal);
        
        QualeLin ventaInfoCantidadTotal=new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(panelTotal.shape.size.width*0.4f, panelTotal.shape.size.height), AGLanguage.shared().get("Total"));
        ventaInfoCantidadTotal.setCenterAndObjective(panelTotal.shape.center.x-panelTotal.shape.size.width*0.5f+ventaInfoCantidadTotal.getWidth()*0.5f+18, panelTotal.shape.center.y);
        data.add(ventaInfoCantidadTotal);
        
        // The currency icon is pinned to the panel's right edge: centre = right edge minus half
        // the texture's original width.
        AGIcon textureCost=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+panelTotal.shape.size.width*0.5f-AG.EM().MMC().selected.texture.original.size.width*0.5f*1, panelTotal.shape.center.y), 1);
        data.add(textureCost);
        
        QualeLin ventaInfoCantidad=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+42, panelTotal.shape.center.y+1), AG2DSize.AG2DSizeMake(panelTotal.shape.size.width*0.3f, panelTotal.shape.size.height), null);
        // The balance label gets the currency's value holder through AGBasicStringNumber instead
        // of a formatted string.
        ventaInfoCantidad.setBasicString(new AGBasicStringNumber(AG.EM().MMC().selected.value));
        ventaInfoCantidad.alignment=QualeLinAlign.DerechaCentrado;
        data.add(ventaInfoCantidad);
        
        // During a double offer the panel block shifts by +17 on y and two labels go 57 lower on
        // y: the offer text, right-aligned, and a countdown on timeDoubleOffer in two-value letter
        // form.
        if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0)
        {
            panelTotal.moveCenterAndObjective(0, 17);
            ventaInfoCantidadTotal.moveCenterAndObjective(0, 17);
            textureCost.moveCenterAndObjective(0, 17);
            ventaInfoCantidad.moveCenterAndObjective(0, 17);
            
            QualeLin timer=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x-280*0.5f-6, panelTotal.shape.center.y-57), AG2DSize.AG2DSizeMake(280, 46), AGLanguage.shared().get("offer_ends_in"));
            timer.haveShadow=false;
            timer.setTextSizeAndObjective(0.6f);
            timer.alignment=QualeLinAlign.DerechaCentrado;
            timer.setColorAndObjective(AGColor.AGColorTextBase);
            data.add(timer);
            
            QualeLin timer2=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+120*0.5f+6, timer.shape.center.y), AG2DSize.AG2DSizeMake(120, 46), null);
            timer2.haveShadow=false;
            timer2.setTextSizeAndObjective(0.6f);
            timer2.alignment=QualeLinAlign.IzquierdaCentrado;
            timer2.setColorAndObjective(AGColor.AGColorTextBase);
            AGBasicStringNumber bs3=new AGBasicStringNumber(AG.EM().MMC().selected.timeDoubleOffer);
            bs3.isTimeNumber=true;
            bs3.twoValues=true;
            bs3.letters=true;
            timer2.setBasicString(bs3);
            data.add(timer2);
            
            // Center the offer label and its countdown together on the canvas
            float newWidth2=timer.shape.center.x+timer.shape.size.width*0.5f-timer.getWidth();
            float newWidth=(AG.EM().SCM().canvasWidth()-(timer2.shape.center.x-timer2.shape.size.width*0.5f)+timer2.getWidth())+17;
            newWidth=newWidth-newWidth2;
            newWidth=(AG.EM().SCM().canvasWidth()-newWidth)*0.5f-newWidth2;
            
            // Both labels move by the same amount, so the gap between the offer text and its
            // countdown is kept.
            timer.moveCenterAndObjective(newWidth, 0);
            timer2.moveCenterAndObjective(newWidth, 0);
        }
        
        // positionProduct counts only rows that are shown, so hidden products leave no gap: the
        // k-th shown row is at -158 + 50n - 99k.
        int positionProduct=0;
        for(int n=0; n<AG.EM().MMC().selected.products.size(); n++)
        {
            AGObjectStore product=AG.EM().MMC().selected.products.get(n);
            
            // A row is hidden when its rewarded video is unavailable, when it needs promoted apps
            // and there are none, or when isAvailable() is false.
            boolean show=true;
            if(product.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable()==false)
            {
                show=false;
            }
            if(product.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()==false)
            {
                show=false;
            }
            if(product.isAvailable()==false)
            {
                show=false;
            }
            if(show)
            {
                
                RenlaLioComposed bArea=new RenlaLioComposed(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-(positionProduct*99)+(-158+tamanioVentaInfo)), AG2DSize.AG2DSizeMake(520, 90), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
                bArea.setSizeToAdd(0);
                bArea.canModifyColor=false;
                // Both the whole row and the cart button run Comprar with the product's value;
                // only the cart button has a click sound.
                bArea.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0));
                data.add(bArea);
                
                String price;
                
                // The amount is videoReward() for a video product and coinsValueCalculated()
                // otherwise; unlimited products replace it with a fixed symbol.
                if(product.rewardedVideoAd)
                {
                    price=AGBasicString.stringValueOfInt(AGConstants.videoReward());
                }
                else
                {
                    price=AGBasicString.stringValueOfInt(product.coinsValueCalculated());
                    
                }
                
                if(product.isUnlimited)
                {
                    price="\u221e";
                }
                
                QualeLin ventaInfoPrecio=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x-bArea.shape.size.width*0.4f, bArea.shape.center.y-0), AG2DSize.AG2DSizeMake(106, bArea.shape.size.height), price);
                ventaInfoPrecio.alignment=QualeLinAlign.DerechaCentrado;
                ventaInfoPrecio.setTextSizeAndObjective(0.85f);
                GM.G().configureTextBuyButtonsCurrencyStore(ventaInfoPrecio);
                data.add(ventaInfoPrecio);
                
                // The +10% tag only appears on paid rows while the double offer runs.
                if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0 && product.rewardedVideoAd==false && product.customInterstitialRewarded==false)
                {
                    QualeLin textVendida=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x-bArea.shape.size.width*0.26f, bArea.shape.center.y+16), AG2DSize.AG2DSizeMake(50, 40), "+10%");
                    textVendida.alignment=QualeLinAlign.IzquierdaCentrado;
                    textVendida.setTextSizeAndObjective(0.7f);
                    textVendida.colorize(AGColor.Constants.Yellow_Brown);
                    data.add(textVendida);
                }
                AG2DSize sizeCarrito=AG2DSize.AG2DSizeMake(76, 76);
                RenlaLioComposed buyButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(bArea.shape.center.x+bArea.shape.size.width*0.5f-sizeCarrito.width*0.5f-6, bArea.shape.center.y+1), sizeCarrito, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                data.add(buyButton);
                AGAct activity=new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0);
                activity.setSound(AGSound.get(AGSound.Constants.PopupClick));

                buyButton.setActivity(activity);

                // Cart icon at 0.85 for paid products, a video icon at 1.25 for rewarded-video
                // ones.
                AG2DRectTexture textura=Tx.textureIconCarroCompra;
                float scale=0.85f;
                if(product.rewardedVideoAd)
                {
                    textura=AGConstants.textureIconVideo;
                    scale=1.25f;
                }
                AGIcon shape=new AGIcon(textura, AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y), scale);
                buyButton.addElement(shape);
                
                // The product icon is placed 142 right of the balance label's x on the row's y.
                TorlaNix_2 temp=product.icon(AG2DPoint.AG2DPointMake(ventaInfoCantidad.shape.center.x+142, bArea.shape.center.y), 75, 66, 100, bArea.shape.size.height*0.75f);
                
                data.add(temp);
                
                String price2=AG.EM().ST().getPrice(product.stringIDStore);
                
                if(product.customInterstitialRewarded || product.rewardedVideoAd)
                {
                    price2=AGLanguage.shared().get("Free");
                }
                
                QualeLin precios;
                // While the video is cooling down the price slot shows a countdown on
                // timeToEnableVideoAgain that changes to the Free text at zero; other rows show
                // the store price, or Free for ad products.
                if(product.rewardedVideoAd && QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue()>0)
                {
                    precios=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x+38, bArea.shape.center.y+1), AG2DSize.AG2DSizeMake(200, bArea.shape.size.height), null);
                    
                    AGBasicStringNumber timerText=new AGBasicStringNumber(QuavaNo_2.shared().timeToEnableVideoAgain);
                    timerText.isTimeNumber=true;
                    timerText.setChangeWhenTimeIs0(price2);
                    precios.setBasicString(timerText);
                }
                else
                {
                    precios=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x+38, bArea.shape.center.y+1), AG2DSize.AG2DSizeMake(200, bArea.shape.size.height), price2);
                }
                
                precios.alignment=QualeLinAlign.DerechaCentrado;
                precios.setTextSizeAndObjective(0.84f);
                GM.G().configureTextBuyButtonsCurrencyStore(precios);
                data.add(precios);
                positionProduct++;
            }
        }
        
        return data;
    }
    
    public AGArrayList<TorlaNix_2> menuCurrencyRegaloBienvenida(TorlaNix_2 ag, TorlaNix_2 title, AGMenu parent)
    {
        // Welcome gift screen that also pays the gift: the texts read cantidadRegaloBienvenida,
        // then the last two statements add that amount to the selected currency and reset it to 0.
        AGArrayList<TorlaNix_2> data=new AGArrayList<>();
        data.add(this.createTitle(ag, title, AGBasicString.capitalize(AGLanguage.shared().get("enhorabuena"))));
        
        String textoBienvenida=AGLanguage.shared().get("gift_currency_bienvenida");
        // The localized template receives the amount and the matching singular or plural name.
        textoBienvenida=AGBasicString.format(textoBienvenida, AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        textoBienvenida=AGBasicString.capitalize(textoBienvenida);
        QualeLin texto1=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y+180), AG2DSize.AG2DSizeMake(400, 120), textoBienvenida);
        texto1.haveShadow=false;
        texto1.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto1.setTextSizeAndObjective(1);
        texto1.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto1);
        
        QualeLin texto2=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x-120, ag.shape.center.y+33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("gift")), ":"));
        texto2.alignment=QualeLinAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(texto2);
        texto2.setTextSizeAndObjective(1.2f);
        data.add(texto2);
        
        AGIcon valueTexture=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(ag.shape.center.x+37, ag.shape.center.y+33), 1.25f);
        data.add(valueTexture);
        
        QualeLin texto3=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x+140, ag.shape.center.y+33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        texto3.alignment=QualeLinAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(texto3);
        texto3.setTextSizeAndObjective(1.2f);
        data.add(texto3);
        
        QualeLin texto4=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        texto4.haveShadow=false;
        texto4.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto4.setTextSizeAndObjective(1);
        texto4.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto4);
        
        QualeLin texto5=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-190), AG2DSize.AG2DSizeMake(480, 110), AGLanguage.shared().get("currency_use"));
        texto5.haveShadow=false;
        texto5.alignment=QualeLinAlign.SuperiorCentrado;
        texto5.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto5.setTextSizeAndObjective(1);
        texto5.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto5);
            
        RenlaLioComposed bArea=new RenlaLioComposed(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

        bArea.setActivity(this.closeMenuFunction(parent,title));
        data.add(bArea);
        
        bArea.applyBright();
        
        QualeLin aceptar_texto=new QualeLin(bArea.shape.center.copy(), AG2DSize.AG2DSizeMake(bArea.shape.size.width*0.8f, bArea.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
        aceptar_texto.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(aceptar_texto);
        bArea.addElement(aceptar_texto);
        
        // Must stay after every text that shows the amount; once it runs the amount is 0, so
        // building this menu again shows 0 and pays nothing.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true, false, "Welcome Gift Menu", "Welcome Gift");
        AG.EM().MMC().selected.cantidadRegaloBienvenida=0;
        
        return data;
    }

    /*
     * Builds the element lists for the lives store menu and the lives expansion (charm) menu.
     */
    // Menu shop -> comprar lives
    public AGArrayList <TorlaNix_2> menuLivesStore(TorlaNix_2 baseElement, TorlaNix_2 menuElement, AGMenu menu) {
        AGArrayList <TorlaNix_2> menuElements = new AGArrayList <TorlaNix_2> ();
        
        // Definir cuantos botones hay
        AG2DPoint buttonPosition;
        AG2DSize buttonSize;
        
        // Buttons built below: none without lives to buy, the coin button alone, or coin plus
        // free-video button when a rewarded video is available; height() adds 90 for each.
        int numberOfButtons = 0;
        
        if (AG.EM().LM().getLivesToBuy() > 0) {
            if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
                numberOfButtons = 2;
            }
            else {
                numberOfButtons = 1;
            }
        }
        
        float [] buttonPositionPercentage = new float [3];
        for (int i = 0; i < 3; i++) {
            buttonPositionPercentage[i] = 0.0f;
        }
        
        float titlePosition = 0.0f;
        float livesPricePosition = 0.0f;
        float inAppPositionPercentage = 0.0f;
        
        // Positions are fractions of the base element height. With two buttons on a 770-high panel
        // the coin button is at -0.275 * 770 = -211.75, the video button at -315.7, the balance
        // box at +246.4 and the info box at -92.4.
        if (numberOfButtons == 1) {
            buttonPositionPercentage[0] = -0.38f;
            inAppPositionPercentage = 0.29f;
            livesPricePosition = 0.06f;
            titlePosition = -0.20f;
        }
        else if (numberOfButtons == 2) {
            buttonPositionPercentage[0] = -0.275f;
            buttonPositionPercentage[1] = -0.410f;
            inAppPositionPercentage = 0.32f;
            livesPricePosition = 0.12f;
            titlePosition = -0.12f;
        }
        else if (numberOfButtons == 3) {
            buttonPositionPercentage[0] = -0.18f;
            buttonPositionPercentage[1] = -0.30f;
            buttonPositionPercentage[2] = -0.42f;
            inAppPositionPercentage = 0.34f;
            livesPricePosition = 0.16f;
            titlePosition = -0.040f;
            
        }
        else {
            // No buttons: balance box at 25% of the height, lives icon just below centre and info
            // box at -34%.
            inAppPositionPercentage = 0.25f;
            livesPricePosition = -0.030f;
            titlePosition = -0.34f;
        }
        
        // Titulo
        TorlaNix_2 title = createTitle(baseElement, menuElement, AGLanguage.shared().get("GetMoreLives"));
        menuElements.add(title);
        
        // Caja del in app purchase       
        AGComposedElement inAppPurchase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + inAppPositionPercentage * baseElement.shape.size.height), 1.0f);
        inAppPurchase.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60.0f));
        inAppPurchase.initWithSquareRounded(inAppPurchase.elements, 380.0f, 60.0f, 0.12f);        
        menuElements.add(inAppPurchase);
        
        // Texto total
        QualeLin totalTXT = new QualeLin(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), AGLanguage.shared().get("Total"));
        // Total label x: box left edge plus half the label width plus 10, each term multiplied by
        // the panel ratio.
        totalTXT.setCenterAndObjective(inAppPurchase.shape.center.x - 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio + 0.5f * totalTXT.getWidth() * menuElement.shape.size.ratio + 10.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y);
        menuElements.add(totalTXT);
        
        // Icono de la primary currency
        menuElements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio - 0.5f * AG.EM().MMC().primary.texture.original.size.width * 1.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y), 1.0f));        
        
        // Valor de la primary currency
        QualeLin valueCurrency = new QualeLin(AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 32.0f, inAppPurchase.shape.center.y), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), null);
        valueCurrency.setBasicString(new AGBasicStringNumber(AG.EM().MMC().primary.value));
        valueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        menuElements.add(valueCurrency);
        
        // icono(s) vidas o icono + valor
        float livesIconPosition = livesPricePosition;
        
        // Caja contenedora
        AGComposedElement livesContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + livesIconPosition * baseElement.shape.size.height), 1.0f);
        
        // icono
        
        AG2DRectTexture textureElXicon;
        
        if (AG.EM().LM().haveCharmOfLive()) {
            textureElXicon = Tx.textureIconLives8;
        }
        else {
            textureElXicon = Tx.textureIconLives5;            
        }
        
        // 8-lives icon with the charm, 5-lives without, at 1.5 scale inside the container.
        livesContainer.addElement(new AGIcon(textureElXicon, AG2DPoint.AG2DPointMake(livesContainer.shape.center.x, livesContainer.shape.center.y), 1.5f));          
        
        // efecto de brillo
        menuElements.add(createBrillo(livesContainer.shape.center.x, livesContainer.shape.center.y));        
        
        menuElements.add(livesContainer);
        
        // Cantidad de vidas (x1, x2, x3, etc)
        if (AG.EM().LM().getLivesToBuy() > 0) {
            QualeLin productLivesString = new QualeLin(livesContainer.shape.center.copy(), AG2DSize.AG2DSizeMake(120.0f, 120.0f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));       
            // Count label offset from the lives icon by 14% of the width to the right and 7.7% of
            // the height down (0.1 and 0.055, each times 1.4).
            productLivesString.setCenterAndObjective(livesContainer.shape.center.x + 0.1f * baseElement.shape.size.width * 1.4f, livesContainer.shape.center.y - 0.055f * baseElement.shape.size.height * 1.4f);
            productLivesString.colorize(AGColor.Constants.White_DarkBlue);
            productLivesString.setTextSizeAndObjective(1.26f);
            menuElements.add(productLivesString);
        }        
        
        // Caja de Get lives
        AGComposedElement getLivesButton = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * titlePosition), 1.0f);
        getLivesButton.initWithComposedTexture(Tx.textureMenuBlueBase, getLivesButton.elements, 480.0f, 115.0f, AGColor.AGColorWhite, 1.0f);              
        QualeLin getLivesString = new QualeLin(getLivesButton.shape.center.copy(), AG2DSize.AG2DSizeMake(0.90f * getLivesButton.shape.size.width, 0.9f * getLivesButton.shape.size.height), AGLanguage.shared().get("GetLives"));
        getLivesString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        getLivesString.haveShadow = false;
        getLivesString.setColorAndObjective(AGColor.AGColorBlueText);
        getLivesString.setTextSizeAndObjective(0.95f);
        getLivesButton.addElement(getLivesString);
        menuElements.add(getLivesButton);
    
        AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 120.0f);                
        
        // Boton de comprar con coins
        if (AG.EM().LM().getLivesToBuy() > 0) {
            // Boton
            buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + buttonPositionPercentage[0] * baseElement.shape.size.height);
            buttonSize = AG2DSize.AG2DSizeMake(400.0f, 92.0f);
            
            RenlaLioComposed button = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            button.applyBright();
            AGActComposed but = new AGActComposed(false);
            but.setSound(AGSound.get(AGSound.Constants.PopupClick));
            // ReplenishLives acts on menuElement through setElement; the price shown is the
            // Pack_Lives product's coin value.
            but.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
            but.setElement(menuElement);
            button.setActivity(but);
            menuElements.add(button);
            
            TorlaNix_2 icono = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(buttonPosition.x + button.shape.size.width * 0.2f, buttonPosition.y), 0.75f);
            button.addElement(icono);
            
            AG2DSize box = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.8f);
            
            QualeLin priceText = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), box, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated()));
            GMMenu.configureTextForMenu2(priceText);
            priceText.setTextSizeAndObjective(1.10f);

            button.addElement(priceText);
            
            if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
                 // Boton
                buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * buttonPositionPercentage[1]);
                buttonSize = AG2DSize.AG2DSizeMake(400.0f, 92.0f);
                
                RenlaLioComposed button2 = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
                AGComposedElement reflejo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(button2.shape.center.x, button2.shape.center.y + button2.shape.size.height * 0.42f - 0.5f * button2.shape.size.height * 0.5f), 1.0f);
                reflejo.setColorAndObjective(AGColor.AGColorTransparent25);
                reflejo.initWithSquareRounded(reflejo.elements, 0.93f * button2.shape.size.width, 0.40f * button2.shape.size.height, 0.11f);
                button2.addElement(reflejo);
                
                QualeLin freeString = new QualeLin(AG2DPoint.AG2DPointMake(button2.shape.center.x + 130.0f, button2.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(button2.shape.size.width * 0.90f, 0.30f * button2.shape.size.height), AGLanguage.shared().get("Free"));               
                GMMenu.configureTextForMenu2(freeString);  
                freeString.alignment = QualeLinAlign.IzquierdaCentrado;
                freeString.setTextSizeAndObjective(0.95f);
                button2.addElement(freeString);
                button2.addElement(new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(button2.shape.center.x - 100.0f, button2.shape.center.y), 1.25f));
                
                AGActBasic buttonActivity = AGActBasic.showRewardedVideo("Lives Store Menu", "1 live");
                buttonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
                
                // Recompensa tras ver el video
                AGActComposed videoObjective = new AGActComposed(false);
                // After a completed video: add one life, disable the button, open LivesAdded, then
                // delete menuElement, in that order within one composed activity.
                videoObjective.setElement(menuElement);
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
                videoObjective.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                
                buttonActivity.setVideoRewardActivity(videoObjective);
                
                button2.setActivity(buttonActivity);
                menuElements.add(button2);
            }
            
        }
       
        // Flechas
        if (!AG.EM().LM().haveCharmOfLive()) {
            // Arrows appear only without the charm; menuElement must be an AGViewManaged or the
            // cast throws. Each arrow sits 20% of the arrow texture width beyond the panel edge
            // and opens LivesStoreExpand from its side.
            AGViewManaged newMenu = (AGViewManaged) menuElement;
            RenlaLio_2 buttonRight = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x + 0.5f * newMenu.shape.size.width + Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));
            buttonRight.invertedH = true;           
            AGActMenuManager buttonActivity = new AGActMenuManager(get(Constants.LivesStoreExpand), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true);
            buttonRight.setActivity(buttonActivity);
            
            RenlaLio_2 buttonLeft = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x - 0.5f * newMenu.shape.size.width - Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
            AGActMenuManager buttonActivity2 = new AGActMenuManager(get(Constants.LivesStoreExpand), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true);
            buttonLeft.setActivity(buttonActivity2);
            
            newMenu.setArrowIzquierda(buttonLeft);
            newMenu.setArrowDerecha(buttonRight);
        
        }
        
        // Aplicar tamaño
        applySize(menuElements, menuElement.shape.size.ratio);

        return menuElements;
    }
    
    // Menu de expandir vidas
    public AGArrayList <TorlaNix_2> menuLivesStoreExpand(TorlaNix_2 baseElement, TorlaNix_2 menuElement, AGMenu menu) {
        AGArrayList <TorlaNix_2> menuElements = new AGArrayList <TorlaNix_2> ();
        
        // Caracteristicas
        float buttonPositionPercentage = -0.385f;
        // Fractions of the base height: on a 760-high panel the button is at -292.6, the balance
        // box at +239.4 and the charm at +86.6.
        float mainBoxPositionPercentage = 0.315f;
        float charmPositionPercentage = 0.114f;
        float descriptionPositionPercentage = 0.075f;
        float fiveLivesPositionPercentage = 0.050f;
        float arrowPositionPercentage = 0.050f;        
        float sizePercentage = 1.65f;
        float imageSize5 = 0.90f;
        float imageSize8 = 1.10f;
        
        // Titulo
        TorlaNix_2 title = createTitle(baseElement, menuElement, AGLanguage.shared().get("EnergyCharm"));
        menuElements.add(title);
                
        // Caja del in app purchase       
        AGComposedElement inAppPurchase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + mainBoxPositionPercentage * baseElement.shape.size.height), 1.0f);
        inAppPurchase.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60.0f));
        inAppPurchase.initWithSquareRounded(inAppPurchase.elements, 380.0f, 60.0f, 0.12f);        
        menuElements.add(inAppPurchase);
        
        // Texto total
        QualeLin totalTXT = new QualeLin(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), AGLanguage.shared().get("Total"));
        totalTXT.setCenterAndObjective(inAppPurchase.shape.center.x - 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio + 0.5f * totalTXT.getWidth() * menuElement.shape.size.ratio + 10.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y);
        menuElements.add(totalTXT);

        // Icono de la primary currency
        menuElements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio - 0.5f * AG.EM().MMC().primary.texture.original.size.width * 1.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y), 1.0f));        

        // Valor de la primary currency
        QualeLin valueCurrency = new QualeLin(AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 32.0f, inAppPurchase.shape.center.y), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), null);
        valueCurrency.setBasicString(new AGBasicStringNumber(AG.EM().MMC().primary.value));
        valueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        menuElements.add(valueCurrency);
        
        AGComposedElement charmImage = new AGComposedElement(Tx.textureIconLives8, baseElement.shape.center.copy(), sizePercentage);
        charmImage.setCenterAndObjective(baseElement.shape.center.x, baseElement.shape.center.y + charmPositionPercentage * baseElement.shape.size.height);
        menuElements.add(createBrillo(charmImage.shape.center.x, charmImage.shape.center.y));
        menuElements.add(charmImage);
        
        // Caja de informacion
        AGComposedElement infoBox = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y - baseElement.shape.size.height * 0.18f), 1.0f);
        infoBox.initWithComposedTexture(Tx.textureMenuBlueBase, infoBox.elements, 480.0f, 220.0f, AGColor.AGColorWhite, 1.0f);              
        menuElements.add(infoBox);
        
        QualeLin descripcion = new QualeLin(AG2DPoint.AG2DPointMake(infoBox.shape.center.x, infoBox.shape.center.y + baseElement.shape.size.height * descriptionPositionPercentage), AG2DSize.AG2DSizeMake(432.0f, 99.0f), AGLanguage.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
        descripcion.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcion.haveShadow = false;
        descripcion.setColorAndObjective(AGColor.AGColorBlueText);
        descripcion.setTextSizeAndObjective(0.9f);
        menuElements.add(descripcion);
        
        // The 5-lives and 8-lives icons sit 20% of the width either side of the info box centre,
        // 5% of the height lower, with the arrow text between them.
        AGIcon lives5 = new AGIcon(Tx.textureIconLives5, AG2DPoint.AG2DPointMake(infoBox.shape.center.x - 0.20f * baseElement.shape.size.width, infoBox.shape.center.y - fiveLivesPositionPercentage * baseElement.shape.size.height), imageSize5);
        menuElements.add(lives5);  
        
        QualeLin energiaTotal5 = new QualeLin(AG2DPoint.AG2DPointMake(lives5.shape.center.x + 0.005f * baseElement.shape.size.width, lives5.shape.center.y - 0.0225f * baseElement.shape.size.height), lives5.shape.size.copy(), "5");
        energiaTotal5.haveShadow = false;
        energiaTotal5.strokeSize = 1.0f;
        energiaTotal5.setTextSizeAndObjective(1.2f);            
        menuElements.add(energiaTotal5); 

        AGIcon livesCharm8 = new AGIcon(Tx.textureIconLives8, AG2DPoint.AG2DPointMake(infoBox.shape.center.x + 0.20f * baseElement.shape.size.width, infoBox.shape.center.y - fiveLivesPositionPercentage * baseElement.shape.size.height), imageSize8);
        menuElements.add(livesCharm8); 
        
        QualeLin energiaTotal8 = new QualeLin(AG2DPoint.AG2DPointMake(livesCharm8.shape.center.x + 0.005f * baseElement.shape.size.width, livesCharm8.shape.center.y - 0.0225f * baseElement.shape.size.height), livesCharm8.shape.size.copy(), "8");
        energiaTotal8.haveShadow = false;
        energiaTotal8.strokeSize = 1.0f;
        energiaTotal8.setTextSizeAndObjective(1.2f);            
        menuElements.add(energiaTotal8); 
        
        QualeLin arrow = new QualeLin(AG2DPoint.AG2DPointMake(infoBox.shape.center.x, infoBox.shape.center.y - arrowPositionPercentage * baseElement.shape.size.height), AG2DSize.AG2DSizeMake(0.20f * baseElement.shape.size.width, 0.20f * baseElement.shape.size.height), ">>>");
        arrow.haveShadow = false;
        arrow.setColorAndObjective(AGColor.AGColorBlueText);
        arrow.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        menuElements.add(arrow);   
                             
        // Boton de compra In App Purchase
        AG2DPoint buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + buttonPositionPercentage * baseElement.shape.size.height);
        AG2DSize buttonSize = AG2DSize.AG2DSizeMake(360.0f, 92.0f);     
        RenlaLioComposed button = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        button.applyBright();
        
        AGActComposed buttonActivity = new AGActComposed(false);
        // Buys Expand_lives and closes in one activity.
        buttonActivity.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.Expand_lives, "Expand Lives Menu"));
        buttonActivity.addObjective(closeMenuFunction(menu, menuElement));
        
        button.setActivity(buttonActivity);
                
        menuElements.add(button);
                
        // Price text from the store object for Expand_lives when the store knows it, else the
        // localized Buy word.
        ObnoZoObject elementoTienda = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
        String precioButonString;
        
        String elButton = AGLanguage.shared().get("Buy");
        
        if (elementoTienda != null) {
            precioButonString = elementoTienda.price.get();
        }
        else {
            precioButonString = elButton;
        }
        
        AG2DSize box = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.8f);
               
        QualeLin priceText = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 1.0f), box, precioButonString);
        priceText.setTextSizeAndObjective(1.10f);   
        GMMenu.configureTextForMenu2(priceText);  
        button.addElement(priceText);
        
        // Flechas
        AGViewManaged newMenu = (AGViewManaged) menuElement;
        // Arrows are always added here and lead back to LivesStore from either side; menuElement
        // must be an AGViewManaged.
        RenlaLio_2 buttonRight = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x + 0.5f * newMenu.shape.size.width + Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
        buttonRight.invertedH = true;
        AGActMenuManager buttonActivity2 = new AGActMenuManager(get(Constants.LivesStore), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true);
        buttonRight.setActivity(buttonActivity2);
        
        RenlaLio_2 buttonLeft = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x - 0.5f * newMenu.shape.size.width - Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
        AGActMenuManager buttonActivity3 = new AGActMenuManager(get(Constants.LivesStore), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true);
        buttonLeft.setActivity(buttonActivity3);
        newMenu.setArrowIzquierda(buttonLeft);
        newMenu.setArrowDerecha(buttonRight);        

        applySize(menuElements, menuElement.shape.size.ratio);

        return menuElements;
    }

    public AGArrayList<TorlaNix_2> menuLivesAdded(final TorlaNix_2 frame, TorlaNix_2 brillo, AGMenu ref) {
        // Reads AG.EM().LM().livesAdded for both the x-count and the sentence, which uses the
        // plural key when more than one life was added.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("LivesAdded")));

        AG2DRectTexture textureLives;
        AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y), 1.0f);

        if (AG.EM().LM().haveCharmOfLive()) textureLives = Tx.textureIconLives8;
        else textureLives = Tx.textureIconLives5;

        AGIcon icon = new AGIcon(textureLives, AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y), 1.5f);
        composedElement.addElement(icon);
        // The icon is created at the frame centre, then the container is moved 66 up together with
        // it.
        composedElement.setCenterAndObjective(frame.shape.center.x, frame.shape.center.y + 66.0f);

        elements.add(createBrillo(composedElement.shape.center.x, composedElement.shape.center.y));

        elements.add(composedElement);

        QualeLin label = new QualeLin(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(120.0f, 120.0f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
        label.setCenterAndObjective(composedElement.shape.center.x + frame.shape.size.width*0.1f*1.4f, composedElement.shape.center.y - frame.shape.size.height*0.055f*1.4f);
        label.strokeSize = 2.0f;
        label.setStrokeColorAndObjective(AGColor.AGColorBlueText);
        label.setTextSizeAndObjective(1.26f);
        label.haveShadow = false;

        elements.add(label);

        AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 110.0f), 1.0f);
        composedElement2.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement2.elements, 480.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
        elements.add(composedElement2);

        QualeLin label2 = new QualeLin(composedElement2.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGBasicString.format("%d %@", AG.EM().LM().livesAdded, AG.EM().LM().livesAdded > 1 ? AGLanguage.shared().get("lives_added_plural") : AGLanguage.shared().get("lives_added")));
        label2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label2.haveShadow = false;
        label2.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(label2);

        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        button.setActivity(closeMenuFunction(ref, brillo));
        elements.add(button);
        button.applyBright();

        QualeLin label3 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
        label3.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(label3);
        button.addElement(label3);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuRateGame(final TorlaNix_2 frame, TorlaNix_2 brillo, AGMenu ref) {
        // Rating prompt: six pulsing stars around a tilted app icon, a message box and three
        // buttons that all end by closing the menu.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("RateTitle")));

        elements.add(createBrillo(frame.shape.center.x, frame.shape.center.y + 110.0f));

        AGActComposed prmActComposed;

        // Each star gets its own two-step Size effect in a composed activity created with true;
        // the two values differ per star, e.g. 1.25 and 0.8 for the first, whose starting scale is
        // 0.8.
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.8f, 0.0f));
        AGDynamicElement effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 170.0f, frame.shape.center.y + 120.0f), 0.8f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(-10.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.6f, 0.0f));
        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 159.0f, frame.shape.center.y + 87.0f), 0.6f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(15.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 110.0f, frame.shape.center.y + 58.0f), 1.2f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(-15.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 108.0f, frame.shape.center.y + 152.0f), 1.2f);
        effectElement.setUpdateSpeed(4.0f);
        effectElement.setRotationAndObjective(30.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 88.0f, frame.shape.center.y + 36.0f), 1.1f);
        effectElement.setUpdateSpeed(3.0f);
        effectElement.setRotationAndObjective(10.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.0f));
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 96.0f, frame.shape.center.y + 184.0f), 1.2f);
        effectElement.setUpdateSpeed(3.0f);
        effectElement.setRotationAndObjective(-8.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement.addEffect(prmActComposed);

        AGIcon icon = new AGIcon(AGConstants.textureAppIcon, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y + 110.0f), 1.5f);
        icon.setRotationAndObjective(10.0f);
        elements.add(icon);

        final AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 114.0f), 1.0f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 520.0f, 160.0f, AGColor.AGColorWhite, 1.0f);
        elements.add(composedElement);

        QualeLin label1 = new QualeLin(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(composedElement.shape.size.width*0.9f, composedElement.shape.size.height*0.76f), AGLanguage.shared().get("RateGame"));
        label1.haveShadow = false;
        label1.setColorAndObjective(AGColor.AGColorBlueText);
        label1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label1.setTextSizeAndObjective(0.95f);
        elements.add(label1);

        // No (red, x - 184), Later (blue, x - 26) and Yes (green, 210 wide, x + 160) share y -
        // 268, leaving 8 and 6 units between them.
        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 184.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
        AGActComposed prmActComposed2 = new AGActComposed(false);
        AGActInformationManager act = new AGActInformationManager();
        // No stores gameIsRated as true without opening the rating.
        act.setBool(true, "gameIsRated");
        prmActComposed2.addObjective(act);
        prmActComposed2.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed2);
        elements.add(button);
        button.applyBright();

        QualeLin label2 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(label2);
        button.addElement(label2);

        button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 26.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
        AGActComposed prmActComposed3 = new AGActComposed(false);
        AGActInformationManager act2 = new AGActInformationManager();
        // Later stores rateGameLater as 1 and leaves gameIsRated unchanged.
        act2.setInt(1, "rateGameLater");
        prmActComposed3.addObjective(act2);
        prmActComposed3.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed3);
        elements.add(button);
        button.applyBright();

        QualeLin label3 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("Later"));
        GMMenu.configureTextForMenu(label3);
        button.addElement(label3);

        button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x + 160.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(210.0f, 112.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        AGActComposed prmActComposed4 = new AGActComposed(false);
        AGActInformationManager act3 = new AGActInformationManager();
        // Yes stores gameIsRated, then runs RateGame, then closes.
        act3.setBool(true, "gameIsRated");
        prmActComposed4.addObjective(act3);
        prmActComposed4.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));
        prmActComposed4.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed4);
        elements.add(button);
        button.applyBright();

        QualeLin label4 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(label4);
        button.addElement(label4);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuNoInternet(TorlaNix_2 frame, TorlaNix_2 brillo) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        // Title, a large icon 30 above centre and a text box at -176; no button is added, so the
        // close button from createMenu is the way out.
        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("NoNetwork")));

        AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y), 1.0f);
        composedElement.addElement(new AGIcon(AGConstants.textureIconNoInternet, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y + 30.0f), 2.5f));
        elements.add(composedElement);

        AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 176.0f), 1.0f);
        composedElement2.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement2.elements, 480.0f, 136.0f, AGColor.AGColorWhite, 0.9f);
        elements.add(composedElement2);

        QualeLin label2 = new QualeLin(composedElement2.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 100.0f), AGLanguage.shared().get("NoNetworkText"));
        label2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label2.setTextSizeAndObjective(0.95f);
        label2.haveShadow = false;
        label2.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(label2);

        return elements;
    }

	public AGArrayList <TorlaNix_2> menuDailyReward (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		// Daily reward screen: a strip of 25 day cards with a tick on today's card, scrolled
		// toward today, and a lower box showing today's reward with an OK button.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("DailyRewardTitle"));
		array.add(elementTitle);
		
		// Explicación del menu.
		final float HEIGHT_CONTENIDO = 246;
		String msgReturn = (AGLanguage.shared().get("more_rewards_daily_reward"));

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x, (rect.shape.center.y+232)), AG2DSize.AG2DSizeMake(680, 130), msgReturn);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.2f); 
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		array.add(str);

		// Contenido del menu.
		GarraRel_2.composeWithTexture(rect.shape.center.x, rect.shape.center.y+20.0f, Tx.textureMenuCyanDark, array, 670.0f, HEIGHT_CONTENIDO, AGColor.AGColorWhite, 1.0f);

		// Scrolling.
		AG2DRect rectScrolling = AG2DRect.AG2DRectMake(13.0f, 13.0f, 13.0f, 13.0f);
		// The scroll area is 10 narrower and 6 lower than the 670 by 246 background composed into
		// array just above, sharing its centre 20 above the frame's.
		AGViewScrollingElement scrollings = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y+20), AG2DSize.AG2DSizeMake(670.0f-10.0f, HEIGHT_CONTENIDO-6.0f), rectScrolling);
		array.add(scrollings);
		
		AGArrayList <TorlaNix_2> elements = new AGArrayList <TorlaNix_2>();

		// Una tarjeta por cada día de recompensa.
		for (int i=0; i<25; i++) {
			// Card i is centred at x - 286 + 144i, so Day 1 is at -286 and Day 25 at +3170; the
			// strip is far wider than the view and scrolls.
			AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((rect.shape.center.x-286.0f+(144.0f*i)), (rect.shape.center.y+212)), 1.0f);
			composedElement.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, composedElement.elements, 176.0f, 204.0f, AGColor.AGColorWhite, 1.65f);

			elements.add(composedElement);

			// Dibujo el número del día.
			int actualDay = (i+1);

			String mensajeOfDay = ("%d");
			mensajeOfDay = AGBasicString.format(mensajeOfDay, actualDay);

			mensajeOfDay = AGBasicString.concatenate((AGLanguage.shared().get("Day")), (AGBasicString.concatenate(" ", mensajeOfDay)));

			QualeLin strDay = new QualeLin(AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y+72), AG2DSize.AG2DSizeMake(120, 60), mensajeOfDay);
			strDay.setTextSizeAndObjective(1.05f); 
			GMMenu.configureTextForMenu(strDay);

			composedElement.addElement(strDay); 

			GMMenu.createIconDailyReward(i, composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);

			// dailyDayKey is 0-based: a stored 0 ticks the Day 1 card.
			if (i == AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)) {
				AGIcon icono = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(composedElement.shape.center.x+(composedElement.shape.size.width*0.25f),
						composedElement.shape.center.y-(composedElement.shape.size.height*0.25f)), 0.7f);
				
				composedElement.addElement(icono);
			}
		} 

		scrollings.addArray(elements, false, true, false, 13.0f);

		// Limita el desplazamiento inicial del scroll hacia el día actual.
		float acct = AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0);
		// Initial scroll: nothing for stored days 0 and 1, -150 for 2, and a further -189 for each
		// day after 2, with the day capped at 22.72. A stored 5 gives -150 - 189 * 3 = -717.
		if (acct > 22.72f) {
			acct = 22.72f;
		}

		if (acct > 1.0f) {
			scrollings.scrollElements(-150, 0);
		}
		if (acct > 2.0f) {
			scrollings.scrollElements(-189.0f*(acct-2.0f), 0);
		}
		
		// Elemento con Mensaje para indicar que pulse Ok.
		GarraRel_2.composeWithTexture(rect.shape.center.x, rect.shape.center.y-250.0f, Tx.textureMenuCyanDark, array, 670, 260, AGColor.AGColorWhite, 1.0f);

		msgReturn = (AGLanguage.shared().get("DailyRewardTodayText"));

		QualeLin strToday = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x, (rect.shape.center.y-155)), AG2DSize.AG2DSizeMake(480, 130), msgReturn);

		GM.G().configureSubtitleInformationMenu(strToday);
		strToday.setTextSizeAndObjective(1.1f); 
		array.add(strToday);

		// Elemento Objeto.
		TorlaNix_2 brillo = AGMenus.createBrillo((rect.shape.center.x-200), rect.shape.center.y-260); 
		array.add(brillo);

		// Today's reward icon comes from createIconDailyReward for the stored day and is then
		// enlarged 1.5 times, beside a glow at x - 200.
		AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((rect.shape.center.x-200), (rect.shape.center.y-224)), 1.0f);
		composedElement2.fullArea = true;

		array.add(composedElement2);

		GMMenu.createIconDailyReward(AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0), composedElement2.elements, composedElement2.shape.center.x, composedElement2.shape.center.y);

		composedElement2.setSizeAndObjective(1.5f);

		// Botón Ok.
		RenlaLioComposed boton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake((rect.shape.center.x+124), (rect.shape.center.y-288)),
				AG2DSize.AG2DSizeMake(308.0f, 98.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

		array.add(boton2);

		// closeMenuFunction adds AceptarDailyReward for this menu, so OK is the button that
		// accepts today's reward.
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
		boton2.setActivity(npc2);
		boton2.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton2.shape.center.x, boton2.shape.center.y), AG2DSize.AG2DSizeMake(boton2.shape.size.width*0.8f, boton2.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
		str.setTextSizeAndObjective(1.4f);
		GMMenu.configureTextForMenu2(str);
		boton2.addElement(str);

		return array;
	}

	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuMissions (TorlaNix_2 rect, TorlaNix_2 rectPrinc) {
		// Title, a scrolling list of available missions and a hint box below it.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("Missions"));
		array.add(elementTitle);

		float separacionTop = 55.0f;

		AGArrayList <TorlaNix_2> elementos = new AGArrayList <TorlaNix_2>();

		// List area 590 by 565, centred 16 above the frame centre (-39 + 55).
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y-39.0f+separacionTop), AG2DSize.AG2DSizeMake(590.0f, 565.0f), AG2DRect.AG2DRectNull);
		
		// Only available missions get a row; isCompleted() is called on each before its
		// AGMissionBase is created.
		for (int i=0; i<AGMission.limit; i++) {
			AGMission misionTemp = AGMission.get(i);

			if (misionTemp.isAvailable()) {
				misionTemp.isCompleted();

				AGMissionBase elementoMision = new AGMissionBase(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f, misionTemp);
				elementos.add(elementoMision);
			}

		}
		scrolling.addArray(elementos, false, false, false, 6.0f);
		
		array.add(scrolling);
		// Hint box 320 below centre: a rounded 578 by 100 dark rectangle with the completion text
		// inside.
		float posyy = rect.shape.center.y-280.0f-40.0f;

		AGComposedElement mensaje = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(rect.shape.center.x, posyy), 1.0f);
		mensaje.setColorAndObjective(AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 100.0f));

		final float widApp = 578.0f;
		final float heiApp = 100.0f;
		mensaje.initWithSquareRounded(mensaje.elements, widApp, heiApp, 0.065f);
		array.add(mensaje);

		QualeLin str = new QualeLin(mensaje.shape.center.copy(), AG2DSize.AG2DSizeMake(mensaje.shape.size.width*0.9f, mensaje.shape.size.height*0.86f), AGLanguage.shared().get("CompleteMissionsText"));
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.haveShadow = false;
		str.setTextSizeAndObjective(1.0f);
		array.add(str);
		
		return array;
	}

	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuSelectLanguage (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		// One button per language inside a scrolling list; every button switches language and view
		// and closes the menu.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("language"));
		array.add(elementTitle);

		AGArrayList <TorlaNix_2> tempArray = new AGArrayList <TorlaNix_2>();

		// Botones principales.
		for (int i=0; i<GMIdioma.limit; i++) {

			// The language activity changes the language, switches to a new MainMenu view and
			// closes this menu, in that order.
			AGIdioma idioma = AGIdioma.getByNum(i);

			AGActComposed compuesta1 = new AGActComposed(false);

			AGActChangeLanguage cambiaIdi = new AGActChangeLanguage(idioma);
			compuesta1.addObjective(cambiaIdi);

			AGActChangeView inter = new AGActChangeView(new MainMenu());
			compuesta1.addObjective(inter);
			
			AGActComposed closeMenu = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
			compuesta1.addObjective(closeMenu);

			String mensaje = (idioma.name);

			QualeLin stringText = null;
			// The button is built without an icon, so its label is found afterwards by matching
			// text to the language name, shrunk to 0.7 and centred on the button; with several
			// matches the last one is used, with none the label keeps its default place.
			RenlaLioComposed boton = GMMenu.createOptionsMenuButton(null, null, compuesta1, mensaje);
			
			// Recorro todos los elementos del botón creado.
			for (int j=0; j<boton.elements.size(); j++) {
				TorlaNix_2 elementQ = boton.elements.get(j);
				 
				if (elementQ instanceof QualeLin) {
					QualeLin elementCurrent2 = (QualeLin)elementQ;
					
					boolean equal = AGBasicString.compareStrings(((AGIdioma)idioma).name, elementCurrent2.getText()) ;
					
					if (equal) {
						// Salvamos el puntero al currente.
						stringText = elementCurrent2;
						
					}
					
				}
			
			}
			
			// Repartimos la información correctamente.
			
			if (stringText != null) {
				stringText.setTextSizeAndObjective(0.7f);
				stringText.setCenterAndObjective(boton.shape.center.x, boton.shape.center.y);
			}
			
			tempArray.add(boton);
		}

		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y-(rect.shape.size.height*0.0815f)), AG2DSize.AG2DSizeMake(520.0f, 482.0f), GM.G().margenMenusConScrollingView);
		scrolling.addArray(tempArray, false, false, false, 6.0f);
		
		array.add(scrolling);
		
		float ratioo = (rectPrinc.shape.size.ratio);

		// Scales everything, the title included, by the panel ratio.
		AGMenus.applySize(array, ratioo);

		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdExplanation (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		// Explains the rewarded video for the selected currency and offers a Watch button; the
		// video and the close go into one composed activity, video first.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGBasicString.format("%@ %@", (AGLanguage.shared().get("get")), ( (AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())) ));
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGBasicString.format("%@ %@ %@!", (AGLanguage.shared().get("rewarded_video_ad_explanation")), AGBasicString.minimize( ( (AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())) ) ), (AGLanguage.shared().get("for_free")) );

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);

		AGActComposed npc2 = new AGActComposed(false);
		// Both strings passed to showRewardedVideo are formed from whether the selected currency
		// is hard or soft.
		npc2.addObjective(AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", ((AG.EM().MMC().selected.isHardCurrency) ? "Hard" : "Soft")), AGBasicString.format(("Add %@ currency"), ((AG.EM().MMC().selected.isHardCurrency) ? ("hard") : ("soft")))));

		AGActComposed closeMenuFunction = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
		npc2.addObjective(closeMenuFunction);
		
		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("watch")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdNoAvailable (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		// Notice that no video is available; Ok only closes.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGLanguage.shared().get("no_videos_title");
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGLanguage.shared().get("no_videos_text");

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);

		// The click sound is set on the activity returned by closeMenuFunction.
		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("Ok")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdNoCompleted (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		// Notice that a video was not watched to the end; same layout and close-only Ok as the
		// no-video notice.
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGLanguage.shared().get("unrewarded");
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGLanguage.shared().get("unrewarded_video_explanation");

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);

		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("Ok")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		return array;
	}

    public AGArrayList<TorlaNix_2> menuRewardedVideoAdCompleted(TorlaNix_2 elemRef, TorlaNix_2 menuElem, AGMenu menu) {
        // Shows the balance, what the last video earned and an offer of another; the green button
        // starts another rewarded video and closes.
        AGArrayList<TorlaNix_2> arrayFinal = new AGArrayList<>();

        QualeLin labelTitle = createTitle( elemRef,  menuElem, AGBasicString.capitalize(AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()))));
        arrayFinal.add(labelTitle);
        AGComposedElement containerGetMoney = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y + 140), 1.0F);
        containerGetMoney.setColorAndObjective(AGColor.AGColorMake( 0, 0, 0, 60.0F));
        containerGetMoney.initWithComposedTexture(Tx.textureMenuBlack, containerGetMoney.elements, 380, 60, AGColor.AGColorWhite, 1.0F);
        arrayFinal.add(containerGetMoney);
        QualeLin labelTotal = new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(containerGetMoney.shape.size.width * 0.4F, containerGetMoney.shape.size.height), AGLanguage.shared().get("Total"));
        labelTotal.setCenterAndObjective(containerGetMoney.shape.center.x - containerGetMoney.shape.size.width * 0.5F + labelTotal.getWidth()*0.5F + 18, containerGetMoney.shape.center.y);
        arrayFinal.add(labelTotal);
        AGIcon iconMoney = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(containerGetMoney.shape.center.x + containerGetMoney.shape.size.width * 0.5F - AG.EM().MMC().selected.texture.original.size.width * 0.5F * 1.0F, containerGetMoney.shape.center.y), 1.0F);
        arrayFinal.add(iconMoney);
        QualeLin labelNumber = new QualeLin(AG2DPoint.AG2DPointMake(containerGetMoney.shape.center.x, containerGetMoney.shape.center.y), AG2DSize.AG2DSizeMake(containerGetMoney.shape.size.width * 0.4F, containerGetMoney.shape.size.height), null);
        labelNumber.setBasicString( new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        labelNumber.alignment = QualeLinAlign.DerechaCentrado;
        arrayFinal.add(labelNumber);
        // videoReward() is read for the sentence three times and once for the x-label below, so
        // all figures match only while it keeps returning the same number.
        QualeLin labelExplanation = new QualeLin(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y+10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(AGLanguage.shared().get("earned")), AGConstants.videoReward(), AG.EM().MMC().selected.name(AGConstants.videoReward()), AGLanguage.shared().get("daily_reward_video_reward"), AGConstants.videoReward(), AG.EM().MMC().selected.name(AGConstants.videoReward()), AGLanguage.shared().get("more")));
        labelExplanation.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        labelExplanation.setTextSizeAndObjective(1.0F);
        labelExplanation.setColorAndObjective(AGColor.AGColorTextBase);
        labelExplanation.haveShadow = false;
        arrayFinal.add(labelExplanation);
        QualeLin labelRecompensa = new QualeLin(AG2DPoint.AG2DPointMake(elemRef.shape.center.x+37, elemRef.shape.center.y-130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants.videoReward()));
        labelRecompensa.setTextSizeAndObjective(1.35F);
        GM.G().configureSubtitleInformationMenu(labelRecompensa);
        arrayFinal.add(labelRecompensa);
        AGIcon recompensaIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(elemRef.shape.center.x - 44, elemRef.shape.center.y-130), 1.0F);
        arrayFinal.add(recompensaIcon);
        RenlaLioComposed menuOk = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y-220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        AGActComposed actionGroup = new AGActComposed(false);
        actionGroup.setSound(AGSound.get(AGSound.Constants.PopupClick));
        actionGroup.addObjective(AGActBasic.showRewardedVideo( AGBasicString.format("%@ Currency Store Menu", (AG.EM().MMC().selected.isHardCurrency)?"Hard":"Soft"),  AGBasicString.format("Add %@ currency",(AG.EM().MMC().selected.isHardCurrency)?"hard":"soft")));
        actionGroup.addObjective(closeMenuFunction(menu, menuElem));
        actionGroup.setElement(menuElem);
        menuOk.setActivity(actionGroup);
        arrayFinal.add(menuOk);
        menuOk.applyBright();
        AGIcon iconVideoAdmob = new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(menuOk.shape.center.x - 66, menuOk.shape.center.y), 1.5F);
        menuOk.addElement(iconVideoAdmob);
        QualeLin freeString = new QualeLin(AG2DPoint.AG2DPointMake(menuOk.shape.center.x + 156, menuOk.shape.center.y), AG2DSize.AG2DSizeMake(menuOk.shape.size.width * 0.8F, menuOk.shape.size.height * 0.66F), AGLanguage.shared().get("Free"));
        freeString.alignment = QualeLinAlign.IzquierdaCentrado;

        freeString.setTextSizeAndObjective( 1.15F);
        GMMenu.configureTextForMenu2(freeString );
        menuOk.addElement(freeString );

        return arrayFinal;

    }

    /**
     * Builds a 520 by 180 promotion card centred on the origin: app name and a second line at the
     * top, a green action button at (190, 38) holding the action text and '+reward' over a primary
     * currency icon, and an explanation strip at the bottom. With a non-null app the second line,
     * the action button and the action text are stored on it.
     */
    static public AGComposedElement buttonCustomInterstitialMenu(AGAppInfo app,String appName, String title , String action, int reward, AGActBasic actionToDo, String explanation) {

        AGComposedElement button = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0F);
        button.initWithComposedTexture(Tx.textureMenuCyanDark, button.elements, 520, 180, AGColor.AGColorWhite, 0.6F);

        AGComposedElement iconContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0F);
        iconContainer.initWithComposedTexture(Tx.textureMenuBlue,  iconContainer.elements, 86, 86, AGColor.AGColorWhite, 0.5F);
        button.addElement(iconContainer);
        QualeLin appName2 = new QualeLin( AG2DPoint.AG2DPointMake(-20, 58), AG2DSize.AG2DSizeMake(270, 46), appName);
        appName2.alignment = QualeLinAlign.IzquierdaCentrado;
        GMMenu.configureTextForMenu(appName2);
        button.addElement(appName2);
        QualeLin appName3 = new QualeLin( AG2DPoint.AG2DPointMake(-20, 18), AG2DSize.AG2DSizeMake(270, 46), title);
        appName3.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        appName3.setColorAndObjective(  AGColor.AGColorBlueText);
        appName3.alignment = QualeLinAlign.IzquierdaCentrado;
        appName3.haveShadow = false;
        appName3.setTextSizeAndObjective(0.8F);
        button.addElement(appName3);

        RenlaLioComposed buttonAction = new RenlaLioComposed(AG2DPoint.AG2DPointMake(190, 38), AG2DSize.AG2DSizeMake(126, 86), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.5F);
        button.addElement(buttonAction);
        buttonAction.setActivity(actionToDo);

        QualeLin actionString = new QualeLin( AG2DPoint.AG2DPointMake(188, 17), AG2DSize.AG2DSizeMake(110, 40), action);
        actionString.haveShadow = false;
        actionString.setColorAndObjective(  AGColor.AGColorBlueText);
        actionString.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        actionString.setTextSizeAndObjective(0.8F);
        buttonAction.addElement(actionString);

        AGIcon iconAction = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(217, 55), 0.6F);
        buttonAction.addElement(iconAction);
        QualeLin label3 = new QualeLin( AG2DPoint.AG2DPointMake(165, 55), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@", AGBasicString.stringValueOfInt(reward)));
        label3.setTextSizeAndObjective(0.8F);
        GMMenu.configureTextForMenu2(label3);
        buttonAction.addElement(label3);

        AGComposedElement bottomContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(10, -44), 1.0F);
        bottomContainer.initWithComposedTexture(Tx.textureMenuBlue, bottomContainer.elements, 486, 66, AGColor.AGColorWhite, 0.5F);

        button.addElement(bottomContainer);

        AGComposedElement iconContainer2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-218, -44), 1.0F);
        iconContainer2.initWithComposedTexture(Tx.textureMenuBlue,  iconContainer2.elements, 66, 66, AGColor.AGColorWhite, 0.5F);
        button.addElement(iconContainer2);

        // A one-character label fills the small box at the bottom-left of the card.
        QualeLin label4 = new QualeLin( iconContainer2.shape.center.copy(), iconContainer2.shape.size.copy(), "\u00ed");

        button.addElement(label4);

        QualeLin explanationString = new QualeLin( AG2DPoint.AG2DPointMake(33, -44), AG2DSize.AG2DSizeMake(436, 52),  explanation);
        explanationString.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        explanationString.setTextSizeAndObjective(0.65F);

        explanationString.haveShadow = false;
        button.addElement(explanationString);

        // The loop in menuCustomInterstitialsRewarded resets these three fields to null before
        // each build; the video card passes null and stores nothing.
        if( app!= null) {
            app.explanation = appName3;
            app.activityButton = buttonAction;
            app.actionText = actionString;
        }

        return button;

    }

    public AGArrayList<TorlaNix_2> menuCustomInterstitialsRewarded(TorlaNix_2 elemRef, TorlaNix_2 menuElem, AGMenu menu) {
        // Lists free ways to earn the selected currency: a video card when no video cooldown is
        // running, and one card per promotable app when promotions are enabled, all inside a 520
        // by 482 scroll area.
        AGArrayList<TorlaNix_2> arrayFinal = new AGArrayList<>();
        QualeLin labelTitle = createTitle( elemRef,  menuElem, AGBasicString.capitalize( AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()))));
        arrayFinal.add(labelTitle);

        AGAdsManager adsManager = QuavaNo_2.shared().agAds;

        AGArrayList<TorlaNix_2> elementsArray = new AGArrayList<>();

        if( QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0F) {
            String freeVideosText = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGLanguage.shared().get("watch"), AGLanguage.shared().get("videos"));
            AGActComposed videoAction = new AGActComposed(false);
            videoAction.addObjective(AGActBasic.showRewardedVideo( AGBasicString.format("%@ Currency Promotions Menu", (AG.EM().MMC().selected.isHardCurrency)?"Hard":"Soft"),  AGBasicString.format("Add %@ currency",(AG.EM().MMC().selected.isHardCurrency)?"hard":"soft")));
            videoAction.addObjective(closeMenuFunction(menu, menuElem));
            String videoWord = AGLanguage.shared().get("video");
            // The singular video word is used when limitVideosXDay() is 1 or less.
            String videosWord = QuavaNo_2.shared().limitVideosXDay() > 1 ? AGLanguage.shared().get("videos") : videoWord;
            String videoExplanation = AGBasicString.format("%@ %d %@ %@ %@ %@ %@!", AGLanguage.shared().get("watch"), QuavaNo_2.shared().limitVideosXDay(), videosWord, AGLanguage.shared().get("to_multiply_by_two"), AGLanguage.shared().get(AG.EM().MMC().primary.prefix_plural.get()), AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()), AGLanguage.shared().get("in_the_store"));
            // The video card reuses the promotion layout with no app and videoReward() as its
            // reward, and adds a primary currency icon and a +10% tag over the icon box.
            AGComposedElement adButton = buttonCustomInterstitialMenu(null, AGBasicString.capitalize(AGBasicString.format("%@ %@!", AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()), "+10%")), freeVideosText, AGLanguage.shared().get("watch"), AGConstants.videoReward(), videoAction, videoExplanation);
            adButton.addElement(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-212, 34), 0.85F));
            QualeLin amountLabel = new QualeLin( AG2DPoint.AG2DPointMake(-188, 58), AG2DSize.AG2DSizeMake(50, 40), "+10%");
            amountLabel.colorize( AGColor.Constants.Yellow_Brown);
            amountLabel.setTextSizeAndObjective(0.75F);
            adButton.addElement(amountLabel);

            elementsArray.add(adButton);

        }
        if( QuavaNo_2.shared().agAds.promotionsEnabled) {

            for (int i = 0; i < adsManager.getAppsToPromote().size(); i++) {
                AGAppInfo app = adsManager.getAppsToPromote().get(i);
                // References from an earlier build are cleared for every app, promotable or not,
                // before any card is made.
                app.explanation = null;
                app.activityButton = null;
                app.actionText = null;
                if (app.canPromote()) {
                    String action = AGLanguage.shared().get("collect_reward");
                    // Installed apps get the collect_reward action text; others a Free | Install
                    // application text.
                    if (!app.isInstalled()) {
                        action = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGBasicString.capitalize(AGLanguage.shared().get("install")), AGLanguage.shared().get("application"));
                    }

                    // The button text reads collect for an installed app not yet rewarded and
                    // install in every other case.
                    String promotionText = (app.isInstalled() && !app.isRewarded()) ?  "collect" :  "install";
                    String titleApp = AGBasicString.capitalize(AGLanguage.shared().get(promotionText));

                    String firstSection = "same_device_promotion_1";
                    String secondSection = "same_device_promotion_2";

                    // Wording keys by promotion kind, checked in order: iOS, then Facebook (which
                    // also changes the first part), then Android; an app with none of these keeps
                    // the same-device keys.
                    if( app.iOSPromotoion) {
                        secondSection = "cross_promotion_ios";
                    } else {
                        if (app.FacebookPromotion ) {
                            firstSection = "cross_promotion_facebook_1";
                            secondSection = "cross_promotion_facebook_2";
                        } else {
                            if( app.androidPromotion) {
                                secondSection = "cross_promotion_android";

                            }

                        }
                    }

                    String info = AGBasicString.format("%@ %@ %@", AGLanguage.shared().get(firstSection), app.name.get(), AGLanguage.shared().get(secondSection));

                    // The action text is passed as the card's second line and titleApp as the
                    // button text; the reward shown is always 100 and a tap runs
                    // AGActCompletionHandler for this app.
                    AGComposedElement elemento = buttonCustomInterstitialMenu(app, app.name.get(), action, titleApp, 100, new AGActCompletionHandler(app), info);
                    AGComposedElement iconContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0F);
                    iconContainer.elements.refTexture = AG.EM().TM().textureOnline;

                    elemento.addElement(iconContainer);

                    // Inset the app icon by one pixel on every side
                    AG2DRectTexture textureOnput = AG2DRectTexture.AG2DRectTextureMake(app.texture.original.origin.x + 1.0F, app.texture.original.origin.y + 1.0F, app.texture.original.size.width - 2.0F, app.texture.original.size.height - 2.0F, app.texture.originalWidth, app.texture.originalHeight);

                    // The icon texture is the app's texture inset by one unit on every side: a 100
                    // by 100 region at (10, 20) becomes 98 by 98 at (11, 21).
                    AGIcon icon2 = new AGIcon(textureOnput, iconContainer.shape.center.copy(), 1.5F);
                    iconContainer.addElement(icon2);

                    elementsArray.add(elemento);
                }

            }
        }

        AGViewScrollingElement menuScrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y - 0.0815F * elemRef.shape.size.height), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);

        menuScrolling.addArray(elementsArray, false, false, false, 6);

        arrayFinal.add(menuScrolling);

        return arrayFinal;
    }

    // =========================================================================================================================
    // menuInterstitialInAppPurchase

    public AGArrayList<TorlaNix_2> menuInterstitialInAppPurchase(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
        // Special offer screen for the store object whose ID is menu.useString; a running time
        // limit adds a countdown and moves the box and button 40 lower.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        boolean timeAvailable = false;
        AGObjectStore object;

        elements.add( createTitle(anchorElement, popUp, AGLanguage.shared().get("special")) );
        elements.add( createBrillo(anchorElement.shape.center.x, anchorElement.shape.center.y + 86) );

        object = ObjectStore.getByID( menu.useString.get());

        if( object.timeAvailable.get().floatValue() > 0 ) {
            QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 86),
                    AG2DSize.AG2DSizeMake(420, 46), null);
            str.haveShadow = false;
            str.setTextSizeAndObjective(0.6f);
            str.alignment = QualeLinAlign.Center;
            str.setColorAndObjective(AGColor.AGColorTextBase);

            // Countdown on timeAvailable, prefixed with the offer text, ending in a full stop and
            // switching to the finished text at zero.
            AGBasicStringNumber aux = new AGBasicStringNumber<>(object.timeAvailable);
            aux.isTimeNumber            = true;
            aux.twoValues               = true;
            aux.letters                 = true;

            aux.preText.set(AGBasicString.concatenate( AGLanguage.shared().get("offer_ends_in"), "  ") );
            aux.append.set(".");
            aux.setChangeWhenTimeIs0(AGLanguage.shared().get("finished"));
            str.setBasicString(aux);

            elements.add(str);

            timeAvailable = true;
        }

        elements.add( object.icon(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y + 86), 150, 150, 180, 180));

        AGComposedElement ele = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 140 - (timeAvailable ? 40 : 0) ), 1 );
        ele.initWithComposedTexture( Tx.textureMenuBlueBase, ele.elements, 464, 120, AGColor.AGColorWhite, 0.9f);
        elements.add(ele);

        // Description: the remove_ads text for the RemoveADS object, 'earn N name.' for primary or
        // secondary currency objects, and an empty string for anything else.
        String a = object.value == ObjectStore.Constants.RemoveADS.value ? AGLanguage.shared().get("remove_ads") :
                object.type == AGObjectStoreType.PrimaryCurrency || object.type == AGObjectStoreType.SecondaryCurrency  ?
                AGBasicString.format("%@ %d %@.", AGBasicString.capitalize(
                        AGLanguage.shared().get("earn_present")), object.coinsValueCalculated(), (object.type == AGObjectStoreType.PrimaryCurrency ?
                        AG.EM().MMC().primary : AG.EM().MMC().secondary).name(object.coinsValueCalculated())) : "";

        QualeLin str = new QualeLin(ele.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), a);
        str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
        str.setTextSizeAndObjective(1);
        str.haveShadow = false;
        str.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(str);

        // Botón.
        RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
                anchorElement.shape.center.y - 274 - (timeAvailable ? 40 : 0) ),
                AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f );
        elements.add(button);

        AGActComposed actTemp = new AGActComposed( false );
        // Comprar with the object's value, then close; the price label is an
        // AGBasicStringPricePurchase for the same object, looked up again by ID.
        actTemp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, object.value, 0));
        actTemp.addObjective(closeMenuFunction(menu, popUp));
        button.setActivity(actTemp);
        button.applyBright();

        str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), null);
        str.setTextSizeAndObjective(1.15f);

        str.setBasicString(new AGBasicStringPricePurchase( ObjectStore.getByID(  menu.useString.get()).value) );
        GMMenu.configureTextForMenu2(str);

        button.addElement(str);

        return elements;
    }

							// ---------------------------
							//  menuInterstitialAGLocalPromotions
		
	public AGArrayList<TorlaNix_2> menuInterstitialAGLocalPromotions(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		// Shows AGLocalPromotions.selected: its app name as title, its interstitial banner
		// enlarged 1.85 inside a container using the localPromotions texture, and a download
		// button with the selected value. The button does not close the menu.
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

		elements.add( createTitle(anchorElement, popUp, AGLocalPromotions.selected.appName.get()  ));

		AGComposedElement icon = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y), 1);

        icon.elements.refTexture = AG.EM().TM().localPromotions;

		elements.add( icon );

		icon.addElement(new AGIcon(AGLocalPromotions.selected.interstitialBanner,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y + 10), 1.85f));

		RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 328),
				AG2DSize.AG2DSizeMake(450.08002f, 97), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f );
		button.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, AGLocalPromotions.selected.value, 0));
		elements.add(button);
		button.applyBright();

		QualeLin str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f),
				AGLanguage.shared().get("download") );
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);
		button.addElement(str);

        return elements;
    }

							// ---------------------------
							//  menuTutorialMainMenu
		
	public AGArrayList<TorlaNix_2> menuTutorialMainMenu(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		// Title, then the how-to-play content from GMMenu, all scaled together by the panel ratio.
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

        elementos.add( createTitle(anchorElement, popUp, AGLanguage.shared().get("How_to_play")) );

		GMMenu.menuHowPlayMainMenu(elementos, anchorElement, popUp);

		applySize(elementos, popUp.shape.size.ratio);
        return elementos;
    }

							// ---------------------------
							//  createInformationMenu

    public static void createInformationMenu(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                             boolean okButtonVariable, boolean show, AGActBasic actToAddInCloseActivity) {
    	
    	// Shortest form: no accept activity; the overloads below add a close button and no image
    	// element.
    	createInformationMenuWithAcceptAct(informationImage, menuTitle, informationTitle, informationDescription,
                okButtonVariable, show, actToAddInCloseActivity, null);
    }
    public static void createInformationMenuWithAcceptAct(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                          boolean okButtonVariable, boolean show, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
    	
    	// Fills informationHaveCloseButton with true.
    	createInformationMenuWithAcceptActAndClose(informationImage, menuTitle, informationTitle, informationDescription, okButtonVariable,
				 show, true, actToAddInCloseActivity, actInAcceptButton);
    }
    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                                  boolean okButtonVariable, boolean show, boolean informationHaveCloseButton,
                                                                  AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {

        // Fills the image element with null.
        createInformationMenuWithAcceptActAndCloseAndElement(null, informationImage, menuTitle, informationTitle, informationDescription, okButtonVariable,
                show, informationHaveCloseButton, actToAddInCloseActivity, actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndCloseAndElement(TorlaNix_2 informationImageElement, AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                                  boolean okButtonVariable, boolean show, boolean informationHaveCloseButton,
                                                                  AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {

        // Works on a copy of the Information prototype so these fields belong to this menu only;
        // addMenu receives the show flag. height() later adds 120 when okButtonVariable is set.
        AGMenu menu = get(Constants.Information).copy();

        menu.informationImageElement        = informationImageElement;
        menu.informationImage               = informationImage;
        menu.informationTitleKey.set(informationTitle);
        menu.informationDescriptionKey.set(informationDescription);
        menu.informationMenuTitle.set(menuTitle);
        menu.actToAddInCloseActivity        = actToAddInCloseActivity;
        menu.actInAcceptButton              = actInAcceptButton;
        menu.okButtonVariable               = okButtonVariable;
        menu.informationHaveCloseButton     = informationHaveCloseButton;

        AG.EM().MM().addMenu(menu, show);
    }

							// ---------------------------
							//  menuInformation
		
	public AGArrayList<TorlaNix_2> menuInformation(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		// Lays out a title line (optionally beside an image), a description and an optional OK
		// button, all from the fields set when the menu was created.
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		// Menú titulo.
        elementos.add( createTitle(anchorElement, popUp, menu.informationMenuTitle.get() != null ? menu.informationMenuTitle.get() :
				AGBasicString.capitalize(AGLanguage.shared().get("information")) ) );

		int heightTitle = 0;
		// Title line y: 62 above centre, or 110 when an OK button will be added.
		float yInitialPosition = anchorElement.shape.center.y + 62;
		
		if( menu.okButtonVariable )
			yInitialPosition += 48;
		
		// Title box: 290 wide, 430 when there is no image at all; 80 high with a description and
		// 240 without, as heightTitle becomes 0 or 160. A null title key shows an empty string.
		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake( anchorElement.shape.center.x + 10, yInitialPosition),
                AG2DSize.AG2DSizeMake(290 + (menu.informationImage == null && menu.informationImageElement == null ? 140 : 0),
						(heightTitle = (menu.informationDescriptionKey.get() != null ? 0 : 160)) + 80),
					menu.informationTitleKey.get() != null ? menu.informationTitleKey.get() : "");
		str.setTextSizeAndObjective(1.075f);

		GM.G().configureSubtitleInformationMenu(str);
		elementos.add(str);

		// Añadir imagen.
		if( menu.informationImage != null || menu.informationImageElement != null ) {

			TorlaNix_2 image;

			if( menu.informationImageElement == null ) {
				// Crear imagen.
				image = new AGIcon(menu.informationImage, AG2DPoint.AG2DPointMake(0, 0), 1);
				// A texture image is scaled so its longer side is 76: a 152 by 100 texture gets
				// 0.5 and becomes 76 by 50. An image element is copied and used at its own size.
				image.setSizeAndObjective( 76 / QuasaRix_2.maxFloat(image.shape.size.width, image.shape.size.height) );
			} else
				image = menu.informationImageElement.copy();

            image.setCenterAndObjective( str.shape.center.x, str.shape.center.y );

            elementos.add(image);

			// With a title the image moves to the left of the text by half the text width plus
			// half the image width, then 2 back, while the text moves 24 right. A 200-wide text
			// and a 76-wide image move the image by -136 in total.
			if( menu.informationTitleKey.get() != null ) {
				AG2DRect r = image.getArea();
				float  adicional = 0;
				image.moveCenterAndObjective(-( str.getWidth() * 0.5f + adicional ) - r.size.width * 0.5f, 0);
				str.moveCenterAndObjective( 24 , 0);
				image.moveCenterAndObjective( 2 , 0);
			}
		}
		
		// Descripción.
		if( menu.informationDescriptionKey.get()  != null ) {
			// Description 90 below centre (42 below with OK), 84% of the anchor width and 192
			// high.
			str = new QualeLin(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 90 + ( menu.okButtonVariable ? 48 : 0 )),
                    AG2DSize.AG2DSizeMake(anchorElement.shape.size.width * 0.84f, 192 ),
					menu.informationDescriptionKey.get());
			str.haveShadow = false;
			str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
			str.setTextSizeAndObjective(0.9f);
			str.setColorAndObjective(AGColor.AGColorTextBase);
			elementos.add(str);
		} else {
			// Without a description the title line itself becomes the body text: moved 90 down and
			// restyled as plain Helvetica with no stroke or shadow.
			str.moveCenterAndObjective(0, -90);
			str.haveShadow = false;
			str.strokeSize = 0;
			str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
			str.setTextSizeAndObjective(0.9f);
			str.setColorAndObjective(AGColor.AGColorTextBase);
		}
		
		// Botón.
		if( menu.okButtonVariable ) {
			RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 196), AG2DSize.AG2DSizeMake(380, 92 ),
                    Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,1 );
			
			// OK runs a copy of actInAcceptButton when one is set, then the close;
			// closeMenuFunction also adds a copy of actToAddInCloseActivity for this menu.
			AGActComposed actTemp = new AGActComposed( false );
			if( menu.actInAcceptButton != null )
				actTemp.addObjective((AGActBasic) menu.actInAcceptButton.copy());
			actTemp.addObjective(closeMenuFunction(menu, popUp));
			button.setActivity(actTemp);
			elementos.add(button);
			button.applyBright();
			
			str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.56f),
					AGLanguage.shared().get("Ok") );
			GMMenu.configureTextForMenu2(str);
			
			button.addElement(str);
		}

        return elementos;
    }

							// ---------------------------
							//  menuTextInput
		
	public AGArrayList<TorlaNix_2> menuTextInput(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		// Only the title and a caption formed from stringRef.placeHolder followed by a colon.
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(anchorElement, popUp,
				AGBasicString.capitalize(AGLanguage.shared().get("write")));
		elementos.add( title );
		
		// posYText is half the edit font size above 71.15% of the canvas height; the caption goes
		// 45% of the way from there to the title area's Y1. With font 40, canvas 1000 and Y1 at
		// 900: 731.5 + 0.45 * 168.5 ≈ 807.3.
		float posYText = stringRef.fontEditSize() * 0.5f + AG.EM().SCM().canvasHeight() * 0.7115f;
		QualeLin a;
		
		AG2DPoint posOfMessagePlaceWhereToRaiseTheStrings = AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
				posYText + (title.getArea().Y1() - posYText) * 0.45f);
		
		// ----------------------------------
		// Mensaje, texto que aparece cuando inicia el text input.
		a = new QualeLin(posOfMessagePlaceWhereToRaiseTheStrings,
                AG2DSize.AG2DSizeMake(anchorElement.shape.size.width * 0.8f, anchorElement.shape.size.height * 0.15f),
				AGBasicString.format("%@:", stringRef.placeHolder.get()) );
		a.haveShadow = false;
		a.setColorAndObjective(AGColor.AGColorTextBase);
		a.setTextSizeAndObjective(0.8f);
		elementos.add(a);

        return elementos;
    }

							// ---------------------------
							//  menuTreasures
		
	public AGArrayList<TorlaNix_2> menuTreasures(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		// One row per treasure chest with chest icon, a countdown to the next opening and an open
		// button; the rows live in a 520 by 482 scroll area.
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		// Crear menú titulo.
		elementos.add( createTitle(anchorElement, popUp, AGBasicString.capitalize(
				AGLanguage.shared().get("treasures"))) );
		
		int boxHeight 				= 134;
		int margin 					= 14;
		float posY;
		float posX;
		int iconSize				= 96;
		int string2Separation		= 34;
		
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();

		for( int i = 0; i < AGTreasureChest_2.limit; ++i ) {

			// Rows are 134 high with a 14 margin, so 148 apart: +104, -44 and -192 for the first
			// three.
			posY = anchorElement.shape.center.y + 104 + -i * (boxHeight + margin);
			posX = anchorElement.shape.center.x;

            AGTreasureChest_2 tc = AGTreasureChest_2.getByValue(i);
			// updateTime runs before currentTime is bound to the countdown and the two icons.
			tc.updateTime();

			// Fondo.
            RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(posX, posY), AG2DSize.AG2DSizeMake(520, boxHeight),
                    Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.9f );
			button.setSizeToAdd(0);
			buttons.add(button);
			// Both the row and its green button run OpenTreasure with the chest's value.
			button.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, tc.value, 0));

			// Base para el icono del arca
			GarraRel_2.composeWithTexture(posX - (iconSize * 2), posY, Tx.textureMenuBlack, button.elements,
                    iconSize, iconSize, AGColor.AGColorWhite, 0.6f);

			// Icono del arca
            button.addElement( new AGIcon(tc.texture, AG2DPoint.AG2DPointMake(posX - (iconSize * 2), posY), 1.75f ));
			
			// Texto: "proximo:"
			QualeLin str = new QualeLin( AG2DPoint.AG2DPointMake(posX + 0, (posY + string2Separation)), AG2DSize.AG2DSizeMake(260, 50),
					AGBasicString.concatenate(AGLanguage.shared().get("next"),":"));
			str.alignment = QualeLinAlign.IzquierdaCentrado;
			GM.G().configureTextTreasuresChest(str);
			str.setTextSizeAndObjective(0.8f);
			button.addElement(str);
			
			// Texto del tiempo.
			str = new QualeLin(AG2DPoint.AG2DPointMake(posX, posY - 20), AG2DSize.AG2DSizeMake(280, 50), null);
			
			AGBasicStringNumber aux = new AGBasicStringNumber<>(tc.currentTime);
			aux.isTimeNumber            = true;
			aux.twoValues               = true;
			aux.letters                 = true;

			// The countdown switches to the open text when it reaches zero.
			aux.setChangeWhenTimeIs0(AGBasicString.capitalize(AGLanguage.shared().get("open")));
			
			str.setBasicString(aux);
			GM.G().configureTextTreasuresChest(str);
			str.setSizeAndObjective(0.9f);
			button.addElement(str);
			
			// Icono para abrir.
			RenlaLioComposed button2 = new RenlaLioComposed( AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY),
                    AG2DSize.AG2DSizeMake(iconSize, iconSize) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.8f );
			button.addElement(button2);
			button2.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, tc.value, 0));
			
			// Icono con las llaves.
			AGIconSpecial str2 = new AGIconSpecial(AGConstants.textureIconLlaves,
                    AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY), 1.75f);
			// Keys and lock are both bound to currentTime, with thresholds 0 and 0.1 respectively,
			// and the keys also get a maximum of 0.1.
			str2.setDrawAtScoreFloat(tc.currentTime, 0);
			str2.setDrawAtScoreMaxFloat(0.1f);
			button2.addElement(str2);
			
			// Icono con el candado cerrado.
			AGIconSpecial str3 = new AGIconSpecial(AGConstants.textureIconCandadoCerrado,
                    AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY), 1.5f);
			str3.setDrawAtScoreFloat(tc.currentTime, 0.1f);
			button2.addElement(str3);
		}
		
		// --------------------------------------------------------------
		// Scrolling view.	
		AGViewScrollingElement elem = new AGViewScrollingElement( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
				anchorElement.shape.center.y - (anchorElement.shape.size.height * 0.0815f) ),
                AG2DSize.AG2DSizeMake(520, 482),
                GM.G().margenMenusConScrollingView);
		elem.addArray(buttons, false, false, false, 6);
		elementos.add(elem);

        return elementos;
    }

    /**
     * Elements of remove_ads menu
     * @param ofMenu: ofMenu is the current menu who contains the element
     * @return: a list of TorlaNix who shows the menu
     */
    public AGArrayList<TorlaNix_2> menuRemoveADS(TorlaNix_2 ofThisCompose, TorlaNix_2 outComposed, AGMenu ofMenu){
        // Remove-ads offer: icon, text between two 460-wide separators and a buy button that
        // purchases RemoveADS and closes.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        elements.add(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 130.0F), 120.0F, 120.0F, 130.0F, 130.0F));
        
        AGDrawableSquare separator01 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x , ofThisCompose.shape.center.y + 20.0F), AG2DSize.AG2DSizeMake(460.0F , 2.0F), AGColor.AGColorBlackTransparent25);
        
        elements.add(separator01);
        
        QualeLin textAd = new QualeLin(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 66.0F), AG2DSize.AG2DSizeMake(460.0F , 120.0F), AGLanguage.shared().get("remove_ads_free_videos_and_removes"));
        textAd.setTextSizeAndObjective(0.9F);
        textAd.haveShadow = false;
        
        elements.add(textAd);
        
        AGDrawableSquare separator02 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x , ofThisCompose.shape.center.y - 153.0F), AG2DSize.AG2DSizeMake(460.0F , 2.0F), AGColor.AGColorBlackTransparent25);
        
        elements.add(separator02);
        
        RenlaLioComposed buy_button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 246.0F), AG2DSize.AG2DSizeMake(360.0F , 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        elements.add(buy_button);
        
        // The button shows the store price when the store returns an object, else the localized
        // Buy word.
        ObnoZoObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        
        String buy_text = AGLanguage.shared().get("Buy");
        
        if (object != null) {
            buy_text = object.price.get();
        }
        
        QualeLin buyText = new QualeLin(buy_button.shape.center.copy(), AG2DSize.AG2DSizeMake(buy_button.shape.size.width * 0.8F, buy_button.shape.size.height * 0.66F), buy_text);
        buyText.setTextSizeAndObjective(1.15F);
        
        GMMenu.configureTextForMenu2(buyText);
        buy_button.addElement(buyText);
        
        AGActComposed actBuyComposed = new AGActComposed(false);
        
        AGActBasic actCompraInApp = AGActBasic.compraInAppPurchase(ObjectStore.Constants.RemoveADS, "Menu Remove ADS");
        
        actBuyComposed.addObjective(actCompraInApp);
        actBuyComposed.addObjective(closeMenuFunction(ofMenu, outComposed));
        
        buy_button.setActivity(actBuyComposed);
        
        // Everything built so far is scaled, then the title is added unscaled.
        applySize(elements, outComposed.shape.size.ratio);
        TorlaNix_2 title = createTitle(ofThisCompose, outComposed, AGBasicString.capitalize(AGLanguage.shared().get("remove_ads")));
        
        elements.add(title);
        
        return elements;
    }
    
    /**
     * Elements of contact_us menu
     * @param ofMenu: ofMenu is the current menu who contains the element
     * @return: a list of TorlaNix who shows the menu
     */
    public AGArrayList<TorlaNix_2> menuContactUs(TorlaNix_2 ofThisCompose, TorlaNix_2 outComposed, AGMenu ofMenu){
        // Contact form with name, subject and message fields, each with a hidden red alert, and a
        // send button that passes all six elements to ContactUsComposeEmail.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        TorlaNix_2 title = createTitle(ofThisCompose, outComposed, AGBasicString.capitalize(AGLanguage.shared().get("contact_us")));
        
        elements.add(title);
        
        // Each field is a rounded textureless button 60 narrower than the form with a text field
        // 100 narrower on top: name at +197, subject at +97, message at -75 and 220 high.
        RenlaLio_2 nameButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 252.0F - 55.0F));
        
        nameButton.sizeToAdd = 0.0F;
        nameButton.colorPressed = 1.0F;
        
        elements.add(nameButton);
        
        nameButton.initWithSquareRounded(nameButton.elements, ofThisCompose.shape.size.width - 60.0F, 80.0F, 0.05F);
        
        QualeLin nameText = new QualeLin(nameButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 80.0F), "");
        
        nameText.alignment = QualeLinAlign.IzquierdaCentrado;
        nameText.haveShadow = false;
        nameText.setColorAndObjective(AGColor.AGColorBlack);
        nameText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nameText.setTextSizeAndObjective(1.0F);
        nameText.placeHolderColor = AGColor.AGColorGrey2;
        
        nameText.shadowOffset.x = 0.0F;
        
        // Name and subject reject the characters in ";_"; the message field sets no exclusions.
        nameText.excludedCharacters.set(";_");
        
        nameText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        nameText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        // prepareForEdit gets the placeholder and a length limit: 25 for the name, 100 for the
        // subject, 2000 for the message.
        nameText.prepareForEdit(AGBasicString.capitalize(AGLanguage.shared().get("your_name")), 25, null);
        
        elements.add(nameText);
        
        // The alert sits 41 in from the field's right edge and starts hidden; the field's activity
        // runs Hide on it.
        AGComposedElement alertName = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(nameButton.shape.center.x + nameButton.shape.size.width * 0.5F - 26.0F - 15.0F , nameButton.shape.center.y), 1.0F);
        
        elements.add(alertName);
        
        AGActBasic actHide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide.setElement(alertName);
        
        nameText.setActivity(actHide);
        
        alertName.setIsHidden(true);
        
        AGColor redColor = AGColor.AGColorRedMidDark;
        
        // The alert mark is a 24-sided red circle with two white bars crossed at 45 and -45
        // degrees.
        AGDrawableEllipse redCircle = new AGDrawableEllipse(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle.shape.lados = 24;
        alertName.addElement(redCircle);
        
        AGDrawableSquare exclamation01 = new AGDrawableSquare(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation01.setRotationAndObjective(45.0F);
        alertName.addElement(exclamation01);
        
        AGDrawableSquare exclamation02 = new AGDrawableSquare(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation02.setRotationAndObjective(-45.0F);
        alertName.addElement(exclamation02);
        
        RenlaLio_2 subjectButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 152.0F - 55.0F));
        
        subjectButton.sizeToAdd = 0.0F;
        subjectButton.colorPressed = 1.0F;
        
        elements.add(subjectButton);
        
        subjectButton.initWithSquareRounded(subjectButton.elements, ofThisCompose.shape.size.width - 60.0F, 80.0F, 0.05F);
        
        QualeLin subjectText = new QualeLin(subjectButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 80.0F), "");
        
        subjectText.alignment = QualeLinAlign.IzquierdaCentrado;
        subjectText.haveShadow = false;
        subjectText.setColorAndObjective(AGColor.AGColorBlack);
        subjectText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        subjectText.setTextSizeAndObjective(1.0F);
        subjectText.placeHolderColor = AGColor.AGColorGrey2;
        
        subjectText.shadowOffset.x = 0.0F;
        
        subjectText.excludedCharacters.set(";_");
        
        subjectText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        subjectText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        subjectText.prepareForEdit(AGBasicString.capitalize(AGLanguage.shared().get("subject")), 100, null);
        
        elements.add(subjectText);
        
        AGComposedElement alertSubject = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(subjectButton.shape.center.x + subjectButton.shape.size.width * 0.5F - 26.0F - 15.0F , subjectButton.shape.center.y), 1.0F);
        
        elements.add(alertSubject);
        
        AGActBasic actHide2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide2.setElement(alertSubject);
        
        subjectText.setActivity(actHide2);
        
        alertSubject.setIsHidden(true);
        
        AGDrawableEllipse redCircle2 = new AGDrawableEllipse(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle2.shape.lados = 24;
        alertSubject.addElement(redCircle2);
        
        AGDrawableSquare exclamation011 = new AGDrawableSquare(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation011.setRotationAndObjective(45.0F);
        alertSubject.addElement(exclamation011);
        
        AGDrawableSquare exclamation021 = new AGDrawableSquare(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation021.setRotationAndObjective(-45.0F);
        alertSubject.addElement(exclamation021);
        
        RenlaLio_2 messageButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 20.0F - 55.0F));
        
        messageButton.sizeToAdd = 0.0F;
        messageButton.colorPressed = 1.0F;
        
        elements.add(messageButton);
        
        messageButton.initWithSquareRounded(messageButton.elements, ofThisCompose.shape.size.width - 60.0F, 220.0F, 0.05F);
        
        QualeLin messageText = new QualeLin(messageButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 220.0F), "");
        
        messageText.alignment = QualeLinAlign.IzquierdaCentrado;
        messageText.haveShadow = false;
        messageText.setColorAndObjective(AGColor.AGColorBlack);
        messageText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        messageText.setTextSizeAndObjective(1.0F);
        messageText.placeHolderColor = AGColor.AGColorGrey2;
        
        messageText.shadowOffset.x = 0.0F;
        
        messageText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        messageText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        messageText.prepareForEdit(AGLanguage.shared().get("contact_explain"), 2000, null);
        
        elements.add(messageText);
        
        AGComposedElement explain = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(messageButton.shape.center.x + messageButton.shape.size.width * 0.5F - 26.0F - 15.0F , messageButton.shape.center.y + messageButton.shape.size.height * 0.5F - 26.0F - 15.0F), 1.0F);
        
        elements.add(explain);
        
        AGActBasic actHide3 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide3.setElement(explain);
        
        messageText.setActivity(actHide3);
        
        explain.setIsHidden(true);
        
        AGDrawableEllipse redCircle3 = new AGDrawableEllipse(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle3.shape.lados = 24;
        explain.addElement(redCircle3);
        
        AGDrawableSquare exclamation012 = new AGDrawableSquare(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation012.setRotationAndObjective(45.0F);
        explain.addElement(exclamation012);
        
        AGDrawableSquare exclamation022 = new AGDrawableSquare(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation022.setRotationAndObjective(-45.0F);
        explain.addElement(exclamation022);
        
        // The message alert also carries a red note built from min_of_x_characters with 30.
        QualeLin explainText2 = new QualeLin(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x - 32.0F, explain.shape.center.y), AG2DSize.AG2DSizeMake(400.0F, 56.0F), AGBasicString.format(AGBasicString.capitalize(AGLanguage.shared().get("min_of_x_characters")), 30));
        
        explainText2.setColorAndObjective(redColor);
        explainText2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explainText2.setTextSizeAndObjective(0.9F);
        explainText2.haveShadow = false;
        
        explain.addElement(explainText2);
        
        // Send button 58 narrower than the form and 110 high, 265 below centre.
        RenlaLioComposed sendEmail = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 210.0F - 55.0F), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 58.0F, 110.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        
        sendEmail.sizeToAdd = -0.05F;
        
        elements.add(sendEmail);
        
        sendEmail.applyBright();
        
        QualeLin sendText = new QualeLin(sendEmail.shape.center.copy(), AG2DSize.AG2DSizeMake(sendEmail.shape.size.width * 0.8F, sendEmail.shape.size.height * 0.56F), AGBasicString.capitalize(AGLanguage.shared().get("send")));
        
        GMMenu.configureTextForMenu2(sendText);
        
        sendEmail.addElement(sendText);
        
        AGActBasic actSend = new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsComposeEmail));
        
        // ContactUsComposeEmail receives its elements through references in this order: name,
        // subject, message, then their three alerts.
        actSend.references.add(nameText);
        actSend.references.add(subjectText);
        actSend.references.add(messageText);
        actSend.references.add(alertName);
        actSend.references.add(alertSubject);
        actSend.references.add(explain);
        
        sendEmail.setActivity(actSend);
        
        return elements;
    }

	/**
	 * Returns the VIP screen elements in draw order. When isHiddenMenu is true, the progress bar
	 * and its labels are built but hidden, and a "new VIP level" text is added. The level row
	 * always reads ZalvoRia.vipUserLevel and upgradePoints, so the upgradePoints array needs at
	 * least 16 entries.
	 */
	public AGArrayList<TorlaNix_2> menuVipUser(TorlaNix_2 centerElement, TorlaNix_2 parent, AGMenu menu, boolean isHiddenMenu){
		
		AGArrayList<TorlaNix_2>elements=new AGArrayList<>();
		
		{
			TorlaNix_2 title=createTitle(centerElement,parent, AGLanguage.shared().get("vip_benefits"));
			elements.add(title);
		}
		
		// Points and level from ZalvoRia_2 drive the whole screen; the target for the bar is
		// chosen next.
		long vipPointCount=ZalvoRia_2.calculateVipPoints();
		
		//A partir del nivel 16 se usan los puntos del ultimo nivel
		boolean vipLevelIsMax=(ZalvoRia_2.vipUserLevel>=16);
		// Levels 0 to 15 aim at upgradePoints[level]; from 16 on the target stays
		// upgradePoints[15].
		long pointsNextVipLevel=(vipLevelIsMax)?GMVipUser.upgradePoints[15]:GMVipUser.upgradePoints[ZalvoRia_2.vipUserLevel];
		
		// Level 0 on the normal menu shows how many points remain to the first level instead of a
		// level badge.
		if(ZalvoRia_2.vipUserLevel<=0 && isHiddenMenu==false){
			
			{
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+214.0f);
				AG2DSize size=AG2DSize.AG2DSizeMake(180.0f,44.0f);
				// Remaining points: upgradePoints[0] minus the current points.
				String text=AGBasicString.format("%@ %ld",AGBasicString.capitalize(AGLanguage.shared().get("just")),GMVipUser.upgradePoints[0]-vipPointCount);
				QualeLin aux=new QualeLin(center,size,text);
				aux.setTextSizeAndObjective(0.85f);
				aux.setColorAndObjective(AGColor.AGColorTextBase);
				
				{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					AG2DPoint center2=AG2DPoint.AG2DPointMake(aux.shape.center.x+aux.getWidth()*0.5f,aux.shape.center.y);
					AGIcon icon=new AGIcon(rectTexture,center2,1.0f);
					icon.moveCenterAndObjective(icon.shape.size.width*0.5f+8.0f,2.0f);
					
					{
						AG2DPoint center3=AG2DPoint.AG2DPointMake(icon.shape.center.x+icon.shape.size.width*0.5f+130.0f+14.0f,aux.shape.center.y+2.0f);
						AG2DSize size3=AG2DSize.AG2DSizeMake(260.0f,44.0f);
						String text3=AGLanguage.shared().get("animos_vip");
						QualeLin aux3=new QualeLin(center3,size3,text3);
						aux3.alignment=QualeLinAlign.IzquierdaCentrado;
						aux3.setTextSizeAndObjective(0.85f);
						aux3.setColorAndObjective(AGColor.AGColorTextBase);
						// The block is both text widths plus the icon plus 20; the shift moves the
						// block's left edge to centre minus half that width. With widths 100, 200
						// and 40 the block is 360, so a text whose left edge is at -90 (centre 0)
						// moves by -90.
						float widthMenu=aux.getWidth()+aux3.getWidth()+icon.shape.size.width+20.0f;
						//Centra el texto, el icono y el segundo texto como un solo bloque
						float difference=(centerElement.shape.center.x-widthMenu*0.5f)-(aux.shape.center.x-aux.getWidth()*0.5f);
						aux.moveCenterAndObjective(difference,0.0f);
						aux3.moveCenterAndObjective(difference,0.0f);
						icon.moveCenterAndObjective(difference,0.0f);
						{
							AG2DRectTexture textureAux=AGConstants.textureNull;
							AG2DPoint centerAux=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,aux.shape.center.y+1.0f);
							AGComposedElement element=new AGComposedElement(textureAux,centerAux,1.0f);
							element.setColorAndObjective(AGColor.AGColorMake(255.0f,255.0f,255.0f,20.0f));
							// The background pill is 84 wider than the block and centred on the
							// anchor.
							element.initWithSquareRounded(element.elements,widthMenu+84.0f,88.0f,0.05f);
							elements.add(element);
							elements.add(aux);
							elements.add(icon);
							elements.add(aux3);
						}
					}
				}
			}
			
		}else{
			AGComposedElement element;
			AGIcon icon;
			QualeLin vipText;
			QualeLin levelText;
			{
				AG2DRectTexture rectTexture=AGConstants.textureNull;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+214.0f);
				element=new AGComposedElement(rectTexture,center,1.0f);
				element.setColorAndObjective(AGColor.AGColorMake(255.0f,255.0f,255.0f,20.0f));
				element.initWithSquareRounded(element.elements,320.0f,88.0f,0.05f);
				elements.add(element);
			}{
				AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x-84.0f+18.0f,element.shape.center.y);
				icon=new AGIcon(rectTexture,center,1.4f);
				elements.add(icon);
			}{
				{
					AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x+18.0f,icon.shape.center.y-3.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(120.0f,64.0f);
					vipText=new QualeLin(center,size,"VIP");
					vipText.colorize(AGColor.Constants.White_DarkBlue);
					vipText.setTextSizeAndObjective(1.1f);
					elements.add(vipText);
				}{
					AG2DPoint center=AG2DPoint.AG2DPointMake(vipText.shape.center.x+vipText.getWidth()*0.5f,vipText.shape.center.y);
					AG2DSize size=AG2DSize.AG2DSizeMake(120.0f,64.0f);
					levelText=new QualeLin(center,size,AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel));
					levelText.moveCenterAndObjective(levelText.getWidth()*0.5f+14.0f,0.0f);
					levelText.colorize(AGColor.Constants.White_DarkBlue);
					levelText.setTextSizeAndObjective(1.1f);
					elements.add(levelText);
				}
				// Two-digit levels shift the badge 4 to 5 units left to keep it inside the
				// 320-wide box.
				if(ZalvoRia_2.vipUserLevel>9){
					icon.moveCenterAndObjective(-4.0f,0.0f);
					vipText.moveCenterAndObjective(-5.0f,0.0f);
					levelText.moveCenterAndObjective(-5.0f,0.0f);
				}
				
			}{
				// Level-up version: a new-level text with a hide/unhide effect at +240, and the
				// badge block shifted by -68 on y.
				if(isHiddenMenu){
					{
						AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+240.0f);
						AG2DSize size=AG2DSize.AG2DSizeMake(450.0f,64.0f);
						String text=AGBasicString.capitalize(AGLanguage.shared().get("new_vip_level"));
						QualeLin newLevelText=new QualeLin(center,size,text);
						newLevelText.colorize(AGColor.Constants.White_DarkBlue);
						newLevelText.setTextSizeAndObjective(1.1f);
						newLevelText.applyHideUnhideEffect();
						elements.add(newLevelText);
					}
					
					//Sube el bloque del nivel VIP para dejar sitio al texto de nuevo nivel
					element.moveCenterAndObjective(0.0f,-68.0f);
					icon.moveCenterAndObjective(0.0f,-68.0f);
					vipText.moveCenterAndObjective(0.0f,-68.0f);
					levelText.moveCenterAndObjective(0.0f,-68.0f);
					
				}
			}
		}
		
		RenlaLioComposed barBase;
		{
			AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y+86.0f);
			AG2DSize size=AG2DSize.AG2DSizeMake(492.0f,40.0f);
			barBase=new RenlaLioComposed(center,size,AGConstants.textureSquareRoundedBlackTransparentVIP,AGColor.AGColorWhite,0.375f);
			barBase.setCanTouch(false);
			barBase.fullArea=true;
			// Every progress element below takes isHiddenMenu, so the level-up screen builds them
			// hidden.
			barBase.setIsHidden(isHiddenMenu);
			elements.add(barBase);
		}{
			{
				//Barra de progreso hacia el siguiente nivel VIP
				float realPoints=QuasaRix_2.rounddf(vipPointCount)/QuasaRix_2.rounddf(pointsNextVipLevel);
				// The fill is 492 times points / target wide and starts at the bar's left edge
				// (centre - 246): 30 of 120 points give a 123-wide fill centred at -184.5.
				float size=492.0f*realPoints;
				AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x-246.0f+size*0.5f, barBase.shape.center.y);
				AG2DSize size2=AG2DSize.AG2DSizeMake(size, 40.0f);
				AGViewElement element=new AGViewElement(center,size2);
				element.showBase=false;
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
				
				{
					AG2DPoint center2=AG2DPoint.AG2DPointMake(centerElement.shape.center.x, barBase.shape.center.y);
					AG2DSize size2_2=AG2DSize.AG2DSizeMake(488.0f, 36.0f);
					RenlaLioComposed element2=new RenlaLioComposed(center2,size2_2,AGConstants.textureSquareRoundedWhiteVIP,AGColor.AGColorBlue_120_181_226,0.375f);
					element2.setCanTouch(false);
					element2.fullArea=true;
					element.addElement(element2);
				}
			}{
				AG2DPoint center2=AG2DPoint.AG2DPointMake(barBase.shape.center.x,barBase.shape.center.y-1.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(492.0f,40.0f);
				// 'points / target' label centred on the bar with a crown placed 12 past the end
				// of its text.
				QualeLin element=new QualeLin(center2,size2,AGBasicString.format("%ld / %ld",vipPointCount,pointsNextVipLevel));
				element.colorize(AGColor.Constants.White_DarkBlue);
				element.setTextSizeAndObjective(0.75f);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
				
				{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					AG2DPoint center3=AG2DPoint.AG2DPointMake(element.shape.center.x+element.getWidth()*0.5f,element.shape.center.y+1.0f);
					AGIcon icon=new AGIcon(rectTexture,center3,0.835f);
					icon.moveCenterAndObjective(icon.shape.size.width*0.5f+12.0f,0.0f);
					icon.setIsHidden(isHiddenMenu);
					elements.add(icon);
				}
			}{
				// The current level goes at the bar's left end and the next level, or MAX from 16,
				// at its right end, both 18 above the bar's top edge.
				AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x-barBase.shape.size.width*0.5f,barBase.shape.center.y+barBase.shape.size.height*0.5f+18.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(60.0f,40.0f);
				QualeLin element=new QualeLin(center,size2,AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel)));
				element.moveCenterAndObjective(element.getWidth()*0.5f, 0.0f);
				element.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				element.setTextSizeAndObjective(0.9f);
				element.haveShadow=false;
				element.setColorAndObjective(AGColor.AGColorTextBase);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
			}{
				AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x+barBase.shape.size.width*0.5f,barBase.shape.center.y+barBase.shape.size.height*0.5f+18.0f);
				AG2DSize size2=AG2DSize.AG2DSizeMake(60.0f,40.0f);
				String text=(vipLevelIsMax)?"MAX":AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel+1));
				QualeLin element=new QualeLin(center,size2,text);
				element.moveCenterAndObjective(-element.getWidth()*0.5f, 0.0f);
				element.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				element.setTextSizeAndObjective(0.9f);
				element.haveShadow=false;
				element.setColorAndObjective(AGColor.AGColorTextBase);
				element.setIsHidden(isHiddenMenu);
				elements.add(element);
			}{
				QualeLin explanation;
				AGIcon explanationIcon;
				{
					AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.shape.center.x-41.0f, barBase.shape.center.y-54.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(408.0f,24.0f);
					String text=AGLanguage.shared().get("explanation_how_get_vip_points");
					explanation=new QualeLin(center,size,text);
					explanation.alignment=QualeLinAlign.IzquierdaCentrado;
					explanation.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
					explanation.setTextSizeAndObjective(0.675f);
					GM.G().configureSubtitleInformationMenu(explanation);
					elements.add(explanation);
				}{
					AG2DRectTexture rectTexture=AGConstants.textureVipPointCorona;
					// The crown follows the end of the explanation text, sized from that text's
					// final size times 1.05.
					AG2DPoint center=AG2DPoint.AG2DPointMake(explanation.getArea().X1()+explanation.getWidth(),explanation.shape.center.y);
					float size=explanation.getTextSize()*1.05f;
					explanationIcon=new AGIcon(rectTexture,center,size);
					explanationIcon.moveCenterAndObjective(explanationIcon.shape.size.width*0.5f+10.0f,0.0f);
					elements.add(explanationIcon);
				}{
					// Help button flush with the bar's right edge, 2 inside it, opening
					// VipPointsExplanation.
					AG2DPoint center=AG2DPoint.AG2DPointMake(barBase.getArea().X2(), explanationIcon.shape.center.y);
					AG2DSize size=AG2DSize.AG2DSizeMake(38.0f,38.0f);
					RenlaLioComposed element=new RenlaLioComposed(center,size,Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,0.5f);
					element.moveCenterAndObjective(-element.shape.size.width*0.5f-2.0f,0.0f);
					elements.add(element);
					
					AGMenu newMenu=AGMenus.get(AGMenus.Constants.VipPointsExplanation);
					AGActMenuManagerBasic activity=new AGActMenuManagerBasic(newMenu,true);
					element.setActivity(activity);
					
					{
						AG2DPoint center2=AG2DPoint.AG2DPointMake(element.shape.center.x,element.shape.center.y);
						AG2DSize size2=element.shape.size.copy();
						QualeLin aux=new QualeLin(center2,size2,"?");
						aux.colorize(AGColor.Constants.White_DarkBlue);
						aux.setTextSizeAndObjective(0.7f);
						element.addElement(aux);
					}
				}{
					AG2DRect rect=AG2DRect.AG2DRectMake(0.0f,0.0f,0.0f,0.0f);
					AG2DPoint center=AG2DPoint.AG2DPointMake(centerElement.shape.center.x,centerElement.shape.center.y-179.0f);
					AG2DSize size=AG2DSize.AG2DSizeMake(centerElement.shape.size.width,350.0f);
					// Benefits pager 350 high at -179 with index points drawn 192 lower and 26
					// apart.
					AGViewScrollingElement element=new AGViewScrollingElement(center,size,rect);
					elements.add(element);
					element.showIndexPoints=true;
					element.autoAdjustToCenter=true;
					element.pointsCenterDisplace.setValues(0.0f, -192.0f);
					element.pointsSeparation.setValues(26.0f,0.0f);

					//Una pagina con las ventajas de cada nivel VIP
					AGArrayList<TorlaNix_2> elementsAux=new AGArrayList<>();
					// One page per VIP level 1 to 16, placed 512 apart.
					for (int l=0; l<16; l++) {
						
						AG2DRectTexture rectTexture=AGConstants.textureNull;
						AG2DPoint center2=AG2DPoint.AG2DPointMake(centerElement.shape.center.x+l*512,element.shape.center.y);
						AGComposedElement element2=new AGComposedElement(rectTexture,center2,1.0f);
						element2.fullArea=true;
						elementsAux.add(element2);
						element2.checksIfIsInScreen=true;

						AGComposedElement header;
						{
							AG2DRectTexture rectTexture2=AGConstants.textureNull;
							AG2DPoint center3=AG2DPoint.AG2DPointMake(element2.shape.center.x,element2.shape.center.y+140.0f);
							header=new AGComposedElement(rectTexture2,center3,1.0f);
							header.setColorAndObjective(AGColor.AGColorMake(33.0f,36.0f,49.0f,150.0f));
							header.initWithSquareRoundedBordeInferiorRecto(header.elements,492.0f,52.0f,0.035f);
							element2.addElement(header);
						}{
							AG2DRectTexture rectTexture2=AGConstants.textureNull;
							AG2DPoint center3=AG2DPoint.AG2DPointMake(element2.shape.center.x,header.shape.center.y-header.shape.size.height*0.5f-140.0f);
							AGComposedElement element3=new AGComposedElement(rectTexture2,center3,1.0f);
							element3.setColorAndObjective(AGColor.AGColorMake(87.0f,98.0f,120.0f,150.0f));
							element3.initWithSquareRoundedBordeSuperiorRecto(element3.elements,492.0f,280.0f,0.035f);
							element2.addElement(element3);
							{
								AG2DRect rectAux=element3.getArea();
								{
									AG2DPoint center4=AG2DPoint.AG2DPointMake(header.shape.center.x,header.shape.center.y-2.0f);
									AG2DSize size4=AG2DSize.AG2DSizeMake(header.shape.size.width*0.75f,header.shape.size.height*0.90f);
									String text=AGBasicString.format(AGLanguage.shared().get("vip_benefits_number"),(l+1));
									QualeLin aux=new QualeLin(center4,size4,text);
									aux.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
									aux.setTextSizeAndObjective(1.0f);
									aux.colorize(AGColor.Constants.NoStrokeWhite_Grey);
									element2.addElement(aux);
								}
								// totalAvailableImprovesForLevel runs for this level before the
								// benefits loop; rows go 34 apart starting 29 below the body's Y2.
								ZalvoRia_2.totalAvailableImprovesForLevel(l+1);
								int index=0;
								// Scans ZalvoRia_2.limit + GMVipUser.limit entries and lists only
								// those available at this level.
								for(int i=0;i<ZalvoRia_2.limit+GMVipUser.limit;i++){
									ZalvoRia_2 vipUser=ZalvoRia_2.getByValue(i);
									if(vipUser.isAvailableForLevel(l+1)){
										AG2DRectTexture rectTexture2_2=AGConstants.romboColorPeque;
										AG2DPoint center2_2=AG2DPoint.AG2DPointMake(rectAux.X1()+18.0f,rectAux.Y2()-29.0f-index*34);
										AGIcon icon=new AGIcon(rectTexture2_2,center2_2,1.225f);
										element2.addElement(icon);
										QualeLin firstText;
										{
											AG2DPoint center5=AG2DPoint.AG2DPointMake(icon.shape.center.x+icon.shape.size.width*0.5f+8.0f,icon.shape.center.y+2.0f);
											AG2DSize size5=AG2DSize.AG2DSizeMake(60.0f,30.0f);
											firstText=new QualeLin(center5,size5,vipUser.firstTextDescription(l+1));
											firstText.moveCenterAndObjective(firstText.shape.size.width*0.5f, 0.0f);
											firstText.alignment=QualeLinAlign.IzquierdaCentrado;
											firstText.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
											firstText.setTextSizeAndObjective(0.735f);
											firstText.colorize(AGColor.Constants.Yellow_Brown);
											element2.addElement(firstText);
										}{
											AG2DPoint center5=AG2DPoint.AG2DPointMake(firstText.getArea().X1()+firstText.getWidth()+8.0f,icon.shape.center.y+2.0f);
											AG2DSize size5=AG2DSize.AG2DSizeMake(380.0f,30.0f);
											QualeLin aux=new QualeLin(center5,size5,vipUser.secondTextDescription(l+1));
											aux.moveCenterAndObjective(aux.shape.size.width*0.5f, 0.0f);
											aux.alignment=QualeLinAlign.IzquierdaCentrado;
											aux.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
											aux.setTextSizeAndObjective(0.735f);
											aux.colorize(AGColor.Constants.NoStrokeWhite_Grey);
											element2.addElement(aux);
										}
										index++;
									}
								}
							}
						}
						
						// The page's size is set to the area of what it now holds.
						AG2DRect rectAux=element2.getArea();
						element2.shape.size.width=rectAux.size.width;
						element2.shape.size.height=rectAux.size.height;
					}
					
					element.addArray(elementsAux,false,true,true, 0);

					{
						AGColor color=AGColor.AGColorMake(208.0f,222.0f,246.0f,255.0f);
						{
							AG2DRectTexture rectTexture=AGConstants.textureArrowWhite;
							AG2DPoint center2=AG2DPoint.AG2DPointMake(element.getArea().X1()+72.0f, element.getArea().Y2()-35.0f);
							RenlaLio_2 element2=new RenlaLio_2(rectTexture,center2);
							element2.setSizeAndObjective(0.75f);
							element2.setColorAndObjective(color);
							element2.invertedH=true;
							element.addExternalElement(element2);
							
							// Arrows are external elements of the pager running Previous and Next
							// on it; the left one is flipped horizontally.
							AGObjective objective=AGObjective.get(AGObjective.Constants.Previous);
							AGActBasic activity=new AGActBasic(objective);
							activity.setElement(element);
							element2.setActivity(activity);
						}{
							AG2DRectTexture rectTexture=AGConstants.textureArrowWhite;
							AG2DPoint center2=AG2DPoint.AG2DPointMake(element.getArea().X2()-72.0f, element.getArea().Y2()-35.0f);
							RenlaLio_2 element2=new RenlaLio_2(rectTexture,center2);
							element2.setSizeAndObjective(0.75f);
							element2.setColorAndObjective(color);
							element.addExternalElement(element2);
							
							AGObjective objective=AGObjective.get(AGObjective.Constants.Next);
							AGActBasic activity=new AGActBasic(objective);
							activity.setElement(element);
							element2.setActivity(activity);
						}
					}
					
					//Muestra la pagina del nivel VIP actual
					if(ZalvoRia_2.vipUserLevel>1){
						// Level n scrolls by -512 * (n - 1), so level 3 opens on the page for VIP
						// 3; levels 0 and 1 stay on the first page.
						element.scrollElements((512)*-(ZalvoRia_2.vipUserLevel-1),0.0f);
					}
				}
			}
			
		}

		return elements;
	}

    public AGArrayList<TorlaNix_2> menuVipPointsExplanation(TorlaNix_2 panel,
                                                             TorlaNix_2 header, AGMenu menuObject) {
        // Static explanation: a text and two rows, 1 crown per ad seen and 10 per day played.
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header, "VIP");
        list.add(header_);

        QualeLin explanation = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 33),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.84f, 192f), AGBasicString.format("%@ %@ %@ VIP.",
                AGLanguage.shared().get("vip_system_explanation"), AGLanguage.shared().get("explanation_how_get_vip_points"),
                AGLanguage.shared().get("points")));
        explanation.haveShadow = false;
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(0.725f);
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(explanation);

        QualeLin get1 = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 132, panel.shape.center.y - 100),
                AG2DSize.AG2DSizeMake(200f, 34f),
                AGBasicString.format("- %@", AGBasicString.capitalize(AGLanguage.shared().get("get"))));
        get1.alignment = QualeLinAlign.IzquierdaCentrado;
        get1.haveShadow = false;
        get1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get1.setTextSizeAndObjective(0.725f);
        get1.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(get1);

        // Both number labels take their x from get1's width, so 1 and 10 start at the same column.
        QualeLin get1_ = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 182 + get1.getWidth() + 10, get1.shape.center.y),
                AG2DSize.AG2DSizeMake(100f, 34f),
                "1");
        get1_.alignment = QualeLinAlign.IzquierdaCentrado;
        get1_.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get1_.setTextSizeAndObjective(0.725f);
        get1_.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        list.add(get1_);

        // The crown sits 23 past the end of the number; the note follows 145 further right.
        AGIcon corona1 = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(get1_.getArea().X1() + get1_.getWidth() + 23, get1_.shape.center.y + 1), 0.8f);
        list.add(corona1);

        QualeLin nota1 = new QualeLin(AG2DPoint
                .AG2DPointMake(corona1.shape.center.x + 120 + 25, corona1.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34f), AGBasicString.concatenate(AGLanguage.shared().get("per_ad_seen"), "."));
        nota1.alignment = QualeLinAlign.IzquierdaCentrado;
        nota1.haveShadow = false;
        nota1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nota1.setTextSizeAndObjective(0.725f);
        nota1.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(nota1);

        QualeLin get2 = new QualeLin(AG2DPoint.AG2DPointMake
                (panel.shape.center.x - 132, panel.shape.center.y - 144),
                AG2DSize.AG2DSizeMake(200f, 34f),
                AGBasicString.format("- %@",
                        AGBasicString.capitalize(AGLanguage.shared().get("get"))));
        get2.alignment = QualeLinAlign.IzquierdaCentrado;
        get2.haveShadow = false;
        get2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get2.setTextSizeAndObjective(0.725f);
        get2.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(get2);

        QualeLin get2_ = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 182 + get1.getWidth() + 10, get2.shape.center.y),
                AG2DSize.AG2DSizeMake(100f, 34f),
                "10");
        get2_.alignment = QualeLinAlign.IzquierdaCentrado;
        get2_.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get2_.setTextSizeAndObjective(0.725f);
        get2_.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        list.add(get2_);

        AGIcon corona2 = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(get2_.getArea().X1() + get2_.getWidth() + 23, get2_.shape.center.y + 1), 0.8f);
        list.add(corona2);

        QualeLin nota2 = new QualeLin(AG2DPoint
                .AG2DPointMake(corona2.shape.center.x + 120 + 25, corona2.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34f), AGBasicString.concatenate(AGLanguage.shared().get("per_day_played"), "."));
        nota2.alignment = QualeLinAlign.IzquierdaCentrado;
        nota2.haveShadow = false;
        nota2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nota2.setTextSizeAndObjective(0.725f);
        nota2.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(nota2);

        return list;
    }

    public AGArrayList<TorlaNix_2> menuAdsPrivacy(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        // Privacy notice with a consent text on a faint band and an accept button that only
        // closes.
        AGArrayList<TorlaNix_2> list = new AGArrayList<TorlaNix_2>();
        TorlaNix_2 header_ = this.createTitle(panel, header, AGLanguage.shared().get("privacy"));
        list.add(header_);

        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 132),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.90f, 304f),
                AGLanguage.shared().get("ads_privacy_description_base"));
        message.alignment = QualeLinAlign.IzquierdaCentrado;
        message.setColorAndObjective(AGColor.AGColorTextBase);
        message.haveShadow = false;
        message.setTextSizeAndObjective(0.55f);
        list.add(message);

        AGDrawableSquare square = new AGDrawableSquare(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 151),
                AG2DSize.AG2DSizeMake(panel.shape.size.width, 174),
                AGColor.AGColorTransparent06);
        list.add(square);

        QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 151),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.72f, 156),
                AGLanguage.shared().get("ads_privacy_consent"));
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;
        // The consent text is capped at the description's text size.
        if (text.getTextSize() > message.getTextSize()) {
            text.setTextSizeAndObjective(message.getTextSize());
        }
        list.add(text);

        RenlaLioComposed aceptar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 331),
                AG2DSize.AG2DSizeMake(panel.shape.size.width - 58, 110),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        aceptar.sizeToAdd = -0.05f;
        aceptar.setActivity(closeMenuFunction(menuObject, header));
        list.add(aceptar);
        aceptar.applyBright();

        QualeLin text2 = new QualeLin(aceptar.shape.center.copy(),
                AG2DSize.AG2DSizeMake(aceptar.shape.size.width * 0.8f,
                        aceptar.shape.size.height * 0.9f), AGBasicString.capitalize(
                AGLanguage.shared().get("accept")));
        GMMenu.configureTextForMenu2(text2);
        text2.setTextSizeAndObjective(1.2f);
        aceptar.addElement(text2);

        return list;
    }

    AGArrayList<TorlaNix_2> menuReward_Purchase(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        // With a useString ID that resolves to a real store entry it shows the item and an Ok that
        // gives it and closes; with a null ID or one mapping to the Null entry it shows the
        // failure title and Ok only closes. The title is added last in every case.
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        RenlaLioComposed ok = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 274),
                AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        list.add(ok);
        ok.applyBright();

        QualeLin text = new QualeLin(ok.shape.center.copy(),
                AG2DSize.AG2DSizeMake(ok.shape.size.width * 0.8f,
                        ok.shape.size.height * 0.66f),
                AGLanguage.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        ok.addElement(text);

        String idItemStore = menuObject.useString.get();
        if (idItemStore != null) {
            ObjectStore objectStore = ObjectStore.getByID(idItemStore);
            if (objectStore.value != ObjectStore.Constants.Null.value) {

                TorlaNix_2 brillo = this.createBrillo(panel.shape.center.x, panel.shape.center.y + 86);
                list.add(brillo);

                TorlaNix_2 icon = objectStore.icon(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 86),
                        150, 150, 180, 180);
                list.add(icon);

                AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull,
                        AG2DPoint.AG2DPointMake(panel.shape.center.x,
                                panel.shape.center.y - 140), 1);
                rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                        464, 120, AGColor.AGColorWhite, 0.9f);
                list.add(rewardBase);

                QualeLin rewardText = new QualeLin(rewardBase.shape.center.copy(),
                        AG2DSize.AG2DSizeMake(440, 130),
                        AGLanguage.shared().get("PurchaseCompleted"));
                rewardText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
                rewardText.setTextSizeAndObjective(0.95f);
                rewardText.haveShadow = false;
                rewardText.setColorAndObjective(AGColor.AGColorBlueText);
                list.add(rewardText);

                AGActComposed actComposed = new AGActComposed(false);
                // useBoolean, set by createMenuReward_Purchase, is passed on to givePurchasedItem.
                actComposed.addObjective(AGActBasic.givePurchasedItem(idItemStore, menuObject.useBoolean));
                actComposed.addObjective(closeMenuFunction(menuObject, header));

                ok.setActivity(actComposed);

                TorlaNix_2 header_ = this.createTitle(panel, header, AGBasicString.capitalize(objectStore.purchaseName));
                list.add(header_);
            } else {
                ok.setActivity(closeMenuFunction(menuObject, header));

                TorlaNix_2 error = this.createTitle(panel, header,
                        AGLanguage.shared().get("FailedGoldBuy"));
                list.add(error);
            }
        } else {
            ok.setActivity(closeMenuFunction(menuObject, header));

            TorlaNix_2 error = this.createTitle(panel, header, AGLanguage.shared().get("FailedGoldBuy"));
            list.add(error);
        }
        return list;
    }

    AGArrayList<TorlaNix_2> menuMegaCofre(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        // Big chest screen: rewards drawn by GM.G().menuMegaCofre_Rewards into a box, a
        // description with the video limit, then either a collect button or the video progress.
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header,
                AGLanguage.shared().get("megacofre_nombre"));
        list.add(header_);

        AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 98), 1);
        rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                470, 320, AGColor.AGColorWhite, 0.9f);
        list.add(rewardBase);

        GM.G().menuMegaCofre_Rewards(list, panel);

        AGComposedElement descriptionBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 160), 1);
        descriptionBase.initWithComposedTexture(Tx.textureMenuBlueBase, descriptionBase.elements,
                470, 120, AGColor.AGColorWhite, 0.9f);
        list.add(descriptionBase);

        QualeLin description = new QualeLin(descriptionBase.shape.center.copy(),
                AG2DSize.AG2DSizeMake(420, 110), AGBasicString.format(AGLanguage.shared().get("megacofre_description"),
                GM.G().megaCofre_limitVideo));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.65f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        list.add(description);

        // Collect runs GiveMegaCofre, then closes.
        if (GM.G().isMegaCofreAvailableToCollect()) {
            RenlaLioComposed coleccionar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(470, 92), Tx.textureMenuGreenButtonGradient,
                    AGColor.AGColorWhite, 0.85f);
            list.add(coleccionar);

            AGActComposed actComposed = new AGActComposed(false);
            actComposed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.GiveMegaCofre)));
            actComposed.addObjective(closeMenuFunction(menuObject, header));
            coleccionar.setActivity(actComposed);
            coleccionar.applyBright();

            QualeLin coleccionarText = new QualeLin(coleccionar.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(coleccionar.shape.size.width * 0.8f,
                            coleccionar.shape.size.height * 0.66f),
                    AGBasicString.capitalize(AGLanguage.shared().get("collect")));
            coleccionarText.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(coleccionarText);
            coleccionar.addElement(coleccionarText);
        } else {
            // Not collectable yet: a full background bar (1 of 1) under a bar filled currentVideo
            // of limitVideo, the 'n/limit' text and a tilted video icon.
            AGProgressBar verdesBase = new AGProgressBar(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(200, 44), null, null, 1, 1, 0);
            verdesBase.initWithComposedTexture(AGConstants.textureCircleWhiteArray,
                    verdesBase.elements, 192, 36, AGColor.color_bara_megacofre_off, 1.05f);
            list.add(verdesBase);

            AGProgressBar verdes = new AGProgressBar(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(200, 44), null,
                    null, GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo, 0);
            verdes.initWithComposedTexture(AGConstants.textureCircleWhiteArray,
                    verdes.elements, 184, 28, AGColor.color_bara_megacofre_on, 1.05f);
            list.add(verdes);

            QualeLin progreso = new QualeLin(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302 - 1),
                    AG2DSize.AG2DSizeMake(260, 70),
                    AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(),
                            GM.G().megaCofre_limitVideo));
            progreso.setTextSizeAndObjective(0.6f);
            list.add(progreso);

            AGIcon video = new AGIcon(AGConstants.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(
                    verdesBase.shape.center.x - 110, panel.shape.center.y - 302), 1.6f);
            video.setRotationAndObjective(-7);
            list.add(video);
        }
        return list;
    }

    public AGArrayList<TorlaNix_2> menuCloseApp(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        // Exit confirmation: the red button runs CloseApplication without closing the menu; the
        // green button above it only closes.
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header, AGLanguage.shared().get("CloseApp"));
        list.add(header_);

        AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 66), 1);
        rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                480, 136, AGColor.AGColorWhite, 0.9f);
        list.add(rewardBase);

        QualeLin rewardText = new QualeLin(rewardBase.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440, 100), AGLanguage.shared().get("SureClose"));
        rewardText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        rewardText.setTextSizeAndObjective(0.95f);
        rewardText.haveShadow = false;
        rewardText.setColorAndObjective(AGColor.AGColorBlueText);
        list.add(rewardText);

        RenlaLioComposed cerrar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 210),
                AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85f);
        cerrar.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        list.add(cerrar);
        cerrar.applyBright();

        QualeLin cerrarText = new QualeLin(cerrar.shape.center.copy(),
                AG2DSize.AG2DSizeMake(cerrar.shape.size.width * 0.8f,
                        cerrar.shape.size.height * 0.66f),
                AGLanguage.shared().get("CerrarClose"));
        cerrarText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu3(cerrarText);
        cerrar.addElement(cerrarText);

        RenlaLioComposed despuesButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 100),
                AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        despuesButton.setActivity(closeMenuFunction(menuObject, header));
        list.add(despuesButton);
        despuesButton.applyBright();

        QualeLin despuesText = new QualeLin(despuesButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(despuesButton.shape.size.width * 0.8f,
                        despuesButton.shape.size.height * 0.66f),
                AGLanguage.shared().get("ContinueClose"));
        despuesText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(despuesText);
        despuesButton.addElement(despuesText);

        return list;
    }

	/**
	 * Menu identifiers. value holds the ordinal, which is both the index into engineMenus and the
	 * value kept on each AGMenu, so entries must stay in the same order as the table; LIMIT marks
	 * the count.
	 */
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
		
		public int value;
		private Constants()
		{
			this.value = this.ordinal();
		}
	}

	/**
	 * Two 150 by 150 buttons 110 either side of centre, opening the leaderboard or the
	 * achievements; neither closes the menu.
	 */
	public AGArrayList<TorlaNix_2> menuOpenLeaderBoardOrAchievements(TorlaNix_2 closeElement,TorlaNix_2 anchorTitle,AGMenu menu)
	{
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		elements.add(createTitle(closeElement, anchorTitle, AGBasicString.capitalize(AGLanguage.shared().get("select"))));
		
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
	
	/**
	 * Creates the panel for a menu: sizes it from the menu's width() and height(), places it clear
	 * of the banner, adds decoration and close button, generates its contents, fixes its scaling
	 * and adds it to AG.EM().AM().buttonsMenuSuperior.
	 */
	public static void createMenu(AGMenu menu)
	{
		float height = menu.height();
		float width = menu.width();
		
		// x stays at the canvas centre; the 1.5 * height start y is always replaced below.
		AG2DPoint startPosition = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 1.5f);
		
		if(menu.value == Constants.TextInput.value)
		{
			// TextInput sits higher: 70% of the height left by the banner, plus half the panel,
			// minus 40% of the panel beyond 80. A 320-high panel on a 1000 canvas with no banner
			// gets 700 + 160 - 96 = 764.
			startPosition.y = (AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.7f + height * 0.5f - (height - 80.0f) * 0.4f;
		}
		else
		{
			// Other menus centre in the height left by the banner and move up by the banner height
			// when one is showing: canvas 1024 with a 50 banner at ratio 2 gives 462, or 562 with
			// the banner shown.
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
		
		// CleanPrize gets no decoration and fixed values: close button scale 0.8 and no size
		// multiplier.
		if(menu.value != Constants.CleanPrize.value)
		{
			decorationValues = GMMenu.createMenuDecoration(panel, menu);
		}
		else
		{
			decorationValues = AG2DPoint.AG2DPointMake(0.8f, 0.0f);
		}
		
		// decorationValues carries two numbers: x is the close button scale, y a size multiplier
		// applied after generateSubview when non-zero.
		float buttonSize = decorationValues.x;
		float multiplierRelation = decorationValues.y;
		AGTemplateFunctions.Delete(decorationValues);
		
		AGRelationPosition buttonsRelation = AGRelationPosition.get(AGRelationPosition.Constants.TopRight);
		
		AG2DRect areaBeforeFullArea = panel.getArea();
		// The close button's area is the panel area shrunk by half the red button texture times
		// its scale in each direction.
		areaBeforeFullArea.size.width -= AGConstants.textureButtonRedRelieve.original.size.width * 0.5f * buttonSize;
		areaBeforeFullArea.size.height -= AGConstants.textureButtonRedRelieve.original.size.height * 0.5f * buttonSize;
		// The panel ID is the menu value as text.
		panel.setID(AGBasicString.stringValueOfInt(menu.value));
		
		if(menu.haveCloseButton )
		{
			// Information menus can drop the close button through informationHaveCloseButton.
			if(menu.value != Constants.Information.value || menu.informationHaveCloseButton)
				GMMenu.createCloseButton(areaBeforeFullArea,buttonsRelation,buttonSize,panel,menu);
		}
		
		// Contents are generated at the panel's size before the multiplier is applied.
		panel.generateSubview(menu,AGRelationPosition.get(AGRelationPosition.Constants.Null),RenlaLioState.Close,true);
				
		if(multiplierRelation != 0.0f)
		{
			AG2DSize.changeWidth(panel.shape.size, multiplierRelation);
			AG2DSize.changeHeight(panel.shape.size, multiplierRelation);
		}
				
		// Scaling is bound to MinSize with GM.G().maxMenuRatio and fitted to the canvas width and
		// the height left by the banner.
		panel.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
		panel.sizeRelation.multiplier = GM.G().maxMenuRatio;
		panel.fixRelationSize(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio,AG.EM().SCM().canvasHeight() - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio);

		AG.EM().AM().buttonsMenuSuperior.add(panel);
	}

	/**
	 * Multiplies each element's current ratio by takeAlwaysInRatio: an element at 1.0 with ratio
	 * 0.8 ends at 0.8, and running it twice on the same list would give 0.64.
	 */
	public static void applySize(
			AGArrayList<TorlaNix_2> eles,
			float takeAlwaysInRatio)
	{
		for(int i = 0; i  < eles.size(); i++)
		{
			eles.get(i).setSizeAndObjective(eles.get(i).shape.size.ratio * takeAlwaysInRatio);
		}
	}

	/**
	 * Adds one product block: a box with a title, the amount in currency, a buy button running
	 * Comprar then close, and optional +10% tag and special-offer badge. needReducedSize picks a
	 * 140-high block without the product icon; otherwise it is 212 high with the icon.
	 */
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
		
		// Reduced: title +55, amount at x - 135, button at x + 114, both 9 below the block's y.
		// Normal: title +90, amount at x + 98 and +26, button at x + 98 and -42.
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
			// The +10% tag goes 24 left of the amount's centre for amounts above 99 and 35 for
			// smaller ones, 22 above it.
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
		
		AGActComposed comp = new AGActComposed(false);
		comp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false,objectStore.value,0.0f));
		comp.addObjective(AGMenus.closeMenuFunction(menu, closeElement));
		
		button.setActivity(comp);
		elements.add(button);
		button.applyBright();
		
		ObnoZoObject storeObjectInfo = AG.EM().ST().getObject(objectStore.stringIDStore);
		
		// Button text: the store price when the store knows the ID, else Free for ad products,
		// else Buy.
		String basicBuying = AGLanguage.shared().get("Buy");
		
		if(objectStore.rewardedVideoAd || objectStore.customInterstitialRewarded)
			basicBuying =  AGLanguage.shared().get("Free");
		
		if(storeObjectInfo != null)
			basicBuying = storeObjectInfo.price.get();

		QualeLin buyingText = new QualeLin(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.56f),basicBuying);
		GMMenu.configureTextForMenu2(buyingText);
		button.addElement(buyingText);
		
		if(addSpecialOffer)
		{
			// Badge at the block's upper-left (x - 224, y + 50) with the Offer text over it.
			AGIcon special = new AGIcon(Tx.textureIconSpecialOffer,AG2DPoint.AG2DPointMake(compose.shape.center.x - 224.0f, compose.shape.center.y + 50.0f), 0.95f);
			elements.add(special);
			
			QualeLin specialText = new QualeLin(special.shape.center.copy(),AG2DSize.AG2DSizeMake(100.0f,64.0f),AGLanguage.shared().get("Offer"));
			specialText.setTextSizeAndObjective(0.7f);
			specialText.colorize(AGColor.Constants.White_Brown);
			
			elements.add(specialText);
		}
	}

	/**
	 * White glow at (x, y) through createBrilloWithColor.
	 */
	public static TorlaNix_2 createBrillo(
			float x,
			float y)
	{
		return createBrilloWithColor(x,y,AGColor.AGColorWhite);
	}

	/**
	 * Eight rotating rays around (x, y): four starting at 0, 90, 180 and 270 degrees turning one
	 * way, then four at 30, 120, 210 and 300 turning the other.
	 */
	public static TorlaNix_2 createBrilloWithColor(
			float x,
			float y,
			AGColor color)
	{
		AGComposedElement compose = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(x, y),1.0f);
		float initialAngle = 0;
		
		int clockWise = 1;
		
		for(int i = 0; i  < 8; i++)
		{
			AGDynamicElement ele = new AGDynamicElement(AGConstants.brilloBlanco,AG2DPoint.AG2DPointMake(compose.shape.center.x, compose.shape.center.y),1.45f);
			ele.setColorAndObjective(color);
			// Each ray is pushed 45% of its height off the centre and rotates around the centre.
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
			
			// After the fourth ray the angle is reset to 30 and the direction flips; the += 90
			// above has already run for that step.
			if(i ==3)
			{
				initialAngle = 30.0f;
				clockWise = -1;
			}
		}
		return compose;
	}

	/**
	 * Builds a 370 by 88 option row with an arrow for GenerateSubView activities, a capitalised
	 * label and an icon fitted to 57, then scales the row to GM.G().optionsMenuButtonSize.
	 */
	public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 icon,AG2DRectTexture iconTexture,AGActBasic activity,String iconText, float alpha,float iconMultiplier,boolean useFrame,float additionalYOffset)
	{
		float textIconOffsetX = 0.0f;
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0.0f,0.0f),AG2DSize.AG2DSizeMake(370.0f, 88.0f),Tx.textureMenuCyanDark,AGColor.AGColorWhite,alpha);
		if(activity != null)
		{
			if(activity.objective.value == AGObjective.Constants.GenerateSubView.value)
			{
				button.addElement(new AGIcon(AGConstants.textureIconArrowGrey,AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.425f,button.shape.center.y + additionalYOffset),iconMultiplier));
			}
			button.setActivity(activity);
		}
		
		if(iconText != null)
		{
			QualeLin firstText = new QualeLin(button.shape.center.copy(),AG2DSize.AG2DSizeMake(220.0f,70.0f),AGBasicString.capitalize(iconText));
			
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
			icon.setCenterAndObjective((button.shape.center.x - button.shape.size.width * 0.5f + AGConstants.textureIconQuestionSquare.original.size.width * 0.5f + 9.0f), button.shape.center.y + additionalYOffset);
			
			AG2DRectTexture coords = icon.getTexCoords();
			
			// Fitting runs four checks in order, each rescaling from the original size. A 40 by 80
			// icon: width below 57 gives 1.425 (57 by 114), then height above 57 gives 0.7125,
			// ending at 28.5 by 57.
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
			
			// A narrow icon is shifted right by half the difference: 28.5 by 57 gives 14.25.
			if(icon.shape.size.width < icon.shape.size.height)
			{
				textIconOffsetX = (icon.shape.size.height - icon.shape.size.width) * 0.5f;
			}
			
			// Final icon x: 13.875 in from the row's left edge (0.4625 of 370 from centre) plus
			// half the icon width plus that offset.
			icon.setCenterAndObjective((button.shape.center.x - button.shape.size.width * 0.4625f + icon.shape.size.width * 0.5f + textIconOffsetX), icon.shape.center.y);
			button.addElement(icon);
		}
		
		button.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		
		return button;
	}

	/**
	 * Plain close: cancel sound, UnableButton, then DeleteElement on element. The per-menu
	 * objectives of closeMenuFunction and the GMMenu step are not added here.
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

	/**
	 * Standard close: cancel sound and UnableButton first, then menu-specific objectives
	 * (AceptarDailyReward, ClearAppInfoRefs, CloseTextField, or a copy of the information menu's
	 * close action), then GMMenu.closeMenuFunction builds the final activity, to which
	 * DeleteElement on element is appended.
	 */
	public static AGActComposed closeMenuFunction(AGMenu menu,TorlaNix_2 element)
	{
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
				compose.addObjective((AGActBasic) menu.actToAddInCloseActivity.copy());
			}
		}
		
		// DeleteElement and setElement go on the activity GMMenu returns, after whatever it
		// already holds.
		AGActComposed finalActivity = GMMenu.closeMenuFunction(compose,menu,element);
		finalActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		finalActivity.setElement(element);
		
		return finalActivity;
	}

	/**
	 * Shows the Reward_Purchase menu for a store ID: a copy carries typeReward in useString and
	 * activateSound in useBoolean, and forceNotVibrate goes to addMenu as its second argument.
	 */
	public static void createMenuReward_Purchase(String typeReward,boolean activateSound,boolean forceNotVibrate)
	{
		AGMenu menu = get(Constants.Reward_Purchase).copy();
		menu.useString.set(typeReward);
		menu.useBoolean = activateSound;
		AG.EM().MM().addMenu(menu,forceNotVibrate);
	}

	/**
	 * Shows a CleanPrize menu paying value of currency; menuCleanPrize makes that currency the
	 * selected one when it is built.
	 */
	public static void createCleanPrizeMenuFor(AGCurrency currency,long value, boolean forceNotVibrate)
	{
		AGMenu menu = get(Constants.CleanPrize).copy();
		menu.selectedCurrency = currency;
		menu.useValue = value;
		AG.EM().MM().addMenu(menu,forceNotVibrate);
	}
}

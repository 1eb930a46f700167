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

public class AGMenus extends AGMenu {
	
	public static final String TAG = "AGMenus";
	
	/**
	 * Each entry must sit at the index equal to its own Constants value, because get() reads
	 * engineMenus[menu.value] and getConstant() maps an int back through Constants.values().
	 * Inserting, removing or reordering an entry without matching the enum order returns the wrong
	 * menu. Arguments in order: value, freeDistribution, isHorizontal, isInfinite, isGameMenu,
	 * widthMenu, heightMenu, recreate, haveCloseButton. Only Null, Options, Facebook and
	 * RestorePurchases are game menus, and only NeedCurrency, CurrencyStore,
	 * CurrencyRegaloBienvenida and CustomInterstitialsRewarded set recreate.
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

	public final static int limit = Constants.LIMIT.value;
	
	public static AGMenu get(Constants menu)
	{
		return engineMenus[menu.value];
	}
	
	/**
	 * Relies on each Constants value equalling its ordinal. A negative or too large index raises
	 * ArrayIndexOutOfBoundsException, which is rethrown as IllegalArgumentException so callers see
	 * a single exception type.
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
	 */
	public static QualeLin stringRef = null;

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
		AGMenus menu_ = new AGMenus( value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton );
		// The constructor copies only the table parameters. init() then brings over the rest of
		// the state from this menu.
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
		
		// TextInput width is 70% of the shorter canvas side plus 66. For example, a 1080x1920
		// canvas gives 1080 * 0.70 + 66 = 822, and the table width is ignored.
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
		
		// Replaces the table height rather than adding to it: 100 per product plus 260. For
		// example, 4 products give 660.
		if( value == Constants.CurrencyStore.value )
		{
			height_ = AG.EM().MMC().selected.productsSize() * 100;
			height_ += 260;
		}
		else if( value == Constants.LivesStore.value )
		{
			// Both additions depend on lives being available to buy. The first also needs a
			// rewarded video ad, so the 590 base grows to 680 or 770.
			height_ += ( AG.EM().LM().getLivesToBuy() > 0 && QuavaNo_2.shared().rewardedVideoAdAvailable() )? 90: 0;
			height_ += ( AG.EM().LM().getLivesToBuy() > 0 )? 90: 0;
			height_ += 0;
		}
		else if( value == Constants.Information.value )
		{
			// Extra room for the OK button only when okButtonVariable is set on this menu.
			height_ += ( okButtonVariable )? 120: 0;
		}
		else if( value == Constants.TextInput.value )
		{
			// Height follows the edit font size and replaces the table value. For example, a font
			// size of 50 gives 50 * 1.60 + 240 = 320.
			height_ = stringRef.fontEditSize();
			height_ *= 1.60f;
			height_ += 240;
		}
		else if( value == Constants.InterstitialInAppPurchase.value )
		{
			// Adds 80 only while the store object named by useString still has time available.
			height_ += ( ObjectStore.getByID( useString.get() ).timeAvailable.get() > 0 )? 80 : 0;
		}
		
		return height_;
	}
	
	@Override
	public AGArrayList<TorlaNix_2> getMenuArray( TorlaNix_2 anchor, TorlaNix_2 menuBackground, AGMenu ref )
	{
		// Stays null for any constant the switch does not handle, such as Null, so callers get
		// null rather than an empty list.
		AGArrayList<TorlaNix_2> menuArray = null;
		
		// Dispatches on ref.value, not on this menu's own value, so one instance can build the
		// elements for any menu passed as ref.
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
				// Login and publish permission explanations share one builder. Only the final flag
				// differs, and it is true for publish.
				menuArray = menuFBRequestLoginPermissionsExplanation(anchor, menuBackground, ref, false);
				break;
			case FBRequestPublishPermissionsExplanation:
				menuArray = menuFBRequestLoginPermissionsExplanation(anchor, menuBackground, ref, true);
				break;
			case FBInviteFriends: {
					// The prize counter selects both the reward amount and the number of invited
					// friends needed for it, so the two figures in the message always refer to the
					// same tier.
					AG2DRectTexture socialNetworkIcon = AGConstants.textureAppIcon;
					int prizeCounter = AGFB.sharedFB().friendsToInvitePrizeCounter();
					int invitedAmount = AGFB.sharedFB().friendsToInvitePrizeAmount(prizeCounter);
					// The arguments must follow the placeholder order: each %@ takes a string and
					// each %d takes a number.
					String message = AGBasicString.format("%@ %d %@ %@ %d %@ %@ %@!", AGBasicString.capitalize(AGLanguage.shared().get("earn_present")), invitedAmount, AG.EM().MMC().primary.name( invitedAmount ), AGLanguage.shared().get("if_you_have"), AGFB.sharedFB().friendsToInviteToReceivePrize(prizeCounter), AGLanguage.shared().get("friends"), AGLanguage.shared().get("playing"), "Bubbles Cannon");
					menuArray = menuFBMultiFriendSelector(anchor, menuBackground, ref, AGLanguage.shared().get("InviteFriendsTitle"), AGLanguage.shared().get("invite"), message, socialNetworkIcon, AG.EM().MMC().primary.texture, AGActBasic.sendRequestFB(null, "Bubbles Cannon", AGLanguage.shared().get("InviteFriendsTextFb"), null, AGFBActionType.non, null), true);
				}
				break;
			case FBAskForLives: {
					AG2DRectTexture socialNetworkIcon = Tx.textureIconLives5;
					
					// With charmOfLive active, the 8-lives icon replaces the default 5-lives icon.
					// FBSendLives below uses the same rule.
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
			case VipUser:
				// VipUser and VipLevelUp share one builder. The final flag is true only for the
				// level-up variant.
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
	
	public AGArrayList<TorlaNix_2> menuOptions( TorlaNix_2 anchor, TorlaNix_2 menuBackground, AGMenu ref)
	{
		AGArrayList<TorlaNix_2> menuArray = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle( anchor, menuBackground, AGLanguage.shared().get( "options" ) );
		menuArray.add(title);
		
		TorlaNix_2 element_ = null;
		AGArrayList<TorlaNix_2> arrayFinalBotones = new AGArrayList<TorlaNix_2>();
		
		// The current view adds its own buttons first, so they appear ahead of the shared buttons
		// appended below.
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
		arrayFinalBotones.add(element_);	
			
		//SELECT LANGUAGE
		if( AGBasicString.compareStrings( AG.EM().VM().actualView.viewName.get(), "MainMenu" ) )
		{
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
		
		// Runs after every element has been added, so all of them, including the scrolling view,
		// are scaled by the background ratio. An element added after this call would not be
		// scaled.
		applySize(menuArray, menuBackground.shape.size.ratio);
		
		return menuArray;
	}

}

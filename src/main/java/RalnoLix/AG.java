/*
 * Holds one engine instance behind static state. initialize builds it, shutDown releases it, and
 * short accessors hand out the managers it owns. The constructor makes the managers that need no
 * graphics context and then starts GM. initializeOpenGLThings builds the GL-bound managers on its
 * first call and reloads resources on later calls. initialUpdateLoad finishes loading and sets
 * initializedCompleted. The class also clears saved friend rewards and currencies and decides when
 * to show the rate-game menu.
 */
package RalnoLix;

import TormeNex.TormeNex;

import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;

import AGDrawManager.AGDrawManager;

import AGEmailManager.AGEmailManager_2;

import DallaTix.AGFB;

import AGFont.AGFont_2;

import AGFrameCounter.AGFrameCounter;

import AGInformationManager.AGInformationManager;

import AGLivesManager.AGLivesManager_2;

import BrabeRix.AG2DSize;

import QuataLin.QuataLin_2;
import QuataLin.AGMenus;

import AGMissions.AGMissionsManager;

import AGMoneyManager.AGMoneyManager;

import AGPhotoManager.AGPhotoManager;

import AGScreenManager.AGScreenManager_2;

import SoldaDex.SoldaDex_2;

import ObnoZo.ObnoZo_2;
import ObnoZo.AppPurchasingObserver;

import QualeLin.AGBasicString;

import AGTextureManager.AGTextureManager;

import BrataTo.BrataTo_2;

import AGViewManager.AGViewManager;

import GameManager.GM;

import ZalvoRia.ZalvoRia_2;

import PlayFab.PlayFab;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.ZalveRia.androidengine.AppDelegate;

public class AG
{
	public static final String TAG = "AG";
	public static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
	public static Context context;
	public static AppDelegate mainActivity = null;
	public static long availableMemoryBytes;
	public static AppPurchasingObserver.PurchaseDataStorage purchaseDataStorage;
	public static boolean initialized = false;
	public static boolean initializedCompleted = false;
	
	public static boolean giftizInstalled = false;
	
	/**
	 * Calls after the first are ignored until shutDown clears initialized, so EM() keeps returning
	 * the same instance.
	 */
	public static void initialize(AG2DSize _size, DisplayMetrics metrics)
	{
		if(!initialized)
		{
			sharedEngine = new AG(_size, metrics);
			initialized = true;
		}
	}
	
	/**
	 * sharedEngine is not cleared here, so EM() still returns the released instance until
	 * initialize runs again.
	 */
	public static void shutDown()
	{
		if(initialized)
		{
			log(TAG,"Shut Down");
			sharedEngine.release();
			initialized = false;
			initializedCompleted = false;
		}
	}
	
	/** Shared engine. */
	static AG sharedEngine = null;

	/** Get the shared engine. */
	public static AG EM()
	{
		return sharedEngine;
	}
	
	/**
	 * The texture, font and TormeNex managers are released only if initializeOpenGLThings ran,
	 * because before that they are null.
	 */
	void release()
	{
		if(thingsThatNeedOpenGLEnabledInitialized)
		{
			textureManager.release();
			font.release();
			arraysManager.release();
		}
		screenManager.release();
		missionsManager.release();
		photoManager.release();
		emailManager.release();
		soundManager.release();
		GM.shutDown();
	}
	
	private AGScreenManager_2 screenManager;
	private AGInformationManager informationManager;
	private AGMoneyManager moneyManager;
	private SoldaDex_2 soundManager;
	private AGPhotoManager photoManager;
	private AGEmailManager_2 emailManager;
	private ObnoZo_2 store;
	private AGMissionsManager missionsManager;
	private AGLivesManager_2 livesManager;
	private QuataLin_2 menuManager;
	private AGDrawManager drawManager = null;
	private AGTextureManager textureManager = null;
	private AGFont_2 font = null;
	private TormeNex arraysManager = null;
	private AGViewManager viewManager;
	private AGFrameCounter frameCounter;
	
	public AGScreenManager_2 SCM()
	{return screenManager;}
	
	/**
	 * The body is empty, so no call to log in this document, the request manager's included,
	 * produces output.
	 */
	public static void log(String TAG, String msg)
	{
	}
	
	boolean postInitialized;
	Random random;
	
	/**
	 * Set by initializeOpenGLThings; it chooses between the first build and a reload.
	 */
	public boolean thingsThatNeedOpenGLEnabledInitialized;
	public float bannerHeight;
	public float bannerRatio;
	public boolean diestro;
	
	public boolean blockTouches;
	
	public boolean initialInit;
	
	/**
	 * screenManager is built first because bannerRatio and viewManager read SCM(). GM.initialize
	 * runs once all managers exist.
	 */
	public AG(AG2DSize _size, DisplayMetrics metrics)
	{
		screenManager = new AGScreenManager_2(_size, metrics.density);
		informationManager = new AGInformationManager();
		moneyManager = new AGMoneyManager();
		soundManager = new SoldaDex_2();
		photoManager = new AGPhotoManager();
		emailManager = new AGEmailManager_2();
		store= new ObnoZo_2();
		missionsManager = new AGMissionsManager();
		livesManager = new AGLivesManager_2();
		menuManager = new QuataLin_2();
		postInitialized = false;
		random=new Random(System.currentTimeMillis());
		thingsThatNeedOpenGLEnabledInitialized = false;
		bannerHeight = 0f;
		// Example: a screenRatio of 1.5 with a density of 2.0 gives a bannerRatio of 0.75.
		bannerRatio = SCM().screenRatio / metrics.density;
		diestro = true;
		blockTouches = false;
		initialInit = true;
		viewManager = new AGViewManager(SCM().orthofSize);
		frameCounter = new AGFrameCounter(BrataTo_2.currentSecondsTimeDevice());
		GM.initialize();
		// The VIP level comes back from the saved statistics, without the level-up popup.
		ZalvoRia_2.init();
	}
	
	/**
	 * The first call creates the draw manager, then the textures with their initial load, then the
	 * font, then TormeNex from the button atlas texture. That order is needed because TormeNex
	 * reads textureManager. Later calls clear drawingTexture and reload textures, sounds and views
	 * instead.
	 */
	public void initializeOpenGLThings()
	{
		if(!thingsThatNeedOpenGLEnabledInitialized)
		{
			drawManager = new AGDrawManager();
			textureManager = new AGTextureManager();
			textureManager.initialLoad();
			font = new AGFont_2();
			arraysManager = new TormeNex(textureManager.atlasButtonsTexture);
			thingsThatNeedOpenGLEnabledInitialized = true;
			QuavaNo_2.shared().initializeOnUpdate();
			
		}
		else
		{
			drawManager.drawingTexture = false;
			textureManager.reloadBasicTextures();
			soundManager.reload();
			viewManager.reload();
		}
	}
	
	public AGDrawManager DM(){return drawManager;}
	public AGFrameCounter FM(){return frameCounter;}
	public AGTextureManager TM(){return textureManager;}
	public AGFont_2 FONT(){return font;}
	public SoldaDex_2 SM(){return soundManager;}
	public AGInformationManager IFM(){return informationManager;}
	public TormeNex AM(){return arraysManager;}
	public QuataLin_2 MM(){return menuManager;}
	public AGViewManager VM(){return viewManager;}
	public AGLivesManager_2 LM(){return livesManager;}
	public ObnoZo_2 ST(){return store;}
	public AGMoneyManager MMC(){return moneyManager;}
	public AGMissionsManager MSM(){return missionsManager;}
	public AGPhotoManager PHOTO(){return photoManager;}
	public AGEmailManager_2 EMAIL(){return emailManager;}
	
	/**
	 * Loads store, sound and texture data, then the game configuration. initializedCompleted is
	 * set only after all of these and before the anonymous PlayFab login.
	 */
	public void initialUpdateLoad()
	{
		ST().initialUpdateLoad();
		SM().initialUpdateLoad();
		TM().initialUpdateLoad();
		
		GM.G().initGameConfiguration();
		
		initializedCompleted = true;
		
		PlayFab.shared().anonymousLogin();
	}
	
	/**
	 * postInitialized makes the privacy check run once per engine instance.
	 */
	public void initPostFirstInit()
	{
		if(!postInitialized)
		{
			postInitialized = true;
			AGAdsPrivacy.shared().checkPrivacySettingsInitial();
		}
	}
	
	/**
	 * Clears the saved flags whose keys are built from "FacebookFriends", an index from 1 up, and
	 * "Reward". It stops at the first flag that is false or unset. Example: with 1 and 2 true and
	 * 3 unset, 1 and 2 are cleared and the loop stops at 3. The primary currency is then set to 15
	 * and the secondary to 0 if they exist.
	 */
	public void resetUser()
	{
		boolean signal;
		int i;
		signal = false;
		i = 1;
		while(!signal)
		{
			if(AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", i, "Reward"), false))
			{
				AGInformationManager.saveBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", i, "Reward"), false);
				i++;
			}
			else
			{
				signal = true;
			}
		}
		if(MMC().primary!=null)
			MMC().primary.setCurrency(15L, true, false, false, false);
		if(MMC().secondary!=null)
			MMC().secondary.setCurrency(0L, true, false, false, false);
	}
	
	public void rateGame()
	{
		rateGameForced(false);
	}
	/**
	 * Acts only when the game is not yet rated, the player has at least 15000000 stars or force is
	 * set, and there is internet. When rateGameLater is 0, the menu opens and the counter becomes
	 * 1; otherwise the counter goes up and wraps from 35 to 0. So without force, the menu opens
	 * again on the 35th qualifying call after it last opened.
	 */
	public void rateGameForced(boolean force)
	{
		if(!AGInformationManager.getBoolean("gameIsRated", false) && (GM.G().gameStars() >= 15000000L || force))
		{
			if(AGFB.haveInternet())
			{
				int rateGameLater = AGInformationManager.getInt("rateGameLater", 0);
				if(rateGameLater == 0 || force)
				{
					MM().addMenu(AGMenus.get(AGMenus.Constants.RateGame), false);
					rateGameLater = 1;
					AGInformationManager.saveInt("rateGameLater", rateGameLater);
				}
				else
				{
					rateGameLater++;
					if(rateGameLater>=35)
						rateGameLater = 0;
					AGInformationManager.saveInt("rateGameLater", rateGameLater);
				}
			}
		}
	}
}

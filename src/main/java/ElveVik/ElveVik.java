package ElveVik;

import VelmeVo.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import MidaVel.AGNumber;

import BrabeRix.AGColor;

import EltaTia.ObjectStore;

import android.app.Activity;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import net.ZalveRia.BubbleWar.R;

/**
 * The game's settings: layout and view ids, notification codes, feature switches, colours, the
 * currencies' store settings, the daily gifts, the video prize counter and the activity hooks.
 */
public class ElveVik
{
	public static int layoutMain = R.layout.main;
	/**
	 * The RelativeLayout that receives the GL view.
	 */
	public static int layoutGeneralId = R.id.layout_general;
	/**
	 * The RelativeLayout above the GL view that holds the native text field.
	 */
	public static int textLayoutId = R.id.text_layout;
	public static int imageLocalNotification = android.R.drawable.ic_popup_reminder;
	
	/**
	 * They continue AGConstants' block of notification codes, 1001 to 1005.
	 */
	public static final int localNotificationStarsFactoryCode = 1006;
	public static final int localNotificationDesafio24 = 1007;
	public static final int localNotificationDesafio24Completed = 1008;
	
	/**
	 * Null: no background texture is loaded.
	 */
	public static String backgroundTextureName = null;
	/**
	 * MusicStyle sets it; the default Classic style has no music.
	 */
	public static boolean musicEnabled = false;
	public static boolean DailyReward = false;
	public static boolean missionsEnabled = false;
	public static boolean openGraphEnabled = false;
	
	public static AGColor.Constants titleColor = AGColor.Constants.White_DarkBlue;
	public static AGColor CannonPowerColor = AGColor.AGColorMake(230, 70, 50, 255);
	public static AGColor FasterLaunchColor = AGColor.AGColorMake(60, 160, 240, 255);
	public static AGColor PowerBallsColor = AGColor.AGColorMake(170, 80, 220, 255);
	public static AGColor DoubleCannonColor = AGColor.AGColorMake(80, 200, 80, 255);
	public static AGColor TripleCannonColor = AGColor.AGColorMake(255, 150, 30, 255);
	public static AGColor TimeFreezerColor = AGColor.AGColorMake(120, 220, 255, 255);
	public static AGColor SlowColor = AGColor.AGColorMake(150, 130, 255, 255);
	public static AGColor StarColor = AGColor.AGColorMake(255, 215, 0, 255);
	public static AGColor defaultCannonColor = AGColor.AGColorMake(255, 255, 255, 255);
	
	/**
	 * The Null product means the currency's buy menu shows no offer row. A null field keeps the
	 * currency from being saved online.
	 */
	public static AGObjectStore primaryOfferProduct = ObjectStore.get(ObjectStore.Constants.Null);
	public static AGObjectStore secondaryOfferProduct = ObjectStore.get(ObjectStore.Constants.Null);
	public static String primaryCurrencySaveOnlineField = null;
	public static String secondaryCurrencySaveOnlineField = null;
	
	/**
	 * One gift per daily-reward day, 0 to 24: 20 stars plus 10 a day, doubled every fifth day,
	 * so day 0 gives 20 and day 4 gives 120.
	 */
	public static Pair<Integer, AGObjectStoreType>[] giftsArray = dailyGifts();
	
	@SuppressWarnings("unchecked")
	static Pair<Integer, AGObjectStoreType>[] dailyGifts()
	{
		Pair<Integer, AGObjectStoreType>[] gifts = new Pair[25];
		for (int day = 0; day < gifts.length; day++)
			gifts[day] = new Pair<Integer, AGObjectStoreType>((20 + 10 * day) * (day % 5 == 4 ? 2 : 1), AGObjectStoreType.PrimaryCurrency);
		return gifts;
	}
	
	/**
	 * Rewarded videos left before the extra prize. At 0 the prize can be collected.
	 */
	static final int VideosForPrize = 5;
	public static AGNumber<Integer> videosTillReward = new AGNumber<Integer>(VideosForPrize);
	
	public static ArrayList<String> loginPermissions = new ArrayList<String>(Arrays.asList("public_profile", "user_friends"));
	
	/**
	 * Stars paid by the prize once videosTillReward reaches 0.
	 */
	public static int extraByVideosPrize()
	{
		return 100;
	}
	
	/**
	 * A video watched from the prizes menu counts down, or, once the prize has been paid at 0,
	 * starts a new round.
	 */
	public static void videoVisto()
	{
		videosTillReward.set(videosTillReward.get() > 0 ? videosTillReward.get() - 1 : VideosForPrize);
	}
	
	/**
	 * Videos watched elsewhere count down but never pay the prize.
	 */
	public static void videoVistoOutsideMenu()
	{
		if (videosTillReward.get() > 0)
			videosTillReward.set(videosTillReward.get() - 1);
	}
	
	/**
	 * The activity hooks. This game adds nothing to the engine's own handling.
	 */
	public static void onCreate(Activity activity)
	{
	}
	
	public static void onDestroy(Activity activity)
	{
	}
	
	/**
	 * Called with the seconds spent in the background.
	 */
	public static void onResume(double elapsedSeconds)
	{
	}
}

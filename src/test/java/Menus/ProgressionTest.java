package Menus;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The level opens the game's parts: the challenge levels at 15, the endless game at 35. The main
 * view shows the level in turn with the high score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class ProgressionTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	/**
	 * The level and the high score take turns every few seconds.
	 */
	static void showsLevel(long level) throws Exception
	{
		for (int i = 0; i < 10 && !screen().contains("text \"Level " + level + "\""); i++)
			AppDelegateStart.step("wait 1");
		assertTrue(screen(), screen().contains("text \"Level " + level + "\""));
	}

	@Test
	public void level15OpensTheChallengeLevelsAnd35TheEndlessGame() throws Exception
	{
		double recently = now() - 100;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 15L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", recently, "TimeLastCheckDailyReward", recently);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		showsLevel(15);
		AppDelegateStart.step("tap 993 1137");
		assertTrue(screen(), screen().contains("text \"Challenges\" at 540 109") && screen().contains("button RenlaLio_2 \"1\""));
		// Twenty levels later the grid closes to the main view
		AlveVan_2.get(AlveVan_2.Constants.GameLevel).setValue(35);
		AppDelegateStart.step("tap 969 109");
		showsLevel(35);
		AppDelegateStart.step("tap 993 937");
		assertEquals(MainMenu.gameMode_infinite, MainMenu.ref.selectedGameMode);
		assertTrue(MainMenu.ref.inGame());
	}
}

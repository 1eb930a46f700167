/*
 * Stores a level-11 player whose chest counter is 0 and starts a random level. It wins the level
 * by emptying the board by hand. The chest menu must open, and the counter must be reset to 4 or
 * 5. Each of the three chests must raise the player's wealth, and the two later chests must count
 * two rewarded videos. The results screen must then show a win streak of 1.
 */
package Menus;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Winning a level every 4 or 5 levels opens three treasure chests: one free, two for a video;
 * the results follow and the win streak grows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class CofresTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	/**
	 * Adds both currencies and every booster and auto-cannon upgrade level into one number, so a
	 * chest prize of any of these kinds raises it.
	 */
	static long wealth()
	{
		long sum = AG.EM().MMC().primary.value.get() + AG.EM().MMC().secondary.value.get();
		for (int i = 0; i < BoosterType.limit; i++)
			sum += BoosterType.getByNum(i).levelUpgrade.get();
		for (int i = 0; i < AutoCannon.limit; i++)
			sum += AutoCannon.getByNum(i).levelUpgrade.get();
		return sum;
	}

	/**
	 * The box argument is the chest's screen position as "x y". The 240 frames let the prize land
	 * before wealth is read again.
	 */
	static void open(String box) throws Exception
	{
		long before = wealth();
		AppDelegateStart.step("tap " + box);
		AppDelegateStart.step("frames 240");
		assertTrue(before < wealth());
	}

	@Test
	public void aChestLevelOpensThreeBoxesThenTheResults() throws Exception
	{
		double recently = now() - 100;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 11L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", recently, "TimeLastCheckDailyReward", recently,
			"cofres_x_levels", 0);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 540 1150");
		MainMenu game = MainMenu.ref;
		// Confirms that the tap at 540 1150 started a random level.
		assertEquals(MainMenu.gameMode_RandomLevels, game.selectedGameMode);
		// Every row is out and every block gone
		game.createdRows = game.rowsRandomLevel;
		// Removes from the end so that the remaining indices do not shift during the loop.
		for (int i = game.blockArray.size() - 1; i >= 0; i--)
			game.blockArray.remove(i);
		game.explodedBlocks = game.createdBlocks;
		AppDelegateStart.step("wait 3");
		// Winning level 11 moves the stored level to 12.
		assertEquals(12L, AlveVan_2.gameLevel());
		assertEquals(GMMenu.Constants.Cofres.value, AG.EM().MM().actualMenuShowed());
		int next = AGInformationManager.getInt("cofres_x_levels", 0);
		assertTrue(next == 4 || next == 5);
		open("223 994");
		// Read after the free chest, so only the two video chests add to the count.
		long videos = AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get();
		open("540 994");
		open("857 994");
		assertEquals(videos + 2, AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get().longValue());
		AppDelegateStart.step("tap 540 1382");
		AppDelegateStart.step("wait 1");
		assertEquals(GMMenu.Constants.Results.value, AG.EM().MM().actualMenuShowed());
		assertEquals(1L, AlveVan_2.rachaVictorias());
	}
}

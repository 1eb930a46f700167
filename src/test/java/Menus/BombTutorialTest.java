/*
 * Starts at level 6 after 5 games, with the bomb tutorial not yet seen, and pushes the first block
 * close to the lose line. Within two frames the game must pause, frame the bomb button and save
 * the seen flag. Tapping the bomb button must then resume play with one bomb dropped.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import GameElements.Block;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first time blocks come near the lose line the game pauses and frames the bomb button; dropping the bomb resumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class BombTutorialTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void theBombTutorialPausesUntilTheBombIsDropped() throws Exception
	{
		// startAt stores lateralBombTutorialMostrado as true; this pair is stored after that and
		// overrides it.
		startAt(6, 5, "lateralBombTutorialMostrado", false);
		play();
		Block b = (Block) game().blockArray.get(0);
		// The 150 is multiplied by gameRatioCalculated so that the distance above the lower limit
		// scales with the screen.
		b.setCenterAndObjective(b.shape.center.x, game().limitInferior + 150 * game().gameRatioCalculated);
		step("frames 2");
		assertTrue(game().gamePause);
		assertTrue(RalnoLix.AG.EM().AM().elementoEnmarcado == game().inGameBombButton);
		assertTrue(AGInformationManager.getBoolean("lateralBombTutorialMostrado", false));
		// 61 960 is the bomb button's position, the same one BombTest taps.
		step("tap 61 960");
		assertTrue(!game().gamePause && game().inGame());
		assertEquals(1, game().droppedBombsThisGame);
	}
}

/*
 * Starts the app with no stored state and plays the first level. It finds the block whose booster
 * is the star and explodes it. The exploded-block count must rise at once. The game's star total
 * and the stars balance must rise two seconds later.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GameElements.Block;
import NorleTix.BoosterType;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A block that carries a star explodes: it counts and its star flies to the counter and adds one star.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class BlockStarTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void aStarBlockAddsOneStar() throws Exception
	{
		AppDelegateStart.start();
		step("wait 3");
		play();
		// If several blocks carry a star, the loop keeps the last one it finds.
		Block star = null;
		for (int i = 0; i < game().blockArray.size(); i++)
			if (((Block) game().blockArray.get(i)).boosterType == BoosterType.get(BoosterType.Constants.Star))
				star = (Block) game().blockArray.get(i);
		long stars = stars();
		int exploded = game().explodedBlocks;
		int obtained = game().totalStarsThisGame;
		star.explosion(true);
		assertEquals(exploded + 1, game().explodedBlocks);
		// The balance check uses >= so that other stars landing during these two seconds cannot
		// fail it.
		step("wait 2");
		assertEquals(obtained + 1, game().totalStarsThisGame);
		assertTrue(stars() >= stars + 1);
	}
}

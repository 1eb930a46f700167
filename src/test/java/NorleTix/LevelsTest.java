/*
 * Starts the app once so that the level and technology data load, then checks them in order. First
 * come the opening levels' matrices, then every level for boss placement and valid cells. After
 * that come saved high scores and the next level to play, boss random levels, and the enhancer
 * tree's unlock rule, price, saved level and parent links.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import Menus.MainMenu;
import RalnoLix.AG;
import VelmeVo.AG2DShape;
import VelmeVo.AGObjectStoreType;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The challenge levels as read from levels.txt, boss levels every fifth level, block shapes,
 * and the technology nodes' unlock order and price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class LevelsTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void levelsReadBottomRowFirstBossesComeEveryFifthAndNodesUnlockAfterTheirParent() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		assertEquals(20, Levels.limit);
		Levels first = Levels.getByNum(0);
		assertEquals(10, first.getStarsReward());
		assertEquals(3, first.colorsMatrix.filas);
		assertEquals(7, first.colorsMatrix.columnas);
		// These cells fix the row order in which level text is read. Reading rows the other way
		// would change these values.
		assertEquals(3, first.colorsMatrix.get(0, 0));
		assertEquals(3, first.boostersTypeMatrix.get(0, 3));
		assertEquals(5, first.boostersTypeMatrix.get(2, 0));
		assertEquals(0, Levels.getByNum(1).colorsMatrix.get(0, 1));
		for (int i = 0; i < Levels.limit; i++)
		{
			Levels level = Levels.getByNum(i);
			// Index i is level i + 1, so index 4 is level 5, the first boss. Every fifth level
			// must have DefeatBoss and a positive touch count, and no other level may have either.
			boolean boss = (i + 1) % 5 == 0;
			assertEquals("level " + (i + 1), boss, level.gameObjective.value == GameObjective.Constants.DefeatBoss.value);
			assertEquals("level " + (i + 1), boss, level.bossTouches > 0);
			for (int a = 0; a < level.colorsMatrix.filas; a++)
				for (int b = 0; b < level.colorsMatrix.columnas; b++)
					if (level.colorsMatrix.get(a, b) > 0)
					{
						assertTrue(level.colorsMatrix.get(a, b) <= BlockColor.limit);
						assertTrue(BlockType.getByNum(level.blockTypeMatrix.get(a, b) - 1) != null);
						assertTrue(level.boostersTypeMatrix.get(a, b) < BoosterType.limit);
					}
		}
		assertEquals(AG2DShape.Constants.Ellipse, BlockType.getByNum(1).collisionShape);
		assertEquals(0, Levels.nivelActualAJugar());
		Levels.getByNum(0).saveHighScore(120, true);
		// A lower score does not replace a higher one, so 120 stays. Saving a score on level index
		// 0 moves the next level to play to 1.
		Levels.getByNum(0).saveHighScore(80, true);
		assertEquals(120, Levels.getByNum(0).getHighScore());
		assertEquals(1, Levels.nivelActualAJugar());

		AlveVan_2.get(AlveVan_2.Constants.GameLevel).setValue(7);
		// With the game level set to 7, 10 counts as a boss random level and 7 does not.
		assertTrue(MainMenu.ref.isBossRandomLevel(10));
		assertFalse(MainMenu.ref.isBossRandomLevel(7));

		Enhancers child = Enhancers.get(Enhancers.Constants.AllCannonsPower1E);
		Enhancers parent = Enhancers.get(Enhancers.Constants.AllCannonsPowerEnhancer1);
		// A child node stays locked until its parent has a level. The parent's first upgrade costs
		// 1 and the next costs 2, and its level is saved under "Enhancer" plus its key.
		assertFalse(child.canBeUnlocked());
		assertTrue(parent.canBeUnlocked());
		assertEquals(1, parent.upgradePrice());
		parent.upgradeLevel();
		assertTrue(child.canBeUnlocked());
		assertEquals(2, parent.upgradePrice());
		assertEquals(1, AGInformationManager.getInt("EnhancerAllCannonsPowerEnhancer1", 0));
		for (int i = 0; i < Enhancers.limit; i++)
		{
			int steps = 0;
			// Follows each node's previousConnectionID up to a root. The step count is capped just
			// above limit, so a cycle ends the loop and fails the assertion instead of hanging.
			for (Enhancers e = Enhancers.getByNum(i); e.previousConnectionID >= 0 && steps <= Enhancers.limit; steps++)
				e = Enhancers.getByNum(e.previousConnectionID);
			assertTrue(Enhancers.getByNum(i).key.get() + " never reaches a root", steps <= Enhancers.limit);
		}
		// Enhancers are priced in the currency whose type is CurrencyIdx2.
		assertEquals(AGObjectStoreType.CurrencyIdx2, AG.EM().MMC().currencies.get(child.indexCurrency).currencyType);
	}
}

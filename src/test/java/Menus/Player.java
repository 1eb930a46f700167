package Menus;

import AlveVan.AlveVan_2;
import GameElements.Block;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;
import net.ZalveRia.androidengine.PlayerSteps;

/**
 * What the gameplay tests share: the saved state a returning player has before the app starts,
 * the player's steps, and the game's own ways to bring a level to its end quickly.
 */
class Player
{
	/**
	 * Saves key/value pairs where AGInformationManager keeps them.
	 */
	static void saved(Object... keysAndValues)
	{
		PlayerSteps.store(keysAndValues);
	}

	/**
	 * Starts the app for a player at the given level after the given games, who has seen the
	 * onboarding frames and today's daily reward check; more pairs may follow and override.
	 */
	static void startAt(long level, long games, Object... more) throws Exception
	{
		saved("GameLevel_stat", level, "InitiatedGames_stat", games, "TimeLastCheckDailyReward", System.currentTimeMillis() / 1000.0,
			"EnmarcadoDesafio", true, "TiendaEnmarcada", true, "lateralBombTutorialMostrado", true, "AttributeLevelFasterLaunch", 3);
		saved(more);
		AppDelegateStart.start();
		step("wait 3");
	}

	static void step(String steps) throws Exception
	{
		for (String s : steps.split(";"))
			AppDelegateStart.step(s.trim());
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	/**
	 * Taps the last button on the screen whose text or texture name is the label.
	 */
	static void tap(String label) throws Exception
	{
		String found = null;
		for (String line : screen().split("\n"))
			if (line.startsWith("button ") && (line.contains("\"" + label + "\" at ") || line.contains(" " + label + " at ")))
				found = line;
		if (found == null)
			throw new AssertionError("no button " + label + " on\n" + screen());
		String[] w = found.split(" ");
		step("tap " + w[w.length - 2] + " " + w[w.length - 1]);
	}

	static MainMenu game()
	{
		return MainMenu.ref;
	}

	static long stat(AlveVan_2.Constants c)
	{
		return AlveVan_2.get(c).actualValue.get();
	}

	static long stars()
	{
		return AG.EM().MMC().primary.value.get();
	}

	static long coins()
	{
		return AG.EM().MMC().secondary.value.get();
	}

	/**
	 * Taps the play area above the cannon.
	 */
	static void play() throws Exception
	{
		step("tap 540 1077; wait 1");
	}

	/**
	 * Spawns the level's remaining rows and explodes every block, as a bomb does.
	 */
	static void clearBoard()
	{
		MainMenu m = game();
		while (m.createdRows < m.rowsRandomLevel)
			m.createNewRows(m.limitSuperior);
		for (int i = 0; i < m.blockArray.size(); i++)
			((Block) m.blockArray.get(i)).explosion(true);
	}

	/**
	 * Moves a block down until it touches the lose line.
	 */
	static void reachLoseLine()
	{
		MainMenu m = game();
		Block b = (Block) m.blockArray.get(0);
		b.setCenterAndObjective(b.shape.center.x, m.loseLine.shape.center.y + m.loseLine.shape.size.height * 0.5f + b.shape.size.height * 0.35f - 1);
	}

	static String menus()
	{
		return screen().split("\n")[2];
	}
}

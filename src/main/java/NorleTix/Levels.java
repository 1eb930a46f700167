package NorleTix;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import GameElements.BlockBoss;

import Menus.MainMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The challenge levels of mode 1, read from assets/levels.txt (the file says its format): block
 * grid, starting cannon, objective and reward of each level, plus its saved best score. The
 * statics hold the level being played (null outside mode 1) and the lost-level counter that
 * slows blocks down after defeats.
 */
public class Levels extends AGEnumBase
{
	public static Levels[] levels = load();
	
	public static final int limit = levels.length;
	
	public static Levels selected = null;
	
	public static int losedLevels = AGInformationManager.getInt("losedLevels", 0);
	
	/**
	 * One number per cell; row 0 is the lowest row on screen.
	 */
	public static class Matrix
	{
		public int filas;
		public int columnas;
		int[][] cells;
		
		Matrix(int[][] someCells)
		{
			cells = someCells;
			filas = cells.length;
			columnas = cells[0].length;
		}
		
		public int get(int fila, int columna)
		{
			return cells[fila][columna];
		}
	}
	
	public GameObjective gameObjective;
	public long cannonPower;
	public int fasterLaunchAcumulated;
	public int starsReward;
	public long bossTouches;
	public Matrix colorsMatrix, blockTypeMatrix, boostersTypeMatrix, touchValueMatrix;
	
	/**
	 * header holds objective, cannon power, faster launch, stars and boss touches. rows are the
	 * cell lines, lowest row first; "." is an empty cell, anything else colour.type.booster.touches.
	 */
	public Levels(int aValue, String[] header, ArrayList<String[]> rows)
	{
		super(aValue);
		gameObjective = GameObjective.getByNum(Integer.parseInt(header[0]));
		cannonPower = Long.parseLong(header[1]);
		fasterLaunchAcumulated = Integer.parseInt(header[2]);
		starsReward = Integer.parseInt(header[3]);
		bossTouches = Long.parseLong(header[4]);
		
		int[][][] grids = new int[4][rows.size()][rows.get(0).length];
		for (int a = 0; a < rows.size(); a++)
		{
			for (int b = 0; b < rows.get(a).length; b++)
			{
				if (!rows.get(a)[b].equals("."))
				{
					String[] parts = rows.get(a)[b].split("\\.");
					for (int m = 0; m < 4; m++)
					{
						grids[m][a][b] = Integer.parseInt(parts[m]);
					}
				}
			}
		}
		colorsMatrix = new Matrix(grids[0]);
		blockTypeMatrix = new Matrix(grids[1]);
		boostersTypeMatrix = new Matrix(grids[2]);
		touchValueMatrix = new Matrix(grids[3]);
	}
	
	@Override
	public void release()
	{
		gameObjective = null;
		super.release();
	}
	
	/**
	 * Blank lines end a level and lines starting with # are skipped. The file lists rows top row
	 * first, as they appear on screen, so each row is inserted in front.
	 */
	static Levels[] load()
	{
		ArrayList<Levels> list = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(AG.context.getAssets().open("levels.txt"), "UTF-8")))
		{
			String[] header = null;
			ArrayList<String[]> rows = new ArrayList<>();
			String line;
			do
			{
				line = in.readLine();
				if (line != null && line.startsWith("#"))
					continue;
				if (line == null || line.trim().isEmpty())
				{
					if (header != null)
						list.add(new Levels(list.size(), header, rows));
					header = null;
					rows = new ArrayList<>();
				}
				else if (header == null)
					header = line.trim().split("\\s+");
				else
					rows.add(0, line.trim().split("\\s+"));
			} while (line != null);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("levels.txt cannot be read", e);
		}
		return list.toArray(new Levels[0]);
	}
	
	public static Levels getByNum(int number)
	{
		return levels[number];
	}
	
	/**
	 * The first level never won, or limit once every level is won.
	 */
	public static int nivelActualAJugar()
	{
		int i = 0;
		while (i < limit && levels[i].getHighScore() > 0)
			i++;
		return i;
	}
	
	/**
	 * Moves the lost-level counter and saves it. It never goes below -5, the fastest speed step
	 * MainMenu uses; values above 18 all give its slowest step.
	 */
	public static void variateLosedLevels(int delta)
	{
		losedLevels = Math.max(-5, losedLevels + delta);
		AGInformationManager.saveInt("losedLevels", losedLevels);
	}
	
	public long getHighScore()
	{
		return AGInformationManager.getLong(AGBasicString.concatenate("LevelHighScore", AGBasicString.stringValueOfInt(value)), 0L);
	}
	
	/**
	 * With onlyIfHigher a lower score leaves the saved one in place.
	 */
	public void saveHighScore(long score, boolean onlyIfHigher)
	{
		if (!onlyIfHigher || score > getHighScore())
			AGInformationManager.saveLong(AGBasicString.concatenate("LevelHighScore", AGBasicString.stringValueOfInt(value)), score);
	}
	
	public int getStarsReward()
	{
		return starsReward;
	}
	
	/**
	 * A boss level gets one circle boss 300 scaled units above its grid, which stops at 72.5% of
	 * the game area height. Other levels get none.
	 */
	public void generateBosses()
	{
		if (gameObjective.value == GameObjective.Constants.DefeatBoss.value)
		{
			MainMenu m = MainMenu.ref;
			float gridTop = m.limitInferior + (m.limitSuperior - m.limitInferior) * 0.75f
					+ colorsMatrix.filas * (4 + Tx.blockSquareWhite.original.size.height) * m.standardBlockSize();
			m.addBlockBoss(BlockBoss.simpleCircleBoss(AG.EM().SCM().canvasWidth() * 0.5f, gridTop + m.gameRatioCalculated * 300f,
					m.gameArea.shape.center.y + m.gameArea.shape.size.height * 0.225f, bossTouches, 0.10f, BlockColor.randomColor()));
		}
	}
}

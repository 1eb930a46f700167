package Menus;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import QuataLin.AGMenus;
import AGModifiers.AGActMenuManagerBasic;

import ZalvoRia.ZalvoRia_2;

import GameElements.Block;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GameObjective;
import NorleTix.Rewards;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class MainMenu extends TeltaTo_2
{
    public AGComposedElement mainView; //vista principal del menú
    public static MainMenu ref; //referencia a este menú

    public int selectedGameMode;
    public float limitIzquierdo;
    public float  gameRatioCalculated;

    public float realTimeThisGame;

    public AGGameArray blockArray;
    public AGNumber<Long> score;

    /**
     * Objetivos
     */

    public boolean endingLevel;

    /**
     * Random level
     */

    public AGIcon progressionRandomLevel, progressionRandomLevelBase;
    public boolean randomLevelCompleted;
    public int createdRows, explodedBlocks, createdBlocks, rowsRandomLevel;
    public long blocksValueRandomLevel;
    public float difficultEvolution;
    public int generatedBoosters;
    public float bossLiveTotal, bossLiveQuitada;
    public boolean bossCreated;

    @Override
    public void vipLevelUp()
    {
        super.vipLevelUp();

        if (null != mainView && ! mainView.getIsHidden() && ZalvoRia_2.vipUserLevel > 0)
        {
            // This check avoids adding a second vip button when the level rises again.
            if (null == lateralButtonByID("vip_button"))
            {
                createLateralButton("vip_button", false, AGConstants.textureVipPointCorona, 1.5f, new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.VipUser), false), false, -1.0f, true, false);
            }
        }
    }

    /**
     * Returns the rows to spawn for the current level: a fixed table up to level 40, then a random
     * count.
     */
    int totalRowsThisRandomLevel()
    {
        int rows = 0;
        long currentLevel = AlveVan_2.gameLevel();

        if (currentLevel <= 1) { rows = 6; }
        else if (currentLevel == 2) { rows = 9; }
        else if (currentLevel == 3) { rows = 11; }
        else if (currentLevel == 4) { rows = 12; }
        else if (currentLevel == 5) { rows = 0; }
        else if (currentLevel <= 6) { rows = 15; }
        else if (currentLevel == 7) { rows = 16; }
        else if (currentLevel == 8) { rows = 16; }
        else if (currentLevel == 9) { rows = 15; }
        else if (currentLevel == 10) { rows = 0; }
        else if (currentLevel == 11) { rows = 17; }
        else if (currentLevel == 12) { rows = 16; }
        else if (currentLevel == 13) { rows = 16; }
        else if (currentLevel == 14) { rows = 17; }
        else if (currentLevel == 15) { rows = 0; }
        else if (currentLevel == 16) { rows = 16; }
        else if (currentLevel == 17) { rows = 16; }
        else if (currentLevel == 18) { rows = 15; }
        else if (currentLevel == 19) { rows = 16; }
        else if (currentLevel == 20) { rows = 0; }
        else if (currentLevel == 21) { rows = 15; }
        else if (currentLevel == 22) { rows = 16; }
        else if (currentLevel == 23) { rows = 18; }
        else if (currentLevel == 24) { rows = 17; }
        else if (currentLevel == 25) { rows = 3; }
        else if (currentLevel == 26) { rows = 18; }
        else if (currentLevel == 27) { rows = 17; }
        else if (currentLevel == 28) { rows = 17; }
        else if (currentLevel == 29) { rows = 17; }
        else if (currentLevel == 30) { rows = 5; }
        else if (currentLevel == 31) { rows = 17; }
        else if (currentLevel == 32) { rows = 18; }
        else if (currentLevel == 33) { rows = 18; }
        else if (currentLevel == 34) { rows = 18; }
        else if (currentLevel == 35) { rows = 8; }
        else if (currentLevel == 36) { rows = 15; }
        else if (currentLevel == 37) { rows = 19; }
        else if (currentLevel == 38) { rows = 19; }
        else if (currentLevel == 39) { rows = 20; }
        else if (currentLevel == 40) { rows = 5; }
        else //siguientes niveles
        {
            int filas = 0;

            // From level 41 there are 0 to 4 extra rows, one each at 50, 100, 150 and 200. Level
            // 120 on a normal level gives 2 + 15 to 2 + 20, so 17 to 22.
            if (currentLevel >= 50) { filas++; }
            if (currentLevel >= 100) { filas++; }
            if (currentLevel >= 150) { filas++; }
            if (currentLevel >= 200) { filas++; }

            int minimo;
            int maximo;

            //para niveles de jefes
            if (isBossRandomLevel(currentLevel))
            {
                minimo = filas + 5;
                maximo = filas + 10;
            }
            else //si es normal
            {
                minimo = filas + 15;
                maximo = filas + 20;
            }

            // The count is random here, so separate calls may return different values.
            rows = QuasaRix_2.random(minimo, maximo);
        }

        return rows;
    }

    /**
     * Returns the block value: a table up to level 45, then a level multiple, then the streak
     * adjustment from level 3 on.
     */
    long blockValueThisRandomLevel()
    {
        long blockValue = 0;
        long currentLevel = AlveVan_2.gameLevel();

        if (currentLevel <= 1) { blockValue = 1; }
        else if (currentLevel == 2) { blockValue = 2; }
        else if (currentLevel == 3) { blockValue = 3; }
        else if (currentLevel == 4) { blockValue = 5; }
        else if (currentLevel == 5) { blockValue = 9; }
        else if (currentLevel <= 6) { blockValue = 11; }
        else if (currentLevel == 7) { blockValue = 13; }
        else if (currentLevel == 8) { blockValue = 16; }
        else if (currentLevel == 9) { blockValue = 20; }
        else if (currentLevel == 10) { blockValue = 24; }
        else if (currentLevel == 11) { blockValue = 28; }
        else if (currentLevel == 12) { blockValue = 33; }
        else if (currentLevel == 13) { blockValue = 38; }
        else if (currentLevel == 14) { blockValue = 43; }
        else if (currentLevel == 15) { blockValue = (49); }
        else if (currentLevel == 16) { blockValue = (55); }
        else if (currentLevel == 17) { blockValue = (61); }
        else if (currentLevel == 18) { blockValue = (68); }
        else if (currentLevel == 19) { blockValue = (75); }
        else if (currentLevel == 20) { blockValue = (82); }
        else if (currentLevel == 21) { blockValue = (90); }
        else if (currentLevel == 22) { blockValue = (98); }
        else if (currentLevel == 23) { blockValue = (106); }
        else if (currentLevel == 24) { blockValue = (115); }
        else if (currentLevel == 25) { blockValue = (124); }
        else if (currentLevel == 26) { blockValue = (133); }
        else if (currentLevel == 27) { blockValue = (143); }
        else if (currentLevel == 28) { blockValue = (153); }
        else if (currentLevel == 29) { blockValue = (164); }
        else if (currentLevel == 30) { blockValue = (174); }
        else if (currentLevel == 31) { blockValue = (185); }
        else if (currentLevel == 32) { blockValue = (196); }
        else if (currentLevel == 33) { blockValue = (208); }
        else if (currentLevel == 34) { blockValue = (220); }
        else if (currentLevel == 35) { blockValue = (232); }
        else if (currentLevel == 36) { blockValue = (245); }
        else if (currentLevel == 37) { blockValue = (258); }
        else if (currentLevel == 38) { blockValue = (275); }
        else if (currentLevel == 39) { blockValue = (290); }
        else if (currentLevel == 40) { blockValue = (305); }
        else if (currentLevel == 41) { blockValue = (320); }
        else if (currentLevel == 42) { blockValue = (335); }
        else if (currentLevel == 43) { blockValue = (350); }
        else if (currentLevel == 44) { blockValue = (365); }
        else if (currentLevel == 45) { blockValue = (380); }
        else //siguientes niveles
        {
            int factor = 0;

            // For level 96 the factor is 5, and 96 is a multiple of 8, so 5 more makes 10. A
            // normal level then picks 18 or 19, giving 1728 or 1824. Levels 46 to 49 have factor 0
            // and get 8 or 9 times the level.
            if (currentLevel >= 50) { factor++; }
            if (currentLevel >= 60) { factor++; }
            if (currentLevel >= 70) { factor++; }
            if (currentLevel >= 80) { factor++; }
            if (currentLevel >= 90) { factor++; }

            //segunda centena
            if (currentLevel >= 100) { factor++; }
            if (currentLevel >= 110) { factor++; }
            if (currentLevel >= 120) { factor++; }
            if (currentLevel >= 135) { factor++; }
            if (currentLevel >= 150) { factor++; }

            if (currentLevel >= 170) { factor++; }
            if (currentLevel >= 190) { factor++; }
            if (currentLevel >= 210) { factor++; }

            //bono cada 8 niveles
            if (QuasaRix_2.residuo(currentLevel, 8.0) == 0.0) { factor += 5; }

            if (isBossRandomLevel(currentLevel)) //siguientes niveles JEFES
            {
                int range = 10 + factor;
                factor = QuasaRix_2.random(range - 1, range);

                // For boss level 120 the factor is 8 + 5 = 13, the range is 23, and the value is
                // 22*120 or 23*120.
                blockValue = (factor * currentLevel);
            }
            else //siguientes niveles normales
            {
                int range = 9 + factor;
                factor = QuasaRix_2.random(range - 1, range);

                blockValue = (factor * currentLevel);
            }
        }

        if (currentLevel > 2) //a partir del 3ro
        {
            long racha = AlveVan_2.rachaVictorias();

            if (racha < 0) { racha = 0; }

            long bonoRacha = (long)QuasaRix_2.roundfAlza(AlveVan_2.rachaVictorias()/4) * racha;

            // The streak bonus is the streak length times the streak divided by 4, with the
            // division done on integers before roundfAlza. For a streak of 9: 9/4 = 2, 2 * 9 = 18,
            // and 18 * 0.3 = 5.4 is rounded and added.
            if (racha < 0) //racha de derrotas
            {
                blockValue -= bonoRacha;
            }
            else //racha de victorias
            {
                blockValue += QuasaRix_2.roundl(bonoRacha * 0.3f);
            }

            // Whatever the streak adjustment does, the value is at least 1 from level 3 on.
            if (blockValue < 1) { blockValue = 1; }
        }

        return blockValue;
    }

    public void randomLevelProgression()
    {
        if (selectedGameMode == 2)
        {
            if (isBossRandomLevel(AlveVan_2.gameLevel()))
            {
                // On boss levels the bar shows the share of boss life removed.
                float vida = (bossLiveQuitada <= 0) ? 0 : (bossLiveQuitada / bossLiveTotal);

                progressionRandomLevel.shape.size.width = progressionRandomLevelBase.shape.size.width * vida;
                // The bar is placed so its left edge stays on the base's left edge as its width
                // changes.
                progressionRandomLevel.setCenterAndObjective(progressionRandomLevelBase.shape.center.x - ((progressionRandomLevelBase.shape.size.width * 0.5f)) + (progressionRandomLevel.shape.size.width * 0.5f), progressionRandomLevel.shape.center.y);
            }
            else
            {
                // Progress is the fraction of rows spawned times the fraction of blocks exploded.
                // With 6 of 12 rows and 30 of 40 blocks that is 0.5*0.75 = 0.375 of the base
                // width.
                float creadas = (createdRows == 0) ? 0 : QuasaRix_2.rounddf(createdRows)/QuasaRix_2.rounddf(rowsRandomLevel);
                float quitadas = ((explodedBlocks == 0) || (createdBlocks == 0)) ? 0 : QuasaRix_2.rounddf(explodedBlocks)/QuasaRix_2.rounddf(createdBlocks);

                float progreso = creadas * quitadas;

                progressionRandomLevel.shape.size.width = progressionRandomLevelBase.shape.size.width * progreso;
                progressionRandomLevel.setCenterAndObjective(progressionRandomLevelBase.shape.center.x - ((progressionRandomLevelBase.shape.size.width * 0.5f)) + (progressionRandomLevel.shape.size.width * 0.5f), progressionRandomLevel.shape.center.y);
            }
        }
    }

    void checkWinRandomLevel()
    {
        if (selectedGameMode == 2)
        {
            boolean ganaJuego = false;

            // A boss level needs the boss defeated, the boss created and all rows spawned. A
            // normal level needs all rows spawned, at least as many blocks exploded as created,
            // and an empty board.
            if (isBossRandomLevel(AlveVan_2.gameLevel())) { ganaJuego = (GameObjective.jefeDerrotado() && (createdRows >= rowsRandomLevel) && (bossCreated)); }
            else { ganaJuego = ((createdRows >= rowsRandomLevel) && (explodedBlocks >= createdBlocks) && (! endingLevel) && (blockArray.size() <= 0)); }

            if (ganaJuego)
            {
                // This is set before the remaining blocks explode, so the normal-level check,
                // which requires !endingLevel, cannot fire a second time while the delayed tasks
                // are pending.
                endingLevel = true;

                for (int h=0;h<ref.blockArray.size();h++) { ((Block)ref.blockArray.get(h)).explosion(false); }

                // The level is raised before the delayed tasks run, so inside them gameLevel()-1
                // is the level that was just completed.
                AlveVan_2.get(AlveVan_2.Constants.GameLevel).addValue(1L);

                final Runnable confirm = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ref.saveHighScore(ref.score.get());
                        ref.exitGame();
                        ref.randomLevelCompleted = true;

                        boolean payed = false;
                        long level = AlveVan_2.gameLevel()-1;
                        Rewards reward = null;

                        // This takes the first reward whose levelToReward is at or above the
                        // completed level. payed is true only when it matches that level exactly.
                        for (int t=0;t<Rewards.limit;t++)
                        {
                            Rewards re = Rewards.getByNum(t);

                            if ((re.levelToReward >= level) && (reward == null))
                            {
                                if (re.levelToReward == (AlveVan_2.gameLevel()-1))
                                {
                                    payed = true;
                                    reward = re;
                                }
                                else { reward = re; }
                            }
                        }

                        // On a paid or boss level the interstitial only shows while gameLevel() is
                        // 3 or less. Every other completed level always shows it.
                        if ((payed) || (ref.isBossRandomLevel((AlveVan_2.gameLevel()-1))))
                        {
                            if (AlveVan_2.gameLevel() <= 3)
                            {
                                QuavaNo_2.shared().showInterstitial(false, "Random Level Completed", null);
                            }
                        }
                        else
                        {
                            QuavaNo_2.shared().showInterstitial(false, "Random Level Completed", null);
                        }

                        //resultados
                        final Runnable confirm = new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // This is a countdown of levels until a chest, starting at 4. It
                                // also counts down on boss levels and can go below 0 there, so the
                                // next non-boss level then gives a chest.
                                int pasadas = AGInformationManager.getInt("cofres_x_levels", 4);

                                boolean cofre = false;

                                if ((pasadas <= 0) && (! ref.isBossRandomLevel((AlveVan_2.gameLevel()-1))))
                                {
                                    // When a chest is given, the countdown is reset with
                                    // QuasaRix.random(4, 5).
                                    pasadas = QuasaRix_2.random(4, 5);
                                    AGInformationManager.saveInt("cofres_x_levels", pasadas);
                                    cofre = true;

                                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Cofres), true);
                                }
                                else
                                {
                                    AGInformationManager.saveInt("cofres_x_levels", pasadas - 1);
                                    cofre = false;
                                }

                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Results), (! cofre));
                            }
                        };

                        AG.worker.schedule(confirm, 100, TimeUnit.MILLISECONDS);
                    }
                };

                // The completion flow runs 750 ms after the win, and the results step runs a
                // further 100 ms after that.
                AG.worker.schedule(confirm, 750, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * This is a boss level when the given level is a multiple of 5, but the second test reads the
     * current game level and not the argument, so nothing counts as a boss while gameLevel() is
     * below 2.
     */
    public boolean isBossRandomLevel(long levelToCheck) { return (QuasaRix_2.residuo(levelToCheck, 5.0) == 0.0) && ((AlveVan_2.gameLevel()-1) >= 1); }

    public void generateBoosterInRandomBossLevels()
    {
        if (selectedGameMode == 2)
        {
            if (isBossRandomLevel(AlveVan_2.gameLevel()))
            {
                // Boosters are due every 15 s up to 100 s, then every 20 s up to 280 s, so 16 at
                // most. The count check allows one per call, so thresholds that were skipped are
                // caught up over the next calls.
                if (
                    (((realTimeThisGame >= 10) && (generatedBoosters == 0)) ||
                    ((realTimeThisGame >= 25) && (generatedBoosters == 1)) ||
                    ((realTimeThisGame >= 40) && (generatedBoosters == 2)) ||
                    ((realTimeThisGame >= 55) && (generatedBoosters == 3)) ||
                    ((realTimeThisGame >= 70) && (generatedBoosters == 4)) ||
                    ((realTimeThisGame >= 85) && (generatedBoosters == 5)) ||
                    ((realTimeThisGame >= 100) && (generatedBoosters == 6)) ||
                    ((realTimeThisGame >= 120) && (generatedBoosters == 7)) ||
                    ((realTimeThisGame >= 140) && (generatedBoosters == 8)) ||
                    ((realTimeThisGame >= 160) && (generatedBoosters == 9)) ||
                    ((realTimeThisGame >= 180) && (generatedBoosters == 10)) ||
                    ((realTimeThisGame >= 200) && (generatedBoosters == 11)) ||
                    ((realTimeThisGame >= 220) && (generatedBoosters == 12)) ||
                    ((realTimeThisGame >= 240) && (generatedBoosters == 13)) ||
                    ((realTimeThisGame >= 260) && (generatedBoosters == 14)) ||
                    ((realTimeThisGame >= 280) && (generatedBoosters == 15)) ))
                {
                    generatedBoosters += 1;

                    boolean crearBooster = QuasaRix_2.random(0, 10) < 5;
                    // The first booster is always a single block. Later ones spawn 1 or 2 blocks
                    // depending on a coin flip.
                    int cantidad = ((crearBooster) || (generatedBoosters <= 1)) ? 1 : 2;

                    for (int h=0;h<cantidad;h++)
                    {
                        BlockColor color = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit-1));
                        // The value lies between blocksValueRandomLevel*(1+0.2*d) and
                        // blocksValueRandomLevel*(1+d). For 100 with d = 0.5 that gives 110 to
                        // 150.
                        long valor = QuasaRix_2.random(blocksValueRandomLevel+(0.2f*difficultEvolution*blocksValueRandomLevel), (blocksValueRandomLevel+(difficultEvolution*blocksValueRandomLevel)));
                        int row = QuasaRix_2.random(0, 1);
                        int col = QuasaRix_2.random(0, 6);
                        float standard = standardBlockSize();
                        // Blocks start 250 ratio-scaled units above the canvas height.
                        float altoInicial = (AG.EM().SCM().canvasHeight() + (gameRatioCalculated*250));
                        BlockType type = BlockType.get((QuasaRix_2.random(0, 10) <= 4) ? BlockType.Constants.Circle : BlockType.Constants.Square);

                        // x is the left limit, plus col*(width+4) and a 6 margin, plus half the
                        // width, all scaled by standard. y is (row+1)*(height+4) scaled, measured
                        // up from altoInicial.
                        Block bloque = new Block(type, AG2DPoint.AG2DPointMake(limitIzquierdo + ((type.marco.original.size.width * standard) * col) + ((col * 4) * standard) + (6 * standard) + ((type.marco.original.size.width * 0.5f) * standard), altoInicial + (((type.marco.original.size.height * standard) * (row+1)) + (((row+1) * 4) * standard))), standard, valor, color);
                        bloque.boosterType = BoosterType.getSpecial();
                        addBlock(bloque); //agregar bloque
                    }
                }
            }
        }
    }

}

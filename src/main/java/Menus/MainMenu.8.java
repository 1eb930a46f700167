package Menus;
import RenlaLio.AGIcon;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;

import ZalvoRia.ZalvoRia_2;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.BlockBoss;
import GameElements.Cannon;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;

public class MainMenu extends TeltaTo_2 {

    /**
     * createNewRows reads the game area through this static ref, so it must point at the live
     * instance before a mode-2 boss can spawn.
     */
    public static MainMenu ref;


    /**
     * Botones y variables para el menu principal
     *
     */
    public Cannon cannon;

    public float limitIzquierdo;
    public int totalStarsThisGame;
    /**
     * Reset to 0 whenever a storm block is placed. A storm needs at least 25 here, or 35 after the
     * stored storm-booster count reaches 3.
     */
    public float timeLastStormCreated;

    public float realTimeLastGame;
    public float realTimeThisGame;
    /**
     * Stage marker and value multiplier. Starts at 0 for the opening layout.
     */
    public float difficultEvolution;

    /**
     * Row number of the last special booster, used to space out the next one.
     */
    public int lastRowCreatedBooster;

    public long blocksValueRandomLevel;
    public int rowsRandomLevel;
    public boolean bossCreated;

    public AGIcon izquierdaAzul;

    public int createdRows;
    /**
     * Value 2 selects the level mode, with fixed row counts, bosses and values based on
     * blocksValueRandomLevel.
     */
    public int selectedGameMode;


    //==================================================================================================================================================
    public void createNewRows(float posy)
    //==================================================================================================================================================
    {
        int default_ = 1;
        if(selectedGameMode == 2 && createdRows >= rowsRandomLevel)
        {
            default_ = 0;
        }

        // bossCreated is set before the bosses are built, so later calls in the same level skip
        // this block while it stays true.
        if(selectedGameMode == 2 && QuasaRix_2.residuo(AlveVan_2.gameLevel(),5) == 0 && AlveVan_2.gameLevel() > 1 && createdRows >= rowsRandomLevel && !bossCreated)
        {
            bossCreated = true;
            BlockColor.Constants randomColor = BlockColor.randomColor();
            BlockColor.Constants randomColor2 = BlockColor.randomColor();
            long numero = AlveVan_2.gameLevel();
            // Brings the level into 1..20 so the boss choice repeats every 20 levels. For example,
            // level 45 gives 5, level 40 gives 20, and level 15 stays 15. The 20 test must come
            // before the 15, 10 and 5 tests, because 20 would also match 10 and 5.
            while (numero > 20)
            {
                numero = numero - 20;
            }


            if(QuasaRix_2.residuo(numero,20) == 0)
            {
                // Boss strength is a multiple of blocksValueRandomLevel. Bosses start 300 ×
                // gameRatioCalculated above posy and target a fraction of the game area's height.
                BlockBoss b = BlockBoss.simpleCircleBoss(AG.EM().SCM().canvasWidth()*0.25f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.30f,blocksValueRandomLevel * 115,0.10f,randomColor);
                addBlockBoss(b);
                b = BlockBoss.smallCubeBoss(AG.EM().SCM().canvasWidth()*0.75f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.125f,blocksValueRandomLevel * 70,0.05f,randomColor2);
                addBlockBoss(b);
            }
            else if(QuasaRix_2.residuo(numero,15) == 0)
            {
                BlockBoss b = BlockBoss.smallCubeBoss(AG.EM().SCM().canvasWidth()*0.25f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.225f,blocksValueRandomLevel * 70,0.05f,randomColor);
                addBlockBoss(b);
                b = BlockBoss.smallCubeBoss(AG.EM().SCM().canvasWidth()*0.75f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.225f,blocksValueRandomLevel * 70,0.05f,randomColor2);
                addBlockBoss(b);
            }
            else if(QuasaRix_2.residuo(numero,10) == 0)
            {
                BlockBoss b = BlockBoss.simpleCircleBoss(AG.EM().SCM().canvasWidth()*0.5f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.225f,blocksValueRandomLevel * 120,0.10f,randomColor);
                addBlockBoss(b);
            }
            else if(QuasaRix_2.residuo(numero,5) == 0)
            {
                BlockBoss b = BlockBoss.smallCubeBoss(AG.EM().SCM().canvasWidth()*0.5f,posy + gameRatioCalculated*300f,MainMenu.ref.gameArea.shape.center.y + MainMenu.ref.gameArea.shape.size.height*0.225f,blocksValueRandomLevel * 90,0.05f,randomColor);
                addBlockBoss(b);
            }
        }


        if(default_ == 1)
        {
            float timeForStorm = 25.0f;
            if(AGInformationManager.getInt("ActivadoStormBoosterCantidad",0) >= 3)
            timeForStorm = 35.0f;

            // A storm needs both the time gap and a non-null izquierdaAzul. Once one is placed,
            // canCreateStorm is cleared, so each call makes at most one storm.
            boolean canCreateStorm = timeLastStormCreated >= timeForStorm && izquierdaAzul != null;

            // gameLevel() is integral, so the halving truncates before rounding. Level 7 gives 3,
            // and the result is capped at 60 from level 120 upward.
            int chanceCreateStar = QuasaRix_2.roundd(AlveVan_2.gameLevel()/2);
            if(chanceCreateStar > 60)
            chanceCreateStar = 60;

            float vipChanceMultiplication = ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier() * 1.0f;
            if(vipChanceMultiplication > 2.5f)
            vipChanceMultiplication = 2.5f;

            int valueStarsChance = 9;
            // Every star tier scales with the VIP multiplier, which is capped at 2.5. With a
            // multiplier of 2, the value 8 covers 10 to 19 stars, and the last tier starts at 190.
            if(totalStarsThisGame < 5.0f * vipChanceMultiplication)
            {
                valueStarsChance = 9;
            }
            else if(totalStarsThisGame >= 5.0f * vipChanceMultiplication && totalStarsThisGame < 10.0f * vipChanceMultiplication)
            {
                valueStarsChance = 8;
            }
            else if(totalStarsThisGame >= 10.0f * vipChanceMultiplication && totalStarsThisGame < 15.0f * vipChanceMultiplication)
            {
                valueStarsChance = 9;
            }
            else if(totalStarsThisGame >= 15.0f * vipChanceMultiplication && totalStarsThisGame < 20.0f * vipChanceMultiplication)
            {
                valueStarsChance = 9;
            }
            else if(totalStarsThisGame >= 20.0f * vipChanceMultiplication && totalStarsThisGame < 40.0f * vipChanceMultiplication)
            {
                valueStarsChance = 9;
            }
            else if(totalStarsThisGame >= 40.0f * vipChanceMultiplication && totalStarsThisGame < 50.0f * vipChanceMultiplication)
            {
                valueStarsChance = 11;
            }
            else if(totalStarsThisGame >= 50.0f * vipChanceMultiplication && totalStarsThisGame < 60.0f * vipChanceMultiplication)
            {
                valueStarsChance = 13;
            }
            else if(totalStarsThisGame >= 60.0f * vipChanceMultiplication && totalStarsThisGame < 85.0f * vipChanceMultiplication)
            {
                valueStarsChance = 15;
            }
            else if(totalStarsThisGame >= 85.0f * vipChanceMultiplication && totalStarsThisGame < 90.0f * vipChanceMultiplication)
            {
                valueStarsChance = 18;
            }
            else if(totalStarsThisGame >= 90.0f * vipChanceMultiplication && totalStarsThisGame < 95.0f * vipChanceMultiplication)
            {
                valueStarsChance = 19;
            }
            else
            {
                valueStarsChance = 20;
            }

            float initlado = standardBlockSize();

            createdRows++;

            boolean createBomb = false;
            int rowsForBomb = 4;

            // Bomb rows repeat every 8 rows up to row 15, every 12 rows from 16 to 40, and every
            // 16 rows after that. Since createdRows has already been incremented, the first row is
            // 1. Bombs can appear on rows 8, 24, 36, 48 and 64, and rows 16 and 32 get none.
            if(createdRows > 3 && createdRows % (createdRows > 40 ? (rowsForBomb+12) : (createdRows > 15 ? (rowsForBomb+8) : (rowsForBomb+4))) == 0)
            createBomb = true;

            int chanceBonusNextRowBooster = 9;

            // The base is 4 for the first two games, 5 for the next two, and 9 after that. The
            // game-count test below can still override it.
            if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() < 2)
            chanceBonusNextRowBooster = 4;
            else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() < 4)
            chanceBonusNextRowBooster = 5;

            // The %10 test comes first, so a count divisible by both 10 and 4 (such as 20) takes
            // the -10 branch. A count of 28 takes the %7 branch, not the %4 one. A count of 0 also
            // matches %10.
            if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() % 10L == 0L)
            {
                valueStarsChance -= 10;
                chanceBonusNextRowBooster = 3;
            }
            else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() % 7L == 0L)
            {
                valueStarsChance -= 2;
                chanceBonusNextRowBooster = 4;
            }
            else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() % 4L == 0L)
            {
                valueStarsChance -= 4;
                chanceBonusNextRowBooster = 3;
            }

            // From 150 stars in a game, this replaces every earlier adjustment, including the
            // game-count reductions.
            if(totalStarsThisGame >= 150)
            valueStarsChance = 25;

            int distanciaPuntoTodasFicha = 5;
            // With chanceBonusNextRowBooster at 9, rows 1 to 9 need a gap of 5 rows since the last
            // special, rows 10 to 18 a gap of 4, and later rows a gap of 3. When the gap is met,
            // the special roll rises by 4.
            if(createdRows > (chanceBonusNextRowBooster*2) )
            {
                distanciaPuntoTodasFicha = 3;
            }
            else if(createdRows > chanceBonusNextRowBooster)
            {
                distanciaPuntoTodasFicha = 4;
            }
            int chanceCreateBonusBooster = 0;
            if(createdRows >= (lastRowCreatedBooster + distanciaPuntoTodasFicha))
            {
                chanceCreateBonusBooster = 4;
            }


            // difficultEvolution is both a stage marker and a multiplier. 0 gives the opening
            // layout, 1 gives the five-column layout, and 2 and 2.5 give the two early-game
            // layouts. Anything else uses the random patterns. The exact float compares work
            // because these values are reached only by assigning 1 or 2 or by adding 0.5, and all
            // of them are exact in binary.
            if(difficultEvolution == 0)
            {

                difficultEvolution = 1;

                for(int i = 0;i < 2;i++)
                {
                    for(int b = 0;b < 7;b++)
                    {
                        // Opening blocks are worth three times the red touch value.
                        long valor = cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 2);
                        if(selectedGameMode == 2)
                        {
                            // Mode 2 values fall between blocksValueRandomLevel × (1 + 0.2d) and ×
                            // (1 + d), where d is difficultEvolution. With 100 and d = 3, that
                            // gives 160 to 400.
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }
                        // Column b has its centre at limitIzquierdo + 6 sides + half a block,
                        // stepping one block width plus 4 sides per column. The opening layout
                        // builds its two rows below posy, while every other layout builds above
                        // it.
                        Block ficha = new Block(BlockType.get(BlockType.Constants.Square),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + Tx.blockSquareWhite.original.size.width*0.5f*initlado + b*Tx.blockSquareWhite.original.size.width*initlado, (posy - ((initlado*6) + (initlado*4)*i + Tx.blockSquareWhite.original.size.height*initlado*0.5f + i*Tx.blockSquareWhite.original.size.height*initlado))),initlado,valor,BlockColor.get(BlockColor.Constants.Red));
                        if(b == 3 && i == 1 && BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() < 4)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                        }

                        if(b == 5 && i == 0 && BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() < 6 && selectedGameMode != 2)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                        }

                        // The two outer blocks of the row below posy always carry a star,
                        // replacing any FasterLaunch set above.
                        if((i == 0 && b == 0) || (i == 0 && b == 6))
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                        }

                        addBlock(ficha);



                        // In mode 2 at level 2, the value jumps to 3 partway through this loop.
                        // Every block after the first is then valued with 3, and the next call
                        // skips stages 1, 2 and 2.5.
                        if(selectedGameMode == 2)
                        {
                            long nivel = AlveVan_2.gameLevel();
                            if(nivel == 2)
                            {
                                difficultEvolution = 3;
                            }
                        }
                    }
                }
            }
            else if(difficultEvolution == 1)
            {
                for(int i = 0;i < 2;i++)
                {
                    for(int b = 1;b < 6;b++)
                    {
                        // Values range between 1.5× and 2× the red touch value, then are raised by
                        // 20%.
                        long valor = QuasaRix_2.roundd((long)QuasaRix_2.random(cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (difficultEvolution*0.50f)*cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)))*difficultEvolution)*1.20f);

                        if(selectedGameMode == 2)
                        {
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }

                        BlockType form = BlockType.get(BlockType.Constants.Square);
                        // The middle top block is a circle. The three rotating blocks are shrunk
                        // to 0.75 × gameRatioCalculated.
                        if(b == 3 && i == 0)
                        {
                            form = BlockType.get(BlockType.Constants.Circle);
                        }

                        Block ficha = new Block(form,AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + form.marco.original.size.width*0.5f*initlado + b*form.marco.original.size.width*initlado, posy + (initlado*4)*(i+1) + form.marco.original.size.height*initlado + i*form.marco.original.size.height*initlado),initlado,valor,BlockColor.get(BlockColor.Constants.Red));

                        if(b == 3 && i == 0 && BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() < 8 && selectedGameMode != 2)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                        }

                        if(b == 5 && i == 0 && selectedGameMode != 2)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                        }

                        if((i == 0 && b == 2) || (i == 0 && b == 5) || (i == 1 && b == 3))
                        {

                            ficha.rotate = true;
                            ficha.setSizeAndObjective(gameRatioCalculated*0.75f);
                            ficha.rotateDirection = QuasaRix_2.random(0,1) == 0?false:true;

                        }


                        addBlock(ficha);
                    }
                }
                difficultEvolution = 2;

            }
            else if((difficultEvolution == 2 || difficultEvolution == 2.5f) && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() <= 2L)
            {
                BlockColor colorBlock = BlockColor.get(BlockColor.Constants.Green);
                if(difficultEvolution == 2.5f)
                {
                    colorBlock = BlockColor.get(BlockColor.Constants.Blue);
                }

                for(int i = 0;i < 2;i++)
                {
                    for(int b = 0;b < 7;b++)
                    {
                        if(difficultEvolution == 2)
                        {
                            // In stage 2, columns 0 to 3 are green and 4 to 6 are yellow. Stage
                            // 2.5 is all blue.
                            colorBlock = b <= 3?BlockColor.get(BlockColor.Constants.Green):BlockColor.get(BlockColor.Constants.Yellow);
                        }

                        BlockType form = BlockType.get(QuasaRix_2.random(0, 10) < 5?BlockType.Constants.Square:BlockType.Constants.Circle);
                        long valor = cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 3);

                        if(selectedGameMode == 2)
                        {
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }

                        // The x position uses the square texture width for both shapes, while y
                        // uses the chosen form's height.
                        Block ficha = new Block(form,AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + Tx.blockSquareWhite.original.size.width*0.5f*initlado + b*Tx.blockSquareWhite.original.size.width*initlado, posy + (initlado*4)*(i+1) + form.marco.original.size.height*initlado + i*form.marco.original.size.height*initlado),initlado,valor,colorBlock);
                        if(difficultEvolution == 2.5f)
                        {
                            if(b == 3 && i == 0 && selectedGameMode != 2)
                            {
                                ficha.boosterType = BoosterType.get(BoosterType.Constants.TripleCannon);
                            }
                        }

                        if(difficultEvolution == 2)
                        {
                            if((i == 0 && b == 0) || (i == 0 && b == 6))
                            {
                                ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                            }
                        }

                        addBlock(ficha);

                    }

                }
                // Moves 2 to 2.5 to 3, so each of these layouts is built once. Value 3 then leads
                // to the random patterns on later calls.
                difficultEvolution = difficultEvolution + 0.50f;
            }
            else
            {
                int tipoFilas = QuasaRix_2.random(0, 15);

                float tipoEsChance = 1;
                if(AlveVan_2.gameLevel() >= 35)
                {
                    tipoEsChance = 2;
                }
                // Star cap per call: 1, or 2 from level 35, plus the level divided by 100, capped
                // at 3. For example, level 150 gives 2 + 1 = 3.
                int limiteStar = (int)(tipoEsChance + QuasaRix_2.roundfBaja(AlveVan_2.gameLevel()/100));
                if(limiteStar > 3)
                limiteStar = 3;

                if(tipoFilas <= 6)
                {
                    int starsCreadas = 0;
                    int estrellasCreadas10 = 0, arribaBallCreado = 0, bloquesBajosCreados = 0;
                    boolean bombaCreado = false;

                    for(int i = 0; i < 2; i++)
                    {
                        for(int b = 0; b < 7; b++)
                        {
                            if(QuasaRix_2.random(0, 10) <= (QuasaRix_2.random(0, 10) <= 5?5:8))
                            {
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                // Normal-mode values fall between base × (1 + 0.05d) and base × (1
                                // + d), where base depends on the block's color.
                                long valor = QuasaRix_2.random(cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * (0.05f*difficultEvolution)), cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * difficultEvolution));

                                if(selectedGameMode == 2)
                                {
                                    valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                                }

                                BlockType.Constants formaBloque = BlockType.Constants.Square;
                                if(QuasaRix_2.random(0,10) <= 4)
                                {
                                    formaBloque = BlockType.Constants.Circle;
                                }


                                Block ficha = new Block(BlockType.get(formaBloque),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + BlockType.get(formaBloque).marco.original.size.width*0.5f*initlado + b*BlockType.get(formaBloque).marco.original.size.width*initlado, posy + (initlado*4)*(i+1) + BlockType.get(formaBloque).marco.original.size.height*initlado + i*BlockType.get(formaBloque).marco.original.size.height*initlado),initlado,valor,colorBlock);



                                if(QuasaRix_2.random(0,10) <= 2 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Square))
                                {
                                    ficha.rotate = true;
                                    ficha.setSizeAndObjective(gameRatioCalculated*0.75f);
                                    if(QuasaRix_2.random(0,10) <= 5)
                                    {
                                        ficha.rotateDirection = true;
                                    }

                                }
                                // Only circles (Ellipse collision) can get FasterLaunch here, at
                                // most once per call. The star test that follows can still replace
                                // it.
                                if(QuasaRix_2.random(0,10) <= 1 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Ellipse))
                                {
                                    if(starsCreadas == 0)
                                    {
                                        ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                                        starsCreadas++;
                                    }
                                }

                                // Star threshold example: at level 20, chanceCreateStar is 10 and
                                // valueStarsChance is 9, so the threshold is 10 + 16 - 9 = 17 on a
                                // 0 to 100 roll. This pattern uses offset 16, the sparse one uses
                                // 12, and the split one uses 20.
                                if(QuasaRix_2.random(0, 100) <= (chanceCreateStar + 16 - valueStarsChance) && estrellasCreadas10 < limiteStar)
                                {
                                    estrellasCreadas10++;
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                                }

                                // Specials go only on blocks with no booster yet, at most one per
                                // call. Recording the row restarts the distance that
                                // chanceCreateBonusBooster waits for.
                                if(QuasaRix_2.random(0,10) <= 1 + chanceCreateBonusBooster && (arribaBallCreado == 0) && ficha.boosterType.value == BoosterType.Constants.Null.value)
                                {
                                    lastRowCreatedBooster = createdRows;
                                    ficha.boosterType = BoosterType.getSpecial();
                                    arribaBallCreado++;
                                }

                                // At most one bomb per call, and only on rows picked by createBomb
                                // and on blocks still without a booster. The split pattern never
                                // places bombs.
                                if((createBomb == true && ficha.boosterType.value == BoosterType.Constants.Null.value) && bombaCreado == false && QuasaRix_2.random(0, 100) < 25)
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Bomb);
                                    bombaCreado = true;
                                }

                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && (canCreateStorm == true && QuasaRix_2.random(0, 100) < 30))
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Storm);
                                    timeLastStormCreated = 0.0f;
                                    canCreateStorm = false;
                                }

                                //Bloque bajo, que se mueve.
                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && QuasaRix_2.random(0,100) < (15) && (bloquesBajosCreados <= 2 && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 9L))
                                {
                                    ficha.isDownBlock = true;
                                    bloquesBajosCreados++;

                                    if(AlveVan_2.gameLevel() >= 30 && QuasaRix_2.random(0,10) >= 7)
                                    {
                                        ficha.vx = QuasaRix_2.random(0,10) >= 5?-gameRatioCalculated*6f:gameRatioCalculated*6f;
                                    }
                                }

                                addBlock(ficha);

                            }
                        }
                    }
                }
                else if(tipoFilas > 6 && tipoFilas <= 12)
                {
                    int starsCreadas = 0;
                    int bloquesBajosCreados = 0;
                    boolean especialCreado = false;
                    boolean bombaCreado = false;


                    for(int i = 0; i < 2; i++)
                    {
                        for(int b = 0; b < 7; b++)
                        {
                            if(QuasaRix_2.random(0, 10) <= (QuasaRix_2.random(0, 10) <= 5?4:5))
                            {
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                long valor = QuasaRix_2.random(cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * (0.05f*difficultEvolution)), cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * difficultEvolution));

                                if(selectedGameMode == 2)
                                {
                                    valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                                }

                                BlockType.Constants formaBloque = BlockType.Constants.Square;
                                if(QuasaRix_2.random(0,10) <= 4)
                                {
                                    formaBloque = BlockType.Constants.Circle;
                                }


                                Block ficha = new Block(BlockType.get(formaBloque),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + BlockType.get(formaBloque).marco.original.size.width*0.5f*initlado + b*BlockType.get(formaBloque).marco.original.size.width*initlado, posy + (initlado*4)*(i+1) + BlockType.get(formaBloque).marco.original.size.height*initlado + i*BlockType.get(formaBloque).marco.original.size.height*initlado),initlado,valor,colorBlock);


                                if(QuasaRix_2.random(0,10) <= 2 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Square))
                                {
                                    ficha.rotate = true;
                                    ficha.setSizeAndObjective(gameRatioCalculated*0.75f);
                                    if(QuasaRix_2.random(0,10) <= 5)
                                    {
                                        ficha.rotateDirection = true;
                                    }

                                }

                                if(QuasaRix_2.random(0, 100) <= (chanceCreateStar + 12 - valueStarsChance ) && starsCreadas < limiteStar)
                                {

                                    starsCreadas++;
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                                }

                                if(QuasaRix_2.random(0,10) <= 2 + chanceCreateBonusBooster && (especialCreado == false) && ficha.boosterType.value == BoosterType.Constants.Null.value)
                                {
                                    lastRowCreatedBooster = createdRows;
                                    ficha.boosterType = BoosterType.getSpecial();
                                    especialCreado = true;
                                }

                                if((createBomb == true && ficha.boosterType.value == BoosterType.Constants.Null.value) && bombaCreado == false && QuasaRix_2.random(0, 100) < 25)
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Bomb);
                                    bombaCreado = true;
                                }

                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && (canCreateStorm == true && QuasaRix_2.random(0, 100) < 30))
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Storm);
                                    timeLastStormCreated = 0.0f;
                                    canCreateStorm = false;
                                }

                                //Bloque bajo, que se mueve.
                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && QuasaRix_2.random(0,100) < (15) && (bloquesBajosCreados <= 2 && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 9L))
                                {
                                    ficha.isDownBlock = true;
                                    bloquesBajosCreados++;

                                    if(AlveVan_2.gameLevel() >= 30 && QuasaRix_2.random(0,10) >= 7)
                                    {
                                        ficha.vx = QuasaRix_2.random(0,10) >= 5?-gameRatioCalculated*6f:gameRatioCalculated*6f;
                                    }
                                }

                                addBlock(ficha);
                            }
                        }
                    }
                }
                else
                {
                    // Chooses which side of the three rows is filled: 0 fills columns 3 to 6, 1
                    // fills 0, 1, 5 and 6, and 2 fills 0 to 3.
                    int cualForma =  QuasaRix_2.random(0, 2);

                    int starsCreadas = 0, multiBallCreadas = 0;

                    for(int i = 0; i < 3; i++)
                    {
                        for(int b = 0;b < 7;b++)
                        {
                            if(QuasaRix_2.random(0, 10) <= (QuasaRix_2.random(0, 10) <= 5?6:8) && (cualForma == 0 && b >= 3 || cualForma == 1 && (b > 4 || b < 2) || cualForma == 2 && b <= 3))
                            {
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                long valor = QuasaRix_2.random(cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * (0.05f*difficultEvolution)), cannon.piecesTouchValue(colorBlock) + (cannon.piecesTouchValue(colorBlock) * difficultEvolution));

                                if(selectedGameMode == 2)
                                {
                                    valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                                }

                                BlockType.Constants formaBloque = BlockType.Constants.Square;
                                if(QuasaRix_2.random(0,10) <= 4)
                                {
                                    formaBloque = BlockType.Constants.Circle;
                                }

                                Block ficha = new Block(BlockType.get(formaBloque),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + BlockType.get(formaBloque).marco.original.size.width*0.5f*initlado + b*BlockType.get(formaBloque).marco.original.size.width*initlado, posy + (initlado*4)*(i+1) + BlockType.get(formaBloque).marco.original.size.height*initlado + i*BlockType.get(formaBloque).marco.original.size.height*initlado),initlado,valor,colorBlock);


                                if(QuasaRix_2.random(0,10) <= 2 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Square))
                                {
                                    ficha.rotate = true;
                                    ficha.setSizeAndObjective(gameRatioCalculated*(0.75f));
                                    if(QuasaRix_2.random(0,10) <= 5)
                                    {
                                        ficha.rotateDirection = true;
                                    }

                                }

                                // In this pattern, multiBallCreadas caps the stars and
                                // starsCreadas caps the specials.
                                if(QuasaRix_2.random(0, 100) <= (chanceCreateStar + 20 - valueStarsChance)  && (multiBallCreadas < limiteStar))
                                {
                                    multiBallCreadas++;
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                                }

                                if(QuasaRix_2.random(0,10) <= 1  + chanceCreateBonusBooster && (starsCreadas == 0) && ficha.boosterType.value == BoosterType.Constants.Null.value)
                                {
                                    lastRowCreatedBooster = createdRows;
                                    ficha.boosterType = BoosterType.getSpecial();
                                    starsCreadas++;
                                }

                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && (canCreateStorm == true && QuasaRix_2.random(0, 100) < 30))
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Storm);
                                    timeLastStormCreated = 0.0f;
                                    canCreateStorm = false;
                                }


                                addBlock(ficha);
                            }

                            //Bloque de bolita grande con estrella.
                            if((cualForma == 0 && b == 1 && i == 1) || (cualForma == 1 && b == 3 && i == 1) || (cualForma == 2 && b == 5 && i == 1))
                            {
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                // The big block is worth 4.5 times an upper-range normal value,
                                // and it rotates at 2.25 times the usual size.
                                long valor = QuasaRix_2.roundl(cannon.piecesTouchValue(colorBlock) + (difficultEvolution * cannon.piecesTouchValue(colorBlock) * 4.5f));

                                if(selectedGameMode == 2)
                                {
                                    valor = QuasaRix_2.roundl((blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel)*4.5f);
                                }


                                BlockType.Constants formaBloque = BlockType.Constants.Square;
                                if(QuasaRix_2.random(0,10) <= 4)
                                {
                                    formaBloque = BlockType.Constants.Circle;
                                }

                                Block ficha = new Block(BlockType.get(formaBloque),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + BlockType.get(formaBloque).marco.original.size.width*0.5f*initlado + b*BlockType.get(formaBloque).marco.original.size.width*initlado, posy + (initlado*4)*(i+1) + BlockType.get(formaBloque).marco.original.size.height*initlado + i*BlockType.get(formaBloque).marco.original.size.height*initlado),initlado*2,valor,colorBlock);

                                if(QuasaRix_2.random(0,10) <= 2 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Square))
                                {
                                    ficha.rotate = true;
                                    ficha.setSizeAndObjective(gameRatioCalculated*0.75f*2.25f);
                                    if(QuasaRix_2.random(0,10) <= 5)
                                    {
                                        ficha.rotateDirection = true;
                                    }
                                }


                                ficha.boosterType = BoosterType.get(BoosterType.Constants.BigStar);
                                addBlock(ficha);
                            }
                        }

                    }
                }


                // Mode 2 grows by a flat 0.43 per call with no time bonuses. Other modes grow in
                // tiers that shrink as difficulty rises.
                if(selectedGameMode == 2)
                {
                    difficultEvolution = difficultEvolution + 0.43f;
                }
                else
                {
                    if(difficultEvolution < 4.5f)
                    {
                        // Example: starting from 3, successive calls give 4.85, then 5.6, then
                        // 6.35, before the time bonuses below.
                        difficultEvolution = difficultEvolution + 1.85f;
                    }
                    else if(difficultEvolution >= 4.5f && difficultEvolution < 9.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.75f;
                    }
                    else if(difficultEvolution >= 9.0f && difficultEvolution < 12.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.50f;
                    }
                    else if(difficultEvolution >= 12.0f && difficultEvolution < 14.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.375f;
                    }
                    else if(difficultEvolution >= 14.0f && difficultEvolution < 16.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.325f;
                    }
                    else if(difficultEvolution >= 16.0f && difficultEvolution < 21.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.275f;
                    }
                    else if(difficultEvolution >= 21.0f && difficultEvolution < 26.0f)
                    {
                        difficultEvolution = difficultEvolution + 0.25f;
                    }
                    else
                    {
                        difficultEvolution = difficultEvolution + 0.20f;
                    }

                    // Long current games and long previous games each add up to 0.20 and 0.30 more
                    // per call.
                    if(realTimeThisGame > 230)
                    {
                        difficultEvolution = difficultEvolution + 0.20f;
                    }

                    if(realTimeLastGame < 180)
                    {

                    }
                    else if(realTimeLastGame >= 180 && realTimeLastGame < 220)
                    {
                        difficultEvolution = difficultEvolution + 0.05f;
                    }
                    else if(realTimeLastGame >= 220 && realTimeLastGame < 260)
                    {
                        difficultEvolution = difficultEvolution + 0.10f;
                    }
                    else if(realTimeLastGame >= 260 && realTimeLastGame < 300)
                    {
                        difficultEvolution = difficultEvolution + 0.15f;
                    }
                    else if(realTimeLastGame >= 300 && realTimeLastGame < 350)
                    {
                        difficultEvolution = difficultEvolution + 0.20f;
                    }
                    else if(realTimeLastGame >= 350 && realTimeLastGame < 400)
                    {
                        difficultEvolution = difficultEvolution + 0.25f;
                    }
                    else
                    {
                        difficultEvolution = difficultEvolution + 0.30f;
                    }
                }
            }
        }
    }

    /**
     * Scale factor for boss start offset, rotating block size and moving block speed.
     */
    public float gameRatioCalculated;
}

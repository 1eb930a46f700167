package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;
import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import TeltaTo.TeltaTo_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import AGModifiers.AGActBasic;

import RalvoTix.AGTexture;

import GameElements.Block;
import GameElements.Cannon;
import GameElements.ShieldBarrier;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.ComboBombos;
import NorleTix.GMMenu;
import NorleTix.GMSound;
import NorleTix.Levels;
import NorleTix.MusicStyle;
import NorleTix.TemporalBooster;

import GameManager.GM;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public class MainMenu extends TeltaTo_2
{
    public float toMoveUp;
    public boolean startGameOnUpdate;
    public AGGameArray backgroundArray;
    public AGTexture background;
    public AGGameArray bubblesArray;
    public AGGameArray autoCannonsArray;
    public AGGameArray blockArray;
    public AGGameArray specialEffects;
    public AGGameArray superiorMenusSuperiores;
    public AGGameArray cardsMenuArray;

    public boolean continuedWithShield;

    public AGNumber<Float> timeToContinue;

    public float lastExplosionTime;
    public float limitSuperior, limitInferior;
    public float gameRatioCalculated;

    /**
     * Static reference to the instance in use. Update itself reads fields through it.
     */
    public static MainMenu ref;
    public int selectedGameMode;

    public AGColor backgroundColor;

    public AGIcon loseLine;

    public Cannon cannon;

    public AG2DRect gameAreaRect;

    public float downAcceleration;

    public boolean endingLevel;
    public float realTimeThisGame, timeThisGame, realTimeLastGame;

    public AGNumber<Long> score;
    public AGNumber<Float> progressReward;
    public float objectiveProgressReward;

    public float timeSlowed;
    public float timeFreezed;

    public float timeLastStormCreated;

    public int totalStarsThisGame;

    public boolean enmarcadoDesafio, enmarcadoMusica;

    //DESAFIO
    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

    public AGComposedElement mainView;

    @Override
    public void initBasicParameters()
    {
        super.initBasicParameters();

        GarraRel_2.setClearColor(backgroundColor);
    }

    @Override
    public void initArrays()
    {
        // The background array uses this.background, so initTextures must have run before this.
        backgroundArray = new AGGameArray(this.background,true,true);
        backgroundArray.init(false, false, false, true, false, true, false);
        AG.EM().AM().addArray(backgroundArray);

        bubblesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        bubblesArray.init(false, false, false, true, false, true, false);
        AG.EM().AM().addArray(bubblesArray);

        autoCannonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        autoCannonsArray.init(false, false, false, true, false, true, false);
        AG.EM().AM().addArray(autoCannonsArray);

        blockArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        blockArray.init(false, false, false, true, false, true, false);
        AG.EM().AM().addArray(blockArray);

        specialEffects = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        specialEffects.init(false, false, false, true, false, true, false);
        AG.EM().AM().addArray(specialEffects);

        // These arrays register before the base arrays and the last two after them, so the
        // registration order around super.initArrays matters.
        super.initArrays();

        cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        cardsMenuArray.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(cardsMenuArray);

        superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        superiorMenusSuperiores.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(superiorMenusSuperiores);
    }

    @Override
    public void initTextures() {
        super.initTextures();

        background = new AGTexture();
        background.loadTexture( "backgrounds.png");
        AG.EM().TM().texturesArray.add(background);
    }

    @Override
    public void menuOptions(AGArrayList<TorlaNix_2> buttonsMenu, TorlaNix_2 buttonForTouches, TorlaNix_2 colaPerrosButton, AGMenu menuReceived) {
        soundMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived,false);
        // A second sound button appears only for music styles other than Classic.
        if(MusicStyle.selected.value!=MusicStyle.Constants.Classic.value)
            soundMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived,true);
        notificationsMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived);
    }

    @Override
    public void Update()
    {
        super.Update();

        // Raises the reward bar at 65 units per second and clamps it, so it never passes the
        // objective. At 60 fps that is about 1.08 per frame.
        if(progressReward.get()<objectiveProgressReward)
        {
            progressReward.set(progressReward.get() + (float)AG.EM().FM().timeThisFrame*65.0f);
            if(progressReward.get() > objectiveProgressReward)
            {
                progressReward.set(objectiveProgressReward);
            }
        }

        if(startGameOnUpdate)
        {
            // The start is deferred from touchesBegan to this point, so it runs inside the update
            // loop. The flag is cleared first so it fires once.
            startGameOnUpdate = false;
            startGame(2);
        }

        TemporalBooster.updateTemporalBoosters((float) AG.EM().FM().timeThisFrame);

        // The challenge timers use timeThisFrameNoModified, so slow-motion or freeze changes to
        // the frame time do not stretch them.
        if(tiempoRestanteDesafio.get()>0)
        {
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get()-(float)AG.EM().FM().timeThisFrameNoModified);
            if(tiempoRestanteDesafio.get()<=0)
            {
                tiempoRestanteDesafio.set(0.0f);
                // When the challenge expires, the results menu replaces the others only if the
                // running-challenge menu is the one showing.
                if(AG.EM().MM().actualMenuShowed()==GMMenu.Constants.DesafioIniciado.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados),true);
                }
            }
        }
        if(tiempoHastaSiguienteDesafio.get()>0)
        {
            tiempoHastaSiguienteDesafio.set((float)((double)tiempoHastaSiguienteDesafio.get()-AG.EM().FM().timeThisFrameNoModified));
            if(tiempoHastaSiguienteDesafio.get()<=0)
            {
                tiempoHastaSiguienteDesafio.set(0.0f);
                if(AG.EM().MM().actualMenuShowed()==GMMenu.Constants.DesafioNoActivable.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart),true);
                }
            }
        }

        // Continue countdown in game time. If it expires unanswered, the continue counts as used,
        // so the next loss cannot offer another one.
        if(timeToContinue.get()>0)
        {
            timeToContinue.set((float)((double)timeToContinue.get()-AG.EM().FM().timeThisFrame));
            if(timeToContinue.get()<=0)
            {
                timeToContinue.set(0.0f);
                // Setting continuedWithVideo here makes the next loss skip the ContinueGame offer.
                GM.G().continuedWithVideo = true;
                AG.EM().MM().removeAllMenus();
            }
        }

        if(toMoveUp>0)
        {
            // Moves blocks up at 500 scaled units per second, capped at the remaining distance so
            // the total shift equals toMoveUp. Example: ratio 1 at 60 fps moves about 8.3 per
            // frame.
            float velocity = (float)(AG.EM().FM().timeThisFrame*500.0f*(double)gameRatioCalculated);
            if(velocity>toMoveUp)
                velocity=toMoveUp;

            toMoveUp -= velocity;

            for(int i=0;i<blockArray.size();i++)
            {
                blockArray.get(i).moveCenterAndObjective(0.0f,velocity);
            }

            if(toMoveUp<=0)
                toMoveUp=0;
        }
        if(lastExplosionTime>0)
        {
            lastExplosionTime-=AG.EM().FM().timeThisFrame;
            if(lastExplosionTime<=0)
            {
                lastExplosionTime=0;
            }
        }

        if(inGame())
        {
            checkWinRandomLevel();

            // endingLevel stops the win from being processed again on later frames while the
            // delayed menu is pending.
            if(Levels.selected != null && !endingLevel && Levels.selected.gameObjective.checkWin())
            {
                endingLevel = true;
                //explotar bloques del tablero
                for(int i = 0; i< MainMenu.ref.blockArray.size(); i++)
                {
                    ((Block) MainMenu.ref.blockArray.get(i)).explosion(false);
                }

                Runnable runnable = new Runnable() {
                    public void run() {
                        QuavaNo_2.shared().showInterstitial(false, "Level Completed", null);
                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.WinMission), true);
                    }
                };
                // The interstitial and win menu wait 750 ms, letting the block explosions play
                // first.
                AG.worker.schedule(runnable, 750, TimeUnit.MILLISECONDS);
            }

            timeThisGame += AG.EM().FM().timeThisFrame;
            realTimeThisGame += AG.EM().FM().timeThisFrame;

            generateBoosterInRandomBossLevels();
            timeLastStormCreated += AG.EM().FM().timeThisFrame;
            if(timeFreezed>0)
            {
                timeFreezed-=AG.EM().FM().timeThisFrame;
                if(timeFreezed<=0)
                {
                    timeFreezed=0;
                }
            }
            if(timeSlowed>0)
            {
                timeSlowed-=AG.EM().FM().timeThisFrame;
                if(timeSlowed<=0)
                {
                    timeSlowed=0;
                }
            }
            // Tracks the highest block (largest y) and the lowest block (smallest y) in the same
            // pass that picks cannon targets.
            boolean encontrado=false;
            if(blockArray.size()>0)
            {
                TorlaNix_2 top=blockArray.get(0);
                TorlaNix_2 bottom=blockArray.get(0);
                // Resets every auto-cannon target to the -1,-1 sentinel each frame, so a cannon
                // keeps no target once its color has no block left on screen.
                for(int j=0;j<AutoCannon.limit;j++)
                {
                    AutoCannon.getByNum(j).xObjectiveBlock=-1;
                    AutoCannon.getByNum(j).yObjectiveBlock=-1;
                }
                for(int i=0;i<blockArray.size();i++)
                {
                    Block bloque=(Block)blockArray.get(i);
                    if(bloque.shape.center.y > top.shape.center.y)
                        top=bloque;
                    if(bloque.shape.center.y<bottom.shape.center.y)
                        bottom=bloque;

                    // A block counts for targeting once its lower edge is below the canvas top.
                    // Only a block whose center is below the top marks the screen as occupied.
                    if(bloque.shape.center.y - bloque.shape.size.height * 0.5f < AG.EM().SCM().canvasHeight())
                    {
                        if(bloque.shape.center.y < AG.EM().SCM().canvasHeight())
                            encontrado=true;
                        AutoCannon cannonBlock=AutoCannon.getByBlockColor(bloque.blockColor.value);
                        if(MainMenu.ref.selectedGameMode!=1)
                        {
                            // Each color cannon aims at the lowest block of its color. On an exact
                            // height tie it switches to the nearer block, but only when that
                            // cannon has an upgrade level above zero. Skipped in mode 1.
                            if(cannonBlock.xObjectiveBlock==-1 && cannonBlock.yObjectiveBlock==-1)
                            {
                                cannonBlock.xObjectiveBlock=bloque.shape.center.x;
                                cannonBlock.yObjectiveBlock=bloque.shape.center.y;
                            }
                            else if(bloque.shape.center.y < cannonBlock.yObjectiveBlock)
                            {
                                cannonBlock.xObjectiveBlock=bloque.shape.center.x;
                                cannonBlock.yObjectiveBlock=bloque.shape.center.y;
                            }
                            else if(bloque.shape.center.y == cannonBlock.yObjectiveBlock)
                            {
                                if(cannonBlock.levelUpgrade.get()>0)
                                {
                                    if(AG2DPoint.getDistanceBetweenPoints(bloque.shape.center,cannonBlock.baseCannon.shape.center)<AG2DPoint.distanceBetweenPointsFloats(cannonBlock.xObjectiveBlock,cannonBlock.yObjectiveBlock,cannonBlock.baseCannon.shape.center.x,cannonBlock.baseCannon.shape.center.y))
                                    {
                                        cannonBlock.xObjectiveBlock=bloque.shape.center.x;
                                        cannonBlock.yObjectiveBlock=bloque.shape.center.y;
                                    }
                                }
                            }
                        }
                    }
                }
                // Rail guns ignore color and always take the lowest block on the board, overriding
                // whatever the color pass left for them.
                if(AutoCannon.get(AutoCannon.Constants.RailGunDerecha).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).xObjectiveBlock=bottom.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).yObjectiveBlock=bottom.shape.center.y;
                }
                if(AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).xObjectiveBlock=bottom.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).yObjectiveBlock=bottom.shape.center.y;
                }

                // Copies each color cannon's target onto the four consecutive orb cannons that
                // start at RedOrb, so this must run after the per-color targeting above.
                for(int j=AutoCannon.Constants.RedOrb.value;j<AutoCannon.Constants.RedOrb.value+4;j++)
                {
                    AutoCannon ac=AutoCannon.getByNum(j);
                    ac.xObjectiveBlock=AutoCannon.getByBlockColor(ac.blockColor.value).xObjectiveBlock;
                    ac.yObjectiveBlock=AutoCannon.getByBlockColor(ac.blockColor.value).yObjectiveBlock;
                }

                // A freeze is cancelled as soon as no block center lies inside the screen, so it
                // is not spent on an empty view.
                if(encontrado==false && timeFreezed>0)
                {
                    timeFreezed=0;    //cancelar congelado si no hay ningun bloque dentro de la pantalla
                }

                // New rows are created while the highest block is less than 150 scaled units above
                // the canvas top, so the queue above the screen never runs dry. Not in mode 1.
                if(top.shape.center.y<AG.EM().SCM().canvasHeight()+gameRatioCalculated*150.0f && MainMenu.ref.selectedGameMode!=1)
                {
                    createNewRows(top.shape.center.y);
                }

                loseLine.setIsHidden(true);

                // The fall speed depends on how far the lowest block is below limitSuperior. The
                // nearer it is to the top, the faster the fall: 6.0, 4.0, 2.35, 1.85, 1.35 and
                // 1.05 before the multipliers. Bounds shared by two bands go to the earlier
                // branch.
                if(bottom.shape.center.y>(limitSuperior-gameRatioCalculated*100.0f))
                {
                    downAcceleration=10.0f*0.6f;

                    // The 1.66 boost while time is slowed applies only in the two bands nearest
                    // the top.
                    if(timeSlowed>0)
                    {
                        downAcceleration*=1.66f;
                    }
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*100.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*145.0f))
                {
                    downAcceleration=10.0f*0.4f;

                    if(timeSlowed>0)
                    {
                        downAcceleration*=1.66f;
                    }
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*145.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*170.0f))
                {
                    downAcceleration=10.0f*0.235f;
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*170.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*200.0f))
                {
                    downAcceleration=10.0f*0.185f;
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*200.0f) && bottom.shape.center.y>=(limitInferior+gameRatioCalculated*250.0f))
                {
                    downAcceleration=10.0f*0.135f;
                    // Mode 0 uses a gentler speed during the first 135 real seconds of a game.
                    if(realTimeThisGame<135.0f && selectedGameMode==0)
                        downAcceleration=10.0f*0.11f;
                }
                else
                {
                    // Reaching the last band means the blocks are near limitInferior. The lose
                    // line is shown there and the lateral bomb tutorial is triggered.
                    loseLine.setIsHidden(false);
                    downAcceleration=10.0f*0.105f;
                    if(realTimeThisGame<135.0f && selectedGameMode==0)
                        downAcceleration=10.0f*0.065f;

                    lateralBombTutorial();
                }

                // Worked number: the middle band gives 1.35, ×1.175 = 1.586; with losedLevels 3 it
                // is ×0.95 ≈ 1.507.
                downAcceleration *= 1.175f;
                // In level mode the speed falls as losedLevels rises. Any value outside -5..18
                // takes the 0.5 branch, including values below -5.
                if(Levels.selected!=null)
                {
                    if(Levels.losedLevels==-5)
                    {
                        downAcceleration *= 1.175f;
                    }
                    else if(Levels.losedLevels==-4)
                    {
                        downAcceleration *= 1.15f;
                    }
                    else if(Levels.losedLevels==-3)
                    {
                        downAcceleration *= 1.125f;
                    }
                    else if(Levels.losedLevels==-2)
                    {
                        downAcceleration *= 1.1f;
                    }
                    else if(Levels.losedLevels==-1)
                    {
                        downAcceleration *= 1.05f;
                    }
                    else if(Levels.losedLevels==0)
                    {
                        downAcceleration *= 1.025f;
                    }
                    else if(Levels.losedLevels==1)
                    {
                        downAcceleration *= 1.0f;
                    }
                    else if(Levels.losedLevels==2)
                    {
                        downAcceleration *= 0.975f;
                    }
                    else if(Levels.losedLevels==3)
                    {
                        downAcceleration *= 0.95f;
                    }
                    else if(Levels.losedLevels==4)
                    {
                        downAcceleration *= 0.925f;
                    }
                    else if(Levels.losedLevels==5)
                    {
                        downAcceleration *= 0.9f;
                    }
                    else if(Levels.losedLevels==6)
                    {
                        downAcceleration *= 0.875f;
                    }
                    else if(Levels.losedLevels==7)
                    {
                        downAcceleration *= 0.85f;
                    }
                    else if(Levels.losedLevels==8)
                    {
                        downAcceleration *= 0.8f;
                    }
                    else if(Levels.losedLevels==9)
                    {
                        downAcceleration *= 0.75f;
                    }
                    else if(Levels.losedLevels==10)
                    {
                        downAcceleration *= 0.725f;
                    }
                    else if(Levels.losedLevels==11)
                    {
                        downAcceleration *= 0.7f;
                    }
                    else if(Levels.losedLevels==12)
                    {
                        downAcceleration *= 0.675f;
                    }
                    else if(Levels.losedLevels==13)
                    {
                        downAcceleration *= 0.65f;
                    }
                    else if(Levels.losedLevels==14)
                    {
                        downAcceleration *= 0.625f;
                    }
                    else if(Levels.losedLevels==15)
                    {
                        downAcceleration *= 0.6f;
                    }
                    else if(Levels.losedLevels==16)
                    {
                        downAcceleration *= 0.575f;
                    }
                    else if(Levels.losedLevels==17)
                    {
                        downAcceleration *= 0.55f;
                    }
                    else if(Levels.losedLevels==18)
                    {
                        downAcceleration *= 0.525f;
                    }
                    else
                    {
                        downAcceleration *= 0.50f;
                    }
                }

                //AJUSTE DE LA VELOCIDAD DE LOS BLOQUES SEGUN LAS PARTIDAS INICIADAS, LA DURACION DE LA PARTIDA ANTERIOR Y EL TIEMPO DE ESTA PARTIDA
                //EXCEPTO EN EL MODO 2, QUE NO TIENE AJUSTE
                if(selectedGameMode!=2)
                {
                    // Base adjustment by the number of initiated games: -0.075 under 2, -0.0625
                    // for 2–3, -0.0375 only at exactly 5, and -0.05 otherwise.
                    float velocityDiminished;
                    if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()<2)
                    {
                        velocityDiminished=-0.075f;
                    }
                    else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()<4)
                    {
                        velocityDiminished=-0.0625f;
                    }
                    else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()<5 || AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()>=6)
                    {
                        velocityDiminished=-0.05f;
                    }
                    else
                    {
                        velocityDiminished=-0.0375f;
                    }

                    // A previous game of 120 s or more overrides the games-count value. A longer
                    // last game gives a larger value, up to 0.2 at 300 s. A shorter one keeps the
                    // games-count value.
                    if(realTimeLastGame>=120 && realTimeLastGame<150)
                    {
                        velocityDiminished=-0.05f;
                    }
                    else if(realTimeLastGame>=150 && realTimeLastGame<=180)
                    {
                        velocityDiminished=0.0f;
                    }
                    else if(realTimeLastGame>180 && realTimeLastGame<210)
                    {
                        velocityDiminished=0.05f;
                    }
                    else if(realTimeLastGame>=210 && realTimeLastGame<240)
                    {
                        velocityDiminished=0.1f;
                    }
                    else if(realTimeLastGame>=240 && realTimeLastGame<270)
                    {
                        velocityDiminished=0.13f;
                    }
                    else if(realTimeLastGame>=270 && realTimeLastGame<300)
                    {
                        velocityDiminished=0.165f;
                    }
                    else if(realTimeLastGame>=300)
                    {
                        velocityDiminished=0.2f;
                    }

                    // The in-game time step is added to velocityDiminished before scaling.
                    // Example: a last game of 200 s gives 0.05, and at 90 s into this game the
                    // speed is multiplied by 0.05 + 1.135 = 1.185.
                    if(timeThisGame>=0 && timeThisGame<20)
                    {
                        downAcceleration*=(velocityDiminished+1.0f);
                    }
                    else if(timeThisGame>=20 && timeThisGame<40)
                    {
                        downAcceleration*=(velocityDiminished+1.035f);
                    }
                    else if(timeThisGame>=40 && timeThisGame<60)
                    {
                        downAcceleration*=(velocityDiminished+1.07f);
                    }
                    else if(timeThisGame>=60 && timeThisGame<80)
                    {
                        downAcceleration*=(velocityDiminished+1.1f);
                    }
                    else if(timeThisGame>=80 && timeThisGame<100)
                    {
                        downAcceleration*=(velocityDiminished+1.135f);
                    }
                    else if(timeThisGame>=100 && timeThisGame<125)
                    {
                        downAcceleration*=(velocityDiminished+1.17f);
                    }
                    else if(timeThisGame>=125 && timeThisGame<150)
                    {
                        downAcceleration*=(velocityDiminished+1.2f);
                    }
                    else if(timeThisGame>=150 && timeThisGame<175)
                    {
                        downAcceleration*=(velocityDiminished+1.25f);
                    }
                    else if(timeThisGame>=175 && timeThisGame<200)
                    {
                        downAcceleration*=(velocityDiminished+1.3f);
                    }
                    else if(timeThisGame>=200 && timeThisGame<225)
                    {
                        downAcceleration*=(velocityDiminished+1.375f);
                    }
                    else if(timeThisGame>=225 && timeThisGame<250)
                    {
                        downAcceleration*=(velocityDiminished+1.45f);
                    }
                    else if(timeThisGame>=250 && timeThisGame<275)
                    {
                        downAcceleration*=(velocityDiminished+1.5f);
                    }
                    else if(timeThisGame>=275 && timeThisGame<300)
                    {
                        downAcceleration*=(velocityDiminished+1.55f);
                    }
                    else if(timeThisGame>=300 && timeThisGame<325)
                    {
                        downAcceleration*=(velocityDiminished+1.6f);
                    }
                    else if(timeThisGame>=325 && timeThisGame<350)
                    {
                        downAcceleration*=(velocityDiminished+1.65f);
                    }
                    else
                    {
                        downAcceleration*=(velocityDiminished+1.75f);
                    }
                }

                // Losing is detected when the lowest block's lower 35% reaches the lose line's top
                // edge.
                if(bottom.shape.center.y - bottom.shape.size.height * 0.35f < loseLine.shape.center.y + loseLine.shape.size.height * 0.5f)
                {
                    // The shield saves one loss per game, since continuedWithShield stays set
                    // afterwards. It needs a Shield upgrade level above zero and is never offered
                    // in mode 1.
                    if(!continuedWithShield && BoosterType.get(BoosterType.Constants.Shield).levelUpgrade.get()>0 && ref.selectedGameMode!=1)   //NO continuar con escudo en el modo 1
                    {
                        continuedWithShield=true;
                        buttonsMenu.add(new ShieldBarrier());
                    }
                    else
                    {
                        // Restores normal time speed before any end or continue menu is shown.
                        AG.EM().FM().changeTimeSpeed(1.0f);

                        if(Levels.selected!=null)
                        {
                            // A continue is offered only when none was used yet and a rewarded
                            // video is available. "NO" is logged only when the refusal comes from
                            // a missing video, not from an earlier continue.
                            if(GM.G().continuedWithVideo || !QuavaNo_2.shared().rewardedVideoAdAvailable())
                            {
                                if(!GM.G().continuedWithVideo && !QuavaNo_2.shared().rewardedVideoAdAvailable())
                                {
                                    Bundle params2 = new Bundle();
                                    params2.putString("available", "NO");
                                    PrileRel_2.shared().logEvent("availability_rewarded_video", params2);
                                }

                                QuavaNo_2.shared().showInterstitial(false, "Level Failed", null);
                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LoseMission), true);
                            }
                            else
                            {
                                Bundle params2 = new Bundle();
                                params2.putString("available", "YES");
                                PrileRel_2.shared().logEvent("availability_rewarded_video", params2);

                                MusicStyle.stopCombosSounds();

                                // Gives the player 5.5 s on the ContinueGame menu. Update marks
                                // the continue as used when that time runs out.
                                timeToContinue.set(5.5f);
                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.ContinueGame), true);
                            }
                        }
                        else
                        {
                            if(GM.G().continuedWithVideo || !QuavaNo_2.shared().rewardedVideoAdAvailable())
                            {
                                if(!GM.G().continuedWithVideo && !QuavaNo_2.shared().rewardedVideoAdAvailable())
                                {
                                    Bundle params2 = new Bundle();
                                    params2.putString("available", "NO");
                                    PrileRel_2.shared().logEvent("availability_rewarded_video", params2);
                                }

                                // The high score is saved before exitGame, and the durations are
                                // bucketed before realTimeLastGame is overwritten.
                                saveHighScore(score.get());
                                exitGame();

                                if(selectedGameMode!=2)
                                {
                                    QuavaNo_2.shared().showInterstitial(false, selectedGameMode == 2 ? "Random Level Fail" : "End Endless Mode", null);
                                }

                                String rangoEstrellas;
                                // Star buckets include their lower bound and exclude their upper
                                // one, so 10 stars go to "10 - 20".
                                if(totalStarsThisGame<10)
                                    rangoEstrellas = "0 - 10";
                                else if(totalStarsThisGame>=10 && totalStarsThisGame<20)
                                    rangoEstrellas = "10 - 20";
                                else if(totalStarsThisGame>=20 && totalStarsThisGame<30)
                                    rangoEstrellas = "20 - 30";
                                else if(totalStarsThisGame>=30 && totalStarsThisGame<40)
                                    rangoEstrellas = "30 - 40";
                                else if(totalStarsThisGame>=40 && totalStarsThisGame<50)
                                    rangoEstrellas = "40 - 50";
                                else if(totalStarsThisGame>=50 && totalStarsThisGame<60)
                                    rangoEstrellas = "50 - 60";
                                else if(totalStarsThisGame>=60 && totalStarsThisGame<70)
                                    rangoEstrellas = "60 - 70";
                                else if(totalStarsThisGame>=70 && totalStarsThisGame<80)
                                    rangoEstrellas = "70 - 80";
                                else if(totalStarsThisGame>=80 && totalStarsThisGame<90)
                                    rangoEstrellas = "80 - 90";
                                else if(totalStarsThisGame>=90 && totalStarsThisGame<100)
                                    rangoEstrellas = "90 - 100";
                                else if(totalStarsThisGame>=100 && totalStarsThisGame<125)
                                    rangoEstrellas = "100 - 125";
                                else if(totalStarsThisGame>=125 && totalStarsThisGame<150)
                                    rangoEstrellas = "125 - 150";
                                else if(totalStarsThisGame>=150 && totalStarsThisGame<175)
                                    rangoEstrellas = "150 - 175";
                                else if(totalStarsThisGame>=175 && totalStarsThisGame<200)
                                    rangoEstrellas = "175 - 200";
                                else if(totalStarsThisGame>=200 && totalStarsThisGame<275)
                                    rangoEstrellas = "200 - 275";
                                else if(totalStarsThisGame>=275 && totalStarsThisGame<350)
                                    rangoEstrellas = "275 - 350";
                                else if(totalStarsThisGame>=350 && totalStarsThisGame<500)
                                    rangoEstrellas = "350 - 500";
                                else
                                    rangoEstrellas = "500+";
                                //Enviando cantidad de estrellas recolectadas
                                Bundle params = new Bundle();
                                params.putString("rango", rangoEstrellas);
                                PrileRel_2.shared().logEvent("estrellas_partida", params);

                                String rangoTiempo;
                                if(realTimeThisGame<30)
                                    rangoTiempo = "0 - 30";
                                else if(realTimeThisGame>=30 && realTimeThisGame<60)
                                    rangoTiempo = "30 - 60";
                                else if(realTimeThisGame>=60 && realTimeThisGame<90)
                                    rangoTiempo = "60 - 90";
                                else if(realTimeThisGame>=90 && realTimeThisGame<120)
                                    rangoTiempo = "90 - 120";
                                else if(realTimeThisGame>=120 && realTimeThisGame<150)
                                    rangoTiempo = "120 - 150";
                                else if(realTimeThisGame>=150 && realTimeThisGame<180)
                                    rangoTiempo = "150 - 180";
                                else if(realTimeThisGame>=180 && realTimeThisGame<210)
                                    rangoTiempo = "180 - 210";
                                else if(realTimeThisGame>=210 && realTimeThisGame<240)
                                    rangoTiempo = "210 - 240";
                                else if(realTimeThisGame>=240 && realTimeThisGame<270)
                                    rangoTiempo = "240 - 270";
                                else if(realTimeThisGame>=270 && realTimeThisGame<300)
                                    rangoTiempo = "270 - 300";
                                else
                                    rangoTiempo = "300+";
                                //Enviando duracion de la partida
                                Bundle params3 = new Bundle();
                                params3.putString("rango", rangoTiempo);
                                PrileRel_2.shared().logEvent("tiempo_partida", params3);

                                // Keeps this game's duration for the next game's fall-speed
                                // adjustment.
                                realTimeLastGame=realTimeThisGame;

                                QuavaNo_2.shared().showInterstitial(false, "Random Level Failed", null);
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Results), true);
                                    }
                                };
                                // The Results menu is added 100 ms later from the worker thread
                                // rather than inside this frame.
                                AG.worker.schedule(runnable, 100, TimeUnit.MILLISECONDS);
                            }
                            else
                            {
                                Bundle params = new Bundle();
                                params.putString("available", "YES");
                                PrileRel_2.shared().logEvent("availability_rewarded_video", params);

                                MusicStyle.stopCombosSounds();

                                timeToContinue.set(5.5f);
                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.ContinueGame), true);
                            }
                        }
                    }
                }
            }

            // Cannons update after their targets are chosen this frame.
            AutoCannon.updateAutoCannons((float) AG.EM().FM().timeThisFrame);
        }

        // The challenge button is highlighted once, from game level 5, and only while no menu is
        // showing or pending. The flag is stored under "EnmarcadoDesafio".
        if(AlveVan_2.gameLevel()>=5 && enmarcadoDesafio==false && (!AG.EM().MM().menuShowingOrToCreate() && lateralButtonByID("challenge_button") != null))
        {
            enmarcadoDesafio=true;
            AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
            lateralButtonByID("challenge_button").addObjective(AGActBasic.enmarcaElement(lateralButtonByID("challenge_button"), true));
        }

        // From level 14 this only records the music flag. No highlight is added.
        if(AlveVan_2.gameLevel()>=14 && enmarcadoMusica==false && (!AG.EM().MM().menuShowingOrToCreate() && lateralButtonByID("music_style_button") != null))
        {
            enmarcadoMusica=true;
            AGInformationManager.saveBoolean("EnmarcadoMusica", true);
        }

        // Updating sounds
        GMSound.update((float)AG.EM().FM().timeThisFrame);
    }
    @Override
    public void Render()
    {
        // The draw order sets the layering from back to front: background, then direction line,
        // bubbles, cannons, blocks, effects, buttons, cards and the superior layers.
        super.Render();

        this.backgroundArray.draw();

        // Flushes the background batch before switching to the button atlas texture.
        AG.EM().DM().finishAllDraws();
        AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

        drawDirectionLine();
        this.bubblesArray.draw();
        this.autoCannonsArray.draw();
        this.blockArray.draw();
        this.specialEffects.draw();
        this.buttonsMenu.draw();
        this.cardsMenuArray.draw();
        AG.EM().AM().drawArrayOfSuperior();
        this.superiorMenusSuperiores.draw();
        AG.EM().AM().arrayElementosSuperiores.draw();
    }

    @Override
    public void touchesBegan()
    {
        // Outside a game, any touch advances the combo bombo sequence.
        if(!inGame())
        {
            ComboBombos.nextStepComboBombo();
        }

        // The field reacts only if no array consumed the touch and no menu is showing.
        if(AG.EM().AM().touchesArrayManager(true, false, false) == false && AG.EM().MM().isShowingMenu == false)
        {
            // When mainView is hidden, the play-button check is skipped, but the cannon still
            // follows the touch.
            if(mainView.getIsHidden())
                ;
            else if(AG.EM().SCM().point.y<gameAreaRect.Y2())
            {
                // Play button: 420×200 scaled by 0.75 × ratio, centered horizontally, 260 scaled
                // units above the cannon. Example: ratio 1 gives 315×150 starting at width/2 -
                // 157.5.
                float factorEscala = gameRatioCalculated * 0.75f;
                float xBotonJugar = AG.EM().SCM().canvasWidth() * 0.5f - 210.0f * factorEscala;
                float yBotonJugar = cannon.shape.center.y + 260.0f * gameRatioCalculated;
                // Ignored while an element is highlighted, so a highlight is not bypassed by
                // starting a game.
                if(AG2DRect.AG2DRectIntersectsRectWithFloats(AG.EM().SCM().point.x,AG.EM().SCM().point.y, 1.0f, 1.0f, xBotonJugar, yBotonJugar, 420.0f * factorEscala, 200.0f * factorEscala) && AG.EM().AM().elementoEnmarcado == null)
                {
                    // A null level selects the endless game. The actual start happens in the next
                    // Update.
                    Levels.selected = null;
                    startGameOnUpdate=true;
                }
            }
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
        }
    }

    @Override
    public void touchesMoved()
    {
        // Unlike touchesBegan, dragging does not check for a showing menu.
        if(AG.EM().AM().touchesArrayManager(false, true, false) == false)
        {
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
        }
    }

    @Override
    public void touchesEnded()
    {
        super.touchesEnded();
    }
}

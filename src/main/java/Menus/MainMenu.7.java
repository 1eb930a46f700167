package Menus;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;
import RenlaLio.AGIcon;

import RalvaRia.RalvaRia_2;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;

import QualeLin.AGBasicString;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.ComboBombos;
import NorleTix.Levels;
import NorleTix.MusicStyle;

import GameManager.GM;

public class MainMenu extends TeltaTo_2 {
  
  public static MainMenu ref;
  
  public boolean bossCreated;
  
  public Cannon cannon;
  
  public int createdBlocks,explodedBlocks,droppedBombsThisGame,createdRows;
  
  public boolean endingLevel, gamePause;
  
  public int availableBoosters,totalStarsThisGame;
  
  public float timeThisGame,realTimeThisGame;
  
  public AGNumber <Long> score;
  
  public long highScore;
  
  public float toMoveUp,limitSuperior,limitInferior,limitIzquierdo;
  
  public AGIcon loseLine;
  
  public AGComposedElement gameView;
  
  public float downAcceleration,timeSlowed,timeFreezed,difficultEvolution;
  
  public boolean continuedWithShield;
  
  public int generatedBoosters,lastRowCreatedBooster;
  
  public int selectedGameMode;
  
  public float gameRatioCalculated;
  
  public float timeLastStormCreated;
  
  public float lastExplosionTime;
  
  public float bossLiveQuitada,bossLiveTotal;
  
  public int rowsRandomLevel;
  
  public long blocksValueRandomLevel;
  
  public boolean lateralBombTutorialMostrado,randomLevelCompleted;
  
  public void startGame(int gameMode)
  {
    MusicStyle.stopCombosSounds();
    MusicStyle.initMusicStyle(true);
    
    ComboBombos.comboBomboLevel=0;
    ComboBombos.repeticionCombo=0;
    ComboBombos.selected=(QuasaRix_2.random(0,1)==0)?ComboBombos.get(ComboBombos.Constants.Bombos_1):ComboBombos.get(ComboBombos.Constants.Bombos_2);
    
    lateralBombTutorialMostrado=AGInformationManager.getBoolean("lateralBombTutorialMostrado",false);
    
    selectedGameMode=gameMode;
    
    generatedBoosters=0;
    difficultEvolution=0f;
    
    randomLevelCompleted=false;
    
    bossCreated=false;
    
    if (selectedGameMode==2)
    {
      // Pads the level to three digits for the analytics name: 7 gives "007", 42 gives "042", 123
      // stays "123".
      String prefix=((AlveVan_2.gameLevel()) < (100)) ? ((AlveVan_2.gameLevel()) < (10)) ? "00" : "0" : "";
      String stringLevel=AGBasicString.format("RandomLevel_%@%ld",prefix,AlveVan_2.gameLevel());
      PrileRel_2.shared().logLevelStart(stringLevel);
      
      rowsRandomLevel=totalRowsThisRandomLevel();
      blocksValueRandomLevel=blockValueThisRandomLevel();
      
      // Random levels above 2 start at difficulty 3 instead of 0.
      if (AlveVan_2.gameLevel()>2)
      {
        difficultEvolution=3;
      }
    }
    
    createdBlocks=explodedBlocks=0;
    
    bossLiveQuitada=bossLiveTotal=0;
    
    // Game speed stays raised while playing. exitGame sets it back to 1.
    AG.EM().FM().changeTimeSpeed(2.25f);
    
    // Checked before the counter is incremented below, so the very first game never loads an
    // interstitial.
    if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 1) {QuavaNo_2.shared().loadInterstitial();}
    
    AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).addValue(1L);
    
    loseLine.setIsHidden(true);
    
    GM.G().continuedWithVideo=false;
    
    toMoveUp=droppedBombsThisGame=0;
    
    gamePause=false;
    
    score.set((long)0);
    
    createdRows=lastRowCreatedBooster=0;
    
    downAcceleration=1.f;
    timeSlowed=timeFreezed=0.f;
    continuedWithShield=false;
    timeThisGame=realTimeThisGame=0;
    totalStarsThisGame=0;
    endingLevel=false;
    
    availableBoosters=BoosterType.availableSpecials();
    
    timeLastStormCreated=0;
    lastExplosionTime=0;
    
    for (int a=0; a<AutoCannon.limit; a++)
    {
      AutoCannon auto=AutoCannon.getByNum(a);
      auto.prepareForGame();
    }
    
    cleanMainMenu();
    generateGameMenu();
    
    // Reset for every mode. Mode 1 then overrides it with the selected level's cannon power.
    cannon.setDefaultValues(false,0L,0);
    
    // Mode 1 lays out a predefined level. Every other mode generates rows from the top limit.
    if (ref.selectedGameMode != 1)
    {
      this.createNewRows(limitSuperior);
    }
    else
    {
      // Same three-digit padding as the random-level name.
      String prefix=(Levels.selected.value < 100) ? (Levels.selected.value < 10) ? "00" : "0" : "";
      String stringLevel=AGBasicString.format("Level_%@%d",prefix,Levels.selected.value);
      PrileRel_2.shared().logLevelStart(stringLevel);
      
      cannon.setDefaultValues(true,Levels.selected.cannonPower,Levels.selected.fasterLaunchAcumulated);
      
      float sideMargin=6f;
      float topMargin=4f;
      float actualBlockSize=standardBlockSize();
      
      // Place the level's blocks row by row, starting at three quarters of the play area height
      for (int a=0; a<Levels.selected.colorsMatrix.filas; a++)
      {
        for (int b=0; b<Levels.selected.colorsMatrix.columnas; b++)
        {
          int color=(int)Levels.selected.colorsMatrix.get(a,b);
          int type=(int)Levels.selected.blockTypeMatrix.get(a,b);
          int booster=(int)Levels.selected.boostersTypeMatrix.get(a, b);
          
          // A colour of 0 marks an empty cell. Colour and type are stored 1-based, hence the -1
          // below.
          if (color>=1)
          {
            int touchValue=(int)Levels.selected.touchValueMatrix.get(a, b);
            
            // Block centre for cell (a,b): column b steps right by a 4-unit gap plus one block
            // width, after a 6-unit side margin. Rows step upward from 75% of the play area
            // height. With size 1 and width w, column 2 centres at limitIzquierdo+6+2*(4+w)+w/2.
            Block newBlock=new Block(BlockType.getByNum(type-1),AG2DPoint.AG2DPointMake(limitIzquierdo+(sideMargin*actualBlockSize)+(b*(topMargin*actualBlockSize)+(b*(Tx.blockSquareWhite.original.size.width*actualBlockSize))+(Tx.blockSquareWhite.original.size.width*actualBlockSize*0.5f)),limitInferior+((limitSuperior-limitInferior)*0.75f)+(a*(topMargin*actualBlockSize)+(a*(Tx.blockSquareWhite.original.size.height*actualBlockSize))+(Tx.blockSquareWhite.original.size.height*actualBlockSize*0.5f))),actualBlockSize,touchValue,BlockColor.getByNum(color-1));
            
            // Booster index is used without the -1 offset; 0 means no booster.
            if (booster>0) newBlock.boosterType=BoosterType.getByNum(booster);
            
            this.addBlock(newBlock);
          }
        }
      }
      
      Levels.selected.generateBosses();
    }
  }
  
  public void exitGame()
  {
    MusicStyle.stopCombosSounds();
    MusicStyle.initMusicStyle(false);
    
    AG.EM().FM().changeTimeSpeed(1.f);
    
    cleanGameMenu();
    
    generateMainMenu();
    
    AG.EM().rateGame();
    
    // The daily reward is only checked once at least two games have been started.
    if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 2)
    {
      ElveVik.DailyReward=true;
      RalvaRia_2.checkDailyReward();
    }
  }
  
  public boolean inGame()
  {
    // Also false while the board is still scrolling up (toMoveUp > 0) or a menu is open.
    return (gameView != null && !gameView.getIsHidden() && !AG.EM().MM().isShowingMenu && toMoveUp <= 0 && !gamePause);
  }
  
  public void saveHighScore(long newScore)
  {
    if (newScore>highScore)
    {
      highScore=newScore;
      
      AGInformationManager.saveLong("HighScoreGame",newScore);
    }
    
    // Sent on every call, even when the score did not beat the stored best.
    GM.G().sendGameCenterHighScore(highScore,"YOUR_LEADERBOARD_ID");
  }
  
  public float standardBlockSize()
  {
    return gameRatioCalculated*0.95f;
  }
  
  public float calculateGameRatio()
  {
    float bottomSpace=bottomSpace();
    float topSpace=topSpace();
    
    float ratio=AG.EM().SCM().canvasWidth()/640f;
    
    // Fits a 640x880 reference board: scale by width unless the height then overflows. Canvas
    // 640x1000 with 200 of reserved space leaves 800; 880 > 800, so the ratio becomes 800/880 ≈
    // 0.909.
    if (ratio*880 > (AG.EM().SCM().canvasHeight()-(bottomSpace+topSpace)))
    {
      ratio=((AG.EM().SCM().canvasHeight()-(bottomSpace+topSpace))/880f);
    }
    
    return ratio;
  }
  
  public float bottomSpace()
  {
    return (QuavaNo_2.shared().bannerHeight()+GarraRel_2.iphoneXBottomMargin())*AG.EM().SCM().screenRatio;
  }
  
  public float topSpace()
  {
    float topSpace=(AG.EM().SCM().canvasHeight()*0.09f)+GarraRel_2.iphoneXTopMargin();
    
    // Top space never drops below 48 screen-scaled units, even on short canvases.
    if (topSpace < (48*AG.EM().SCM().screenRatio)) topSpace=48*AG.EM().SCM().screenRatio;
    
    return topSpace;
  }
}

/*
 * Runs the game's main screen and its whole play loop. initialize sizes the play area to the
 * canvas and builds the borders, cannon, in-game buttons and cards panel, then generateMainMenu
 * builds the title view. startGame swaps that view for the in-game HUD from generateGameMenu and
 * seeds the first block rows; exitGame or a level win tears the HUD down and rebuilds the main
 * menu. Every frame, Update advances the timers, aims the auto cannons, calls createNewRows when
 * the top of the stack nears the screen, sets how fast blocks fall, and detects wins and losses.
 * Challenge timers, the high score and the player's selections persist through
 * AGInformationManager, and delayed tasks on AG.worker reach this screen through the static ref.
 */
package Menus;
import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import AGTextureManager.AGTexture;

import BrataTo.BrataTo_2;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik;
import GameElements.Cannon;
import NorleTix.MusicStyle;

import TormeNex.AGArrayList;
import AGConstants.AGConstants;
import RalvaRia.RalvaRia_2;
import VelmeVo.AGObjective;
import QuasaRix.QuasaRix_2;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;
import QualeLin.AGBasicStringNumber;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;
import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.Cards;
import NorleTix.GMObjective;
import NorleTix.GameDifficulty;
import NorleTix.Premios;
import GameManager.GM;
import QuavaNo.QuavaNo_2;
import PrileRel.PrileRel_2;
import QuataLin.AGMenu;
import GameElements.Block;
import GameElements.ShieldBarrier;
import NorleTix.AutoCannon;
import NorleTix.ComboBombos;
import NorleTix.GMMenu;
import NorleTix.GMSound;
import NorleTix.Levels;
import NorleTix.TemporalBooster;
import android.os.Bundle;
import java.util.concurrent.TimeUnit;
import QuavaNo.AGLocalPromotions;
import TorlaNix.AGDynamicElement;
import VelmeVo.AGFontStyle;
import AGModifiers.AGAct;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActMenuManagerBasic;
import NorleTix.GMFont;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGSound;
import AGMoneyManager.AGCurrency;
import NorleTix.GameObjective;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import VelmeVo.AG2DShape;
import ZalvoRia.ZalvoRia_2;
import GameElements.BlockBoss;
import BrabeRix.AGRotation;
import EltaTia.ObjectStore;
import NorleTix.Rewards;
import DallaTix.AGFB;
import NorleTix.CardType;
import NorleTix.GMGameStatistics;

// Declares the menu's constants, shared state and fields, and handles its creation,
// copying, resuming, pausing and release.
// The code below relies on these members, which are declared elsewhere in the class:
//   public boolean isChallengeEnabled()
//   public boolean isChallengeEnded()
@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class MainMenu extends TeltaTo_2{
    /**
     * Static reference to the instance in use. Update itself reads fields through it.
     * Set elsewhere, this is read by the delayed framing tasks.
     * createNewRows reads the game area through this static ref, so it must point at the live
     * instance before a mode-2 boss can spawn.
     */
    //referencia a este menú
	public static MainMenu ref;
	public static final String TAG = "MainMenu";
	// Values for selectedGameMode: 0 is endless, 1 is a defined level taken from Levels.selected,
	// and 2 is a random level. The shown code compares selectedGameMode with the literals 0, 1 and
	// 2 rather than with these names, so editing these constants would not change any branch.
	public static final int gameMode_infinite = 0;
	public static final int gameMode_DefinedLevels = 1;
	public static final int gameMode_RandomLevels = 2;
	public static final int levelsToBoss = 5;
	public static final int levelShowDesafio = 5;
	public static final int maxDropStorms = 1;
	public static final int maxDropBombs = 1;
	public final static int unlockVideoAd = 5;
	// Design size of the play field. calculateGameRatio and initialize scale the field using the
	// literals 640 and 880, which match these values.
	public static final float gameWidth = 640.0f;
	public static final float gameHeight = 880.0f;
	// Challenge length in seconds: 60*60*24 = 86400, one day. onResume uses this constant.
	// initialize writes the same value as 24*3600 and iniciaDesafio writes it as 86400.0.
	public static final int duracionDesafio = 60*60*24;
	// Seconds from the start of one challenge until the next may begin: 3 × 86400 = 259200. The
	// same value appears as 3*(24*3600) in initialize and as 259200.0 in iniciaDesafio and
	// nextChallengeAvailable.
	public static final int timeToNextChallenge = 60*60*24*3;
	// Screen position of the secondary-currency icon in the main-menu top bar.
	// generateCurrencyButton writes it when it is called with isTopIcon true.
	public static float yCoinsTopMenu;
	public static float xCoinsTopMenu;
	// Screen position of the primary-currency icon in the main-menu top bar, also written by
	// generateCurrencyButton for the top bar.
	public static float yStarTopMenu;
	public static float xStarTopMenu;
	public static int totalInsigniasRegalar = 0;
    //DESAFIO
	public AGNumber<Float> tiempoRestanteDesafio = null;
	// Seconds until a new challenge may start. Update counts it down only while it is above 0, and
	// initialize and onResume recompute it from the saved lastChallengeFiredAt time.
	public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
    // Wall-clock second at which the running challenge began, or -1 when no challenge runs. -1 is
    // the load default and is also what finalizaDesafio writes; isChallengeEnabled tests this
    // value for > 0.
    public double startingTimeDesafio;

    // Base block value of the current random level, set by startGame from
    // blockValueThisRandomLevel. In mode 2 every block and boss value is derived from it.
    public long blocksValueRandomLevel;

    // Challenge progress: the blocks exploded toward the current prize, persisted as
    // BloquesExplotados. addBloqueExplotado compares it with bloquesParaPremio.
    public AGNumber<Long> bloquesExplotados;
    // Blocks the current challenge prize needs, persisted as BloquesPorExplotar.
    // setBloquesExplotadosForPremio sets it from the selected Premios entry.
    public AGNumber<Long> bloquesParaPremio;

    // Set when createNewRows spawns the bosses of a mode-2 boss level, so they are created only
    // once. checkWinRandomLevel requires it before a boss level can be won.
    public boolean bossCreated;

    // Scrolling strip that holds the 12 card slots built in initialize. availableButtonToActive
    // and activeCardReference read its elements 0 to 11 and cast each one to UpgradeEnumButton.
    public AGViewScrollingElement activeCards;
    public AGGameArray autoCannonsArray;
    public AGNumber<Integer> availableBombs;
    // Count from BoosterType.availableSpecials(), refreshed in initialize and again at every
    // startGame.
    public int availableBoosters;
    // Storm charges shown on the in-game storm button. Loaded from AvailableDropStorms with a
    // default of 1.
    public AGNumber<Integer> availableStorms;
    public AGIcon avisoChallenge;
    // Overlay on the storm bar that generateGameMenu shows once the bar is fully charged. It is
    // rebuilt with the HUD and set to null when the HUD is cleared.
    public AGComposedElement avisoStormLleno;
    public AGTexture background;
    public AGGameArray backgroundArray;
    public AGColor backgroundColor;
    public AGViewElement barraAzulCorte;
    public AGGameArray blockArray;
    // Boss health removed so far. randomLevelProgression divides it by bossLiveTotal to fill the
    // boss progress bar.
    public float bossLiveQuitada;
    // Sum of the initial touches of every boss added through addBlockBoss. startGame resets it to
    // 0.
    public float bossLiveTotal;
    public AGDrawableSquare bottomBannerArea;
    public AGDrawableElement bottomBorder;
    public AGGameArray bubblesArray;
    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed buyRareCardButton;
    /**
     * Botones y variables para el menu principal
     *
     */
    public Cannon cannon;
    public AGComposedElement cardsMenu;
    public AGGameArray cardsMenuArray;
    // True once the shield has saved the current game, so the shield can rescue a game at most
    // once. startGame resets it.
    public boolean continuedWithShield;
    // Blocks added through addBlock this game. A non-boss random level is won only when
    // explodedBlocks reaches it, and randomLevelProgression uses both counts.
    public int createdBlocks;
    // Row batches created this game by createNewRows. In mode 2 it is checked against
    // rowsRandomLevel, and it also spaces out bombs and bonus boosters.
    public int createdRows;
    // Stage and difficulty of createNewRows. The values 0, 1, 2 and 2.5 select the scripted
    // opening batches, and larger values widen the random block values.
    public float difficultEvolution;
    // Falling-speed factor for blocks. Update rebuilds it every in-game frame from the lowest
    // block's height, the defined-level loss count and play times.
    public float downAcceleration;
    // Bombs dropped this game. startGame resets it, and lateralBombTutorial runs only while it is
    // below 1.
    public int droppedBombsThisGame;
    public int droppedStormsThisGame;
    /**
     * Objetivos
     */
    public boolean endingLevel;
    // Flags persisted as EnmarcadoDesafio and EnmarcadoMusica. Once set, they stop Update from
    // treating the challenge and music buttons as new again.
    public boolean enmarcadoDesafio;
    public boolean enmarcadoMusica;
    public int explodedBlocks;
    // End point of the floating gift's path: the horizontal centre of the canvas, 200 units below
    // its bottom edge.
    public AG2DPoint finOndaRegalo;
    // Play-field rectangle of 640×880 scaled by gameRatioCalculated. Its bounds, read into
    // gameAreaRect, become the four limit fields.
    public AGDrawableSquare gameArea;
    // Full-canvas-height overlay over the play field, transparent at rest. cleanGameMenu resets
    // its colour and clears its queued objectives.
    public AGDrawableSquare gameAreaColored;
    public AGDrawableElement gameAreaImage;
    public AG2DRect gameAreaRect;
    public AGColor gameColor;
    public QualeLin gameLogo;
    public QualeLin gameLogo2;
    // Set by lateralBombTutorial. While true, inGame() returns false and Update skips all
    // gameplay.
    public boolean gamePause;
    // Scale from the 640×880 design size to the canvas, taken from calculateGameRatio. Almost
    // every size and offset in this class is multiplied by it.
    public float gameRatioCalculated;
    public AGComposedElement gameView;
    // Booster drops already made in this boss level. generateBoosterInRandomBossLevels uses it to
    // pick which time threshold is next.
    public int generatedBoosters;
    //  variable para guardar el puntaje que se muestre en el menu
    public long highScore;
    public QualeLin highScoreString;
    public RenlaLio_2 inGameBombButton;
    public RenlaLio_2 inGameStormButton;
    public AGIcon izquierdaAzul;
    // Counts down to zero in Update. startGame resets it.
    public float lastExplosionTime;
    // Row count at which the last special booster was placed. createNewRows raises the booster
    // chance once enough rows have passed since then.
    public int lastRowCreatedBooster;
    public boolean lateralBombTutorialMostrado;
    public AGDrawableSquare leftBorder;
    //  Los limites de la gui
    public float limitDerecho;
    // Play-field bounds copied from gameAreaRect in initialize: left is X1, right is X2, bottom is
    // Y1 and top is Y2. Y grows upward here, which is why blocks that fall have a decreasing y.
    public float limitInferior;
    public float limitIzquierdo;
    public float limitSuperior;
    // Line that blocks must not reach. Update hides it except when the lowest block is in the
    // lowest speed band, and compares the lowest block against its top edge to detect a loss.
    public AGIcon loseLine;
    //vista principal del menú
    public AGComposedElement mainView;
    public AGComposedElement missionsView;
    // Target value that progressReward climbs toward in Update, at 65 units per second of game
    // time.
    public float objectiveProgressReward;
    public RenlaLio_2 playButton;
    public TorlaNix_2 powerButton;
    public AGNumber<Float> progressReward;
    /**
     * Random level
     */
    public AGIcon progressionRandomLevel;
    // Background and fill of the mode-2 progress bar. randomLevelProgression sets the fill's width
    // to a fraction of the base's width and keeps both left-aligned.
    public AGIcon progressionRandomLevelBase;
    public boolean randomLevelCompleted;
    // Length in seconds of the last endless game that ended. It stays 180 until one ends, and it
    // tunes the falling speed in Update and the difficulty growth in createNewRows.
    public float realTimeLastGame;
    public float realTimeThisGame;
    public AGDrawableSquare rightBorder;
    // Row batches a random level will create, from totalRowsThisRandomLevel. It is 0 for several
    // boss levels.
    public int rowsRandomLevel;
    public AGNumber<Long> score;
    public AGIcon scoreIcon;
    // 0 is endless, 1 is a defined level and 2 is a random level. Set by startGame.
    public int selectedGameMode;
    public AGGameArray specialEffects;
    public TorlaNix_2 speedButton;
    public AGIcon starForObtainedStars;
    public TorlaNix_2 starsBoosterButton;
    // Set by touchesBegan when the play zone is tapped. Update consumes it and starts a
    // random-level game on the next frame.
    public boolean startGameOnUpdate;
    public AGIcon stormIcon;
    // Layer drawn by Render after the manager's superior arrays, for elements that must appear
    // above everything else.
    public AGGameArray superiorMenusSuperiores;
    public AGComposedElement temporalBoostersAdvice;
    // Remaining freeze time in seconds. Update counts it down only while in game and cancels it
    // when no block is on screen.
    public float timeFreezed;
    // Seconds since the last storm booster was placed. createNewRows allows a new one only after
    // 25 s, or after 35 s once the player has used the storm 3 times.
    public float timeLastStormCreated;
    // Remaining slow-down time in seconds. While it is above 0, the two highest speed bands in
    // Update are multiplied by 1.66.
    public float timeSlowed;
    // In-game seconds this game. Update uses it to pick the time multiplier for the falling speed.
    public float timeThisGame;
    // Seconds left on the continue offer, set to 5.5 when the ContinueGame menu opens. When it
    // reaches 0, Update marks the game as already continued and closes the menus.
    public AGNumber<Float> timeToContinue;
    // Distance still to lift all blocks. While it is above 0, inGame() is false and Update raises
    // every block by up to 500×ratio per second.
    public float toMoveUp;
    public AGDrawableElement topBorder;
    public AGDrawableSquare topSpaceArea;
    // Stars collected this game. createNewRows lowers the star chance as it grows, and the loss
    // path logs it as a range.
    public int totalStarsThisGame;
    public TorlaNix_2 upgradesButton;
    // Full width of the blue storm bar after scaling. setPercentageStormBar sizes the fill as a
    // fraction of this width.
    public float widthBar;

    // Only passes the screen name to the base class; fields are set up in initialize.
    public MainMenu() {
    	super("MainMenu");
    }

	// Cleanup runs only if the screen was initialized, and the base release always runs
	// afterwards. Clearing the static ref means delayed tasks and other classes can no longer
	// reach this instance through it.
	@Override
	public void release() {
		if (initialized) {
			ref = null;
			AGTemplateFunctions.Delete(progressReward);
			AGTemplateFunctions.Delete(score);
			backgroundColor = null;
			gameColor = null;
			AGTemplateFunctions.Delete(timeToContinue);
			AGTemplateFunctions.Delete(finOndaRegalo);
			AGTemplateFunctions.Delete(availableBombs);
			// Each challenge counter is checked for null before it is deleted; the other values
			// are deleted without a check.
			if(tiempoRestanteDesafio != null)
			{
				AGTemplateFunctions.Delete(tiempoRestanteDesafio);				
			}
			if(tiempoHastaSiguienteDesafio != null)
			{
				AGTemplateFunctions.Delete(tiempoHastaSiguienteDesafio);
			}
			if(bloquesExplotados != null)
			{
				AGTemplateFunctions.Delete(bloquesExplotados);				
			}
			if(bloquesParaPremio != null)
			{
				AGTemplateFunctions.Delete(bloquesParaPremio);
			}
		}
		super.release();
	}
    
    // Makes a new MainMenu and copies state into it through init(MainMenu), which only forwards to
    // the base class init.
    @Override
    public MainMenu copy() {
    	MainMenu copia = new MainMenu();
    	copia.init(this);
    	return copia;
    }
    
    public void init(MainMenu uno) {
    	super.init(uno);
    }
    
	// Recomputes both challenge timers from the wall clock, because Update counts them down only
	// while frames run.
	@Override
	public void onResume()
	{
		super.onResume();
		if(tiempoRestanteDesafio != null)
		{
			// Remaining time = start + 86400 − now. For example, a challenge started 3600 s ago
			// leaves 82800. A start of 0 or below means no challenge and gives 0.
			tiempoRestanteDesafio.set(startingTimeDesafio > 0.0f ? (float)(startingTimeDesafio + duracionDesafio - BrataTo_2.currentSecondsTime()) : 0.0f);
		}
		if(tiempoHastaSiguienteDesafio != null)
		{
			// Next challenge comes at lastFired + 259200 − now. With no saved time, the default is
			// now − 4 days, which gives −86400, so Update's countdown (which runs only above 0)
			// stays idle.
			tiempoHastaSiguienteDesafio.set((float)(AGInformationManager.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - duracionDesafio*4) + timeToNextChallenge - BrataTo_2.currentSecondsTime()));
		}
		MusicStyle.checkActivaPromoMiguel();
	}

	// Saves the challenge counters. During a running challenge from game level 5 on, it also
	// schedules a local notification for when the challenge ends.
	@Override
	public void onPause() {
		AG.EM().MMC().primary.setCurrency(AG.EM().MMC().primary.value.get(), true, true, false, true);
        if(bloquesExplotados != null)
        {
        	AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());        	
        }
        if(bloquesParaPremio != null)
        {
        	AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        }
        // tiempoRestanteDesafio is read without a null check here; initialize creates it. The
        // notification delay is in hours, so 7200 s left gives 2.0.
        if(AlveVan_2.gameLevel() >= 5 && isChallengeEnabled() && !isChallengeEnded()) 
        {
            GarraRel_2.addGeneralNotification(tiempoRestanteDesafio.get() / 3600.0f, AGLanguage.shared().get("challenge_end_comeback"), AGBasicString.capitalize(AGLanguage.shared().get("Play")), ElveVik.localNotificationDesafio24Completed);
        }
		super.onPause();
	}

	// Builds the screen once, in a fixed order. The colours exist before the base initialize. The
	// play area and its limits exist before anything placed from them. The cannon, borders, logos'
	// surroundings and background pieces exist before generateMainMenu, because its night() and
	// setBackground calls touch all of them.
	@Override
	public void initialize() {
		MusicStyle.initMusicStyle(false);
		
		GameDifficulty.initGameDifficulty();
		
		progressReward = new AGNumber<Float>(0.0f);
		objectiveProgressReward = 0.0f;
		
		// From the second started game on, each entry sets the daily-reward flag and runs the
		// daily-reward check.
		if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 2) {
			ElveVik.DailyReward = true;
			RalvaRia_2.checkDailyReward();
		}
		
		backgroundColor = AGColor.AGColorMake(28, 28, 28, 255);
		gameColor = AGColor.AGColorBlack;
		
		// backgroundArray and buttonsMenu are used right after this call, so the base initialize
		// must already have built them; initArrays is what creates backgroundArray.
		super.initialize();
		
		startGameOnUpdate = false;
		
		// Set before anything that spawns blocks or schedules tasks, since those reach this screen
		// through ref.
		MainMenu.ref = this;
		
		// -1 is the no-challenge marker, and the remaining-time expression below turns it into 0.
		startingTimeDesafio = AGInformationManager.getDouble("TiempoInicioDesafio", -1);
		// Same formula as onResume, with 24*3600 written out. For example, a challenge started 10
		// hours ago leaves 86400 − 36000 = 50400 seconds.
		tiempoRestanteDesafio = new AGNumber<Float>((startingTimeDesafio>0?((float)(((startingTimeDesafio+(24*3600))-BrataTo_2.currentSecondsTime()))):0));
		
		tiempoHastaSiguienteDesafio = new AGNumber<Float>((float)(AGInformationManager.getDouble("lastChallengeFiredAt", (BrataTo_2.currentSecondsTime()-(4*(24*3600))))+(3*(24*3600))-BrataTo_2.currentSecondsTime()));

		enmarcadoDesafio = AGInformationManager.getBoolean("EnmarcadoDesafio", false);
		
		bloquesExplotados = new AGNumber<Long>(AGInformationManager.getLong("BloquesExplotados", 0));
		bloquesParaPremio = new AGNumber<Long>(AGInformationManager.getLong("BloquesPorExplotar", 0));
		
		// PremioActualCompitiendo holds the index of the prize being played for, or -1 for none,
		// which leaves Premios.selected null. The value is read twice from storage.
		Premios.selected = (AGInformationManager.getInt("PremioActualCompitiendo", -1)<0?null:Premios.getByNum(AGInformationManager.getInt("PremioActualCompitiendo", -1)));
		
		enmarcadoMusica = AGInformationManager.getBoolean("EnmarcadoMusica", false);
		
		mainView = null;
		gameView = null;
		missionsView = null;
		temporalBoostersAdvice = null;
		
		// The gift path ends below the visible canvas, so the gift leaves the screen before
		// creaRegaloFlotaPantalla deletes it.
		finOndaRegalo = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, -200);
		
		selectedGameMode = 0;
		cannon = null;
	
		score = new AGNumber<Long>((long) 0);
		difficultEvolution = 0;
		createdRows = 0;
		lastRowCreatedBooster = 0;
		
		downAcceleration = 1.0f;
		timeFreezed = 0.0f;
		timeSlowed = 0.0f;
		continuedWithShield = false;
		
		timeThisGame = 0.0f;
		// The starting value 180 lands in Update's neutral band (150 to 180 s gives
		// velocityDiminished 0). In createNewRows the same value falls in the 180 to 220 band and
		// adds 0.05 per batch.
		realTimeLastGame = 180.0f;
		realTimeThisGame = 0.0f;
		totalStarsThisGame = 0;
		endingLevel = false;
		availableBoosters = BoosterType.availableSpecials();
		timeLastStormCreated = 0.00f;
		
		// Loads the saved high score and resubmits it to the leaderboard on every initialize.
		highScore = AGInformationManager.getLong("HighScoreGame", 0);
		GM.G().sendGameCenterHighScore(highScore, "LEADERBOARD_ID");
		
		gameRatioCalculated = calculateGameRatio();
		
		Backgrounds.selected = AGInformationManager.getInt("BackgroundSelected", Backgrounds.Constants.City.value);
		Cannons.selected = AGInformationManager.getInt("CannonsSelected", Cannons.Constants.Basic.value);
		
		// Top strip of height topSpace(), centred so that its upper edge meets the top of the
		// canvas.
		topSpaceArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace()), backgroundColor);
		backgroundArray.add(topSpaceArea);
		
		gameArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(640, 880), gameColor);
		// The 640×880 rectangle is rescaled by the game ratio, and the two checks below then shift
		// it so it overlaps neither reserved strip.
		gameArea.setSizeAndObjective(gameRatioCalculated);
		backgroundArray.add(gameArea);
		
		gameAreaColored = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(640, AG.EM().SCM().canvasHeight()), AGColor.AGColorTransparent0);
		gameAreaColored.setSizeAndObjective(gameRatioCalculated);
		gameAreaColored.shape.size.height = AG.EM().SCM().canvasHeight();
		gameAreaColored.colorSpeed = 20.0f;
		
		// Keep the game area between the top and the bottom reserved spaces
		if (gameArea.shape.center.y+(gameArea.shape.size.height*0.5f)>AG.EM().SCM().canvasHeight()-topSpace()) {
			// Example: canvas height 1136, topSpace 102.24, bottomSpace 150, ratio 1. Centred at
			// 568, the area spans 128 to 1008. Since 1008 does not pass 1033.76, this branch is
			// skipped.
			gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace()-(gameArea.shape.size.height*0.5f));
		}
		
		if (gameArea.shape.center.y-(gameArea.shape.size.height*0.5f)<bottomSpace()) {
			// Same example: the bottom edge 128 is below 150, so the centre moves to 150 + 440 =
			// 590 and the area spans 150 to 1030.
			gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()+(gameArea.shape.size.height*0.5f));
		}
		
		// The limits are read after both shifts, so they describe the final position of the play
		// field.
		gameAreaRect = gameArea.getArea();
		
		limitDerecho = gameAreaRect.X2();
		limitIzquierdo = gameAreaRect.X1();
		limitSuperior = gameAreaRect.Y2();
		limitInferior = gameAreaRect.Y1();
		
		// If a gap remains between the top strip and the play area, the strip grows downward to
		// close it. In the same example, strip bottom 1033.76 is above the area top 1030, so the
		// height becomes 1136 − 1030 = 106 with the centre at 1083.
		if (topSpaceArea.getArea().Y1()>gameAreaRect.Y2()) {
			final float altura = AG.EM().SCM().canvasHeight()-gameAreaRect.Y2();
			topSpaceArea.setCenterAndObjective(topSpaceArea.shape.center.x, AG.EM().SCM().canvasHeight()-(altura*0.5f));
			topSpaceArea.shape.size.height = altura;
		}
		
		// The lose line sits just above the bottom of the play field, scaled by 1.8×ratio, then
		// widened to the full play-field width.
		loseLine = new AGIcon(Tx.loseLine, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,  limitInferior+((Tx.loseLine.original.size.height*0.5f)*gameRatioCalculated*1.80f)), gameRatioCalculated*1.80f);
		loseLine.shape.size.width = limitDerecho-limitIzquierdo;
		loseLine.colorSpeed = 40.0f;
		
		loseLine.setIsHidden(true);
		buttonsMenu.add(loseLine);
		// Stretches the line down to the canvas bottom while keeping its top edge. After adding
		// the old bottom b to the height, getArea().Y1() reads b/2, and moving down by b/2 puts
		// the bottom at 0.
		loseLine.shape.size.height+=loseLine.getArea().Y1();
		loseLine.moveCenterAndObjective(0, -loseLine.getArea().Y1());
		
		// Two opposite alpha changes of 155 make the line pulse while it is visible.
		AGActComposed masShit = new AGActComposed(true);
		masShit.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, -155f)));
		masShit.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, 155f)));
		loseLine.addObjective(masShit);
		
		timeToContinue = new AGNumber<Float>(0.0f);
		toMoveUp = 0.0f;
		
		// The cannon sits at the horizontal centre of the play field, 1.7×3×ratio above its bottom
		// edge.
		cannon = new Cannon(AG2DPoint.AG2DPointMake(gameAreaRect.centerX(), gameAreaRect.Y1()+1.7f*(gameRatioCalculated*3.0f)), gameAreaRect, gameRatioCalculated*1.70f);

		buttonsMenu.add(cannon);
		
		AG2DRectTexture texture = Backgrounds.getSelected().texture;
		// The background picture is placed relative to the cannon, 432×ratio above it, and scaled
		// to the play-field width, so background art stays aligned with the cannon on every screen
		// size.
		gameAreaImage = new AGDrawableElement(texture, AG2DPoint.AG2DPointMake(gameArea.shape.center.x, cannon.shape.center.y+(gameRatioCalculated*432.0f)), 1.0f);
		gameAreaImage.setSizeAndObjective(gameArea.shape.size.width/gameAreaImage.shape.size.width);
		
		backgroundArray.add(gameAreaImage);

		// Gap between the top of the picture and the top of the canvas, clamped at 0 when the
		// picture already reaches past the canvas.
		float sizeTop = AG.EM().SCM().canvasHeight()-gameAreaImage.getArea().Y2();
		if (sizeTop<0.0f)
			sizeTop = 0.0f;
		
		// The first row of the background texture is stretched to fill the space above the image
		{
			AG2DRectTexture sliced = AG2DRectTexture.AG2DRectTextureMake(texture.original.origin.x, texture.original.origin.y, texture.original.size.width, 1.0f, 1024.0f, 1024.0f);
			topBorder = new AGDrawableElement(sliced, AG2DPoint.AG2DPointMake(gameAreaImage.shape.center.x, gameAreaImage.getArea().Y2()+(sizeTop*0.5f)), 1.0f);
		}
		
		topBorder.shape.size.width = gameAreaImage.shape.size.width;
		topBorder.shape.size.height = sizeTop;
		backgroundArray.add(topBorder);
		
		// Gap from the canvas bottom up to the picture's bottom edge. The bottom border is centred
		// at half of this gap, so it covers the whole gap.
		float sizeBOttom = gameAreaImage.getArea().Y1();
		if (sizeBOttom<0.0f)
			sizeBOttom = 0.0f;
		
		// A row near the bottom of the background texture is stretched to fill the space below the image
		{
			AG2DRectTexture sliced = AG2DRectTexture.AG2DRectTextureMake(texture.original.origin.x, texture.original.origin.y+texture.original.size.height-2, texture.original.size.width, 1.0f, 1024.0f, 1024.0f);
			bottomBorder = new AGDrawableElement(sliced, AG2DPoint.AG2DPointMake(gameAreaImage.shape.center.x, gameAreaImage.getArea().Y1()*0.5f), 1.0f);
		}

		bottomBorder.shape.size.width = gameAreaImage.shape.size.width;
		bottomBorder.shape.size.height = sizeBOttom;
		backgroundArray.add(bottomBorder);
		
		backgroundArray.add(gameAreaColored);
		
		// Covers everything below the play field, from y 0 up to limitInferior.
		bottomBannerArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, limitInferior*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), limitInferior), backgroundColor);
		buttonsMenu.add(bottomBannerArea);
		
		// Bomb charges persisted as AvailableDropBombs, with a default of 1.
		availableBombs = new AGNumber<Integer>(AGInformationManager.getInt("AvailableDropBombs", 1));
		
		// The bomb button is built at x 0 and, once scaled, moved to x = −width, off the left
		// edge. generateGameMenu slides it in and cleanGameMenu slides it back out.
		inGameBombButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, gameArea.shape.center.y));
		buttonsMenu.add(inGameBombButton);
		inGameBombButton.setInvertedH(true);
		inGameBombButton.sizeToAdd = 0.0f;
		inGameBombButton.setUpdateSpeed(gameRatioCalculated*200.0f);
		
		// Tapping runs the DropBomb objective. The label's number is bound to availableBombs, so
		// it updates when that number changes.
		inGameBombButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.DropBomb)));
		QualeLin deleteBlocksLabel = new QualeLin(AG2DPoint.AG2DPointMake(inGameBombButton.shape.center.x+1, inGameBombButton.shape.center.y-30), AG2DSize.AG2DSizeMake(74, 20), null);
		AGBasicStringNumber strNumb = new AGBasicStringNumber<Integer>(availableBombs);
		strNumb.setChangeWhenTimeIs0(AGBasicString.capitalize(AGLanguage.shared().get("Buy")));
		deleteBlocksLabel.setBasicString(strNumb);
		deleteBlocksLabel.setTextSizeAndObjective(0.475f);
		deleteBlocksLabel.colorize(AGColor.Constants.CleanBlack);
		inGameBombButton.addElement(deleteBlocksLabel);
		
		AGIcon deleteBlocksIcon = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(inGameBombButton.shape.center.x, inGameBombButton.shape.center.y+8), 1.29f);
		inGameBombButton.addElement(deleteBlocksIcon);
		
		inGameBombButton.setSizeAndObjective(gameRatioCalculated*0.85f);
		inGameBombButton.setCenterAndObjective(-inGameBombButton.shape.size.width, inGameBombButton.shape.center.y);
		
		availableStorms = new AGNumber<Integer>(AGInformationManager.getInt("AvailableDropStorms", 1));
		
		// Placed 1.1 bomb-button heights below the bomb button, reading that button's height after
		// it was scaled.
		inGameStormButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, inGameBombButton.shape.center.y-(inGameBombButton.shape.size.height*1.1f)));
		buttonsMenu.add(inGameStormButton);
		inGameStormButton.setInvertedH(true);
		inGameStormButton.sizeToAdd = 0.0f;
		inGameStormButton.setUpdateSpeed(gameRatioCalculated*200.0f);
		
		inGameStormButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.EnableStormByButton)));
		QualeLin deleteStormLabel = new QualeLin(AG2DPoint.AG2DPointMake(inGameStormButton.shape.center.x+1, inGameStormButton.shape.center.y-30), AG2DSize.AG2DSizeMake(74, 20), null);
		AGBasicStringNumber strNumbStorm = new AGBasicStringNumber<Integer>(availableStorms);
		strNumbStorm.setChangeWhenTimeIs0(AGBasicString.capitalize(AGLanguage.shared().get("Buy")));
		deleteStormLabel.setBasicString(strNumbStorm);
		deleteStormLabel.setTextSizeAndObjective(0.475f);
		deleteStormLabel.colorize(AGColor.Constants.CleanBlack);
		inGameStormButton.addElement(deleteStormLabel);
		
		AGIcon deleteStormIcon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(inGameStormButton.shape.center.x, inGameStormButton.shape.center.y+8), 1.29f);
		inGameStormButton.addElement(deleteStormIcon);
		
		inGameStormButton.setSizeAndObjective(gameRatioCalculated*0.85f);
		inGameStormButton.setCenterAndObjective(-inGameStormButton.shape.size.width, inGameStormButton.shape.center.y);
		
		// The side covers fill the margins. The left one spans x 0 to limitIzquierdo. The right
		// one reuses limitIzquierdo as its width, which fits because the play area is centred
		// horizontally.
		leftBorder = new AGDrawableSquare(AG2DPoint.AG2DPointMake(limitIzquierdo*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(limitIzquierdo, AG.EM().SCM().canvasHeight()), backgroundColor);
		buttonsMenu.add(leftBorder);
		
		rightBorder = new AGDrawableSquare(AG2DPoint.AG2DPointMake(limitDerecho+(limitIzquierdo*0.5f), AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(limitIzquierdo, AG.EM().SCM().canvasHeight()), backgroundColor);
		buttonsMenu.add(rightBorder);
		
		// Must come after the cannon, limits, background pieces and borders are built, since
		// generateMainMenu and the night() and setBackground calls inside it use all of them.
		generateMainMenu();
		
		// One-time check: offer a level adjustment when the game level is below what the upgrades suggest
		if (!AGInformationManager.getBoolean("CheckLevelCorrectoRandomPorsi", false)) {
			// The flag is saved before the test, so the adjustment offer is considered only once
			// per install.
			AGInformationManager.saveBoolean("CheckLevelCorrectoRandomPorsi", true);
			// Example: FasterLaunch level 10 plus CannonPower level 10 is 20, and × 0.6 gives 12.
			// A game level below 12 then shows the adjust-level dialog, whose accept runs
			// AdjustRandomLevel.
			final int testLevel = QuasaRix_2.roundd(QuasaRix_2.roundfBaja(((BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get().intValue()+BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get().intValue())*0.60f)));
			
			if (AlveVan_2.gameLevel()<testLevel)
				AGMenus.createInformationMenuWithAcceptAct(null, "Bubbles Cannon", AGLanguage.shared().get("correct_level"), null, true, true, new AGActBasic(GMObjective.get(GMObjective.Constants.AdjustRandomLevel)), null);
		}
		
		MusicStyle.checkActivaPromoMiguel();
		
		// The cards panel starts one canvas width (plus 2) to the left of the play area and
		// hidden, with an update speed of 8 canvas widths, ready to slide in.
		cardsMenu = new AGComposedElement(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(gameArea.shape.center.x-AG.EM().SCM().canvasWidth()-2, gameArea.shape.center.y+1), 1.0f);
		cardsMenu.shape.size.width = AG.EM().SCM().canvasWidth();
		cardsMenu.shape.size.height = gameArea.shape.size.height;
		cardsMenu.setColorAndObjective(backgroundColor);
		cardsMenu.setUpdateSpeed(AG.EM().SCM().canvasWidth()*8.0f);
		
		cardsMenu.setIsHidden(true);
		cardsMenuArray.add(cardsMenu);
		
		QualeLin cardsTitle = new QualeLin(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+(cardsMenu.shape.size.height*0.43f)), AG2DSize.AG2DSizeMake(cardsMenu.shape.size.width*0.5f, cardsMenu.shape.size.height*0.08f), AGBasicString.capitalize(AGLanguage.shared().get("active_plural_femenino")));
		cardsTitle.setTextSizeAndObjective(cardsMenu.shape.size.height*0.00165f);
		
		cardsMenu.addElement(cardsTitle);
		
		float separacionTitle = gameRatioCalculated*16.0f;
		
		// Bars on both sides of the title
		final float inicioDerecha = cardsTitle.shape.center.x+(gameRatioCalculated*300.0f);
		{
			final float fin = (cardsTitle.shape.center.x+(cardsTitle.getWidth()*0.5f))+(separacionTitle);
			
			AGIcon barra = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(inicioDerecha+((fin-inicioDerecha)*0.5f), cardsTitle.shape.center.y), 0.1f);
			barra.shape.size.width = fin-inicioDerecha;
			barra.shape.size.height = gameRatioCalculated*2.0f;
			cardsMenu.addElement(barra);
		}

		final float inicioIzquierda = cardsTitle.shape.center.x-(gameRatioCalculated*300.0f);
		{
			final float fin = (cardsTitle.shape.center.x-(cardsTitle.getWidth()*0.5f))-separacionTitle;
			
			AGIcon barra = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(inicioIzquierda+((fin-inicioIzquierda)*0.5f), cardsTitle.shape.center.y), 0.1f);
			barra.shape.size.width = fin-inicioIzquierda;
			barra.shape.size.height = gameRatioCalculated*2.0f;
			cardsMenu.addElement(barra);
		}
		
		// separacionTitle is reused as padding: 1.5% of the play-field width between card slots.
		separacionTitle = gameArea.shape.size.width*0.015f;
		
		// The card strip spans the full play-field width and 57.5% of the panel height, 10% of the
		// panel height above its centre.
		activeCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+(cardsMenu.shape.size.height*0.10f)), AG2DSize.AG2DSizeMake(gameArea.shape.size.width, cardsMenu.shape.size.height*0.575f), AG2DRect.AG2DRectMake(separacionTitle, 0, separacionTitle, 0));
		cardsMenu.addElement(activeCards);
		
		AGArrayList<TorlaNix_2> mierDa = new AGArrayList<TorlaNix_2>();

		// Builds exactly 12 slots. Slots with an index below Cards.totalActiveCards get true as
		// the third argument, and the slot at exactly that index gets true as the fourth. For
		// example, with 3 active cards, slots 0 to 2 are open, slot 3 is the purchase slot and
		// slots 4 to 11 get neither.
		for (int i=0; i<12; i++) {
			UpgradeEnumButton button = new UpgradeEnumButton(null, 4, (i<Cards.totalActiveCards), (i==Cards.totalActiveCards));
			button.setSizeAndObjective(activeCards.shape.size.width/3.7f/button.shape.size.width);
			mierDa.add(button);
		}
		
		activeCards.addArray(mierDa, false, false, false, separacionTitle);
		
		// Each active card fills the next free open slot in index order. If there are more active
		// cards than open slots, availableButtonToActive returns null and the extra cards are
		// skipped.
		for (int i=0; i<Cards.limit; i++) {
			Cards card = Cards.getByNum(i);
			if (card.active) {
				UpgradeEnumButton button = availableButtonToActive();
				if (button!=null)
					button.changeCardButton(card, 4, false, false);
			}
		}
		
		AGIcon separador = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(activeCards.shape.center.x, activeCards.shape.center.y-(activeCards.shape.size.height*0.5f)-(gameRatioCalculated*16.0f)), 0.1f);
		
		// The separator spans inicioDerecha − inicioIzquierda, which is 600×ratio, the same reach
		// as the two title bars.
		separador.shape.size.width = inicioDerecha-inicioIzquierda;
		separador.shape.size.height = gameRatioCalculated*2.0f;
		cardsMenu.addElement(separador);
		
		// Both references are cleared first, because the builders below drop an existing button
		// before they create a new one.
		buyCardButton = null;
		buyRareCardButton = null;
		
		createBuyCardsButton();
		createBuyRareCardsButton();
		
	}

    @Override
    public void initBasicParameters()
    {
        // Passes backgroundColor to setClearColor after the base parameters; initialize sets that
        // colour before super.initialize().
        super.initBasicParameters();

        GarraRel_2.setClearColor(backgroundColor);
    }

    @Override
    public void initArrays()
    {
        // backgroundArray draws with the background texture loaded in initTextures; the other
        // arrays use the shared button atlas.
        backgroundArray = new AGGameArray(this.background,true,true);
        backgroundArray.init(false, false, false, true, false, true, false);
        // The five gameplay arrays are registered before super.initArrays() and the two menu-layer
        // arrays after it. Their init flags differ only in the first argument, which is true for
        // the later two.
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

        super.initArrays();

        cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        cardsMenuArray.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(cardsMenuArray);

        superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        superiorMenusSuperiores.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(superiorMenusSuperiores);
    }

    // Loads backgrounds.png into background. initArrays builds backgroundArray with this texture,
    // so it must already be loaded when initArrays runs.
    @Override
    public void initTextures() {
        super.initTextures();

        background = new AGTexture();
        background.loadTexture( "backgrounds.png");
        AG.EM().TM().texturesArray.add(background);
    }

    @Override
    public void menuOptions(AGArrayList<TorlaNix_2> buttonsMenu, TorlaNix_2 buttonForTouches, TorlaNix_2 colaPerrosButton, AGMenu menuReceived) {
        // Always adds one sound button. A second one, with the last argument true, is added only
        // when the selected music style is not Classic.
        soundMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived,false);
        if(MusicStyle.selected.value!=MusicStyle.Constants.Classic.value)
            soundMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived,true);
        notificationsMenuButton(buttonsMenu,buttonForTouches,colaPerrosButton,menuReceived);
    }

    @Override
    public void Update()
    {
        super.Update();

        // Animates progressReward toward its target at 65 units per second, clamping so it never
        // overshoots. For example, at 30 with a 0.016 s frame it becomes 31.04.
        if(progressReward.get()<objectiveProgressReward)
        {
            progressReward.set(progressReward.get() + (float)AG.EM().FM().timeThisFrame*65.0f);
            if(progressReward.get() > objectiveProgressReward)
            {
                progressReward.set(objectiveProgressReward);
            }
        }

        // Starting here rather than inside the touch handler lets the current touch finish before
        // the main menu is torn down.
        if(startGameOnUpdate)
        {
            startGameOnUpdate = false;
            startGame(2);
        }

        // Temporary boosters run on the game-time frame step, so they also tick outside of a game.
        TemporalBooster.updateTemporalBoosters((float) AG.EM().FM().timeThisFrame);

        // The challenge countdown uses timeThisFrameNoModified rather than timeThisFrame, which
        // the other timers use. On reaching 0, an open DesafioIniciado menu is replaced by
        // DesafioEndResultados.
        if(tiempoRestanteDesafio.get()>0)
        {
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get()-(float)AG.EM().FM().timeThisFrameNoModified);
            if(tiempoRestanteDesafio.get()<=0)
            {
                tiempoRestanteDesafio.set(0.0f);
                if(AG.EM().MM().actualMenuShowed()==GMMenu.Constants.DesafioIniciado.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados),true);
                }
            }
        }
        // Same pattern for the wait before the next challenge. On reaching 0, an open
        // DesafioNoActivable menu is replaced by DesafioPreviousStart.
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

        // When the continue offer runs out, the game is marked as continued and the menus close.
        // If the lowest block is still past the lose line, the next frame then takes the
        // no-continue branch.
        if(timeToContinue.get()>0)
        {
            timeToContinue.set((float)((double)timeToContinue.get()-AG.EM().FM().timeThisFrame));
            if(timeToContinue.get()<=0)
            {
                timeToContinue.set(0.0f);
                GM.G().continuedWithVideo = true;
                AG.EM().MM().removeAllMenus();
            }
        }

        if(toMoveUp>0)
        {
            // Lift speed is 500×ratio per second, capped at what remains. For example, at ratio 1
            // with a 0.016 s frame, 100 units take 13 frames of 8 units each.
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

        // inGame() is false while a menu shows, while blocks are being lifted, during the tutorial
        // pause or off the HUD, so none of the logic below runs then.
        if(inGame())
        {
            // Random levels check their own win here. Defined levels use their objective just
            // below.
            checkWinRandomLevel();

            // endingLevel stops the win from firing again on later frames while the delayed menu
            // is pending.
            if(Levels.selected != null && !endingLevel && Levels.selected.gameObjective.checkWin())
            {
                endingLevel = true;
                //explotar bloques del tablero
                for(int i = 0; i< MainMenu.ref.blockArray.size(); i++)
                {
                    ((Block) MainMenu.ref.blockArray.get(i)).explosion(false);
                }

                // Runs 750 ms later on AG.worker, after the board's blocks have started exploding.
                Runnable runnable = new Runnable() {
                    public void run() {
                        QuavaNo_2.shared().showInterstitial(false, "Level Completed", null);
                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.WinMission), true);
                    }
                };
                AG.worker.schedule(runnable, 750, TimeUnit.MILLISECONDS);
            }

            timeThisGame += AG.EM().FM().timeThisFrame;
            realTimeThisGame += AG.EM().FM().timeThisFrame;

            // Boss random levels drop extra booster blocks on a time schedule.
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
            // Set when some block's centre is inside the canvas height. It decides below whether a
            // freeze should be cancelled.
            boolean encontrado=false;
            if(blockArray.size()>0)
            {
                // top ends up as the block with the highest y and bottom as the one with the
                // lowest, since blocks fall toward smaller y.
                TorlaNix_2 top=blockArray.get(0);
                TorlaNix_2 bottom=blockArray.get(0);
                // Every auto cannon's target is cleared to -1 so that only blocks seen this frame
                // can become targets.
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

                    // Only blocks whose lower edge is below the canvas top can be targeted; blocks
                    // still waiting above the screen are skipped.
                    if(bloque.shape.center.y - bloque.shape.size.height * 0.5f < AG.EM().SCM().canvasHeight())
                    {
                        if(bloque.shape.center.y < AG.EM().SCM().canvasHeight())
                            encontrado=true;
                        AutoCannon cannonBlock=AutoCannon.getByBlockColor(bloque.blockColor.value);
                        // No auto-cannon targeting in defined levels.
                        if(MainMenu.ref.selectedGameMode!=1)
                        {
                            // Each colour cannon aims at the lowest visible block of its colour:
                            // the first match is taken, and later ones replace it only if lower.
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
                                // On an exact height tie, an upgraded cannon switches to the block
                                // nearer its base.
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
                // Both rail guns aim at the lowest block of any colour when upgraded.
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

                // The four cannons from RedOrb on copy the target already chosen for the cannon of
                // their block colour.
                for(int j=AutoCannon.Constants.RedOrb.value;j<AutoCannon.Constants.RedOrb.value+4;j++)
                {
                    AutoCannon ac=AutoCannon.getByNum(j);
                    ac.xObjectiveBlock=AutoCannon.getByBlockColor(ac.blockColor.value).xObjectiveBlock;
                    ac.yObjectiveBlock=AutoCannon.getByBlockColor(ac.blockColor.value).yObjectiveBlock;
                }

                // A freeze is cancelled when no block centre is on screen.
                if(encontrado==false && timeFreezed>0)
                {
                    timeFreezed=0;    //cancelar congelado si no hay ningun bloque dentro de la pantalla
                }

                // New rows spawn once the highest block is within 150×ratio above the canvas top.
                // The top block's y is passed so the new rows stack just above it; defined levels
                // never add rows.
                if(top.shape.center.y<AG.EM().SCM().canvasHeight()+gameRatioCalculated*150.0f && MainMenu.ref.selectedGameMode!=1)
                {
                    createNewRows(top.shape.center.y);
                }

                // Hidden by default each frame; only the lowest speed band shows the line again.
                loseLine.setIsHidden(true);

                // Speed band by how far the lowest block is below limitSuperior. With ratio 1 and
                // limitSuperior 1030, a block at 950 (80 below) gives 6.0, and one at 900 (130
                // below) gives 4.0.
                if(bottom.shape.center.y>(limitSuperior-gameRatioCalculated*100.0f))
                {
                    downAcceleration=10.0f*0.6f;

                    if(timeSlowed>0)
                    {
                        downAcceleration*=1.66f;
                    }
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*100.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*145.0f))
                {
                    // Between 100 and 145 below the top: 4.0. In the two top bands only, an active
                    // slow-down multiplies the value by 1.66.
                    downAcceleration=10.0f*0.4f;

                    if(timeSlowed>0)
                    {
                        downAcceleration*=1.66f;
                    }
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*145.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*170.0f))
                {
                    // Between 145 and 170 below the top: 2.35.
                    downAcceleration=10.0f*0.235f;
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*170.0f) && bottom.shape.center.y>=(limitSuperior-gameRatioCalculated*200.0f))
                {
                    // Between 170 and 200 below the top: 1.85.
                    downAcceleration=10.0f*0.185f;
                }
                else if(bottom.shape.center.y<=(limitSuperior-gameRatioCalculated*200.0f) && bottom.shape.center.y>=(limitInferior+gameRatioCalculated*250.0f))
                {
                    // From 200 below the top down to 250×ratio above the bottom: 1.35. Endless
                    // games in their first 135 real seconds get 1.1 instead.
                    downAcceleration=10.0f*0.135f;
                    if(realTimeThisGame<135.0f && selectedGameMode==0)
                        downAcceleration=10.0f*0.11f;
                }
                else
                {
                    // Lowest band, within 250×ratio of the bottom: the lose line shows and the
                    // speed drops to 1.05, or 0.65 early in endless games, and the bomb tutorial
                    // may trigger.
                    loseLine.setIsHidden(false);
                    downAcceleration=10.0f*0.105f;
                    if(realTimeThisGame<135.0f && selectedGameMode==0)
                        downAcceleration=10.0f*0.065f;

                    lateralBombTutorial();
                }

                // Every band is then multiplied by 1.175. For example, 1.35 becomes about 1.586.
                downAcceleration *= 1.175f;
                if(Levels.selected!=null)
                {
                    // Defined levels scale the speed by Levels.losedLevels: −5 gives ×1.175, 1
                    // leaves it unchanged, and each higher count slows it further down to ×0.5
                    // from 19 on. For example, 1.586 with losedLevels 3 becomes about 1.507.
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
                    // Holds the offset added to the time multiplier below. Its first value comes
                    // from the number of started games and may be replaced by the last game's
                    // length.
                    float velocityDiminished;
                    // Fewer than 2 started games gives −0.075, fewer than 4 gives −0.0625, exactly
                    // 5 gives −0.0375, and 4 or 6 and more give −0.05.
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

                    // A last game of 120 s or longer replaces the offset: 120 to 150 s gives
                    // −0.05, 150 to 180 s gives 0, and longer games give up to +0.2 from 300 s on.
                    // Shorter last games keep the games-count value.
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

                    // The multiplier grows with this game's time, from 1.0 under 20 s to 1.75 past
                    // 350 s, plus the offset. For example, a 200 s last game (+0.05) at 70 s in
                    // gives ×1.15.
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

                // Loss test: the lowest block's body, its centre minus 0.35 of its height, has
                // reached the top edge of the lose line.
                if(bottom.shape.center.y - bottom.shape.size.height * 0.35f < loseLine.shape.center.y + loseLine.shape.size.height * 0.5f)
                {
                    // The first time this happens, an upgraded shield spawns a ShieldBarrier
                    // instead of ending the game; defined levels never get this.
                    if(!continuedWithShield && BoosterType.get(BoosterType.Constants.Shield).levelUpgrade.get()>0 && ref.selectedGameMode!=1)   //NO continuar con escudo en el modo 1
                    {
                        continuedWithShield=true;
                        buttonsMenu.add(new ShieldBarrier());
                    }
                    else
                    {
                        // Restores normal time speed, which startGame set to 2.25, before any end
                        // or continue menu appears.
                        AG.EM().FM().changeTimeSpeed(1.0f);

                        if(Levels.selected!=null)
                        {
                            // The continue offer is skipped once a continue was used or when no
                            // rewarded video is ready; the NO event is logged only in the second
                            // case.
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
                                // Offers a video continue: logs availability, stops combo sounds
                                // and starts the 5.5 s countdown that Update runs down.
                                Bundle params2 = new Bundle();
                                params2.putString("available", "YES");
                                PrileRel_2.shared().logEvent("availability_rewarded_video", params2);

                                MusicStyle.stopCombosSounds();

                                timeToContinue.set(5.5f);
                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.ContinueGame), true);
                            }
                        }
                        else
                        {
                            // Same choice for endless and random games, except that the end path
                            // here shows the results instead of LoseMission.
                            if(GM.G().continuedWithVideo || !QuavaNo_2.shared().rewardedVideoAdAvailable())
                            {
                                if(!GM.G().continuedWithVideo && !QuavaNo_2.shared().rewardedVideoAdAvailable())
                                {
                                    Bundle params2 = new Bundle();
                                    params2.putString("available", "NO");
                                    PrileRel_2.shared().logEvent("availability_rewarded_video", params2);
                                }

                                // The score is saved before exitGame, which rebuilds the main menu
                                // and its high-score label.
                                saveHighScore(score.get());
                                exitGame();

                                if(selectedGameMode!=2)
                                {
                                    // Sits inside the non-random branch, so this interstitial is
                                    // always labelled End Endless Mode; random levels show theirs
                                    // further down.
                                    QuavaNo_2.shared().showInterstitial(false, selectedGameMode == 2 ? "Random Level Fail" : "End Endless Mode", null);
                                }

                                String rangoEstrellas;
                                // Buckets the stars for analytics. For example, 137 stars is
                                // logged as "125 - 150", and anything from 500 up as "500+".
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
                                // Buckets this game's real length in 30 s steps, with "300+" above
                                // 300 s.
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

                                // The recorded length feeds the next game's speed offset and
                                // difficulty growth.
                                realTimeLastGame=realTimeThisGame;

                                if(selectedGameMode==2) QuavaNo_2.shared().showInterstitial(false, "Random Level Failed", null);
                                // The results menu opens 100 ms later on AG.worker, after exitGame
                                // has rebuilt the main menu.
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Results), true);
                                    }
                                };
                                AG.worker.schedule(runnable, 100, TimeUnit.MILLISECONDS);
                            }
                            else
                            {
                                // Same continue offer as for defined levels, with its own YES log
                                // and the 5.5 s countdown.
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

            // Auto cannons update only while in game, after their targets were chosen above.
            AutoCannon.updateAutoCannons((float) AG.EM().FM().timeThisFrame);
        }

        // The first frame at game level 5 or more with no menu showing highlights the challenge
        // button once and saves the flag.
        if(AlveVan_2.gameLevel()>=5 && enmarcadoDesafio==false && (!AG.EM().MM().menuShowingOrToCreate() && lateralButtonByID("challenge_button") != null))
        {
            enmarcadoDesafio=true;
            AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
            lateralButtonByID("challenge_button").addObjective(AGActBasic.enmarcaElement(lateralButtonByID("challenge_button"), true));
        }

        // At game level 14 this only records the music flag; no highlight is added for that button
        // here.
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
        super.Render();

        // The background array draws with its own texture, then pending draws are flushed and the
        // button atlas is bound for every later layer.
        this.backgroundArray.draw();

        AG.EM().DM().finishAllDraws();
        AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

        // Draw order sets the layering: aim dots, bubbles, auto cannons, blocks, effects, buttons,
        // cards panel, then the superior layers on top.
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
        if(!inGame())
        {
            // Outside a game, every touch advances the combo-drum step.
            ComboBombos.nextStepComboBombo();
        }

        // Only touches that no array element consumed, and only when no menu is showing, reach the
        // play-zone test and the cannon.
        if(AG.EM().AM().touchesArrayManager(true, false, false) == false && AG.EM().MM().isShowingMenu == false)
        {
            if(mainView.getIsHidden())
                ;
            else if(AG.EM().SCM().point.y<gameAreaRect.Y2())
            {
                // Fixed zone where the hidden play button would be: it starts 210×factor left of
                // the centre line and 260×ratio above the cannon, and measures 420×200 times
                // factor. At ratio 1 the factor is 0.75, so the zone is 315×150.
                float factorEscala = gameRatioCalculated * 0.75f;
                float xBotonJugar = AG.EM().SCM().canvasWidth() * 0.5f - 210.0f * factorEscala;
                float yBotonJugar = cannon.shape.center.y + 260.0f * gameRatioCalculated;
                // A hit with nothing highlighted clears Levels.selected, so the game that Update
                // starts is a random level rather than a defined one.
                if(AG2DRect.AG2DRectIntersectsRectWithFloats(AG.EM().SCM().point.x,AG.EM().SCM().point.y, 1.0f, 1.0f, xBotonJugar, yBotonJugar, 420.0f * factorEscala, 200.0f * factorEscala) && AG.EM().AM().elementoEnmarcado == null)
                {
                    Levels.selected = null;
                    startGameOnUpdate=true;
                }
            }
            // The cannon aims at every unconsumed touch, even one that also started a game.
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
        }
    }

    @Override
    public void touchesMoved()
    {
        // Drag aiming runs only for moves that no array element consumed.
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

    // Builds the title screen inside the reusable mainView, then the top bar, colours and side
    // buttons. Before calling it again, cleanMainMenu must have emptied mainView, since every call
    // adds fresh elements.
    public void generateMainMenu() {

        // Also makes the cannon visible again, in case the missions list hid it.
        cleanMissionsMenu();

        // mainView is created once and added to buttonsMenu; later calls reuse it.
        if (mainView==null) {
            mainView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1.0f);
            buttonsMenu.add(mainView);
        }
        mainView.setIsHidden(false);

        //  Estetica que tenga la gui
        gameLogo = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.835f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.8f, AG.EM().SCM().canvasHeight() * 0.1f), "Bubbles");
        gameLogo.haveShadow = false;
        gameLogo.setTextSizeAndObjective(1.425f);
        mainView.addElement(gameLogo);

        gameLogo2 = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.775f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.8f, AG.EM().SCM().canvasHeight() * 0.1f), "Cannon");
        gameLogo2.haveShadow = false;
        gameLogo2.setTextSizeAndObjective(1.425f);
        mainView.addElement(gameLogo2);

        //  Vamos a mostrar el highscore la puntuacion mayor en el juego
        AGComposedElement ce = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(gameLogo2.shape.center.x, gameLogo2.shape.center.y-60f+AG.EM().SCM().canvasHeight() * 0.0f * 0.5f),1f);
        // Holder for the score row; it receives the animation that cycles between score and level.
        ce.setUpdateSpeed(150f);
        mainView.addElement(ce);

        //  Ahora agregar el highScore con un trofeo al lado
        highScoreString = new QualeLin(AG2DPoint.AG2DPointMake(gameLogo2.shape.center.x, gameLogo2.shape.center.y-60f), AG2DSize.AG2DSizeMake(440f, 60f), AGBasicString.stringValueOfLong(highScore));
        highScoreString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        highScoreString.haveShadow = false;
        highScoreString.setUpdateSpeed(150f);
        highScoreString.setTextSizeAndObjective(1.0f);
        ce.addElement(highScoreString);
        scoreIcon = new AGIcon(Tx.iconTrophy, AG2DPoint.AG2DPointMake(highScoreString.shape.center.x,highScoreString.shape.center.y+1), 0.55f);
        scoreIcon.setUpdateSpeed(150f);
        ce.addElement(scoreIcon);
        // The trophy moves left by half the text width plus 4 and the text moves right by half the
        // trophy width plus 4, which centres the pair as a unit.
        scoreIcon.moveCenterAndObjective(-highScoreString.getWidth()*0.5f-4f,0);
        highScoreString.moveCenterAndObjective(scoreIcon.shape.size.width*0.5f+4f,0);

        //  Ahora podemos crear el boton de Play para comenzar el juego
        playButton = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, cannon.shape.center.y+(gameLogo.shape.center.y-cannon.shape.center.y)*0.5f));
        // The visible play button is hidden below; the tap zone in touchesBegan starts random
        // games instead.
        playButton.setSizeAndObjective(1.7600001f);
        playButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartNextRandomLevel)));
        playButton.setColorAndObjective(ElveVik.FasterLaunchColor);
        mainView.addElement(playButton);
        AGIcon playIcon = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(playButton.shape.center.x + 4, playButton.shape.center.y), 1.595f);
        playButton.addElement(playIcon);
        playButton.setIsHidden(true);

        // Promotions are only considered from the second started game on and shown from the fifth;
        // without one, the layout shifts down to fill the space.
        boolean showsPromotion = false;
        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 1) {
            playButton.moveCenterAndObjective(0,-13);
            AGLocalPromotions p = AGLocalPromotions.appToPromote();
            // A promoted app adds a square video ad, and the play button moves 70 more units down
            // to make room for it.
            if (p != null && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 5) {      //  mostrar una promocion si hay alguna
                playButton.moveCenterAndObjective(0,-70);
                mainView.addElement(p.generateSquareVideoAd(AG.EM().SCM().canvasWidth()*0.5f,cannon.shape.center.y + gameRatioCalculated*310 + gameRatioCalculated*232 ,playButton.shape.size.width*0.725f));
                showsPromotion = true;
            }
        }
        if (!showsPromotion) {
            // With no promotion, the logos and score row move down 7.5% of the canvas height and
            // the play button 4.5%.
            gameLogo.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.075f);
            gameLogo2.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.075f);
            highScoreString.moveCenterAndObjective(0,-AG.EM().SCM().canvasHeight() * 0.075f);
            scoreIcon.moveCenterAndObjective(0,-AG.EM().SCM().canvasHeight() * 0.075f);
            playButton.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.045f);
        }

        /*  Ahora vamos a crear la secuencia que muestre el progreso del jugador y llamar al efecto
        mostrar  el alto score el nivel actual esperar ocultar el nivel mostrar el umbral de highscore  y esperar ocultar
         */
        AGActComposed act = new AGActComposed(true);
        // Score-row animation, in the order built: wait 3 time-speed units, fade out, swap to
        // "Level N" centred without the trophy, fade in, wait, fade out, fade in, then swap back
        // to the high score with the trophy.
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,AG.EM().FM().timeSpeed*3f));
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0,0,0,-255)));

        AGActComposed move = new AGActComposed(false);  //  ocultar el trofeo y mostrar el nivel
        move.todoSeguido = true;
        AGActBasic hideIcon = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hideIcon.setElement(scoreIcon);
        move.addObjective(hideIcon);
        AGAct centerText = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,AG.EM().SCM().canvasWidth()*0.5f,highScoreString.shape.center.y);
        centerText.setElement(highScoreString);
        move.addObjective(centerText);
        AGActChangeText levelText = new AGActChangeText(AGBasicString.format("%@ %ld", AGBasicString.capitalize(AGLanguage.shared().get("level")),AlveVan_2.gameLevel()));
        levelText.setElement(highScoreString);
        move.addObjective(levelText);
        act.addObjective(move);

        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0, 0, 0, +255)));
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,AG.EM().FM().timeSpeed*3f));
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -255)));

        move = new AGActComposed(false);  //  mostrar el trofeo y volver al puntaje
        move.todoSeguido = true;
        AGActBasic showIcon = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
        showIcon.setElement(scoreIcon);
        move.addObjective(showIcon);
        AGAct restoreText = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,highScoreString.shape.center.x,highScoreString.shape.center.y);
        restoreText.setElement(highScoreString);
        move.addObjective(restoreText);
        AGActChangeText scoreText = new AGActChangeText(AGBasicString.stringValueOfLong(highScore));
        scoreText.setElement(highScoreString);
        move.addObjective(scoreText);
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0, 0, 0, +255)));
        act.addObjective(move);
        ce.addEffect(act);

        //  Posiciones de la ayuda de deslizar segun gameRatioCalculated
        float gr = gameRatioCalculated*0.75f;
        // Slide hint: the hand swings 150×gr either side of the centre, and the two half-circle
        // ends sit at ±175×gr.
        float dis = 150*gr;
        float cX = AG.EM().SCM().canvasWidth() * 0.5f - dis;
        float cY = cannon.shape.center.y + gameRatioCalculated * 310;

        //  Como deslizar y ponerlo en cierto punto con opacidad
        AGIcon icono = new AGIcon(Tx.blockCircleWhiteMitad,
                AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 175 * gr, cY + 10 * gr), 0.425f * gr);
        icono.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(icono);
        AGIcon iconoInvertido = new AGIcon(Tx.blockCircleWhiteMitad, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 175 * gr, cY + 10 * gr), 0.425f * gr);
        iconoInvertido.setInvertedH(true);
        iconoInvertido.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(iconoInvertido);
        AGIcon icono2 = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, icono.shape.center.y), 1.0f);
        // The bar between the half-circles is exactly the gap between their inner edges, so the
        // three pieces form one track.
        icono2.shape.size.width = icono.getArea().X1() - iconoInvertido.getArea().X2();
        icono2.shape.size.height = icono.getArea().size.height;
        icono2.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(icono2);
        // The finger starts at the left end and alternates between the two centre points in the
        // effect below.
        AGComposedElement dedo = new AGComposedElement(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(cX + AGConstants.displaceDedo[0].x * gr, cY + AGConstants.displaceDedo[0].y * gr), gr);
        mainView.addElement(dedo);
        dedo.setUpdateSpeed(130*gr);
        dedo.addElement(new AGDynamicElement(AGConstants.textureMano, AG2DPoint.AG2DPointMake(cX, cY), gr));
        //  Finalmente efecto para que ambos se deslizen a los lados y leyenda de deslizar
        act = new AGActComposed(true);
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()*0.5f+dis, cY));
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true, cX, cY));
        dedo.addEffect(act);

        // The hint text sits 64×gr above the track and is toggled by applyHideUnhideEffect.
        QualeLin deslizaDisparo = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, icono2.shape.center.y + 64 * gr), AG2DSize.AG2DSizeMake(350 * gr, 42 * gr), AGLanguage.shared().get("slide_to_shoot"));
        deslizaDisparo.colorize(AGColor.Constants.CleanWhite);
        deslizaDisparo.setTextSizeAndObjective(1.1f * gr);
        deslizaDisparo.applyHideUnhideEffect();
        this.mainView.addElement(deslizaDisparo);

        //  Boton de quitar publicidad y publicidad
        RenlaLio_2 ab = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(limitIzquierdo, cY + 20*gameRatioCalculated));
        // Remove-ads button on the left edge, shifted in by 47.5% of its width. It is hidden when
        // ads are disabled.
        ab.setSizeAndObjective(1.2f);
        ab.invertedH = true;
        ab.setColorAndObjective(ElveVik.PowerBallsColor);
        ab.moveCenterAndObjective(ab.shape.size.width*0.475f,0);
        ab.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS), false));
        this.mainView.addElement(ab);

        ab.addElement(new AGIcon(Tx.iconRemoveADS, AG2DPoint.AG2DPointMake(ab.shape.center.x,ab.shape.center.y), 0.9f));
        if (!QuavaNo_2.adsEnabled) ab.setIsHidden(true);

        // The extra buttons appear only after the first started game; before that the title view
        // has just the play zone, remove-ads and the slide hint.
        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 1) {

            // The remove-ads button moves up one button height × 1.1 to free its spot for the
            // upgrades button.
            ab.moveCenterAndObjective(0,ab.shape.size.height*1.1f);
            RenlaLio_2 cartaButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(limitDerecho, cY + 20*gameRatioCalculated-ab.shape.size.height*1.1f));
            cartaButton.setSizeAndObjective(1.2f);
            cartaButton.moveCenterAndObjective(-cartaButton.shape.size.width*0.475f,0);
            cartaButton.setColorAndObjective(ElveVik.PowerBallsColor);
            this.mainView.addElement(cartaButton);
            cartaButton.addElement(new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(cartaButton.shape.center.x + 6, cartaButton.shape.center.y-1), 0.9f));
            // The card button is built, positioned and left hidden.
            cartaButton.setIsHidden(true);

            upgradesButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitIzquierdo, cY + 20 * gameRatioCalculated));
            upgradesButton.setSizeAndObjective(1.2f);
            upgradesButton.setInvertedH(true);
            upgradesButton.setColorAndObjective(ElveVik.CannonPowerColor);
            upgradesButton.moveCenterAndObjective(upgradesButton.shape.size.width*0.475f,0);
            upgradesButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.UpgradesMenu), false));
            this.mainView.addElement(upgradesButton);
            AGIcon ic = new AGIcon(Tx.upgradeIcon, AG2DPoint.AG2DPointMake(upgradesButton.shape.center.x, upgradesButton.shape.center.y), 0.9f);
            upgradesButton.addElement(ic);

            //  Boton para las misiones
            RenlaLio_2 missionsButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitDerecho, cY + 20*gameRatioCalculated));
            missionsButton.setSizeAndObjective(1.2f);
            missionsButton.moveCenterAndObjective(-missionsButton.shape.size.width*0.475f,0);

            missionsButton.setColorAndObjective(ElveVik.PowerBallsColor);
            this.mainView.addElement(missionsButton);
            ic = new AGIcon(Tx.dianaIcon, AG2DPoint.AG2DPointMake(missionsButton.shape.center.x + 6, missionsButton.shape.center.y - 1), 1.1f);
            missionsButton.addElement(ic);
            missionsButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.OpenMissionsMenu)));

            // Below game level 15, missions are dimmed to 0.5 and tapping shows a locked notice
            // naming level 15 instead of opening them.
            if(AlveVan_2.gameLevel()<15){
                missionsButton.applyColorAndObjectiveValue(0.5f);
                missionsButton.colorPressed = 0.5f;
                missionsButton.colorUnpressed = 0.5f;

                missionsButton.setActivity(AGActBasic.showInformationMenu(null,
                        Tx.candadoIcon,  AGBasicString.capitalize(AGLanguage.shared().get("locked")),
                        null, AGBasicString.format(AGLanguage.shared().get("reach_to_unlock_lvl"), 15),true, true, false,
                        null, null));
            }

            // The endless-mode button sits on the right at the height of the shifted remove-ads
            // button.
            RenlaLio_2 infiniteButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitDerecho, ab.shape.center.y));
            infiniteButton.setSizeAndObjective(1.2f);
            infiniteButton.moveCenterAndObjective(-infiniteButton.shape.size.width*0.475f,0);

            infiniteButton.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(infiniteButton);
            ic = new AGIcon(Tx.iconInfinito, (AG2DPoint.AG2DPointMake(infiniteButton.shape.center.x, infiniteButton.shape.center.y)), 0.95f);
            infiniteButton.addElement(ic);
            infiniteButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartGame)));

            // Below game level 35, endless mode is dimmed and shows a locked notice naming level
            // 35.
            if(AlveVan_2.gameLevel()<35){
                infiniteButton.applyColorAndObjectiveValue(0.5f);
                infiniteButton.colorPressed = 0.5f;
                infiniteButton.colorUnpressed = 0.5f;

                infiniteButton.setActivity(AGActBasic.showInformationMenu(null,
                        Tx.candadoIcon,  AGBasicString.capitalize(AGLanguage.shared().get("locked")),
                        null, AGBasicString.format(AGLanguage.shared().get("reach_to_unlock_lvl"), 35),true, true, false,
                        null, null));
            }

            //  insertar las mejoras
            powerButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.CannonPower), 0, false, false);
            // Three upgrade buttons sit at −164, 0 and +164 ×ratio from the centre, 1.95 × button
            // height × ratio below the missions button.
            powerButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            powerButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f-164f*gameRatioCalculated,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(powerButton);

            speedButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.FasterLaunch), 0, false, false);
            speedButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            speedButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(speedButton);

            starsBoosterButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.StarsCompleteLevel), 0, false, false);
            starsBoosterButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            starsBoosterButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f+164f*gameRatioCalculated,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(starsBoosterButton);

            // While FasterLaunch is below level 2, the speed button is highlighted half a second
            // after the menu appears.
            if (AlveVan_2.gameLevel() >= 1&& BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade() < 2) {

                // The task runs 500 ms later on AG.worker and reaches the button through the
                // static ref. It expects ref to be this instance, and does nothing if
                // cleanMainMenu has already set speedButton to null.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        TorlaNix_2 boton = ref.speedButton;
                        if (boton == null) return;
                        boton.enmarcaOnUpdate = true;
                        boton.checksMenuWhenEnmarca = true;
                    }
                };
                AG.worker.schedule(r, 500, TimeUnit.MILLISECONDS);
            }

            // Highlights the upgrades button once at game level 3, guarded by the saved
            // TiendaEnmarcada flag.
            if (AlveVan_2.gameLevel()>=3 && !AGInformationManager.getBoolean("TiendaEnmarcada",false)) {
                AGInformationManager.saveBoolean("TiendaEnmarcada",true);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // No null check is needed here: cleanMainMenu never clears upgradesButton,
                        // and this task reads it through ref.
                        ref.upgradesButton.enmarcaOnUpdate = true;
                        ref.upgradesButton.checksMenuWhenEnmarca = true;
                    }
                };
                AG.worker.schedule(r, 500, TimeUnit.MILLISECONDS);
            }

            //  Despues boton para los temporal boosters
            RenlaLio_2 b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-164f+72,-playButton.shape.size.height*0.85f+cannon.shape.center.y+28 + (gameLogo.shape.center.y-cannon.shape.center.y)*0.5f));
            b.setSizeAndObjective(1.1f);
            b.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(b);
            b.addElement(new AGIcon(Tx.temporalBoosterIcon, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y), 1.05f));
            b.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.TemporalUpgrades), false));

            temporalBoostersAdvice = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(b.shape.center.x-35, b.shape.center.y+35),0.375f);
            temporalBoostersAdvice.setColorAndObjective(AGColor.AGColorWhite);
            b.addElement(temporalBoostersAdvice);
            AGIcon intermitentIcon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(temporalBoostersAdvice.shape.center.x, temporalBoostersAdvice.shape.center.y), 0.3125f);
            intermitentIcon.setColorAndObjective(ElveVik.FasterLaunchColor);
            temporalBoostersAdvice.addElement(intermitentIcon);
            temporalBoostersAdvice.setIsHidden(TemporalBooster.allBoostersEnabled());

            b.setIsHidden(true);
            temporalBoostersAdvice.setIsHidden(true);

            // boton de offerwall
            b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-164f+40, playButton.shape.center.y-playButton.shape.size.height*0.775f));
            // Offerwall button next to the play button, built and left hidden.
            b.setSizeAndObjective(1.1f);
            b.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(b);
            b.addElement(new AGIcon(Tx.starIconWhite, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y-1), 0.9f));
            b.setActivity(AGActBasic.openIronSourceOfferwall(null));
            b.setIsHidden(true);

            // From the fifth game, an options button is built under the play button and left
            // hidden.
            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 4) {
                b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, playButton.shape.center.y-playButton.shape.size.height*0.775f));
                b.setSizeAndObjective(0.7f);
                b.setColorAndObjective(AGColor.AGColorGrey);
                this.mainView.addElement(b);
                b.addElement(new AGIcon(AGConstants.textureIconOptions, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y-1), 0.7f));
                b.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.OptionsGameMenu),true));
                b.setIsHidden(true);
            }
        }
        // Top bar for the main menu: settings and, after the first game, the currency buttons.
        generateTopMenu(false);
        // Applies the night colours first; setBackground then switches to day colours when the
        // chosen background asks for them.
        this.night();
        this.setBackground(Backgrounds.selected);
        this.setCannon(Cannons.selected);

        // Offers the stars-factory collection once production reaches 30% of its maximum.
        if (BoosterType.producedStars()>=BoosterType.maxStars()*0.3f)  AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), false);

        // Runs only when more than 300 s have passed since the stored time and at least 3 games
        // have started; it then stores the current time, clears every video-upgrade flag and picks
        // new ones.
        if (BrataTo_2.currentSecondsTime() - AGInformationManager.getDouble("TimeFreeBoostersByVideo", BrataTo_2.currentSecondsTime() - 225f) > 300 && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 3) {
            int semaforo = 0;
            for (int i = 0; i < AutoCannon.limit; i++) AutoCannon.getByNum(i).upgradeByVideoNow = false;
            for (int i = 0; i < BoosterType.limit; i++)  BoosterType.getByNum(i).upgradeByVideoNow = false;

            AGInformationManager.saveDouble("TimeFreeBoostersByVideo", BrataTo_2.currentSecondsTime());
            // Up to 100 random tries to flag one unlocked booster that can be upgraded by video.
            // The cap ends the loop even if none qualifies.
            for (int j=0; j < 100 && semaforo == 0; j++) {
                int i = QuasaRix_2.random(0, BoosterType.limit-1);
                if (BoosterType.getByNum(i).isUpgradableByVideo && !BoosterType.getByNum(i).isLocked() ) {
                    BoosterType.getByNum(i).upgradeByVideoNow = true;
                    semaforo = 1;
                }
            }
            // One of FasterLaunch, StarsCompleteLevel and CannonPower is also flagged, chosen by a
            // random 0 to 2.
            int rr = QuasaRix_2.random(0, 2);
            if (rr == 0) BoosterType.get(BoosterType.Constants.FasterLaunch).upgradeByVideoNow=true;
            if (rr == 1) BoosterType.get(BoosterType.Constants.StarsCompleteLevel).upgradeByVideoNow=true;
            if (rr == 2) BoosterType.get(BoosterType.Constants.CannonPower).upgradeByVideoNow=true;

            semaforo = 0;
            // Same bounded search for one auto cannon.
            for (int j=0; j < 100 && semaforo == 0; j++) {
                int i = QuasaRix_2.random(0, AutoCannon.limit-1);
                if (AutoCannon.getByNum(i).isUpgradableByVideo && !AutoCannon.getByNum(i).isLocked()) {
                    AutoCannon.getByNum(i).upgradeByVideoNow = true;
                    semaforo = 1;
                }
            }
        }

        //  Oferta doble los viernes
        if (!AG.EM().MM().isShowingMenu &&  AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 9 && AG.EM().MMC().primary.timeDoubleOffer.get() <= 0 && BrataTo_2.weekDay() == BrataTo_2.viernes) {
            // On Fridays, from 9 started games, with no menu open and no double offer running,
            // starts a 24-hour double offer.
            AG.EM().MMC().primary.enableDoubleOffer(24.0f, true);
        }
        randomLevelReward();

        // Adds the side buttons for this visit; true lets them promote purchases.
        creaBotonesLaterales(true);

        if(QuavaNo_2.adsEnabled && QuasaRix_2.residuo(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get(),15)==0) AlveVan_2.gameLevel();
        // From the second return onward, a local-promotion interstitial may be shown.
        if(BrataTo_2.returnedTimes>=2) AGLocalPromotions.showInterstitial(false);
    }
    // Empties and hides mainView and removes the side buttons. The upgrade-button fields are
    // nulled so delayed tasks that read them, such as the speed-button highlight, find nothing.
    public void cleanMainMenu() {
        if (this.mainView!=null) {
            eliminaBotonesLaterales();
            this.mainView.elements.deleteElements();
            this.mainView.setIsHidden(true);
            this.temporalBoostersAdvice = null;
            this.speedButton = null;
            this.powerButton = null;
            this.starsBoosterButton = null;
        }
    }

    // Builds the in-game HUD inside the reusable gameView: slides in the power buttons, places the
    // auto cannons, and adds the top bar, the storm bar or the level-progress bar. It needs
    // selectedGameMode already set by startGame.
    public void generateGameMenu(){
        if(this.gameView==null){
            gameView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f), 1.0f);
            this.buttonsMenu.add(this.gameView);
        }
        gameView.setIsHidden(false);
        // Java evaluates && before ||, so the bomb button slides in for endless games after the
        // first, or for non-boss random levels from level 5.
        if(selectedGameMode == 0 && ((AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue())>1) || selectedGameMode==2 && AlveVan_2.gameLevel()>=5L && !isBossRandomLevel(AlveVan_2.gameLevel())) {
            inGameBombButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,this.limitIzquierdo+inGameBombButton.shape.size.width*0.5f-2f, inGameBombButton.shape.center.y));
        }
        // The storm button slides in only for non-boss random levels from level 15.
        if(selectedGameMode==2 && AlveVan_2.gameLevel()>=15L && !isBossRandomLevel(AlveVan_2.gameLevel())) {
            inGameStormButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.limitIzquierdo + inGameStormButton.shape.size.width * 0.5f - 2f, inGameStormButton.shape.center.y));
        }
        // Each upgraded auto cannon gets a base and muzzle; none appear in defined levels.
        for(int i=0;i<AutoCannon.limit;i++){
            AutoCannon autoCannon = AutoCannon.getByNum(i);
            if(autoCannon.levelUpgrade.get().intValue()>0 && MainMenu.ref.selectedGameMode!=1){
                AG2DPoint canyonCenter = null;
                if(autoCannon.value!=AutoCannon.Constants.RailGunDerecha.value && autoCannon.value!=AutoCannon.Constants.RailGunIzquierda.value){
                    // Column by colour, 20×ratio above the play-field bottom: blue at −240, red at
                    // −120, green at +120 and the rest at +240 ×ratio from the centre.
                    if(autoCannon.value==AutoCannon.Constants.Red.value || autoCannon.value==AutoCannon.Constants.RedOrb.value) {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 120 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else if(autoCannon.value==AutoCannon.Constants.Green.value || autoCannon.value==AutoCannon.Constants.GreenOrb.value) {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 120 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else if(autoCannon.value==AutoCannon.Constants.Blue.value || autoCannon.value==AutoCannon.Constants.BlueOrb.value) {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 240 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 240 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    }
                    // Orb cannons are raised 105×ratio, tinted with their block colour and
                    // inserted at index 0, so they draw beneath the other cannon pieces.
                    if(autoCannon.isOrb){
                        autoCannon.baseCannon = new AGComposedElement(Tx.orbWhite, canyonCenter, MainMenu.ref.gameRatioCalculated * 0.8f);
                        autoCannon.baseCannon.moveCenterAndObjective(0, MainMenu.ref.gameRatioCalculated * 105);
                        autoCannon.baseCannon.setColorAndObjective(autoCannon.blockColor.color);
                        MainMenu.ref.autoCannonsArray.addAt(autoCannon.baseCannon,0);
                        AGIcon superTop = new AGIcon(Tx.orbTopWhite,AG2DPoint.AG2DPointMake(autoCannon.baseCannon.shape.center.x, autoCannon.baseCannon.shape.center.y+autoCannon.baseCannon.shape.size.height*0.195f), autoCannon.baseCannon.shape.size.ratio*0.9f);
                        superTop.setColorAndObjective(AGColor.AGColorTransparent37);
                        autoCannon.baseCannon.addElement(superTop);
                        if(Backgrounds.getSelected().haveImage){
                            AGIcon sombraTop = new AGIcon(Tx.sombraCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y-this.gameRatioCalculated*48), this.gameRatioCalculated*0.35f);
                            autoCannon.baseCannon.addElement(sombraTop);
                        }
                        autoCannon.xObjectiveActual = canyonCenter.x;
                    } else {
                        if(Backgrounds.getSelected().haveImage){
                            AGIcon sombraCannon = new AGIcon(Tx.sombraCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y - this.gameRatioCalculated * 19), this.gameRatioCalculated * 1.35f);
                            this.autoCannonsArray.add(sombraCannon);
                        }
                        autoCannon.baseCannon = new AGDynamicElement(Tx.baseAutoCannon, canyonCenter, this.gameRatioCalculated);
                        autoCannon.baseCannon.setColorAndObjective(autoCannon.blockColor.color);
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                        // From upgrade level 15, a cannon gets two muzzles 16×ratio either side of
                        // centre instead of one. Each muzzle rotates about a point 11×ratio above
                        // the base centre.
                        if(autoCannon.getLevelUpgrade()>=15){
                            autoCannon.bocaCannon = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x-this.gameRatioCalculated*16, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon.setRotationCenter(canyonCenter.x-this.gameRatioCalculated*16,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon);
                            autoCannon.bocaCannon2 = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x+this.gameRatioCalculated*16, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon2.setRotationCenter(canyonCenter.x+this.gameRatioCalculated*16,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon2);
                        } else {
                            autoCannon.bocaCannon = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon.setRotationCenter(canyonCenter.x,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon);
                        }
                    }
                } else {
                    // Rail guns are anchored to the side limits, 100×ratio above the bottom. The
                    // right one is mirrored and both are pulled inward by half their width.
                    if(autoCannon.value==AutoCannon.Constants.RailGunDerecha.value) {
                        autoCannon.baseCannon = new AGDynamicElement(Tx.railgun, AG2DPoint.AG2DPointMake(this.limitDerecho, this.limitInferior + 100 * this.gameRatioCalculated),this.gameRatioCalculated*0.75f);
                        autoCannon.baseCannon.moveCenterAndObjective(-autoCannon.baseCannon.shape.size.width*0.5f,0);
                        autoCannon.baseCannon.invertedH = true;
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                    }else{
                        autoCannon.baseCannon = new AGDynamicElement(Tx.railgun, AG2DPoint.AG2DPointMake(this.limitIzquierdo, this.limitInferior + 100 * this.gameRatioCalculated), this.gameRatioCalculated*0.75f);
                        autoCannon.baseCannon.moveCenterAndObjective(autoCannon.baseCannon.shape.size.width*0.5f,0);
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                    }
                }
            }
        }
        // In-game top bar: star counter, pause button and the sliding score.
        this.generateTopMenu(true);
        // Cleared first so setPercentageStormBar and createNewRows see null when no storm bar is
        // built this time.
        izquierdaAzul=null;barraAzulCorte = null;avisoStormLleno = null;stormIcon=null;
        // The storm bar exists only in endless games after the second started game. Its presence
        // (izquierdaAzul not null) is also what lets createNewRows place storm boosters.
        if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue()>=2 && selectedGameMode==0) {
            RenlaLio_2 stormButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, this.topSpaceArea.shape.center.y-138*this.gameRatioCalculated));
            // The whole bar area is a 240×100 tap target that runs EnableStorm.
            stormButton.fullArea = true;
            gameView.addElement(stormButton);
            stormButton.shape.size.width = 240;
            stormButton.shape.size.height = 100;
            stormButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.EnableStorm)));
            AGIcon izquierdaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x - 90, stormButton.shape.center.y), 1);
            stormButton.addElement(izquierdaGris);
            AGIcon derechaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 90, stormButton.shape.center.y), 1);
            derechaGris.invertedH = true;
            stormButton.addElement(derechaGris);
            AGIcon centroGris = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(stormButton.shape.center.x, stormButton.shape.center.y), 1);
            // The grey middle piece fills the gap between the inner edges of the two grey end
            // caps.
            centroGris.shape.size.width = derechaGris.getArea().X1() - izquierdaGris.getArea().X2();
            stormButton.addElement(centroGris);
            izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x - 85, stormButton.shape.center.y), 0.95f);
            AGIcon derechaAzul = new AGIcon(Tx.stormAzulDerecha, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 62, stormButton.shape.center.y), 0.95f);
            AGIcon centroAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X2()+(derechaAzul.getArea().X1()-izquierdaAzul.getArea().X2())*0.5f, stormButton.shape.center.y), 0.95f);
            centroAzul.shape.size.width = derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2();
            // Full blue width is measured from the left cap's outer edge to the right cap's outer
            // edge, before scaling.
            this.widthBar = derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1();
            // The blue pieces live inside a view element that setPercentageStormBar narrows, which
            // shows only the charged part of the bar.
            barraAzulCorte = new AGViewElement(AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X1()+widthBar*0.5f,centroAzul.shape.center.y), AG2DSize.AG2DSizeMake(this.widthBar, centroAzul.shape.size.height));
            barraAzulCorte.showBase = false;
            barraAzulCorte.setCanTouch(false);
            stormButton.addElement(barraAzulCorte);
            barraAzulCorte.addElement(izquierdaAzul);
            barraAzulCorte.addElement(derechaAzul);
            barraAzulCorte.addElement(centroAzul);
            stormIcon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + centroGris.shape.size.width * 0.52f, stormButton.shape.center.y), 0.75f);
            stormButton.addElement(stormIcon);
            avisoStormLleno = new AGComposedElement(AGConstants.textureNull,stormButton.shape.center.copy(),1);
            avisoStormLleno.setCanTouch(false);
            stormButton.addElement(avisoStormLleno);
            avisoStormLleno.setIsHidden(true);
            String localizedString = "full";
            // The first three uses show a tap hint with an animated hand; after that the overlay
            // just reads "full".
            if (AGInformationManager.getInt("ActivadoStormBoosterCantidad", 0) < 3) {
                localizedString = "tap";
                AGComposedElement manoComposed = new AGComposedElement(AGConstants.textureMano, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 70, stormButton.shape.center.y - 40), 1);
                manoComposed.setMovementSpeed(5);
                avisoStormLleno.addElement(manoComposed);
                AGIcon dedoIcon = new AGIcon(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(manoComposed.shape.center.x + AGConstants.displaceDedo[0].x, manoComposed.shape.center.y + AGConstants.displaceDedo[0].y), 1);
                manoComposed.addElement(dedoIcon);
                AGActComposed animacionTap = new AGActComposed(true);
                animacionTap.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,45 * this.gameRatioCalculated * 1.075f, -45 * this.gameRatioCalculated * 1.075f));
                animacionTap.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,-45 * this.gameRatioCalculated * 1.075f, 45 * this.gameRatioCalculated * 1.075f));
                manoComposed.addEffect(animacionTap);
                manoComposed.setSizeAndObjective(0.75f);
            }
            QualeLin v = new QualeLin(AG2DPoint.AG2DPointMake(centroAzul.shape.center.x,centroAzul.shape.center.y-1),AG2DSize.AG2DSizeMake(centroAzul.shape.size.width, centroAzul.shape.size.height),AGBasicString.capitalize(AGLanguage.shared().get(localizedString)));
            v.colorize(AGColor.Constants.CleanWhite);
            v.setTextSizeAndObjective(0.675f);
            v.setUpdateSpeed(250);
            avisoStormLleno.addElement(v);
            AGActComposed animacionColor = new AGActComposed(true);
            animacionColor.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -255)));
            animacionColor.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, 255)));
            v.addEffect(animacionColor);
            AGIcon star = new AGIcon(Tx.stormIcon,AG2DPoint.AG2DPointMake(stormButton.shape.center.x + centroGris.shape.size.width * 0.52f, stormButton.shape.center.y),0.75f);
            avisoStormLleno.addElement(star);
            AGActComposed animacionStar = new AGActComposed(true);
            animacionStar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,this.gameRatioCalculated*1.075f*1.25f,0));
            animacionStar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,this.gameRatioCalculated*1.075f*0.75f,0));
            star.addEffect(animacionStar);
            // The whole bar is scaled by 1.075×ratio, so widthBar is multiplied by the same factor
            // below to stay in screen units.
            stormButton.setSizeAndObjective(this.gameRatioCalculated*1.075f);
            // Turned off after scaling; setPercentageStormBar then recentres and resizes
            // barraAzulCorte on its own.
            barraAzulCorte.moveAttachedElements = false;
            this.widthBar*=this.gameRatioCalculated*1.075f;
            // Storm upgrades above level 1 pre-charge the bar by 25% of timeToApply per extra
            // level, capped at full. For example, level 3 starts half full and level 5 starts
            // full, with the full notice shown.
            if(BoosterType.get(BoosterType.Constants.Storm).levelUpgrade.get().intValue()>1) {
                cannon.hyperStateEnabledTime += BoosterType.get(BoosterType.Constants.Storm).timeToApply()*0.25f*(BoosterType.get(BoosterType.Constants.Storm).levelUpgrade.get().intValue()-1);
                if(cannon.hyperStateEnabledTime>=BoosterType.get(BoosterType.Constants.Storm).timeToApply()){
                    cannon.hyperStateEnabledTime = BoosterType.get(BoosterType.Constants.Storm).timeToApply();
                    avisoStormLleno.setIsHidden(false);
                }
            }
            // Draws the pre-charge right away.
            this.setPercentageStormBar();
        }
        // Random levels show the current and next level in boxes at ±120×ratio with a bar between
        // them. The group starts 100×ratio above the canvas and slides into place.
        if(selectedGameMode==2){
            AGColor bossProgressDark = AGColor.AGColorMake(255,210,113,100);
            AGColor bossProgressLight = AGColor.AGColorMake(255,168,66,255);
            AGColor orange = AGColor.AGColorMake(246,133,0,255);
            AGComposedElement levels = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()+100*this.gameRatioCalculated), 1);
            levels.setUpdateSpeed(this.gameArea.shape.size.height*0.6f);
            gameView.addElement(levels);
            // Boxes widen for longer numbers: 44×ratio, then 56×ratio from level 10 and 72×ratio
            // from level 100.
            float width = 44*this.gameRatioCalculated;
            float height = width;
            if(AlveVan_2.gameLevel()>=10){
                width = 56*this.gameRatioCalculated;
                if(AlveVan_2.gameLevel()>=100){
                    width = 72*this.gameRatioCalculated;
                }
            }
            GarraRel_2.composeWithTexture(levels.shape.center.x-120*this.gameRatioCalculated, levels.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, levels.elements, width, height, orange,this.gameRatioCalculated);
            // A boss level shows a skull instead of its number, and the same applies to the next
            // level's box.
            if(isBossRandomLevel(AlveVan_2.gameLevel())){
                AGIcon skull = new AGIcon(Tx.iconSkull,AG2DPoint.AG2DPointMake(levels.shape.center.x-120*this.gameRatioCalculated, levels.shape.center.y), this.gameRatioCalculated);
                skull.setColorAndObjective(AGColor.AGColorBlack);
                levels.addElement(skull);
            } else {
                QualeLin actualLevel = new QualeLin(AG2DPoint.AG2DPointMake(levels.shape.center.x - 120 * this.gameRatioCalculated, levels.shape.center.y - 2 * this.gameRatioCalculated), AG2DSize.AG2DSizeMake(width * 0.9f, height * 0.8f), AGBasicString.stringValueOfLong(AlveVan_2.gameLevel()));
                actualLevel.setTextSizeAndObjective(this.gameRatioCalculated * 0.875f);
                actualLevel.colorize(AGColor.Constants.CleanBlack);
                levels.addElement(actualLevel);
            }
            GarraRel_2.composeWithTexture(levels.shape.center.x+120*this.gameRatioCalculated, levels.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, levels.elements, width, height, orange,this.gameRatioCalculated);
            if(isBossRandomLevel(AlveVan_2.gameLevel()+1)){
                AGIcon skull = new AGIcon(Tx.iconSkull,AG2DPoint.AG2DPointMake(levels.shape.center.x+120*this.gameRatioCalculated, levels.shape.center.y), this.gameRatioCalculated);
                skull.setColorAndObjective(AGColor.AGColorBlack);
                levels.addElement(skull);
            } else {
                QualeLin nextLevel = new QualeLin(AG2DPoint.AG2DPointMake(levels.shape.center.x + 120 * this.gameRatioCalculated, levels.shape.center.y - 2 * this.gameRatioCalculated), AG2DSize.AG2DSizeMake(width * 0.9f, height * 0.8f), AGBasicString.stringValueOfLong(AlveVan_2.gameLevel() + 1));
                nextLevel.setTextSizeAndObjective(this.gameRatioCalculated * 0.875f);
                nextLevel.colorize(AGColor.Constants.CleanBlack);
                levels.addElement(nextLevel);
            }

            progressionRandomLevelBase = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(levels.shape.center.x,levels.shape.center.y),1);
            progressionRandomLevelBase.setColorAndObjective(bossProgressDark);
            // Bar length is the gap between the two boxes' inner edges plus 2×ratio. Both the base
            // and the fill start at that length.
            progressionRandomLevelBase.shape.size.width = (levels.shape.center.x+120*this.gameRatioCalculated-width*0.5f)-(levels.shape.center.x-(120*this.gameRatioCalculated)+width*0.5f)+2*this.gameRatioCalculated;
            progressionRandomLevelBase.shape.size.height = 20*this.gameRatioCalculated;
            levels.addElement(progressionRandomLevelBase);

            progressionRandomLevel = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(levels.shape.center.x,levels.shape.center.y),1);
            progressionRandomLevel.setColorAndObjective(bossProgressLight);
            progressionRandomLevel.shape.size.width = (levels.shape.center.x+120*this.gameRatioCalculated-width*0.5f)-(levels.shape.center.x-120*this.gameRatioCalculated+width*0.5f)+2*this.gameRatioCalculated;
            progressionRandomLevel.shape.size.height = 20*this.gameRatioCalculated;
            levels.addElement(progressionRandomLevel);
            // Target position is 138×ratio below the top-strip centre, the same spot the storm bar
            // uses in endless games.
            levels.setObjectiveCenter(AG.EM().SCM().canvasWidth()*0.5f,this.topSpaceArea.shape.center.y-138*this.gameRatioCalculated);
            randomLevelProgression();
        }
        // With a plain background, the top strip takes the game colour during play; cleanGameMenu
        // restores it.
        if (!Backgrounds.getSelected().haveImage){
            this.topSpaceArea.setColorAndObjective(this.gameColor);
        }
    }

    // Undoes generateGameMenu and the game state: slides the power buttons out, resets the cannon,
    // clears the HUD and every gameplay array, and drops the auto cannons' piece references.
    public void cleanGameMenu() {
        if (gameView != null) {
            if (!Backgrounds.getSelected().haveImage) {
                topSpaceArea.setColorAndObjective(backgroundColor);
            }

            // Slide the in-game power-up buttons out to the left
            inGameBombButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -inGameBombButton.shape.size.width, inGameBombButton.shape.center.y));
            inGameStormButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -inGameStormButton.shape.size.width, inGameStormButton.shape.center.y));

            loseLine.setIsHidden(true);

            // Resets the cannon with the same arguments startGame uses for non-level games.
            cannon.setDefaultValues(false, 0L, 0);

            gameAreaColored.setColorAndObjective(AGColor.AGColorTransparent0);
            gameAreaColored.objectives.clear();

            // The storm-bar fields are nulled along with the HUD elements, so
            // setPercentageStormBar finds nothing to resize.
            gameView.elements.deleteElements();
            izquierdaAzul = null;
            barraAzulCorte = null;
            avisoStormLleno = null;
            stormIcon = null;
            gameView.setIsHidden(true);

            // All blocks, cannons, bubbles and effects are deleted here, so any game ended through
            // exitGame leaves an empty board.
            blockArray.deleteElements();
            autoCannonsArray.deleteElements();
            bubblesArray.deleteElements();
            specialEffects.deleteElements();

            // Only baseCannon and bocaCannon are cleared; generateGameMenu overwrites bocaCannon2
            // the next time it is needed.
            for (int i = 0; i < AutoCannon.limit; i++) {
                AutoCannon autoCannon = AutoCannon.getByNum(i);
                autoCannon.baseCannon = null;
                autoCannon.bocaCannon = null;
            }
        }
    }

    // Replaces the main menu with the scrolling list of defined levels and a close button, and
    // hides the cannon while the list shows.
    public void generateMissionsMenu() {
        cleanMainMenu();

        if (missionsView == null) {
            missionsView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1);
            buttonsMenu.add(missionsView);
        }

        missionsView.setIsHidden(false);

        cannon.setIsHidden(true);

        // The close button sits at the play field's right edge, nudged inward, level with the top
        // strip after its top margin.
        RenlaLio_2 closeButton = new RenlaLio_2(AGConstants.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(gameAreaRect.X2(), topSpaceArea.shape.center.y - GarraRel_2.iphoneXTopMargin() * 0.5f));

        AGIcon closeIcon = new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f);

        closeButton.addElement(closeIcon);

        closeButton.setSizeAndObjective(0.65f);

        closeButton.moveCenterAndObjective(-(closeButton.shape.size.width * 0.5f) - 14, 0);

        closeButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionsMenu)));
        missionsView.addElement(closeButton);

        QualeLin challengesString = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, closeButton.shape.center.y), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.65f, topSpaceArea.shape.size.height * 0.6f), AGBasicString.capitalize(AGLanguage.shared().get("challenges")));
        challengesString.haveShadow = false;
        challengesString.setTextSizeAndObjective(1);
        missionsView.addElement(challengesString);

        AG2DRect missionsArea;
        AG2DSize mMArea;
        AG2DPoint startCenterPointMissionsArea;

        // With a picture background, the list spans the full height up to limitSuperior with
        // padding at the bottom; otherwise it fills the play field.
        if (Backgrounds.getSelected().haveImage) {
            missionsArea = AG2DRect.AG2DRectMake(0, limitInferior + (gameArea.shape.size.width * 0.075f), 0, gameArea.shape.size.width * 0.075f);
            mMArea = AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, limitSuperior);
            startCenterPointMissionsArea = AG2DPoint.AG2DPointMake(gameArea.shape.center.x, limitSuperior * 0.5f);
        } else {
            missionsArea = AG2DRect.AG2DRectMake(0, gameArea.shape.size.width * 0.075f, 0, gameArea.shape.size.width * 0.075f);
            mMArea = AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, gameArea.shape.size.height);
            startCenterPointMissionsArea = gameArea.shape.center.copy();
        }

        AGViewScrollingElement missionsSElement = new AGViewScrollingElement(startCenterPointMissionsArea, mMArea, missionsArea);
        missionsView.addElement(missionsSElement);

        // Index of the level to play next; every later level is drawn locked.
        int actualLevel = Levels.nivelActualAJugar();

        AGArrayList<TorlaNix_2> levelsIcons = new AGArrayList<>();

        for (int i = 0; i < Levels.limit; i++) {
            Levels levelSelected = Levels.getByNum(i);

            // Locked levels are plain grey tiles with no action; boss levels also show a grey boss
            // icon.
            if (i > actualLevel) {
                AGComposedElement levelIcon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
                levelIcon.initWithComposedTexture(Tx.textureMenuCyanDark, levelIcon.elements, missionsSElement.shape.size.width * 0.22f, missionsSElement.shape.size.width * 0.22f, AGColor.AGColorGrey2, 0.9f);
                levelsIcons.add(levelIcon);

                if (levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value) {
                    AGIcon icon = new AGIcon(Tx.bossIcon, levelIcon.shape.center.copy(), 0.75f);
                    icon.setColorAndObjective(AGColor.AGColorGrey2);
                    levelIcon.addElement(icon);
                }
            } else {
                // Unlocked boss levels use the boss icon itself as the button; other levels use a
                // composed white tile.
                RenlaLio_2 levelIcon = new RenlaLio_2((levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value ? Tx.bossIcon : AGConstants.textureNull), AG2DPoint.AG2DPointMake(0, 0));

                if (levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value) {
                    levelIcon.setSizeAndObjective(gameRatioCalculated * 2.7f);
                    levelIcon.setColorAndObjective(AGColor.AGColorGrey2);
                } else {
                    levelIcon.initWithComposedTexture(Tx.textureMenuCyanDark, levelIcon.elements, missionsSElement.shape.size.width * 0.22f, missionsSElement.shape.size.width * 0.22f, AGColor.AGColorWhite, 0.9f);
                }
                levelsIcons.add(levelIcon);

                // Tapping selects level i and opens InitMission, in that order.
                AGActComposed actGLevel = new AGActComposed(false);
                actGLevel.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectLevel), false, i, 0));
                actGLevel.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.InitMission), true));

                levelIcon.setActivity(actGLevel);

                QualeLin level = new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(levelIcon.shape.size.width * 0.7f, levelIcon.shape.size.width * 0.25f), AGBasicString.stringValueOfInt(i + 1));
                level.haveShadow = false;
                level.setTextSizeAndObjective(0.9f);
                levelIcon.addElement(level);

                // Levels before the current one show the primary-currency icon in the tile's
                // top-left corner.
                if (i < actualLevel) {
                    AGIcon gainedStarIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-levelIcon.shape.size.width * 0.425f, levelIcon.shape.size.width * 0.425f), 0.5f);
                    levelIcon.addElement(gainedStarIcon);
                }
            }
        }

        // Tiles are laid out with 10×ratio spacing.
        missionsSElement.addArray(levelsIcons, false, false, false, 10 * gameRatioCalculated);

        // From level index 12, the list scrolls toward the current level by (index/4 − 3) rows of
        // 139×ratio plus 64×ratio. For example, index 20 at ratio 1 scrolls 2×139 + 64 = 342.
        if (actualLevel >= 12) {
            int rowToScroll = ((actualLevel / 4) - 3) >= 0 ? (actualLevel / 4) - 3 : 0;
            missionsSElement.scrollElements(0, rowToScroll * 139 * gameRatioCalculated + (64 * gameRatioCalculated));

            // If the list does not exactly fill the area, the overshoot is undone. The gap at the
            // top is used when the list's top edge dropped inside the area, otherwise the gap at
            // the bottom.
            if (QuasaRix_2.roundd(missionsSElement.elementsArea.size.height) != QuasaRix_2.roundd(missionsSElement.getScrollingArea().size.height)) {
                float deslplazamiento = 0;
                if (missionsSElement.elementsArea.Y1() > missionsSElement.getScrollingArea().Y1()) {
                    deslplazamiento = missionsSElement.elementsArea.Y1() - missionsSElement.getScrollingArea().Y1();
                }
                float deslplazamientoAparente = 0;
                if (missionsSElement.elementsArea.Y2() < missionsSElement.getScrollingArea().Y2()) {
                    deslplazamientoAparente = missionsSElement.getScrollingArea().Y2() - missionsSElement.elementsArea.Y2();
                } else {
                    deslplazamientoAparente = deslplazamiento;
                }
                missionsSElement.scrollElements(0, -deslplazamientoAparente);
            }
        }

        //Intentando enviar...
        GM.G().sendGameCenterHighScore(Levels.nivelActualAJugar(), "YOUR_LEADERBOARD_ID");
    }

    // Empties and hides the missions list if it exists, and always shows the cannon again. The
    // cannon must therefore already exist when this runs.
    public void cleanMissionsMenu() {

        if (missionsView != null) {
            missionsView.elements.deleteElements();
            missionsView.setIsHidden(true);
        }
        cannon.setIsHidden(false);
    }

    // Builds one currency pill: a frame, icon, live amount and plus sign. The pill and the plus
    // both open the store for that currency. Top-bar pills also register their icon as the target
    // for currency animations.
    public AGComposedElement generateCurrencyButton(float xCenter, float yCenter, boolean isTopIcon, AGCurrency currency) {

        AGComposedElement currencyGroup = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
        currencyGroup.fullArea = true;

        RenlaLio_2 shopButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0));
        shopButton.fullArea = true;
        shopButton.touchEffect = false;

        // One store action is built and copied for the plus button, so both taps open the same
        // store.
        AGActBasic openCurrencyStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        openCurrencyStore.currency = currency;
        openCurrencyStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        shopButton.setActivity(openCurrencyStore);

        // The frame ignores touches; the full-area shop button added last takes them.
        RenlaLioComposed coinsGroup = new RenlaLioComposed(shopButton.shape.center.copy(), AG2DSize.AG2DSizeMake(172, 48), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
        coinsGroup.setCanTouch(false);
        currencyGroup.addElement(coinsGroup);

        AGIcon icon = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(shopButton.shape.center.x - (coinsGroup.shape.size.width * 0.425f), shopButton.shape.center.y), 0.675f);
        shopButton.addElement(icon);

        QualeLin coins = new QualeLin(coinsGroup.shape.center.copy(), AG2DSize.AG2DSizeMake(coinsGroup.shape.size.width - 46, coinsGroup.shape.size.height - 12), null);
        coins.haveShadow = false;
        coins.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        // The amount is bound to currency.value, so the label follows balance changes.
        coins.setBasicString(new AGBasicStringNumber<>(currency.value));
        coins.setTextSizeAndObjective(1);
        coins.setCenterAndObjective(coins.shape.center.x - 4, coins.shape.center.y - 2);
        shopButton.addElement(coins);

        RenlaLio_2 addCoinsButton = new RenlaLio_2(Tx.iconPlus, AG2DPoint.AG2DPointMake(shopButton.shape.center.x + (coinsGroup.shape.size.width * 0.365f), shopButton.shape.center.y));
        addCoinsButton.setActivity(openCurrencyStore.copy());
        addCoinsButton.setSizeAndObjective(0.775f);
        currencyGroup.addElement(addCoinsButton);

        currencyGroup.addElement(shopButton);

        currencyGroup.setCenterAndObjective(xCenter, yCenter);

        // The icon positions are read after setCenterAndObjective, so they are the pill's final
        // place.
        if (isTopIcon && currency.currencyType == AGObjectStoreType.PrimaryCurrency) {
            xStarTopMenu = icon.shape.center.x;
            yStarTopMenu = icon.shape.center.y;

            AG.EM().MMC().primary.refObjective = icon.shape.center;
            AG.EM().MMC().primary.size_dynamicAdd = icon.shape.size.ratio;
        }

        if (isTopIcon && currency.currencyType == AGObjectStoreType.SecondaryCurrency) {
            xCoinsTopMenu = icon.shape.center.x;
            yCoinsTopMenu = icon.shape.center.y;

            AG.EM().MMC().secondary.refObjective = icon.shape.center;
            AG.EM().MMC().secondary.size_dynamicAdd = icon.shape.size.ratio;
        }

        return currencyGroup;
    }

    // true builds the in-game bar into gameView; false builds the main-menu bar into mainView.
    public void generateTopMenu(boolean generateInGameTextures) {

        if (generateInGameTextures) {
            // Star counter frame 15 units in from the play field's left edge.
            RenlaLioComposed nStarGroup = new RenlaLioComposed(AG2DPoint.AG2DPointMake(gameAreaRect.X1() + 52 + 15, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(104, 48), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
            nStarGroup.setCanTouch(false);
            nStarGroup.fullArea = true;
            gameView.addElement(nStarGroup);

            AGIcon starCounter = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(nStarGroup.shape.center.x - (nStarGroup.shape.size.width * 0.5f) + 15, nStarGroup.shape.center.y), 0.675f);
            gameView.addElement(starCounter);
            starForObtainedStars = starCounter;

            // During play, collected primary currency flies to this counter, and secondary
            // currency gets no target.
            AG.EM().MMC().primary.refObjective = starForObtainedStars.shape.center;
            AG.EM().MMC().primary.size_dynamicAdd = starForObtainedStars.shape.size.ratio;
            AG.EM().MMC().secondary.refObjective = null;

            QualeLin coins = new QualeLin(AG2DPoint.AG2DPointMake(nStarGroup.shape.center.x + 20, nStarGroup.shape.center.y), AG2DSize.AG2DSizeMake(nStarGroup.shape.size.width - 42, nStarGroup.shape.size.height - 12), null);
            coins.haveShadow = false;
            coins.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            coins.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
            coins.setTextSizeAndObjective(1);
            coins.setCenterAndObjective(coins.shape.center.x - 4, coins.shape.center.y - 2);
            gameView.addElement(coins);

            RenlaLio_2 pauseButton = new RenlaLio_2(Tx.iconPause, AG2DPoint.AG2DPointMake(gameAreaRect.X2() - 46, nStarGroup.shape.center.y));
            pauseButton.setSizeAndObjective(1.15f);
            pauseButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
            gameView.addElement(pauseButton);

            // The score starts below the screen and slides up to the top bar
            QualeLin score = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + gameRatioCalculated * 180), AG2DSize.AG2DSizeMake((AG.EM().SCM().canvasWidth() * 0.5f - nStarGroup.getArea().X2() - 10) * 2, nStarGroup.shape.size.height), null);
            score.colorize(AGColor.Constants.NoStrokeWhite_Grey);
            score.setUpdateSpeed(gameArea.shape.size.height * 0.6f);
            score.shadowOffset.y = -2;
            score.setBasicString(new AGBasicStringNumber<>(this.score));
            score.setTextSizeAndObjective(1.5f);
            score.setCenterAndObjective(score.shape.center.x - 4, score.shape.center.y - 2);
            // The score slides up from 180×ratio above the canvas top to 58×ratio below the
            // top-strip centre.
            score.setObjectiveCenter(score.shape.center.x, topSpaceArea.shape.center.y - (gameRatioCalculated * 58));
            gameView.addElement(score);
        } else {
            // Settings button at the play field's left edge, shifted in by half its width plus 18.
            RenlaLio_2 settingsButton = new RenlaLio_2(Tx.iconMenu, AG2DPoint.AG2DPointMake(gameAreaRect.X1(), topSpaceArea.shape.center.y));
            settingsButton.moveCenterAndObjective(settingsButton.shape.size.width * 0.5f + 18, 0);
            settingsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
            settingsButton.setSizeAndObjective(1.25f);
            mainView.addElement(settingsButton);

            float inferiorLimitOfMenu = topSpaceArea.getArea().Y1();

            // Currency pills appear only after the first started game: primary at 98 and secondary
            // at 293 units in from the right edge.
            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 0) {

                mainView.addElement(generateCurrencyButton(gameAreaRect.X2() - 98, topSpaceArea.shape.center.y, true, AG.EM().MMC().primary));

                mainView.addElement(generateCurrencyButton(gameAreaRect.X2() - 98 - 195, topSpaceArea.shape.center.y, true, AG.EM().MMC().secondary));

            }
        }

    }

  // Resets every per-game value, switches from the main menu to the HUD and seeds the board.
  // gameMode must be 0, 1 or 2; mode 1 needs Levels.selected set, and modes other than 1 first
  // size the random level.
  public void startGame(int gameMode)
  {
    MusicStyle.stopCombosSounds();
    MusicStyle.initMusicStyle(true);
    
    ComboBombos.comboBomboLevel=0;
    ComboBombos.repeticionCombo=0;
    // Picks one of two combo-drum sets at random.
    ComboBombos.selected=(QuasaRix_2.random(0,1)==0)?ComboBombos.get(ComboBombos.Constants.Bombos_1):ComboBombos.get(ComboBombos.Constants.Bombos_2);
    
    lateralBombTutorialMostrado=AGInformationManager.getBoolean("lateralBombTutorialMostrado",false);
    
    selectedGameMode=gameMode;
    
    generatedBoosters=0;
    difficultEvolution=0f;
    
    randomLevelCompleted=false;
    
    bossCreated=false;
    
    if (selectedGameMode==2)
    {
      // Zero-pads the level for analytics: level 7 logs RandomLevel_007, 45 logs RandomLevel_045
      // and 120 logs RandomLevel_120.
      String prefix=((AlveVan_2.gameLevel()) < (100)) ? ((AlveVan_2.gameLevel()) < (10)) ? "00" : "0" : "";
      String stringLevel=AGBasicString.format("RandomLevel_%@%ld",prefix,AlveVan_2.gameLevel());
      PrileRel_2.shared().logLevelStart(stringLevel);
      
      rowsRandomLevel=totalRowsThisRandomLevel();
      blocksValueRandomLevel=blockValueThisRandomLevel();
      
      // From random level 3 on, difficulty starts at 3, which skips createNewRows' scripted
      // opening stages.
      if (AlveVan_2.gameLevel()>2)
      {
        difficultEvolution=3;
      }
    }
    
    createdBlocks=explodedBlocks=0;
    
    bossLiveQuitada=bossLiveTotal=0;
    
    // Games run at 2.25× time speed; exitGame and the loss path restore 1.
    AG.EM().FM().changeTimeSpeed(2.25f);
    
    // From the second game, an interstitial is preloaded. The count is read before the increment
    // below.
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
    
    // Every auto cannon is prepared before the HUD places their pieces.
    for (int a=0; a<AutoCannon.limit; a++)
    {
      AutoCannon auto=AutoCannon.getByNum(a);
      auto.prepareForGame();
    }
    
    // The main menu goes before the HUD is built; generateGameMenu reads selectedGameMode set
    // above.
    cleanMainMenu();
    generateGameMenu();
    
    cannon.setDefaultValues(false,0L,0);
    
    // Non-level games seed their first batch just below the top limit.
    if (ref.selectedGameMode != 1)
    {
      this.createNewRows(limitSuperior);
    }
    else
    {
      // Same zero-padding for defined levels: level 5 logs Level_005.
      String prefix=(Levels.selected.value < 100) ? (Levels.selected.value < 10) ? "00" : "0" : "";
      String stringLevel=AGBasicString.format("Level_%@%d",prefix,Levels.selected.value);
      PrileRel_2.shared().logLevelStart(stringLevel);
      
      // Defined levels fix the cannon's power and launch speed from the level data.
      cannon.setDefaultValues(true,Levels.selected.cannonPower,Levels.selected.fasterLaunchAcumulated);
      
      float sideMargin=6f;
      float topMargin=4f;
      // Matrix cells place blocks row by row. Colour 0 means empty, and colour and type are
      // 1-based, hence the −1. x = left + 6s + b(4s + w·s) + w·s/2 and y = bottom + 75% of the
      // field height + a(4s + h·s) + h·s/2, where s is the block scale.
      float actualBlockSize=standardBlockSize();
      
      // Place the level's blocks row by row, starting at three quarters of the play area height
      for (int a=0; a<Levels.selected.colorsMatrix.filas; a++)
      {
        for (int b=0; b<Levels.selected.colorsMatrix.columnas; b++)
        {
          int color=(int)Levels.selected.colorsMatrix.get(a,b);
          int type=(int)Levels.selected.blockTypeMatrix.get(a,b);
          int booster=(int)Levels.selected.boostersTypeMatrix.get(a, b);
          
          if (color>=1)
          {
            int touchValue=(int)Levels.selected.touchValueMatrix.get(a, b);
            
            Block newBlock=new Block(BlockType.getByNum(type-1),AG2DPoint.AG2DPointMake(limitIzquierdo+(sideMargin*actualBlockSize)+(b*(topMargin*actualBlockSize)+(b*(Tx.blockSquareWhite.original.size.width*actualBlockSize))+(Tx.blockSquareWhite.original.size.width*actualBlockSize*0.5f)),limitInferior+((limitSuperior-limitInferior)*0.75f)+(a*(topMargin*actualBlockSize)+(a*(Tx.blockSquareWhite.original.size.height*actualBlockSize))+(Tx.blockSquareWhite.original.size.height*actualBlockSize*0.5f))),actualBlockSize,touchValue,BlockColor.getByNum(color-1));
            
            // A booster value of 0 leaves the block without one.
            if (booster>0) newBlock.boosterType=BoosterType.getByNum(booster);
            
            this.addBlock(newBlock);
          }
        }
      }
      
      // Bosses are added after every matrix block.
      Levels.selected.generateBosses();
    }
  }
  
  // Ends a game: restores normal speed and music, clears the HUD and board, rebuilds the main
  // menu, and from the second game re-checks the daily reward.
  public void exitGame()
  {
    MusicStyle.stopCombosSounds();
    MusicStyle.initMusicStyle(false);
    
    AG.EM().FM().changeTimeSpeed(1.f);
    
    cleanGameMenu();
    
    generateMainMenu();
    
    AG.EM().rateGame();
    
    if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 2)
    {
      ElveVik.DailyReward=true;
      RalvaRia_2.checkDailyReward();
    }
  }
  
  // True only while the HUD shows, no menu is open, blocks are not being lifted and the tutorial
  // pause is off. Update and drawDirectionLine both depend on it.
  public boolean inGame()
  {
    return (gameView != null && !gameView.getIsHidden() && !AG.EM().MM().isShowingMenu && toMoveUp <= 0 && !gamePause);
  }
  
  // Only a higher score is stored, but the best score is always resubmitted.
  public void saveHighScore(long newScore)
  {
    if (newScore>highScore)
    {
      highScore=newScore;
      
      AGInformationManager.saveLong("HighScoreGame",newScore);
    }
    
    GM.G().sendGameCenterHighScore(highScore,"YOUR_LEADERBOARD_ID");
  }
  
  // Block scale used for every regular row: 95% of the game ratio.
  public float standardBlockSize()
  {
    return gameRatioCalculated*0.95f;
  }
  
  // Fits 640×880 into the canvas minus the reserved strips, limited by width or height. For
  // example, a 720×1280 canvas with 215 reserved gives 1.125 from the width, since 990 fits in
  // 1065; at height 1100 with 199 reserved, only 901 is free and the ratio is 901/880 ≈ 1.024.
  public float calculateGameRatio()
  {
    float bottomSpace=bottomSpace();
    float topSpace=topSpace();
    
    float ratio=AG.EM().SCM().canvasWidth()/640f;
    
    if (ratio*880 > (AG.EM().SCM().canvasHeight()-(bottomSpace+topSpace)))
    {
      ratio=((AG.EM().SCM().canvasHeight()-(bottomSpace+topSpace))/880f);
    }
    
    return ratio;
  }
  
  public float bottomSpace()
  {
    // Banner height plus the device bottom margin, converted by screenRatio.
    return (QuavaNo_2.shared().bannerHeight()+GarraRel_2.iphoneXBottomMargin())*AG.EM().SCM().screenRatio;
  }
  
  public float topSpace()
  {
    // 9% of the canvas height plus the device top margin, but at least 48×screenRatio.
    float topSpace=(AG.EM().SCM().canvasHeight()*0.09f)+GarraRel_2.iphoneXTopMargin();
    
    if (topSpace < (48*AG.EM().SCM().screenRatio)) topSpace=48*AG.EM().SCM().screenRatio;
    
    return topSpace;
  }

    //==================================================================================================================================================
    public void createNewRows(float posy)
    //==================================================================================================================================================
    {
        // Adds one batch of blocks above posy, or for the first scripted batch just below it, and
        // spawns bosses in mode-2 boss levels. Once mode 2 has created its quota of rows, no
        // regular rows follow.
        int default_ = 1;
        if(selectedGameMode == 2 && createdRows >= rowsRandomLevel)
        {
            default_ = 0;
        }

        // Bosses spawn once, in a mode-2 level divisible by 5 (above 1), on the first call after
        // the row quota is met. Level 5 has a quota of 0, so its bosses appear on the very first
        // call.
        if(selectedGameMode == 2 && QuasaRix_2.residuo(AlveVan_2.gameLevel(),5) == 0 && AlveVan_2.gameLevel() > 1 && createdRows >= rowsRandomLevel && !bossCreated)
        {
            bossCreated = true;
            BlockColor.Constants randomColor = BlockColor.randomColor();
            BlockColor.Constants randomColor2 = BlockColor.randomColor();
            // Subtracts 20 until 20 or less. For example, 45 becomes 5 and gives one small cube,
            // 35 becomes 15 and gives two cubes, and 40 becomes 20 and gives a circle and a cube.
            long numero = AlveVan_2.gameLevel();
            while (numero > 20)
            {
                numero = numero - 20;
            }

            if(QuasaRix_2.residuo(numero,20) == 0)
            {
                // Bosses start 300×ratio above posy. The third argument is a y inside the play
                // field, and the health is a multiple of the level's block value.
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
            // Storm boosters need 25 s since the last one, or 35 s once the storm was activated 3
            // times, plus an existing storm bar.
            float timeForStorm = 25.0f;
            if(AGInformationManager.getInt("ActivadoStormBoosterCantidad",0) >= 3)
            timeForStorm = 35.0f;

            boolean canCreateStorm = timeLastStormCreated >= timeForStorm && izquierdaAzul != null;

            // Star chance grows with half the level, using integer division on the long level, and
            // is capped at 60. Level 30 gives 15.
            int chanceCreateStar = QuasaRix_2.roundd(AlveVan_2.gameLevel()/2);
            if(chanceCreateStar > 60)
            chanceCreateStar = 60;

            // The VIP currency multiplier stretches the star thresholds below, capped at 2.5.
            float vipChanceMultiplication = ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier() * 1.0f;
            if(vipChanceMultiplication > 2.5f)
            vipChanceMultiplication = 2.5f;

            // valueStarsChance is subtracted from the star threshold, so collecting more stars
            // this game lowers the chance. For example, below 5×multiplier stars it is 9, and from
            // 95×multiplier up it is 20.
            int valueStarsChance = 9;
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

            // Counted before the bomb and booster spacing tests, so the first batch is row 1.
            createdRows++;

            boolean createBomb = false;
            int rowsForBomb = 4;

            // Bomb batches come every 8 rows up to row 15, every 12 up to row 40 and every 16
            // after that. For example, rows 8, 24, 36 and 48 qualify but 16 does not.
            if(createdRows > 3 && createdRows % (createdRows > 40 ? (rowsForBomb+12) : (createdRows > 15 ? (rowsForBomb+8) : (rowsForBomb+4))) == 0)
            createBomb = true;

            // Earlier bonus boosters for new players: 4 rows apart under 2 games and 5 under 4,
            // otherwise 9. Every 10th, 7th or 4th game changes both this and the star threshold.
            int chanceBonusNextRowBooster = 9;

            if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() < 2)
            chanceBonusNextRowBooster = 4;
            else if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() < 4)
            chanceBonusNextRowBooster = 5;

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

            // From 150 stars this game, the star threshold is fixed at 25.
            if(totalStarsThisGame >= 150)
            valueStarsChance = 25;

            // Rows required between special boosters: 5 at first, 4 after
            // chanceBonusNextRowBooster rows and 3 after twice that. Once reached, 4 is added to
            // the booster roll.
            int distanciaPuntoTodasFicha = 5;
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

            // Stage 0: two full rows of seven red blocks placed downward from posy, each worth 3×
            // the red touch value, with stars in both corners of the first row.
            if(difficultEvolution == 0)
            {

                difficultEvolution = 1;

                for(int i = 0;i < 2;i++)
                {
                    for(int b = 0;b < 7;b++)
                    {
                        long valor = cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 2);
                        if(selectedGameMode == 2)
                        {
                            // In mode 2 every stage prices blocks between (1 + 0.2d) and (1 + d)
                            // times the level's value. For example, with a base of 100 and d = 3,
                            // that is 160 to 400.
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }
                        Block ficha = new Block(BlockType.get(BlockType.Constants.Square),AG2DPoint.AG2DPointMake((initlado*4)*b + (initlado*6) + limitIzquierdo + Tx.blockSquareWhite.original.size.width*0.5f*initlado + b*Tx.blockSquareWhite.original.size.width*initlado, (posy - ((initlado*6) + (initlado*4)*i + Tx.blockSquareWhite.original.size.height*initlado*0.5f + i*Tx.blockSquareWhite.original.size.height*initlado))),initlado,valor,BlockColor.get(BlockColor.Constants.Red));
                        // FasterLaunch boosters appear in the middle of the second row while that
                        // upgrade is below 4, and at column 5 of the first row while it is below 6
                        // outside mode 2.
                        if(b == 3 && i == 1 && BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() < 4)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                        }

                        if(b == 5 && i == 0 && BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() < 6 && selectedGameMode != 2)
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                        }

                        if((i == 0 && b == 0) || (i == 0 && b == 6))
                        {
                            ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                        }

                        addBlock(ficha);

                        // In random level 2 the jump to 3 happens after the first block, so the
                        // other 13 blocks of this batch are priced with d = 3.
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
                // Stage 1: two rows in columns 1 to 5 with a circle in the middle of the first
                // row. Three blocks spin at a smaller size.
                for(int i = 0;i < 2;i++)
                {
                    for(int b = 1;b < 6;b++)
                    {
                        // Value is random between 1.5 and 2 times the red touch value, then ×1.2.
                        // For a touch value of 10, that is about 18 to 24.
                        long valor = QuasaRix_2.roundd((long)QuasaRix_2.random(cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (difficultEvolution*0.50f)*cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)))*difficultEvolution)*1.20f);

                        if(selectedGameMode == 2)
                        {
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }

                        BlockType form = BlockType.get(BlockType.Constants.Square);
                        if(b == 3 && i == 0)
                        {
                            form = BlockType.get(BlockType.Constants.Circle);
                        }

                        // Rows go upward from posy, positioned with the chosen shape's frame size.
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
                // Stage 1 always leads to stage 2.
                difficultEvolution = 2;

            }
            else if((difficultEvolution == 2 || difficultEvolution == 2.5f) && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() <= 2L)
            {
                // Stage 2 and 2.5 run only for players with at most 2 started games. Otherwise
                // difficulty 2 falls through to the random batches.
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
                            // Stage 2 splits green (columns 0 to 3) and yellow; stage 2.5 is all
                            // blue, with a TripleCannon booster in the middle outside mode 2.
                            colorBlock = b <= 3?BlockColor.get(BlockColor.Constants.Green):BlockColor.get(BlockColor.Constants.Yellow);
                        }

                        BlockType form = BlockType.get(QuasaRix_2.random(0, 10) < 5?BlockType.Constants.Square:BlockType.Constants.Circle);
                        // Blocks here are worth 4× the red touch value.
                        long valor = cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 3);

                        if(selectedGameMode == 2)
                        {
                            valor = QuasaRix_2.random(blocksValueRandomLevel + (0.20f*difficultEvolution)*blocksValueRandomLevel, blocksValueRandomLevel + (difficultEvolution)*blocksValueRandomLevel);
                        }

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
                // 2 becomes 2.5 and then 3, which leaves the scripted stages.
                difficultEvolution = difficultEvolution + 0.50f;
            }
            else
            {
                // Random batch type: rolls of 0 to 6 give dense two-row batches, 7 to 12 sparser
                // ones, and higher rolls a three-row half-filled shape.
                int tipoFilas = QuasaRix_2.random(0, 15);

                float tipoEsChance = 1;
                if(AlveVan_2.gameLevel() >= 35)
                {
                    tipoEsChance = 2;
                }
                // Star cap per batch: 1, or 2 from level 35, plus level/100 in integer division,
                // at most 3. Level 150 gives 2 + 1 = 3.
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
                            // Each cell is filled with a threshold of 5 or 8 out of a 0 to 10
                            // roll, chosen by another roll.
                            if(QuasaRix_2.random(0, 10) <= (QuasaRix_2.random(0, 10) <= 5?5:8))
                            {
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                // Value is random between (1 + 0.05d) and (1 + d) times that
                                // colour's touch value. For example, 10 with d = 5 gives 12.5 to
                                // 60.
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

                                // About a third of square blocks spin at 0.75×ratio, in a random
                                // direction.
                                if(QuasaRix_2.random(0,10) <= 2 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Square))
                                {
                                    ficha.rotate = true;
                                    ficha.setSizeAndObjective(gameRatioCalculated*0.75f);
                                    if(QuasaRix_2.random(0,10) <= 5)
                                    {
                                        ficha.rotateDirection = true;
                                    }

                                }
                                // At most one circle per batch carries FasterLaunch.
                                if(QuasaRix_2.random(0,10) <= 1 && (BlockType.get(formaBloque).collisionShape == AG2DShape.Constants.Ellipse))
                                {
                                    if(starsCreadas == 0)
                                    {
                                        ficha.boosterType = BoosterType.get(BoosterType.Constants.FasterLaunch);
                                        starsCreadas++;
                                    }
                                }

                                // A star replaces any booster chosen above, up to the batch cap.
                                // For example, at level 30 with no stars yet the threshold is 15 +
                                // 16 − 9 = 22 out of a 0 to 100 roll.
                                if(QuasaRix_2.random(0, 100) <= (chanceCreateStar + 16 - valueStarsChance) && estrellasCreadas10 < limiteStar)
                                {
                                    estrellasCreadas10++;
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                                }

                                // One special booster per batch on an empty block; placing it
                                // records this row so the spacing rule restarts.
                                if(QuasaRix_2.random(0,10) <= 1 + chanceCreateBonusBooster && (arribaBallCreado == 0) && ficha.boosterType.value == BoosterType.Constants.Null.value)
                                {
                                    lastRowCreatedBooster = createdRows;
                                    ficha.boosterType = BoosterType.getSpecial();
                                    arribaBallCreado++;
                                }

                                // In bomb batches, one empty block may get a bomb with a 25% roll.
                                if((createBomb == true && ficha.boosterType.value == BoosterType.Constants.Null.value) && bombaCreado == false && QuasaRix_2.random(0, 100) < 25)
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Bomb);
                                    bombaCreado = true;
                                }

                                // One storm per batch, with a 30% roll per empty block. It
                                // restarts the storm timer.
                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && (canCreateStorm == true && QuasaRix_2.random(0, 100) < 30))
                                {
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Storm);
                                    timeLastStormCreated = 0.0f;
                                    canCreateStorm = false;
                                }

                                //Bloque bajo, que se mueve.
                                if(ficha.boosterType.value == BoosterType.Constants.Null.value && QuasaRix_2.random(0,100) < (15) && (bloquesBajosCreados <= 2 && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 9L))
                                {
                                    // After 9 started games, up to three empty blocks per batch
                                    // become down blocks with a 15% roll; from level 30 some also
                                    // drift sideways at 6×ratio.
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
                            // Lower fill thresholds (4 or 5 out of 10) make these batches sparser
                            // than the first kind.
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

                                // Star threshold is 12 here instead of 16.
                                if(QuasaRix_2.random(0, 100) <= (chanceCreateStar + 12 - valueStarsChance ) && starsCreadas < limiteStar)
                                {

                                    starsCreadas++;
                                    ficha.boosterType = BoosterType.get(BoosterType.Constants.Star);
                                }

                                // The special-booster roll starts at 2 here instead of 1.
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
                    // Three rows fill only one side: shape 0 uses columns 3 to 6, shape 1 uses
                    // columns 0, 1, 5 and 6, and shape 2 uses columns 0 to 3.
                    int cualForma =  QuasaRix_2.random(0, 2);

                    int starsCreadas = 0, multiBallCreadas = 0;

                    for(int i = 0; i < 3; i++)
                    {
                        for(int b = 0;b < 7;b++)
                        {
                            // A cell fills only if the roll passes and its column belongs to the
                            // chosen shape.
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
                                // The big star block always lands in the middle row, in a column
                                // the shape leaves empty: 1, 3 or 5 for shapes 0, 1 and 2.
                                BlockColor colorBlock = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit - 1));

                                // It is worth (1 + 4.5d) times the colour's touch value. For
                                // example, 10 at d = 2 gives 100; in mode 2 it is 4.5 × (1 + d) ×
                                // the level's value.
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

                                // Twice the normal scale; a spinning one uses 0.75×2.25×ratio.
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

                                // Always a BigStar, replacing nothing since it is a separate
                                // block.
                                ficha.boosterType = BoosterType.get(BoosterType.Constants.BigStar);
                                addBlock(ficha);
                            }
                        }

                    }
                }

                // Random levels raise difficulty by a flat 0.43 per random batch.
                if(selectedGameMode == 2)
                {
                    difficultEvolution = difficultEvolution + 0.43f;
                }
                else
                {
                    // Other modes grow fast at first and then slow down: under 4.5 adds 1.85, and
                    // 26 or more adds 0.2. For example, 3 becomes 4.85, then 5.6.
                    if(difficultEvolution < 4.5f)
                    {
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

                    // Games past 230 real seconds add 0.2 more per batch.
                    if(realTimeThisGame > 230)
                    {
                        difficultEvolution = difficultEvolution + 0.20f;
                    }

                    // A longer last game adds up to 0.3 more per batch. Under 180 s adds nothing,
                    // and the starting value of 180 adds 0.05.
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

    // Counts every regular block for the win test and the progress bar.
    public void addBlock(TorlaNix_2 block) {
        createdBlocks++;
        blockArray.add(block);
    }

    // Bosses add their initial touches to the boss health total but are not counted in
    // createdBlocks.
    public void addBlockBoss(TorlaNix_2 block) {
        bossLiveTotal += ((BlockBoss) block).touchesValueInitial;
        blockArray.add(block);
    }

    // Draws 24 dots along the cannon's aim while in game, bouncing them off the side limits.
    public void drawDirectionLine() {
        final int countLine = 24;
        final float lineWidth = Tx.blockCircleWhite.original.size.width * 0.10f;

        if (inGame() && cannon != null) {
            if (cannon.baseCannon != null) {
                // Step between dots is 30×ratio along the aim direction. For example, a direction
                // of (0.6, 0.8) at ratio 1 steps (18, 24).
                float vx = gameRatioCalculated * 30 * cannon.vxCentral;
                float vy = gameRatioCalculated * 30 * cannon.vyCentral;

                // The first dot starts 1.25 base-heights ahead of the cannon centre.
                float x = cannon.shape.center.x + cannon.vxCentral * cannon.baseCannon.shape.size.height * 1.25f;
                float y = cannon.shape.center.y + cannon.vyCentral * cannon.baseCannon.shape.size.height * 1.25f;

                float displayWidth = lineWidth * gameRatioCalculated;
                // The wall test uses a wider margin, 0.35 of the dot texture instead of 0.25,
                // while timePowerBalls is active.
                float clipWidth = Tx.blockCircleWhite.original.size.width * (cannon.timePowerBalls > 0 ? 0.35f : 0.25f) * gameRatioCalculated;

                for (int i = 0; i < countLine; i++) {
                    x += vx;
                    y += vy;

                    // bounce the aiming line off the side limits
                    if (x - 0.5f * clipWidth <= limitIzquierdo) {
                        // Moves the dot back along its path to where it met the wall, then mirrors
                        // it. For example, with the wall boundary at 105, a dot at x 99 with step
                        // (−18, 24) moves y by 6/−18×24 = −8 and continues rightward from x 105.
                        y += ((limitIzquierdo + 0.5f * clipWidth) - x) / vx * vy;
                        vx = -vx;
                        x = limitIzquierdo + 0.5f * clipWidth;
                    }

                    if (x + 0.5f * clipWidth >= limitDerecho) {
                        y -= (x - (limitDerecho - 0.5f * clipWidth)) / vx * vy;
                        vx = -vx;
                        x = limitDerecho - 0.5f * clipWidth;
                    }

                    // Dots are grey on backgrounds that ask for it, otherwise half-transparent.
                    AG.EM().TM().drawInCenterWithClipWithColor2(x, y, displayWidth, displayWidth, Tx.blockCircleWhite, Backgrounds.getSelected().greyDrawDirection ? AGColor.AGColorGrey_109_137_153 : AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
                }
            }
        }
    }

    // Day look: logos, score row and launch counter take the background colour instead of white.
    public void day() {
        backgroundColor = Backgrounds.getSelected().color;
        gameColor = Backgrounds.getSelected().colorJuego;
        GarraRel_2.setClearColor(backgroundColor);

        bottomBannerArea.setColorAndObjective(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);

        gameArea.setColorAndObjective(gameColor);

        gameLogo.setColorAndObjective(backgroundColor);
        gameLogo2.setColorAndObjective(backgroundColor);

        highScoreString.setColorAndObjective(backgroundColor);
        scoreIcon.setColorAndObjective(backgroundColor);

        cannon.totalFasterLauncher.setColorAndObjective(backgroundColor);
    }

    // Night look: same strips and play-area colours as day, but logos, score row and launch
    // counter are white.
    public void night() {
        backgroundColor = Backgrounds.getSelected().color;
        gameColor = Backgrounds.getSelected().colorJuego;
        GarraRel_2.setClearColor(backgroundColor);

        bottomBannerArea.setColorAndObjective(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);
        gameArea.setColorAndObjective(gameColor);

        gameLogo.setColorAndObjective(AGColor.AGColorWhite);
        gameLogo2.setColorAndObjective(AGColor.AGColorWhite);

        highScoreString.setColorAndObjective(AGColor.AGColorWhite);
        scoreIcon.setColorAndObjective(AGColor.AGColorWhite);
        cannon.totalFasterLauncher.setColorAndObjective(AGColor.AGColorWhite);
    }

    // Saves the choice, then applies day or night colours and shows either the plain strips or the
    // picture with its borders.
    public void setBackground(int val) {
        Backgrounds.selected = val;
        AGInformationManager.saveInt("BackgroundSelected", Backgrounds.selected);

        if (Backgrounds.getSelected().dayButtons) {
            day();
        } else {
            night();
        }

        // Plain backgrounds show the opaque top strip and bottom banner and hide the picture, its
        // borders and the cannon shadow.
        if (!Backgrounds.getSelected().haveImage) {
            topSpaceArea.setIsHidden(false);
            cannon.cannonShadow.setIsHidden(true);

            gameAreaImage.setIsHidden(true);
            topBorder.setIsHidden(true);
            bottomBorder.setIsHidden(true);
            leftBorder.setIsHidden(true);
            rightBorder.setIsHidden(true);

            topSpaceArea.objectiveColor.setAlpha(255.0f);
            topSpaceArea.color.setAlpha(255.0f);

            bottomBannerArea.setIsHidden(false);
        } else {
            topSpaceArea.setIsHidden(true);
            cannon.cannonShadow.setIsHidden(false);

            // Picture backgrounds reload the texture coordinates of the picture and of its two
            // one-row border slices, so switching backgrounds needs no rebuild.
            gameAreaImage.texCoords = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y, Backgrounds.getSelected().texture.original.size.width, Backgrounds.getSelected().texture.original.size.height, Backgrounds.getSelected().texture.originalWidth, Backgrounds.getSelected().texture.originalHeight);
            gameAreaImage.setIsHidden(false);

            AG2DRectTexture texTop = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y, Backgrounds.getSelected().texture.original.size.width, 1, 1024, 1024);
            AG2DRectTexture texDown = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y + Backgrounds.getSelected().texture.original.size.height - 2, Backgrounds.getSelected().texture.original.size.width, 1, 1024, 1024);

            topBorder.texCoords = AG2DRectTexture.AG2DRectTextureMake(texTop.original.origin.x, texTop.original.origin.y, texTop.original.size.width, texTop.original.size.height, texTop.originalWidth, texTop.originalHeight);
            bottomBorder.texCoords = AG2DRectTexture.AG2DRectTextureMake(texDown.original.origin.x, texDown.original.origin.y, texDown.original.size.width, texDown.original.size.height, texDown.originalWidth, texDown.originalHeight);

            topBorder.setIsHidden(false);
            bottomBorder.setIsHidden(false);
            leftBorder.setIsHidden(false);
            rightBorder.setIsHidden(false);

            // Over a picture, the top strip is made partly transparent (alpha 210) but is then
            // hidden.
            topSpaceArea.objectiveColor.setAlpha(210);
            topSpaceArea.color.setAlpha(210.0f);

            bottomBannerArea.setIsHidden(true);
        }
    }

    // Only stores and saves the selection.
    public void setCannon(int val) {
        Cannons.selected = val;
        AGInformationManager.saveInt("CannonsSelected", Cannons.selected);
    }

    // Shares the best score with a localized message and a fixed link.
    public void shareFinishedGame() {
        GarraRel_2.shareContent(AGBasicString.format("%@: %ld!", AGLanguage.shared().get("beat_score"), highScore), "http://applink.example/game");
    }

    // Narrows the blue bar to the charge fraction and keeps it left-aligned. For example, a width
    // of 200 at half charge becomes 100, centred 50 from the left edge. It needs gameView to
    // exist.
    public void setPercentageStormBar() {
        if (!gameView.getIsHidden()) {
            if (barraAzulCorte != null && cannon != null) {
                float percentage = 0.0f;
                if (cannon.hyperStateEnabledTime > 0) {
                    percentage = cannon.hyperStateEnabledTime / BoosterType.get(BoosterType.Constants.Storm).timeToApply();
                }

                barraAzulCorte.setCenterAndObjective(izquierdaAzul.getArea().X1() + 0.5f * widthBar * percentage, barraAzulCorte.shape.center.y);

                barraAzulCorte.shape.size.width = widthBar * percentage;
            }
        }
    }

    public void creaRegaloFlotaPantalla() {
        // The gift starts 150×ratio above the canvas top and is ignored while a superior menu is
        // open.
        RenlaLio_2 giftButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + gameRatioCalculated * 150));
        giftButton.fullArea = true;
        giftButton.setCanUpdateIfSuperiorMenuEnabled(false);

        // Tapping opens the gift menu and deletes the gift.
        AGActComposed activity = new AGActComposed(false);
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        giftButton.setActivity(activity);
        buttonsMenu.add(giftButton);
        giftButton.setUpdateSpeed(gameRatioCalculated * 100);

        giftButton.addElement(AGMenus.createBrillo(giftButton.shape.center.x, giftButton.shape.center.y));
        giftButton.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(giftButton.shape.center.x, giftButton.shape.center.y), 2.25f));

        giftButton.setSizeAndObjective(gameRatioCalculated * 0.575f);

        int pointsCount = 100;
        AGArrayList<AG2DPoint> points = new AGArrayList<>();
        float giftWave = gameArea.shape.size.width * 0.40f;

        // Fills 100 points on a sine wave from the gift's start to finOndaRegalo, with parameters
        // derived from 40% of the play-field width.
        QuasaRix_2.waveSinePoints(points, giftButton.shape.center, finOndaRegalo, giftWave, 2.5f, 1, 0.75f * giftWave, pointsCount);

        for (int i = 0; i < pointsCount; i++) {
            AG2DPoint punto = points.get(i);

            // Each point becomes a centre objective, so the gift follows the wave point by point.
            giftButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, punto.x, punto.y));
        }

        // After the last point, the gift deletes itself.
        giftButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

        // The list is deleted only after its coordinates have been copied into the objectives.
        AGTemplateFunctions.Delete(points);
    }

    // Adds a side button once per key; a key already present is left as it is.
    public void createLateralButton(String key, boolean left, AG2DRectTexture textureIcon, float sizeIcon, AGActBasic action, boolean deleteElement, float scaleBanner, boolean cancelable, boolean resaltada) {
        if (lateralButtonByID(key) == null) {
            RenlaLio_2 lb = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
            // left true leaves the button unmirrored and anchors it at limitDerecho; left false
            // mirrors it and anchors it at limitIzquierdo.
            lb.setInvertedH(!left);
            lb.addElement(new AGIcon(textureIcon, AG2DPoint.AG2DPointMake(0, 0), sizeIcon));

            lb.setSizeAndObjective(gameRatioCalculated * 0.8f);

            AGActComposed activityLeftButton = new AGActComposed(false);

            activityLeftButton.addObjective(action);
            // deleteElement appends a step that removes the button after its action runs.
            if (deleteElement) {
                activityLeftButton.addObjective(AGActBasic.removeLateralButton(lb));
            }

            lb.setActivity(activityLeftButton);

            // Highlighted buttons get a white dot with a coloured centre in their upper corner.
            if (resaltada) {
                AGIcon circulo1 = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(lb.shape.center.x + (left ? -1 : 1) * 19, lb.shape.center.y + 19), 0.225f);
                circulo1.setColorAndObjective(AGColor.AGColorWhite);

                lb.addElement(circulo1);

                AGIcon circulo2 = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(circulo1.shape.center.x, circulo1.shape.center.y), 0.175f);
                circulo2.setColorAndObjective(ElveVik.FasterLaunchColor);

                lb.addElement(circulo2);
            }

            // Inserted at index 0, 24 units below the top strip's lower edge.
            addButtonLateralAtIndex(0, lb, key, topSpaceArea.getArea().Y1() - 24, left ? limitDerecho : limitIzquierdo, left, scaleBanner, cancelable);
        }

    }

    // Adds the side buttons for this main-menu visit, after the first started game. promopurchases
    // also lets offers promote a purchase.
    public void creaBotonesLaterales(boolean promopurchases) {
        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 0) {
            final float seconds = 3 * 60;

            // Rewarded-video button, from the second game, when more than 180 s have passed since
            // the stored time; it stores the current time when shown.
            if ((BrataTo_2.currentSecondsTime() - AGInformationManager.getDouble("StarsByVideo", BrataTo_2.currentSecondsTime() - 90.0)) > seconds) {
                if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 1) {
                    createLateralButton("reward_by_video_button", true, AG.EM().MMC().primary.texture, 0.75f, new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RewardedVideosPrizes), false), true, 60.0f, true, false);
                    AGInformationManager.saveDouble("StarsByVideo", BrataTo_2.currentSecondsTime());
                }
            }

            ObjectStore.Constants sellZone = ObjectStore.Constants.Special_Offer15b;

            // From 60 started games, on a weekday, a one-time first offer is enabled for 24 hours
            // and becomes the offer shown.
            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 60) {
                if (!BrataTo_2.isWeekend() && !AGInformationManager.getBoolean("FirstPromoIap", false)) {
                    AGInformationManager.saveBoolean("FirstPromoIap", true);

                    ObjectStore.get(ObjectStore.Constants.Special_Offer5b).enableTimePurchase(1 * 24 * 60 * 60);
                    if (promopurchases) {
                        ObjectStore.get(ObjectStore.Constants.Special_Offer5b).promotePurchase(true, "Promotion on generateTopMenu First Offer");
                    }

                    sellZone = ObjectStore.Constants.Special_Offer5b;
                }
            }

            // Falls back to the smaller offer when only that one is available.
            if (ObjectStore.get(ObjectStore.Constants.Special_Offer5b).isAvailable()) {
                if (!ObjectStore.get(ObjectStore.Constants.Special_Offer15b).isAvailable()) {
                    sellZone = ObjectStore.Constants.Special_Offer5b;
                }
            }

            if (ObjectStore.get(sellZone).isAvailable()) {
                if (promopurchases) {
                    createLateralButton("offer_button", true, AG.EM().MMC().secondary.texture, 0.75f, AGActBasic.showInterstitialOfInAppPurchase(sellZone.value, "Main Menu - Right Buttons"), false, ObjectStore.get(sellZone).timeAvailable.get().floatValue(), true, false);

                    // Promotion counter, default 8, counts up to 12 and then wraps to 0. A visit
                    // that reads 0 above level 15 promotes the offer, so it happens every 13th
                    // visit.
                    int promoofertaspurchases = AGInformationManager.getInt("PromoOfertasPurchases", 8);
                    if (promoofertaspurchases == 0) {
                        if (AlveVan_2.gameLevel() > 15) {
                            ObjectStore.get(sellZone).promotePurchase(true, "Promotion on generateTopMenu");
                        }
                    }

                    if (promoofertaspurchases >= 12) {
                        promoofertaspurchases = 0;
                    } else {
                        promoofertaspurchases += 1;
                    }

                    AGInformationManager.saveInt("PromoOfertasPurchases", promoofertaspurchases);
                }
            }

            // Challenge button from game level 5, highlighted when a challenge has ended.
            if (AlveVan_2.gameLevel() >= 5) {
                boolean resaltado = isChallengeEnded() && isChallengeEnabled();
                createLateralButton("challenge_button", true, AGConstants.textureIconAchievements, 1.0f, new AGActBasic(GMObjective.get(GMObjective.Constants.BotonDesafio)), false, -1, true, resaltado);
            }

            if (QuavaNo_2.adsEnabled) {
                AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue();
            }

            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 5) {
                // Leaderboard button from the fifth game.
                createLateralButton("game_center_button", false, AGConstants.textureIconTrofeo, 1.15f, new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenter)), false, -1, false, false);
            }

            if (ZalvoRia_2.vipUserLevel > 0) {
                createLateralButton("vip_button", false, AGConstants.textureVipPointCorona, 1.5f, new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.VipUser), false), false, -1, false, false);
            }

            // Music button from level 14; it opens the style picker when promo_mb_completa is
            // saved, otherwise the promotion menu.
            if (AlveVan_2.gameLevel() >= 14) {
                createLateralButton("music_style_button", false, AGConstants.textureIconMusic, 1.0f, new AGActMenuManagerBasic(GMMenu.get(AGInformationManager.getBoolean("promo_mb_completa", false) ? GMMenu.Constants.MusicStyleSelect : GMMenu.Constants.PromoMiguelBastidaMusicStyle), false), false, -1, false, false);
            }
        }
    }

    // Removes every key that creaBotonesLaterales can add.
    public void eliminaBotonesLaterales() {

        removeButtonLateralByString("reward_by_video_button");
        removeButtonLateralByString("offer_button");
        removeButtonLateralByString("challenge_button");
        removeButtonLateralByString("game_center_button");
        removeButtonLateralByString("vip_button");
        removeButtonLateralByString("music_style_button");
    }

    // A VIP level-up while the main menu shows adds the VIP button at once.
    @Override
    public void vipLevelUp()
    {
        super.vipLevelUp();

        if (null != mainView && ! mainView.getIsHidden() && ZalvoRia_2.vipUserLevel > 0)
        {
            if (null == lateralButtonByID("vip_button"))
            {
                createLateralButton("vip_button", false, AGConstants.textureVipPointCorona, 1.5f, new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.VipUser), false), false, -1.0f, true, false);
            }
        }
    }

    // Rows per random level: fixed for levels up to 40. Some boss levels have none, so their
    // bosses spawn at once.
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
            // Beyond level 40, one more row is added at each of 50, 100, 150 and 200.
            int filas = 0;

            if (currentLevel >= 50) { filas++; }
            if (currentLevel >= 100) { filas++; }
            if (currentLevel >= 150) { filas++; }
            if (currentLevel >= 200) { filas++; }

            int minimo;
            int maximo;

            //para niveles de jefes
            if (isBossRandomLevel(currentLevel))
            {
                // Boss levels get filas+5 to filas+10 rows and normal levels filas+15 to filas+20.
                // For example, normal level 120 has 2 extra and draws between 17 and 22.
                minimo = filas + 5;
                maximo = filas + 10;
            }
            else //si es normal
            {
                minimo = filas + 15;
                maximo = filas + 20;
            }

            rows = QuasaRix_2.random(minimo, maximo);
        }

        return rows;
    }

    // Base block value of a random level: fixed up to level 45, then about level × factor,
    // adjusted by the win streak from level 3.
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
            // factor counts the thresholds passed between 50 and 210, from 1 to 13.
            int factor = 0;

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

            // Multiples of 8 add 5. For example, level 64 passes 50 and 60 for 2, plus 5 is 7; it
            // is not a boss level, so the range is 16 and the draw is 15 or 16, giving 960 or
            // 1024.
            if (isBossRandomLevel(currentLevel)) //siguientes niveles JEFES
            {
                // Boss levels use a range one higher than normal levels.
                int range = 10 + factor;
                factor = QuasaRix_2.random(range - 1, range);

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
            // A negative streak is treated as 0.
            long racha = AlveVan_2.rachaVictorias();

            if (racha < 0) { racha = 0; }

            // bonoRacha is the streak multiplied by streak/4 rounded by roundfAlza; 30% of it is
            // added. For example, a streak of 8 gives 2×8 = 16, adding roundl of 4.8.
            long bonoRacha = (long)QuasaRix_2.roundfAlza(AlveVan_2.rachaVictorias()/4) * racha;

            if (racha < 0) //racha de derrotas
            {
                blockValue -= bonoRacha;
            }
            else //racha de victorias
            {
                blockValue += QuasaRix_2.roundl(bonoRacha * 0.3f);
            }

            // The value never drops below 1.
            if (blockValue < 1) { blockValue = 1; }
        }

        return blockValue;
    }

    // Updates the mode-2 progress bar: boss health removed in boss levels, otherwise rows made
    // times blocks cleared.
    public void randomLevelProgression()
    {
        if (selectedGameMode == 2)
        {
            if (isBossRandomLevel(AlveVan_2.gameLevel()))
            {
                // A boss bar is 0 until damage is dealt.
                float vida = (bossLiveQuitada <= 0) ? 0 : (bossLiveQuitada / bossLiveTotal);

                progressionRandomLevel.shape.size.width = progressionRandomLevelBase.shape.size.width * vida;
                progressionRandomLevel.setCenterAndObjective(progressionRandomLevelBase.shape.center.x - ((progressionRandomLevelBase.shape.size.width * 0.5f)) + (progressionRandomLevel.shape.size.width * 0.5f), progressionRandomLevel.shape.center.y);
            }
            else
            {
                // Example: 10 of 20 rows made and 30 of 60 blocks cleared gives 0.5 × 0.5 = 0.25
                // of the bar. The zero checks avoid dividing before anything exists.
                float creadas = (createdRows == 0) ? 0 : QuasaRix_2.rounddf(createdRows)/QuasaRix_2.rounddf(rowsRandomLevel);
                float quitadas = ((explodedBlocks == 0) || (createdBlocks == 0)) ? 0 : QuasaRix_2.rounddf(explodedBlocks)/QuasaRix_2.rounddf(createdBlocks);

                float progreso = creadas * quitadas;

                progressionRandomLevel.shape.size.width = progressionRandomLevelBase.shape.size.width * progreso;
                progressionRandomLevel.setCenterAndObjective(progressionRandomLevelBase.shape.center.x - ((progressionRandomLevelBase.shape.size.width * 0.5f)) + (progressionRandomLevel.shape.size.width * 0.5f), progressionRandomLevel.shape.center.y);
            }
        }
    }

    // Detects a random-level win, bumps the level and, after delays, shows the reward flow.
    void checkWinRandomLevel()
    {
        if (selectedGameMode == 2)
        {
            boolean ganaJuego = false;

            // Boss levels need the boss beaten, the row quota done and the boss spawned. Normal
            // levels need every row made, every created block exploded, and an empty board.
            if (isBossRandomLevel(AlveVan_2.gameLevel())) { ganaJuego = (GameObjective.jefeDerrotado() && (createdRows >= rowsRandomLevel) && (bossCreated)); }
            else { ganaJuego = ((createdRows >= rowsRandomLevel) && (explodedBlocks >= createdBlocks) && (! endingLevel) && (blockArray.size() <= 0)); }

            if (ganaJuego)
            {
                // Set before anything else so the next frames do not win again.
                endingLevel = true;

                for (int h=0;h<ref.blockArray.size();h++) { ((Block)ref.blockArray.get(h)).explosion(false); }

                // The level rises immediately, so the tasks below use gameLevel − 1 for the level
                // just won.
                AlveVan_2.get(AlveVan_2.Constants.GameLevel).addValue(1L);

                // Runs 750 ms later: saves the score, leaves the game and then decides on ads.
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

                        // Takes the first reward in index order whose levelToReward is at or above
                        // the won level; payed is true if it matches exactly.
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

                        // Rewarded or boss levels skip the interstitial unless the current level
                        // is 3 or lower; other levels always show it.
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
                                // Chest countdown, default 4. Each normal win decrements it, and a
                                // normal win that finds it at 0 or below opens the chest menu and
                                // restarts it at random 4 or 5. Starting from 4, the fifth win
                                // gives a chest.
                                int pasadas = AGInformationManager.getInt("cofres_x_levels", 4);

                                boolean cofre = false;

                                // Boss wins never give a chest and still decrement the count.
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

                                // Results open after the chest decision; the second argument is
                                // false only when the chest menu opened.
                                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Results), (! cofre));
                            }
                        };

                        AG.worker.schedule(confirm, 100, TimeUnit.MILLISECONDS);
                    }
                };

                AG.worker.schedule(confirm, 750, TimeUnit.MILLISECONDS);
            }
        }
    }

    // Levels divisible by 5 count as bosses. The second test checks the current game level, not
    // the argument, and requires it to be at least 2.
    public boolean isBossRandomLevel(long levelToCheck) { return (QuasaRix_2.residuo(levelToCheck, 5.0) == 0.0) && ((AlveVan_2.gameLevel()-1) >= 1); }

    // Drops special-booster blocks into boss random levels on a time schedule.
    public void generateBoosterInRandomBossLevels()
    {
        if (selectedGameMode == 2)
        {
            if (isBossRandomLevel(AlveVan_2.gameLevel()))
            {
                // Drops happen at 10, 25, 40 and so on to 100 real seconds, then every 20 s up to
                // 280; generatedBoosters selects which threshold is next.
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
                    // The first drop is one block. Later drops are one block on a passing roll of
                    // 0 to 10 under 5, otherwise two.
                    int cantidad = ((crearBooster) || (generatedBoosters <= 1)) ? 1 : 2;

                    for (int h=0;h<cantidad;h++)
                    {
                        BlockColor color = BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit-1));
                        long valor = QuasaRix_2.random(blocksValueRandomLevel+(0.2f*difficultEvolution*blocksValueRandomLevel), (blocksValueRandomLevel+(difficultEvolution*blocksValueRandomLevel)));
                        int row = QuasaRix_2.random(0, 1);
                        int col = QuasaRix_2.random(0, 6);
                        float standard = standardBlockSize();
                        // Dropped blocks start 250×ratio above the canvas top in one of the first
                        // two rows and seven columns.
                        float altoInicial = (AG.EM().SCM().canvasHeight() + (gameRatioCalculated*250));
                        BlockType type = BlockType.get((QuasaRix_2.random(0, 10) <= 4) ? BlockType.Constants.Circle : BlockType.Constants.Square);

                        Block bloque = new Block(type, AG2DPoint.AG2DPointMake(limitIzquierdo + ((type.marco.original.size.width * standard) * col) + ((col * 4) * standard) + (6 * standard) + ((type.marco.original.size.width * 0.5f) * standard), altoInicial + (((type.marco.original.size.height * standard) * (row+1)) + (((row+1) * 4) * standard))), standard, valor, color);
                        bloque.boosterType = BoosterType.getSpecial();
                        addBlock(bloque); //agregar bloque
                    }
                }
            }
        }
    }

    public void randomLevelReward() {
    }

    // Gives a one-time currency reward once the level reaches the given one, guarded by a saved
    // Reward_N_level flag.
    public void giveLevelReward(AGCurrency currency, int nCurrency, int level) {

        // For example, level 10 uses the key Reward_10_level.
        String levelRewarded = AGBasicString.format("Reward_%d_level", level);

        if (AlveVan_2.gameLevel() >= level &&
                !AGInformationManager.getBoolean(levelRewarded, false)) {

            AGInformationManager.saveBoolean(levelRewarded, true);
            currency.giveReward(nCurrency,
                    AGBasicString.format("%@ %@",
                            AGBasicString.capitalize(AGLanguage.shared().get("well_done")),
                            AGBasicString.format(AGLanguage.shared().get("you_reached_level"), level)),
                    "Main Menu", AGBasicString.format("Reached Level %d", level), false);

        }

    }

    public void regalaCartaByBlockLevel(String key, int necesidadIncremento, Cards.Constants cardType) {
    }

    public void regalaCarta(String key, int nRecursos, Cards.Constants cardType) {
    }

    // Bomb tutorial: runs once while the bomb button is on screen and no bomb was dropped this
    // game.
    public void lateralBombTutorial() {
        if (inGameBombButton.shape.center.x > 0 && !lateralBombTutorialMostrado &&
                droppedBombsThisGame < 1) {

            // Grants one bomb if the player has none, so the highlighted button can be used.
            if (availableBombs.get() <= 0)
                availableBombs.set(1);

            lateralBombTutorialMostrado = true;
            AGInformationManager.saveBoolean("lateralBombTutorialMostrado", lateralBombTutorialMostrado);

            // Pausing makes inGame() false until the tutorial clears gamePause.
            gamePause = true;
            inGameBombButton.enmarca();

        }

    }

    // Counts a block toward the running challenge only.
    public void addBloqueExplotado() {
        if (isChallengeEnabled() && !isChallengeEnded()) {

            bloquesExplotados.set(bloquesExplotados.get() + 1);

            // Reaching a prize's count moves to the next prize, and the last prize ends the
            // challenge with cards. Premios.selected must be set while a challenge runs.
            if (bloquesExplotados.get() >= bloquesParaPremio.get()) {
                if (Premios.selected.value >= Premios.limit - 1)
                    finalizaDesafio(true);
                else
                    setBloquesExplotadosForPremio(Premios.selected.value + 1);
            }

        }
    }

    // Selects prize premioNum, resets progress to 0 and saves all three challenge keys.
    public void setBloquesExplotadosForPremio(int premioNum) {

        Premios.selected = Premios.getByNum(premioNum);
        bloquesExplotados.set(0l);
        bloquesParaPremio.set((long) Premios.getByNum(premioNum).bloquesParaPremio);

        AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());
        AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        AGInformationManager.saveInt("PremioActualCompitiendo", premioNum);
    }

    // Starts a challenge now: first prize, start time saved as both the start and the last-fired
    // time, and timers set.
    public void iniciaDesafio() {

        setBloquesExplotadosForPremio(0);

        startingTimeDesafio = BrataTo_2.currentSecondsTime();
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        AGInformationManager.saveDouble("lastChallengeFiredAt", startingTimeDesafio);

        // A challenge lasts one day; the next one comes three days after it started
        tiempoRestanteDesafio.set((float) (startingTimeDesafio > 0?
                startingTimeDesafio + 86400.0 - BrataTo_2.currentSecondsTime() : 0));
        tiempoHastaSiguienteDesafio.set((float) (startingTimeDesafio + 259200.0 - BrataTo_2.currentSecondsTime()));

        AG.EM().MM().removeAllMenus();

    }

    // Gives the prizes, clears selection and progress, marks no challenge with -1 and records
    // statistics.
    public void finalizaDesafio(boolean recibeCartas) {

        Premios.givePremios(recibeCartas);
        Premios.selected = null;

        bloquesExplotados.set(0l);
        bloquesParaPremio.set(0l);
        AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());
        AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        AGInformationManager.saveInt("PremioActualCompitiendo", -1);

        startingTimeDesafio = -1.0;
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);

        tiempoRestanteDesafio.set(0f);

        PrileRel_2.shared().logEvent("desafio_finalizado", null);
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1L);

        long desafiosCompletados = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get().longValue();

        // Milestone counts are logged to both analytics services.
        if (desafiosCompletados == 3 || desafiosCompletados == 5 || desafiosCompletados == 10 ||
                desafiosCompletados == 15 || desafiosCompletados == 20 || desafiosCompletados == 25 ||
                desafiosCompletados == 30 || desafiosCompletados == 35 || desafiosCompletados == 40 ||
                desafiosCompletados == 45 || desafiosCompletados == 50 || desafiosCompletados == 75) {

            Bundle bundle = new Bundle();
            bundle.putString("cantity", AGBasicString.stringValueOfLong(desafiosCompletados));
            PrileRel_2.shared().logEvent("total_desafios", bundle);
            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@",
                    AGBasicString.stringValueOfLong(desafiosCompletados)));

        }

    }

    public boolean isChallengeEnabled() {
        return startingTimeDesafio > 0;
    }

    // Ended means started and with no time left, so a challenge not yet started is never ended.
    public boolean isChallengeEnded() { return isChallengeEnabled() && !(tiempoRestanteDesafio.get() > 0f); }

    // Example: with no saved time, the default of 4 days ago is 345600 s, which exceeds 259200, so
    // from game level 5 a challenge is offered when none runs.
    public boolean nextChallengeAvailable() {
        // A new challenge may start three days after the last one was fired
        return ((AlveVan_2.gameLevel() >= 5) && !isChallengeEnabled() &&
                (BrataTo_2.currentSecondsTime() -
                        AGInformationManager.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - 345600.0) >
                        259200.0));
    }

    // Returns the first of the 12 slots that is empty, open and not the purchase slot, or null if
    // none is.
    public UpgradeEnumButton availableButtonToActive() {

        UpgradeEnumButton referenced = null;

        for (int i = 0; i < 12; i++) {
            if (referenced == null) {
                // The cast assumes every element of activeCards is an UpgradeEnumButton, which is
                // how initialize fills it.
                UpgradeEnumButton candidatoBoton = (UpgradeEnumButton) activeCards.elements.get(i);

                if (candidatoBoton.propiedad == null && candidatoBoton.activableCard && !candidatoBoton.purchaseHueco)
                    referenced = candidatoBoton;
            }
        }

        return referenced;

    }

    // Returns the first filled, non-open, non-purchase slot whose card matches cardType, or null
    // if none does.
    public UpgradeEnumButton activeCardReference(int cardType) {

        UpgradeEnumButton referenced = null;

        for (int i = 0; i < 12; i++) {
            if (referenced == null) {
                UpgradeEnumButton candidatoBoton = (UpgradeEnumButton) activeCards.elements.get(i);

                if (candidatoBoton.propiedad != null && !candidatoBoton.activableCard && !candidatoBoton.purchaseHueco)
                    if (candidatoBoton.propiedad.value == cardType)
                        referenced = candidatoBoton;
            }
        }

        return referenced;

    }

    // Rebuilds the normal-card purchase button, dropping any previous one first.
    public void createBuyCardsButton() {

        // The old button is flagged with eliminat before the reference is dropped.
        if (buyCardButton != null) {
            buyCardButton.eliminat = true;
            buyCardButton = null;
        }

        // Height is the smaller of 16.5% of panel height and 80% of panel width divided by 5.25.
        // For a 640×880 panel, 145.2 × 5.25 = 762.3 exceeds 512, so the height is 512/5.25 ≈ 97.5.
        float height = cardsMenu.shape.size.height * 0.165f * 5.25f > cardsMenu.shape.size.width * 0.80f?
                (cardsMenu.shape.size.width * 0.80f)/5.25f : (cardsMenu.shape.size.height * 0.165f);
        float width = height*5.25f;

        // The button is 55% of that width, left of centre by 28.5% of it, and 36% of panel height
        // below the panel centre.
        buyCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x - width * 0.6f * 0.475f,
                cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(width*0.55f, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,
                gameRatioCalculated);
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));

        TorlaNix_2 cartaNormal = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value,
                (buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.335f),
                (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f));
        cartaNormal.setSizeAndObjective((buyCardButton.shape.size.height * 0.60f) / cartaNormal.shape.size.height);
        cartaNormal.setRotationAndObjective(-14f);
        buyCardButton.addElement(cartaNormal);

        TorlaNix_2 cartaRara = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value,
                (buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.185f),
                (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f));
        cartaRara.setSizeAndObjective((buyCardButton.shape.size.height * 0.60f) / cartaRara.shape.size.height);
        cartaRara.setRotationAndObjective(5.0f);
        buyCardButton.addElement(cartaRara);

        // After the gift tutorial, the button shows "x price" with the secondary-currency icon;
        // before it, "1 x" with the cards shifted right.
        if (AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false)) {

            QualeLin cantidad = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x,
                    (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "x");
            cantidad.colorize(AGColor.Constants.NoStrokeWhite_Green);
            cantidad.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
            buyCardButton.addElement(cantidad);

            QualeLin precio = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x + buyCardButton.shape.size.width * 0.170f,
                    buyCardButton.shape.center.y),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.165f, buyCardButton.shape.size.height  *0.6f), AGBasicString.stringValueOfLong(Cards.getCardPrice()));
            precio.colorize(AGColor.Constants.NoStrokeWhite_Green);
            precio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
            buyCardButton.addElement(precio);

            AGIcon iconoCocoa = new AGIcon(AG.EM().MMC().secondary.texture,
                    AG2DPoint.AG2DPointMake(
                            precio.shape.center.x + precio.getWidth() * 0.55f,
                            buyCardButton.shape.center.y),
                    buyCardButton.shape.size.height * 0.006f);
            iconoCocoa.moveCenterAndObjective(iconoCocoa.shape.size.width * 0.70f, 0);
            buyCardButton.addElement(iconoCocoa);

        } else {

            QualeLin introduccion = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.23f,
                    buyCardButton.shape.center.y),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "1");
            introduccion.colorize(AGColor.Constants.NoStrokeWhite_Green);

            introduccion.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
            buyCardButton.addElement(introduccion);

            QualeLin multi = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.115f,
                    (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "x");
            multi.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multi.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
            buyCardButton.addElement(multi);

            cartaNormal.moveCenterAndObjective((buyCardButton.shape.size.width * 0.40f), 0);
            cartaRara.moveCenterAndObjective((buyCardButton.shape.size.width * 0.40f), 0);

        }

        // Hidden when no normal or rare cards can be bought.
        if (!Cards.availableCardsForPurchaseNormalAndRare())
            buyCardButton.setIsHidden(true);

    }

    // Same layout for the rare-card button, mirrored to the right and sized with 82.5% of the
    // width.
    void createBuyRareCardsButton() {

        if (buyRareCardButton != null) {
            buyRareCardButton.eliminat = true;
            buyRareCardButton = null;
        }

        // For a 640×880 panel, 528/5.25 ≈ 100.6 is smaller than 145.2, so that is the height.
        float height = cardsMenu.shape.size.height * 0.165f * 5.25f > cardsMenu.shape.size.width * 0.825f?
                (cardsMenu.shape.size.width * 0.825f)/5.25f : (cardsMenu.shape.size.height * 0.165f);
        float width = height*5.25f;

        buyRareCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x + width * 0.6f * 0.475f,
                cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(width*0.55f, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,
                gameRatioCalculated);
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));

        TorlaNix_2 cartaEpica = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.34f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f));
        cartaEpica.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaEpica.shape.size.height);
        cartaEpica.setRotationAndObjective(-24f);
        buyRareCardButton.addElement(cartaEpica);

        TorlaNix_2 cartaEpicoEpica = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.25f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.06f));
        cartaEpicoEpica.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaEpicoEpica.shape.size.height);
        cartaEpicoEpica.setRotationAndObjective(0.0f);
        buyRareCardButton.addElement(cartaEpicoEpica);

        TorlaNix_2 cartaLegendaria = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.160f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f));
        cartaLegendaria.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaLegendaria.shape.size.height);
        cartaLegendaria.setRotationAndObjective(18f);
        buyRareCardButton.addElement(cartaLegendaria);

        QualeLin cantidad = new QualeLin(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x,
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.025f)),
                AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.15f, buyRareCardButton.shape.size.height  *0.6f), "x");
        cantidad.colorize(AGColor.Constants.NoStrokeWhite_Green);
        cantidad.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(cantidad);

        QualeLin precio = new QualeLin(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x + buyRareCardButton.shape.size.width * 0.160f,
                buyRareCardButton.shape.center.y),
                AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.20f, buyRareCardButton.shape.size.height  *0.6f), AGBasicString.stringValueOfLong(Cards.getRareCardPrice()));
        precio.colorize(AGColor.Constants.NoStrokeWhite_Green);
        precio.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(precio);

        AGIcon iconoCocoa = new AGIcon(AG.EM().MMC().secondary.texture,
                AG2DPoint.AG2DPointMake(
                        precio.shape.center.x + precio.getWidth() * 0.55f,
                            buyRareCardButton.shape.center.y),
                buyRareCardButton.shape.size.height * 0.006f);
       iconoCocoa.moveCenterAndObjective(iconoCocoa.shape.size.width * 0.70f, 0);
        buyRareCardButton.addElement(iconoCocoa);

        // Hidden when no rare or epic cards can be bought.
        if (!Cards.availableCardsForPurchaseRareAndEpic())
            buyRareCardButton.setIsHidden(true);

    }

    // When back closes no real menu, the close-app prompt opens instead.
    @Override
    public boolean onBackPressed() {
        boolean closingARealMenu = super.onBackPressed();

        if (!closingARealMenu) {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return closingARealMenu;
    }
}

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

import RalvoTix.AGTexture;

import BrataTo.BrataTo_2;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik;
import GameElements.Cannon;
import NorleTix.MusicStyle;

// Declares the menu's constants, shared state and fields, and handles its creation,
// copying, resuming, pausing and release.
// The code below relies on these members, which are declared elsewhere in the class:
//   public boolean isChallengeEnabled()
//   public boolean isChallengeEnded()
public class MainMenu extends TeltaTo_2{
	public static MainMenu ref;
	public static final String TAG = "MainMenu";
	public static final int gameMode_infinite = 0;
	public static final int gameMode_DefinedLevels = 1;
	public static final int gameMode_RandomLevels = 2;
	public static final int levelsToBoss = 5;
	public static final int levelShowDesafio = 5;
	public static final int maxDropStorms = 1;
	public static final int maxDropBombs = 1;
	public final static int unlockVideoAd = 5;
	/**
	 * The game size is 640 by 880 units, whatever the screen size.
	 */
	public static final float gameWidth = 640.0f;
	public static final float gameHeight = 880.0f;
	/**
	 * Challenge length in seconds: 60*60*24 = 86400, one day.
	 */
	public static final int duracionDesafio = 60*60*24;
	/**
	 * Wait between challenges in seconds: 86400*3 = 259200, three days.
	 */
	public static final int timeToNextChallenge = 60*60*24*3;
	public static float yCoinsTopMenu;
	public static float xCoinsTopMenu;
	public static float yStarTopMenu;
	public static float xStarTopMenu;
	public static int totalInsigniasRegalar = 0;
	public AGNumber<Float> tiempoRestanteDesafio = null;
	public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
    public double startingTimeDesafio;

    public long blocksValueRandomLevel;

    public AGNumber<Long> bloquesExplotados;
    public AGNumber<Long> bloquesParaPremio;

    public boolean bossCreated;

    public AGViewScrollingElement activeCards;
    public AGGameArray autoCannonsArray;
    public AGNumber<Integer> availableBombs;
    public int availableBoosters;
    public AGNumber<Integer> availableStorms;
    public AGIcon avisoChallenge;
    public AGComposedElement avisoStormLleno;
    public AGTexture background;
    public AGGameArray backgroundArray;
    public AGColor backgroundColor;
    public AGViewElement barraAzulCorte;
    public AGGameArray blockArray;
    public float bossLiveQuitada;
    public float bossLiveTotal;
    public AGDrawableSquare bottomBannerArea;
    public AGDrawableElement bottomBorder;
    public AGGameArray bubblesArray;
    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed buyRareCardButton;
    public Cannon cannon;
    public AGComposedElement cardsMenu;
    public AGGameArray cardsMenuArray;
    public boolean continuedWithShield;
    public int createdBlocks;
    public int createdRows;
    public float difficultEvolution;
    public float downAcceleration;
    public int droppedBombsThisGame;
    public int droppedStormsThisGame;
    public boolean endingLevel;
    public boolean enmarcadoDesafio;
    public boolean enmarcadoMusica;
    public int explodedBlocks;
    public AG2DPoint finOndaRegalo;
    public AGDrawableSquare gameArea;
    public AGDrawableSquare gameAreaColored;
    public AGDrawableElement gameAreaImage;
    public AG2DRect gameAreaRect;
    public AGColor gameColor;
    public QualeLin gameLogo;
    public QualeLin gameLogo2;
    public boolean gamePause;
    public float gameRatioCalculated;
    public AGComposedElement gameView;
    public int generatedBoosters;
    public long highScore;
    public QualeLin highScoreString;
    public RenlaLio_2 inGameBombButton;
    public RenlaLio_2 inGameStormButton;
    public AGIcon izquierdaAzul;
    public float lastExplosionTime;
    public int lastRowCreatedBooster;
    public boolean lateralBombTutorialMostrado;
    public AGDrawableSquare leftBorder;
    public float limitDerecho;
    public float limitInferior;
    public float limitIzquierdo;
    public float limitSuperior;
    public AGIcon loseLine;
    public AGComposedElement mainView;
    public AGComposedElement missionsView;
    public float objectiveProgressReward;
    public RenlaLio_2 playButton;
    public TorlaNix_2 powerButton;
    public AGNumber<Float> progressReward;
    public AGIcon progressionRandomLevel;
    public AGIcon progressionRandomLevelBase;
    public boolean randomLevelCompleted;
    public float realTimeLastGame;
    public float realTimeThisGame;
    public AGDrawableSquare rightBorder;
    public int rowsRandomLevel;
    public AGNumber<Long> score;
    public AGIcon scoreIcon;
    public int selectedGameMode;
    public AGGameArray specialEffects;
    public TorlaNix_2 speedButton;
    public AGIcon starForObtainedStars;
    public TorlaNix_2 starsBoosterButton;
    public boolean startGameOnUpdate;
    public AGIcon stormIcon;
    public AGGameArray superiorMenusSuperiores;
    public AGComposedElement temporalBoostersAdvice;
    public float timeFreezed;
    public float timeLastStormCreated;
    public float timeSlowed;
    public float timeThisGame;
    public AGNumber<Float> timeToContinue;
    public float toMoveUp;
    public AGDrawableElement topBorder;
    public AGDrawableSquare topSpaceArea;
    public int totalStarsThisGame;
    public TorlaNix_2 upgradesButton;
    public float widthBar;

    public MainMenu() {
    	super("MainMenu");
    }

	@Override
	public void release() {
		// Members are freed only if the view was initialized, but the superclass release runs in
		// every case.
		if (initialized) {
			ref = null;
			AGTemplateFunctions.Delete(progressReward);
			AGTemplateFunctions.Delete(score);
			backgroundColor = null;
			gameColor = null;
			AGTemplateFunctions.Delete(timeToContinue);
			AGTemplateFunctions.Delete(finOndaRegalo);
			AGTemplateFunctions.Delete(availableBombs);
			// These four counters can still be null here, so each is checked before it is deleted.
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
    
    @Override
    public MainMenu copy() {
    	// The copy gets only what the superclass init copies, because init(MainMenu) adds nothing
    	// of its own. Fields declared here keep their defaults in the copy.
    	MainMenu copia = new MainMenu();
    	copia.init(this);
    	return copia;
    }
    
    public void init(MainMenu uno) {
    	super.init(uno);
    }
    
	@Override
	public void onResume()
	{
		super.onResume();
		if(tiempoRestanteDesafio != null)
		{
			// Remaining seconds are start + 86400 - now. For example, a start at 1000 and now at
			// 4600 leaves 82800. A start time of zero or less means no challenge is running, and
			// the value shows 0.
			tiempoRestanteDesafio.set(startingTimeDesafio > 0.0f ? (float)(startingTimeDesafio + duracionDesafio - BrataTo_2.currentSecondsTime()) : 0.0f);
		}
		if(tiempoHastaSiguienteDesafio != null)
		{
			// If "lastChallengeFiredAt" was never saved, the fallback is now - 345600. The result
			// is then -345600 + 259200 = -86400, so the next challenge counts as already due.
			tiempoHastaSiguienteDesafio.set((float)(AGInformationManager.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - duracionDesafio*4) + timeToNextChallenge - BrataTo_2.currentSecondsTime()));
		}
		MusicStyle.checkActivaPromoMiguel();
	}

	@Override
	public void onPause() {
		// The primary currency is written back with its current value before the view pauses.
		AG.EM().MMC().primary.setCurrency(AG.EM().MMC().primary.value.get(), true, true, false, true);
        if(bloquesExplotados != null)
        {
        	// The exploded-blocks count is saved under "BloquesExplotados".
        	AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());        	
        }
        if(bloquesParaPremio != null)
        {
        	// bloquesParaPremio is saved under the key "BloquesPorExplotar", not under its own
        	// name.
        	AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        }
        // A comeback notification is scheduled only from game level 5 upward, and only while a
        // challenge is enabled and not yet ended.
        if(AlveVan_2.gameLevel() >= 5 && isChallengeEnabled() && !isChallengeEnded()) 
        {
            // Remaining seconds are turned into hours for the notification, so 7200 s gives 2.0.
            GarraRel_2.addGeneralNotification(tiempoRestanteDesafio.get() / 3600.0f, AGLanguage.shared().get("challenge_end_comeback"), AGBasicString.capitalize(AGLanguage.shared().get("Play")), ElveVik.localNotificationDesafio24Completed);
        }
		// The superclass pause runs last, after the counters have been saved.
		super.onPause();
	}
}

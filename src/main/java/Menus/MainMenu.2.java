package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import RalvaRia.RalvaRia_2;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;
import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.Cards;
import NorleTix.GMObjective;
import NorleTix.GameDifficulty;
import NorleTix.MusicStyle;
import NorleTix.Premios;

import GameManager.GM;

/**
 * Main view that lays out the game area, its borders and background, the in-game bomb and storm
 * buttons and the off-screen cards menu, and loads saved progress; MainMenu.ref points to the last
 * initialised instance.
 */
public class MainMenu extends TeltaTo_2 {
	public static MainMenu ref;
	public AGViewScrollingElement activeCards;
	public AGNumber<Integer> availableBombs;
	public int availableBoosters;
	public AGNumber<Integer> availableStorms;
	public AGGameArray backgroundArray;
	public AGColor backgroundColor;
	public AGNumber<Long> bloquesExplotados;
	public AGNumber<Long> bloquesParaPremio;
	public AGDrawableSquare bottomBannerArea;
	public AGDrawableElement bottomBorder;
	public RenlaLioComposed buyCardButton;
	public RenlaLioComposed buyRareCardButton;
	public Cannon cannon;
	public AGComposedElement cardsMenu;
	public AGGameArray cardsMenuArray;
	public boolean continuedWithShield;
	public int createdRows;
	public float difficultEvolution;
	public float downAcceleration;
	public boolean endingLevel;
	public boolean enmarcadoDesafio;
	public boolean enmarcadoMusica;
	public AG2DPoint finOndaRegalo;
	public AGDrawableSquare gameArea;
	public AGDrawableSquare gameAreaColored;
	public AGDrawableElement gameAreaImage;
	public AG2DRect gameAreaRect;
	public AGColor gameColor;
	public float gameRatioCalculated;
	public AGComposedElement gameView;
	public long highScore;
	public RenlaLio_2 inGameBombButton;
	public RenlaLio_2 inGameStormButton;
	public int lastRowCreatedBooster;
	public AGDrawableSquare leftBorder;
	public float limitDerecho;
	public float limitInferior;
	public float limitIzquierdo;
	public float limitSuperior;
	public AGIcon loseLine;
	public AGComposedElement mainView;
	public AGComposedElement missionsView;
	public float objectiveProgressReward;
	public AGNumber<Float> progressReward;
	public float realTimeLastGame;
	public float realTimeThisGame;
	public AGDrawableSquare rightBorder;
	public AGNumber<Long> score;
	public int selectedGameMode;
	public boolean startGameOnUpdate;
	public double startingTimeDesafio;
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
	public AGNumber<Float> tiempoRestanteDesafio = null;
	public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

	/**
	 * Order matters: every element below is positioned from gameRatioCalculated and from the
	 * clamped game area limits, so those must be settled before anything that reads them.
	 */
	@Override
	public void initialize() {
		MusicStyle.initMusicStyle(false);
		
		GameDifficulty.initGameDifficulty();
		
		progressReward = new AGNumber<Float>(0.0f);
		objectiveProgressReward = 0.0f;
		
		// The daily reward is only checked once at least two games have been started.
		if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 2) {
			ElveVik.DailyReward = true;
			RalvaRia_2.checkDailyReward();
		}
		
		backgroundColor = AGColor.AGColorMake(28, 28, 28, 255);
		gameColor = AGColor.AGColorBlack;
		
		// backgroundArray, buttonsMenu and cardsMenuArray are not created in this method and are
		// used only after this call.
		super.initialize();
		
		startGameOnUpdate = false;
		
		MainMenu.ref = this;
		
		startingTimeDesafio = AGInformationManager.getDouble("TiempoInicioDesafio", -1);
		// Remaining challenge time is the saved start plus 24 hours minus now, e.g. started 3600 s
		// ago gives 82800. With no saved start (default -1) it is 0, and it goes negative once the
		// day has passed.
		tiempoRestanteDesafio = new AGNumber<Float>((startingTimeDesafio>0?((float)(((startingTimeDesafio+(24*3600))-BrataTo_2.currentSecondsTime()))):0));
		
		// Time until the next challenge is the last firing plus 3 days minus now. With nothing
		// saved the default "now minus 4 days" yields -86400, so a challenge counts as already
		// due.
		tiempoHastaSiguienteDesafio = new AGNumber<Float>((float)(AGInformationManager.getDouble("lastChallengeFiredAt", (BrataTo_2.currentSecondsTime()-(4*(24*3600))))+(3*(24*3600))-BrataTo_2.currentSecondsTime()));

		enmarcadoDesafio = AGInformationManager.getBoolean("EnmarcadoDesafio", false);
		
		bloquesExplotados = new AGNumber<Long>(AGInformationManager.getLong("BloquesExplotados", 0));
		bloquesParaPremio = new AGNumber<Long>(AGInformationManager.getLong("BloquesPorExplotar", 0));
		
		// A stored index below 0 means no prize is selected.
		Premios.selected = (AGInformationManager.getInt("PremioActualCompitiendo", -1)<0?null:Premios.getByNum(AGInformationManager.getInt("PremioActualCompitiendo", -1)));
		
		enmarcadoMusica = AGInformationManager.getBoolean("EnmarcadoMusica", false);
		
		mainView = null;
		gameView = null;
		missionsView = null;
		temporalBoostersAdvice = null;
		
		// Starts centred horizontally and 200 units below the bottom edge.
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
		realTimeLastGame = 180.0f;
		realTimeThisGame = 0.0f;
		totalStarsThisGame = 0;
		endingLevel = false;
		availableBoosters = BoosterType.availableSpecials();
		timeLastStormCreated = 0.00f;
		
		highScore = AGInformationManager.getLong("HighScoreGame", 0);
		GM.G().sendGameCenterHighScore(highScore, "LEADERBOARD_ID");
		
		// Must be computed before any element below is sized or placed.
		gameRatioCalculated = calculateGameRatio();
		
		Backgrounds.selected = AGInformationManager.getInt("BackgroundSelected", Backgrounds.Constants.City.value);
		Cannons.selected = AGInformationManager.getInt("CannonsSelected", Cannons.Constants.Basic.value);
		
		// Full-width band whose bottom edge sits at canvasHeight - topSpace().
		topSpaceArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace()), backgroundColor);
		backgroundArray.add(topSpaceArea);
		
		gameArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(640, 880), gameColor);
		gameArea.setSizeAndObjective(gameRatioCalculated);
		backgroundArray.add(gameArea);
		
		gameAreaColored = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(640, AG.EM().SCM().canvasHeight()), AGColor.AGColorTransparent0);
		gameAreaColored.setSizeAndObjective(gameRatioCalculated);
		// Only the width follows the ratio; the height is forced back to the full canvas height.
		gameAreaColored.shape.size.height = AG.EM().SCM().canvasHeight();
		gameAreaColored.colorSpeed = 20.0f;
		
		// Keep the game area between the top and the bottom reserved spaces
		if (gameArea.shape.center.y+(gameArea.shape.size.height*0.5f)>AG.EM().SCM().canvasHeight()-topSpace()) {
			gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()-topSpace()-(gameArea.shape.size.height*0.5f));
		}
		
		// Runs after the top clamp, so when the area is taller than the free space the bottom
		// limit wins and the top may overlap the top band.
		if (gameArea.shape.center.y-(gameArea.shape.size.height*0.5f)<bottomSpace()) {
			gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()+(gameArea.shape.size.height*0.5f));
		}
		
		// The four limits are read only after both clamps.
		gameAreaRect = gameArea.getArea();
		
		limitDerecho = gameAreaRect.X2();
		limitIzquierdo = gameAreaRect.X1();
		limitSuperior = gameAreaRect.Y2();
		limitInferior = gameAreaRect.Y1();
		
		// If a gap is left above the game area, the top band grows down to it, e.g. canvas 1136
		// with game top at 1000 gives a 136-high band centred at 1068.
		if (topSpaceArea.getArea().Y1()>gameAreaRect.Y2()) {
			final float altura = AG.EM().SCM().canvasHeight()-gameAreaRect.Y2();
			topSpaceArea.setCenterAndObjective(topSpaceArea.shape.center.x, AG.EM().SCM().canvasHeight()-(altura*0.5f));
			topSpaceArea.shape.size.height = altura;
		}
		
		// Placed so its bottom edge rests on limitInferior, then stretched to the game area width.
		loseLine = new AGIcon(Tx.loseLine, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,  limitInferior+((Tx.loseLine.original.size.height*0.5f)*gameRatioCalculated*1.80f)), gameRatioCalculated*1.80f);
		loseLine.shape.size.width = limitDerecho-limitIzquierdo;
		loseLine.colorSpeed = 40.0f;
		
		loseLine.setIsHidden(true);
		buttonsMenu.add(loseLine);
		// Together with the next line this extends the line down to y = 0 while its top edge stays
		// put, e.g. bottom 100 and top 140 become bottom 0 and top 140.
		loseLine.shape.size.height+=loseLine.getArea().Y1();
		loseLine.moveCenterAndObjective(0, -loseLine.getArea().Y1());
		
		// The two colour changes add -155 and +155 to alpha, so after both the line is back at its
		// starting alpha.
		AGActComposed masShit = new AGActComposed(true);
		masShit.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, -155f)));
		masShit.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0f, 0f, 0f, 155f)));
		loseLine.addObjective(masShit);
		
		timeToContinue = new AGNumber<Float>(0.0f);
		toMoveUp = 0.0f;
		
		cannon = new Cannon(AG2DPoint.AG2DPointMake(gameAreaRect.centerX(), gameAreaRect.Y1()+1.7f*(gameRatioCalculated*3.0f)), gameAreaRect, gameRatioCalculated*1.70f);

		buttonsMenu.add(cannon);
		
		AG2DRectTexture texture = Backgrounds.getSelected().texture;
		// The background image is centred 432 * ratio above the cannon and scaled to the game area
		// width.
		gameAreaImage = new AGDrawableElement(texture, AG2DPoint.AG2DPointMake(gameArea.shape.center.x, cannon.shape.center.y+(gameRatioCalculated*432.0f)), 1.0f);
		gameAreaImage.setSizeAndObjective(gameArea.shape.size.width/gameAreaImage.shape.size.width);
		
		backgroundArray.add(gameAreaImage);

		// Clamped to 0 when the image already reaches past the top of the canvas.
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
		
		float sizeBOttom = gameAreaImage.getArea().Y1();
		if (sizeBOttom<0.0f)
			sizeBOttom = 0.0f;
		
		// A row near the bottom of the background texture is stretched to fill the space below the image
		{
			AG2DRectTexture sliced = AG2DRectTexture.AG2DRectTextureMake(texture.original.origin.x, texture.original.origin.y+texture.original.size.height-2, texture.original.size.width, 1.0f, 1024.0f, 1024.0f);
			// Centred at half the image's bottom y, so it spans from 0 up to the image.
			bottomBorder = new AGDrawableElement(sliced, AG2DPoint.AG2DPointMake(gameAreaImage.shape.center.x, gameAreaImage.getArea().Y1()*0.5f), 1.0f);
		}

		bottomBorder.shape.size.width = gameAreaImage.shape.size.width;
		bottomBorder.shape.size.height = sizeBOttom;
		backgroundArray.add(bottomBorder);
		
		backgroundArray.add(gameAreaColored);
		
		// Covers the full width from y = 0 up to limitInferior.
		bottomBannerArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, limitInferior*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), limitInferior), backgroundColor);
		buttonsMenu.add(bottomBannerArea);
		
		// Defaults to one bomb when nothing is saved; the storm count below does the same.
		availableBombs = new AGNumber<Integer>(AGInformationManager.getInt("AvailableDropBombs", 1));
		
		inGameBombButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, gameArea.shape.center.y));
		buttonsMenu.add(inGameBombButton);
		inGameBombButton.setInvertedH(true);
		inGameBombButton.sizeToAdd = 0.0f;
		inGameBombButton.setUpdateSpeed(gameRatioCalculated*200.0f);
		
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
		// Centre is set after scaling because it uses the scaled width; the button ends fully left
		// of the screen.
		inGameBombButton.setCenterAndObjective(-inGameBombButton.shape.size.width, inGameBombButton.shape.center.y);
		
		availableStorms = new AGNumber<Integer>(AGInformationManager.getInt("AvailableDropStorms", 1));
		
		// Stacked 1.1 bomb-button heights below it, so the bomb button must already be scaled.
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
		
		leftBorder = new AGDrawableSquare(AG2DPoint.AG2DPointMake(limitIzquierdo*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(limitIzquierdo, AG.EM().SCM().canvasHeight()), backgroundColor);
		buttonsMenu.add(leftBorder);
		
		// Width uses limitIzquierdo because the game area is centred horizontally, making both
		// side margins equal.
		rightBorder = new AGDrawableSquare(AG2DPoint.AG2DPointMake(limitDerecho+(limitIzquierdo*0.5f), AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(limitIzquierdo, AG.EM().SCM().canvasHeight()), backgroundColor);
		buttonsMenu.add(rightBorder);
		
		generateMainMenu();
		
		// One-time check: offer a level adjustment when the game level is below what the upgrades suggest
		if (!AGInformationManager.getBoolean("CheckLevelCorrectoRandomPorsi", false)) {
			// Saved before the check, so the level offer appears at most once whether or not it is
			// accepted.
			AGInformationManager.saveBoolean("CheckLevelCorrectoRandomPorsi", true);
			// 60% of the two upgrade levels, e.g. levels 5 and 7 give 12 * 0.6 = 7.2 before
			// rounding.
			final int testLevel = QuasaRix_2.roundd(QuasaRix_2.roundfBaja(((BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get().intValue()+BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get().intValue())*0.60f)));
			
			if (AlveVan_2.gameLevel()<testLevel)
				AGMenus.createInformationMenuWithAcceptAct(null, "Bubbles Cannon", AGLanguage.shared().get("correct_level"), null, true, true, new AGActBasic(GMObjective.get(GMObjective.Constants.AdjustRandomLevel)), null);
		}
		
		MusicStyle.checkActivaPromoMiguel();
		
		// Starts one canvas width plus 2 to the left of the game area centre, so it is off screen;
		// the high update speed makes it slide in quickly.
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
		
		// Reused as the scroll padding and spacing: 1.5% of the game area width.
		separacionTitle = gameArea.shape.size.width*0.015f;
		
		activeCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(cardsMenu.shape.center.x, cardsMenu.shape.center.y+(cardsMenu.shape.size.height*0.10f)), AG2DSize.AG2DSizeMake(gameArea.shape.size.width, cardsMenu.shape.size.height*0.575f), AG2DRect.AG2DRectMake(separacionTitle, 0, separacionTitle, 0));
		cardsMenu.addElement(activeCards);
		
		AGArrayList<TorlaNix_2> mierDa = new AGArrayList<TorlaNix_2>();

		// Always 12 slots; slots below Cards.totalActiveCards get true as the third argument and
		// only the slot at that index gets true as the fourth.
		for (int i=0; i<12; i++) {
			UpgradeEnumButton button = new UpgradeEnumButton(null, 4, (i<Cards.totalActiveCards), (i==Cards.totalActiveCards));
			// Each slot is scaled to 1/3.7 of the scroll width, so about 3.7 slots fit across.
			button.setSizeAndObjective(activeCards.shape.size.width/3.7f/button.shape.size.width);
			mierDa.add(button);
		}
		
		activeCards.addArray(mierDa, false, false, false, separacionTitle);
		
		// Active cards fill free slots in card order; once availableButtonToActive returns null,
		// remaining active cards get no slot.
		for (int i=0; i<Cards.limit; i++) {
			Cards card = Cards.getByNum(i);
			if (card.active) {
				UpgradeEnumButton button = availableButtonToActive();
				if (button!=null)
					button.changeCardButton(card, 4, false, false);
			}
		}
		
		AGIcon separador = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(activeCards.shape.center.x, activeCards.shape.center.y-(activeCards.shape.size.height*0.5f)-(gameRatioCalculated*16.0f)), 0.1f);
		
		// Spans from the outer start of the left bar to that of the right bar, 600 * ratio.
		separador.shape.size.width = inicioDerecha-inicioIzquierda;
		separador.shape.size.height = gameRatioCalculated*2.0f;
		cardsMenu.addElement(separador);
		
		// Cleared so the create methods below always start with no buy buttons.
		buyCardButton = null;
		buyRareCardButton = null;
		
		createBuyCardsButton();
		createBuyRareCardsButton();
		
	}

}

/*
 * Maps each game-level action code to a concrete effect on the running game: starting levels,
 * continuing after a loss, bombs and storms, upgrades, challenges, cards and rewards. The nested
 * Constants enum numbers each action just above the base AGObjective range, and the static
 * gameObjectives array holds one shared GMObjective per constant at that constant's ordinal. get
 * and getConstant convert between the enum, the numeric value and the array slot. When an act
 * carrying one of these objectives runs, activityObjective calls the base behaviour, then switches
 * on the constant and changes MainMenu.ref, the currency managers, AlveVan_2 counters or saved
 * settings. Arguments come from the act's value(), value2(), boolForUse and references.
 */
package NorleTix;

import RalvaRia.RalvaRia_2;

import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeText;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import ElveVik.ElveVik;

import GameElements.MapButton;

import GameManager.GM;

import Menus.MainMenu;
import Menus.TechnologiesMenu;

public class GMObjective extends AGBasicObjective {

	public static final String TAG = "GMObjective";
	/**
	 * Since LIMIT.value is LIMIT's ordinal plus AGObjective.limit plus 1, this reduces to LIMIT's
	 * ordinal, which is 51 here, the number of constants before LIMIT.
	 */
	public static final int limit = Constants.LIMIT.value - AGObjective.limit - 1; // <- debe ser IGUAL a elementos del enum Constants !!
	/**
	 * One shared instance per constant except LIMIT, listed in enum order so that array index
	 * equals ordinal. A new constant needs an entry at the same position here, or get returns the
	 * wrong objective.
	 */
	public static GMObjective[] gameObjectives = new GMObjective[] {
			new GMObjective(Constants.Null.value, false),
			new GMObjective(Constants.StartGame.value, false),
			new GMObjective(Constants.SelectLevel.value, false),
			new GMObjective(Constants.StartLevel.value, false),
			new GMObjective(Constants.StartNextRandomLevel.value, false),
			new GMObjective(Constants.ExitGame.value, false),
			
			new GMObjective(Constants.ContinueGame.value, false),
			new GMObjective(Constants.ContinueGameLevel.value, false),
			new GMObjective(Constants.NoContinueGame.value, false),
			new GMObjective(Constants.StopContinueTime.value, false),
			new GMObjective(Constants.AddStarToObtainedStars.value, false),
			new GMObjective(Constants.CleanGameMenu.value, false),
			new GMObjective(Constants.EnableStorm.value, false),

			new GMObjective(Constants.AddStormBooster.value, false),
			new GMObjective(Constants.AddFastLaunch.value, false),
			new GMObjective(Constants.UpgradeAttribute.value, false),
			new GMObjective(Constants.UpgradeAttributeWithVideo.value, false),
			new GMObjective(Constants.SelectBooster.value, false),
			new GMObjective(Constants.DayTheme.value, false),
			new GMObjective(Constants.NightTheme.value, false),
			new GMObjective(Constants.ShareFinishedGame.value, false),
			new GMObjective(Constants.OpenMissionsMenu.value, false),
			new GMObjective(Constants.CloseMissionsMenu.value, false),
			new GMObjective(Constants.CloseMissionAndGoBackToMissionsMenu.value, false),
			new GMObjective(Constants.VideoVisto.value, false),
			new GMObjective(Constants.VideoVistoOutsideMenu.value, false),
			new GMObjective(Constants.StarsFactoryCollectCloseRecreate.value, false),
			new GMObjective(Constants.StarsFactoryCollectCloseNoRecreate.value, false),
			new GMObjective(Constants.StarsFactoryCollectNoCloseNoRecreate.value, false),
			new GMObjective(Constants.EnableTemporalBooster.value, false),
			new GMObjective(Constants.AddBomb.value, false),
			new GMObjective(Constants.DropBomb.value, false),
			new GMObjective(Constants.AddStormForButton.value, false),
			new GMObjective(Constants.EnableStormByButton.value, false),
			new GMObjective(Constants.AddBombs.value, false),
			new GMObjective(Constants.AddStorms.value, false),
			new GMObjective(Constants.HideCoinsByVideo.value, false),
			new GMObjective(Constants.AdjustRandomLevel.value, false),
			new GMObjective(Constants.BotonDesafio.value, false),
			new GMObjective(Constants.StartDesafio.value, false),
			new GMObjective(Constants.FinishDesafio.value, false),
			new GMObjective(Constants.OpenPromoMiguel.value, false),
			new GMObjective(Constants.SelectMusicStyle.value, false),
			new GMObjective(Constants.SelectGameDifficulty.value, false),
			new GMObjective(Constants.AccionRuletaJefe.value, false),
			new GMObjective(Constants.GiveRewardOfMenuResults.value, false),
			new GMObjective(Constants.SelectEnhancer.value, false),
			new GMObjective(Constants.UpgradeSelectedEnhancer.value, false),
			new GMObjective(Constants.BuyCard.value, false),
			new GMObjective(Constants.GiveCardByID.value, false),
			new GMObjective(Constants.BuyRareCard.value, false),
	};
	/**
	 * Declaration order fixes every numeric value and array slot. Inserting or reordering
	 * constants shifts the numbers of all later ones, including any stored or referenced elsewhere
	 * as plain ints.
	 */
	public enum Constants {
		Null,
		StartGame,
		SelectLevel,
		StartLevel,
		StartNextRandomLevel,
		ExitGame,
		
		ContinueGame,
		ContinueGameLevel,
		NoContinueGame,
		StopContinueTime,
		AddStarToObtainedStars,
		CleanGameMenu,
		EnableStorm,
		
		AddStormBooster,
		AddFastLaunch,
		UpgradeAttribute,
		UpgradeAttributeWithVideo,
		SelectBooster,
		DayTheme,
		NightTheme,
		ShareFinishedGame,
		OpenMissionsMenu,
		CloseMissionsMenu,
		CloseMissionAndGoBackToMissionsMenu,
		VideoVisto,
		VideoVistoOutsideMenu,
		StarsFactoryCollectCloseRecreate,
		StarsFactoryCollectCloseNoRecreate,
		StarsFactoryCollectNoCloseNoRecreate,
		EnableTemporalBooster,
		AddBomb,
		DropBomb,
		AddStormForButton,
		EnableStormByButton,
		AddBombs,
		AddStorms,
		HideCoinsByVideo,
		AdjustRandomLevel,
		BotonDesafio,
		StartDesafio,
		FinishDesafio,
		OpenPromoMiguel,
		SelectMusicStyle,
		SelectGameDifficulty,
		AccionRuletaJefe,
		GiveRewardOfMenuResults,
		SelectEnhancer,
		UpgradeSelectedEnhancer,
		BuyCard,
		GiveCardByID,
		BuyRareCard,
		LIMIT; // valor limite
		/**
		 * The numeric objective id, kept distinct from the base objective ids by starting after
		 * AGObjective.limit.
		 */
		public int value;
		private Constants() {
			// With base limit L, Null gets L+1, StartGame L+2, and BuyRareCard L+52. So the ids of
			// both enums never overlap.
			value = ordinal() + AGObjective.limit + 1;
		}
	}

	// Methods.
	public GMObjective (int theValue, boolean isDelta) {
		// Delegates to the base constructor, passing false for its second argument on every
		// instance.
		super(theValue, false, isDelta);
	}
	/**
	 * Only delegates, so the shared instances in gameObjectives keep no extra state to release.
	 */
	@Override
	public void release() {
		super.release();
	}
	public static GMObjective get(Constants theConstantValue) {
		// Undoes the offset added in the enum constructor, leaving the ordinal: StartGame's L+2
		// minus L minus 1 gives slot 1. LIMIT has no slot in the 51-entry array, so it must not be
		// passed here.
		return gameObjectives[theConstantValue.value - AGObjective.limit - 1 ];
	}
	public static Constants getConstant(int intValue) {
		try {
			// Same offset inversion over values(), which includes LIMIT. An int below L+1 gives a
			// negative index and one above LIMIT's value runs past the end, and both cases surface
			// as IllegalArgumentException.
			return Constants.values()[intValue - AGObjective.limit - 1] ;
		}
		catch (ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Unknown enum GMObjective Constant :"+intValue);
		}
	}

	// Virtual Methods to implement.
	public void log(AGActBasic act, TorlaNix_2 element) {
		// Throws through getConstant if this instance's value lies outside the game range. Every
		// branch of the switch below currently does nothing.
		GMObjective.Constants enumValue = GMObjective.getConstant(value);
		switch(enumValue){
			case Null:
				break;
			case StartGame:
				break;
			case SelectLevel:
				break;
			case StartLevel:
				break;
			case StartNextRandomLevel:
				break;
			case ExitGame:
				break;
			case ContinueGame:
				break;
			case StopContinueTime:
				break;
			case AddStarToObtainedStars:
				break;
			case CleanGameMenu:
				break;
			case EnableStorm:
				break;
			case AddStormBooster:
				break;
			case LIMIT:
				break;
			default:
				break;
		}
	}

	@Override
	public void activityObjective(AGActBasic act, TorlaNix_2 element) {
		// Base behaviour runs before the game-specific effect, so anything the parent does to the
		// act or element has already happened when the switch executes.
		super.activityObjective(act, element);
		
		GMObjective.Constants enumValue = GMObjective.getConstant(value);
		switch(enumValue){
			case Null:
				break;
			case StartGame:
				// startGame receives 0 here, 1 for a chosen level and 2 for the next random level.
				// For 0 and 2 the selected level is cleared first so no earlier choice carries
				// over.
				Levels.selected = null;
				MainMenu.ref.startGame(0);
				break;
			case SelectLevel:
				// act.value() carries the level number, passed through QuasaRix_2.roundd before
				// the lookup.
				Levels.selected = Levels.getByNum(QuasaRix_2.roundd( act.value() ));
				break;
			case StartLevel:
				Levels.selected = Levels.getByNum(QuasaRix_2.roundd( act.value() ));
				// Clears the missions menu before starting, since StartLevel is reached with that
				// menu open.
				MainMenu.ref.cleanMissionsMenu();
				MainMenu.ref.startGame(1);
				break;
			case StartNextRandomLevel:
				Levels.selected = null;
				MainMenu.ref.startGame(2);
				break;
			case ExitGame:
				MainMenu.ref.exitGame();
				break;
			case ContinueGame:
			{
				// Resumes a lost game. The sequence speeds up time, applies the continue, removes
				// all menus, hides the lose line and schedules an upward move of 540 scaled units.
				AG.EM().FM().changeTimeSpeed(2.25f);
				GM.G().applyContinuedWithVideo();
				AG.EM().MM().removeAllMenus();
				MainMenu.ref.loseLine.setIsHidden(true);
				MainMenu.ref.toMoveUp = MainMenu.ref.gameRatioCalculated*540;
				
				// The time bonus shrinks in tiers. 200 becomes 100, 150 becomes 75, 100 becomes
				// 50, and 90 or less is left unchanged.
				if (MainMenu.ref.timeThisGame>180) {
					MainMenu.ref.timeThisGame-=100;
				}
				else if (MainMenu.ref.timeThisGame>135) {
					MainMenu.ref.timeThisGame-=75;
				}
				else if (MainMenu.ref.timeThisGame>90) {
					MainMenu.ref.timeThisGame-=50;
				}
				
				// Mode 2 gets the double cannon setup with 5; other modes get the triple cannon
				// with 15. Multicolor and power ball times are 15 only in mode 0.
				if (MainMenu.ref.selectedGameMode == 2) {
					MainMenu.ref.cannon.setCannonType(1, 5, BoosterType.get(BoosterType.Constants.DoubleCannon).color);
				}
				else {
					MainMenu.ref.cannon.setCannonType(2, 15, BoosterType.get(BoosterType.Constants.TripleCannon).color);
				}
				
				MainMenu.ref.cannon.timeMulticolorBalls = MainMenu.ref.selectedGameMode == 0 ? 15 : 5;
				MainMenu.ref.cannon.timePowerBalls = MainMenu.ref.selectedGameMode == 0 ? 15 : 5;
			}
				break;
			case ContinueGameLevel:
			{
				// Lighter version of ContinueGame for levels. The upward move is 300 scaled units,
				// the time cuts are 50, 35 or 20 on the same thresholds, the speed change comes
				// last and the cannon is left as it is.
				GM.G().applyContinuedWithVideo();
				AG.EM().MM().removeAllMenus();
				MainMenu.ref.loseLine.setIsHidden(true);
				MainMenu.ref.toMoveUp = MainMenu.ref.gameRatioCalculated*300;
				
				if (MainMenu.ref.timeThisGame>180) {
					MainMenu.ref.timeThisGame-=50;
				}
				else if (MainMenu.ref.timeThisGame>135) {
					MainMenu.ref.timeThisGame-=35;
				}
				else if (MainMenu.ref.timeThisGame>90) {
					MainMenu.ref.timeThisGame-=20;
				}
				
				AG.EM().FM().changeTimeSpeed(2.25f);
			}
				break;
			case NoContinueGame:
				// Sets the countdown to a small non-zero value, unlike StopContinueTime, which
				// sets it to exactly zero.
				MainMenu.ref.timeToContinue.set(0.001f);
				break;
			case StopContinueTime:
				MainMenu.ref.timeToContinue.set(0.0f);
				break;
			case AddStarToObtainedStars:
				// Adds one to the primary currency and counts the star for this game. The earn
				// sound plays only when the act's boolForUse flag is set.
				AG.EM().MMC().primary.setCurrency(AG.EM().MMC().primary.value.get() + 1, false, false, false, true);
				MainMenu.ref.totalStarsThisGame++;
				
				if (act.boolForUse) {
					GMSound.playEarnStar();
				}
				break;
			case CleanGameMenu:
				MainMenu.ref.cleanGameMenu();
				break;
			case EnableStorm:
				MainMenu.ref.cannon.enableHyperState();
				break;
			case AddStormBooster:
				
				// Skipped when the menu, cannon or full-storm notice is missing or the game view
				// is hidden, so storm charge is only added during visible play.
				if (MainMenu.ref != null && MainMenu.ref.cannon != null && MainMenu.ref.avisoStormLleno != null && !MainMenu.ref.gameView.getIsHidden()){
					// Each booster adds 34% of the storm duration T. Three additions reach 1.02T,
					// which the next check clamps to T, so the third booster fills the bar.
					MainMenu.ref.cannon.hyperStateEnabledTime+=BoosterType.get(BoosterType.Constants.Storm).timeToApply()*0.34f;
					
					if (MainMenu.ref.cannon.hyperStateEnabledTime>=BoosterType.get(BoosterType.Constants.Storm).timeToApply()) {
						MainMenu.ref.cannon.hyperStateEnabledTime=BoosterType.get(BoosterType.Constants.Storm).timeToApply();
						// The "full" notice is shown only if the storm is not already running.
						if (!MainMenu.ref.cannon.hyperStateEnabled) {
							MainMenu.ref.avisoStormLleno.setIsHidden(false);
						}
					}
					MainMenu.ref.setPercentageStormBar();
				}
				break;
			case AddFastLaunch:
				if (MainMenu.ref.cannon!=null) {
					MainMenu.ref.cannon.addFasterLaunch();
				}
				break;
			case UpgradeAttribute:
				// value2() chooses the item family: 0 BoosterType, 1 AutoCannon, 2 Cannons, 3
				// Backgrounds. value() is the item number. Other codes do nothing. Boosters and
				// cannons also reset the cannon's defaults so the upgrade takes effect in the live
				// cannon.
				if (QuasaRix_2.roundd(act.value2()) == 1) {
					AutoCannon.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(false);
				}
				else
				if (QuasaRix_2.roundd(act.value2()) == 0) {
					BoosterType.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(false);
					MainMenu.ref.cannon.setDefaultValues(false, 0, 0);
				}
				else
				if (QuasaRix_2.roundd(act.value2()) == 2) {
					Cannons.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(false);
					MainMenu.ref.cannon.setDefaultValues(false, 0, 0);
				}
				else
				if (QuasaRix_2.roundd(act.value2()) == 3) {
					Backgrounds.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(false);
				}
				break;
			case UpgradeAttributeWithVideo:
				// Passes true to upgradeAttribute and handles only families 0 and 1. Codes 2 and 3
				// are ignored here.
				if (QuasaRix_2.roundd(act.value2()) == 1) {
					AutoCannon.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(true);
				}
				else
				if (QuasaRix_2.roundd(act.value2()) == 0) {
					BoosterType.getByNum(QuasaRix_2.roundd( act.value() )).upgradeAttribute(true);
					MainMenu.ref.cannon.setDefaultValues(false, 0, 0);
				}
				break;
			case SelectBooster:
				// Uses the same family codes as UpgradeAttribute. selectedEsCannon stores the raw
				// code even when it matches no family, in which case selected keeps its previous
				// value.
				if (QuasaRix_2.roundd(act.value2()) == 0) {
					EnumUpgradable.selected = BoosterType.getByNum(QuasaRix_2.roundd( act.value()));
				}
				else if (QuasaRix_2.roundd(act.value2()) == 1) {
					EnumUpgradable.selected = AutoCannon.getByNum(QuasaRix_2.roundd( act.value()));
				}
				else if (QuasaRix_2.roundd(act.value2()) == 2) {
					EnumUpgradable.selected = Cannons.getByNum(QuasaRix_2.roundd( act.value()));
				}
				else if (QuasaRix_2.roundd(act.value2()) == 3) {
					EnumUpgradable.selected = Backgrounds.getByNum(QuasaRix_2.roundd( act.value()));
				}
				
				EnumUpgradable.selectedEsCannon = QuasaRix_2.roundd(act.value2());
				break;
			case DayTheme:
				MainMenu.ref.day();
				break;
			case NightTheme:
				MainMenu.ref.night();
				break;
			case ShareFinishedGame:
				MainMenu.ref.shareFinishedGame();
				break;
			case OpenMissionsMenu:
				MainMenu.ref.generateMissionsMenu();
				break;
			case CloseMissionsMenu:
				MainMenu.ref.generateMainMenu();
				break;
			case CloseMissionAndGoBackToMissionsMenu:
				MainMenu.ref.cleanGameMenu();
				MainMenu.ref.generateMissionsMenu();
				// The daily reward check runs only once at least two games have been started.
				if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()>=2) {
					ElveVik.DailyReward = true;
					RalvaRia_2.checkDailyReward();
				}
				break;
			case VideoVisto:
				ElveVik.videoVisto();
				break;
			case VideoVistoOutsideMenu:
				ElveVik.videoVistoOutsideMenu();
				break;
			case StarsFactoryCollectCloseRecreate:
				BoosterType.starsCollected(true, true);
				break;
			case StarsFactoryCollectCloseNoRecreate:
				BoosterType.starsCollected(true, false);
				break;
			case StarsFactoryCollectNoCloseNoRecreate:
				BoosterType.starsCollected(false, false);
				break;
			case EnableTemporalBooster:
				TemporalBooster.getByNum(QuasaRix_2.roundd( act.value() )).enable();
				break;
			case AddBomb:
				
				// Each change to the bomb count is saved straight away under "AvailableDropBombs",
				// so the stored count follows the in-game one. Storms do the same under
				// "AvailableDropStorms".
				MainMenu.ref.availableBombs.set(MainMenu.ref.availableBombs.get()+1);
				AGInformationManager.saveInt("AvailableDropBombs", MainMenu.ref.availableBombs.get());
				
				break;
			case DropBomb:
				
				// With no bombs left, the BuyBombs menu opens instead. With bombs, the game is
				// unpaused, the drop is counted in statistics, the bomb effect is applied and the
				// count is decremented and saved.
				if (MainMenu.ref.availableBombs.get()>0) {
					
					if (MainMenu.ref.gamePause) {
						MainMenu.ref.gamePause=false;
					}
					
					GMGameStatistics.get(GMGameStatistics.Constants.DropBomb).addValue(1);
					BoosterType.get(BoosterType.Constants.Bomb).applyEffect(0, 0);
					MainMenu.ref.availableBombs.set(MainMenu.ref.availableBombs.get()-1);
					AGInformationManager.saveInt("AvailableDropBombs", MainMenu.ref.availableBombs.get());
					MainMenu.ref.droppedBombsThisGame++;
					if (MainMenu.ref.droppedBombsThisGame>=1) {
						// Queues a Center objective at x equal to minus the button width and the
						// button's current y, moving the bomb button to the left of x = 0.
						MainMenu.ref.inGameBombButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -MainMenu.ref.inGameBombButton.shape.size.width, MainMenu.ref.inGameBombButton.shape.center.y));
					}
				}
				else {
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BuyBombs), true);
				}
				break;
			case AddStormForButton:
				
				MainMenu.ref.availableStorms.set(MainMenu.ref.availableStorms.get()+1);
				AGInformationManager.saveInt("AvailableDropStorms", MainMenu.ref.availableStorms.get());
				
				break;
			case EnableStormByButton:
				
				if (MainMenu.ref.availableStorms.get()>0) {
					
					// A storm from the button uses the quadruple cannon setup with 10 and 10-unit
					// multicolor and power ball times, and shows the storm title. With none left,
					// the BuyStorms menu opens instead.
					MainMenu.ref.cannon.setCannonType(3, 10, BoosterType.get(BoosterType.Constants.CuadrupleCannon).color);
					MainMenu.ref.cannon.timeMulticolorBalls = 10;
					MainMenu.ref.cannon.timePowerBalls = 10;
					BoosterType.get(BoosterType.Constants.Storm).showTitleOfEffect();
					
					MainMenu.ref.availableStorms.set(MainMenu.ref.availableStorms.get()-1);
					AGInformationManager.saveInt("AvailableDropStorms", MainMenu.ref.availableStorms.get());
					MainMenu.ref.droppedStormsThisGame++;
					if (MainMenu.ref.droppedStormsThisGame>=1) {
						MainMenu.ref.inGameStormButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -MainMenu.ref.inGameStormButton.shape.size.width, MainMenu.ref.inGameStormButton.shape.center.y));
					}
				}
				else {
					AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BuyStorms), true);
				}
				break;
			case AddBombs:
				
				// Bulk variants of AddBomb and AddStormForButton, adding the amount given by
				// act.value() before saving.
				MainMenu.ref.availableBombs.set(MainMenu.ref.availableBombs.get()+QuasaRix_2.roundd( act.value() ));
				AGInformationManager.saveInt("AvailableDropBombs", MainMenu.ref.availableBombs.get());
				
				break;
			case AddStorms:
				
				MainMenu.ref.availableStorms.set(MainMenu.ref.availableStorms.get()+QuasaRix_2.roundd( act.value()) );
				AGInformationManager.saveInt("AvailableDropStorms", MainMenu.ref.availableStorms.get());
				
				break;
			case HideCoinsByVideo:
			{
				AG.EM().MM().removeMenu(GMMenu.Constants.CoinsByVideo.value);
				// Records the time returned by BrataTo_2.currentSecondsTime() under "CoinsByVideo"
				// when the menu is dismissed.
				AGInformationManager.saveDouble("CoinsByVideo", BrataTo_2.currentSecondsTime());
			}
				break;
			case AdjustRandomLevel:
			{
				// The GameLevel counter becomes 0.6 times the sum of the FasterLaunch and
				// CannonPower upgrade levels. For levels 5 and 5 that is 6.0 before roundd. The
				// view is then rebuilt with a new MainMenu.
				AlveVan_2.get(AlveVan_2.Constants.GameLevel).setValue(QuasaRix_2.roundd((BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get() + BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get())*0.6f));
				AlveVan_2.get(AlveVan_2.Constants.RachaVictorias).setValue(10);
				AG.EM().VM().changeView(new MainMenu());
			}
				break;
			case BotonDesafio:
			{
				// Picks one of four challenge menus. An enabled challenge shows its results if
				// ended, or its in-progress menu otherwise. A disabled one shows the pre-start
				// menu if a next challenge is available, or the not-activable menu otherwise.
				if (MainMenu.ref.isChallengeEnabled()) {
					if (MainMenu.ref.isChallengeEnded()) {
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados), true);
					}
					else {
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioIniciado), true);
					}
				}
				else {
					if (MainMenu.ref.nextChallengeAvailable()) {
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart), true);
					}
					else {
						AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioNoActivable), true);
					}
				}
			}
				break;
			case StartDesafio:
				MainMenu.ref.iniciaDesafio();
				break;
			case FinishDesafio:
				MainMenu.ref.finalizaDesafio(false);
				break;
			case OpenPromoMiguel:
				MusicStyle.openPromoMiguelBastida_Spotify();
				break;
			case SelectMusicStyle:
				MusicStyle.selectMusicStyle(QuasaRix_2.roundd(act.value()));
				break;
			case SelectGameDifficulty:
				GameDifficulty.selected = GameDifficulty.getByNum(QuasaRix_2.roundd(act.value()));
				AGInformationManager.saveInt("savedGameDifficulty", GameDifficulty.selected.value);
				break;
			case AccionRuletaJefe:
			{
				// act.references must hold at least seven entries. Index 0 is the wheel, 1 to 3
				// are the outcome objects, 4 to 6 are the elements hidden afterwards, and index 5
				// also gives the reward's start point.
				TorlaNix_2 ruletita = (TorlaNix_2) act.references.get(0);
				float ruletitaAngle = ruletita.getRotationAngle();
				int multValue = 3;
				TorlaNix_2 favColorObj = null;
				
				// The wheel angle picks the outcome. Angles at or below -6 give multiplier 2 with
				// reference 1, angles above -6 up to 35 give 5 with reference 2, and larger angles
				// keep 3 with reference 3.
				if (ruletitaAngle<=-6) {
					multValue=2;
					favColorObj = (TorlaNix_2) act.references.get(1);
				}
				else
					if (ruletitaAngle>-6 && ruletitaAngle<=35) {
						multValue=5;
						favColorObj = (TorlaNix_2) act.references.get(2);
					}
					else {
						favColorObj = (TorlaNix_2) act.references.get(3);
					}
				
				// Five show, wait, hide, wait cycles of 0.06 each, 1.2 in total, are appended to
				// the chosen outcome object.
				for (int i=0; i<5; i++) {
					favColorObj.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
					favColorObj.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, 0.06f));
					favColorObj.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
					favColorObj.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, 0.06f));
					
				}
				
				AGActBasic hideFirstAct = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
				hideFirstAct.setElement(ruletita);
				favColorObj.addObjective(hideFirstAct);
				AGActBasic hide2Act = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
				TorlaNix_2 cesta = (TorlaNix_2) act.references.get(4);
				hide2Act.setElement(cesta);
				favColorObj.addObjective(hide2Act);
				
				AGActBasic hide3Act = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
				TorlaNix_2 ringHightlight = (TorlaNix_2) act.references.get(5);
				hide3Act.setElement(ringHightlight);
				favColorObj.addObjective(hide3Act);
				
				AGActBasic hide4Act = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
				TorlaNix_2 ringFirst = (TorlaNix_2) act.references.get(6);
				hide4Act.setElement(ringFirst);
				favColorObj.addObjective(hide4Act);
				
				// The label shows multiplier times 5 plus 5, which is 15, 20 or 30. The currency
				// granted next is multiplier times 5, which is 10, 15 or 25.
				AGActChangeText changeTextAct = new AGActChangeText(AGBasicString.stringValueOfInt((multValue*5)+5));
				changeTextAct.setElement(act.elemForRef);
				favColorObj.addObjective(changeTextAct);
				
				favColorObj.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(multValue*5, AGObjectStoreType.SecondaryCurrency, false,((TorlaNix_2) act.references.get(5)).shape.center, AG.EM().SCM().canvasHeight()*0.15f, "boss_win_menu", "multiply_reward"));
				
				// Waits 1 after the reward, then closes the current menu. All these steps are
				// queued on the chosen outcome object.
				favColorObj.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, 1)); // espera
				favColorObj.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveCurrentMenu)));
			}
				break;
			case GiveRewardOfMenuResults:
			{
				
				// Rewards are matched against the level just finished, one below the current
				// GameLevel counter.
				long gameLevel = AlveVan_2.gameLevel()-1;
				int i = 0;
				Rewards reward = null;
				// Scans every reward, so if several share the level the last one wins. With no
				// match nothing is given, but the forced menu is still removed.
				for(i= 0; i<Rewards.limit; i++) {
					Rewards rw = Rewards.getByNum(i);
					if(rw.levelToReward==gameLevel) {
						reward=rw;
					}
				}
				if(reward!=null) {
					reward.giveReward();
				}
				AG.EM().MM().removeLastForced();
			}
				break;
			case SelectEnhancer:
			{
				TechnologiesMenu.ref.selectEnhancer(QuasaRix_2.roundd(act.value()));
			}
				break;
			case UpgradeSelectedEnhancer:
			{
				// Upgrades the enhancer chosen by act.value() and reinitialises its own map button
				// before touching the enhancers that depend on it.
				Enhancers.getByNum(QuasaRix_2.roundd(act.value())).upgradeLevel();
				
				((MapButton) Enhancers.getByNum(QuasaRix_2.roundd(act.value())).mapButtonRef).initButton();
				
				
				for (int i=0; i<Enhancers.limit; i++) {
					Enhancers enhancer = Enhancers.getByNum(i);
					Enhancers previous = Enhancers.getByNum(QuasaRix_2.roundd(act.value()));
					
					// Enhancers whose previousConnectionID equals the upgraded enhancer's value
					// get their button rebuilt and each connection recoloured with
					// colorOfCurrency().
					if (enhancer.previousConnectionID==previous.value) {
						((MapButton) enhancer.mapButtonRef).initButton();
				    	
				    	for (int j=0; j<enhancer.connectionsArray.size(); j++) {
				    		enhancer.connectionsArray.get(j).setColorAndObjective(enhancer.colorOfCurrency());
						}
					}
				}
				
				TechnologiesMenu.ref.updateSelectedEnhancer();
			}
				break;
			case BuyCard:
			{
				// On the first purchase the tutorial flag is saved before the free PowerQuality
				// card is given, so the gift cannot repeat. Later purchases spend secondary
				// currency at Cards.getCardPrice(), or open the buy-currency menu for that amount
				// when funds are short.
				if (!AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false)) {
					AGInformationManager.saveBoolean("TutorialCartasConRegalo2_2", true);
					Cards.giveCardByID(Cards.Constants.PowerQuality.value, true, true);
					if (!Cards.availableCardsForPurchaseNormalAndRare()) {
						MainMenu.ref.buyCardButton.setIsHidden(true);
					}
					MainMenu.ref.createBuyCardsButton();
				}
				else
					if (AG.EM().MMC().secondary.canSpend(Cards.getCardPrice())) {
						PrileRel_2.shared().logEvent("buy_card", null);
						AG.EM().MMC().secondary.spendCurrency(Cards.getCardPrice(), true, true, "Cards Menu", "Buy Card");
						
						Cards.giveCard(true, true);
						// Hides the buy button once no normal or rare cards remain available for
						// purchase.
						if (!Cards.availableCardsForPurchaseNormalAndRare()) {
							MainMenu.ref.buyCardButton.setIsHidden(true);
						}
					}
					else {
						AG.EM().MMC().secondary.createMenuBuyForCantity(Cards.getCardPrice(), "Cards Menu - Buy new card");
					}
			}
				break;
			case GiveCardByID:
			{
				// act.value() is the card id, and boolForUse is passed as the second argument of
				// giveCardByID.
				Cards.giveCardByID(QuasaRix_2.roundd(act.value()), act.boolForUse, true);
			}
				break;
			case BuyRareCard:
			{
				// Same spend-or-offer flow as a paid BuyCard, priced with
				// Cards.getRareCardPrice(). The button is hidden when no rare or epic cards
				// remain.
				if (AG.EM().MMC().secondary.canSpend(Cards.getRareCardPrice())) {
					PrileRel_2.shared().logEvent("buy_rare_card", null);
					AG.EM().MMC().secondary.spendCurrency(Cards.getRareCardPrice(), true, true, "Cards Menu", "Buy Rare Card");
					
					Cards.giveRareCard(true, true);
					if (!Cards.availableCardsForPurchaseRareAndEpic()) {
						MainMenu.ref.buyRareCardButton.setIsHidden(true);
					}
				}
				else {
					AG.EM().MMC().secondary.createMenuBuyForCantity(Cards.getRareCardPrice(), "Cards Menu - Buy new rare card");
				}
			}
				break;
			case LIMIT:
				break;
			default:
				break;
		}
	}


	@Override
	public boolean isFinished(AGActBasic act, TorlaNix_2 element) {
		// Every game objective reports finished whatever the act or element. Timed steps, such as
		// the roulette blinking, are queued as separate Wait objectives instead.
		return true; 
	}
}

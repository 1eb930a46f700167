/*
 * Defines the game's boosters: a fixed catalogue of BoosterType entries, one per Constants value,
 * which the rest of the game reaches through get, getByNum and getByUpgradesMenuOrder. Each entry
 * carries its upgrade data, which goes to EnumUpgradable, plus its colour, unlock price and
 * special flag. When a booster is picked up, applyEffect either launches animated elements into
 * MainMenu.ref.buttonsMenu or sets timed cannon and world state, with durations from timeToApply.
 * Static state shared across calls covers the rotation of recently returned specials used by
 * getSpecial, the fractional bonus-star carry-over, and the saved time of the last star-factory
 * collection that producedStars measures from.
 */
package NorleTix;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;

import ZalvoRia.ZalvoRia_2;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

public class BoosterType extends EnumUpgradable {
	
	
	/**
	 * Each constant's value is its ordinal, which is also its index into boosterTypes, so the
	 * array entries must stay in exactly this order.
	 */
	public static enum Constants { 
	
		Null,
		Shield,
		StarsMultiplier,
		FasterLaunch,
		CannonPower,
		Star,
		BigStar,
		DoubleCannon,
		TripleCannon,
		TimeFreezer,
		PowerBalls,
		MultiColor,
		Bomb,
		Slow,
		Storm,
		StarsFactory,
		SpeedMedal,
		PowerMedal,
		CuadrupleCannon,
		QuintupleCannon,
		StarsCompleteLevel,
		
		
		/**
		 * LIMIT is a count marker and has no entry in boosterTypes; its value, 21, is the array
		 * length.
		 */
		LIMIT;
		
		public int value = ordinal();
	
	}//Constants
	
	
	
	/**
	 * The first constructor argument is the upgrades-menu position, not the array index. For
	 * example, StarsFactory sits at index 15 but has menu position 3. The positions across all
	 * entries are the distinct numbers 0 to 20.
	 */
	public static BoosterType[] boosterTypes = new BoosterType[] {
		
		
		//Null
		new BoosterType(0, Constants.Null, "NullBooster", AGConstants.textureNull, AGColor.AGColorWhite, false, false, 0, 10_000, "", 10, 5, "", "", false, -1),
		
		
		//Shield
		new BoosterType(1, Constants.Shield, "Shield", Tx.shieldIcon, AGColor.AGColorGrey, false, true, 0, 2, "shield", 5_000, 5_000, "", "shield_description", false, -1),
		
		
		//StarsMultiplier
		new BoosterType(2, Constants.StarsMultiplier, "StarsMultiplier", Tx.starsMultiplierIcon, AGColor.AGColorYellow, false, true, 1, 4, "stars_x", 500, 1_000, "", "", false, -1),
		
		
		//FasterLaunch
		new BoosterType(4, Constants.FasterLaunch, "FasterLaunch", Tx.fasterLaunchIcon, ElveVik.FasterLaunchColor, false, true, 1, 10_000, "speed", 10, 5, "", "speed_description", true, -1),
		
		
		//CannonPower
		new BoosterType(5, Constants.CannonPower, "CannonPower", Tx.cannonPowerIcon, ElveVik.CannonPowerColor, false, true, 1, 10_000, "power", 10, 5, "", "power_description", true, -1),
		
		
		//Star
		new BoosterType(7, Constants.Star, "Star", AGConstants.texturePrimaryCurrency, ElveVik.StarColor, false, false, 0, 10_000, "", 10, 5, "", "", false, -1),
		
		
		//BigStar
		new BoosterType(8, Constants.BigStar, "BigStar", AGConstants.texturePrimaryCurrency, ElveVik.StarColor, false, false, 0, 10_000, "", 10, 5, "", "", false, -1),
		
		
		//DoubleCannon
		new BoosterType(9, Constants.DoubleCannon, "DoubleCannon", Tx.doubleCannonIcon, ElveVik.DoubleCannonColor, true, true, 1, 10_000, "double", 10, 5, "double_cannon", "double_cannon_description", true, -1),
		
		
		//TripleCannon
		new BoosterType(10, Constants.TripleCannon, "TripleCannon", Tx.tripleCannonIcon, ElveVik.TripleCannonColor, true, true, 0, 10_000, "triple", 10, 5, "triple_cannon", "triple_cannon_description", true, 5),
		
		
	    //TimeFreezer
		new BoosterType(13, Constants.TimeFreezer, "TimeFreezer", Tx.timeFreezerIcon, ElveVik.TimeFreezerColor, true, true, 0, 10_000, "freeze", 10, 5, "time_freezer",  "time_freezer_description", true, 78),
		
		
        //PowerBalls
		new BoosterType(14, Constants.PowerBalls, "PowerBalls", Tx.powerBallsIcon, ElveVik.PowerBallsColor, true, true, 0, 10_000, "power_x2", 10, 5, "power_balls_x2",  "power_balls_x2_description", true, 8),
		
		
		//MultiColor
		new BoosterType(15, Constants.MultiColor, "MultiColor", Tx.multicolorBallsIcon, AGColor.AGColorWhite, true, true, 0, 10_000, "multicolor", 10, 5, "multicolor_balls",  "multicolor_balls_description", true, 3),
	    
		
	    //Bomb
		new BoosterType(16, Constants.Bomb, "Bomb", Tx.bombIcon, AGColor.AGColorGrey, false, false, 0, 10_000, "", 10, 5, "", "", false, -1),
		
		
	    //Slow
		new BoosterType(17, Constants.Slow, "Slow", Tx.slowIcon, ElveVik.SlowColor, true, true, 0, 10_000, "slow", 10, 5, "slow_time",  "slow_description", true, 22),
		
		
	    //Storm
		new BoosterType(18, Constants.Storm, "Storm", Tx.stormIcon, ElveVik.TimeFreezerColor, false, true, 1, 5, "storm", 5_000, 5_000, "storm_time",  "storm_description", false, -1),

		
		//StarsFactory
		new BoosterType(3, Constants.StarsFactory, "StarsFactory", Tx.starsFactoryIcon, AGColor.AGColorYellow, false, true, 1, 10, "stars_factory", 500, 1_000, "", "stars_factory_description", false, -1),	
 		
		

		//SpeedMedal
		new BoosterType(19, Constants.SpeedMedal, "SpeedMedal", Tx.speed_medal_3, AGColor.AGColorGrey, false, true, 0, 3, "speed", 750, 5_000, "", "speed_medal_description", false, -1),

		
		//PowerMedal
		new BoosterType(20, Constants.PowerMedal, "PowerMedal", Tx.power_medal_3, AGColor.AGColorGrey, false, true, 0, 3, "power", 750, 5_000, "", "power_medal_description", false, -1),
		
    	
		//CuadrupleCannon
		new BoosterType(11, Constants.CuadrupleCannon, "CuadrupleCannon", Tx.cuadrupleCannonIcon, ElveVik.PowerBallsColor, true, true, 0, 10_000, "cuadruple", 20, 10, "cuadruple_cannon", "cuadruple_cannon_description", true, 150),

		
		//QuintupleCannon
		new BoosterType(12, Constants.QuintupleCannon, "QuintupleCannon", Tx.quintupleCannonIcon, ElveVik.FasterLaunchColor, true, true, 0, 10_000, "quintuple", 20, 10, "quintuple_cannon", "quintuple_cannon_description", true, 500),
		
		
		//StarsCompleteLevel
		new BoosterType(6, Constants.StarsCompleteLevel, "StarsCompleteLevel", Tx.starsMultiplierIcon, AGColor.AGColorYellow, false, true, 1, 200, "currency1", 20, 20, "currency1", "stars_complete_description", true, -1),	

		
	};//boosterTypes
	
	
	
    /**
     * Maps an ordinal back to its constant. A negative or too-large num becomes an
     * IllegalArgumentException. num 21 returns LIMIT rather than failing.
     */
    public static Constants getConstant(int num) throws IllegalArgumentException {
        try {
            return Constants.values()[num];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Unknown enum BoosterType.Constants :" + num);
        }
    }//getConstant
	
	
	
	/**
	 * This works for every constant except LIMIT, because LIMIT's value equals the array length
	 * and would index past the end.
	 */
	public static BoosterType get(Constants type) {
	
		return boosterTypes[type.value];
	
	}//get
	
	

	public static BoosterType getByNum(int num) {
	
		return boosterTypes[num];
	
	}//getByNum
	
	
	
	
	/**
	 * Grants a booster for free at level 1 the first time the player's game level reaches
	 * requiredLevel, then shows a "well done / new booster" information menu with its icon and
	 * localized name.
	 */
	public static void regalaBooster(int requiredLevel, int boosterNum){
		
		
		long currentLevel = AlveVan_2.gameLevel();
		BoosterType booster = getByNum(boosterNum);
				
		// The levelUpgrade check of zero makes repeat calls do nothing once the booster has a
		// level. Entries built with levelToUnlock -1 never qualify.
		if(currentLevel >= requiredLevel && getByNum(boosterNum).levelUpgrade.get() == 0 && booster.levelToUnlock > 0) {
			
			booster.modifyLevel(1);
			
		
			AGMenus.createInformationMenuWithAcceptAct(booster.texture,
                                                       AGBasicString.capitalize(AGLanguage.shared().get("well_done")),
                                                       AGBasicString.capitalize(AGLanguage.shared().get(booster.completeNameKey.get())),
                                                       AGLanguage.shared().get("new_booster"),
                                                       true , true, null, null);

			

		}//if
		
		
	}//regalaBooster
	

	
	
	/**
	 * Equals 21, the number of catalogue entries, and bounds every loop over boosterTypes.
	 */
	public static final int limit = BoosterType.Constants.LIMIT.value;
	public static final int limitReturnedTypes = 4;
	/**
	 * A small ring of recently returned special boosters that getSpecial checks to avoid handing
	 * out the same one again. It is initialised with Null.
	 */
	public static Constants[] returnedTypes = new Constants[] {
												
												BoosterType.Constants.Null,
												BoosterType.Constants.Null,
												BoosterType.Constants.Null,
												BoosterType.Constants.Null,
												
																};
	
	/**
	 * The next slot in returnedTypes to overwrite. It wraps at the window size that getSpecial
	 * computes.
	 */
	public static int currentReturnPosition = 0;
	
	
	/**
	 * Picks a random unlocked special booster, retrying until it finds one that is not among the
	 * last limitReturn picks, then records it in the ring. It returns the Null booster without
	 * looping when availableBoosters is 0.
	 */
	public static BoosterType getSpecial(){
		
		boolean boolForReturn = false;
		
		
		BoosterType cType = get(BoosterType.Constants.Null);
		int limitReturn = limitReturnedTypes;
		
		// Shrinks the no-repeat window when few boosters are available. For example, 3 available
		// gives a window of 2, so a pick only has to differ from the last two. With 1 available
		// the window is 0, so any unlocked special is accepted.
		if(MainMenu.ref.availableBoosters <= limitReturn){
			
			limitReturn = MainMenu.ref.availableBoosters - 1;
			
		}
		
		
		// limitReturn is fixed inside the loop, so the loop ends only when a pick is accepted.
		while( !boolForReturn && limitReturn >= 0){
			
			cType = getByNum(QuasaRix_2.random(0, limit - 1));
			
			if(cType.isSpecial && !cType.isLocked()){
				
				boolean isEqual = false;
				
				// Only the first limitReturn slots are compared, matching the range that
				// currentReturnPosition cycles through.
				for(int i = 0; i < limitReturn; i++){
					
					if(cType.value == returnedTypes[i].value){
						
						isEqual = true;
						
					}
					
				}
				
				if(isEqual == false){
					
					returnedTypes[currentReturnPosition] = getConstant(cType.value);

					currentReturnPosition++;
					
					// This wraps the write position within the current window. With a window of 2
					// the slots cycle 0, 1, 0, and so on.
					if(currentReturnPosition >= limitReturn){
						
						currentReturnPosition = 0;
						
					}
					
					boolForReturn = true;
					
				}
				
			}
			
		}
	
		
		return cType;
	
	
	}//getSpecial
	
	
	
	/**
	 * Counts the special boosters that are not locked. In this catalogue eight entries are special
	 * (the four multi-cannons, TimeFreezer, PowerBalls, MultiColor and Slow), so the result is
	 * between 0 and 8.
	 */
	public static int availableSpecials(){
		
		
		int available = 0;
		
		for(int i = 0; i < limit; i++){
			
			BoosterType bType = BoosterType.getByNum(i);
			
			if(bType.isSpecial && !bType.isLocked()){
				
				available++;
				
			}
			
		}//for
		
		
		return available;
	
		
	}//availableSpecials
	
	
	
	/**
	 * When true, the booster can be drawn by getSpecial and counted by availableSpecials.
	 */
	public boolean isSpecial;
	
	/**
	 * The slot this booster occupies in the upgrades menu, matched by getByUpgradesMenuOrder.
	 */
	public int menuUpgradesPosition;
	
	/**
	 * The base effect duration, set to 7.75 for every booster, which timeToApply extends by level
	 * outside game mode 1.
	 */
	public float applyTime;
	public AGColor color;
	
	
	
	/**
	 * nameKey.value is passed to the superclass as the booster's number. Every other upgrade
	 * setting also goes to EnumUpgradable, and this class keeps only its display and unlock data.
	 */
	public BoosterType(int upgradesMenuPos, Constants nameKey, String message, AG2DRectTexture texture, AGColor color, boolean isSpecial, boolean stackable, int minLevel, int maxLevel, String upgradeNameKey, int initialCurrency1Cost, int currency1ValueToModifyPrice, String basicNameKey, String message2, boolean showCost, int unlockLevelRequired) {
		
		super(nameKey.value, message, texture, stackable, minLevel, maxLevel, upgradeNameKey, initialCurrency1Cost, currency1ValueToModifyPrice, basicNameKey, message2, showCost);
		
		
				
		// Sets an unlock price only for the listed special boosters. Every other type keeps
		// whatever the superclass assigned.
		if(nameKey == Constants.PowerBalls){
			
		unlockPrice =  50;
			
		}else if(nameKey == Constants.DoubleCannon){
			
			unlockPrice = 5;
			
		}else if(nameKey == Constants.MultiColor || nameKey == Constants.Slow){
			
		unlockPrice =  25;

			
		}else if(nameKey == Constants.TripleCannon){
			
		unlockPrice =  100;
			
		}else if(nameKey == Constants.TimeFreezer){
			
		unlockPrice =  500;
			
		}else if(nameKey == Constants.CuadrupleCannon){
				
		unlockPrice =  5_000;
			
		}else if(nameKey == Constants.QuintupleCannon){
			
		unlockPrice =  50_000;
				
		}//if
		
		
		this.isSpecial =  isSpecial;
		this.color = 	  color;
		applyTime  =	  7.75f;
				
		menuUpgradesPosition = upgradesMenuPos;
		
		// -1 marks a booster that regalaBooster never grants.
		levelToUnlock = unlockLevelRequired;
		
	}//BoosterType
	
	
	
	
	@Override
	public void release(){

		super.release();
		
	}//release
	

	
	/**
	 * Adds a rounded VIP bonus to the CannonPower and FasterLaunch levels only. timeToApply and
	 * the star code read levelUpgrade directly, so this bonus does not change durations or star
	 * counts.
	 */
	@Override
	public int getLevelUpgrade() {
		
		
		if(this.value == Constants.CannonPower.value){
			
			return levelUpgrade.get() + QuasaRix_2.roundd(GMVipUser.get(GMVipUser.Constants.LevelExtraPowerCannon).rewardMultiplier());
			
			
		}else if(this.value == Constants.FasterLaunch.value){
			
			return levelUpgrade.get() + QuasaRix_2.roundd(GMVipUser.get(GMVipUser.Constants.LevelExtraSpeedCannon).rewardMultiplier());
			
			
		}else{
			
			return levelUpgrade.get();
			
		}//if
		
		

	}
	
	
	
	/**
	 * Runs the pickup effect of this booster at (x, y). Types with no branch here, such as Shield,
	 * StarsMultiplier or StarsFactory, do nothing.
	 */
	public void applyEffect(float x, float y){
		
		
		AGDynamicElement booster;
	
	
		// Spawns an icon that flies to the cannon's faster-launch indicator, triggers
		// AddFastLaunch, and then deletes itself.
		if(value == Constants.FasterLaunch.value){//KEEP
			
			booster = new AGDynamicElement(texture, AG2DPoint.AG2DPointMake(x, y), MainMenu.ref.cannon.fasterLaunchIcon.shape.size.ratio);
						
			booster.setMovementSpeed(MainMenu.ref.gameRatioCalculated * 70);
			
			booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, MainMenu.ref.cannon.fasterLaunchIcon.shape.center.x, MainMenu.ref.cannon.fasterLaunchIcon.shape.center.y));
			booster.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.AddFastLaunch)));
			booster.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

			
			MainMenu.ref.buttonsMenu.add(booster);
			
						
		}else if(value == Constants.Star.value){//KEEP
			
			// Bonus stars per pickup equal the StarsMultiplier level times a fifth of the
			// PrimaryCurrencyBonus above 1. For example, level 2 with multiplier 1.5 gives 2 × 0.5
			// × 0.2 = 0.2. An active StarsX2 adds 0.5 more, for 0.7.
			float newStarsMultiplierLength = get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() * ((ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier() - 1) * 0.2f); 
			
			if(TemporalBooster.get(TemporalBooster.Constants.StarsX2).isEnabled()){
				
				newStarsMultiplierLength += 0.5f;

				
			}//if
			
			// The fractional bonus accumulates in a static field across pickups. The part
			// converted to whole stars is subtracted, so the remainder carries over to later Star
			// pickups.
			extraStarsByZalvoRia += newStarsMultiplierLength;
			
			int extraStarsForThisTime = QuasaRix_2.roundd(QuasaRix_2.roundfBaja(extraStarsByZalvoRia));
			
			extraStarsByZalvoRia -= extraStarsForThisTime;
			
			// The number of flying stars is the StarsMultiplier level plus the whole bonus stars.
			// At level 0 with no bonus, none are spawned.
			for(int i = 0; i < get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() + extraStarsForThisTime; i++){
				
				
				booster = new AGDynamicElement(texture, AG2DPoint.AG2DPointMake(x, y), MainMenu.ref.gameRatioCalculated * 0.675f);
				
				// Dividing by timeSpeed scales movement and spin inversely to the game's time
				// speed. A timeSpeed of 0.5, for example, doubles both.
				booster.setMovementSpeed(MainMenu.ref.gameRatioCalculated * 50 / AG.EM().FM().timeSpeed);
				booster.setRotationSpeed(50 / AG.EM().FM().timeSpeed);
				
				// Staggers the stars by i × 0.07, so the fourth star (i = 3) waits 0.21 before it
				// spins 8 × 360 and heads for the obtained-stars counter.
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, i * .07f));
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), false, 8 * 360, 0));
			
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, MainMenu.ref.starForObtainedStars.shape.center.x, MainMenu.ref.starForObtainedStars.shape.center.y));
				
				AGActBasic addStar = new AGActBasic(GMObjective.get(GMObjective.Constants.AddStarToObtainedStars));
				addStar.boolForUse = true;
				booster.addObjective(addStar);
				
				booster.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

	
				MainMenu.ref.buttonsMenu.add(booster);	
				
				
			}
			
			
		}else if(value == Constants.BigStar.value){//KEEP
			
			// A BigStar gives three times the StarsMultiplier level in stars, with no bonus
			// carry-over. For example, level 2 gives 6 stars.
			for(int i = 0; i < get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() * 3; i++){
			
				booster = new AGDynamicElement(texture, AG2DPoint.AG2DPointMake(x, y), MainMenu.ref.gameRatioCalculated * 0.675f);
				
				booster.setMovementSpeed(MainMenu.ref.gameRatioCalculated * 50 / AG.EM().FM().timeSpeed);
				booster.setRotationSpeed(50 / AG.EM().FM().timeSpeed);
				
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, i * .07f));
			
			
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), false, 8 * 360, 0));
			
			
				booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, MainMenu.ref.starForObtainedStars.shape.center.x, MainMenu.ref.starForObtainedStars.shape.center.y));
				
				AGActBasic addStar = new AGActBasic(GMObjective.get(GMObjective.Constants.AddStarToObtainedStars));
				addStar.boolForUse = true;
				booster.addObjective(addStar);
				
				booster.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

	
				MainMenu.ref.buttonsMenu.add(booster);	
				
			}
			
			
		}else if(value == Constants.DoubleCannon.value){
			
			// The number 1 to 4 passed for Double through Quintuple cannons is the cannon type,
			// and each runs for timeToApply().
			MainMenu.ref.cannon.setCannonType(1, timeToApply(), color);
			
			showTitleOfEffect();
				
		}else if(value == Constants.TripleCannon.value){
			
			MainMenu.ref.cannon.setCannonType(2, timeToApply(), color);
			
			showTitleOfEffect();
				
		}else if(value == Constants.CuadrupleCannon.value){
			
			MainMenu.ref.cannon.setCannonType(3, timeToApply(), color);
			
			showTitleOfEffect();
				
		}else if(value == Constants.QuintupleCannon.value){
			
			MainMenu.ref.cannon.setCannonType(4, timeToApply(), color);
			
			showTitleOfEffect();		
						
		}else if(value == Constants.TimeFreezer.value){//KEEP
			
			MainMenu.ref.timeFreezed = timeToApply();
			// The cannon's current type is passed back in so only the duration and colour are
			// refreshed. The same pattern is used for Slow, PowerBalls and MultiColor.
			MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);
			
			showTitleOfEffect();
			
		}else if(value == Constants.Slow.value){//KEEP
			
			MainMenu.ref.timeSlowed = timeToApply();
			MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);
			
			showTitleOfEffect();
				
		}else if(value == Constants.Storm.value){//KEEP
			
			
			
			// Like FasterLaunch, but the icon flies to the storm icon at a speed of 25 per unit of
			// game ratio and triggers AddStormBooster.
			booster = new AGDynamicElement(texture, AG2DPoint.AG2DPointMake(x, y), MainMenu.ref.stormIcon.shape.size.ratio);
						
			booster.setMovementSpeed(MainMenu.ref.gameRatioCalculated * 25);
			
			booster.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, MainMenu.ref.stormIcon.shape.center.x, MainMenu.ref.stormIcon.shape.center.y));
			booster.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.AddStormBooster)));
			booster.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

			
			MainMenu.ref.buttonsMenu.add(booster);
			
			
		}else if(value == Constants.PowerBalls.value){//KEEP
			
			MainMenu.ref.cannon.timePowerBalls = timeToApply();
			MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);

			showTitleOfEffect();

		}else if(value == Constants.MultiColor.value){//KEEP
			
			MainMenu.ref.cannon.timeMulticolorBalls = timeToApply();
			MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);
			
			showTitleOfEffect();

		}else if(value == Constants.Bomb.value){//KEEP
			
			//DestroyTopClear
			
			for(int i = 0; i < MainMenu.ref.blockArray.size(); i++){
				
				
				Block block = (Block) MainMenu.ref.blockArray.get(i);
				
				// Explodes every non-boss block whose center.y minus half its height is below
				// canvasHeight. The explosion sound plays once after the loop, not once per block.
				if(block.shape.center.y - block.shape.size.height * .5f < AG.EM().SCM().canvasHeight() && !block.isBoss){
					
					block.explosion(true);
					
				}
				
				
			}//for
			
			GMSound.playBombExplosion();

		}//ifs
	
		
	}//applyEffect
	
	
	
	
	/**
	 * In game mode 1 every booster lasts the base 7.75 regardless of level. Otherwise Storm lasts
	 * its level plus 5 (level 3 gives 8.0), and the others last 7.75 + 0.05 per level, with the
	 * level capped at 250. For example, level 10 gives 8.25, and the longest possible duration is
	 * 20.25.
	 */
	public float timeToApply(){
		

		if(MainMenu.ref.selectedGameMode == 1){
			
			return applyTime;
			
		}else{
			
			if(value == Constants.Storm.value){
				
				return (float)(levelUpgrade.get() + 5);
				
			}else{
				
				return applyTime + (levelUpgrade.get() > 250? 250:levelUpgrade.get()) * .05f;
				
			}//if
			
			
		}//if
		
		
		
	}//timeToApply
	
	
	
	
	/**
	 * Tints the game area with the booster colour and then fades the tint. It plays the enabled
	 * sound and floats the booster's localized name across the game area.
	 */
	public void showTitleOfEffect(){
		
		
		MainMenu.ref.gameAreaColored.setColorAndObjective(color);
		// The objective queue is cleared so only the fade added next applies to the fresh tint.
		MainMenu.ref.gameAreaColored.objectives.clear();
		// Reduces alpha by 230 on backgrounds flagged dayGameAreaColored, and by 200 otherwise.
		MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, Backgrounds.getSelected().dayGameAreaColored? -230.0f:-200.0f)));
	
		GMSound.playBoosterEnabled();
		
		QualeLin name = new QualeLin(MainMenu.ref.gameArea.shape.center.copy(), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), 100), AGLanguage.shared().get(completeNameKey.get()));
		
		name.moveCenterAndObjective(0, MainMenu.ref.gameArea.shape.size.height * .25f);
		
		name.haveShadow = false;
		
		name.colorSpeed = 15;
		
		name.setMovementSpeed(10);
		name.setUpdateSpeed(35);
		
		name.setColorAndObjective(color);
		
		// MultiColor's colour is white, so its title switches to grey on light backgrounds.
		if(Backgrounds.getSelected().isLight && value == BoosterType.Constants.MultiColor.value) {
			
			name.setColorAndObjective(AGColor.AGColorGrey);
			
		}//if
		
		// Both the current and target alpha start at 0, so the title is invisible until the first
		// objective fades it in.
		name.color.setAlpha(0);
		name.objectiveColor.setAlpha(0);
		name.setTextSizeAndObjective(MainMenu.ref.gameRatioCalculated * 2f);
		
		// The title fades in by 255, shrinks from 2 to 1.1 times the game ratio, holds for 0.75,
		// moves 450 units of game ratio, fades out by 255, and then deletes itself.
		name.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, 255)));
		name.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, MainMenu.ref.gameRatioCalculated * 1.1f, 0));
		name.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0, .75f));
		name.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), false, 0, MainMenu.ref.gameRatioCalculated * 450));
		name.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, -255)));

		name.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		
		
		MainMenu.ref.buttonsMenu.add(name);

		
	}//showTitleOfEffect
	
	

	public static final int extraStarsCompletedLevel = 5;
	/**
	 * Holds the fraction of a bonus star not yet paid out by Star pickups, shared by all boosters.
	 */
	public static float extraStarsByZalvoRia = 0;
	public static final String lastTimeCollectedProducedStarsKey = "lastTimeCollectedProducedStarsKey";

	
	
	
	/**
	 * Saving the current time restarts the production window that producedStars measures. The two
	 * flags let callers refresh the StarsFactoryCollect menu by removing it, adding it, or both.
	 */
	public static void starsCollected(boolean removeOld, boolean addNew){

		
		AGInformationManager.saveDouble(lastTimeCollectedProducedStarsKey, BrataTo_2.currentSecondsTime());
		

		
		if(removeOld){
			
			AG.EM().MM().removeMenu(GMMenu.Constants.StarsFactoryCollect.value);
				
		}//if
		
		
		if(addNew){
			
			AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), true);

			
		}//if
		

	}//starsCollected
	
	
	
	public static int producedStars(){
		
		
		// If no collection time has been saved, the default of now makes the first result 0.
		double lastCollectionTime = AGInformationManager.getDouble(lastTimeCollectedProducedStarsKey, BrataTo_2.currentSecondsTime());
		
				
		// Elapsed seconds are converted to hours and multiplied by the hourly rate. For example,
		// level 3 produces 12 per hour, so 2.5 hours gives 30 stars. A saved time later than now
		// gives a negative count.
		int stars = QuasaRix_2.roundd((float) ((BrataTo_2.currentSecondsTime() - lastCollectionTime) / 3600f) * starsPerHour());//en horas
		
		
		// The cap equals four hours of output. At level 3, ten hours would give 120 stars but
		// returns 48.
		if(stars > maxStars()){
			
			stars = maxStars();
			
		}//if
		
		return stars;
		
		
	}//producedStars
	
	
	
	/**
	 * Four stars per StarsFactory level per hour, so level 0 produces nothing.
	 */
	public static int starsPerHour(){//KEEP
		
		int length = BoosterType.get(BoosterType.Constants.StarsFactory).levelUpgrade.get();
		
		return length * 4;
		
	}//starsPerHour
	
	
	
	public static int maxStars(){//KEEP
		
		return starsPerHour() * 4;
		
	}//maxStars
	
	
	
	/**
	 * Recalculates every booster's price and re-initialises its upgrade button when one is linked,
	 * so shown prices follow the new values.
	 */
	public static void updateBoosterPrices(){
		
		
		for(int i = 0; i < limit; i++){
			
			BoosterType type = BoosterType.getByNum(i);
			
			type.calculateCurrentPrice(true);
			
			if(type.refButton != null) {
				
				((UpgradeEnumButton)type.refButton).initButton(false);
				
			}//if
				
		}//for
		
	}//updateBoosterPrices
	
	
	
	/**
	 * Returns the booster whose menuUpgradesPosition equals order. Because positions 0 to 20 are
	 * all distinct, each of those values finds exactly one entry, and any other value falls back
	 * to FasterLaunch.
	 */
	public static BoosterType getByUpgradesMenuOrder(int order){
		
		
		BoosterType type = get(Constants.FasterLaunch);
		
		for(int i = 0; i < limit; i++) {
			
			BoosterType type2 = getByNum(i);
			
			if(type2.menuUpgradesPosition == order) {
				
				type = type2;
				
			}//if
			
		}//for
		
		
		return type;
		
		
	}//getByUpgradesMenuOrder
	

	
}//BoosterType

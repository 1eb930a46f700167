/*
 * Keeps a fixed set of persisted long counters for player and ad activity, one instance per
 * Constants entry, held in the static statistics array indexed by each constant's ordinal. Each
 * instance loads its starting number from AGInformationManager under its key while the array is
 * built, and setValue writes every change back under that same key. addValue is the main entry
 * point: it updates the stored total, then triggers a VIP recalculation and analytics events when
 * certain counters land on fixed milestone counts. Static accessors find counters by constant, by
 * numeric value or by key, and two helpers give daily-challenge goals for the counters that allow
 * them.
 */
package AlveVan;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import ZalvoRia.ZalvoRia_2;

import NorleTix.GMGameStatistics;

import Kongregate.Kongregate_2;

import android.os.Bundle;

public class AlveVan_2 extends AGEnumBaseWithKey{
	
	/**
	 * Identifies each counter; its position doubles as the index into statistics, so the order
	 * here must match the order of the statistics array and the hard-coded numbers in getConstant.
	 */
	public enum Constants{
		PlayedTime, 			PlayedDays, 			CompletedLevels, 		InitiatedGames, 		
		GameLevel, 				RachaVictorias, 		UserLevel, 				InterstitialsMostrados, 
		RewardedVideosMostrados,OfferWallPrizesReceived,RuletaGiros,			OfferwallTotalEarned,
		MegaCofresAbiertos,		LIMIT;
		/**
		 * Each entry's value equals its ordinal, so PlayedTime is 0 and LIMIT is 13; inserting or
		 * reordering entries shifts these numbers for every counter after the change.
		 */
		public int value = ordinal();
	}
	
	/**
	 * Thirteen, the number of real counters before LIMIT; getByValue uses it to split values
	 * between this class's array and GMGameStatistics.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	//Lifecycle
	
	public AlveVan_2(int enumID,String prefsKey, String descriptionID){
		// The base constructor is expected to set the value and key fields read just below, so it
		// must run before anything else here.
		super(enumID, prefsKey);
		// The second argument to getLong is 1 for GameLevel and UserLevel and 0 for every other
		// counter.
		int valueType=0;
		if(value ==Constants.GameLevel.value || value ==Constants.UserLevel.value){
			valueType=1;
		}
		// Reads the persisted number for this counter's key once, at construction; afterwards
		// actualValue is the working copy that setValue keeps in step with storage.
		actualValue= new AGNumber<Long>(AGInformationManager.getLong(key.get(),valueType));
		this.descriptionID=descriptionID;
    }
	public void release() {
		// Frees the number holder before the base class releases its own state.
		AGTemplateFunctions.Delete(actualValue);
		super.release();
	}
	
	//Public methods
	public void addValue(long val){
		// The new total is stored and saved first, so every check below sees the updated count
		// rather than the old one.
		setValue(actualValue.get()+val);
		// Any change to interstitial, rewarded-video or played-day counts makes ZalvoRia_2
		// recompute the VIP level, whether or not a milestone is hit.
		if(value ==Constants.InterstitialsMostrados.value || value ==Constants.RewardedVideosMostrados.value || value ==Constants.PlayedDays.value)
			ZalvoRia_2.calculateVipLevel(true);
    	
    	// For the interstitial counter an AdImpression event goes out on every call, and three
    	// more milestone events fire only when the new total equals one of 5, 10, 25, 50, 100,
    	// 200, 300, 400, 500, 750, 1000, 1500, 2500, 5000 or 10000.
    	if(value == Constants.InterstitialsMostrados.value){
            //Log custom event
            Bundle params = new Bundle();
            params.putString("AD_TYPE", "interstitial" );
            AGFB.sharedFB().logger.logEvent("AdImpression", params);

            // Milestones are matched by exact equality, so a single add that jumps past one never
            // reports it; for example, going from 4 to 6 with val 2 skips the event for 5.
            if( actualValue.get() == 5   || actualValue.get() == 10 )
            {
                // The same total is sent under a name built from the count, so reaching 25
                // produces total_interstitials_25 here and in the AppsFlyer call.
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));

            }
            else if( actualValue.get() == 25 || actualValue.get() == 50  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
            else if( actualValue.get() == 100 || actualValue.get() == 200 )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
            else if( actualValue.get() == 300 || actualValue.get() == 400  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
            else if( actualValue.get() == 500 || actualValue.get() == 750  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));

            }
            else if( actualValue.get() == 1000 || actualValue.get() == 1500  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
            else if( actualValue.get() == 2500 || actualValue.get() == 5000  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 10000 )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("interstitials view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_interstitials_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }

    	}

        // Rewarded videos follow the same pattern as interstitials, with extra milestones at 15
        // and 20 and a different AD_TYPE and event names.
        if(value == Constants.RewardedVideosMostrados.value){
            //Log custom event
            Bundle params = new Bundle();
            params.putString("AD_TYPE", "rewarded_video" );
            AGFB.sharedFB().logger.logEvent("AdImpression", params);

            if( actualValue.get() == 5   || actualValue.get() == 10 )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 15   || actualValue.get() == 20  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 25   || actualValue.get() == 50  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
                // Only the 25th rewarded video also sends fb_mobile_add_payment_info with SUCCESS
                // set to 1; reaching 50 in the same branch does not.
                if (actualValue.get() == 25){
                    //Log custom event
                    Bundle paramsTmp = new Bundle();
                    paramsTmp.putString("SUCCESS","1");
                    AGFB.sharedFB().logger.logEvent("fb_mobile_add_payment_info", paramsTmp);
                }
            }else if( actualValue.get() == 100 || actualValue.get() == 200  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 300 || actualValue.get() == 400  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 500 || actualValue.get() == 750  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));

            }
            else if( actualValue.get() == 1000 || actualValue.get() == 1500  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
            else if( actualValue.get() == 2500 || actualValue.get() == 5000  )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }else if( actualValue.get() == 10000 )
            {
                PrileRel_2.shared().logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())),null);
                //Facebook Analytics
                AGFB.sharedFB().logger.logEvent(AGBasicString.format("rewarded video view %@", AGBasicString.stringValueOfLong(actualValue.get())));
                //AppsFlyer Analytics
                PrileRel_2.shared().appsFlyer_logEvent(AGBasicString.format("total_rewarded_videos_%@", AGBasicString.stringValueOfLong(actualValue.get())));
            }

    	}

		//Begin -Kongregate Event Logger
		if(value == Constants.RewardedVideosMostrados.value || value == Constants.InterstitialsMostrados.value){
			// Both counters are read through the static array whichever one was just changed, so
			// the event fires on the call that brings their combined total to exactly 5, for
			// example 3 interstitials plus 2 rewarded videos.
			if(AlveVan_2.get(Constants.InterstitialsMostrados).actualValue.get()+AlveVan_2.get(Constants.RewardedVideosMostrados).actualValue.get() == 5){
                Kongregate_2.shared().logAdjustEvent("");
			}
		}
		//End -Kongregate Event Logger

        if(value == Constants.OfferWallPrizesReceived.value) {
            // Offerwall prizes report at only six counts, up to 100, and have no AdImpression or
            // AppsFlyer event.
            if( actualValue.get() == 5   || actualValue.get() == 10 || actualValue.get() == 25 || actualValue.get() == 50|| actualValue.get() == 75 || actualValue.get() == 100)
            {
                                //Log custom event
                Bundle params = new Bundle();
                // The count goes into the event parameters as a string rather than into the event
                // name, unlike the ad counters.
                params.putString("cantity", AGBasicString.stringValueOfLong(actualValue.get()) );
                PrileRel_2.shared().logEvent("total_offerwall_prizes", params);

                AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_offerwall_prizes %@", AGBasicString.stringValueOfLong(actualValue.get())));
            }
        }

		 

	}
	public void setValue(long val){
		// No bounds are checked, so negative values and totals near the long limit are stored as
		// given.
		actualValue.set(val);
		// Saves straight away, so each addValue or setValue call costs one write to storage.
		AGInformationManager.saveLong(key.get(), actualValue.get());
	}
	/**
	 * Only PlayedTime and CompletedLevels can be daily-challenge goals; every other counter
	 * returns false.
	 */
	public boolean isAvailableForDailyChallenge(){
		// getConstant throws IllegalArgumentException if this instance's value lies outside 0 to
		// 13.
		Constants constant = getConstant(value);
    	switch(constant){
	    	case PlayedTime:
	    	case CompletedLevels:
	    		return true;
			default:
				return false;
    	}
	}
	/**
	 * Maps a challenge slot id to a target; slots 0, 1 and 2 have their own values and every other
	 * id, including negatives, falls to the default branch.
	 */
	public long objectiveForDailyChallenge(int id){
		Constants constant =getConstant(value);
    	switch (constant){
	    	// PlayedTime targets rise by 5 per slot: id 0 gives 15, id 2 gives 25, any id from 3
	    	// upward gives 30.
	    	case PlayedTime:
	    		switch(id){
		    		case 0:
		    			return 15;
		    		case 1:
		    			return 20;
		    		case 2:
		    			return 25;
		    		default:
		    			return 30;
	    		}
	    	// CompletedLevels targets rise by 2 per slot, from 2 at id 0 to 8 for any other id.
	    	case CompletedLevels:
	    		switch(id){
		    		case 0:
		    			return 2;
		    		case 1:
		    			return 4;
		    		case 2:
		    			return 6;
		    		default:
		    			return 8;
	    		}
	    	default:
	    		// Counters that isAvailableForDailyChallenge rejects still get a flat target of 50
	    		// here.
	    		return 50;
    	}
	}
	
	//accessors
	public static AlveVan_2 get (Constants type){
		// Works only because statistics lists the counters in the same order as Constants; passing
		// LIMIT indexes one past the end of the array and throws.
		return statistics[type.value];	
	}
	public  static AlveVan_2 getByValue(int val){
		// Values below limit come from this class's array; a negative val also takes this branch
		// and makes the array access throw.
		if(val <limit){
			return statistics[val];
		}
		else{
			// Values at or above limit are handed to GMGameStatistics, which returns a counter of
			// this same type.
			return GMGameStatistics.getByValue(val);
		}
	}
	/**
	 * Scans every value up to GMGameStatistics.limit and returns null when no key matches.
	 */
	public  static AlveVan_2 getByKey(String key){
		AlveVan_2 statistic = null;
		// The loop has no break, so if two counters share a key the one with the higher value is
		// returned.
		for(int i=0; i< GMGameStatistics.limit;++i){
			AlveVan_2 stat = AlveVan_2.getByValue(i);
			// Each value in the range must resolve to a non-null counter, since stat.key is read
			// without a null check.
			if(AGBasicString.compareStrings(stat.key.get(), key))
			{
				statistic = stat;
			}
		}
		return statistic;
	}
	/**
	 * Numbers are listed by hand rather than derived from ordinal, so they must be kept in line
	 * with the enum; 13 maps to LIMIT, and anything else throws.
	 */
	public static Constants getConstant(int value){
		switch(value){
			case 0:
				return Constants.PlayedTime; 
			case 1:
				return Constants.PlayedDays;
			case 2:
				return Constants.CompletedLevels; 
			case 3:
				return Constants.InitiatedGames; 
			case 4:
				return Constants.GameLevel;
			case 5:
				return Constants.RachaVictorias; 
			case 6:
				return Constants.UserLevel;
			case 7:
				return Constants.InterstitialsMostrados;
			case 8:
				return Constants.RewardedVideosMostrados;
			case 9:
				return Constants.OfferWallPrizesReceived;
			case 10:
				return Constants.RuletaGiros;
			case 11:
				return Constants.OfferwallTotalEarned;
			case 12:
				return Constants.MegaCofresAbiertos;
			case 13:
				return Constants.LIMIT;
			default:
				throw new IllegalArgumentException("Unknown enum AlveVan Constant :" + value);
		}
	}
	
	//Especified methods
	public static long gameLevel(){
		// Reads the in-memory copy, which matches storage as long as every change has gone through
		// setValue.
		return (get(Constants.GameLevel).actualValue.get());
	}
	public static long rachaVictorias(){
		return (get(Constants.RachaVictorias).actualValue.get());
	}
	public static long userLevel(){
		return (get(Constants.UserLevel).actualValue.get());
	}

	//VARIABLES
	public AGNumber<Long> actualValue;
	/**
	 * Null for the counters that have no description text, so callers must allow for that.
	 */
	public String descriptionID;
	/**
	 * Built once during class initialization, which is when every counter first reads its saved
	 * value; index i must hold the counter whose value is i, so a new constant needs an entry at
	 * the matching position.
	 */
	public static AlveVan_2[] statistics={
			new AlveVan_2(Constants.PlayedTime.value,"PlayedTime_stat","play_x_time"),//play_x_time
			new AlveVan_2(Constants.PlayedDays.value,"PlayedDays_stat", "play_x_days"),//play_x_days
            new AlveVan_2(Constants.CompletedLevels.value, "CompletedLevels_stat", "complete_x_levels"),//complete_x_levels
            new AlveVan_2(Constants.InitiatedGames.value, "InitiatedGames_stat", "start_x_games"),//start_x_games
			new AlveVan_2(Constants.GameLevel.value, "GameLevel_stat", null),
			new AlveVan_2(Constants.RachaVictorias.value, "RachaVictorias_stat", null),
			new AlveVan_2(Constants.UserLevel.value, "UserLevel_stat", null),
			new AlveVan_2(Constants.InterstitialsMostrados.value, "InterstitialsMostrados_stat", "watch_x_interstitials"),//watch_x_interstitials
			new AlveVan_2(Constants.RewardedVideosMostrados.value, "RewardedVideosMostrados_stat", "start_x_rewarded_videos"),//start_x_rewarded_videos
			new AlveVan_2(Constants.OfferWallPrizesReceived.value, "OfferWallPrizesReceived_stat", null),
			new AlveVan_2(Constants.RuletaGiros.value, "RuletaGiros_stat", null),
			new AlveVan_2(Constants.OfferwallTotalEarned.value, "OfferwallTotalEarned_stat", null),
			new AlveVan_2(Constants.MegaCofresAbiertos.value, "MegaCofresAbiertos_stat", null)
	};
}

/*
 * Runs a daily login reward with a streak counter, storing the last claim time, the streak day and
 * a pending gift flag in AGInformationManager. A claim opens when more than one period (24 h) has
 * passed since the last claim time. Claiming before two periods advances the day, and later claims
 * restart the streak at day 0. checkDailyReward throttles the check and opens the reward menu.
 * giveGift pays the pending gift for the current day and clears the flag.
 */
package RalvaRia;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import ElveVik.ElveVik;

import GameManager.GM;

import android.os.Bundle;

public class RalvaRia_2  {


	/**
	 * Not final. Changing it rescales both window limits through hoursToSeconds.
	 */
	public static double timePeriodeInHour=24;//Cantidad de horas de espacio para el daily reward
    
    public static String	dailyDayKey="DayDailyRewardKey";
    /**
     * Pending-gift flag: set when a day is granted, cleared by giveGift.
     */
    public static String	giftDailyKey="giftDailyKey";//No regalar ,ya se regalo, no se ha regalado, podría colocar el GiftValue, pero con esto aseguro su valor
    public static String	lastTimeKey="lastTimeDailyRewardKey";

	private static final String TAG = "RalvaRia";

	/**
	 * Starts a streak at day 0 with a gift pending, using the current time as the last claim.
	 */
	public static void init()
	{
        AG.log("Daily Reward", "Iniciamos Daily Reward");
        
        setTime();//Iniciamos en tiempo actual
        
        AGInformationManager.saveInt(dailyDayKey, 0);
        AGInformationManager.saveBoolean(giftDailyKey, true);//Lo ponemos en true, para acceder a darle un regalo , ya con final de día
          
	}
    
    public static void checkDailyReward()
	{

		// At most one check every 10 minutes. The default of now - 601 makes the first check pass,
		// since 601 ≥ 600.
		boolean pasoTiempoSuficiente = BrataTo_2.currentSecondsTime()-AGInformationManager.getDouble("TimeLastCheckDailyReward",BrataTo_2.currentSecondsTime()-601) >= 10.f*60;

        if (ElveVik.DailyReward == true && !AGFB.sharedFB().isLogging && pasoTiempoSuficiente)
		{
			// The check time is saved before hasGift, so a check that finds no gift still starts
			// the 10-minute wait.
			AGInformationManager.saveDouble("TimeLastCheckDailyReward",BrataTo_2.currentSecondsTime());
            
            // hasGift changes state when it returns true, so it must run only once per check.
            if (RalvaRia_2.hasGift()) {

				QuavaNo_2.shared().resetRewardedVideosCount();

				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.DailyReward), false);
            }
            else
            {
                AG.log(TAG,"No le toca premio");
            }
		}

	}
    
    public static boolean hasGift()
    {
        AG.log("Daily Reward", "Comprovamos si ya le toca premio");
        
    	// A stored time below 1 means no claim has ever been recorded.
    	if (AGInformationManager.getDouble(lastTimeKey,0) < 1)
    	{
            AG.log("Daily Reward", "Es la primera vez, por tanto si le toca y se lo mostramos, asi alentamos a que vuelva al dia siguiente a por su recompensa.");
            RalvaRia_2.init();
            return true;
    	}
        
        
        // Inside the window the day advances; after its upper limit the streak starts again.
        if (RalvaRia_2.isInsideTime())
        {
            AG.log("Daily Reward", "Le toca premio!!!!!, le restavan " + (getTimeLimitSup()-BrataTo_2.currentSecondsTime()) + " segundos");
                        
        	//Actualizamos tiempo
            RalvaRia_2.setTime();
            
        	// The day runs 0 to 24 and then wraps: 24 goes back to 0. giftsArray is indexed by
        	// this value.
        	if (AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0) < 24) {
				AGInformationManager.saveInt(RalvaRia_2.dailyDayKey, AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0) + 1);
			}
        	else
        		AGInformationManager.saveInt(RalvaRia_2.dailyDayKey, 0);
                    	
        	AGInformationManager.saveBoolean(RalvaRia_2.giftDailyKey, true);
                            
            return true;
        }
        else if (BrataTo_2.currentSecondsTime() > getTimeLimitSup())
        {
            AG.log("Daily Reward", "Se paso del periodo valido , no hay premio y se reinicia el daily reward al dia inicial");//Reiniciamos el daily reward
            
            init();//Lo reiniciamos
            
                      
            return true;
        }
        else
        {
            AG.log("Daily Reward", "Todavia no esta en periodo de recibir premio, debe pasar mas tiempo , te faltan " + (getTimeLimitInf() - BrataTo_2.currentSecondsTime()));
            return false;
        }
    }
    
    /**
     * True when now lies strictly between last+24 h and last+48 h. False before last+24 h, after
     * last+48 h and at exactly either limit.
     */
    public static boolean isInsideTime()
    {
        return (BrataTo_2.currentSecondsTime() > getTimeLimitInf() && BrataTo_2.currentSecondsTime() < getTimeLimitSup());
    }


    public static void giveGift()
    {
        // The flag defaults to true when it is unset.
        if (AGInformationManager.getBoolean(RalvaRia_2.giftDailyKey, true))
        {
			Bundle params = new Bundle();
			// The analytics event reports the day counting from 1.
			params.putString("day", AGBasicString.stringValueOfInt(AGInformationManager.getInt(dailyDayKey, 0)+1));
			PrileRel_2.shared().logEvent("daily_reward", params);

            // The gift type and amount come from giftsArray at the current day. Others gifts are
            // handed to GM with the day index.
            if (ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].second == AGObjectStoreType.PrimaryCurrency) {
                AG.EM().MMC().primary.giveCurrencyNormalOrVisual(((Integer) ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].first).intValue(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Daily Reward Menu", "Get Daily Reward");
                AGBasicString.log("Entregamos premio de %d primaryCurrency", ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].first);
            }
            else if (ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].second == AGObjectStoreType.SecondaryCurrency) {
                AG.EM().MMC().secondary.giveCurrencyNormalOrVisual(((Integer) ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].first).intValue(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Daily Reward Menu", "Get Daily Reward");
                AGBasicString.log("Entregamos premio de %d secondaryCurrency", ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].first);
            }
            else if (ElveVik.giftsArray[AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)].second == AGObjectStoreType.Others) {
                GM.G().dailyRewardGift(AGInformationManager.getInt(dailyDayKey,0));
            }
            
            // Clearing the flag makes repeat calls do nothing until hasGift grants again.
            AGInformationManager.saveBoolean(RalvaRia_2.giftDailyKey, false);
        }
        else
            AGBasicString.log("No hay premio que dar");
    }

    //-Tiempo
    public static double getTimeLimitInf()
    {
    	// The window opens one period after the last claim. For example, with last = 1000 it opens
    	// after 87400.
    	return AGInformationManager.getDouble(lastTimeKey, 0)+hoursToSeconds();
    }
    
    public static double getTimeLimitSup()
    {
    	// The window closes two periods after the last claim. For example, with last = 1000 it
    	// closes at 173800.
    	return AGInformationManager.getDouble(lastTimeKey, 0)+hoursToSeconds()*2;
    }
    

	public static int getGiftValue(int day)
	{
		// Amount of the gift for the given day. The day must be a valid giftsArray index.
		return  ((Integer) ElveVik.giftsArray[day].first).intValue();
	}
    
    public static void setTime()
    {
        AG.log("Daily Reward", "Ponemos tiempo actualizado al momento de ahora");
        AGInformationManager.saveDouble(lastTimeKey, getTime());
    }
    
    public static double getTime()
    {
        return BrataTo_2.currentSecondsTime();
    }

    public static double hoursToSeconds()
    {
    	// 24 h × 3600 = 86400 seconds.
    	return timePeriodeInHour*60*60;//Horas a segundos
    }


	public static void onPause() {

		if (ElveVik.DailyReward) {
			// The notification fires after the hours remaining until the claim window opens.
			GarraRel_2.addGeneralNotification((float) (getTimeLimitInf() - getTime()) / 3600.f,
					AGLanguage.shared().get("come_back"), AGLanguage.shared().get("collect_reward"), AGConstants.localNotificationRalvaRiaCode);
		}
	}
}

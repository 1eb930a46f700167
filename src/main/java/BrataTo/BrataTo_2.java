/*
 * Keeps the app's clock and session bookkeeping: wall-clock time in seconds, counters and
 * timestamps persisted through AGInformationManager, and weekday arithmetic on the device's local
 * calendar. onResume measures the time since the last stored pause stamp, clamps it at zero and
 * passes that delta to the video cooldown, currency, purchase, game manager and other handlers.
 * onPause first runs onResume and then stores a fresh pause stamp, so the next resume measures
 * from that point. A family of formatters turns a second count into colon-separated or
 * unit-labelled text using localized labels. processServerTime stores a server-supplied time and
 * restarts the session timer.
 */
package BrataTo;

import QuavaNo.QuavaNo_2;

import EvroZo.EvroZo_2;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import QualeLin.AGBasicString;

import AGTreasureChest.AGTreasureChest_2;

import ElveVik.ElveVik;

import GameManager.GM;

import java.util.Calendar;

public class BrataTo_2
{
	public static double timeFirstLoad;
	/**
	 * Loaded once, when the class is first used, from the stored key timeInvertedInApp, which
	 * differs from the field name.
	 */
	public static float timeInApp = AGInformationManager.getFloat("timeInvertedInApp", 0.0f);
	/**
	 * Restored at class load; onPause writes it back and processServerTime resets it to zero.
	 */
	public static float timeThisSession = AGInformationManager.getFloat("timeThisSession", 0.0f);
	
	public static long returnedTimes;
	public static void returnApp(){
		
		// returnedTimes keeps the count from before this call, and the stored total is one higher:
		// a stored 4 leaves returnedTimes at 4 and saves 5; with nothing stored, it is 0 and 1 is
		// saved.
		returnedTimes = AGInformationManager.getLong("TotalGamesPlayed", 0L);
		AGInformationManager.saveLong("TotalGamesPlayed", returnedTimes + 1L);
	}
	public static double currentSecondsTime(){
		
		// Wall-clock milliseconds are scaled to seconds with the fraction kept, so 1,500 ms gives
		// 1.5.
		double time = System.currentTimeMillis();
		return 0.001 * time;
	}
	
	public static double currentSecondsTimeDevice(){
		
		// Same computation as currentSecondsTime; both read System.currentTimeMillis.
		double time = System.currentTimeMillis();
		return 0.001 * time;
	}
	
	/**
	 * Falls back to the device clock when no server time has been stored; processServerTime
	 * replaces it.
	 */
	public static double serverTime = AGInformationManager.getDouble("serverTime", currentSecondsTime());
	/**
	 * 4 × 3600 = 14,400 seconds.
	 */
	public static final float timeUntilNextServerCheck = 4 * 60 * 60; // in seconds
	public static final long daySeconds = 60 * 60 * 24;
	/**
	 * 604,800 and 1,209,600 seconds for one and two weeks, built from the 86,400-second day.
	 */
	public static final long weekSeconds = daySeconds * 7;
	public static final long week_2_Seconds = daySeconds * 14;
	/**
	 * Monday-based day indices 0 to 6, as returned by weekDay.
	 */
	public static final int lunes = 0;
	public static final int martes = 1;
	public static final int miercoles = 2;
	public static final int jueves = 3;
	public static final int viernes = 4;
	public static final int sabado = 5;
	public static final int domingo = 6;
	
	public static long currentHour(){
		// Hour on the 24-hour clock, 0 to 23, in the device's default time zone.
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		
	}
	
	public static long currentMinutes(){
		return Calendar.getInstance().get(Calendar.MINUTE);
		
	}
	
	public static long currentSeconds(){
		return Calendar.getInstance().get(Calendar.SECOND);
		
	}
	
	/**
	 * Counts seconds to the end of targetDay (the midnight that closes it), not to its start, and
	 * wraps back by 7 when today is past the target. Example: on Wednesday (2) at 18:00:00 with
	 * target Monday (0), 86,400 − 64,800 = 21,600 seconds remain today. wd becomes −5, so
	 * daysMissing is 5, and the total is 21,600 + 432,000 = 453,600. On the target day itself,
	 * only the rest of today is returned.
	 */
	public static long secondsFromNowTillDay(int targetDay){
		long hour   = currentHour();
		long minute = currentMinutes();
		long second = currentSeconds();
		long secondsOfDayRemaining = daySeconds - ((hour * 60 * 60) + (minute * 60) + second);
		int wd = weekDay();
		if (wd > targetDay){
			wd -= 7;
		}
		int daysMissing = targetDay - wd;

		long seconds = secondsOfDayRemaining;
		seconds += daySeconds * daysMissing;
		return seconds;
	}
	
	
	/**
	 * Integer division on the long value splits the count: 3725 seconds gives 1 hour, and 3725 %
	 * 3600 = 125 gives 2 minutes and 5 seconds. Every field is zero-padded to two digits, and the
	 * hours field appears only when it is above zero.
	 */
	public static String convertSecondsInTimeString (long seconds){
		int hours = (int) (seconds / 3600 - QuasaRix_2.residuo(seconds / 3600, 1));
		int minutes = (int) ((seconds % 3600) / 60 - QuasaRix_2.residuo((seconds % 3600) / 60, 1));
		int secs = QuasaRix_2.roundd(seconds % 60);
		if (hours > 0){
			return String.format("%02d:%02d:%02d", hours, minutes, secs);
			
		}else{
			return String.format("%02d:%02d", minutes, secs);
			
		}
		
	}
	public static String convertSecondsInTimeStringVariable (long seconds,boolean oneLetterMinute,boolean hoursToWriteOut){
		// Fixes the minute label at three characters.
		return convertSecondsInTimeStringVariableDefineMinuteLength(seconds, oneLetterMinute, hoursToWriteOut, 3);
	}
	/**
	 * With hoursToWriteOut, each number is followed by a localized label shortened with
	 * AGBasicString.cut, the minute label to minuteLength; otherwise fields are joined with
	 * colons. The leading field has no padding, and the following fields take two digits.
	 * oneLetterMinute matters only when hours are above zero, where it drops the seconds field.
	 * Without labels, 3725 seconds gives 1:02:05, or 1:02 with oneLetterMinute, and 45 seconds
	 * gives 0:45.
	 */
	public static String convertSecondsInTimeStringVariableDefineMinuteLength (long seconds,boolean oneLetterMinute,boolean hoursToWriteOut,int minuteLength){
		int hours = (int) (seconds / 3600 - QuasaRix_2.residuo(seconds / 3600, 1));
		int minutes = (int) ((seconds % 3600) / 60 - QuasaRix_2.residuo((seconds % 3600) / 60, 1));
		int secs = QuasaRix_2.roundd(seconds % 60);

		if (hoursToWriteOut) {

			if (hours > 0){
				if (oneLetterMinute){
					return String.format(hours > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s", hours, AGBasicString.cut(AGLanguage.shared().get("hour"), 0, 1), minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,minuteLength));

				}else{
					return String.format(hours > 9 ? "%02d%s %02d%s %02d%s" : "%01d%s %02d%s %02d%s", hours, AGBasicString.cut(AGLanguage.shared().get("hour"), 0, 1), minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,minuteLength), secs, AGBasicString.cut(AGLanguage.shared().get("second"), 0, 1));

				}

			}else{
				return String.format(minutes > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s", minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,minuteLength), secs, AGBasicString.cut(AGLanguage.shared().get("second"), 0, 1));

			}
		}else{
			if (hours > 0){
				if (oneLetterMinute){
					return String.format(hours > 9 ? "%02d:%02d" : "%01d:%02d", hours, minutes);

				}else{
					return String.format(hours > 9 ? "%02d:%02d:%02d" : "%01d:%02d:%02d", hours, minutes, secs);

				}

			}else{
				return String.format(minutes > 9 ? "%02d:%02d" : "%01d:%02d", minutes, secs);

			}
		}
		
	}
	
	
	/**
	 * oneElement takes precedence over oneLetterMinute and shows only the largest nonzero unit:
	 * hours, else minutes, else seconds. So 3725 seconds gives 1 and 125 gives 2, each followed by
	 * its label cut with (0, 1) when hoursToWriteOut is set. Without oneElement, the output
	 * matches the variable formatter with a three-character minute label.
	 */
	public static String convertSecondsInTimeStringVariableOneElement (long seconds,boolean oneLetterMinute,boolean oneElement,boolean hoursToWriteOut){
			int hours   = (int) (seconds / 3600 - QuasaRix_2.residuo(seconds / 3600, 1));
			int minutes = (int) ((seconds % 3600) / 60 - QuasaRix_2.residuo((seconds % 3600) / 60, 1));
			int secs    = QuasaRix_2.roundd(seconds % 60);
		
			
			if (hoursToWriteOut) {
				
				if (hours > 0){
					if (oneElement){
						return String.format(hours > 9 ? "%02d%s" : "%01d%s", hours, AGBasicString.cut(AGLanguage.shared().get("hour"), 0, 1));
						
					}else{
						if (oneLetterMinute){
							return String.format(hours > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s", hours, AGBasicString.cut(AGLanguage.shared().get("hour"), 0, 1),
									minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3));
							
						}else{
							return String.format(hours > 9 ? "%02d%s %02d%s %02d%s" : "%01d%s %02d%s %02d%s", hours, AGBasicString.cut(AGLanguage.shared().get("hour"), 0, 1),
									minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3),
									secs, AGBasicString.cut(AGLanguage.shared().get("second"), 0, 1));
							
						}
					}
					
					
				}else{
					if (oneElement){
						if (minutes > 0){
							return String.format(minutes > 9 ? "%02d%s" : "%01d%s", minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,1));
						}else{
							return String.format(secs > 9 ? "%02d%s" : "%01d%s", secs, AGBasicString.cut(AGLanguage.shared().get("seconds"),0,1));
						}
						
					}else{
						return String.format(minutes > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s", minutes, AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3),
								secs, AGBasicString.cut(AGLanguage.shared().get("second"), 0, 1));
						
						
					}
				}
			}else{
				
				if (hours > 0){
					if (oneElement){
						return String.format(hours > 9 ? "%02d" : "%01d", hours);
						
					}else{
						if (oneLetterMinute){
							return String.format(hours > 9 ? "%02d:%02d" : "%01d:%02d", hours, minutes);
							
						}else{
							return String.format(hours > 9 ? "%02d:%02d:%02d" : "%01d:%02d:%02d", hours, minutes, secs);
							
						}
					}
					
					
				}else{
					if (oneElement){
						if (minutes > 0){
							return String.format(minutes > 9 ? "%02d" : "%01d", minutes);
						}else{
							return String.format(secs > 9 ? "%02d" : "%01d", secs);
						}
						
					}else{
						return String.format(minutes > 9 ? "%02d:%02d" : "%01d:%02d", minutes, secs);
						
					}
				}
			}
		
	}
	
	public static void onResume(){
		
		// Everything below runs only after the GL view was paused by app state or by the engine,
		// so a call without such a pause does nothing.
		if(AG.mainActivity.glView.pausedByAppState || AG.mainActivity.glView.pausedByEngine) {
			EvroZo_2.timeFromServer();
			
			// With no stored pause time, the default is now, giving a zero delta. Saving now
			// straight after the read means a second call measures only the time since the first,
			// which lets onPause call this without counting the gap twice.
			double timeBeforePause = AGInformationManager.getDouble("timeBeforePause", currentSecondsTime());
			AGInformationManager.saveDouble("timeBeforePause", currentSecondsTime());
			double deltaTimeInApp = (currentSecondsTime() - timeBeforePause);
			// A clock set backward would give a negative gap; clamping it means the handlers below
			// receive zero instead.
			if (deltaTimeInApp < 0){
				deltaTimeInApp = 0;
			}
			// The video cooldown is advanced before its remaining time is saved, so the stored
			// value already includes the elapsed gap.
			QuavaNo_2.shared().updateVideo(deltaTimeInApp);
			AGInformationManager.saveFloat("timeVideosXCurrency", QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue());
			AG.EM().MMC().update(deltaTimeInApp);
			AG.EM().MMC().saveCurrenciesDoubleOffer();
			AG.EM().LM().onResume();
			
			// With no stored key, now is stored as the key, so the first resume never counts a day. At
			// most one day is added per resume, however long the gap, and the 24-hour window
			// restarts from now.
			double daysCounterKeyTime = AGInformationManager.getDouble("DaysCounterKeyTime", currentSecondsTime());
			AGInformationManager.saveDouble("DaysCounterKeyTime", daysCounterKeyTime);
			if(currentSecondsTime() >= daysCounterKeyTime + daySeconds){
				AlveVan_2.get(AlveVan_2.Constants.PlayedDays).addValue(1L);
				AGInformationManager.saveDouble("DaysCounterKeyTime", currentSecondsTime());
			}
			// The same clamped delta goes to purchases, GM and ElveVik, with GM receiving it as a
			// float; AGTreasureChest_2.onResume takes no delta.
			AGObjectStore.onResumePurchases(deltaTimeInApp);
			GM.G().onResume();
			GM.G().onResumeElapsed((float) (deltaTimeInApp));
			ElveVik.onResume(deltaTimeInApp);
			AGTreasureChest_2.onResume();
		}
		
	}
	
	
	public static void onPause(){
		// Running onResume first credits the time since the last stored pause stamp, but only when
		// the view's pause flags are set. The fresh stamp saved below then becomes the start of
		// the next gap.
		onResume();
		AGInformationManager.saveFloat("timeThisSession", timeThisSession);
		AGInformationManager.saveDouble("timeBeforePause", currentSecondsTime());
		AGInformationManager.saveFloat("timeVideosXCurrency", QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue());
		AG.EM().MMC().saveCurrenciesDoubleOffer();
		AGObjectStore.onPausePurchases();
		
	}
	
	public void release() {
		
	}
	
	// Maps the Calendar day of week to a Monday-based index (lunes = 0)
	public static int weekDay(){
		
		// DAY_OF_WEEK follows the device's default calendar; any value outside the seven cases
		// leaves Monday's 0.
		int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		int theWeekDay = 0;
		
		switch (weekDay) {
		case Calendar.MONDAY:
			theWeekDay = lunes;
			break;
			
		case Calendar.TUESDAY:
			theWeekDay = martes;
			break;
			
		case Calendar.WEDNESDAY:
			theWeekDay = miercoles;
			break;
			
		case Calendar.THURSDAY:
			theWeekDay = jueves;
			
			break;
		case Calendar.FRIDAY:
			theWeekDay = viernes;
			break;
			
		case Calendar.SATURDAY:
			theWeekDay = sabado;
			break;
			
		case Calendar.SUNDAY:
			theWeekDay = domingo;
			break;
			
		default:
			break;
			
		}
		
		
		return theWeekDay;
		
		
	}
	
	public static boolean isWeekend(){
		
		int day = weekDay();
		
		boolean isWeekend;
		// Weekend means Saturday or Sunday on the device's local calendar, not in server time.
		if (day == sabado || day == domingo ){
			isWeekend = true;
			
		}else {
			isWeekend = false;
			
		}
		
		
		return isWeekend;
		
	}
	
	public static void processServerTime(String responseString) {
		
		// The parsed response becomes the new serverTime and is persisted, and the session timer
		// restarts from zero at the same moment.
		serverTime = AGBasicString.doubleValueOfString(responseString);
		AGInformationManager.saveDouble("serverTime", serverTime);
		
		timeThisSession = 0;
		AGInformationManager.saveFloat("timeThisSession", timeThisSession);
		
	}
	
	

}

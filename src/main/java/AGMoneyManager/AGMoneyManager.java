package AGMoneyManager;

import TormeNex.AGArrayList;

import AGConstants.AGConstants;

import VelmeVo.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import QualeLin.AGBasicString;

import ElveVik.ElveVik;
import ElveVik.Tx;

import EltaTia.ObjectStore;

import NorleTix.GMMenu;

/**
 * Class for managing all currencies.
 */
public class AGMoneyManager {
	//primary currency
	public AGCurrency primary;
	//secondary currency
	public AGCurrency secondary;
	//currency selected
	public AGCurrency selected;
	//list of all currencies
	public AGArrayList<AGCurrency> currencies;
	
	public AGMoneyManager() {
		//primary currency
		primary = new AGCurrency(new AGBasicString("prefix_currency1_singular"), new AGBasicString("prefix_currency1"), new AGBasicString("currency1_singular"), new AGBasicString("currency1"), new AGBasicString("Stars"), 15, AGConstants.texturePrimaryCurrency, ElveVik.primaryOfferProduct, AGObjectStoreType.PrimaryCurrency, ElveVik.primaryCurrencySaveOnlineField, false);
		// Free primary-currency product with id ObjectStore.limit+1, flagged for a rewarded
		// interstitial; it is added before initProductsList is called.
		AGObjectStore storePrimary = new AGObjectStore(ObjectStore.limit+1, null, null, AGConstants.texturePrimaryCurrency, 100, "Free", "Free", true, AGObjectStoreType.PrimaryCurrency, 0);
		storePrimary.customInterstitialRewarded = true;
		primary.addProduct(storePrimary);
		
		primary.initProductsList();
		
		//secondary
		secondary = null;
		secondary = new AGCurrency(new AGBasicString("prefix_currency2_singular"), new AGBasicString("prefix_currency2"), new AGBasicString("currency2_singular"), new AGBasicString("currency2"), new AGBasicString("COINS"), 0, AGConstants.textureSecondaryCurrency, ElveVik.secondaryOfferProduct, AGObjectStoreType.SecondaryCurrency, ElveVik.secondaryCurrencySaveOnlineField, true);
		
		secondary.initProductsList();
		
		// Skill points, index 2 of currencies: no store products, so buying more opens the
		// skill points menu.
		AGCurrency skillPoints = new AGCurrency(new AGBasicString("prefix_currency3_singular"), new AGBasicString("prefix_currency3"), new AGBasicString("currency3_singular"), new AGBasicString("currency3"), new AGBasicString("SkillPoints"), 0, Tx.relampago, null, AGObjectStoreType.CurrencyIdx2, null, false);
		skillPoints.specifiedGMMenu = GMMenu.Constants.BuySkillPointsNeedCurrency.value;
		
		// Primary is the default selection; release() sets it back to null.
		selected = primary;
	    
	    // Primary goes first and secondary second; currencyByNum keeps the last match, so list
	    // order decides ties.
	    currencies = new AGArrayList<AGCurrency>();
	    currencies.add(primary);
	    currencies.add(secondary);
	    currencies.add(skillPoints);
	}//end constructor
	
	/**
	 * Clears the selection and removes every non-null currency; the index only advances past null
	 * entries, so the loop ends when only nulls remain.
	 */
	public void release() {
		selected = null;
		int i = 0;
		while (i < currencies.size()) {
			if (currencies.get(i) != null) {
				// removal shifts the next element into index i
				currencies.remove(i);
				continue;
			}
			i++;
		}
	}//end method
	
    /**
     * Retrieve a currency.
     * @param type_ Type of the currency.
     * @return Returns the AGCurrency searched.
     */
    public AGCurrency currency(AGObjectStoreType type_) {
        return currencyByNum(type_.value);
    }//end method
    
    /**
     * Retrieve a currency by a value.
     * @param value Value of the currency searched.
     * @return Returns the currency finded, or the primary currency if none matches.
     */
    public AGCurrency currencyByNum(int value) {
    	// Falls back to primary when no currency has the requested type value.
    	AGCurrency tmpCurrency = primary;
		for (int i=0; i<currencies.size(); i++) {
			AGCurrency currency = currencies.get(i);
			if (currency.currencyType.value == value) {
				tmpCurrency = currency;
			}
		}
		return tmpCurrency;
    }//end method
    
	/**
	 * Update variables according frame and time.
	 * @param dt Elapsed time between rendering two frames in seconds.
	 */
	public void update(double dt) {
		for (int i=0; i<currencies.size(); i++) {
			AGCurrency currency = currencies.get(i);
			if (currency != null) {
				currency.update(dt);
			}
		}
	}//end method
	
	/**
	 * Save the current activation state of the double offer of each currency in memory.
	 */
	public void saveCurrenciesDoubleOffer() {
		for (int i=0; i<currencies.size(); i++) {
			AGCurrency currency = currencies.get(i);
			if (currency != null) {
				currency.saveDoubleOfferInMemory();
			}
		}
	}//end method
	
	/**
	 * Set NULL the references to the objective center of any currency.
	 */
	public void resetObjectiveCenterOfCurrencies() {
		for (int i=0; i<currencies.size(); i++) {
			AGCurrency currency = currencies.get(i);
			if (currency != null) {
				currency.refObjective = null;
			}
		}
	}//end method
	
	/**
	 * On Pause, save every currency.
	 */
	public void onPause() {
		// Saves each currency with both flags set, skipping null entries.
		for (int i=0; i<currencies.size(); i++) {
			AGCurrency currency = currencies.get(i);
			if (currency != null) {
				currency.saveCurrency(true, true);
			}
		}
	}//end method
	
}//end class

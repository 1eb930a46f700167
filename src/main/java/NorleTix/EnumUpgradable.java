/*
 * Holds one upgradable attribute, identified by its string key, whose level and badge count are
 * read from saved storage at construction and written back each time they change.
 * calculateCurrentPrice derives priceTotal from the current level, using fixed tables for some
 * keys and a linear formula for the rest. upgradeAttribute ties the flow together: it checks the
 * level cap, either pays or opens a purchase menu, raises the level through modifyLevel,
 * recomputes the price with the VIP discount, refreshes the linked button or menu, and logs an
 * analytics event. The static selected and selectedEsCannon fields are shared by all instances.
 */
package NorleTix;

import MidaVel.AGNumber;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.AGObjectStoreType;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DRectTexture;

import AGMoneyManager.AGCurrency;

import QualeLin.AGBasicString;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

import android.os.Bundle;

public class EnumUpgradable extends AGEnumBaseWithKey{

    /**
     * These are the possible extraType values; the constructor starts every instance at extraNull,
     * with extraMultiplier at 1.
     */
    public static final int extraNull = 0;
    public static final int extraSpeed = 1;
    public static final int extraPower = 2;
  
    
    public int initialLevel;
    public int maxLevel;
    /**
     * Current level, saved under "AttributeLevel" plus the key; upgradeAttribute stops raising it
     * once it reaches maxLevel.
     */
    public AGNumber<Integer> levelUpgrade;
    
    public static final int maxLevelUpgrade = 250;
    
    public AG2DRectTexture texture;
    
    public AGBasicString nameKey;
    public AGBasicString completeNameKey;
    public AGBasicString descriptionKey;
    
    public boolean availableForUpgrade;
    
    /**
     * Starts at 0, so isLocked stays false and the unlock price never applies until this is set to
     * a positive value.
     */
    public int unlockPrice;
    /**
     * Receives the constructor's priceUnlock argument and is the price at initialLevel in the
     * linear formula.
     */
    public int priceBase;
    /**
     * Receives the constructor's priceBase argument and is added once per level above
     * initialLevel.
     */
    public int priceToAdd;
    public AGNumber<Integer> priceTotal;
    
    public TorlaNix_2 refButton;
    
    public boolean isUpgradableByVideo;
    /**
     * Cleared when an upgrade goes through the withYell path of upgradeAttribute.
     */
    public boolean upgradeByVideoNow;
    
    public AGObjectStoreType currencyType;
    
    public int extraType;
    public float extraMultiplier;
    
    public int levelToUnlock;
    
    public static EnumUpgradable selected;
    public static int selectedEsCannon = 0;
    
    public int insignias;
    /**
     * Counts addInsignias calls since construction, not the number of badges; it is not saved.
     */
    public int insigniasRegaladasAhora;
    
    CardType.Constants cardType = CardType.Constants.Common;
    
    
    
    public EnumUpgradable(int value, String key, AG2DRectTexture texture, boolean upgradable, int initialLevel, int maxLevel, String nameKey, int priceUnlock, int priceBase,  String completeNameKey, String description, boolean isUpgradableByVideo){
        super(value, key);
       
        this.initialLevel = initialLevel;
        this.maxLevel = maxLevel;
        
        // The saved level is read back under the same key that modifyLevel writes, falling back to
        // initialLevel when nothing is stored.
        this.levelUpgrade = new AGNumber<>(AGInformationManager.getInt(AGBasicString.concatenate("AttributeLevel", this.key.get()), initialLevel));
       
        this.texture = texture;
 
        this.nameKey = new AGBasicString(nameKey);
        this.completeNameKey = new AGBasicString(completeNameKey);
        this.descriptionKey = new AGBasicString(description);
           
        
        this.availableForUpgrade = upgradable;
        
        this.unlockPrice = 0;
        this.priceBase = priceUnlock;
        this.priceToAdd = priceBase;
        // priceTotal and levelUpgrade must both exist before calculateCurrentPrice runs, because
        // it reads the level and sets this value; passing false gives the undiscounted price.
        this.priceTotal = new AGNumber<>(0);
        this.calculateCurrentPrice(false);
        
        this.refButton = null;
        
        this.isUpgradableByVideo = isUpgradableByVideo;
        this.upgradeByVideoNow = false;
        
        currencyType = AGObjectStoreType.PrimaryCurrency;
        
        this.extraType = extraNull;
        this.extraMultiplier = 1.f;
        
        this.levelToUnlock = -1;
        
        //insignias
        this.insignias = AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_Insignias"), 0);
        // Unlike insignias, this counter always starts at zero.
        this.insigniasRegaladasAhora = 0;
    }
    
    
    
    @Override
    public void release(){
       
        // The AG-typed values created in the constructor are deleted here; refButton is only
        // dropped, not deleted, before the base release runs last.
        AGTemplateFunctions.Delete(this.levelUpgrade);
 
        AGTemplateFunctions.Delete(this.nameKey);
        AGTemplateFunctions.Delete(this.completeNameKey);
        AGTemplateFunctions.Delete(this.descriptionKey);
        
        AGTemplateFunctions.Delete(this.priceTotal);
        
        this.refButton = null;
        
        super.release();
    }
    
    
    public void modifyLevel(int mod){
        
        // The change is not clamped, and it is saved immediately so a later construction reads the
        // new level.
        this.levelUpgrade.set(this.levelUpgrade.get()+mod);
        AGInformationManager.saveInt(AGBasicString.concatenate("AttributeLevel", this.key.get()), this.levelUpgrade.get());
        
        // When this attribute is the FasterLaunch, CannonPower or StarsCompleteLevel booster, the
        // matching main-menu button is re-initialised; the null checks skip this when the main
        // menu or that button is absent.
        if(
            AGBasicString.compareStrings(this.key.get(), BoosterType.get(BoosterType.Constants.FasterLaunch).key.get())
            && MainMenu.ref != null
            && MainMenu.ref.speedButton != null    
        ){
            ((UpgradeEnumButton)MainMenu.ref.speedButton).initButton(false);
        }
        
        if(
           AGBasicString.compareStrings(this.key.get(), BoosterType.get(BoosterType.Constants.CannonPower).key.get())
           && MainMenu.ref != null
           && MainMenu.ref.powerButton != null    
        ){
           ((UpgradeEnumButton)MainMenu.ref.powerButton).initButton(false);
        }
        
        if(
            AGBasicString.compareStrings(this.key.get(), BoosterType.get(BoosterType.Constants.StarsCompleteLevel).key.get())
            && MainMenu.ref != null
            && MainMenu.ref.starsBoosterButton != null    
         ){
            ((UpgradeEnumButton)MainMenu.ref.starsBoosterButton).initButton(false);
        }
    }
    
    public void calculateCurrentPrice(boolean discountOnPriceVip){
        
        // Table-priced keys: any level not listed falls to the last branch, so StarsMultiplier at
        // level 2 costs 40000 and at level 7 costs 100000.
        if(AGBasicString.compareStrings("StarsMultiplier", this.key.get())){
            if(this.levelUpgrade.get() == 0)this.priceTotal.set(250);
            else if(this.levelUpgrade.get() == 1)this.priceTotal.set(15000);
            else if(this.levelUpgrade.get() == 2)this.priceTotal.set(40000);
            else if(this.levelUpgrade.get() == 3)this.priceTotal.set(75000);
            else this.priceTotal.set(100000);
        }
        
        else if(AGBasicString.compareStrings("SpeedMedal", this.key.get())){
            // SpeedMedal and PowerMedal use the same four-step table.
            if(this.levelUpgrade.get() == 0)this.priceTotal.set(750);
            else if(this.levelUpgrade.get() == 1)this.priceTotal.set(3500);
            else if(this.levelUpgrade.get() == 2)this.priceTotal.set(7500);
            else this.priceTotal.set(15000);
        }
        else if(AGBasicString.compareStrings("PowerMedal", this.key.get())){
            if(this.levelUpgrade.get() == 0)this.priceTotal.set(750);
            else if(this.levelUpgrade.get() == 1)this.priceTotal.set(3500);
            else if(this.levelUpgrade.get() == 2)this.priceTotal.set(7500);
            else this.priceTotal.set(15000);
        }
        else if(AGBasicString.compareStrings("StarsFactory", this.key.get())) {
            // Eleven steps; any level outside 0 to 9, including a negative one, costs 100000.
            if(this.levelUpgrade.get() == 0)this.priceTotal.set(50);
            else if(this.levelUpgrade.get() == 1)this.priceTotal.set(500);
            else if(this.levelUpgrade.get() == 2)this.priceTotal.set(1500);
            else if(this.levelUpgrade.get() == 3)this.priceTotal.set(3500);
            else if(this.levelUpgrade.get() == 4)this.priceTotal.set(7000);
            else if(this.levelUpgrade.get() == 5)this.priceTotal.set(12000);
            else if(this.levelUpgrade.get() == 6)this.priceTotal.set(20000);
            else if(this.levelUpgrade.get() == 7)this.priceTotal.set(35000);
            else if(this.levelUpgrade.get() == 8)this.priceTotal.set(50000);
            else if(this.levelUpgrade.get() == 9)this.priceTotal.set(80000);
            else this.priceTotal.set(100000);
        }
        
        else if(AGBasicString.compareStrings("Storm", this.key.get())) {
            // Linear price without the lock check: with priceBase 100, priceToAdd 50, initialLevel
            // 1 and level 3, the price is 100 + 50 * 2 = 200.
            int v = this.levelUpgrade.get()-this.initialLevel;
            if(v < 0)v = 0;
            this.priceTotal.set(this.priceBase + (this.priceToAdd*(v)));
        }
        else{
            // Levels below initialLevel are clamped to 0 steps, so they cost priceBase.
            int v = this.levelUpgrade.get()-this.initialLevel;
            if(v < 0)v = 0;
            this.priceTotal.set(this.priceBase + (this.priceToAdd*(v)));
            
            // A locked attribute is priced at unlockPrice instead of the linear value.
            if(this.isLocked()){
                this.priceTotal.set(this.unlockPrice);
            }
        }
        
        if(discountOnPriceVip){
            // The factor is 2 minus rewardMultiplier: a multiplier of 1.2 gives 0.8, so a price of
            // 1000 becomes 800.
            float multiplicadorPrecio = 1 - (GMVipUser.get(GMVipUser.Constants.ReduceBoostersPrice).rewardMultiplier()-1);
            this.priceTotal.set((int)QuasaRix_2.roundd((this.priceTotal.get() * multiplicadorPrecio)));
        }
        
    }
    
    public AGCurrency currencyTypeToPurchase(){
        // Any currencyType other than PrimaryCurrency maps to the secondary currency.
        if(currencyType == AGObjectStoreType.PrimaryCurrency)return AG.EM().MMC().primary;
        return AG.EM().MMC().secondary;
    }
    
    public boolean isLocked(){
        // Locked only when both conditions hold: the level is at or below zero and an unlock price
        // is set.
        return this.levelUpgrade.get() <= 0 && this.unlockPrice > 0;
    }
    
    public void upgradeAttribute(boolean withYell){
        
        // At or above maxLevel the call does nothing, so nothing is paid.
        if(levelUpgrade.get() >= this.maxLevel) return;
        
        // With withYell the affordability check and the payment are both skipped; without it, when
        // the player cannot afford the price, a purchase menu opens and the level stays unchanged.
        if(!this.currencyTypeToPurchase().canSpend(this.priceTotal.get()) && !withYell){
            
            this.currencyTypeToPurchase().createMenuBuyForCantity(this.priceTotal.get(), AGBasicString.format("Needs currency for: %@", this.key.get()));
            
        }
        else{
            //spend currency
            if(!withYell)this.currencyTypeToPurchase().spendCurrency(this.priceTotal.get(),true, true, "Upgrade Atributte",this.key.get());
            else upgradeByVideoNow = false;
            
            // The level is raised before the price is recomputed, so the new price and the logged
            // level reflect the upgrade.
            modifyLevel(1);
            
            calculateCurrentPrice(true);
            // The button is refreshed after the price update so it shows the new level and cost.
            if(refButton != null)((UpgradeEnumButton)refButton).initButton(false);
            
            // StarsMultiplier logs its key with the new level, for example "StarsMultiplier-3",
            // then rebuilds the Offers menu if it is the one showing.
            if(AGBasicString.compareStrings("StarsMultiplier", this.key.get())){//Analitics
                
                Bundle bundle = new Bundle();
                bundle.putString("type", AGBasicString.format("%@-%d", this.key.get(),this.levelUpgrade.get()));
                
                PrileRel_2.shared().logEvent("upgrade_attribute", bundle);
                
                
                // Removing and re-adding the menu rebuilds it with the new values.
                if(AG.EM().MM().isShowingMenu){
                    if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.Offers.value){
                       AG.EM().MM().removeMenu(GMMenu.Constants.Offers.value);
                       AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Offers), true);
                    }
                }
            }
            else{
            
                Bundle bundle = new Bundle();
                bundle.putString("type", this.key.get());

                PrileRel_2.shared().logEvent("upgrade_attribute", bundle);
                
                
                boolean withCannon = false;
                // A button whose esCannon is 2 or 3 counts as a cannon button, and for those the
                // BoosterInfo menu is left as it is.
                if(this.refButton != null && (((UpgradeEnumButton)this.refButton).esCannon == 3 || ((UpgradeEnumButton)this.refButton).esCannon == 2))withCannon = true;
                
                if(AG.EM().MM().isShowingMenu && !withCannon){
                    if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.BoosterInfo.value){
                        //remove it
                        AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
                        //now re add it
                        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BoosterInfo), true);
                    }
                }
            }
        }
    }
    
    public CardType getCardType(){
        return CardType.get(cardType);
    }
    
    public int getLevelUpgrade(){
        return this.levelUpgrade.get();
    }
    
    /**
     * The badge total is saved under the key plus "_Insignias", the same key the constructor
     * reads; the gift counter rises by one whatever the amount.
     */
    public void addInsignias(int insignias){
        this.insignias += insignias;
        AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_Insignias") , this.insignias);
        this.insigniasRegaladasAhora += 1;
            
        if(this.refButton != null)((UpgradeEnumButton)this.refButton).initButton(false);
    }
    
    
}

/*
 * Holds a fixed table of upgradable cards, one per Constants entry, grouped by CardType rarity,
 * and the rules for drawing, counting, levelling and activating them. Random draw methods choose a
 * card that is below maxLevels and pass it to addCard. addCards feeds single increments to
 * addCardToCount, which levels the card up once its count passes the per-level threshold, then
 * opens the card info menu. Active cards turn their per-level percentage into the multipliers that
 * powerExtraByCards, speedExtraByCards and starsExtraByCards add up with Bonifications and
 * Enhancers terms. Card count and active flag are saved under the card key with the suffixes
 * _CardsCount and _CardsActive.
 */
package NorleTix;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

import android.os.Bundle;

public class Cards extends EnumUpgradable{

	/**
	 * Each constant's value is the index of its card in cartas, and LIMIT counts the 31 real cards
	 * before it.
	 */
	public static enum Constants
	{
		StarsQuality,
		GiftBoxQuality,
		GiftBoxTime,
		PowerQuality,
		SpeedQuality,
		StormQuality,
		DiscountCard,
		OrbsQuality,
		MachineGunQuality,
		
		//Rare
		StarsQuality2,
		PowerQuality2,
        SpeedQuality2,
        OrbsQuality2,
        MachineGunQuality2,
        DiscountCard2,
        
        //Rare/Rare
        StarsQuality3,
        PowerQuality3,
        SpeedQuality3,
        OrbsQuality3,
        MachineGunQuality3,
        DiscountCard3,    
        
      //Epic
        StarsQuality4,
        PowerQuality4,
        SpeedQuality4,
        OrbsQuality4,
        MachineGunQuality4,
        DiscountCard4,
        
        //Legendary
        StarsQuality5,
        PowerQuality5,
        SpeedQuality5,
        DiscountCard5,
        
		LIMIT;
		/**
		 * Copies the ordinal, so StarsQuality is 0 and LIMIT is 31; get and getByNum use it
		 * directly as an array index.
		 */
		public int value = ordinal();
	}
	
	/**
	 * Base price that getCardPrice rounds to a long.
	 */
	public static final float cardPrice = 20;
	public static final int maxCards = 12;
	public static final int maxLevels = 5;
	/**
	 * Slot unlock prices; its 12 entries match maxCards, and getPriceToUnlockNewSlot clamps its
	 * index to them.
	 */
	public static final float cardsPrice[] = new float[]{50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1200};
	/**
	 * Scale applied to every card percentage; at 1.00 a 40 percent card gives 0.4.
	 */
	public static final float ratioValue = 1.00f;

			
	/**
	 * Read once when the class loads, with 1 passed as the default argument;
	 * getPriceToUnlockNewSlot prices the next slot from it.
	 */
	public static int totalActiveCards = AGInformationManager.getInt("totalActiveCards", 1);
	
	//Cards level upgrade
	public static final int cardsPerLevel[] = new int[]{1, 3, 5, 8, 10};
	
	/**
	 * Progress toward the next level; cardsToNextLevel is refreshed from cardsPerLevel for the
	 * current levelUpgrade.
	 */
	public AGNumber<Integer> currentCardsCount;
	public AGNumber<Integer> cardsToNextLevel;
	public boolean active;
	
	/**
	 * Percentage reward for levels 1 to 5, stored at indexes 0 to 4.
	 */
	public int cardValues[];

	// more constants
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entry i must be built with the Constants whose value is i, because get, getByNum and the
	 * draw methods index this array by that value; a new card needs its constant and its entry at
	 * the same position.
	 */
	public static Cards[] cartas = new Cards[]{
		
		//Common cards
		new Cards(Constants.StarsQuality, "StarsQuality", Tx.starsQuality, "stars_quality", 20, "stars_quality", "stars_quality_description", 10, 20, 30, 40, 50, CardType.Constants.Common), 
		new Cards(Constants.GiftBoxQuality, "GiftBoxQuality", Tx.giftBoxCard, "gift_quality", 20, "gift_quality", "gift_quality_description", 20, 40, 60, 80, 100, CardType.Constants.Common), 
		new Cards(Constants.GiftBoxTime, "GiftBoxTime", Tx.giftBoxTime, "gift_time", 20, "gift_time", "gift_time_description", 20, 40, 60, 80, 100, CardType.Constants.Common),
		new Cards(Constants.PowerQuality, "PowerQuality", Tx.powerBallsIcon, "power_quality", 20, "power_quality", "power_quality_description", 20, 40, 60, 80, 100, CardType.Constants.Common),
		new Cards(Constants.SpeedQuality, "SpeedQuality", Tx.fasterLaunchIcon, "speed_quality", 20, "speed_quality", "speed_quality_description", 20, 40, 60, 80, 100, CardType.Constants.Common),
		new Cards(Constants.StormQuality, "StormQuality", Tx.stormIcon, "storm_quality", 20, "storm_quality", "storm_quality_description", 20, 40, 60, 80, 100, CardType.Constants.Common),
		new Cards(Constants.DiscountCard, "DiscountCard", Tx.dollarIcon, "discount", 20, "discount", "discount_explanation", 2, 5, 8, 10, 15, CardType.Constants.Common), 
		new Cards(Constants.OrbsQuality, "OrbsQuality", Tx.autoCannonWhiteOrb, "orbs_quality", 20, "orbs_quality", "orbs_quality_explanation", 20, 40, 60, 80, 100, CardType.Constants.Common), 
		new Cards(Constants.MachineGunQuality, "MachineGunQuality", Tx.machineGunMulticolor, "machine_gun_quality", 20, "machine_gun_quality", "machine_gun_quality_explanation", 20, 40, 60, 80, 100, CardType.Constants.Common),
		
		//Rare cards
		new Cards(Constants.StarsQuality2, "StarsQuality2", Tx.starsQuality, "stars_quality", 20, "stars_quality", "stars_quality_description", 20, 40, 60, 80, 100, CardType.Constants.Rare), 
		new Cards(Constants.PowerQuality2, "PowerQuality2", Tx.powerBallsIcon, "power_quality", 20, "power_quality", "power_quality_description", 50, 100, 150, 200, 250, CardType.Constants.Rare),
		new Cards(Constants.SpeedQuality2, "SpeedQuality2", Tx.fasterLaunchIcon, "speed_quality", 20, "speed_quality", "speed_quality_description", 50, 100, 150, 200, 250, CardType.Constants.Rare),
		new Cards(Constants.OrbsQuality2, "OrbsQuality2", Tx.autoCannonWhiteOrb, "orbs_quality", 20, "orbs_quality", "orbs_quality_explanation", 50, 100, 150, 200, 250, CardType.Constants.Rare), 
		new Cards(Constants.MachineGunQuality2, "MachineGunQuality2", Tx.machineGunMulticolor, "machine_gun_quality", 20, "machine_gun_quality", "machine_gun_quality_explanation", 50, 100, 150, 200, 250, CardType.Constants.Rare),
		new Cards(Constants.DiscountCard2, "DiscountCard2", Tx.dollarIcon, "discount", 20, "discount", "discount_explanation", 4, 8, 12, 16, 20, CardType.Constants.Rare), 
		
		//Rare/Rare cards
		new Cards(Constants.StarsQuality3, "StarsQuality3", Tx.starsQuality, "stars_quality", 20, "stars_quality", "stars_quality_description", 50, 100, 150, 200, 250, CardType.Constants.RareRare), 
		new Cards(Constants.PowerQuality3, "PowerQuality3", Tx.powerBallsIcon, "power_quality", 20, "power_quality", "power_quality_description", 100, 200, 300, 400, 500, CardType.Constants.RareRare),
		new Cards(Constants.SpeedQuality3, "SpeedQuality3", Tx.fasterLaunchIcon, "speed_quality", 20, "speed_quality", "speed_quality_description", 100, 200, 300, 400, 500, CardType.Constants.RareRare),
		new Cards(Constants.OrbsQuality3, "OrbsQuality3", Tx.autoCannonWhiteOrb, "orbs_quality", 20, "orbs_quality", "orbs_quality_explanation", 100, 200, 300, 400, 500, CardType.Constants.RareRare),
		new Cards(Constants.MachineGunQuality3, "MachineGunQuality3", Tx.machineGunMulticolor, "machine_gun_quality", 20, "machine_gun_quality", "machine_gun_quality_explanation", 100, 200, 300, 400, 500, CardType.Constants.RareRare),
		new Cards(Constants.DiscountCard3, "DiscountCard3", Tx.dollarIcon, "discount", 20, "discount", "discount_explanation", 5, 10, 15, 20, 25, CardType.Constants.RareRare),

		//Epic cards
		new Cards(Constants.StarsQuality4, "StarsQuality4", Tx.starsQuality, "stars_quality", 20, "stars_quality", "stars_quality_description", 150, 300, 450, 600, 750, CardType.Constants.Epic), 
		new Cards(Constants.PowerQuality4, "PowerQuality4", Tx.powerBallsIcon, "power_quality", 20, "power_quality", "power_quality_description", 250, 500, 750, 1000, 1500, CardType.Constants.Epic),
		new Cards(Constants.SpeedQuality4, "SpeedQuality4", Tx.fasterLaunchIcon, "speed_quality", 20, "speed_quality", "speed_quality_description", 250, 500, 750, 1000, 1500, CardType.Constants.Epic),
		new Cards(Constants.OrbsQuality4, "OrbsQuality4", Tx.autoCannonWhiteOrb, "orbs_quality", 20, "orbs_quality", "orbs_quality_explanation", 250, 500, 750, 1000, 1500, CardType.Constants.Epic), 
		new Cards(Constants.MachineGunQuality4, "MachineGunQuality4", Tx.machineGunMulticolor, "machine_gun_quality", 20, "machine_gun_quality", "machine_gun_quality_explanation", 250, 500, 750, 1000, 1500, CardType.Constants.Epic),
		new Cards(Constants.DiscountCard4, "DiscountCard4", Tx.dollarIcon, "discount", 20, "discount", "discount_explanation", 8, 16, 24, 32, 40, CardType.Constants.Epic),
		
		new Cards(Constants.StarsQuality5, "StarsQuality5", Tx.starsQuality, "stars_quality", 20, "stars_quality", "stars_quality_description", 250, 500, 750, 1000, 1500, CardType.Constants.Legendary), 
		new Cards(Constants.PowerQuality5, "PowerQuality5", Tx.powerBallsIcon, "power_quality", 20, "power_quality", "power_quality_description", 500, 1000, 1500, 2000, 2500, CardType.Constants.Legendary),
		new Cards(Constants.SpeedQuality5, "SpeedQuality5", Tx.fasterLaunchIcon, "speed_quality", 20, "speed_quality", "speed_quality_description", 500, 1000, 1500, 2000, 2500, CardType.Constants.Legendary),
		new Cards(Constants.DiscountCard5, "DiscountCard5", Tx.dollarIcon, "discount", 20, "discount", "discount_explanation", 10, 20, 30, 40, 50, CardType.Constants.Legendary) 
		};
	
	//------------------------------------- CLASS FUNCTIONS -----------------------------------//
	
	public Cards(Constants type, String textKeyIn, AG2DRectTexture textureIn, String keyIn, int priceIn, String nameKeyIn, String descriptionKeyIn, int one, int two, int three, int four, int five, CardType.Constants cardTypeIn){
		
		// Passes maxLevels as the level cap and the card key on to EnumUpgradable, which supplies
		// key, levelUpgrade and value used below.
		super(type.value, textKeyIn, textureIn, true, 0, maxLevels, keyIn, priceIn, 0, nameKeyIn, descriptionKeyIn, false);

		cardType = cardTypeIn;
		
		// Sized by maxLevels, so the five level arguments fill it exactly; a change to maxLevels
		// needs matching constructor arguments.
		cardValues = new int[maxLevels];
		cardValues[0] = one;
		cardValues[1] = two;
		cardValues[2] = three;
		cardValues[3] = four;
		cardValues[4] = five;

		// Restores the saved count for this card key, with 1 passed as the default argument.
		currentCardsCount = new AGNumber<Integer>(AGInformationManager.getInt(AGBasicString.concatenate(key.get(), "_CardsCount"), 1));
        
		// Must run after super, since the threshold comes from the level the parent holds.
		cardsToNextLevel = new AGNumber<Integer>(Cards.cardsForLevel(levelUpgrade.get()));
		
		// Restores whether this card is switched on, with false passed as the default argument.
		active = AGInformationManager.getBoolean(AGBasicString.concatenate(key.get(), "_CardsActive"), false);
	}

	@Override
	public void release()
	{
		// Deleted before super.release so the parent is released last.
		AGTemplateFunctions.Delete(currentCardsCount);
		
		super.release();
	}
	
	/**
	 * Adds one card and levels up when the count passes cardsToNextLevel. With a threshold of 3
	 * and a count of 1, the count goes to 2, then 3, then 4, and 4 > 3 triggers the level up, so a
	 * card needs as many increments as its threshold.
	 */
	public void addCardToCount()
	{
		
		currentCardsCount.set(currentCardsCount.get() + 1);
		
		// Strictly greater, so the count can sit on the threshold without levelling.
		if(currentCardsCount.get() > cardsToNextLevel.get())
		{
			// Resets to 1 rather than 0, which matches the default count read in the constructor.
			currentCardsCount.set(1);
			
			modifyLevel(1);
			
			// The threshold is read again after modifyLevel, so it follows the new level.
			cardsToNextLevel.set(Cards.cardsForLevel(levelUpgrade.get()));
			
			if(refButton != null)
				((UpgradeEnumButton)refButton).initButton(false);

			// Lets a levelled discount card reprice boosters and cannons at once.
			updateReferences();
					
			// Refreshes the main menu button that shows this card, when that menu and button
			// exist.
			if(MainMenu.ref != null)
			{
				UpgradeEnumButton button = MainMenu.ref.activeCardReference(value);
				if(button != null)
					button.initButton(false);
			}
			
			// Logs an upgrade_card_level event whose type is the card key.
			Bundle params = new Bundle();
	        params.putString("type", key.get());
	        PrileRel_2.shared().logEvent("upgrade_card_level", params);
		}
	}
			
	/**
	 * Quantity of zero or less changes nothing and opens no menu.
	 */
	public void addCards(boolean pauseGame, int quantity)
	{
		if(quantity > 0)
		{
			for(int i = 0; i < quantity; i++)
				addCardToCount();
			
			// Saved once after the loop, so the stored count is the one left after any level ups.
			AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_CardsCount"), currentCardsCount.get());

			// The static selection is assigned before the copied menu is added.
			EnumUpgradable.selectedEsCannon = 4;
			EnumUpgradable.selected = this;
			
			// Adds a copy of the BoosterInfoCards menu whose useValue is this card's index.
			AGMenu upgradeGiftObjectMenu = GMMenu.get(GMMenu.Constants.BoosterInfoCards).copy();
			upgradeGiftObjectMenu.useValue = value;
					
			AG.EM().MM().addMenu(upgradeGiftObjectMenu, pauseGame);
		}
	}
	
	public void addCard(boolean pauseGame)
	{	
		addCards(pauseGame, 1);
	}
	
	/**
	 * Level 1 reads cardValues[0]; for PowerQuality at level 2 it returns 40.
	 */
	public int getPercentageReward()
	{
		return cardValues[levelUpgrade.get() - 1];
	}
	
	/**
	 * Full multiplier used as the base term: active PowerQuality at level 2 gives 1 + 40 × 1.00 ×
	 * 0.01 = 1.4; inactive gives 1.
	 */
	public float getPercentageMultiplier()
	{
		if(active)
			return 1 + getPercentageReward() * ratioValue * 0.01f;
		else
			return 1;
	}
	
	/**
	 * Additive part only, so several cards of one kind can be summed onto a base multiplier
	 * without counting the 1 twice.
	 */
	public float getPercentageMultiplierToAdd()
	{
		if(active)
			return getPercentageReward() * ratioValue * 0.01f;
		else
			return 0;
	}
	
	/**
	 * Saves the flag and then refreshes dependants, so toggling a discount card reprices boosters
	 * and cannons.
	 */
	public void enableDisableCard(boolean activeIn)
	{
		active = activeIn;
		
		AGInformationManager.saveBoolean(AGBasicString.concatenate(key.get(), "_CardsActive"), active);
		
		updateReferences();
	}
	
	/**
	 * Only the five discount cards change anything here, by repricing boosters and auto cannons.
	 */
	public void updateReferences()
	{
		if(value == Constants.StormQuality.value)
		{
			MainMenu menu = MainMenu.ref;
		}
		
		// Each discount rarity has its own value, so all five are checked.
		if(value == Constants.DiscountCard.value || value == Constants.DiscountCard2.value || value == Constants.DiscountCard3.value || value == Constants.DiscountCard4.value || value == Constants.DiscountCard5.value)
		{
			BoosterType.updateBoosterPrices();
			
			AutoCannon.updateCannonPrices();
		}
	}
	
	//----------------------------------- STATIC FUNCTIONS --------------------------------------//
	
	public static long getCardPrice()
	{
		return QuasaRix_2.roundl(cardPrice);
	}
		
	/**
	 * Fixed price of 100, rounded to a long.
	 */
	public static long getRareCardPrice()
	{
		return QuasaRix_2.roundl(100);
	}
	
	/**
	 * Price of the next slot from totalActiveCards: 1 active gives cardsPrice[0] = 50; 13 or more
	 * clamp to index 11, giving 1200.
	 */
	public static long getPriceToUnlockNewSlot()
	{	
		int a = Cards.totalActiveCards - 1;
		
		if(a >= Cards.maxCards)
			a = (Cards.maxCards - 1);
		
		return QuasaRix_2.roundl(cardsPrice[a]);
	}
		
	/**
	 * Threshold for leaving a level: level 2 returns cardsPerLevel[2] = 5, and any level of 5 or
	 * more is clamped to index 4, giving 10.
	 */
	public static int cardsForLevel(int level)
	{
		if(level >= maxLevels)
			level = maxLevels - 1;
		
		return cardsPerLevel[level];
	}
	
	/**
	 * True when any Common or Rare card is still below maxLevels; giveCard depends on this to end
	 * its draw loop.
	 */
	public static boolean availableCardsForPurchaseNormalAndRare()
	{
		return availableCardsForPurchase(CardType.Constants.Common) || availableCardsForPurchase(CardType.Constants.Rare);
	}
	
	/**
	 * True when any RareRare, Epic or Legendary card can still level up; all three checks always
	 * run.
	 */
	public static boolean availableCardsForPurchaseRareAndEpic()
	{
		boolean available = availableCardsForPurchase(CardType.Constants.RareRare);
		
		if(availableCardsForPurchase(CardType.Constants.Epic))
			available = true;
		
		if(availableCardsForPurchase(CardType.Constants.Legendary))
			available = true;
		
		return available;
	}
	
	/**
	 * Scans every card with no early exit and reports whether one of this type is below maxLevels.
	 */
	public static boolean availableCardsForPurchase(CardType.Constants typeValue)
	{
		boolean available = false;
		
		for(int i = 0; i < limit; i++)
		{
			Cards a = getByNum(i);
			if(a.levelUpgrade.get() < maxLevels && a.cardType == typeValue)
				available = true;
		}
		
		return available;
	}
	
	/**
	 * Draws a Common or Rare card. It keeps picking random indexes until it lands on a card below
	 * maxLevels that passes the rarity test, so cards of other rarities and maxed cards are
	 * skipped and redrawn.
	 */
	public static void giveCard(boolean pauseGame, boolean giveDirectly)
	{
		if(availableCardsForPurchaseNormalAndRare())
		{
			boolean guardar = false;
			
			boolean availableCommonCards = availableCardsForPurchase(CardType.Constants.Common);
			
			while(!guardar)
			{
				// Draws over the whole table, so a rarity's chance depends on how many of its
				// cards are unmaxed.
				int numberCard = QuasaRix_2.random(0, (limit - 1)) ;
				Cards a = getByNum(numberCard);
				if(a.levelUpgrade.get() < maxLevels)
				{
					boolean higher = false;
					// A roll above 80 lets a Rare card through on this attempt.
					if(QuasaRix_2.random(0, 100) > 80)
						higher = true;
					
					// With no Common card left, Rare cards are always accepted, so the loop can
					// still finish.
					if(!availableCommonCards)
						higher = true;
					
					// A Common card is always accepted; a Rare one only when higher is set.
					if(a.cardType == CardType.Constants.Common || (a.cardType == CardType.Constants.Rare && higher))
					{	
						if(!guardar)
						{
							a.addCard(giveDirectly);
						}
						guardar = true;
					}
				}
			}	
		}
	}
	
	/**
	 * Picks a rarity from one roll of 0 to 100: 81 or 82 gives Legendary, 70 to 80 gives Epic,
	 * anything else RareRare. With no RareRare and no Epic left it gives Legendary; with only
	 * RareRare gone it gives Epic. A roll of 75 with RareRare available gives Epic.
	 */
	public static void giveRareCard(boolean pauseGame, boolean giveDirectly)
	{
		if(availableCardsForPurchaseRareAndEpic())
		{
			int rare = QuasaRix_2.random(0, 100);

			boolean availableRareCards = availableCardsForPurchase(CardType.Constants.RareRare);
			boolean availableEpicCards = availableCardsForPurchase(CardType.Constants.Epic);
			
			if((rare >= 81 && rare <= 82) || (!availableRareCards && !availableEpicCards))
				giveCardOfType(CardType.Constants.Legendary, pauseGame, giveDirectly);
			else if((rare >= 70 && rare <= 80) || !availableRareCards)
				giveCardOfType(CardType.Constants.Epic, pauseGame, giveDirectly);
			else
				giveCardOfType(CardType.Constants.RareRare, pauseGame, giveDirectly);
		}
	}
	
	/**
	 * Gives a random unmaxed card of the type; when that type is exhausted it falls back to a
	 * Common or Rare draw through giveCard.
	 */
	public static void giveCardOfType(CardType.Constants typeValue, boolean pauseGame, boolean giveDirectly)
	{
		if(availableCardsForPurchase(typeValue))
		{
			Cards a = availableCardForPurchase(typeValue);
			if(a != null)
			{
				a.addCard(giveDirectly);
			}
		}
		else 
			giveCard(pauseGame, giveDirectly);//if no more rare card is available give other card
	}
	
	/**
	 * Gives the card with this index, or, when it is maxed, another card of its rarity through
	 * giveCardOfType.
	 */
	public static void giveCardByID(int id, boolean pauseGame, boolean giveDirectly)
	{
		Cards a = getByNum(id);
		if(a.levelUpgrade.get() < maxLevels)
		{
			a.addCard(giveDirectly);
		}
		else 
			giveCardOfType(a.cardType, pauseGame, giveDirectly);//if this card is maxed give another card of its type
	}
	
	/**
	 * Returns a random unmaxed card of the type, or null when there is none.
	 */
	public static Cards availableCardForPurchase(CardType.Constants type)
	{
		if(availableCardsForPurchase(type))
		{
			// Collects the matching card indexes; 100 slots exceed the 31 cards.
			int aux[] = new int[100];
			int count = 0;
			
			for(int i = 0; i < limit; i++)
			{
				Cards a = getByNum(i);
				if(a.levelUpgrade.get() < maxLevels && a.cardType == type)
				{
					aux[count] = a.value;
					count++;
				}
			}
			// Turns the count into the last filled index, so 3 matches draw from random(0, 2).
			count--;
			
			// aux holds card values, which are also their indexes in cartas.
			return getByNum(aux[QuasaRix_2.random(0, count)]);
		}
		else 
			return null;
	}
	
	/**
	 * Indexes cartas by the constant's value.
	 */
	public static Cards get(Constants type)
	{
		return cartas[type.value];
	}
	
	/**
	 * No bounds check; valid indexes are 0 to limit - 1.
	 */
	public static Cards getByNum(int valor)
	{
		return cartas[valor];
	}
	
	//// Cards bonus functions ////
	
	public static float powerExtraByCards(boolean noCannon, int value)
	{
		// With noCannon set, no AutoCannon is looked up and every type flag is false, so only the
		// card sums and global terms apply.
		AutoCannon ballGenerator = noCannon ? null : AutoCannon.getByNum(value);
		boolean isCannon = noCannon ? false : ballGenerator.isCannon;
		boolean isRailGun = noCannon ? false : ballGenerator.isRailGun;
		boolean isOrb = noCannon ? false : ballGenerator.isOrb;
		boolean isMachineGun = noCannon ? false : ballGenerator.isMachineGun;
		boolean isRocketLauncher = noCannon ? false : ballGenerator.isRocketLauncher;
		boolean isMissilePod = noCannon ? false : ballGenerator.isMissilePod;
		
		// Starts from the PowerQuality base multiplier plus the other tiers' additive parts:
		// PowerQuality active at level 1 (20) and PowerQuality2 active at level 1 (50) give 1.2 +
		// 0.5 = 1.7.
		float extra = (get(Constants.PowerQuality).getPercentageMultiplier() + 
				 get(Constants.PowerQuality2).getPercentageMultiplierToAdd() +
				 get(Constants.PowerQuality3).getPercentageMultiplierToAdd() +
				 get(Constants.PowerQuality4).getPercentageMultiplierToAdd() +
				 get(Constants.PowerQuality5).getPercentageMultiplierToAdd());
		
		if(ballGenerator != null)
		{
			// Multicolor generators take only their own enhancer and skip every per-color term.
			if(ballGenerator.isMulticolor)
			{
				extra += (Enhancers.get(Enhancers.Constants.MultiColorCannonsPower1E).applyValueCalculatedForGame());
			}
			else
			{
				// Each color adds its general color enhancer, then further terms for cannon, orb
				// or machine gun.
				if(ballGenerator.blockColor.value == BlockColor.Constants.Red.value)
				{
					extra += (Enhancers.get(Enhancers.Constants.RedCannonsPower1E).applyValueCalculatedForGame());
					
					if(isCannon)
						extra += (Enhancers.get(Enhancers.Constants.RedCannonPower1E).applyValueCalculatedForGame());
					if(isOrb)
						extra += (Enhancers.get(Enhancers.Constants.RedOrbPower1E).applyValueCalculatedForGame());
					if(isMachineGun)
						extra += (Enhancers.get(Enhancers.Constants.RedMachineGunPower1E).applyValueCalculatedForGame());
				}
				if(ballGenerator.blockColor.value == BlockColor.Constants.Blue.value)
				{
					extra += (Enhancers.get(Enhancers.Constants.BlueCannonsPower1E).applyValueCalculatedForGame());
					
					if(isCannon)
						extra += (Enhancers.get(Enhancers.Constants.BlueCannonPower1E).applyValueCalculatedForGame());
					if(isOrb)
						extra += (Enhancers.get(Enhancers.Constants.BlueOrbPower1E).applyValueCalculatedForGame());
					if(isMachineGun)
						extra += (Enhancers.get(Enhancers.Constants.BlueMachineGunPower1E).applyValueCalculatedForGame());
				}
				if(ballGenerator.blockColor.value == BlockColor.Constants.Yellow.value)
				{
					extra += (Enhancers.get(Enhancers.Constants.YellowCannonsPower1E).applyValueCalculatedForGame());
					
					if(isCannon)
						extra += (Enhancers.get(Enhancers.Constants.YellowCannonPower1E).applyValueCalculatedForGame());
					if(isOrb)
						extra += (Enhancers.get(Enhancers.Constants.YellowOrbPower1E).applyValueCalculatedForGame());
					if(isMachineGun)
						extra += (Enhancers.get(Enhancers.Constants.YellowMachineGunPower1E).applyValueCalculatedForGame());
				}
				if(ballGenerator.blockColor.value == BlockColor.Constants.Green.value)
				{
					extra += (Enhancers.get(Enhancers.Constants.GreenCannonsPower1E).applyValueCalculatedForGame());
					
					if(isCannon)
						extra += (Enhancers.get(Enhancers.Constants.GreenCannonPower1E).applyValueCalculatedForGame());
					if(isOrb)
						extra += (Enhancers.get(Enhancers.Constants.GreenOrbPower1E).applyValueCalculatedForGame());
					if(isMachineGun)
						extra += (Enhancers.get(Enhancers.Constants.GreenMachineGunPower1E).applyValueCalculatedForGame());
				}
			}
		}
        
        // Type bonuses below apply to any generator, whatever its color.
        if(isCannon)
    		extra += (Enhancers.get(Enhancers.Constants.CannonsPowerEnhancer2).applyValueCalculatedForGame());
        
        if(isRailGun)
    		extra += (Enhancers.get(Enhancers.Constants.RailgunPowerEnhancer2).applyValueCalculatedForGame());
        
        // Orb and machine gun generators also add their card tiers 1 to 4 and a Bonifications
        // percentage.
        if(isOrb)
        	extra = extra + get(Constants.OrbsQuality).getPercentageMultiplierToAdd() +
        			   get(Constants.OrbsQuality2).getPercentageMultiplierToAdd() +
        			   get(Constants.OrbsQuality3).getPercentageMultiplierToAdd() +
        			   get(Constants.OrbsQuality4).getPercentageMultiplierToAdd() +
        			   Bonifications.get(Bonifications.Constants.Orbs10).percentageEnabled() +
        			   Enhancers.get(Enhancers.Constants.OrbsPowerEnhancer2).applyValueCalculatedForGame();
        
        if(isMachineGun)
        	extra = extra + get(Constants.MachineGunQuality).getPercentageMultiplierToAdd() +
     			   	   get(Constants.MachineGunQuality2).getPercentageMultiplierToAdd() +
     			   	   get(Constants.MachineGunQuality3).getPercentageMultiplierToAdd() +
     			   	   get(Constants.MachineGunQuality4).getPercentageMultiplierToAdd() +
     			   	   Bonifications.get(Bonifications.Constants.MachineGun10).percentageEnabled() +
     			   	   Enhancers.get(Enhancers.Constants.MachineGunPowerEnhancer2).applyValueCalculatedForGame();
        
        if(isRocketLauncher)
    		extra += (Enhancers.get(Enhancers.Constants.RocketLauncherPowerEnhancer2).applyValueCalculatedForGame());
        
        if(isMissilePod)
    		extra += (Enhancers.get(Enhancers.Constants.PodMissilePowerEnhancer2).applyValueCalculatedForGame());
        
		// Terms added for every call, with or without a cannon.
		extra = extra + Bonifications.get(Bonifications.Constants.CannonsPower10).percentageEnabled() + 
				 Enhancers.get(Enhancers.Constants.AllCannonsPowerEnhancer1).applyValueCalculatedForGame() +
				 Enhancers.get(Enhancers.Constants.AllCannonsPower1E).applyValueCalculatedForGame() +
				 Enhancers.get(Enhancers.Constants.AllCannonsPowerEnhancer2).applyValueCalculatedForGame();
		
		return extra;
	}
	
	/**
	 * Speed multiplier built the same way: SpeedQuality's full multiplier, the other tiers'
	 * additive parts, one Bonifications term and two Enhancers terms.
	 */
	public static float speedExtraByCards()
	{
		return (get(Constants.SpeedQuality).getPercentageMultiplier() + 
				get(Constants.SpeedQuality2).getPercentageMultiplierToAdd() +
				get(Constants.SpeedQuality3).getPercentageMultiplierToAdd() +
				get(Constants.SpeedQuality4).getPercentageMultiplierToAdd() +
				get(Constants.SpeedQuality5).getPercentageMultiplierToAdd() +
				Bonifications.get(Bonifications.Constants.CannonsSpeed10).percentageEnabled() +
				Enhancers.get(Enhancers.Constants.AllCannonsSpeedEnhancer1).applyValueCalculatedForGame() +
				Enhancers.get(Enhancers.Constants.AllCannonsSpeedEnhancer2).applyValueCalculatedForGame());
	}
	
	/**
	 * Stars multiplier with the same structure as speedExtraByCards, using the StarsQuality tiers
	 * and star bonuses.
	 */
	public static float starsExtraByCards()
	{
		return (Cards.get(Cards.Constants.StarsQuality).getPercentageMultiplier() + 
				Cards.get(Cards.Constants.StarsQuality2).getPercentageMultiplierToAdd() +
				Cards.get(Cards.Constants.StarsQuality3).getPercentageMultiplierToAdd() +
				Cards.get(Cards.Constants.StarsQuality4).getPercentageMultiplierToAdd() +
				Cards.get(Cards.Constants.StarsQuality5).getPercentageMultiplierToAdd() +
				Bonifications.get(Bonifications.Constants.Stars10).percentageEnabled() +
				Enhancers.get(Enhancers.Constants.StarsEnhancer1).applyValueCalculatedForGame() +
				Enhancers.get(Enhancers.Constants.StarsEnhancer2).applyValueCalculatedForGame());
	}
	
	/**
	 * Builds a question card at (x, y) tinted by the CardType at index value.
	 */
	public static TorlaNix_2 composeQuestionCardOfQuality(int value, float x, float y)
	{
		AGComposedElement element = new AGComposedElement(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(x, y), 1.0f);
		
		CardType type = CardType.getByNum(value);
		
		// The base element takes the type's main color at scale 1.0.
		element.setColorAndObjective(type.color);
		
		// A slightly smaller overlay, at scale 0.918, takes the type's top color and is added as a
		// child of the base element.
		AGIcon top = new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(x, y), 0.918f);
		top.setColorAndObjective(type.topColor);
		
		element.addElement(top);
		
		return element;
	}
}

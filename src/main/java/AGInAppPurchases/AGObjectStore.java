package AGInAppPurchases;

import RenlaLio.AGIcon;

import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;
import VelmeVo.AGObjectStoreType;

import AGInformationManager.AGInformationManager;

import MidaVel.AGNumber;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import GarraRel.AGTemplateFunctions;

import EltaTia.ObjectStore;

/**
 * One product of the store: what a purchase gives and how the store shows it. A product can be
 * offered for a limited time (timeAvailable, saved on pause) or only at weekends; the statics
 * keep the timers of the ObjectStore catalogue running.
 */
public class AGObjectStore extends AGEnumBase
{
	/**
	 * The store SKU; null for products that are not sold through the store.
	 */
	public String stringIDStore;
	public AG2DRectTexture texture;
	public int cantity;
	public String purchaseName;
	/**
	 * Language key of the product description.
	 */
	public String description;
	public boolean isConsumable;
	public AGObjectStoreType type;
	public double priceInDollars;
	public boolean rewardedVideoAd = false;
	public boolean customInterstitialRewarded = false;
	public boolean isUnlimited = false;
	public boolean weekendPurchase = false;
	/**
	 * Seconds left of a timed offer; 0 when none runs.
	 */
	public AGNumber<Float> timeAvailable;
	
	/**
	 * secondStoreID is the product's id in another store and is not used on this one.
	 */
	public AGObjectStore(int value, String stringIDStore, String secondStoreID, AG2DRectTexture texture, int cantity, String purchaseName,
			String description, boolean isConsumable, AGObjectStoreType type, double priceInDollars)
	{
		super(value);
		this.stringIDStore = stringIDStore;
		this.texture = texture;
		this.cantity = cantity;
		this.purchaseName = purchaseName;
		this.description = description;
		this.isConsumable = isConsumable;
		this.type = type;
		this.priceInDollars = priceInDollars;
		this.timeAvailable = new AGNumber<>(AGInformationManager.getFloat(timeKey(), 0f));
	}
	
	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(timeAvailable);
		texture = null;
		super.release();
	}
	
	String timeKey()
	{
		return AGBasicString.concatenate("ObjectStoreTime", AGBasicString.stringValueOfInt(value));
	}
	
	/**
	 * Counts elapsed seconds off a running offer.
	 */
	public void onResume(double elapsedSeconds)
	{
		if (timeAvailable.get() > 0)
			timeAvailable.set((float) Math.max(0.0, timeAvailable.get() - elapsedSeconds));
	}
	
	public static void onResumePurchases(double elapsedSeconds)
	{
		for (AGObjectStore product : ObjectStore.objects)
			product.onResume(elapsedSeconds);
	}
	
	/**
	 * Called every frame with the frame time: the same step as a resume, so the timers run while
	 * the app is open and ObjectStore's weekend flags are set from the first frame.
	 */
	public static void updatePurchases(double dt)
	{
		onResumePurchases(dt);
	}
	
	public static void onPausePurchases()
	{
		for (AGObjectStore product : ObjectStore.objects)
			AGInformationManager.saveFloat(product.timeKey(), product.timeAvailable.get());
	}
	
	public void setWeekendPurchase(boolean isWeekendPurchase)
	{
		weekendPurchase = isWeekendPurchase;
	}
	
	public void enableTimePurchase(int seconds)
	{
		timeAvailable.set((float) seconds);
		AGInformationManager.saveFloat(timeKey(), timeAvailable.get());
	}
	
	/**
	 * A timed offer is available while its time runs; otherwise a weekend product only at
	 * weekends and any other product always.
	 */
	public boolean isAvailable()
	{
		return timeAvailable.get() > 0 || !weekendPurchase || BrataTo_2.isWeekend();
	}
	
	/**
	 * Opens the offer popup for this product, recording where the offer came from.
	 */
	public void promotePurchase(boolean show, String context)
	{
		AG.EM().ST().setContextOffer(context);
		AGMenu menu = AGMenus.get(AGMenus.Constants.InterstitialInAppPurchase).copy();
		menu.useString.set(stringIDStore);
		AG.EM().MM().addMenu(menu, show);
	}
	
	public int coinsValueCalculated()
	{
		return cantity;
	}
	
	/**
	 * What a purchase credits: 10% more when it was started during the currency's double offer,
	 * as the store's "+10%" badge says.
	 */
	public long getCantityByPurchase()
	{
		return AG.EM().ST().getDoubleCurrency() ? cantity + cantity / 10 : cantity;
	}
	
	public void updateBoughtCounter()
	{
		String key = AGBasicString.concatenate("ObjectStoreBought", AGBasicString.stringValueOfInt(value));
		AGInformationManager.saveInt(key, AGInformationManager.getInt(key, 0) + 1);
	}
	
	/**
	 * The texture at ratio 2, scaled into the given box; when a minimum and a maximum conflict the
	 * maximum wins.
	 */
	public TorlaNix_2 icon(AG2DPoint desiredPosition, float minWidth, float minHeight, float maxWidth, float maxHeight)
	{
		float width = texture.original.size.width;
		float height = texture.original.size.height;
		float ratio = Math.max(2f, Math.max(minWidth / width, minHeight / height));
		ratio = Math.min(ratio, Math.min(maxWidth / width, maxHeight / height));
		return new AGIcon(texture, desiredPosition, ratio);
	}
}

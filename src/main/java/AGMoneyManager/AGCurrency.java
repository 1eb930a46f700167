/*
 * Holds one in-game currency balance together with its persistence, statistics, analytics events
 * and store UI. Each balance change goes through setCurrency, which records the delta in the
 * earned, bought or spent totals, stores the new value, and optionally saves it locally under key
 * and online. addCurrencyPendingToAdd queues an amount, and update then credits it over several
 * ticks. update also counts down the timed double offer. The remaining methods build store, reward
 * and welcome-gift menus through the shared AG.EM() managers, or animate flying icons whose last
 * one credits the amount.
 */
package AGMoneyManager;

import static GarraRel.AGTemplateFunctions.Delete;
import static AGInformationManager.AGInformationManager.getFloat;
import static AGInformationManager.AGInformationManager.getLong;
import static AGInformationManager.AGInformationManager.saveFloat;
import static AGInformationManager.AGInformationManager.saveLong;
import static QuasaRix.QuasaRix_2.maxFloat;
import static QuasaRix.QuasaRix_2.random;
import static QuasaRix.QuasaRix_2.roundl;
import static QualeLin.AGBasicString.capitalize;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import MidaVel.AGDoubleString;
import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import EvroZo.AGConnectionWithVoids;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import PeldaVex.PeldaVex_2;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import Kongregate.Kongregate_2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AGCurrency {
	
	static final String TAG = "AGCurrency";
	
	/**
	 * When true, addCurrency, spendCurrency and addCurrencyPendingToAdd send Kongregate_2 economy
	 * events, provided both context strings are non-null.
	 */
	public boolean isHardCurrency;
	/**
	 * Selects the online save script and the primary/secondary event names, and initProductsList
	 * matches store products by this type.
	 */
	public AGObjectStoreType currencyType;

	public AGBasicString prefix_singular;
	public AGBasicString prefix_plural;
	public AGBasicString name_singular;
	public AGBasicString name_plural;
	public AGBasicString key;
	public AGBasicString tableField;
	public AGBasicString saveOnlinePath;
	
	/**
	 * Current balance, wrapped in AGNumber so topMenuPiece can bind its label to the same object.
	 */
	public AGNumber<Long> value;
	public AG2DRectTexture texture;
	public AGArrayList<AGObjectStore> products;
	public AGObjectStore offerProduct;
	/**
	 * Seconds left on the double offer, persisted under key + "TimeDoubleOffer"; 0 means inactive.
	 */
	public AGNumber<Float> timeDoubleOffer;
	
	/**
	 * Welcome-gift amount stored by giveBienvenida for the menu it opens.
	 */
	public int cantidadRegaloBienvenida;
	/**
	 * Amount still to be credited by update. It is filled by addCurrencyPendingToAdd, whose
	 * statistics are already recorded.
	 */
	private long currencyPendingToAdd;
	
	
	/**
	 * Starts false, so updateCurrencyStats records nothing until other code enables it.
	 */
	public boolean isEnabledStatistics;
	public AGNumber<Long> currencyEarned;
	public long currencyBought;
	public long currencySpent;

	/**
	 * Icon size that giveCurrencyNormalOrVisual passes to giveVisualReward.
	 */
	public float size_dynamicAdd;
	/**
	 * Target point for animated rewards; when null, giveCurrencyNormalOrVisual credits the amount
	 * at once.
	 */
	public AG2DPoint refObjective;
	
	/**
	 * Index into GMMenu; -1 means none, so createMenuBuyForCantity picks a product instead.
	 */
	public int specifiedGMMenu;
	
	public AGCurrency(AGBasicString prefix_singular, AGBasicString prefix_plural, AGBasicString name_singular,
					  AGBasicString name_plural, AGBasicString key, int default_initial_cantidad, AG2DRectTexture texture, AGObjectStore offerProduct,
					  AGObjectStoreType type, String tableField, boolean isHardCurrency){
		this.currencyType=type;
        this.isHardCurrency=isHardCurrency;
        
		this.prefix_singular=prefix_singular;
		this.prefix_plural=prefix_plural;
		this.name_singular=name_singular;
		this.name_plural=name_plural;
		this.key=key;
		this.tableField=new AGBasicString(tableField);
		String saveOnlinePath="https://studio.example/Games/BubblesWar/php/";
		if(this.currencyType == AGObjectStoreType.PrimaryCurrency){
			saveOnlinePath+="save_primary_currency.php";
		}
		else{
			saveOnlinePath+="save_secondary_currency.php";
		}
		this.saveOnlinePath=new AGBasicString(saveOnlinePath);
		
		// value must exist before loadLocalCurrency, because setCurrencyNoTapjoy reads it to
		// compute the delta; key must also already be set.
		this.value=new AGNumber<Long>((long)0);
		// This load passes canTrackCurrencyStats false, so the restored balance is not counted as
		// earned, even though the stat fields are only loaded below.
		this.loadLocalCurrency(default_initial_cantidad);
		// Builds a separate texture from the argument's original rectangle and sizes.
		this.texture=AG2DRectTexture.AG2DRectTextureMake(texture.original.origin.x,texture.original.origin.y,texture.original.size.width,texture.original.size.height,
			texture.originalWidth,texture.originalHeight);
		this.products=new AGArrayList<AGObjectStore>();
		this.offerProduct=offerProduct;
		this.timeDoubleOffer=new AGNumber<Float>(getFloat(AGBasicString.concatenate(key.get(),"TimeDoubleOffer"), (float)0));
		this.cantidadRegaloBienvenida=0;
		this.currencyPendingToAdd=0;
		
		this.isEnabledStatistics=false;
		// Each statistic is persisted under key plus its own suffix, matching the keys
		// updateCurrencyStats writes.
		this.currencyEarned=new AGNumber<Long>((Long)getLong(AGBasicString.concatenate(key.get(),"_earned"),(long)0));
		this.currencyBought=getLong(AGBasicString.concatenate(key.get(),"_bought"),(long)0);
		this.currencySpent=getLong(AGBasicString.concatenate(key.get(),"_spent"),(long)0);

		this.size_dynamicAdd=1f;
		this.refObjective=null;
		this.specifiedGMMenu=-1;
	}
	public void release(){
		Delete(prefix_singular);
		Delete(prefix_plural);
		Delete(name_singular);
		Delete(name_plural);
		Delete(key);
		Delete(tableField);
		Delete(saveOnlinePath);
		Delete(value);
		// The list is cleared before deletion, so the deletion applies to the list object only.
		products.clearPointers();
		Delete(products);
		Delete(timeDoubleOffer);
		Delete(currencyEarned);
		if (refObjective != null)
			refObjective=null;
	}
		
	/**
	 * Scans every store slot up to ObjectStore.limit and keeps the products of this currency's
	 * type, in store order. createMenuBuyForCantity depends on that order.
	 */
	public void initProductsList(){
		for(int i=0;i<ObjectStore.limit;i++){
			if(ObjectStore.getByNum(i).type==currencyType){
				addProduct(ObjectStore.getByNum(i));
			}
		}
	}
	
	/**
	 * Restores the saved balance, or default_initial_cantidad when nothing is stored, without
	 * saving, syncing or tracking statistics.
	 */
	public void loadLocalCurrency(long default_initial_cantidad){
		setCurrency(getLong(key.get(),default_initial_cantidad),false,false,false,false);
	}

	/**
	 * Posts num_id and a field named by tableField holding the current balance, only when AGFB
	 * allows syncing and tableField has a value.
	 */
	public void saveCurrencyOnline(){
		if(AGFB.canSyncWithBBDD() && tableField.get()!=null){
			AGArrayList<AGDoubleString> params=new AGArrayList<AGDoubleString>();
			params.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
			params.add(new AGDoubleString(new AGBasicString(tableField.get()), new AGBasicString(AGBasicString.stringValueOfLong(value.get()))));
			AGConnectionWithVoids.connectTo(null, saveOnlinePath.get(), true, params, null, null);
			AGTemplateFunctions.Delete(params);
		}
	}
	
	/**
	 * Equality passes, so a balance of 50 can spend exactly 50.
	 */
	public boolean canSpend(long value2){
		return(this.value.get()>=value2);
	}
	
	/**
	 * Only exactly 1 uses the singular; 0, negative and larger amounts use the plural. Either form
	 * is translated through AGLanguage.
	 */
	public String name(int cantidad){
		AGBasicString basicName;
		if(cantidad==1){
			basicName=name_singular;
		}
		else{
			basicName=name_plural;
		}
		return(AGLanguage.shared().get(basicName.get()));
	}
	
	/**
	 * The delta is taken before value is overwritten. For example, going from 40 to 100 reports
	 * +60 to the statistics; reversing the order would always report 0.
	 */
	public void setCurrencyNoTapjoy(long newValue,boolean save, boolean saveOnline, boolean isBought, boolean canTrackCurrencyStats){
		updateCurrencyStats(newValue-value.get(),save,isBought,canTrackCurrencyStats);
		value.set(newValue);
		saveCurrency(save,saveOnline);
	}
	public void setCurrency(long newValue, boolean save, boolean saveOnline, boolean isBought, boolean canTrackCurrencyStats) {
		setCurrencyNoTapjoy(newValue,save,saveOnline,isBought,canTrackCurrencyStats);		
	}
	/**
	 * The Kongregate_2 event needs hard currency plus both strings. The PrileRel_2 event only
	 * needs a context and a positive amount, and is named add_currency_primary or
	 * add_currency_secondary.
	 */
	public void addCurrency(long cantidad, boolean save, boolean saveOnline, boolean isBought, String context, String which){
		if(context!=null && which!=null && isHardCurrency){
			Map<String, Object> items = new HashMap<String, Object>();
	        items.put("type", which);
	        items.put("hard_currency_change", cantidad);
	        items.put("context_of_offer", context);
	        Kongregate_2.shared().logKongregateEvent(items, "economy_transactions");
		}
		setCurrency(value.get()+cantidad,save,saveOnline, isBought, true);
		
		if (context != null && cantidad > 0) {
			Bundle params = new Bundle();
			params.putString("from", context);
			PrileRel_2.shared().logEvent(
					AGBasicString.format("add_currency_%@",
							(currencyType == AGObjectStoreType.PrimaryCurrency) ? "primary" : "secondary"), params);
		}
	}
	
	/**
	 * The balance changes only when it covers cantidad; otherwise nothing is deducted.
	 */
	public void spendCurrency(long cantidad, boolean save, boolean saveOnline, String contextOffer, String which){
		if(value.get() >= cantidad){
			if(contextOffer!=null && which!=null && isHardCurrency){
				Map<String, Object> items = new HashMap<String, Object>();
				items.put("type", which);
				items.put("hard_currency_change", -cantidad);
				items.put("context_of_offer", contextOffer);
				Kongregate_2.shared().logKongregateEvent(items, "economy_transactions");
			}
			
			setCurrency(value.get()-cantidad,save,saveOnline, false, true);
		}
		
		if (contextOffer != null && cantidad > 0) {
			Bundle params = new Bundle();
			params.putString("from", contextOffer);
			PrileRel_2.shared().logEvent(
					AGBasicString.format("spend_currency_%@",
							(currencyType == AGObjectStoreType.PrimaryCurrency) ? "primary" : "secondary"), params);
		}
	}
	
	/**
	 * Local and online saving are independent, so a caller can update the balance in memory only.
	 */
	public void saveCurrency(boolean save, boolean saveOnline){
		if(save){
			saveLong(key.get(),value.get());
		}
		if(saveOnline){
			saveCurrencyOnline();
		}
	}
	/**
	 * diftime is subtracted from the double offer's remaining seconds, and the time is persisted
	 * only when it reaches zero, not on every tick.
	 */
	public void update(double diftime){
		if(this.timeDoubleOffer.get()>0){
			this.timeDoubleOffer.set(this.timeDoubleOffer.get()-(float)diftime);
			if(this.timeDoubleOffer.get()<=0){
				// Clamped so a large final step cannot leave a negative time in storage.
				this.timeDoubleOffer.set(0f);
				saveDoubleOfferInMemory();
				if(AG.initializedCompleted){
					// For each top-bar button whose ID parses to the NeedCurrency, CurrencyStore
					// or CustomInterstitialsRewarded menu value, addMenu is called again for that
					// menu.
					for(int i=0;i<AG.EM().AM().buttonsMenuSuperior.size();i++){
						String idString=AG.EM().AM().buttonsMenuSuperior.get(i).getID();
						if(idString.length()>0){
							int id=AGBasicString.intValueOfString(idString);
							if(id==AGMenus.get(AGMenus.Constants.NeedCurrency).value){
								AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency),true);
							}
							if(id==AGMenus.get(AGMenus.Constants.CurrencyStore).value){
								AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore),true);
							}
							if(id==AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value){
								AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded),true);
							}
						}
					}
				}
			}
		}
		// Pending currency is added gradually: one unit per tick when small, otherwise 5% of the rest
		if(currencyPendingToAdd>0){
			boolean canDelete=false;
			long toAdd=0;
			if(currencyPendingToAdd<=15){
				toAdd=1;
			}
			else{
				// For example, 100 pending gives 5 this tick and leaves 95; at 15 or fewer it
				// drops by 1 per tick until empty.
				toAdd=roundl(0.05f*(float)currencyPendingToAdd);
			}
			currencyPendingToAdd-=toAdd;
			if(currencyPendingToAdd<=0){
				canDelete=true;
			}
			// Saving happens only on the tick that empties the queue. Statistics are off here
			// because addCurrencyPendingToAdd already counted the full amount.
			setCurrency(value.get()+toAdd,canDelete,canDelete,false,false);
		}
	}
	
	/**
	 * value is the signed delta. Bought amounts count only when positive. Unbought gains go to
	 * earned and unbought losses to spent, so bought −20 is ignored while unbought −20 adds 20 to
	 * spent.
	 */
	public void updateCurrencyStats(long value, boolean saveLocally, boolean isBought, boolean canTrackCurrencyStats){
		if(canTrackCurrencyStats && value!=0 && this.isEnabledStatistics){
			if(isBought){
				if(value>0){
					this.currencyBought+=value;
					if(saveLocally){
						saveLong(AGBasicString.concatenate(key.get(),"_bought"),this.currencyBought);
					}
				}
			}
			else{
				if(value>0){
					this.currencyEarned.set(this.currencyEarned.get()+value);
					if(saveLocally){
						saveLong(AGBasicString.concatenate(key.get(),"_earned"),this.currencyEarned.get());
					}
				}
				else{
					this.currencySpent+=(-value);
					if(saveLocally){
						saveLong(AGBasicString.concatenate(key.get(),"_spent"),this.currencySpent);
					}
				}
			}
		}
	}
	
	public void addProduct(AGObjectStore product){
		this.products.add(product);
	}
	
	/**
	 * The shortfall is the requested amount minus the balance; with 50 held and 120 needed, the
	 * shortfall is 70. The first available product in list order covering 70 that is not a
	 * rewarded video or custom interstitial is chosen. Otherwise the product with the largest coin
	 * value is chosen, and the earlier one wins ties.
	 */
	public void createMenuBuyForCantity(long cantidad, String contextOffer){
		if(specifiedGMMenu>-1){
			AG.EM().MM().addMenu(GMMenu.getByNum(specifiedGMMenu),true);
		}
		else if(products.size()>0){
			int cantidadCalculada=(int) (cantidad-value.get());
			int maximoElegido=0;
			boolean finded=false;
			for(int i=0;i<products.size() && !finded;i++){
				if(products.get(i).coinsValueCalculated()>=cantidadCalculada && !products.get(i).rewardedVideoAd && !products.get(i).customInterstitialRewarded
						&& products.get(i).isAvailable()){
					finded=true;
					maximoElegido=i;
				}
			}
			if(!finded){
				maximoElegido=0;
				for(int i=1;i<products.size();i++){
					if(products.get(maximoElegido).coinsValueCalculated()<products.get(i).coinsValueCalculated()){
						maximoElegido=i;
					}
				}
			}
			AG.EM().MM().selectedProduct=products.get(maximoElegido);
			AG.EM().MMC().selected=this;
			// A custom-interstitial product with promotions disabled gets an information menu
			// instead of the NeedCurrency menu.
			if(AG.EM().MM().selectedProduct.customInterstitialRewarded &&  !QuavaNo_2.shared().agAds.promotionsEnabled){
				AGMenus.createInformationMenu(this.texture,capitalize(AGLanguage.shared().get("information")),
						capitalize(name(cantidadCalculada)),
						AGBasicString.format("%@ %@", AGLanguage.shared().get("needCurrencyText1"),AGLanguage.shared().get("needCurrencyText3")),
						true,true,null);

			}
			else{
				AG.EM().ST().setContextOffer(contextOffer);
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency),true);
			}
		}
		else{
			AG.log(TAG,"No hay ningun producto de compra relacionado con esta moneda: "+AGLanguage.shared().get(name_singular.get()));
		}
	}
	
	/**
	 * Counts products offered right now: each must be available, and rewarded-video or
	 * custom-interstitial products also need an ad or promoted app ready.
	 */
	public long productsSize(){
		long cantidad=0;
		for(int i=0;i<products.size();i++){
			boolean  shouldAddProduct=true;
			
			if(products.get(i).rewardedVideoAd){
				if(!QuavaNo_2.shared().rewardedVideoAdAvailable()){
					shouldAddProduct=false;
				}
			}
			if(products.get(i).customInterstitialRewarded){
				if(!QuavaNo_2.shared().agAds.haveAppsToPromote()){
					shouldAddProduct=false;
				}
			}
			if(!products.get(i).isAvailable()){
				shouldAddProduct=false;
			}
			if(shouldAddProduct){
				cantidad++;
			}
		}
		return(cantidad);
	}
	
	/**
	 * Hours are converted to seconds, for example 2 hours gives 7200. The timer is only extended,
	 * never shortened, so 10000 seconds already remaining stays as is.
	 */
	public void enableDoubleOffer(float cantidadHoras, boolean toastMessage){
		float seconds=cantidadHoras*60*60;
		if(this.timeDoubleOffer.get()<seconds){
			this.timeDoubleOffer.set(seconds);
			saveDoubleOfferInMemory();
		}
		if(toastMessage){
			AGActBasic actOpenMenu=new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
			actOpenMenu.currency=this;
			actOpenMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
			// The toast's accept action opens this currency's store, like the top-bar button.
			AGMenus.createInformationMenuWithAcceptActAndClose(null,AGLanguage.shared().get("special"),AGBasicString.format(AGLanguage.shared().get("offer_no_video"), 10, this.name(2)),null,
					true,false,true,null,actOpenMenu);
		}
	}
	
	public void saveDoubleOfferInMemory(){
		saveFloat(AGBasicString.concatenate(key.get(),"TimeDoubleOffer"),this.timeDoubleOffer.get());
	}
	
	/**
	 * Builds the top-bar widget: a non-touchable frame, a full-area button showing the icon on the
	 * left and the balance label, and a plus button on the right. Both buttons open this
	 * currency's store.
	 */
	public AGComposedElement topMenuPiece(AG2DSize rectMenuSelectCurrency){
		AGComposedElement menu=new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(0, 0),1);
		menu.fullArea=true;
		RenlaLio_2 selectCurrency=new RenlaLio_2(AGConstants.textureNull,AG2DPoint.AG2DPointMake(0, 0));
		selectCurrency.fullArea=true;
		selectCurrency.touchEffect=false;
		AGActBasic actOpenMenu=new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
		actOpenMenu.currency=this;
		actOpenMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
		selectCurrency.setActivity(actOpenMenu);
		
		
		RenlaLioComposed rectControl=new RenlaLioComposed(selectCurrency.shape.center.copy(),
				rectMenuSelectCurrency,Tx.textureMarcoComplex,AGColor.AGColorWhite,1f);
		rectControl.setCanTouch(false);
		menu.addElement(rectControl);
		selectCurrency.addElement(new AGIcon(this.texture,
				AG2DPoint.AG2DPointMake(selectCurrency.shape.center.x-rectControl.shape.size.width*0.48f,selectCurrency.shape.center.y),0.75f));
		
		QualeLin valueString=new QualeLin(rectControl.shape.center.copy(),AG2DSize.AG2DSizeMake(rectControl.shape.size.width-46,
				rectControl.shape.size.height-12),null);
		valueString.haveShadow=false;
		// The label wraps the value object itself rather than a snapshot of the number.
		valueString.setBasicString(new AGBasicStringNumber<Long>(value));
		valueString.strokeSize=1;
		valueString.setTextSizeAndObjective(0.74f);
		valueString.setCenterAndObjective(valueString.shape.center.x-4,valueString.shape.center.y-2);
		selectCurrency.addElement(valueString);
		
		RenlaLio_2 addCurrencyButton=new RenlaLio_2(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(selectCurrency.shape.center.x+rectControl.shape.size.width*0.45f,selectCurrency.shape.center.y));
		// Gets a copy, so the plus button and the main button do not share one action instance.
		addCurrencyButton.setActivity(actOpenMenu.copy());
		addCurrencyButton.addElement(new AGIcon(AGConstants.textureIconPlus,addCurrencyButton.shape.center.copy(),1.2f));
		addCurrencyButton.setSizeAndObjective(0.54f);
		menu.addElement(addCurrencyButton);
		menu.addElement(selectCurrency);

		return(menu);
	}
	
	public void openCurrencyStore(){
		AG.EM().MMC().selected=this;
		AG.EM().ST().setContextOffer("Storefront");
		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore),true);
	}
	
	public void giveReward(long useValue, String useString, String useString2, String useString3, boolean isDuplicateByrewardedVideoAd){
		// A copy of the Reward menu is configured, so the shared template is left unchanged.
		AGMenu rewardMenu=AGMenus.get(AGMenus.Constants.Reward).copy();
		rewardMenu.selectedCurrency=this;
		rewardMenu.useValue=useValue;
		// When useString is null, default text is built from the GiftHere text, the amount and the
		// matching singular or plural name.
		rewardMenu.useString.set(useString==null?AGBasicString.format("%@ %ld %@", AGLanguage.shared().get("GiftHere"), useValue, name((int) useValue)):useString);
		rewardMenu.useString2.set(useString2);
		rewardMenu.useString3.set(useString3);
		rewardMenu.useTexture=this.texture;
		rewardMenu.duplicateByVideo=isDuplicateByrewardedVideoAd;
		AG.EM().MM().addMenu(rewardMenu,true);
	}
	
	public void giveBienvenida(int valor){
		AG.EM().MMC().selected=this;
		this.cantidadRegaloBienvenida=valor;
		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyRegaloBienvenida),false);
	}

	
	/**
	 * Only queues the amount for update to credit, but records statistics and sends events now,
	 * saving the statistics locally.
	 */
	public void addCurrencyPendingToAdd(long value, boolean isBought, String contextOffer, String contextWhich){
		if(contextOffer!=null && isHardCurrency && contextWhich!=null){
			Map<String, Object> items = new HashMap<String, Object>();
			items.put("type", contextWhich);
			items.put("hard_currency_change", value);
			items.put("context_of_offer", contextOffer);
			Kongregate_2.shared().logKongregateEvent(items,"economy_transactions");
		}
		
		this.currencyPendingToAdd+=value;
		updateCurrencyStats(value,true,isBought,true);
		
		if (contextOffer != null && value > 0) {
			Bundle params = new Bundle();
			params.putString("from", contextOffer);
			PrileRel_2.shared().logEvent(
					AGBasicString.format("add_currency_%@",
							(currencyType == AGObjectStoreType.PrimaryCurrency) ? "primary" : "secondary"), params);
		}
		
	}
	
	/**
	 * Spawns min(value, 10) icons; for example, 3 gives 3 and 250 gives 10. Each icon scatters by
	 * up to ±offset, accelerates toward (xf, yf), explodes and deletes itself. Only the last one
	 * queues the full value, so a value of 0 or less spawns nothing and credits nothing.
	 */
	public void giveVisualReward(long value, boolean isBought, float xi, float yi, float xf, float yf, float offset, float size, String contextOffer, String contextWhich){
		int limit=10;
		if(value<10){
			limit=(int)value;
		}
		for(int i=0;i<limit;i++){
			AGDynamicElement elem=new AGDynamicElement(this.texture,AG2DPoint.AG2DPointMake(xi,yi),size);
			elem.setUpdateSpeed(maxFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight())*0.2f);
			AG.EM().AM().arrayElementosSuperiores.add(elem);
			
			elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,random(0,2*offset)-offset,random(0,2*offset)-offset));
			elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,maxFloat(AG.EM().SCM().canvasWidth(),AG.EM().SCM().canvasHeight())*0.5f,0));
			elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,xf,yf));
			elem.addObjective(AGActBasic.sfx_Explosion(xf,yf,size,this.texture));
			
			if(i==limit-1){
				elem.addObjective(AGActBasic.addCurrencyToAddInUpdate(value,this.currencyType, isBought, contextOffer, contextWhich));
			}
			elem.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		}
	}
	
	public void giveCurrencyNormalOrVisual(long value, boolean isBought, float limitExplosionX, float linitExplosionY, float offset, String contextOffer, String contextWhich){
		// With a target point the amount arrives through the animation. Otherwise it is added at
		// once and saved both locally and online.
		if(refObjective!=null){
			this.giveVisualReward(value,isBought,limitExplosionX,linitExplosionY,refObjective.x,refObjective.y,offset,size_dynamicAdd,contextOffer,contextWhich);
		}
		else{
			addCurrency(value,true,true,isBought,contextOffer,contextWhich);
		}
	}
	
	/**
	 * Plays the explosion effect with this currency's texture at the given point.
	 */
	public void currencyExplosion(float x, float y,float size){
		PeldaVex_2.sfx_explosion(x,y,this.texture,size);
	}
}

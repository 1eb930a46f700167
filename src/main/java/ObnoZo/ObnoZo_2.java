/*
 * Runs the in-app store flow: the constructor indexes the store catalogue, buy() arms a purchase,
 * update() launches it after a short countdown, and the purchase-response handlers lead into
 * callback(). callback() records the outcome, grants the goods through procesarCompra() and shows
 * the result menu. These steps share refProductBuy, buyInProgres, updateBuy and doubleCurrency.
 * initialUpdateLoad() must run before the countdown in update() reaches zero or restorePurchase()
 * is called, because both use the store backend it creates. Cumulative spend is persisted and
 * checked against fixed thresholds, so each milestone event is logged at most once, as recorded in
 * saved flags.
 */
package ObnoZo;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import EvroZo.EvroZo_2;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInAppPurchases.AGObjectStore;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DPoint;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import EltaTia.ObjectStore;

import Kongregate.Kongregate_2;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class ObnoZo_2
{
    public static final String TAG = "ObnoZo";
    public static final boolean logStore = false;

    public boolean initialized = false;
    /**
     * Store ids of every catalogue entry that has one, gathered in the constructor.
     */
    private ArrayList<String> productIdentifiers;
    /**
     * Ids of non-consumable entries; isSync() answers from this list, and validated purchases of
     * these are saved as owned.
     */
    private ArrayList<String> productSync;
    /**
     * Loaded product entries searched by getObject(); a product without an entry here has price
     * "-" and float price 0.
     */
    public AGArrayList<ObnoZoObject> _purchasedProductObjects;
    public AGObjectStore refProductBuy = null;
    /**
     * True from the moment buy() arms a purchase until callback() or cancelarCompra() clears it;
     * while it is set, further buy() calls are ignored.
     */
    public boolean buyInProgres = false;
    ObnoZoV3 tiendaV3 = null;
    /**
     * Update calls remaining before update() hands refProductBuy to the backend; 0 means nothing
     * is pending.
     */
    public int updateBuy = 0;

    public ObnoZo_2()
    {
        _purchasedProductObjects = new AGArrayList<>();

        productIdentifiers = new ArrayList<>();

        // Scans every catalogue slot from 0 to ObjectStore.limit - 1; entries without a store id
        // are skipped.
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            String stringIdStore = ObjectStore.get(ObjectStore.getConstant(i)).stringIDStore;

            if (stringIdStore != null)
            {
                productIdentifiers.add(stringIdStore);
            }
        }

        productSync = new ArrayList<>();

        // This second pass keeps only non-consumables, so a consumable id appears in
        // productIdentifiers but never in productSync.
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            AGObjectStore objectStore = ObjectStore.get(ObjectStore.getConstant(i));
            if (!objectStore.isConsumable)
            {
                String stringIdStore = objectStore.stringIDStore;

                if (stringIdStore != null)
                {
                    productSync.add(stringIdStore);
                }
            }
        }

        doubleCurrency = false;
        contextOffer = new AGBasicString(null);
    }

    public void initialUpdateLoad()
    {
        // Creates the backend used for purchase, restore and destroy; tiendaV3 is null before this
        // call.
        tiendaV3 = new ObnoZoV3();

        // Re-checks the persisted spend against the thresholds, so a milestone that was not yet
        // logged is logged at startup.
        LogTotalBought();
    }

    public void onDestroy()
    {
        // Skipped when initialUpdateLoad() never ran, since tiendaV3 is still null then.
        if (tiendaV3 != null)
        {
            tiendaV3.destroy();
        }
    }

    public void onResume()
    {

    }

    public void buy(AGObjectStore product)
    {
        Log.e(TAG, "Buy: "+ product.stringIDStore);
        // The purchase is armed only when there is internet and the user either was not previously
        // connected to Facebook or is still connected; otherwise the call does nothing.
        if (AGFB.sharedFB().haveInternetWithMenu() && (!AGFB.sharedFB().previousConnected() || AGFB.sharedFB().isConnectedWithMenus(AGMenus.get(AGMenus.Constants.NoFacebookSession))))
        {
            Log.e(TAG, "Puede hacer la compra");

            // A second buy() while one is pending, or a buy() before initialized is set, is
            // dropped without any menu.
            if (initialized && !buyInProgres)
            {
                Log.e(TAG, "Puede hacer la compra");


                // The Waiting menu stays up until callback() removes it.
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.Waiting), true);


                boolean doublePrimary = false, doubleSecondary = false;

                // The secondary double offer counts only when the secondary currency exists, the
                // product is secondary currency and that offer timer is positive.
                if (AG.EM().MMC().secondary != null && product.type == AGObjectStoreType.SecondaryCurrency && AG.EM().MMC().secondary.timeDoubleOffer.get().floatValue() > 0)
                {
                    doubleSecondary = true;
                }

                // Because && binds tighter than ||, this reads as (primary product with a running
                // primary offer) or doubleSecondary; a secondary product with a running secondary
                // offer therefore sets doubleCurrency true even though the first half is false.
                if (product.type == AGObjectStoreType.PrimaryCurrency && AG.EM().MMC().primary.timeDoubleOffer.get().floatValue() > 0 || doubleSecondary)
                {
                    doubleCurrency = true;
                }
                else
                {
                    doubleCurrency = false;
                }

                refProductBuy = product;

                buyInProgres = true;

                // The purchase launches on the tenth update() call from now; see update().
                updateBuy = 10;
            }
        }
    }

    public void callback(boolean validated, String productId, boolean fromStorequeue)
    {
        // Logs a purchase_callback event with validated, item_name and recovered, using the
        // strings "true"/"false"; recovered is true when the result came from the store queue
        // rather than a live purchase.
        Bundle params = new Bundle();
        String str_validated, str_recovered;

        if (validated)
        {
            str_validated = "true";
        }
        else
        {
            str_validated = "false";
        }

        params.putString("validated", str_validated);
        params.putString("item_name", productId);

        if (!fromStorequeue)
        {
            str_recovered = "false";
        }
        else
        {
            str_recovered = "true";
        }

        params.putString("recovered", str_recovered);

        PrileRel_2.shared().logEvent("purchase_callback", params);

        // Removing the Waiting menu and clearing buyInProgres happen for both outcomes, so a new
        // buy() is possible afterwards.
        AG.EM().MM().removeMenu(AGMenus.Constants.Waiting.value);

        buyInProgres = false;

        if (validated)
        {
            // Non-consumables are marked owned in saved data on every validated result, but
            // saveInApp runs only for live purchases, not queued ones.
            if (isSync(productId))
            {
                if (!fromStorequeue)
                {
                    EvroZo_2.saveInApp(productId, true);
                }

                AGInformationManager.saveBoolean(productId, true);
            }

            // Grants the goods without the visual currency effect (decayEnable false).
            procesarCompra(productId, fromStorequeue, false);

            AGObjectStore objectStore = ObjectStore.getByID(productId);

            // The notice with the product icon appears only when the id maps to a real catalogue
            // entry; an unknown id shows neither this notice nor the failure menu.
            if (objectStore.value != ObjectStore.Constants.Null.value)
            {
                AGMenu menuNotice = AGMenus.get(AGMenus.Constants.PurchasedItem).copy();
                menuNotice.setUseElement(objectStore.icon(AG2DPoint.AG2DPointMake(0, 0), 130, 130, 180, 180), true);
                AG.EM().MM().addMenu(menuNotice, true);
            }
        }
        else
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FailedPurchaseItem), true);
        }
    }

    public AGObjectStore getRef()
    {
        return refProductBuy;
    }

    public void restorePurchase()
    {
        // Requires initialUpdateLoad() to have created tiendaV3 first.
        tiendaV3.restorePurchases(true);
    }

    /*
    Metodo que facilita ya el procesado de la compra, cantidades etc etc
     */
    public void procesarCompra(String productId, boolean fromStorequeue, boolean decayEnable)
    {
        // A null id, or an id that maps to the Null constant, grants nothing and leaves the bought
        // counter untouched.
        if (productId != null)
        {
            AGObjectStore objectStore = ObjectStore.getByID(productId);

            if (objectStore.value != ObjectStore.Constants.Null.value)
            {
                // Lives products are matched by id against three specific entries; any other Lives
                // id gets no lives effect but still reaches the bookkeeping below.
                if (objectStore.type == AGObjectStoreType.Lives)
                {
                    if (AGBasicString.compareStrings(productId, ObjectStore.get(ObjectStore.Constants.Pack_Lives).stringIDStore))
                    {
                        AG.EM().LM().replenishLives();
                    }
                    else if (AGBasicString.compareStrings(productId, ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore))
                    {
                        AG.EM().LM().expandLives(fromStorequeue);
                    }
                    else if (AGBasicString.compareStrings(productId, ObjectStore.get(ObjectStore.Constants.Half_time_replenish).stringIDStore))
                    {
                        AG.EM().LM().halfTimeToReplenish();
                    }
                }
                else if (objectStore.type == AGObjectStoreType.Others)
                {
                    String stringRemoveAd = ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore;

                    // Others products grant ad removal only when both ids exist and match the
                    // RemoveADS entry.
                    if (objectStore.stringIDStore != null && stringRemoveAd != null && AGBasicString.compareStrings(objectStore.stringIDStore, ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore))
                    {
                        QuavaNo_2.shared().removeAds();
                    }
                }
                else if (objectStore.type == AGObjectStoreType.PrimaryCurrency)
                {
                    // With decayEnable, the amount is given through the visual path from the
                    // canvas centre, with 0.175 of canvas width as the next argument (140 on an
                    // 800-wide canvas), tagged Storefront/Purchase; otherwise it is added
                    // directly.
                    if (decayEnable)
                    {
                        AG.EM().MMC().primary.giveCurrencyNormalOrVisual(objectStore.getCantityByPurchase(), true, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "Purchase");
                    }
                    else
                    {
                        AG.EM().MMC().primary.addCurrency(objectStore.getCantityByPurchase(), true, true, true, null, null);
                    }
                }
                else if (objectStore.type == AGObjectStoreType.SecondaryCurrency)
                {
                    if (decayEnable)
                    {
                        AG.EM().MMC().secondary.giveCurrencyNormalOrVisual(objectStore.getCantityByPurchase(), true, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "Purchase");
                    }
                    else
                    {
                        AG.EM().MMC().secondary.addCurrency(objectStore.getCantityByPurchase(), true, true, true, null, null);
                    }
                }

                // Runs for every recognised product, whatever its type, after the type-specific
                // grant.
                ObjectStore.procesarCompra(productId, fromStorequeue);
                objectStore.updateBoughtCounter();
            }
        }

    }

    public void cancelarCompra()
    {
        // Clears only the in-progress flag; the Waiting menu and refProductBuy stay as they are,
        // and an updateBuy countdown that is still running still fires.
        buyInProgres = false;
    }

    /**
     * Set by each armed buy() and read back through getDoubleCurrency().
     */
    public boolean doubleCurrency;

    public boolean getDoubleCurrency()
    {
        return doubleCurrency;
    }

    public String getPriceByEnum(ObjectStore.Constants product)
    {
        return getPrice(ObjectStore.get(product).stringIDStore);
    }

    /**
     * Returns the loaded price text, or "-" when no entry for the id is loaded.
     */
    public String getPrice(String productId)
    {
        ObnoZoObject storeObject = getObject(productId);

        if (storeObject != null)
        {
            return storeObject.price.get();
        }

        return "-";
    }

    /**
     * Returns 0 when no entry for the id is loaded.
     */
    public float getPriceFloat(String productId)
    {
        ObnoZoObject storeObject = getObject(productId);

        if (storeObject != null)
        {
            return storeObject.priceFloatValue;
        }

        return 0;
    }

    public void update()
    {
        // Counts down once per call; with updateBuy set to 10 by buy(), the tenth call takes it
        // from 1 to 0 and launches the purchase exactly once, after which updateBuy stays at 0.
        if (updateBuy > 0)
        {
            updateBuy--;

			/*
			Al aplicar el delay con un update, es importante que no se pase el update por if.
			*/
            if (updateBuy == 0)
            {
                // contextOffer is logged with the product id at launch time, so it must be set
                // before this point.
                Kongregate_2.shared().logStartPurchase(contextOffer.get(), refProductBuy.stringIDStore);
                ObnoZoObject storeObject = AG.EM().ST().getObject(refProductBuy.stringIDStore);

                if (storeObject != null)
                {
                    PrileRel_2.shared().logStartPurchase(storeObject);
                }

                tiendaV3.purchase(refProductBuy.stringIDStore);
            }
        }
    }

    /**
     * Linear search by string comparison; if ids repeat, the first matching entry wins.
     */
    public ObnoZoObject getObject(String productId)
    {
        for (int i = 0; i < _purchasedProductObjects.size(); i++)
        {
            if (AGBasicString.compareStrings(_purchasedProductObjects.get(i).productId.get(), productId))
            {
                return _purchasedProductObjects.get(i);
            }
        }

        return null;
    }

    public boolean isSync(String productId)
    {
        for (int i = 0; i < productSync.size(); i++)
        {
            // Uses equals on the stored ids, so a null productId returns false.
            if (productSync.get(i).equals(productId))
            {
                return true;
            }
        }

        return false;
    }

    public void onPurchaseResponseSuccess(String s, String s1, String s2)
    {
        // Only the second argument, the product id, is used, and every handler passes
        // fromStorequeue as false.
        callback(true, s1, false);
    }

    public void onPurchaseResponseInvalidSKU(String s, String s1)
    {
        callback(false, s1, false);
    }

    public void onPurchaseResponseFailed(String s, String s1)
    {
        callback(false, s1, false);
    }

    public void cancelPurchases()
    {

    }

    public void updateBoughtValue(float added)
    {
        // Adds to the total persisted under InvertedMoneyInGame, saves the result, then checks
        // milestones against the new total.
        float invertedMoney = totalBought() + added;

        AGInformationManager.saveFloat("InvertedMoneyInGame", invertedMoney);

        LogTotalBoughtByValue(invertedMoney);

    }

    public float totalBought()
    {
        return AGInformationManager.getFloat("InvertedMoneyInGame", 0);
    }

    public void LogBoughtValue(float total, int value)
    {
        String strLog = AGBasicString.format("log_total_bought_%d", value);

        String strLogTime = AGBasicString.format("log_total_bought_%d_time", value);

        // Logs event log_total_bought_<value> at most once: only when total is strictly above
        // value and the saved flag of the same name is still false, saving the flag and the
        // current time before logging. For example, a total of 12 fires 3, 5 and 10 but not 15,
        // and a total of exactly 10 does not fire 10.
        if (total > value)
        {
            boolean setLog = AGInformationManager.getBoolean(strLog, false);

            double newTime = BrataTo_2.currentSecondsTime();

            if (setLog == false)
            {
                AGInformationManager.saveBoolean(strLog, true);

                AGInformationManager.saveDouble(strLogTime, newTime);

                AGFB.sharedFB().logger.logEvent(strLog);
            }
        }
    }

    public void LogTotalBought()
    {
        LogTotalBoughtByValue(totalBought());
    }

    public void LogTotalBoughtByValue(float total)
    {
        // Each threshold is checked on its own, so one call can log several milestones.
        LogBoughtValue(total, 3);

        LogBoughtValue(total, 5);

        LogBoughtValue(total, 10);

        LogBoughtValue(total, 15);

        LogBoughtValue(total, 20);

        LogBoughtValue(total, 30);

        LogBoughtValue(total, 40);

        LogBoughtValue(total, 50);

        LogBoughtValue(total, 75);

        LogBoughtValue(total, 100);

        LogBoughtValue(total, 200);
    }

    public AGBasicString contextOffer;

    public void setContextOffer(String value)
    {
        contextOffer.set(value);
    }

    public String getContextOffer()
    {
        return contextOffer.get();
    }
}

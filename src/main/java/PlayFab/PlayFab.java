/*
 * Wraps the PlayFab client SDK: a lazily created singleton logs in anonymously with the device ID,
 * tracks login state, and validates Google Play purchases. Login runs as a FutureTask that
 * `update` polls; when the task is done, `onLoginComplete` reads the result and stores the player
 * ID. Purchase validation is a blocking call. A successful validation looks up the item in the
 * store catalogue and forwards price and order data to the purchase-logging services.
 */
package PlayFab;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import PrileRel.PrileRel_2;

import AGInAppPurchases.AGObjectStore;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import Kongregate.Kongregate_2;

import com.android.billingclient.api.Purchase;
import com.playfab.PlayFabClientAPI;
import com.playfab.PlayFabClientModels.GetUserInventoryRequest;
import com.playfab.PlayFabClientModels.GetUserInventoryResult;
import com.playfab.PlayFabClientModels.ItemInstance;
import com.playfab.PlayFabClientModels.LoginResult;
import com.playfab.PlayFabClientModels.LoginWithAndroidDeviceIDRequest;
import com.playfab.PlayFabClientModels.ValidateGooglePlayPurchaseRequest;
import com.playfab.PlayFabClientModels.ValidateGooglePlayPurchaseResult;
import com.playfab.PlayFabErrors.PlayFabResult;
import com.playfab.PlayFabSettings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class PlayFab {

    public static PlayFab singleton;
    public static boolean initialized;

    /**
     * Creates the instance on first use; after `shutDown` the next call creates a new one.
     */
    public static PlayFab shared() {
        
        if (!initialized) {
            
            singleton = new PlayFab();
            initialized = true;
        }
        
        return singleton;
    }

    /**
     * Resets both fields so a later `shared()` starts over.
     */
    public static void shutDown() {

        if (initialized && singleton != null) {

            AGTemplateFunctions.Delete(singleton);
            singleton = null;
            initialized = false;

        }
    }

    /**
     * Sets the SDK's global title ID; the login request also sets it per request.
     */
    public PlayFab() {

        PlayFabSettings.TitleId = "YOUR_PLAYFAB_TITLE_ID";

    }

    /**
     * `isLogging` is true from starting a login until `onLoginComplete` runs, and blocks
     * overlapping logins. `isLoggedIn` reflects only the last completed login.
     */
    public boolean isLogging = false;
    public boolean isLoggedIn = false;

    public void release() {
        
        AGTemplateFunctions.Delete(playerID);
    }

    /**
     * Must be called repeatedly after `anonymousLogin`, since nothing else triggers
     * `onLoginComplete`.
     */
    public void update() {

        if (isLogging) {
            if (loginTask != null && loginTask.isDone()) {
                onLoginComplete();
            }
        }
    }

    public void onResume() {
        
    }


    public FutureTask< PlayFabResult<LoginResult> > loginTask = null;

    //variables que contienen los datos que devuelve PlayFab a traves de las api calls
    public AGBasicString playerID = new AGBasicString(null);

    /**
     * `FutureTask.run` executes the request on the calling thread, so the call blocks until it
     * finishes and the task is done before the flag is set. The next `update` then completes the
     * login.
     */
    public void anonymousLogin() {

        if (!this.isLogging) {

            LoginWithAndroidDeviceIDRequest request = new LoginWithAndroidDeviceIDRequest();

            // Lets PlayFab create an account when this device ID is new.
            request.CreateAccount = true;

            request.AndroidDeviceId = GarraRel_2.UDID();
            request.AndroidDevice = GarraRel_2.deviceName();
            request.OS = GarraRel_2.deviceOSVersion();
            request.TitleId = "YOUR_PLAYFAB_TITLE_ID";

            loginTask = null;
            loginTask = PlayFabClientAPI.LoginWithAndroidDeviceIDAsync(request);
            loginTask.run();

            this.isLogging = true;

        }


    }

    /**
     * If `get` throws, result stays null and neither branch runs, so `isLoggedIn` and `playerID`
     * keep their previous values.
     */
    public void onLoginComplete() {

        this.isLogging = false;

        // Get the result
        PlayFabResult<LoginResult> result = null;
        try {
            result = loginTask.get();
        } catch (Exception e) {
            // Handle exception caused by get
            AG.log("PlayFab", "Exception in PlayFab api call: " + e);
        }

        // Handle result
        if (result != null && result.Result != null) {

            AG.log("PlayFab", "Login PlayFab correcto, Error:" + result.Error +
                    ", Result: " + result.Result + ", result.Result.PlayFabId: " + result.Result.PlayFabId);

            // Goes through `shared()`, which is this instance while the singleton is live.
            PlayFab.shared().connected(true, result.Result.PlayFabId);

        } else if (result != null && result.Error != null) {

            AG.log("PlayFab", "Login PlayFab incorrecto, Error:" + result.Error);
            AG.log("PlayFab", CompileErrorsFromResult(result));

            PlayFab.shared().connected(false, null);
        }

    }

    /**
     * A failed login stores false and clears the player ID with null.
     */
    void connected(boolean connecting, String loginID) {

        isLoggedIn = connecting;
        playerID.set(loginID);

    }

    /**
     * Returns null exactly when there is no error, which callers use as the success test.
     * Otherwise it joins the message with one "key: message" line per detail entry.
     */
    private <RT> String CompileErrorsFromResult(PlayFabResult<RT> result) {
        if (result != null && result.Error != null) {
            String resultStr = "";
            if (result.Error.errorMessage != null) {
                resultStr += result.Error.errorMessage;
            }
            if (result.Error.errorDetails != null) {
                for (Map.Entry<String, List<String>> errKVP : result.Error.errorDetails.entrySet()) {
                    for (String errMsg : errKVP.getValue()) {
                        resultStr += "\n" + errKVP.getKey() + ": " + errMsg;
                    }
                }
            }
            return resultStr;
        }
        return null;
    }


    /**
     * A blocking call made with default request parameters.
     */
    public void getUserInventory() {
        // explicitly call the api with default parameters
        PlayFabResult<GetUserInventoryResult> ui = PlayFabClientAPI.GetUserInventory(new GetUserInventoryRequest());

        if ( CompileErrorsFromResult(ui) == null) {
           for (int i = 0; i < ui.Result.Inventory.size(); i++) {
                ItemInstance item = ui.Result.Inventory.get(i);
            }
        }
        
    }

    
    /**
     * Blocks while PlayFab validates the receipt. The return value is true only when the result
     * carries no error. The catalogue lookup uses the first SKU of the purchase object, not `id`,
     * and logging with price and currency happens only when that SKU maps to a real item rather
     * than the Null row.
     */
    public boolean ValidatePurchase (final String id, String receiptJson, String signature, String currencyCode, Long purchasePrice, Purchase purchase) {

         
        AG.log("Playfab", "sku : " + id);
        AG.log("Playfab", "currencyCode: " + currencyCode);
        AG.log("Playfab", "purchasePrice " + purchasePrice);
        AG.log("Playfab", "signature : " + signature);
        AG.log("Playfab", "receiptJson : " + receiptJson);


        ValidateGooglePlayPurchaseRequest request = new ValidateGooglePlayPurchaseRequest();

        request.ReceiptJson = receiptJson;
        request.Signature = signature;
        request.CurrencyCode = currencyCode;
        request.PurchasePrice = purchasePrice;

        PlayFabResult<ValidateGooglePlayPurchaseResult> result = PlayFabClientAPI.ValidateGooglePlayPurchase(request);


        //validada por playfab
        if(CompileErrorsFromResult(result) == null) {

            AGObjectStore itemStore = ObjectStore.getByID(purchase.getSkus().get(0));

            if (itemStore != null && itemStore.value != ObjectStore.Constants.Null.value) {

                PrileRel_2.shared().adjust_logPurchase(itemStore.priceInDollars, purchase.getOrderId());

                // Logs the catalogue's dollar price as a float with a fixed USD currency, whatever
                // `currencyCode` was passed.
                PrileRel_2.shared().appsflyer_logPurchase(
                        id,
                        (float)itemStore.priceInDollars,
                        "USD");

            }

        }

        //result kongregate
        if( CompileErrorsFromResult(result) == null) {

            // Runs on every validated purchase, even when the SKU was not found in the catalogue.
            Kongregate_2.shared().logPurchase(purchase, AG.EM().ST().contextOffer.get());
        }

        return CompileErrorsFromResult(result) == null;
        
        
    }    
       

    

    
}

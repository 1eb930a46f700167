/*
 * Connects to the Play billing client, loads product details for the IDs gathered from
 * ObjectStore, starts purchase flows and settles their results. The constructor builds the ID list
 * and then opens the connection. A successful setup marks AG.EM().ST() initialized, queries
 * product details and schedules a restore of owned purchases; a disconnect schedules a fresh setup
 * after a growing delay. New purchases from onPurchasesUpdated and restored ones both pass through
 * handlePurchase, which reports to AG.EM().ST().callback and then consumes or acknowledges
 * depending on isSync. Details fetched earlier are kept in mSkuDetailsList, and purchase needs
 * them to launch a flow.
 */
package ObnoZo;

import RalnoLix.AG;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import PlayFab.PlayFab;

import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({ "unused", "deprecation" })
public class ObnoZoV3 implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener {
	String TAG = "ObnoZoV3";
	private BillingClient mBillingClient;
	// Time of the last accepted purchase click, from SystemClock.elapsedRealtime; starting at 0
	// lets the first click pass once the device has been up more than 3 seconds.
	private long mLastPurchaseClickTime = 0;
	// Product IDs sent in the details query; filled once in the constructor.
	private List<String> mSkuList = new ArrayList<String>();
	// Details from the last OK query; empty until then, so purchase finds no match and launches
	// nothing before they arrive.
	private List<SkuDetails> mSkuDetailsList = new ArrayList<SkuDetails>();
	
	// Number of disconnects handled; it caps retries at 100 and sets the delay of each retry.
	int reconnectionCount = 0;

	public ObnoZoV3() {
		// Only entries whose stringIDStore is non-null become product IDs.
		for (int i = 0; i < ObjectStore.limit; i++) {
			String stringID = ObjectStore.get(ObjectStore.getConstant(i)).stringIDStore;
			
			if(stringID != null)
				mSkuList.add(stringID);
		}
		
		// Setup runs after the list is built because a successful connection queries details for
		// mSkuList.
		setupBillingClient();
	}
	
	private void setupBillingClient() {
        Log.d(TAG, "setupBillingClient");
        
		mBillingClient = BillingClient
                .newBuilder(AG.context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
		
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				Log.e(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode());
				Log.e(TAG, billingResult.getDebugMessage());
				
				// Only an OK result marks the store ready and loads products; other codes are just
				// logged, and no retry is scheduled from here.
				if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
					Log.e(TAG, "BillingResponseCode");
					// The BillingClient is ready. You can query purchases here.
					AG.EM().ST().initialized = true;
					getAvailableProducts();
					// false makes the restore wait 5 seconds and re-report a synced purchase only
					// when its stored flag is still false.
					restorePurchases(false);
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				Log.e(TAG, "onBillingServiceDisconnected");
				// Retry the connection later, with a delay growing on each attempt.
				
				if(reconnectionCount < 100) {
					reconnectionCount++;
					
					Runnable task = new Runnable() {
	    				public void run() {
	    					AG.mainActivity.runOnUiThread(new Runnable() {
								public void run() {
		    						Log.e(TAG, "Reintento conexion " + reconnectionCount);
									setupBillingClient();
								}
							});
	    				}
	    			};

	    			// Delay is (count * 5 + 1) * 5 seconds: the first retry waits 30 s, the second
	    			// 55 s, the tenth 255 s; the task moves to the UI thread before rebuilding the
	    			// client.
	    			AG.worker.schedule(task, (reconnectionCount * 5 + 1) * 5, TimeUnit.SECONDS);
				}
			}
		});
	}

	// Queries owned in-app purchases after a delay and settles each one. Purchases that isSync
	// reports false go to handlePurchase without validation, so a purchased one is consumed.
	// Acknowledged synced ones are re-reported through callback(true, id, true) when the
	// AGInformationManager flag stored under their ID is false or allowRepeat is true. Synced
	// purchases not yet acknowledged are left alone here.
	public void restorePurchases(boolean allowRepeat) {
		Runnable task = new Runnable() {
			public void run() {				
				Log.e(TAG, "restorePurchases");
				
				mBillingClient.queryPurchasesAsync(
						QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
						new PurchasesResponseListener() {
							@Override
							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
								// A null list is skipped; the response code is not consulted.
								if(purchases != null) {
									for(Purchase purchase : purchases) {
										// Only the first SKU of each purchase is used throughout.
										Log.e(TAG, "Compra recuperada " + purchase.getSkus().get(0) + ", status: " + purchase.getPurchaseState());
										
										if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
											Log.e(TAG, "Compra recuperada " + purchase.getSkus().get(0) + ", status: PURCHASED");
										}
										
										if(purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
											Log.e(TAG, "Compra recuperada " + purchase.getSkus().get(0) + ", status: UNSPECIFIED_STATE");
										}
										
										if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
											Log.e(TAG, "Compra recuperada " + purchase.getSkus().get(0) + ", status: PENDING");
										}
										
										if(!AG.EM().ST().isSync(purchase.getSkus().get(0)))
											handlePurchase(purchase, false);
										else {
											if(purchase.isAcknowledged()) {
												String index = purchase.getSkus().get(0);
												
												if(!AGInformationManager.getBoolean(index, false) || allowRepeat) {
													AG.EM().ST().callback(true, index, true);
													Log.e(TAG, "User Purchased: " + index);
												}
											}
										}
									}
								}
							}
						});
			}
		};

		// 100 ms when allowRepeat is true, 5000 ms on the setup path.
		AG.worker.schedule(task, allowRepeat ? 100 : 5000, TimeUnit.MILLISECONDS);
	}

	// Fetches in-app details for mSkuList when the client is ready; when it is not, nothing is
	// queried and nothing retries.
	private void getAvailableProducts() {
		Log.e(TAG, "getAvailableProducts");
		
		if (mBillingClient.isReady()) {
			Log.e(TAG, "mBillingClient.isReady()");
			SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(mSkuList).setType(BillingClient.SkuType.INAPP).build();
			mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
				@Override
				public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						Log.e(TAG, "onSkuDetailsResponse");
						
						// Tracks the longest formatted price, keeping the first one on ties; an
						// empty list leaves it empty.
						String biggerString = "";
						
						for (int i = 0; i < list.size(); i++) {
							SkuDetails skuDetails = list.get(i);
							String price = skuDetails.getPrice();
							
							if (biggerString.length() < price.length())
								biggerString = price;

							// One ObnoZoObject per returned SKU is appended to
							// _purchasedProductObjects, with the micro amount passed as a string.
							ObnoZoObject storeObject = new ObnoZoObject(skuDetails.getSku(), skuDetails.getType(),
									skuDetails.getPrice(), AGBasicString.stringValueOfLong(skuDetails.getPriceAmountMicros()), skuDetails.getPriceCurrencyCode(), skuDetails.getTitle(),
									skuDetails.getDescription());

							AG.EM().ST()._purchasedProductObjects.add(storeObject);
						}
						
						// Only the characters of the longest price string are handed over; with
						// prices of 6 and 9 characters, just the 9-character one is passed.
						AG.EM().FONT().addCharacters(biggerString);

						// Assigned only on an OK result, so purchase never sees a partial or
						// failed response.
						mSkuDetailsList = list;
					}
				}
			});
		}
	}

	// Launches the flow for productID if its details are loaded. Clicks within 3000 ms of the last
	// accepted one are dropped: an accepted click at 10000 ms blocks one at 12500 ms, and since
	// that blocked click leaves the time unchanged, one at 13100 ms passes. An ID missing from
	// mSkuDetailsList only updates the click time.
	public void purchase(String productID) {
		long mCurrentMillis = SystemClock.elapsedRealtime();

		if (mCurrentMillis - mLastPurchaseClickTime < 3000) {
			Log.d(TAG, "Purchase click cancelled");
			return;
		}

		mLastPurchaseClickTime = mCurrentMillis;
		Log.e(TAG, "Purchasing: " + productID);
	
		for (SkuDetails skuDetails : mSkuDetailsList) {
			if (productID.equals(skuDetails.getSku())) {
				BillingFlowParams billingFlowParams;

				billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

				// A client that is not ready is only logged; the launch is still attempted.
				if (!mBillingClient.isReady()) {
					Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
				}
				
				mBillingClient.launchBillingFlow(AG.mainActivity, billingFlowParams);
			}
		}
	}

	// Consuming lets a one-time product be bought again; the result arrives in onConsumeResponse.
	public void consumePurchase(Purchase purchase) {
        Log.e(TAG, "consume purchase ID: " + purchase.getSkus().get(0));

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.consumeAsync(consumeParams, this);
    }

	// Ends the connection only when the client is ready; a client still connecting is left as it
	// is.
	public void destroy() {
		Log.e(TAG, "ON_DESTROY");
		
		if (mBillingClient.isReady()) {
			Log.e(TAG, "BillingClient can only be used once -- closing connection");
			mBillingClient.endConnection();
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		Log.e(TAG, "onPurchasesUpdated");
		
		// An OK code with a null list falls into the failure branch.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				handlePurchase(purchase, true);
			}
		} else {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
				Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
			} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
				Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
			} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
				Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
			}
			
			// Every non-OK code, listed or not, ends with a failed callback carrying an empty ID.
			AG.EM().ST().callback(false, "", false);
		}
    }

	// Settles one purchase; only the PURCHASED state is handled, so pending or unspecified
	// purchases do nothing. With validationNeeded it validates through
	// PlayFab.shared().ValidatePurchase using the product that AG.EM().ST() returns; an unknown
	// product leaves validated false. Without validation, validated is set to true.
	private void handlePurchase(Purchase purchase, boolean validationNeeded) {
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			boolean validated = false;

			ObnoZoObject pushPurchaseObj = AG.EM().ST().getObject(purchase.getSkus().get(0));

			if (pushPurchaseObj != null) {
				if (validationNeeded) {
					final String signature = purchase.getSignature();
					final String currencyCode = pushPurchaseObj.price_currency_code.get();// iso
					// Micros divided by 10000 give hundredths of the currency unit: 1990000 micros
					// (1.99) become 199.
					final long amountMicroSeconds = pushPurchaseObj.price_amount_micros_LongValue/10000;
					
					validated = PlayFab.shared().ValidatePurchase(purchase.getSkus().get(0), purchase.getOriginalJson(), signature,
							currencyCode, amountMicroSeconds, purchase);
					
					Log.e(TAG, "Producto validado correctamente: " + validated);
				}
			}
			
			if (!validationNeeded)
				validated = true;
			
			// Purchase logging and the bought-value update need both a known product and
			// validation.
			if (pushPurchaseObj != null && validated) {
				PrileRel_2.shared().logPurchase(pushPurchaseObj, purchase);
				AG.EM().ST().updateBoughtValue(pushPurchaseObj.priceFloatValue);
			}
				
			Log.e(TAG, "applyPurchase for purchase ID: " + purchase.getSkus().get(0) + ", validated: " + validated);
			// The callback fires before consume or acknowledge is requested, with validated as its
			// outcome.
			AG.EM().ST().callback(validated, purchase.getSkus().get(0), false);
			
			// When isSync is false the purchase is consumed whatever validated is; otherwise it is
			// acknowledged once, and only when validated.
			if (!AG.EM().ST().isSync(purchase.getSkus().get(0))) {
				consumePurchase(purchase);
			} else if (!purchase.isAcknowledged() && validated) {
				AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.build();

				mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
			}
		}
	}

	@Override
	public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
		int responseCode = billingResult.getResponseCode();
		String debugMessage = billingResult.getDebugMessage();
		Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
	}

	@Override
	public void onConsumeResponse(BillingResult billingResult, String s) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			Log.e(TAG, "Consumido: " + s);
		}
	}
}

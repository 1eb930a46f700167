// Stand-in for Google Play Billing's ConsumeResponseListener.
package com.android.billingclient.api;

/** Hears the outcome of a consume request. */
public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

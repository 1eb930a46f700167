// Stand-in for Google Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

/** Hears the state of the billing connection. */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}

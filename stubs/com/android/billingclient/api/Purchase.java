// Stand-in for Google Play Billing's Purchase. The stand-in billing never creates one: nothing is
// ever bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A purchase as the billing service reports it; none exists here. */
public class Purchase {
	/** Values of getPurchaseState(). */
	public interface PurchaseState {
		int UNSPECIFIED_STATE = 0;
		int PURCHASED = 1;
		int PENDING = 2;
	}

	private Purchase() {
	}

	public List<String> getSkus() {
		return new ArrayList<String>();
	}

	public int getPurchaseState() {
		return PurchaseState.UNSPECIFIED_STATE;
	}

	public boolean isAcknowledged() {
		return false;
	}

	public String getPurchaseToken() {
		return "";
	}

	public String getSignature() {
		return "";
	}

	public String getOriginalJson() {
		return "";
	}

	public String getOrderId() {
		return "";
	}
}

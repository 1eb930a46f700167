// Stand-in for Google Play Billing's AcknowledgePurchaseParams.
package com.android.billingclient.api;

/** The purchase token to acknowledge. */
public class AcknowledgePurchaseParams {
	String purchaseToken;

	/** Builds an AcknowledgePurchaseParams. */
	public static class Builder {
		private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

		public Builder setPurchaseToken(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public AcknowledgePurchaseParams build() {
			return params;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}

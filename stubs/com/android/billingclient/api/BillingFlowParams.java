// Stand-in for Google Play Billing's BillingFlowParams.
package com.android.billingclient.api;

/** The product a purchase flow is for. */
public class BillingFlowParams {
	SkuDetails skuDetails;

	/** Builds a BillingFlowParams. */
	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSkuDetails(SkuDetails skuDetails) {
			params.skuDetails = skuDetails;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}

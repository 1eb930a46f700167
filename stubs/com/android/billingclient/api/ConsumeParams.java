// Stand-in for Google Play Billing's ConsumeParams.
package com.android.billingclient.api;

/** The purchase token to consume. */
public class ConsumeParams {
	String purchaseToken;

	/** Builds a ConsumeParams. */
	public static class Builder {
		private final ConsumeParams params = new ConsumeParams();

		public Builder setPurchaseToken(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public ConsumeParams build() {
			return params;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}

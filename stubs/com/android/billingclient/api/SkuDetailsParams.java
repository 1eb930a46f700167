// Stand-in for Google Play Billing's SkuDetailsParams.
package com.android.billingclient.api;

import java.util.List;

/** The product ids and type of a SkuDetails query. */
public class SkuDetailsParams {
	List<String> skus;
	String type;

	/** Builds a SkuDetailsParams. */
	public static class Builder {
		private final SkuDetailsParams params = new SkuDetailsParams();

		public Builder setSkusList(List<String> skus) {
			params.skus = skus;
			return this;
		}

		public Builder setType(String type) {
			params.type = type;
			return this;
		}

		public SkuDetailsParams build() {
			return params;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}

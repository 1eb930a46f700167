// Stand-in for Google Play Billing's QueryPurchasesParams.
package com.android.billingclient.api;

/** The product type of a purchases query. */
public class QueryPurchasesParams {
	String productType;

	/** Builds a QueryPurchasesParams. */
	public static class Builder {
		private final QueryPurchasesParams params = new QueryPurchasesParams();

		public Builder setProductType(String productType) {
			params.productType = productType;
			return this;
		}

		public QueryPurchasesParams build() {
			return params;
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}

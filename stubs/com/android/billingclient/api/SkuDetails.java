// Stand-in for Google Play Billing's SkuDetails.
package com.android.billingclient.api;

/** A product as offered by the store, with its price. */
public class SkuDetails {
	private final String sku, type, price, priceCurrencyCode, title, description;
	private final long priceAmountMicros;

	/**
	 * Takes each field directly, whereas the library's public constructor parses them from a JSON
	 * string.
	 */
	SkuDetails(String sku, String type, String price, long priceAmountMicros, String priceCurrencyCode, String title, String description) {
		this.sku = sku;
		this.type = type;
		this.price = price;
		this.priceAmountMicros = priceAmountMicros;
		this.priceCurrencyCode = priceCurrencyCode;
		this.title = title;
		this.description = description;
	}

	public String getSku() {
		return sku;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public long getPriceAmountMicros() {
		return priceAmountMicros;
	}

	public String getPriceCurrencyCode() {
		return priceCurrencyCode;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}

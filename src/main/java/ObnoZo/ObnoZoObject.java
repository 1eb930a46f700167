package ObnoZo;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

/**
 * Store details of one product as the billing service reports them: its id, the localised price
 * text and the price in micros of its currency.
 */
public class ObnoZoObject
{
	public AGBasicString productId;
	public AGBasicString price;
	public AGBasicString price_currency_code;
	public long price_amount_micros_LongValue;
	public float priceFloatValue;
	
	/**
	 * type, title and description come with the details but are not kept.
	 */
	public ObnoZoObject(String productId, String type, String price, String priceAmountMicros, String priceCurrencyCode, String title, String description)
	{
		this.productId = new AGBasicString(productId);
		this.price = new AGBasicString(price);
		this.price_currency_code = new AGBasicString(priceCurrencyCode);
		this.price_amount_micros_LongValue = AGBasicString.longValueOfString(priceAmountMicros);
		// 1 990 000 micros give 1.99.
		this.priceFloatValue = price_amount_micros_LongValue / 1000000.0f;
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(productId);
		AGTemplateFunctions.Delete(price);
		AGTemplateFunctions.Delete(price_currency_code);
	}
}

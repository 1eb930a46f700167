package QualeLin;

import EltaTia.ObjectStore;

import RalnoLix.AG;

/**
 * A label text that always shows the current store price of one in-app product, "-" until the
 * store prices have loaded.
 */
public class AGBasicStringPricePurchase extends AGBasicString
{
	public int objectStoreValue;

	public AGBasicStringPricePurchase(int _objectStoreValue)
	{
		super(null);
		objectStoreValue = _objectStoreValue;
	}

	@Override
	public String get()
	{
		return AG.EM().ST().getPrice(ObjectStore.getByNum(objectStoreValue).stringIDStore);
	}
}

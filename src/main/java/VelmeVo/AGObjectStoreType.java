package VelmeVo;

/**
 * What a store item or reward gives. The values are saved, and the three currencies use their
 * index in the money manager (CurrencyIdx2 is the third one).
 */
public enum AGObjectStoreType
{
	PrimaryCurrency,
	SecondaryCurrency,
	CurrencyIdx2,
	Lives,
	Others;

	public int value = this.ordinal();

	public static AGObjectStoreType get(int value)
	{
		return values()[value];
	}
}

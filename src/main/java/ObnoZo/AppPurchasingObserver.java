package ObnoZo;

/**
 * Observer of a second store's purchases. Only its purchase-data holder is referenced (by AG),
 * and nothing is stored in it on this platform.
 */
public class AppPurchasingObserver
{
	public static class PurchaseDataStorage
	{
	}
}

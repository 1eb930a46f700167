// Stand-in for the PlayFab client SDK's PlayFabClientModels.
package com.playfab;

import java.util.ArrayList;

/** Requests and results of the PlayFab calls. */
public class PlayFabClientModels {
	/** Logs in with the Android device id. */
	public static class LoginWithAndroidDeviceIDRequest {
		public Boolean CreateAccount;
		public String AndroidDeviceId;
		public String AndroidDevice;
		public String OS;
		public String TitleId;
	}

	/** The logged-in player. */
	public static class LoginResult {
		public String PlayFabId;
	}

	/** Asks for the player's inventory. */
	public static class GetUserInventoryRequest {
	}

	/** The player's items. */
	public static class GetUserInventoryResult {
		public ArrayList<ItemInstance> Inventory = new ArrayList<ItemInstance>();
	}

	/** One item the player owns. */
	public static class ItemInstance {
	}

	/** A Google Play receipt to validate. */
	public static class ValidateGooglePlayPurchaseRequest {
		public String ReceiptJson;
		public String Signature;
		public String CurrencyCode;
		public Long PurchasePrice;
	}

	/** A validated receipt. */
	public static class ValidateGooglePlayPurchaseResult {
	}
}

// Stand-in for the PlayFab client SDK's PlayFabClientAPI, the game's server. It answers from the
// request without any network: a device login gets an id made from the device id, the inventory is
// empty, and no receipt is ever validated.
package com.playfab;

import com.playfab.PlayFabClientModels.GetUserInventoryRequest;
import com.playfab.PlayFabClientModels.GetUserInventoryResult;
import com.playfab.PlayFabClientModels.LoginResult;
import com.playfab.PlayFabClientModels.LoginWithAndroidDeviceIDRequest;
import com.playfab.PlayFabClientModels.ValidateGooglePlayPurchaseRequest;
import com.playfab.PlayFabClientModels.ValidateGooglePlayPurchaseResult;
import com.playfab.PlayFabErrors.PlayFabError;
import com.playfab.PlayFabErrors.PlayFabResult;

import java.util.concurrent.FutureTask;

/** The PlayFab client calls. */
public class PlayFabClientAPI {
	public static FutureTask<PlayFabResult<LoginResult>> LoginWithAndroidDeviceIDAsync(final LoginWithAndroidDeviceIDRequest request) {
		return new FutureTask<PlayFabResult<LoginResult>>(() -> {
			PlayFabResult<LoginResult> result = new PlayFabResult<LoginResult>();
			result.Result = new LoginResult();
			result.Result.PlayFabId = "device-" + request.AndroidDeviceId;
			return result;
		});
	}

	public static PlayFabResult<GetUserInventoryResult> GetUserInventory(GetUserInventoryRequest request) {
		PlayFabResult<GetUserInventoryResult> result = new PlayFabResult<GetUserInventoryResult>();
		result.Result = new GetUserInventoryResult();
		return result;
	}

	/** Always answers with an error: the receipt is not validated. */
	public static PlayFabResult<ValidateGooglePlayPurchaseResult> ValidateGooglePlayPurchase(ValidateGooglePlayPurchaseRequest request) {
		PlayFabResult<ValidateGooglePlayPurchaseResult> result = new PlayFabResult<ValidateGooglePlayPurchaseResult>();
		result.Error = new PlayFabError();
		result.Error.errorMessage = "Receipt not validated";
		return result;
	}
}

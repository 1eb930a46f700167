package AGPermissions;

import RalnoLix.AG;

import AGPhotoManager.AGPhotoManager;

import android.Manifest;
import android.content.pm.PackageManager;

/**
 * Asks for runtime permissions. Once the player grants them, the photo action that asked is run
 * again; a refusal ends it.
 */
public class AGPermissionsManager
{
	/**
	 * Request codes, distinct from the image picker's (1827, 2239) and AppDelegate's RC_ codes.
	 */
	public static final int REQUEST_READ_EXTERNAL_STORAGE_FOR_GALLERY = 3101;
	public static final int REQUEST_CAMERA_FOR_CAMERA = 3102;

	static AGPermissionsManager singleton;
	static boolean initialized = false;

	public static AGPermissionsManager shared()
	{
		if (!initialized)
		{
			singleton = new AGPermissionsManager();
			initialized = true;
		}

		return singleton;
	}

	public boolean havePermission(String permission)
	{
		return AG.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public boolean hasPermissions(String... permissions)
	{
		for (String permission : permissions)
			if (!havePermission(permission)) return false;
		return true;
	}

	public void requestPermissions_READ_EXTERNAL_STORAGE_FOR_GALLERY()
	{
		AG.mainActivity.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_READ_EXTERNAL_STORAGE_FOR_GALLERY);
	}

	public void requestPermissions_CAMERA_FOR_CAMERA()
	{
		AG.mainActivity.requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_CAMERA_FOR_CAMERA);
	}

	/**
	 * When every asked permission is granted, the action AGPhotoManager recorded in lastIntent before
	 * asking is run again.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode != REQUEST_READ_EXTERNAL_STORAGE_FOR_GALLERY && requestCode != REQUEST_CAMERA_FOR_CAMERA) return;
		if (grantResults.length == 0) return;
		for (int result : grantResults)
			if (result != PackageManager.PERMISSION_GRANTED) return;

		if (AG.EM().PHOTO().lastIntent == AGPhotoManager.REQUEST_OTHER_IMAGE) AG.EM().PHOTO().takeImageFromGallery();
		else if (AG.EM().PHOTO().lastIntent == AGPhotoManager.REQUEST_CAMERA_IMAGE) AG.EM().PHOTO().takeImageFromCamera();
	}
}

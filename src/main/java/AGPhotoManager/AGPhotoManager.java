/*
 * Gets a picture from the device gallery or camera, decodes it no larger than the texture size
 * limit, corrects its orientation from EXIF data and hands it to the current view. The take
 * methods run on the UI thread, check permissions, record the request code and launch an activity
 * for result. handleImage expects that request code and the returned intent. The camera path
 * stores its target file URI in cameraImageUri, which handleImage reads, so the camera request
 * must come first on the same instance. Static helpers resolve content and document URIs to file
 * paths for ExifInterface, and further helpers flip, scale and Base64-encode bitmaps.
 */
package AGPhotoManager;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import QuataLin.AGMenus;

import AGPermissions.AGPermissionsManager;

import QualeLin.AGBasicString;

import AGTextureManager.AGTexture;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AGPhotoManager {

	/**
	 * Request codes passed to startActivityForResult; handleImage and rotateImageIfRequired
	 * compare against them to tell gallery results from camera results.
	 */
	public static final int REQUEST_CAMERA_IMAGE = 1827;
	public static final int REQUEST_OTHER_IMAGE = 2239;

	private static final String TAG = "AGPhotoManager";

	public Bitmap lastSelected;
	/**
	 * Written on AG.EM().PHOTO(), not necessarily this instance, by each take method.
	 */
	public int lastIntent;


	/**
	 * Declared with a void return type, so this is an ordinary method, not a constructor, and
	 * resets the fields only when called explicitly.
	 */
	public void AGPhotoManager() {
		lastSelected = null;
		lastIntent = 0;
	}

	public void release() {
		AGTemplateFunctions.Delete(lastSelected);
	}

	public void takeImageFromGallery() {

		AG.mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Set before the permission check, so it is recorded even when the call returns
				// early to ask for permission.
				AG.EM().PHOTO().lastIntent = REQUEST_OTHER_IMAGE;

				// Without read access this call only starts the permission request and returns; no
				// picker opens in this call.
				if(!AGPermissionsManager.shared().havePermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
					AGPermissionsManager.shared().requestPermissions_READ_EXTERNAL_STORAGE_FOR_GALLERY();
					return;
				}

				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

				intent.setType("image/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);

				if (AG.EM().PHOTO().checkAvailability(intent)) {
					AG.mainActivity.startActivityForResult(Intent.createChooser(intent, AGLanguage.shared().get("take_photo")), REQUEST_OTHER_IMAGE);
				}else{
					AGMenus.createInformationMenuWithAcceptActAndClose(null,
							AGBasicString.capitalize(AGLanguage.shared().get("no_available")),
							AGBasicString.capitalize(AGLanguage.shared().get("no_gallery_explanation")),
							null,
							true,
							true,
							false,
							null,
							null);
				}
			}
		});
	}

	public void takeImageFromCamera() {

		AG.mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Set before the permission check, as in the gallery path.
				AG.EM().PHOTO().lastIntent = REQUEST_CAMERA_IMAGE;

				// Both camera and storage read permission are needed; if either is missing, only
				// the request is made.
				if(!AGPermissionsManager.shared().hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
					AGPermissionsManager.shared().requestPermissions_CAMERA_FOR_CAMERA();
					return;
				}

				Intent intent ;

				PackageManager pm = AG.context.getPackageManager();

				// If the device has no camera, or no app resolves the capture intent, control
				// falls through to the information menu below.
				if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) { // camera stuff

					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

					// EXTRA_OUTPUT tells the camera app to write the photo to this timestamped
					// file in the public Pictures directory.
					File file = new File(Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES), createCameraImageFileName());

					// Kept in a field because handleImage decodes from this URI for camera
					// results.
					cameraImageUri = Uri.fromFile(file);

					intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

					if (AG.EM().PHOTO().checkAvailability(intent)) {
						AG.mainActivity.startActivityForResult(Intent.createChooser(intent, "Take Photo"), REQUEST_CAMERA_IMAGE);
						return;
					}
				}

				AGMenus.createInformationMenuWithAcceptActAndClose(null,
						AGBasicString.capitalize(AGLanguage.shared().get("no_available")),
						AGBasicString.capitalize(AGLanguage.shared().get("no_camera_explanation")),
						null,
						true,
						true,
						false,
						null,
						null);
			}
		});
	}

	/**
	 * Shared by the camera request and handleImage; gallery results overwrite it.
	 */
	private Uri cameraImageUri;

	/**
	 * The timestamp has one-second resolution, so two captures in the same second get the same
	 * file name.
	 */
	private String createCameraImageFileName() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String timeStamp = dateFormat.format(new Date());
		return timeStamp + ".jpg";
	}

	/**
	 * Returns the largest power of two that keeps both halved dimensions at or above the target.
	 * For example, 4000 by 3000 with target 1000 by 750: 2000 and 1500 pass at 1, 1000 and 750
	 * pass at 2, then 500 fails at 4, so 4 is returned.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeigth) {
		final int originalHeight = options.outHeight;
		final int originalWidth = options.outWidth;
		int inSampleSize = 1;
		if (originalHeight > targetHeigth || originalWidth > targetWidth) {
			while ((originalHeight/2)/inSampleSize >= targetHeigth && (originalWidth/2)/inSampleSize >= targetWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Opens the URI twice, once to read the bounds and once to decode; returns null when the first
	 * open fails.
	 */
	public static Bitmap decodeSampledBitmapFromUri(Uri photoUri){

		InputStream in = null;
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		try {
			in = AG.context.getContentResolver().openInputStream(photoUri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		// A bounds-only pass fills outWidth and outHeight without allocating pixels.
		bitmapOptions.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(in, null, bitmapOptions);

		int targetW = bitmapOptions.outHeight;
		int targetH = bitmapOptions.outWidth;

		// Both values are halved together until neither exceeds AGTexture.kMaxTextureSize; with a
		// limit of 2048, 4000 and 3000 become 2000 and 1500.
		while (targetH > AGTexture.kMaxTextureSize || targetW > AGTexture.kMaxTextureSize){
			targetH /= 2;
			targetW /= 2;
		}

		bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, targetH, targetW);

		// The first pass consumed the stream, so a fresh one is opened for the real decode.
		bitmapOptions.inJustDecodeBounds = false;
		try {
			in.close();
			in = AG.context.getContentResolver().openInputStream(photoUri);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions);
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * For gallery results the returned URI replaces cameraImageUri; camera results reuse the URI
	 * stored by takeImageFromCamera.
	 */
	public void handleImage(int requestCode, Intent data) {
		if(requestCode == REQUEST_OTHER_IMAGE && data != null){
			cameraImageUri  = data.getData();
		}

		Bitmap bmp = decodeSampledBitmapFromUri(cameraImageUri);
		if (bmp != null) {
			try {
				// If reading EXIF fails, the error is printed and the unrotated bitmap is still
				// passed on.
				bmp = fixRotation(bmp, cameraImageUri, requestCode);
			} catch (IOException e) {
				e.printStackTrace();
			}

			AG.EM().VM().actualView.handlePickedImage(bmp);
		}else{
			AG.log(TAG, "Bitmap is Null");
		}

	}

	/**
	 * Turns a document, content or file URI into a filesystem path by the rules below; returns
	 * null when no rule applies.
	 */
	public static String getPath( final Context context, final Uri uri ) {

		if(DocumentsContract.isDocumentUri(context, uri)) {
			if(isExternalStorageDocument(uri)) { // External Storage
				String docId = DocumentsContract.getDocumentId(uri);
				// Document ids have the form type:rest, so primary:DCIM/a.jpg gives the external
				// storage directory plus /DCIM/a.jpg; other volumes fall through to null.
				String[] split = docId.split(":");
				String type = split[0];
				if("primary".equalsIgnoreCase(type)) return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
			else
			if(isDownloadsDocument(uri)) { // Downloads
				String id = DocumentsContract.getDocumentId(uri);
				// The downloads document id is parsed as a number and appended to the public
				// downloads URI before its _data column is read.
				Uri contentUri = ContentUris.withAppendedId( Uri.parse("content://downloads/public_downloads"), Long.valueOf(id) );
				return getDataColumn(context, contentUri, null, null);
			}
			else
			if(isMediaDocument(uri)) {
				String docId = DocumentsContract.getDocumentId(uri);
				// For example image:42 queries the Images table with _id=42; types other than
				// image, video and audio leave contentUri null.
				String[] split = docId.split(":");
				String type = split[0];
				Uri contentUri = null;
				if("image".equals(type))
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				else
				if("video".equals(type))
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				else
				if("audio".equals(type))
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

				String selection = "_id=?";
				String[] selectionArgs = new String[]{ split[1] };

				return getDataColumn( context, contentUri, selection, selectionArgs );
			}
		}
		else
		if("content".equalsIgnoreCase(uri.getScheme()))
			return getDataColumn( context, uri, null, null );
		else
		if("file".equalsIgnoreCase(uri.getScheme()))
			return uri.getPath();

		return null;
	}

	/**
	 * Returns the _data column of the first row, or null when the cursor is null or empty; the
	 * finally block closes the cursor even after the return inside try.
	 */
	public static String getDataColumn( Context context, Uri uri, String selection, String[] selectionArgs ) {
		Cursor cursor = null;
		String column = "_data";
		final String[] projection = { column };
		try {
			cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs, null );
			if(cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow( column );
				return cursor.getString( index );
			}
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * These three checks compare the URI authority with the provider authorities for external
	 * storage, downloads and media documents.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}


	//Public
	public Bitmap fixRotation(Bitmap bmp, Uri uri, int requestCode) throws IOException {
		return  rotateImageIfRequired(bmp, uri, requestCode);
	}

	//Private
	private static Bitmap rotateImageIfRequired(Bitmap img, Uri uri, int requestCode) throws IOException{

		String path = null;

		// Gallery URIs may be content or document URIs and need getPath; camera URIs come from
		// Uri.fromFile, so their path is already the file path.
		if(requestCode == REQUEST_OTHER_IMAGE){
			path = getPath(AG.context, uri);
		} else {
			path = uri.getPath();
		}

	    // Without a path the EXIF data cannot be read, so the image is returned as it is.
	    if (path == null) {
	        return img;
	    }

	    ExifInterface ei = new ExifInterface(path);
	    // A missing tag counts as normal; orientations not listed below also return the image
	    // unchanged.
	    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

	    switch (orientation) {
	        case ExifInterface.ORIENTATION_ROTATE_90:
	            return rotateImage(img, 90);
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            return rotateImage(img, 180);
	        case ExifInterface.ORIENTATION_ROTATE_270:
	            return rotateImage(img, 270);
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				return flip(img, true, false);
	        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				return flip(img, false, true);
	        default:
	            return img;
	    }
	}

	//Private
	private static Bitmap rotateImage(Bitmap source, int angle) {
		// For 90 and 270 degrees the result has width and height swapped; the source is recycled,
		// so callers must use only the returned bitmap.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap result = Bitmap.createBitmap(source,
				0,
				0,
				source.getWidth(),
				source.getHeight(),
				matrix,
				true);
		source.recycle();
		return result;
	}

	//Public
	public static Bitmap flip(Bitmap d, boolean horizontal, boolean vertical) {
		Matrix m = new Matrix();
		// A scale of -1 mirrors along that axis; as with rotation, the input bitmap is recycled.
		m.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
		Bitmap result = Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
		d.recycle();
		return result;
	}

	public boolean checkAvailability(Intent intent) {
		// resolveActivity returns null when no installed activity accepts the intent.
		if (intent.resolveActivity(AG.context.getPackageManager()) != null) {
			return true;
		}
		return  false;
	}

	public String encodeToBase64(Bitmap bmp, boolean isCleared, float jpegCompress){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// jpegCompress is a 0 to 1 fraction scaled to JPEG quality, so 0.8 becomes 80 after
		// QuasaRix_2.roundd.
		bmp.compress(Bitmap.CompressFormat.JPEG, QuasaRix_2.roundd(jpegCompress*100.0f) , baos);
		byte[] b = baos.toByteArray();
		// URL_SAFE uses - and _ in place of + and /.
		int flag = isCleared ? Base64.URL_SAFE : Base64.DEFAULT;
		return Base64.encodeToString(b, flag);
	}

	public Bitmap scaleImage(Bitmap bmp, int width, int height) {
		// With filtering off, pixels are sampled without smoothing; the input bitmap is left to
		// the caller.
		bmp = Bitmap.createScaledBitmap(bmp, width, height, false);
		return  bmp;
	}
}

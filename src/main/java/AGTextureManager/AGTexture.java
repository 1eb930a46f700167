/*
 * Loads Android drawable resources or bitmaps into OpenGL ES 1.x textures, optionally combining an
 * image with a separate mask, and can upload them again later. A load resolves the resource name
 * by stripping the extension and adding "_hi" on high-resolution devices. It then decodes the
 * image, scales it to a power of two within the size limits, swaps red and blue into a shared
 * static scratch buffer, and uploads it through initWithPixels. configureTextureStaticConstants
 * must run first with a GL context current, because it sets those limits and allocates that
 * buffer. Reloads run at once or are deferred through a flag that update consumes; textures
 * without a resource name keep a pixel copy instead.
 */
package AGTextureManager;

import AGDrawManager.AGDrawManager;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import AGLView.AGLView_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGObject.AGObject_2;

import QualeLin.AGBasicString;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AGTexture extends AGObject_2 {
	
	/**
	 * Device limit on texture size; stays 1024 until configureTextureStaticConstants reads
	 * GL_MAX_TEXTURE_SIZE.
	 */
	public static int kMaxTextureSize=1024;
	/**
	 * Upper bound for loaded textures, 2048 or 1024; it is 0 until configured, so loads before
	 * configuration cannot size correctly.
	 */
	public static  int definedTextureSize=0;
	/**
	 * One-element array because glGenTextures writes the GL texture name into index 0.
	 */
	public int[] texPointer=new int[1];
	/**
	 * Power-of-two size actually uploaded, which can differ from imageWidth/imageHeight, the
	 * source bitmap's size.
	 */
	public int textureWidth=0;
	public int textureHeight=0;
	public int imageWidth=0;
	public int imageHeight=0;
	protected boolean reload=false;
	protected boolean reloadedForLowTexture=false;
	public boolean canReload=true;
	/**
	 * Scratch buffer of definedTextureSize squared ints, shared by every instance and reused on
	 * each load.
	 */
	private static int[] pixels=null;
	/**
	 * Copy of the uploaded pixels, kept only when canReload is false so reloadTexture can upload
	 * them again.
	 */
	private int[] savedPixels=null;
	protected AGBasicString mask=new AGBasicString(null);
	protected boolean isMasked=false;
	public boolean canUseHighResolution=true;
	
	public AGBasicString texName=new AGBasicString(null);
	public boolean loaded=false;
	public AG2DSize size=AG2DSize.AG2DSizeMake(0, 0);
	
	@Override
	public void release(){
		deleteTexture();
		AGTemplateFunctions.Delete(mask);
		AGTemplateFunctions.Delete(texName);
		AGTemplateFunctions.Delete(size);
		AGTemplateFunctions.Delete(savedPixels);
		super.release();
	}
	/**
	 * Creates a new GL texture name each call and uploads width*height RGBA pixels; the ints are
	 * expected to be already channel-swapped by initWithData.
	 */
	public void initWithPixels(int[]rawData,int width, int height){
		AGLView_2.GLES10.glGenTextures(1, texPointer, 0);
		
		AGDrawManager.bindTexture(this,true);
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		AGLView_2.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height,
				0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(rawData));
		loaded=true;
	}
	
	/**
	 * Example of the swap in the loop below: 0xFF112233 becomes 0xFF332211. The copy into
	 * savedPixels happens inside the same loop, so it holds the swapped values.
	 */
	public void initWithData(Bitmap image, int width, int height){
		if(!canReload){
			AGTemplateFunctions.Delete(savedPixels);
			savedPixels=new int[definedTextureSize*definedTextureSize];
		}
		 
		image.getPixels(pixels, 0, width, 0, 0, width, height);
        for(int i= 0; i < (pixels.length); ++i) {
                // The alpha and green channels' positions are preserved while the red and blue are swapped
                int newColor = ((pixels[i] & 0xFF00FF00)) | ((pixels[i] & 0x000000FF) << 16) | ((pixels[i] & 0x00FF0000) >> 16);
                pixels[i] = newColor;
                if(!canReload)savedPixels[i]=newColor;
        }
        initWithPixels(pixels,width,height);
	}
	
	/**
	 * Builds a new ARGB_8888 bitmap row by row, using one row buffer per bitmap rather than
	 * whole-image arrays; a mask whose red is 0x80 gives an alpha of 0x80.
	 */
	public static Bitmap compositeDrawableWithMask(Resources resources, Bitmap xmlDrawable, Bitmap bmpMask) {
		int width = xmlDrawable.getWidth();
	    int height = xmlDrawable.getHeight();
	    int maskWidth = bmpMask.getWidth();
	    int maskHeight = bmpMask.getHeight();

	    if (width != maskWidth || height != maskHeight) {
	    throw new IllegalStateException("image size mismatch!");
	       
	    }

	    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    int[] pixels = new int[width];
	    int[] maskPixels = new int[width];
	    	        
	    for (int i = 0; i < height; i++) {
	        xmlDrawable.getPixels(pixels, 0, width, 0, i, width, 1);
	        bmpMask.getPixels(maskPixels, 0, width, 0, i, width, 1);
	        for (int j = 0; j < width; j++) {
	        	// The mask's red channel becomes the alpha of the result
	        	pixels[j] = (pixels[j] & 0x00FFFFFF) | ((maskPixels[j] << 8) & 0xFF000000);

	         }
	        result.setPixels(pixels, 0, width, 0, i, width, 1);
	         
		}
	     
	    return result;
	}
	
	/**
	 * Keeps the drawable's RGB and ORs in the whole mask pixel, so the mask's alpha byte becomes
	 * the alpha; result is the same bitmap, so the change lands in xmlDrawable itself.
	 */
	public static void applyAlpha(Bitmap xmlDrawable, Bitmap bmpMask) {
		int width = xmlDrawable.getWidth();
	    int height = xmlDrawable.getHeight();

	    Bitmap result = xmlDrawable;
	    int[] pixels = new int[width * height];
	    int[] maskPixels = new int[width * height];
	        
	    xmlDrawable.getPixels(pixels, 0, width, 0, 0, width, height);
	    bmpMask.getPixels(maskPixels, 0, width, 0, 0, width, height);
	    for (int i = 0; i < maskPixels.length; i++) {
	    	
	    	pixels[i] = (pixels[i] & 0xFFFFFF) | (maskPixels[i]);

     
		}
	     
	    result.setPixels(pixels, 0, width, 0, 0, width, height);
	   
	}

	/**
	 * A null name marks the texture as not reloadable from resources, which makes initWithData
	 * keep savedPixels. Example with definedTextureSize 1024: a 1500x600 image rounds up to
	 * 2048x1024, and one halving gives 1024x512. Halving both sides keeps the power-of-two ratio.
	 */
	public void loadTextureWithImage(Bitmap data, String imageName){
		if(imageName==null){
			texName.set("null");
			canReload=false;
		}
		imageWidth=data.getWidth();
		imageHeight=data.getHeight();
		
		// Round up to powers of two, then halve until within the maximum texture size
		int newWidth=1;
		int newHeight=1;
		while(newWidth<data.getWidth()){
			newWidth*=2;
		}
		while(newHeight<data.getHeight()){
			newHeight*=2;
		}
		
		while(newWidth>kMaxTextureSize || newHeight>kMaxTextureSize
				|| newWidth>definedTextureSize || newHeight>definedTextureSize){
			newWidth/=2;
			newHeight/=2;
		}
		
		
		
		textureWidth=newWidth;
		textureHeight=newHeight;
		
		Bitmap resizedImage=Bitmap.createScaledBitmap(
				data,
				newWidth,
				newHeight,
				false);
		
		
		initWithData(resizedImage, newWidth, newHeight);
		
		// Both the caller's bitmap and the scaled copy are recycled, so data is unusable after
		// this call.
		data.recycle();
		resizedImage.recycle();
	}
	/**
	 * Example: "hero.png" becomes the drawable name "hero", or "hero_hi" on high-resolution
	 * devices. Decode exceptions are swallowed, leaving data null, and the stream is closed in
	 * either case.
	 */
	public void loadTexture(String imageName){
		
		loaded=false;
		
		texName.set(imageName);
		
		String finalImageName=imageName.substring(0, imageName.length()-4);
		
		if(useHighTexture() && canUseHighResolution){
		
			finalImageName+="_hi";
			
			AG.log("Final image path", "Final: "+finalImageName);
		}
		
		
		AG.log("AGTexture", "Loading Texture: "+finalImageName);
		
		int fileId=AG.context.getResources().getIdentifier(finalImageName
				, "drawable", AG.context.getPackageName());
		InputStream in=AG.context.getResources().openRawResource
				(fileId);
		Bitmap data=null;
		try {
			data=BitmapFactory.decodeStream(in);
		}catch (Exception e) {	
		 }finally{
			try {
		      in.close();
		 } catch (IOException e) {
		
		 }
		}
		
		loadTextureWithImage(data,finalImageName);
	}
	/**
	 * The image and the mask both get the "_hi" suffix, so both variants must exist as drawables.
	 */
	public void loadTextureMasked(String imageName, String maskName){
		
		loaded=false;
		isMasked=true;
		mask.set(maskName);
		
		texName.set(imageName);
		
		String finalImageName=imageName.substring(0, imageName.length()-4);
		String finalMaskName=maskName.substring(0, maskName.length()-4);
		
		if(useHighTexture() && canUseHighResolution){
		
			finalImageName+="_hi";
			finalMaskName+="_hi";
			AG.log("Final image path", "Final: "+finalImageName);
		}
		
		
		AG.log("AGTexture", "Loading Texture: "+finalImageName);
		
		int fileId=AG.context.getResources().getIdentifier(finalImageName
				, "drawable", AG.context.getPackageName());
		int maskId=AG.context.getResources().getIdentifier(finalMaskName
				, "drawable", AG.context.getPackageName());
		InputStream in=AG.context.getResources().openRawResource
				(fileId);
		InputStream in2=AG.context.getResources().openRawResource
				(maskId);
		Bitmap data=null;
		try {
			Bitmap data2=BitmapFactory.decodeStream(in);
			
			Bitmap dataMask2=BitmapFactory.decodeStream(in2);
			
			data=compositeDrawableWithMask(AG.context.getResources(), data2, dataMask2);
			
			if(data2!=null){
				data2.recycle();
			}
			
			if(dataMask2!=null){
				dataMask2.recycle();
			}
			
		}catch (Exception e) {	
		 }finally{
			try {
		      in.close();
			  in2.close();
		 } catch (IOException e) {
		
		 }
		}
		int newWidth=1;
		int newHeight=1;
		
		// The composite is uploaded at its own size, without the power-of-two rounding of
		// loadTextureWithImage, and textureWidth and textureHeight are left as they were.
		newWidth=data.getWidth();
		newHeight=data.getHeight();
		
		
		initWithData(data, newWidth, newHeight);
		
		
		if(data!=null){
			data.recycle();
		}
		
	}
	
	
	public boolean canUse(){
		return loaded;
	}
	
	/**
	 * With now set, the texture reloads from its resource names at once; without it, the reload is
	 * deferred until the next update call. Textures that cannot reload upload savedPixels again at
	 * the last textureWidth and textureHeight.
	 */
	public void reloadTexture(boolean now){
		
		if(texName.get()!=null && canReload){
			if(now){
				loaded=false;
				if(isMasked){
					loadTextureMasked(texName.get(), mask.get());
				}
				else{
					loadTexture(texName.get());
				}
				
			}else{
				reload=true;
			}
		}
		else if(!canReload){
			if(savedPixels!=null){
			initWithPixels(savedPixels, textureWidth, textureHeight);
			}
		}
	}
	/**
	 * The flag makes this reload happen at most once per instance.
	 */
	public void reloadTextureForLow(){
		if(!reloadedForLowTexture){
			reloadedForLowTexture=true;
			reloadTexture(true);
		}
	}
	/**
	 * Draws the texture into a square whose side is the smaller canvas dimension, starting at the
	 * canvas origin.
	 */
	public void testDraw(){
		if(canUse()){
			AG.EM().DM().drawWithTexture(this);
			float testSize=QuasaRix_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
			AG2DRectTexture texRect=AG2DRectTexture.AG2DRectTextureMake(0, 0, 1024.0f, 1024.0f, 1024.0f, 1024.0f);
			AG.EM().TM().drawInRectWithClip3(0, 0,testSize, testSize,texRect );
			AG.EM().DM().finishDraw();
		}
	}
	/**
	 * Handles a deferred reload and then clears the flag so the reload runs only once.
	 */
	public void update(GL10 gl){
		
		if(reload){
			reloadTexture(true);
			reload=false;
		}
	}
	
	/**
	 * True only when the GL limit reaches 2048 and the device runs API level 21 or later.
	 */
	public static boolean useHighTexture(){
		return kMaxTextureSize>=2048.0f && Build.VERSION.SDK_INT>=21;
	}
	
	/**
	 * Needs a current GL context for glGetIntegerv. The scratch buffer is allocated only the first
	 * time, so later calls keep the first size.
	 */
	public static void configureTextureStaticConstants(){
		int[] texsize=new int[1];
		AGLView_2.GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, texsize, 0);
		int maxSize=texsize[0];
		kMaxTextureSize=maxSize;
		definedTextureSize=useHighTexture()?2048:1024;
		if(pixels==null)pixels=new int[definedTextureSize*definedTextureSize];
	}
	
	
	/**
	 * texPointer is set at construction, so this always deletes the GL name and marks the texture
	 * unusable.
	 */
	public void deleteTexture(){
		if(texPointer!=null){
		AGLView_2.GLES10.glDeleteTextures(1, texPointer, 0);
		loaded=false;
		}
	}
	public void destroy(){
	}
	/**
	 * Returns a fresh ARGB array; this local pixels hides the shared static buffer.
	 */
	public int[] extractPixels(Bitmap source){
		int width=source.getWidth();
		int height=source.getHeight();
		int[] pixels=new int[width*height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
	
	/**
	 * Pending draws are flushed before rebinding, because the bind changes GL state that batched
	 * draws rely on. copyPixelsToBuffer copies the bitmap's raw memory without the red/blue swap
	 * that initWithData applies.
	 */
	public void modifyTexture(GL10 gl, AG2DRect rect, Bitmap source){
		if(source!=null && !source.isRecycled()){
			AG.EM().DM().finishAllDraws();
			AGTexture refTexture=AG.EM().DM().refTexture;
		
		ByteBuffer pixelBuffer;
		pixelBuffer=ByteBuffer.allocateDirect(source.getWidth()*source.getHeight()*4);
		source.copyPixelsToBuffer(pixelBuffer.asIntBuffer());
		
		AGLView_2.GLES10.glEnable(GL10.GL_TEXTURE_2D);
		AGLView_2.GLES10.glBindTexture(GL10.GL_TEXTURE_2D,texPointer[0]);
		
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		
		AGLView_2.GLES10.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 
				(int)rect.origin.x, (int)rect.origin.y,(int)rect.size.width,
			(int)rect.size.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
		
		// Restore the texture bound by the draw manager
		if(AG.EM().DM().drawingTexture){
			AGLView_2.GLES10.glBindTexture(GL10.GL_TEXTURE_2D,refTexture.texPointer[0]);
		}
		AG.EM().DM().startDraw();
		
		
		}
	}
	/**
	 * Clears whichever color buffer is currently bound to transparent, then restores the previous
	 * clear color if there was one.
	 */
	public void cleanTexture(){
		AGColor previousColor=GarraRel_2.clearColor;
		
		GarraRel_2.setClearColor(AGColor.AGColorTransparent0);
		
		AGLView_2.GLES10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		if(previousColor!=null)GarraRel_2.setClearColor(previousColor);
	}
	
	
	/**
	 * Scales to a size-by-size square, ignoring the source aspect ratio.
	 */
	public Bitmap scaleImageByBounds(Bitmap source, int size){
		
		return Bitmap.createScaledBitmap(
				source, size, size	, false);
		
	}
	
	/**
	 * Creates a separate 64x64 GL texture, not texPointer. Nothing here tracks the returned name,
	 * so the caller owns its deletion. The scaled copy is recycled, but the source is not.
	 */
	public int[] convertImageToTexture(Bitmap source){
     int[] textPointer=new int[1];
		
		Bitmap resizedImage=scaleImageByBounds(source, 64);
		
		AGLView_2.GLES10.glEnable(GL10.GL_TEXTURE_2D);
		AGLView_2.GLES10.glGenTextures(1, textPointer, 0);
		
		AGLView_2.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, textPointer[0]);
	
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		ByteBuffer pixelBuffer;
		pixelBuffer=ByteBuffer.allocateDirect(resizedImage.getWidth()*resizedImage.getHeight()*4);
		
		
		resizedImage.copyPixelsToBuffer(pixelBuffer.asIntBuffer());
		AGLView_2.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D,0, GL10.GL_RGBA, 
				resizedImage.getWidth(),resizedImage.getHeight(),0,GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE,pixelBuffer);
		
		resizedImage.recycle();
		
		return textPointer;
	}
	
/**
 * allocateDirect zero-fills, so the new texture starts as fully transparent black; the caller owns
 * the returned name.
 */
public int[] blankTexture(int width, int height){
	
	int[]textPointer=new int[1];
	AGLView_2.GLES10.glEnable(GL10.GL_TEXTURE_2D);
	AGLView_2.GLES10.glGenTextures(1, textPointer, 0);
	
	AGLView_2.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, textPointer[0]);

	AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	AGLView_2.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	
	ByteBuffer pixelBuffer;
	pixelBuffer=ByteBuffer.allocateDirect(width*height*4);
	
	AGLView_2.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D,0, GL10.GL_RGBA, 
			width,height,0,GL10.GL_RGBA,
			GL10.GL_UNSIGNED_BYTE,pixelBuffer);
	return textPointer;
}
}

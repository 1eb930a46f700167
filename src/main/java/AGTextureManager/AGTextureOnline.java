package AGTextureManager;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture built at run time from downloaded pictures (Facebook profile pictures, promoted app
 * icons). It is a grid of square cells of cellSize in a 512 x 512 reference space (doubled in
 * pixels with high textures). addImage hands out a free cell at once; the picture is downloaded
 * in the background and copied into its cell on the GL thread by update.
 */
public class AGTextureOnline extends AGTexture
{
	static final float referenceSize = 512.0f;
	
	/**
	 * One cell: the picture's link, the group it was added under, and the downloaded bitmap once
	 * it arrives. uploaded tells that the bitmap is in the GL texture.
	 */
	static class Image
	{
		String key;
		String url;
		String group;
		AG2DRectTexture rect;
		volatile Bitmap bitmap;
		volatile boolean uploaded;
	}
	
	float cellSize;
	int cellsPerRow;
	/**
	 * Indexed by cell; a null entry is a free cell.
	 */
	Image[] cells;
	int pixelScale = 1;
	
	public AGTextureOnline(float cellSize)
	{
		this.cellSize = cellSize;
		cellsPerRow = (int) (referenceSize / cellSize);
		cells = new Image[cellsPerRow * cellsPerRow];
	}
	
	@Override
	public void release()
	{
		for (int i = 0; i < cells.length; i++)
		{
			clearCell(i);
		}
		super.release();
	}
	
	/**
	 * Creates the blank texture. The name only labels it: there is no image resource behind it.
	 */
	public void initTexture(String name)
	{
		texName.set(name);
		pixelScale = useHighTexture() ? 2 : 1;
		textureWidth = textureHeight = (int) referenceSize * pixelScale;
		reloadTexture(true);
	}
	
	/**
	 * Builds the texture again blank, and every downloaded picture is copied into it again on the
	 * next update.
	 */
	@Override
	public void reloadTexture(boolean now)
	{
		deleteTexture();
		texPointer = blankTexture(textureWidth, textureHeight);
		loaded = true;
		for (Image image : cells)
		{
			if (image != null)
				image.uploaded = false;
		}
	}
	
	/**
	 * Copies the pictures that arrived since the last frame into their cells.
	 */
	@Override
	public void update(GL10 gl)
	{
		super.update(gl);
		for (Image image : cells)
		{
			if (image != null && image.bitmap != null && !image.uploaded)
			{
				AG2DRect original = image.rect.original;
				modifyTexture(gl, AG2DRect.AG2DRectMake(original.origin.x * pixelScale, original.origin.y * pixelScale,
						image.bitmap.getWidth(), image.bitmap.getHeight()), image.bitmap);
				image.uploaded = true;
			}
		}
	}
	
	public int imagesLeftToAdd()
	{
		int free = 0;
		for (Image image : cells)
		{
			if (image == null)
				free++;
		}
		return free;
	}
	
	/**
	 * Takes the first free cell for the picture at urlOrFbId: a link, or with isUrl false the id of
	 * a Facebook user, whose profile picture is fetched. Returns the cell's rect, which shows the
	 * picture once it has arrived. A picture already added to the group keeps its cell.
	 */
	public AG2DRectTexture addImage(String urlOrFbId, boolean isUrl, String group)
	{
		for (Image image : cells)
		{
			if (image != null && AGBasicString.compareStrings(image.key, urlOrFbId) && AGBasicString.compareStrings(image.group, group))
				return image.rect;
		}
		int index = 0;
		while (cells[index] != null)
			index++;
		Image image = new Image();
		image.key = urlOrFbId;
		image.url = isUrl ? urlOrFbId : AGBasicString.format("https://graph.facebook.com/%@/picture?width=%d&height=%d", urlOrFbId,
				(int) cellSize * pixelScale, (int) cellSize * pixelScale);
		image.group = group;
		image.rect = AG2DRectTexture.AG2DRectTextureMake((index % cellsPerRow) * cellSize, (index / cellsPerRow) * cellSize, cellSize, cellSize,
				referenceSize, referenceSize);
		cells[index] = image;
		download(image);
		return image.rect;
	}
	
	/**
	 * A picture added under a Facebook id gets the link its user now reports, and is fetched again.
	 */
	public void updateImageLink(String fbId, String newUrl)
	{
		for (Image image : cells)
		{
			if (image != null && AGBasicString.compareStrings(image.key, fbId))
			{
				image.url = newUrl;
				download(image);
			}
		}
	}
	
	/**
	 * Frees every cell of the group.
	 */
	public void clearImagesArray(String group)
	{
		for (int i = 0; i < cells.length; i++)
		{
			if (cells[i] != null && AGBasicString.compareStrings(cells[i].group, group))
				clearCell(i);
		}
	}
	
	void clearCell(int index)
	{
		if (cells[index] != null && cells[index].bitmap != null)
			cells[index].bitmap.recycle();
		cells[index] = null;
	}
	
	/**
	 * Fetches on a background thread and scales the picture to the cell. A failed download leaves
	 * the cell blank.
	 */
	void download(final Image image)
	{
		final String url = image.url;
		final int side = (int) cellSize * pixelScale;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try (InputStream in = new URL(url).openStream())
				{
					Bitmap picture = BitmapFactory.decodeStream(in);
					if (picture != null)
					{
						Bitmap scaled = Bitmap.createScaledBitmap(picture, side, side, true);
						if (scaled != picture)
							picture.recycle();
						image.bitmap = scaled;
						image.uploaded = false;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}
}

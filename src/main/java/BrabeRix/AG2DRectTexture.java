package BrabeRix;

/**
 * A region of a texture atlas, kept both in pixels (original, y counted from the top row) and in
 * normalised coordinates (origin and size, 0..1) for drawing.
 */
public class AG2DRectTexture
{
public AG2DRect original;
public AG2DPoint origin;
public AG2DSize size;
public float originalWidth;
public float originalHeight;

    /**
     * texWidth and texHeight are the atlas size. A zero atlas size leaves the normalised values at
     * 0 instead of dividing by zero.
     */
    public static AG2DRectTexture AG2DRectTextureMake(float x, float y, float width, float height, float texWidth, float texHeight)
    {
        AG2DRectTexture returned = new AG2DRectTexture();
        returned.original = AG2DRect.AG2DRectMake(x, y, width, height);
        returned.originalWidth = texWidth;
        returned.originalHeight = texHeight;
        float fx = texWidth != 0 ? 1.0F / texWidth : 0;
        float fy = texHeight != 0 ? 1.0F / texHeight : 0;
        returned.origin = AG2DPoint.AG2DPointMake(x * fx, y * fy);
        returned.size = AG2DSize.AG2DSizeMake(width * fx, height * fy);
        return returned;
    }
}

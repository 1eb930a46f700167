package BrabeRix;

/**
 * The tiles of a stretchable frame: 9 tiles listed column by column (index = column * 3 + row),
 * 6 for a frame whose right side mirrors the left, or 4 (corner, vertical edge, horizontal edge,
 * fill).
 */
public class AG2DRectTexturesArray
{
public AG2DRectTexture[] texs;
public int length;

    public static AG2DRectTexturesArray AG2DRectTexturesArrayMake(int length, AG2DRectTexture[] texs)
    {
        AG2DRectTexturesArray returned = new AG2DRectTexturesArray();
        returned.length = length;
        returned.texs = texs;
        return returned;
    }
}

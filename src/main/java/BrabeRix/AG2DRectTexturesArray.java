package BrabeRix;

/**
 * The tiles of a stretchable frame: 9 tiles listed column by column (index = column * 3 + row),
 * 6 for a frame whose right side mirrors the left, or 4 (corner, vertical edge, horizontal edge,
 * fill). texs always has room for 9, as composeWithTexture reads some slots before it checks the
 * length; the slots past length stay null.
 */
public class AG2DRectTexturesArray
{
public AG2DRectTexture[] texs = new AG2DRectTexture[9];
public int length;

    public static AG2DRectTexturesArray AG2DRectTexturesArrayMake(int length, AG2DRectTexture[] texs)
    {
        AG2DRectTexturesArray returned = new AG2DRectTexturesArray();
        returned.length = length;
        System.arraycopy(texs, 0, returned.texs, 0, length);
        return returned;
    }
}

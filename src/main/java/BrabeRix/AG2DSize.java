package BrabeRix;

/**
 * A width and height plus the scale ratio they were reached with; ratio 1 is the natural size.
 */
public class AG2DSize
{
public float width;
public float height;
public float ratio;

    public AG2DSize(float width, float height, float ratio)
    {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }
    
    public static AG2DSize AG2DSizeMake(float width, float height)
    {
        return new AG2DSize(width, height, 1.0F);
    }
    
    public AG2DSize copy()
    {
        return new AG2DSize(this.width, this.height, this.ratio);
    }
    
    public void set(AG2DSize s)
    {
        this.width = s.width;
        this.height = s.height;
        this.ratio = s.ratio;
    }
    
    public void setValues(float width, float height, float ratio)
    {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }
    
    /**
     * deltaRatio is the difference between the new and the current ratio. Each side grows by its
     * ratio-1 length times the delta: 100x50 at ratio 2 with delta 1 becomes 150x75 at ratio 3.
     */
    public static void changeSize(AG2DSize s, float deltaRatio)
    {
        s.width += (s.width / s.ratio) * deltaRatio;
        s.height += (s.height / s.ratio) * deltaRatio;
        s.ratio += deltaRatio;
    }
    
    /**
     * Multiplies the width only; the ratio is left as it is.
     */
    public static void changeWidth(AG2DSize s, float multiplier)
    {
        s.width *= multiplier;
    }
    
    public static void changeHeight(AG2DSize s, float multiplier)
    {
        s.height *= multiplier;
    }
}

package BrabeRix;

/**
 * An axis-aligned rectangle: origin is the lower-left corner (y up) and size its width and height.
 */
public class AG2DRect
{

/**
 * One shared zero rect meaning "no rect"; readers must copy it rather than write into it.
 */
public static AG2DRect AG2DRectNull = AG2DRectMake(0, 0, 0, 0);
public AG2DPoint origin;
public AG2DSize size;

    public AG2DRect(AG2DPoint origin, AG2DSize size)
    {
        this.origin = origin;
        this.size = size;
    }
    
    public static AG2DRect AG2DRectMake(float x, float y, float width, float height)
    {
        return new AG2DRect(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(width, height));
    }
    
    public AG2DRect copy()
    {
        return new AG2DRect(this.origin.copy(), this.size.copy());
    }
    
    public float X1()
    {
        return this.origin.x;
    }
    
    public float X2()
    {
        return this.origin.x + this.size.width;
    }
    
    public float Y1()
    {
        return this.origin.y;
    }
    
    public float Y2()
    {
        return this.origin.y + this.size.height;
    }
    
    public float centerX()
    {
        return this.origin.x + this.size.width * 0.5F;
    }
    
    public float centerY()
    {
        return this.origin.y + this.size.height * 0.5F;
    }
    
    /**
     * Returns a new rect with the same center, each side grown to at least the minimum: 20x80 with
     * minimum 60x60 gives 60x80.
     */
    public AG2DRect applyMinSize(float minWidth, float minHeight)
    {
        float w = Math.max(this.size.width, minWidth);
        float h = Math.max(this.size.height, minHeight);
        return AG2DRectMake(centerX() - w * 0.5F, centerY() - h * 0.5F, w, h);
    }
    
    /**
     * Grows this rect in place to the bounding box of both rects.
     */
    public void addRect(AG2DRect other)
    {
        float x1 = Math.min(X1(), other.X1());
        float y1 = Math.min(Y1(), other.Y1());
        float x2 = Math.max(X2(), other.X2());
        float y2 = Math.max(Y2(), other.Y2());
        this.origin.setValues(x1, y1);
        this.size.width = x2 - x1;
        this.size.height = y2 - y1;
    }
    
    /**
     * Points on an edge count as inside.
     */
    public static boolean isPointInRect(AG2DPoint p, AG2DRect r)
    {
        return p.x >= r.X1() && p.x <= r.X2() && p.y >= r.Y1() && p.y <= r.Y2();
    }
    
    public static void setValuesInRect(float x, float y, float width, float height, AG2DRect target)
    {
        target.origin.setValues(x, y);
        target.size.width = width;
        target.size.height = height;
    }
    
    /**
     * Rects that only touch along an edge do not intersect.
     */
    public static boolean AG2DRectIntersectsRectWithFloats(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2)
    {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }
    
    /**
     * Returns a new rect. Rects that do not overlap give a zero size at the clamped corner.
     */
    public static AG2DRect AG2DRectIntersection(AG2DRect a, AG2DRect b)
    {
        float x1 = Math.max(a.X1(), b.X1());
        float y1 = Math.max(a.Y1(), b.Y1());
        float x2 = Math.min(a.X2(), b.X2());
        float y2 = Math.min(a.Y2(), b.Y2());
        return AG2DRectMake(x1, y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
    }
}

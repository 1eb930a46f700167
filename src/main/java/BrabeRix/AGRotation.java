/*
 * A rotation stored as an angle in degrees about a center point, with static helpers that rotate a
 * point about a center and convert between degrees and radians. centerByRotation turns the stored
 * angle into a cosine and sine and passes them to centerBySinAndCos, which does the
 * rotate-about-center arithmetic.
 */
package BrabeRix;

public class AGRotation
{

/**
 * Preset rotations about the origin in 45-degree steps. They are shared mutable objects, so
 * calling set or setAngle on one changes it everywhere.
 */
public static AGRotation AGRotation0 = AGRotation.AGRotationMake(0F, 0F, 0F);
public static AGRotation AGRotation45 = AGRotation.AGRotationMake(0F, 0F, 45F);
public static AGRotation AGRotation90 = AGRotation.AGRotationMake(0F, 0F, 90F);
public static AGRotation AGRotation135 = AGRotation.AGRotationMake(0F, 0F, 135F);
public static AGRotation AGRotation180 = AGRotation.AGRotationMake(0F, 0F, 180F);
public static AGRotation AGRotation225 = AGRotation.AGRotationMake(0F, 0F, 225F);
public static AGRotation AGRotation270 = AGRotation.AGRotationMake(0F, 0F, 270F);
public static AGRotation AGRotation315 = AGRotation.AGRotationMake(0F, 0F, 315F);

public AG2DPoint rotationCenter;
public float angle;


    /**
     * Copies into the existing rotationCenter, which must be non-null. AGRotationMake supplies
     * one, but new AGRotation() leaves it null.
     */
    public void set(AGRotation rot)
    {
        this.rotationCenter.set(rot.rotationCenter);
        this.angle = rot.angle;
    }

    /**
     * width and height are the center's x and y.
     */
    public static AGRotation AGRotationMake(float width, float height, float angle)
    {
        AGRotation returned = new AGRotation();
        returned.rotationCenter = AG2DPoint.AG2DPointMake(width, height);
        returned.setAngle(angle);
        return returned;
    }
    
    public void setRotationCenter(float x, float y)
    {
        this.rotationCenter.x = x;
        this.rotationCenter.y = y;
    }
    
    public float getAngle()
    {
        return angle;
    }
    
    public void setAngle(float angle)
    {
        this.angle = angle;
    }

/**
 *
 * @param px      float x of the point to rotate
 * @param py      float y of the point to rotate
 * @param rotationCenter      AG2DPoint is the center to make rotation
 * @param cos      float cos angle of the rotation
 * @param sin      float sin angle of the rotation
 * @return      AG2DPoint rotated location
 */
    public static AG2DPoint centerBySinAndCos(float px, float py, AG2DPoint rotationCenter, float cos, float sin)
    {
        // cos and sin arrive precomputed, so a caller rotating many points by one angle computes
        // the trig only once.
        float pointInScreenx = px - rotationCenter.x;
        float pointInScreeny = py - rotationCenter.y;
        float rotx = (pointInScreenx * cos - pointInScreeny * sin);
        float roty = (pointInScreenx * sin + pointInScreeny * cos);
        pointInScreenx = rotx + rotationCenter.x;
        pointInScreeny = roty + rotationCenter.y;
        return AG2DPoint.AG2DPointMake(pointInScreenx, pointInScreeny);
    }

    public static AG2DPoint centerByRotation(AG2DPoint location, AGRotation rotation)
    {
        // The angle is negated, so 90 degrees moves (1,0) around (0,0) to (0,-1).
        float angle = (float) (-rotation.angle * (Math.PI/180D));
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        return centerBySinAndCos(location.x, location.y, rotation.rotationCenter, cos, sin);
    }
    
    public static float degreesToRadianf(float a)
    {
        return (float) (a * 0.01745329251994329576923690768489);
    }

    public static double degreesToRadian(double a)
    {
        return (a * 0.01745329251994329576923690768489);
    }
    
    public static double radiansToDegree(double a)
    {
        return (a * 180D/Math.PI);
    }
}

/*
 * A mutable 2D point or vector of two floats, with static helpers for vector arithmetic, rotation,
 * unit vectors, perpendiculars, distances and stretching a segment. Instance methods change the
 * receiver in place. Most static helpers return a new point or a single float component, so the X
 * and Y variants must be called with the same arguments to form one vector. Angles are taken in
 * degrees and converted to radians through AGRotation or QuasaRix_2 before the trig runs.
 * translateQUITA, rotatePoint and the addLengthToVector pair change the points passed to them
 * instead of returning a result.
 */
package BrabeRix;

import RalnoLix.AG;

import QuasaRix.QuasaRix_2;

public class AG2DPoint
{

/**
 * A single shared mutable instance built at class load; calling set, add or a mutating helper on
 * it changes it for every reader.
 */
public static AG2DPoint AG2DPointNull = AG2DPointMake(0, 0); 
public float x;
public float y;
 
    /**
     * The two arguments become x and y in that order, whatever their names say.
     */
    public AG2DPoint(float width, float height)
    {
        this.x = width;
        this.y = height;
    }
    
    public static AG2DPoint AG2DPointMake(float x2, float y2)
    {
        AG2DPoint returned = new AG2DPoint(x2, y2);
        return returned;
    }
    
    /**
     * Returns a separate object, so later changes to either point do not reach the other.
     */
    public AG2DPoint copy()
    {
        AG2DPoint returned = new AG2DPoint(this.x, this.y);
        return returned;
    }
    
    /**
     * Copies the coordinates rather than the reference, so the receiver stays its own object after
     * A changes.
     */
    public void set(AG2DPoint A)
    {
        this.x = A.x;
        this.y = A.y;
    }
    
    public void setValues(float x2, float y2)
    {
        this.x = x2;
        this.y = y2;
    }
    
    public void add(AG2DPoint A)
    {
        addValues(A.x, A.y);
    }
    
    public void addValues(float x2, float y2)
    {
        this.x += x2;
        this.y += y2;
    }
    
    public void multiply(float procent)
    {
        this.x *= procent;
        this.y *= procent;
    }
    
    /**
     * Compares against an inclusive square box of half-width sensibility on each axis, not a
     * circle: (1,1) against (1.5,0.6) with 0.5 is true.
     */
    public boolean compare(AG2DPoint point, float sensibility)
    {
        return (this.x >= point.x - sensibility && this.x <= point.x + sensibility && this.y >= point.y - sensibility && this.y <= point.y + sensibility);
    }
    
    /**
     * Mutates this point and uses the standard rotation matrix. Example: (2,1) at 90 around (1,1)
     * becomes offset (1,0), rotates to (0,1), then shifts back to (1,2), up to float rounding.
     */
    public void addAngle(float angle, float oX, float oY)
    {
        //rotate delta by angle degrees around point oX, oY
        double a = AGRotation.degreesToRadian(angle);
        this.x -= oX;
        this.y -= oY; 
        
        float x2 = (float) (this.x * Math.cos(a) - this.y * Math.sin(a));
        float y2 = (float) (this.x * Math.sin(a) + this.y * Math.cos(a));
        
        x2 += oX;
        y2 += oY;
        
        this.x = x2;
        this.y = y2;
    }
    
    public void log()
    {
        AG.log("AG2DPoint", "X: " + this.x + ", Y: " + this.y);
    }
    
    
    // ESTATIC
    
    public static void translateQUITA(AG2DPoint translar, AG2DPoint withCenter)
    {
        // Moves translar in place so that withCenter becomes its origin, leaving withCenter
        // unchanged: (5,3) with center (2,1) becomes (3,2).
        translar.x -= withCenter.x;
        translar.y -= withCenter.y;
    }
    
    public static void rotatePoint(AG2DPoint point, AG2DPoint centro, float angulo)
    {
        // The angle is negated first, so the same degrees turn the point the opposite way to
        // addAngle. s holds the cosine and c the sine, so the lines below are the usual matrix:
        // (1,0) at 90 around (0,0) gives s=0, c=-1 and ends at (0,-1).
        angulo *= -1;
        double radianes = (float) (angulo * 0.017453292519943295);
        float s = (float) Math.cos(radianes);
        float c = (float) Math.sin(radianes);
        point.x -= centro.x;
        point.y -= centro.y;
        float x2 = point.x * s - point.y * c;
        float y2 = point.x * c + point.y * s;
        point.x = x2 + centro.x;
        point.y = y2 + centro.y;
    }
    
    /**
     * Returns only the x of (vX,vY) rotated by ang degrees. rotateVectorY with the same arguments
     * gives the matching y, so (1,0) at 90 gives about 0 and 1.
     */
    public static float rotateVectorX(float vX, float vY, float ang)
    {
        ang = (float) QuasaRix_2.angleToRadians(ang);
        return (float) (vX * QuasaRix_2.cosf(ang) - vY * QuasaRix_2.sinf(ang));
    }
    
    public static float rotateVectorY(float vX, float vY, float ang)
    {
        ang = (float) QuasaRix_2.angleToRadians(ang);
        return (float) (vX * QuasaRix_2.sinf(ang) + vY * QuasaRix_2.cosf(ang));
    }
    
    public static float distanceOfVector(AG2DPoint A)
    {
        return (float)Math.sqrt((A.x * A.x) + (A.y * A.y));
    }
    
    /**
     * Gives the direction from vectorA to vectorB scaled to length 1, so (0,0) to (3,4) gives
     * (0.6,0.8). Equal points return (0,0) instead of dividing by a zero length.
     */
    public static AG2DPoint vectorUnitari(AG2DPoint vectorA, AG2DPoint vectorB)
    {
        float vx = vectorB.x - vectorA.x;
        float vy = vectorB.y - vectorA.y;
        float m = (float)Math.sqrt(vx * vx + vy * vy);
        if (m == 0)
        {
            return AG2DPoint.AG2DPointMake(0, 0);
        }
        return AG2DPoint.AG2DPointMake(vx / m, vy / m);
    }
    
    public static AG2DPoint vectorEntre2Puntos(AG2DPoint puntoA, AG2DPoint puntoB)
    {
        return AG2DPoint.AG2DPointMake(puntoB.x - puntoA.x, puntoB.y - puntoA.y);
    }
    
    /**
     * Finds the midpoint on one axis as A plus half the A-to-B difference, so 2 and 6 give 4.
     */
    public static float puntoEntre2PuntosFloatsX(float puntoA, float puntoB)
    {
        return puntoA + (vectorEntre2PuntosFloatsX(puntoA, puntoB) * 0.5F);
    }
    
    public static float puntoEntre2PuntosFloatsY(float puntoA, float puntoB)
    {
        return puntoA + (vectorEntre2PuntosFloatsY(puntoA, puntoB) * 0.5F);
    }
    
    /**
     * Each float variant recomputes the length itself and keeps the same zero-length rule,
     * returning 0 for coincident points.
     */
    public static float vectorUnitariXFloats(float ax, float ay, float bx, float by)
    {
        float vX = bx - ax;
        float vY = by - ay;
        float vM = (float) Math.sqrt(vX * vX + vY * vY);
        if (vM == 0)
        {
            return 0;
        }
        return vX / vM;
    }
    
    public static float vectorUnitariYFloats(float ax, float ay, float bx, float by)
    {
        float vX = bx - ax;
        float vY = by - ay;
        float vM = (float) Math.sqrt(vX * vX + vY * vY);
        if (vM == 0)
        {
            return 0;
        }
        return vY / vM;
    }
    
    public static float vectorUnitariXFloatsFromVector(float vx, float vy)
    {
        float vM = (float) Math.sqrt(vx * vx + vy * vy);
        if (vM == 0)
        {
            return 0;
        }
        return vx / vM;
    }
    
    public static float vectorUnitariYFloatsFromVector(float vx, float vy)
    {
        float vM = (float) Math.sqrt(vx * vx + vy * vy);
        if (vM == 0)
        {
            return 0;
        }
        return vy / vM;
    }
    
    public static float vectorUnitariX(AG2DPoint vectorA, AG2DPoint vectorB)
    {
        return vectorUnitariXFloats(vectorA.x, vectorA.y, vectorB.x, vectorB.y);
    }
    
    public static float vectorUnitariY(AG2DPoint vectorA, AG2DPoint vectorB)
    {
        return vectorUnitariYFloats(vectorA.x, vectorA.y, vectorB.x, vectorB.y);
    }
    
    /**
     * derecha true picks (vy,-vx) and false picks (-vy,vx). Call the X and Y versions with the
     * same flag to get one vector.
     */
    public static float perpendicularX(float vx, float vy, boolean derecha)
    {
        if (derecha == true)
        {
            return perpendicularDerechaX(vx, vy);
        }
        else
        {
            return perpendicularIzquierdaX(vx, vy);
        }
    }
    
    public static float perpendicularY(float vx, float vy, boolean derecha)
    {
        if (derecha == true)
        {
            return perpendicularDerechaY(vx, vy);
        }
        else
        {
            return perpendicularIzquierdaY(vx, vy);
        }
    }
    
    /**
     * Turns (x,y) into (y,-x), a quarter turn clockwise in a y-up frame: (1,0) gives (0,-1), while
     * perpendicularIzquierda gives (0,1).
     */
    public static AG2DPoint perpendicularDerecha(AG2DPoint vector)
    {
        return AG2DPoint.AG2DPointMake(vector.y, -vector.x);
    }
    
    public static AG2DPoint perpendicularIzquierda(AG2DPoint vector)
    {
        return AG2DPoint.AG2DPointMake(-vector.y, vector.x);
    }
    
    /**
     * QuasaRix_2.random(0,1) returns 0 or 1, so repeated calls with the same vector can return
     * either side.
     */
    public static AG2DPoint getPerpendicular(AG2DPoint vector)
    {
        AG2DPoint returned;
        if (QuasaRix_2.random(0, 1) == 0)
        {
            returned = perpendicularDerecha(vector);
        }
        else
        {
            returned = perpendicularIzquierda(vector);
        }
        return returned;
    }
    
    /**
     * Passes point as the first line end and P1 as the second, so the result is the foot of P2 on
     * the line through point and P1.
     */
    public static AG2DPoint getPerpendicularOfPointToRect(AG2DPoint point, AG2DPoint P1, AG2DPoint P2)
    {
        return AG2DPoint.getPerpendicularOfPointToRectFloats(point.x, point.y, P1.x, P1.y, P2.x, P2.y);
    }
    
    /**
     * Returns the foot of the perpendicular from (x3,y3) on the unbounded line through (x1,y1) and
     * (x2,y2). Example: line (0,0)-(2,0) and point (1,3) give px=2, py=0, cruz=-6, dab=4 and
     * u=-1.5, so the result is (1,0). If the two line points coincide, cruz and dab are both 0 and
     * both coordinates come out NaN.
     */
    public static AG2DPoint getPerpendicularOfPointToRectFloats(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        float px = x2 - x1;
        float py = y2 - y1;
        
        // projection of (x3, y3) onto the line along its normal (py, -px)
        double cruz = (x3 - x1) * py - (y3 - y1) * px;
        double dab = Math.pow(py, 2D) + Math.pow(px, 2D);
        float u = (float) (cruz / dab);
        
        return AG2DPoint.AG2DPointMake(x3 - py * u, y3 + u * px);
    }
    
    public static float distanceBetweenPointsFloats(float xA, float yA, float xB, float yB)
    {
        float vX = xB - xA;
        float vY = yB - yA;
        return (float)Math.sqrt(vX * vX + vY * vY);
    }
    
    /**
     * Same formula as the float version, but it stays in double precision throughout.
     */
    public static double distanceBetweenPointsDoubles(double xA, double yA, double xB, double yB)
    {
        double vX = xB - xA;
        double vY = yB - yA;
        return Math.sqrt(vX * vX + vY * vY);
    }
    
    public static float getDistanceBetweenPoints(AG2DPoint A, AG2DPoint B)
    {
        float vX = B.x - A.x;
        float vY = B.y - A.y;
        return (float)Math.sqrt(vX * vX + vY * vY);
    }
    
    /**
     * Lengthens segment AB in place by longitud, half at each end along the A-to-B direction; a
     * negative value shortens it. A(0,0) and B(4,0) with 2 become (-1,0) and (5,0). Coincident
     * points stay unchanged because the unit vector is zero.
     */
    public static void addLengthToVector(AG2DPoint A, AG2DPoint B, float longitud)
    {
        float vX = vectorUnitariXFloats(A.x, A.y, B.x, B.y);
        float vY = vectorUnitariYFloats(A.x, A.y, B.x, B.y);
        A.x -= 0.5F * longitud * vX;
        A.y -= 0.5F * longitud * vY;
        B.x += 0.5F * longitud * vX;
        B.y += 0.5F * longitud * vY;
    }
    
    /**
     * points is read as {ax, ay, bx, by} and needs at least four entries; only those four change,
     * in place.
     */
    public static void addLengthToVectorFloats(float[] points, float longitud)
    {
        float vX = vectorUnitariXFloats(points[0], points[1], points[2], points[3]);
        float vY = vectorUnitariYFloats(points[0], points[1], points[2], points[3]);
        points[0] -= 0.5F * longitud * vX;
        points[1] -= 0.5F * longitud * vY;
        points[2] += 0.5F * longitud * vX;
        points[3] += 0.5F * longitud * vY;
    }
    
    /**
     * Returns vectorB minus vectorA, the same result as vectorEntre2Puntos.
     */
    public static AG2DPoint restaVectores(AG2DPoint vectorA, AG2DPoint vectorB)
    {
        return AG2DPoint.AG2DPointMake(vectorB.x - vectorA.x, vectorB.y - vectorA.y);
    }
    
    public static float position(AG2DPoint A, AG2DPoint B, AG2DPoint P)
    {
        return positionFloats(A.x, A.y, B.x, B.y, P.x, P.y);
    }
    
    public static float perpendicularDerechaX(float vx, float vy)
    {
        return vy;
    }
    
    public static float perpendicularDerechaY(float vx, float vy)
    {
        return -vx;
    }
    
    public static float perpendicularIzquierdaX(float vx, float vy)
    {
        return -vy;
    }
    
    public static float perpendicularIzquierdaY(float vx, float vy)
    {
        return vx;
    }
    
    /**
     * Returns the 2D cross product of A->B with A->P. It is positive when P lies counterclockwise
     * of the direction, 0 on the line and negative on the other side. A(0,0), B(1,0), P(0,1) gives
     * 1. Its magnitude is twice the triangle's area.
     */
    public static float positionFloats(float Ax, float Ay, float Bx, float By, float Px, float Py)
    {
        return ((Bx - Ax) * (Py - Ay)) - ((By - Ay) * (Px - Ax));
    }
    
    /**
     * Like restaVectores, this returns the second argument minus the first.
     */
    public static float restaVectoresX(float vectorAx, float vectorBx)
    {
        return vectorBx - vectorAx;
    }
    
    public static float restaVectoresY(float vectorAy, float vectorBy)
    {
        return vectorBy - vectorAy;
    }
    
    public static float vectorEntre2PuntosFloatsX(float puntoAx, float puntoBx)
    {
        return puntoBx - puntoAx;
    }
    
    public static float vectorEntre2PuntosFloatsY(float puntoAy, float puntoBy)
    {
        return puntoBy - puntoAy;
    }
}

/*
 * Static math helpers: rounding and min/max wrappers, float and double trig, inclusive random
 * ranges, angle conversions, and number abbreviation through AGBigNumber and AGBasicString. The
 * curve builders append sampled points to an AGArrayList owned by the caller. waveSine and
 * waveSinePoints derive a direction angle and call waveSineByAngle, which lays a sine along x from
 * A and rotates each point about A with AG2DPoint.addAngle. bezierCurve and
 * bezierCurvePerpendicular both sample bezierPoint.
 */
package QuasaRix;

import TormeNex.AGArrayList;

import MidaVel.AGBigNumber;

import GarraRel.GarraRel_2;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

public class QuasaRix_2
{

    /**
     * Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static int roundd(float n)
    {
        return (int)(Math.round(n));
    }
    
    public static long roundl(double n)
    {
        return (long)Math.round(n);
    }
    
    public static float rounddf(float n)
    {
        n = (float) Math.round(n);
        return n;
    }
    
    public static double rounddd(double n)
    {
        return Math.round(n);
    }
    
    public static float roundfBaja(float n)
    {
        return (float) Math.floor(n);
    }
    
    public static double rounddBaja(double n)
    {
        return Math.floor(n);
    }
    
    public static float roundfAlza(float n)
    {
        return (float) Math.ceil(n);
    }
    
    /**
     * Scales by 10^cantidad, rounds, then scales back: 3.14159 with 2 gives 314/100 = 3.14, and
     * 1234 with -2 gives 12/0.01 = 1200.
     */
    public static float roundWithDecimals(float numero, int cantidad)
    {
        return (float) (Math.round(numero * Math.pow(10D,  cantidad)) / Math.pow(10D,  cantidad));
    }
    
    public static float maxFloat(float a, float b)
    {
        return Math.max(a,  b);
    }
    
    public static int maxInt(int a, int b)
    {
        return Math.max(a,  b);
    }
    
    public static long maxLong(long a, long b)
    {
        return Math.max(a,  b);
    }
    
    public static float minFloat(float a, float b)
    {
        return Math.min(a,  b);
    }
    
    public static double raizCuadrada(double n)
    {
        return Math.sqrt(n);
    }
    
    public static float raizCuadradaf(float n)
    {
        return (float)Math.sqrt(n);
    }
    
    public static double elevarNumeroA(float numero, float potencia)
    {
        return Math.pow(numero, potencia);
    }
    
    public static float elevarNumeroAf(float numero, float potencia)
    {
        return (float) Math.pow(numero, potencia);
    }
    
    public static double sind(double numero)
    {
        return Math.sin(numero);
    }
    
    public static double cosd(double numero)
    {
        return Math.cos(numero);
    }
    
    public static float sinf(float numero)
    {
        return (float) Math.sin(numero);
    }
    
    public static float cosf(float numero)
    {
        return (float) Math.cos(numero);
    }
    
    public static double reduceByLetterNumber(double n)
    {
        double resouce = AGBigNumber.reduceNumberValue(n);
        return resouce;
    }
    
    /**
     * A negative index from AGBigNumber means no suffix, so the result is an empty string.
     */
    public static String reduceByLetterLetter(double n)
    {
        int index = AGBigNumber.reduceNumberLetter(n);
        if (index >= 0)
        {
            return AGBigNumber.arrayLetters[index];
        }
        return "";
    }
    
    /**
     * The reduced value is snapped to a whole number when it lies within 0.01 of one. It is then
     * printed with two decimals if a fraction remains and with none otherwise, followed by the
     * letter suffix. A reduced 2.996 becomes 3 and prints with no decimals.
     */
    public static String reduceByLetterComplete(double n)
    {
        double number = reduceByLetterNumber(n);
        String letras = reduceByLetterLetter(n);
        
        if (number - rounddBaja(number) < 0.01F || number - rounddBaja(number) > 0.99F)
        {
            number = rounddf((float)number);
        }
        
        int decimales = 2;
        if (number - rounddBaja(number) > 0)
        {
            decimales = 2;
        }
        else
        {
            decimales = 0;
        }
        
        return AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float)number, decimales), letras);
    }
    
    /**
     * Applies the same snapping rule, but the caller's decimal count is used even for whole
     * numbers.
     */
    public static String reduceByLetterCompleteWithDecimals(double n, int decimals)
    {
        double number = reduceByLetterNumber(n);
        String letras = reduceByLetterLetter(n);
        
        if (number - rounddBaja(number) < 0.01F || number - rounddBaja(number) > 0.99F)
        {
            number = rounddf((float)number);
        }
        
        return AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float)number, decimals), letras);
    }
    
    /**
     * Both ends are inclusive because Math.random() lies in [0,1), so the floored product runs
     * from 0 to max-min. random(0,1) yields 0 or 1.
     */
    public static int random(int minNumero, int maxNumero)
    {
        return minNumero + (int)Math.floor(Math.random() * (maxNumero - minNumero + 1));
    }
    
    /**
     * Adds a whole number of steps to minNumero, so randomd(0.5,2.5) returns only 0.5, 1.5 or 2.5.
     */
    public static double randomd(double minNumero, double maxNumero)
    {
        return minNumero + Math.floor(Math.random() * (maxNumero - minNumero + 1));
    }
    
    /**
     * The bounds are truncated toward zero first, so 2.9 acts as 2 and -2.9 as -2.
     */
    public static int random(float minNumero, float maxNumero)
    {
        return random((int)(minNumero), (int)(maxNumero));
    }
    
    public static long randoml(long minNumero, long maxNumero)
    {
        return (long)(minNumero + (long)Math.floor(Math.random() * (maxNumero - minNumero + 1)));
    }
    
    /**
     * The bounds are rounded rather than truncated, so 1.6 to 3.4 picks from 2 to 3.
     */
    public static long randoml(float minNumero, float maxNumero)
    {
        long min = roundl(minNumero);
        long max = roundl(maxNumero);
        return roundl(minNumero) + (long)(Math.floor(Math.random() * (max - min + 1)));
    }
    
    /**
     * Samples one sine period sweep from A along +x for longitud, then turns each point about A by
     * angle degrees. It appends the points to array without clearing it.
     */
    public static void waveSineByAngle(AGArrayList<AG2DPoint> array, AG2DPoint A, double angle, float longitud, int points, float amplitudeEnd, float frequency, float separacion, float ampliAprox)
    {
        // With points 5 the step is 90, so x takes 0, 90, 180, 270 and 360. With points at most 1
        // the divisor is 0 and the step is Infinity, so a single point at A is added. The 360.1
        // bound keeps x = 360 inside the loop.
        double incrementoAngle = 360D / maxInt(points - 1, 0);
        float amplitude = amplitudeEnd;
        double ampliSeno = 0;
        double y = 0;
        for (double x = 0; x < 360.1F; x += incrementoAngle)
        {
            // frequency is the number of full sine cycles across the sweep. y holds the horizontal
            // position along the length, not a height.
            ampliSeno = (amplitude) * sind(frequency * 2d*Math.PI / 360d * x);
            
            y = (float)(x * (longitud / 360F)) + A.x;
            AG2DPoint point = AG2DPoint.AG2DPointMake((float)y, (float)ampliSeno + A.y);
            point.addAngle((float)angle, A.x, A.y);
            array.add(point);
            
            // amplitude passes through GarraRel_2.aproximaValores with ampliAprox and separacion
            // after each point, so only the first point is sure to use amplitudeEnd.
            amplitude = GarraRel_2.aproximaValores(amplitude, ampliAprox, separacion, AGMovementStyle.Constant);
        }
    }
    
    
    public static void waveSine(AGArrayList<AG2DPoint> array, AG2DPoint A, AG2DPoint B, float amplitudeEnd, float frequency, float separacion, float ampliAprox)
    {
        double vX = B.x - A.x;
        double vY = B.y - A.y;
        // atan2(vX,-vY) minus 90 equals the A-to-B direction in degrees, up to a multiple of 360.
        // B directly to the right of A gives atan2(1,0) = 90, minus 90 = 0.
        double angle = AGRotation.radiansToDegree(Math.atan2(vX + 0.0, 0.0 - vY)) - 90;
        
        // sqrt of a square is the absolute amplitude. With a distance of 200, amplitude 10 and
        // frequency 2, (200 + 100)/20 gives 15 points.
        int points = roundd( (AG2DPoint.getDistanceBetweenPoints(A, B) + ((float)Math.sqrt(amplitudeEnd * amplitudeEnd) * frequency) * 5) / 20F );
        waveSineByAngle(array, A, angle, AG2DPoint.getDistanceBetweenPoints(A, B), points, amplitudeEnd, frequency, separacion, ampliAprox);
    }
    
    public static void waveSinePoints(AGArrayList<AG2DPoint> array, AG2DPoint A, AG2DPoint B, float amplitudeEnd, float frequency, float separacion, float ampliAprox, int puntos)
    {
        double vX = B.x - A.x;
        double vY = B.y - A.y;
        double angle = AGRotation.radiansToDegree(Math.atan2(vX + 0.0, 0.0 - vY)) - 90;
        
        waveSineByAngle(array, A, angle, AG2DPoint.getDistanceBetweenPoints(A, B), puntos, amplitudeEnd, frequency, separacion, ampliAprox);
    }
    
    public static AG2DPoint bezierPoint(float percentege, AG2DPoint A, float cX, float cY, AG2DPoint B)
    {
        //B(t) = (1-t)^2 P0 + 2(1-t)t P1 + t^2 P2, 0 <= t <= 1
        float x =
        (1 - percentege) * (1 - percentege) * A.x +
        2F * (1 - percentege) * percentege * cX +
        percentege * percentege * B.x;
        
        float y =
        (1 - percentege) * (1 - percentege) * A.y +
        2F * (1 - percentege) * percentege * cY +
        percentege * percentege * B.y;
        
        return AG2DPoint.AG2DPointMake(x, y);
    }
    
    public static void bezierCurve(AG2DPoint A, AG2DPoint B, AG2DPoint C, AGArrayList<AG2DPoint> array)
    {
        float distancia = AG2DPoint.getDistanceBetweenPoints(B, C) + AG2DPoint.getDistanceBetweenPoints(B, A);
        int points = roundd( (AG2DPoint.getDistanceBetweenPoints(A, C) + distancia * 0.2F) / 30F );
        
        // A and C are the ends and B is the control point. The float step 1/points accumulates,
        // and the 1.001 bound keeps samples near t=1 in range. If points rounds to 0 the step is
        // Infinity and only A is added.
        for (float i = 0; i < 1.001F; i += 1F / (float)points)
        {
            AG2DPoint point = bezierPoint(i, A, B.x, B.y, C);
            array.add(point);
        }
    }
    
    
    /**
     * The control point sits off the midpoint of AB, along the (vy,-vx) perpendicular, by
     * porcentaje times the length; a negative porcentaje bends the curve to the other side.
     * A(0,0), B(10,0) and 0.5 give a control point at (5,-5).
     */
    public static void bezierCurvePerpendicular(AG2DPoint A, AG2DPoint B, float porcentaje, AGArrayList<AG2DPoint> array)
    {
        float vx = AG2DPoint.vectorUnitariX(A, B);
        float vy = AG2DPoint.vectorUnitariY(A, B);
        float px = AG2DPoint.perpendicularDerechaX(vx, vy);
        float py = AG2DPoint.perpendicularDerechaY(vx, vy);
        
        float distanciaAB = AG2DPoint.getDistanceBetweenPoints(A, B);
        float centroX = A.x + 0.5F * distanciaAB * vx;
        float centroY = A.y + 0.5F * distanciaAB * vy;
        float cX = centroX + px * distanciaAB * porcentaje;
        float cY = centroY + py * distanciaAB * porcentaje;

        float distancia = AG2DPoint.distanceBetweenPointsFloats(cX, cY, B.x , B.y) + AG2DPoint.distanceBetweenPointsFloats(cX, cY, A.x , A.y);
        int points = roundd( (AG2DPoint.getDistanceBetweenPoints(A, B) + distancia * 0.2F) / 10F );

        // The integer counter makes the last sample exactly t=1, for points+1 samples in total;
        // points of 0 yields just A.
        for (int i = 0; i <= points; i ++)
        {
            float porcentajeD = points > 0 ? ((float)i / (float)points) : 0F;
            AG2DPoint point2 = bezierPoint(porcentajeD, A, cX, cY, B);
            array.add(point2);
        }
    }
    
    public static double radiansToVectorX(double angle)
    {
        return cosd(angle);
    }
    
    public static double radiansToVectorY(double angle)
    {
        return sind(angle);
    }
    
    public static double angleOfVectorInRadians(float vx, float vy)
    {
        return Math.atan2(vy, vx);
    }
    
    /**
     * Shifts atan2's range to 0 up to 360 degrees, so (0,-1) gives -90, which becomes 270.
     */
    public static double angleOfVectorInAngles(float vx, float vy)
    {
        double angle = Math.atan2(vy, vx) / Math.PI * 180D;
        if (angle < 0)
        {
            angle += 360D;
        }
        return angle;
    }
    
    public static double Dot(float ax, float ay, float bx, float by)
    {
	return ax * bx + ay * by;
    }
    
    /**
     * Computes ay*bx - ax*by, the negative of the usual cross product: a(1,0) and b(0,1) give -1.
     */
    public static double PerpDot(float ax, float ay, float bx, float by)
    {
	return ay * bx - ax * by;
    }
    
    public static double angleToRadians(double angle)
    {
        return angle * (Math.PI / 180F);
    }
    
    public static int convertBool(boolean valor)
    {
        if (valor == true)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }
    
    /**
     * Only strictly wider is horizontal, so a square returns false.
     */
    public static boolean isHorizontal(float ancho, float alto)
    {
        return (ancho > alto);
    }
    
    public static double radiansToAngle(double ang)
    {
        return (ang * 57.295779513082320876798154814105);
    }
    
    /**
     * Returns the remainder as a fraction of the denominator: (7 % 3)/3 = 1/3. The sign follows
     * the dividend as with Java's %, so -7 gives -1/3, and a zero denominator gives NaN.
     */
    public static double residuo(double dividendo, double denominador)
    {
        return (dividendo % denominador) / denominador;
    }
}

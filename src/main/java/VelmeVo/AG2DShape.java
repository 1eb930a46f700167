package VelmeVo;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

/**
 * An element's geometry: a center and size, the shape it is drawn as (value) and the one it
 * collides as. Ellipses use angulo (the arc in degrees), anguloInicial (where it starts) and
 * lados (segments); a tubular ellipse also uses tubeWidth. A triangle's vertices are center, p2
 * and p3.
 */
public class AG2DShape
{
	public enum Constants
	{
		Square,
		Triangle,
		Ellipse,
		EllipseTubular;

		public int value = this.ordinal();
	}

	public AG2DPoint center;
	public AG2DSize size;
	public int value;
	public Constants collisionShape;
	public float angulo;
	public float anguloInicial;
	public int lados;
	public float tubeWidth;
	public AG2DPoint p2;
	public AG2DPoint p3;

	public AG2DShape(Constants shape, Constants _collisionShape)
	{
		value = shape.value;
		collisionShape = _collisionShape;
		angulo = 360;
		anguloInicial = 0;
		lados = 36;
		tubeWidth = 0;
		center = AG2DPoint.AG2DPointMake(0, 0);
		size = AG2DSize.AG2DSizeMake(0, 0);
		p2 = AG2DPoint.AG2DPointMake(0, 0);
		p3 = AG2DPoint.AG2DPointMake(0, 0);
	}

	/**
	 * Keeps the given objects themselves, not copies.
	 */
	public void initSquare(AG2DPoint c, AG2DSize sz)
	{
		value = Constants.Square.value;
		center = c;
		size = sz;
	}

	/**
	 * Copies every value into this shape's own objects, so the two shapes share nothing.
	 */
	public void init(AG2DShape other)
	{
		value = other.value;
		collisionShape = other.collisionShape;
		center.set(other.center);
		size.set(other.size);
		angulo = other.angulo;
		anguloInicial = other.anguloInicial;
		lados = other.lados;
		tubeWidth = other.tubeWidth;
		p2.set(other.p2);
		p3.set(other.p3);
	}
}

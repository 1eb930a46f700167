package AGRelations;

import TorlaNix.TorlaNix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;

/**
 * Ties an element's position to an edge or to the middle of the canvas. Left and Right keep the
 * distance to that side, the Top ones the distance to the top, and the Centered ones the offset
 * from the horizontal middle. The axis a relation does not name keeps its value.
 */
public class AGRelationPosition extends AGRelation
{
	public enum Constants
	{
		Null,
		Left,
		Right,
		Top,
		TopRight,
		TopCenteredWidth,
		CenteredWidth;

		public int value = ordinal();
	}

	static AGRelationPosition[] relations = new AGRelationPosition[Constants.values().length];

	static
	{
		for (Constants c : Constants.values())
		{
			relations[c.value] = new AGRelationPosition(c.value);
		}
	}

	/**
	 * The shared instance. Elements keep copies of it.
	 */
	public static AGRelationPosition get(Constants c)
	{
		return relations[c.value];
	}

	public AGRelationPosition(int value)
	{
		super(value);
	}

	@Override
	public AGRelationPosition copy()
	{
		AGRelationPosition retValue = new AGRelationPosition(this.value);
		retValue.init(this);
		return retValue;
	}

	public void set(AGRelationPosition other)
	{
		this.init(other);
	}

	/**
	 * Moves the element after the canvas went from oldWidth x oldHeight to newWidth x newHeight.
	 * For example, Right with x 600 on a width going from 640 to 800 moves it to 760.
	 */
	public void fixRelationPosition(float oldWidth, float newWidth, float oldHeight, float newHeight, TorlaNix_2 element)
	{
		float x = element.shape.center.x;
		float y = element.shape.center.y;
		if (this.value == Constants.Right.value || this.value == Constants.TopRight.value)
		{
			x = newWidth - (oldWidth - x);
		}
		if (this.value == Constants.TopCenteredWidth.value || this.value == Constants.CenteredWidth.value)
		{
			x = newWidth * 0.5f + (x - oldWidth * 0.5f);
		}
		if (this.value == Constants.Top.value || this.value == Constants.TopRight.value || this.value == Constants.TopCenteredWidth.value)
		{
			y = newHeight - (oldHeight - y);
		}
		if (this.value != Constants.Null.value)
		{
			element.setCenterAndObjective(x, y);
		}
	}

	/**
	 * The point of the rect this relation anchors to, as a new point: the middle of the named
	 * side or corner, or the rect's center.
	 */
	public AG2DPoint positionOfSquare(AG2DRect area)
	{
		float x = area.centerX();
		float y = area.centerY();
		if (this.value == Constants.Left.value)
		{
			x = area.X1();
		}
		if (this.value == Constants.Right.value || this.value == Constants.TopRight.value)
		{
			x = area.X2();
		}
		if (this.value == Constants.Top.value || this.value == Constants.TopRight.value || this.value == Constants.TopCenteredWidth.value)
		{
			y = area.Y2();
		}
		return AG2DPoint.AG2DPointMake(x, y);
	}
}

package QuataVio;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import MidaVel.AGNumber;

/**
 * A view that shows its elements (the fill) only up to the fraction (value - min) / (max - min)
 * of its width, or of its height from the bottom when verticalDirection is set. Live numbers,
 * when given, replace value and maxValue and are read every frame.
 */
public class AGProgressBar extends AGViewElement
{
	public boolean verticalDirection;
	AGNumber<Float> valueRef;
	AGNumber<Float> maxValueRef;
	float value;
	float maxValue;
	float minValue;

	public AGProgressBar(AG2DPoint center, AG2DSize size, AGNumber<Float> valueRef, AGNumber<Float> maxValueRef, float value, float maxValue, float minValue)
	{
		super(center, size);
		this.verticalDirection = false;
		this.valueRef = valueRef;
		this.maxValueRef = maxValueRef;
		this.value = value;
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	@Override
	public AGProgressBar copy()
	{
		AGProgressBar retValue = new AGProgressBar(this.shape.center.copy(),
				AG2DSize.AG2DSizeMake(this.shape.size.width / this.shape.size.ratio, this.shape.size.height / this.shape.size.ratio),
				this.valueRef, this.maxValueRef, this.value, this.maxValue, this.minValue);
		retValue.init(this);
		return retValue;
	}

	public void init(AGProgressBar c)
	{
		super.init(c);
		this.verticalDirection = c.verticalDirection;
	}

	/**
	 * For example, 3 of 10 with minimum 0 keeps the left 30% of a 200 wide bar, 60 units.
	 */
	@Override
	protected AG2DRect cutArea()
	{
		AG2DRect area = super.cutArea();
		float v = (this.valueRef != null) ? this.valueRef.get() : this.value;
		float max = (this.maxValueRef != null) ? this.maxValueRef.get() : this.maxValue;
		float fraction = (max > this.minValue) ? (v - this.minValue) / (max - this.minValue) : 1;
		if (fraction < 0)
		{
			fraction = 0;
		}
		if (fraction > 1)
		{
			fraction = 1;
		}
		if (this.verticalDirection)
		{
			area.size.height *= fraction;
		}
		else
		{
			area.size.width *= fraction;
		}
		return area;
	}
}

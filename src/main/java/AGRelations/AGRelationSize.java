package AGRelations;

import TorlaNix.TorlaNix_2;

import QuasaRix.QuasaRix_2;

/**
 * Ties an element's size to the canvas. MinSize fits the element's natural size into
 * multiplier times the canvas, using the smaller of the two scales; MenuSuperior fits its width
 * into the shorter canvas side, at most 1.15 times.
 */
public class AGRelationSize extends AGRelation
{
	public enum Constants
	{
		Null,
		MenuSuperior,
		MinSize;

		public int value = ordinal();
	}

	static AGRelationSize[] relations = new AGRelationSize[Constants.values().length];

	static
	{
		for (Constants c : Constants.values())
		{
			relations[c.value] = new AGRelationSize(c.value);
		}
	}

	/**
	 * The shared instance. Elements keep copies of it.
	 */
	public static AGRelationSize get(Constants c)
	{
		return relations[c.value];
	}

	public float multiplier;

	public AGRelationSize(int value)
	{
		super(value);
		this.multiplier = 1.0f;
	}

	@Override
	public AGRelationSize copy()
	{
		AGRelationSize retValue = new AGRelationSize(this.value);
		retValue.init(this);
		return retValue;
	}

	public void init(AGRelationSize other)
	{
		super.init(other);
		this.multiplier = other.multiplier;
	}

	public void set(AGRelationSize other)
	{
		this.init(other);
	}

	/**
	 * Rescales the element for a canvas of newWidth x newHeight. For example, MinSize with
	 * multiplier 0.875 fits a 560 x 580 element into 640 x 1000 at ratio 1.0, limited by the
	 * width.
	 */
	public void fixRelationSize(float oldWidth, float newWidth, float oldHeight, float newHeight, TorlaNix_2 element)
	{
		// Natural size: the current size divided by the current ratio.
		float width = element.shape.size.width / element.shape.size.ratio;
		float height = element.shape.size.height / element.shape.size.ratio;
		if (this.value == Constants.MinSize.value)
		{
			element.setSizeAndObjective(QuasaRix_2.minFloat(newWidth * this.multiplier / width, newHeight * this.multiplier / height));
		}
		else if (this.value == Constants.MenuSuperior.value)
		{
			element.setSizeAndObjective(QuasaRix_2.minFloat(QuasaRix_2.minFloat(newWidth, newHeight) / width, 1.15f));
		}
	}
}

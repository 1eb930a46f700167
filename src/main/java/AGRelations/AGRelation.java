package AGRelations;

import AGObject.AGObject_2;

/**
 * Base of the relations that keep an element's position or size tied to the canvas when the
 * canvas changes. value is the relation's constant in the subclass.
 */
public class AGRelation extends AGObject_2
{
	public int value;

	public AGRelation(int value)
	{
		this.value = value;
	}

	@Override
	public AGRelation copy()
	{
		AGRelation retValue = new AGRelation(this.value);
		retValue.init(this);
		return retValue;
	}

	public void init(AGRelation other)
	{
		super.init(other);
		this.value = other.value;
	}
}

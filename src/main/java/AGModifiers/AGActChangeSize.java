package AGModifiers;

import VelmeVo.AGObjective;

import BrabeRix.AG2DSize;

/**
 * Sets the objective size to factor times the ratio of a size it keeps a reference to, read
 * when the act is applied (SizeReferenced).
 */
public class AGActChangeSize extends AGActBasic
{
	AG2DSize sizeRef;

	public AGActChangeSize(AG2DSize sizeRef, float factor, boolean waitToFinish)
	{
		super(AGObjective.get(AGObjective.Constants.SizeReferenced));
		this.sizeRef = sizeRef;
		this.value = factor;
		this.waitToFinish = waitToFinish;
	}

	@Override
	public AGActChangeSize copy()
	{
		AGActChangeSize retValue = new AGActChangeSize(this.sizeRef, this.value, this.waitToFinish);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AG2DSize getSize()
	{
		return this.sizeRef;
	}
}

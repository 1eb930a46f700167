package AGModifiers;

import VelmeVo.AGBasicObjective;

import BrabeRix.AGColor;

/**
 * An act carrying a color for the color objectives (set it, or add it to the objective color).
 */
public class AGActChangeColor extends AGActBasic
{
	AGColor color;

	public AGActChangeColor(AGBasicObjective objective, boolean waitToFinish, AGColor color)
	{
		super(objective);
		this.waitToFinish = waitToFinish;
		this.color = color;
	}

	@Override
	public AGActChangeColor copy()
	{
		AGActChangeColor retValue = new AGActChangeColor(this.objective, this.waitToFinish, this.color);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AGColor getColor()
	{
		return this.color;
	}
}

/*
 * Stores the texture rect in the base field tex, which the ChangeTexture objective reads through
 * the inherited getTexCoords.
 */
package AGModifiers;

import VelmeVo.AGObjective;

import BrabeRix.AG2DRectTexture;

/**
 * Gives its element another texture rect (getTexCoords returns tex).
 */
public class AGActChangeTexture extends AGActBasic
{
	public AGActChangeTexture(AG2DRectTexture tex)
	{
		super(AGObjective.get(AGObjective.Constants.ChangeTexture));
		this.tex = tex;
	}

	@Override
	public AGActChangeTexture copy()
	{
		// Copies share the same rect.
		AGActChangeTexture retValue = new AGActChangeTexture(this.tex);
		retValue.init(this);
		return retValue;
	}
}

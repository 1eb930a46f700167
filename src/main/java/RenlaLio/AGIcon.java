package RenlaLio;

import TorlaNix.AGDynamicElement;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * A non-interactive image that can be animated: decoration inside buttons and panels, HUD
 * pictures and the touch feedback circle.
 */
public class AGIcon extends AGDynamicElement
{
	public AGIcon(AG2DRectTexture texture, AG2DPoint center, float ratio)
	{
		super(texture, center, ratio);
	}

	@Override
	public AGIcon copy()
	{
		AGIcon retValue = new AGIcon(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
		retValue.init(this);
		return retValue;
	}

	public void init(AGIcon c)
	{
		super.init(c);
	}
}

package AGDrawableColorElements;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * An untextured rectangle filled with its color, turned by its rotation.
 */
public class AGDrawableSquare extends AGDynamicElement
{
	public AGDrawableSquare(AG2DPoint center, AG2DSize size, AGColor color)
	{
		super(AGConstants.textureNull, center, 1);
		this.shape.size.setValues(size.width, size.height, 1);
		// Both are set, or update would fade the color toward the default white objective.
		this.color.set(color);
		this.objectiveColor.set(color);
	}

	@Override
	public AGDrawableSquare copy()
	{
		AGDrawableSquare retValue = new AGDrawableSquare(this.shape.center.copy(), this.shape.size.copy(), this.color);
		retValue.init(this);
		return retValue;
	}

	public void init(AGDrawableSquare c)
	{
		super.init(c);
	}

	@Override
	public void draw()
	{
		if (!this.isHidden && !this.isHiddenElementOnly)
		{
			AG.EM().DM().drawWithoutTexture();
			AG2DRect r = this.getArea();
			AG.EM().DM().drawInRectWithRotation(r.origin.x, r.origin.y, r.size.width, r.size.height, this.color, this.getRotation());
			AG.EM().DM().drawWithTexture(null);
		}
	}
}

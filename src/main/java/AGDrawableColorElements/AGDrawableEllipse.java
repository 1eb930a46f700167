package AGDrawableColorElements;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * An untextured ellipse, or an arc of it, filled with its color. The arc spans shape.angulo
 * degrees from shape.anguloInicial.
 */
public class AGDrawableEllipse extends AGDynamicElement
{
	public AGDrawableEllipse(AG2DPoint center, AG2DSize size, AGColor color)
	{
		super(AGConstants.textureNull, center, 1);
		this.setAsEllipse(360, 0, 36);
		this.shape.size.setValues(size.width, size.height, 1);
		// Both are set, or update would fade the color toward the default white objective.
		this.color.set(color);
		this.objectiveColor.set(color);
	}

	@Override
	public AGDrawableEllipse copy()
	{
		AGDrawableEllipse retValue = new AGDrawableEllipse(this.shape.center.copy(), this.shape.size.copy(), this.color);
		retValue.init(this);
		return retValue;
	}

	public void init(AGDrawableEllipse c)
	{
		super.init(c);
	}

	@Override
	public void draw()
	{
		if (!this.isHidden && !this.isHiddenElementOnly)
		{
			AG.EM().DM().drawWithoutTexture();
			AG.EM().DM().drawEllipse(this.shape.center, this.shape.size.width * 0.5f, this.shape.size.height * 0.5f, this.color,
					this.shape.angulo, this.shape.anguloInicial, this.shape.lados);
			AG.EM().DM().drawWithTexture(null);
		}
	}
}

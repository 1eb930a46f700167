package TorlaNix;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * An element that draws a rect of the bound texture atlas over its shape: a quad for squares, a
 * textured fan for ellipses and a textured ring for tubular ellipses. Its size is the texture
 * rect's size times the ratio, so a zero-size rect (textureNull) draws nothing.
 */
public class AGDrawableElement extends TorlaNix_2
{
	public AG2DRectTexture texCoords;
	public boolean isHidden;
	/**
	 * Only this element's own image is skipped; children, texts and touches still work.
	 */
	public boolean isHiddenElementOnly;
	public boolean invertedH;
	public boolean invertedV;
	/**
	 * Shadow settings read by the text renderer for labels.
	 */
	public boolean haveShadow;
	public AG2DPoint shadowOffset;
	public float shadowExtraSize;

	public AGDrawableElement(AG2DRectTexture texCoords, AG2DPoint center, float ratio)
	{
		// The size is set here, not through setSize, because subclasses override setSize and
		// setCenter with code that reads fields they have not built yet.
		super(center, new AG2DSize(texCoords.original.size.width * ratio, texCoords.original.size.height * ratio, ratio), AGColor.AGColorWhite);
		this.texCoords = texCoords;
		this.isHidden = false;
		this.isHiddenElementOnly = false;
		this.invertedH = false;
		this.invertedV = false;
		this.haveShadow = false;
		this.shadowOffset = AG2DPoint.AG2DPointMake(0, 0);
		this.shadowExtraSize = 0;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.shadowOffset);
		super.release();
	}

	@Override
	public AGDrawableElement copy()
	{
		AGDrawableElement retValue = new AGDrawableElement(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
		retValue.init(this);
		return retValue;
	}

	public void init(AGDrawableElement c)
	{
		super.init(c);
		this.texCoords = c.texCoords;
		this.isHidden = c.isHidden;
		this.isHiddenElementOnly = c.isHiddenElementOnly;
		this.invertedH = c.invertedH;
		this.invertedV = c.invertedV;
		this.haveShadow = c.haveShadow;
		this.shadowOffset.set(c.shadowOffset);
		this.shadowExtraSize = c.shadowExtraSize;
	}

	@Override
	public void draw()
	{
		if (this.isHidden)
		{
			return;
		}
		this.drawBase();
		if (this.isHiddenElementOnly || this.texCoords.original.size.width == 0 || this.texCoords.original.size.height == 0)
		{
			return;
		}
		this.drawTexture(this.shape.angulo);
	}

	/**
	 * Draws the texture rect over the shape. For ellipses only the arc of the given degrees is
	 * drawn, starting at the shape's anguloInicial.
	 */
	protected void drawTexture(float degrees)
	{
		float w = this.shape.size.width;
		float h = this.shape.size.height;
		if (this.shape.value == AG2DShape.Constants.Ellipse.value)
		{
			// Texture coordinates are atlas pixels around the rect's center; the divisor maps the
			// drawn radius back onto the rect's half width.
			AG.EM().DM().drawWithTexture(null);
			AG.EM().DM().drawEllipseWithTexture(this.shape.center.x, this.shape.center.y, w / this.texCoords.original.size.width,
					w * 0.5f, h * 0.5f, this.color, this.color, degrees, this.shape.anguloInicial, this.shape.lados,
					this.texCoords.original.origin.x + this.texCoords.original.size.width * 0.5f,
					this.texCoords.original.origin.y + this.texCoords.original.size.height * 0.5f);
		}
		else if (this.shape.value == AG2DShape.Constants.EllipseTubular.value)
		{
			AG.EM().DM().drawWithTexture(null);
			AG.EM().TM().drawEllipseTubularWithTexture(this.shape.center.x, this.shape.center.y, w * 0.5f, h * 0.5f, this.shape.tubeWidth,
					this.color, this.color, degrees, this.shape.anguloInicial, this.shape.lados, this.texCoords, this.invertedH, this.invertedV);
		}
		else
		{
			AG.EM().DM().basicAdd(this.shape.center.x - w * 0.5f, this.shape.center.y - h * 0.5f, w, h,
					this.color.r, this.color.g, this.color.b, this.color.a,
					this.texCoords.origin.x, this.texCoords.origin.y, this.texCoords.size.width, this.texCoords.size.height,
					this.getRotation(), true, this.invertedH, this.invertedV);
		}
	}

	@Override
	public boolean getIsHidden()
	{
		return this.isHidden;
	}

	@Override
	public void setIsHidden(boolean h)
	{
		this.isHidden = h;
	}

	@Override
	public AG2DRectTexture getTexCoords()
	{
		return this.texCoords;
	}

	/**
	 * The size follows the new rect at the current ratio.
	 */
	@Override
	public void setTexCoords(AG2DRectTexture c)
	{
		this.texCoords = c;
		this.shape.size.width = c.original.size.width * this.shape.size.ratio;
		this.shape.size.height = c.original.size.height * this.shape.size.ratio;
	}

	@Override
	public boolean getInvertedH()
	{
		return this.invertedH;
	}

	@Override
	public boolean getInvertedV()
	{
		return this.invertedV;
	}

	@Override
	public void setInvertedH(boolean set)
	{
		this.invertedH = set;
	}

	@Override
	public void setInvertedV(boolean set)
	{
		this.invertedV = set;
	}

	/**
	 * Draws the shape as an arc of angulo degrees from anguloInicial, split into lados segments.
	 */
	public void setAsEllipse(float angulo, float anguloInicial, int lados)
	{
		this.shape.value = AG2DShape.Constants.Ellipse.value;
		this.shape.angulo = angulo;
		this.shape.anguloInicial = anguloInicial;
		this.shape.lados = lados;
	}

	/**
	 * A ring of the given outer size whose band is tubeWidth thick (the draw manager doubles it).
	 */
	public void setAsEllipseTubular(float width, float height, float angulo, float anguloInicial, int lados, float tubeWidth)
	{
		this.setAsEllipse(angulo, anguloInicial, lados);
		this.shape.value = AG2DShape.Constants.EllipseTubular.value;
		this.shape.size.width = width;
		this.shape.size.height = height;
		this.shape.tubeWidth = tubeWidth;
	}
}

package RenlaLio;

import AGConstants.AGConstants;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * A button whose background is a stretchable frame of the given size built from a set of tiles,
 * instead of a single texture. With no tiles it is an invisible touch area of that size.
 */
public class RenlaLioComposed extends RenlaLio_2
{
	AG2DRectTexturesArray textures;
	float radio;

	public RenlaLioComposed(AG2DPoint center, AG2DSize size, AG2DRectTexturesArray textures, AGColor color, float radio)
	{
		super(AGConstants.textureNull, center);
		this.textures = textures;
		this.radio = radio;
		// initWithComposedTexture leaves the size alone when there are no tiles, so it is set
		// first. The tiles go into elements before any caller adds children.
		this.shape.size.setValues(size.width, size.height, 1);
		this.initWithComposedTexture(textures, this.elements, size.width, size.height, color, radio);
	}

	/**
	 * The copy is built with the natural size and the tile color; init then copies the children,
	 * so the tiles of the copy are the copied ones.
	 */
	@Override
	public RenlaLioComposed copy()
	{
		RenlaLioComposed retValue = new RenlaLioComposed(this.shape.center.copy(),
				AG2DSize.AG2DSizeMake(this.shape.size.width / this.shape.size.ratio, this.shape.size.height / this.shape.size.ratio), null, this.color, this.radio);
		retValue.textures = this.textures;
		retValue.init(this);
		return retValue;
	}

	public void init(RenlaLioComposed c)
	{
		super.init(c);
	}
}

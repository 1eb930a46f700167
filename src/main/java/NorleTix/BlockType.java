package NorleTix;

import VelmeVo.AG2DShape;
import VelmeVo.AGEnumBase;

import BrabeRix.AG2DRectTexture;

import ElveVik.Tx;

/**
 * Block shapes: each has a frame texture, a fill texture and the collision shape its blocks use.
 * Level data stores the shape 1-based, so 1 is Square and 2 is Circle.
 */
public class BlockType extends AGEnumBase
{
	public static enum Constants
	{
		Square,
		Circle,
		LIMIT;
		
		public int value = ordinal();
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entries must stay in Constants order because get and getByNum index by value.
	 */
	public static BlockType[] blockTypes = {
		new BlockType(Constants.Square, Tx.blockSquareWhiteMarco, Tx.blockSquareWhite, AG2DShape.Constants.Square),
		new BlockType(Constants.Circle, Tx.blockCircleWhiteMarco, Tx.blockCircleWhite, AG2DShape.Constants.Ellipse)
	};
	
	public AG2DRectTexture marco;
	public AG2DRectTexture relleno;
	public AG2DShape.Constants collisionShape;
	
	public BlockType(Constants aKey, AG2DRectTexture aMarco, AG2DRectTexture aRelleno, AG2DShape.Constants aCollisionShape)
	{
		super(aKey.value);
		marco = aMarco;
		relleno = aRelleno;
		collisionShape = aCollisionShape;
	}
	
	@Override
	public void release()
	{
		super.release();
	}
	
	public static BlockType get(Constants aKey)
	{
		return blockTypes[aKey.value];
	}
	
	/**
	 * There is no range check, so a number outside 0 to limit - 1 throws.
	 */
	public static BlockType getByNum(int number)
	{
		return blockTypes[number];
	}
}

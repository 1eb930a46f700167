package NorleTix;

import VelmeVo.AGFontStyle;

/**
 * The game's fonts. Foo is the display font every label starts with, Helvetica the plain font
 * of menu texts. The font manager loads each from assets/fonts/ under its Constants name plus
 * ".ttf", and AGFontStyle.get indexes fonts by value.
 */
public class GMFont extends AGFontStyle
{
	public static enum Constants
	{
		Foo,
		Helvetica,
		LIMIT;
		
		public int value = ordinal();
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entries must stay in Constants order. Both have glyphs 30 units high at text size 1.
	 */
	public static GMFont[] fonts = {
		new GMFont(Constants.Foo, 30.0f),
		new GMFont(Constants.Helvetica, 30.0f)
	};
	
	public GMFont(Constants aKey, float aFontSize)
	{
		super(aKey.value, aFontSize);
	}
}

package VelmeVo;

import NorleTix.GMFont;

/**
 * A font the texts can use: value indexes the font manager's typefaces and fontSize is its base
 * point size. The game's table of them is GMFont.fonts.
 */
public class AGFontStyle extends AGEnumBase
{
	public float fontSize;

	public AGFontStyle(int _value, float _fontSize)
	{
		super(_value);
		fontSize = _fontSize;
	}

	public static AGFontStyle get(GMFont.Constants c)
	{
		return GMFont.fonts[c.value];
	}
}

package AGFont;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.QualeLinAlign;

import BrabeRix.AG2DPoint;
import BrabeRix.AGColor;

import QualeLin.QualeLin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws and measures text with the glyph atlas. Sizes are in canvas units: a style at text size
 * s has glyphs fontSize * s high and rows 1.2 times that apart, so Helvetica at fontSize 30 and
 * size 0.5 gives 15-unit glyphs on 18-unit rows. Text in a box wraps at spaces to the box width
 * and breaks at '\n'. Characters the atlas lacks are skipped.
 */
public class AGFont_2
{
	public AGFontTexture fontTexture;
	/**
	 * Colour and size of drawTextAtPoint, which draws in the selected font.
	 */
	public AGColor textColor = AGColor.AGColorMake(255, 255, 255, 255);
	public float textSize = 1.0f;
	
	public AGFont_2()
	{
		fontTexture = new AGFontTexture();
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(fontTexture);
	}
	
	public void chooseFont(AGFontStyle style)
	{
		fontTexture.selectFont(style);
	}
	
	/**
	 * Queues characters, such as currency signs in store prices, for the atlas.
	 */
	public void addCharacters(String chars)
	{
		fontTexture.addCharacters(chars);
	}
	
	/**
	 * Drops the excluded characters and those the atlas lacks, then cuts the rest to maxLength
	 * unless it is negative.
	 */
	public String filteredString(String input, int maxLength, String excludedCharacters)
	{
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < input.length(); i++)
		{
			char c = input.charAt(i);
			if (fontTexture.hasCharacter(c) && excludedCharacters.indexOf(c) < 0)
				result.append(c);
		}
		if (maxLength >= 0 && result.length() > maxLength)
			result.setLength(maxLength);
		return result.toString();
	}
	
	/**
	 * Width of one row at font size 1.
	 */
	float rowWidth(AGFontStyle style, String row)
	{
		float width = 0;
		for (int i = 0; i < row.length(); i++)
		{
			AGFontTexture.Glyph glyph = fontTexture.glyph(style, row.charAt(i));
			if (glyph != null)
				width += glyph.advance;
		}
		return width;
	}
	
	/**
	 * A word wider than the box keeps a row to itself. Null text counts as empty.
	 */
	List<String> rows(AGFontStyle style, String text, float fontSize, float width)
	{
		ArrayList<String> rows = new ArrayList<String>();
		for (String paragraph : (text == null ? "" : text).split("\n", -1))
		{
			String row = null;
			for (String word : paragraph.split(" ", -1))
			{
				String longer = row == null ? word : row + " " + word;
				if (row != null && rowWidth(style, longer) * fontSize > width)
				{
					rows.add(row);
					row = word;
				}
				else
					row = longer;
			}
			rows.add(row);
		}
		return rows;
	}
	
	float widestRow(AGFontStyle style, List<String> rows)
	{
		float widest = 0;
		for (String row : rows)
			widest = Math.max(widest, rowWidth(style, row));
		return widest;
	}
	
	boolean fits(AGFontStyle style, String text, float fontSize, float width, float height)
	{
		List<String> rows = rows(style, text, fontSize, width);
		return rows.size() * AGFontTexture.LineHeight * fontSize <= height && widestRow(style, rows) * fontSize <= width;
	}
	
	float fontSize(QualeLin text)
	{
		return text.fontStyle.fontSize * text.getTextSize() * text.shape.size.ratio;
	}
	
	/**
	 * The largest text size at which the wrapped text fits the element, found by 16 halvings
	 * between zero and the size whose single row fills the height.
	 */
	public float calculateTextSize(QualeLin text)
	{
		float unit = text.fontStyle.fontSize * text.shape.size.ratio;
		float low = 0;
		float high = text.shape.size.height / (AGFontTexture.LineHeight * unit);
		if (fits(text.fontStyle, text.getText(), high * unit, text.shape.size.width, text.shape.size.height))
			return high;
		for (int i = 0; i < 16; i++)
		{
			float middle = (low + high) * 0.5f;
			if (fits(text.fontStyle, text.getText(), middle * unit, text.shape.size.width, text.shape.size.height))
				low = middle;
			else
				high = middle;
		}
		return low;
	}
	
	/**
	 * With width it returns the widest row, otherwise with rows the row count, otherwise the
	 * height of all rows.
	 */
	public float getParamOfQualeLin(QualeLin text, boolean width, boolean rows)
	{
		float fontSize = fontSize(text);
		List<String> lines = rows(text.fontStyle, text.getText(), fontSize, text.shape.size.width);
		if (width)
			return widestRow(text.fontStyle, lines) * fontSize;
		if (rows)
			return lines.size();
		return lines.size() * AGFontTexture.LineHeight * fontSize;
	}
	
	public float getTextWidthForQualeLin(QualeLin text)
	{
		return getParamOfQualeLin(text, true, false);
	}
	
	/**
	 * One row in the texture's selected font.
	 */
	public float getTextWidth(String text, AGFontTexture texture, float size)
	{
		AGFontStyle style = texture.getSelectedFont();
		return rowWidth(style, text) * style.fontSize * size;
	}
	
	/**
	 * One row in the selected font, with textColor and textSize. The caller binds the texture.
	 */
	public void drawTextAtPoint(String text, AG2DPoint point, QualeLinAlign align)
	{
		AGFontStyle style = fontTexture.getSelectedFont();
		drawRows(style, Collections.singletonList(text), style.fontSize * textSize, point.x, point.y, 0, 0, align, textColor, 0, 0);
	}
	
	public void drawTextInRect(QualeLin text)
	{
		float ratio = text.shape.size.ratio;
		drawText(text.fontStyle, text.getText(), fontSize(text), text.shape.center.x, text.shape.center.y, text.shape.size.width, text.shape.size.height, text.alignment, text.color, text.haveShadow ? text.getShadowColor() : null, text.shadowOffset.x * ratio, text.shadowOffset.y * ratio, text.strokeSize * ratio, text.getStrokeColor());
	}
	
	/**
	 * (x, y) is the centre of the box.
	 */
	public void drawTextInRectWithValues(String text, QualeLinAlign align, float x, float y, float width, float height, float textSize, AGFontStyle style, AGColor textColor, AGColor shadowColor, float shadowOffsetX, float shadowOffsetY, float strokeSize, AGColor strokeColor)
	{
		drawText(style, text, style.fontSize * textSize, x, y, width, height, align, textColor, shadowColor, shadowOffsetX, shadowOffsetY, strokeSize, strokeColor);
	}
	
	/**
	 * The shadow goes first, then the stroke as eight copies around the text, then the text. A
	 * null shadow colour or a zero stroke leaves that pass out.
	 */
	void drawText(AGFontStyle style, String text, float fontSize, float x, float y, float width, float height, QualeLinAlign align, AGColor color, AGColor shadowColor, float shadowOffsetX, float shadowOffsetY, float strokeSize, AGColor strokeColor)
	{
		List<String> rows = rows(style, text, fontSize, width);
		AG.EM().DM().drawWithTexture(fontTexture);
		if (shadowColor != null)
			drawRows(style, rows, fontSize, x, y, width, height, align, shadowColor, shadowOffsetX, shadowOffsetY);
		if (strokeSize > 0)
		{
			for (int i = 0; i < 8; i++)
			{
				double angle = i * Math.PI * 0.25;
				drawRows(style, rows, fontSize, x, y, width, height, align, strokeColor, (float) (strokeSize * Math.cos(angle)), (float) (strokeSize * Math.sin(angle)));
			}
		}
		drawRows(style, rows, fontSize, x, y, width, height, align, color, 0, 0);
	}
	
	/**
	 * Izquierda and SuperiorCentrado start at the top of the box; the others centre the rows on
	 * y. Izquierda and IzquierdaCentrado start each row at the left edge, DerechaCentrado ends it
	 * at the right edge, and the others centre it on x.
	 */
	void drawRows(AGFontStyle style, List<String> rows, float fontSize, float x, float y, float width, float height, QualeLinAlign align, AGColor color, float offsetX, float offsetY)
	{
		float rowHeight = AGFontTexture.LineHeight * fontSize;
		float top = (align == QualeLinAlign.Izquierda || align == QualeLinAlign.SuperiorCentrado) ? y + height * 0.5f : y + rows.size() * rowHeight * 0.5f;
		for (int i = 0; i < rows.size(); i++)
		{
			String row = rows.get(i);
			float rowWidth = rowWidth(style, row) * fontSize;
			float penX;
			if (align == QualeLinAlign.Izquierda || align == QualeLinAlign.IzquierdaCentrado)
				penX = x - width * 0.5f;
			else if (align == QualeLinAlign.DerechaCentrado)
				penX = x + width * 0.5f - rowWidth;
			else
				penX = x - rowWidth * 0.5f;
			drawRow(style, row, penX + offsetX, top - i * rowHeight + offsetY, fontSize, color);
		}
	}
	
	/**
	 * Each glyph quad reaches a margin beyond its advance and above the row top.
	 */
	void drawRow(AGFontStyle style, String row, float penX, float rowTop, float fontSize, AGColor color)
	{
		float margin = AGFontTexture.Margin * fontSize;
		for (int i = 0; i < row.length(); i++)
		{
			AGFontTexture.Glyph glyph = fontTexture.glyph(style, row.charAt(i));
			if (glyph != null)
			{
				AG.EM().TM().drawInRectWithTexture(penX - margin, rowTop + margin - glyph.height * fontSize, glyph.width * fontSize, glyph.height * fontSize, color.r, color.g, color.b, color.getAlpha(), glyph.u, glyph.v, glyph.texWidth, glyph.texHeight);
				penX += glyph.advance * fontSize;
			}
		}
	}
}

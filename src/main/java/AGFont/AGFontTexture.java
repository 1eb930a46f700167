package AGFont;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;

import AGTextureManager.AGTexture;

import NorleTix.GMFont;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * The glyph atlas of every font, drawn at run time from the typefaces in the assets
 * fonts/<GMFont constant>.ttf, that is fonts/Foo.ttf and fonts/Helvetica.ttf. Each glyph gets a
 * cell drawn at a base size: its advance plus a margin of an eighth of the base size on each
 * side, and 1.2 times the base size plus the margins high, with the baseline one base size
 * below the top margin. Metrics are kept per unit of font size, so shrinking the base size to
 * fit more glyphs changes no layout.
 */
public class AGFontTexture extends AGTexture
{
	/**
	 * In units of the font size.
	 */
	static final float Margin = 0.125f;
	static final float LineHeight = 1.2f;
	
	static class Glyph
	{
		float advance;
		float width;
		float height;
		float u;
		float v;
		float texWidth;
		float texHeight;
	}
	
	/**
	 * The typefaces, indexed by AGFontStyle.value.
	 */
	public AGArrayList<Typeface> fonts = new AGArrayList<Typeface>();
	/**
	 * The glyphs of each font by character, replaced whole on every rebuild.
	 */
	ArrayList<HashMap<Character, Glyph>> glyphs;
	/**
	 * ASCII, Latin-1 and the typographic signs the language data uses.
	 */
	String characters;
	/**
	 * Characters added from other threads, drawn into the atlas on the next update.
	 */
	final StringBuilder pending = new StringBuilder();
	AGFontStyle selectedFont;
	
	/**
	 * Needs a current GL context: the atlas is drawn and uploaded at once.
	 */
	public AGFontTexture()
	{
		texName.set("FontTexture");
		for (int i = 0; i < GMFont.limit; i++)
		{
			fonts.add(Typeface.createFromAsset(AG.context.getAssets(), "fonts/" + GMFont.Constants.values()[i].name() + ".ttf"));
		}
		selectedFont = AGFontStyle.get(GMFont.Constants.Foo);
		StringBuilder initial = new StringBuilder();
		for (char c = 32; c < 127; c++)
			initial.append(c);
		for (char c = 160; c <= 255; c++)
			initial.append(c);
		characters = initial.append("€∞…‘’“”–—•œŒ").toString();
		build();
	}
	
	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(fonts);
		super.release();
	}
	
	public AGFontStyle getSelectedFont()
	{
		return selectedFont;
	}
	
	public void selectFont(AGFontStyle font)
	{
		selectedFont = font;
	}
	
	Glyph glyph(AGFontStyle font, char c)
	{
		return glyphs.get(font.value).get(c);
	}
	
	boolean hasCharacter(char c)
	{
		return characters.indexOf(c) >= 0;
	}
	
	/**
	 * Safe from any thread: the characters are only queued here.
	 */
	public void addCharacters(String chars)
	{
		synchronized (pending)
		{
			for (int i = 0; i < chars.length(); i++)
			{
				char c = chars.charAt(i);
				if (!hasCharacter(c) && pending.indexOf(String.valueOf(c)) < 0)
					pending.append(c);
			}
		}
	}
	
	/**
	 * The atlas is drawn again on the GL thread once characters are pending.
	 */
	@Override
	public void update(GL10 gl)
	{
		String added;
		synchronized (pending)
		{
			added = pending.toString();
			pending.setLength(0);
		}
		if (added.length() > 0)
		{
			characters = characters + added;
			deleteTexture();
			build();
		}
		super.update(gl);
	}
	
	/**
	 * There is no resource to load from, so the atlas is drawn again.
	 */
	@Override
	public void reloadTexture(boolean now)
	{
		if (now)
			build();
		else
			reload = true;
	}
	
	/**
	 * The atlas is as large as the shared pixel buffer allows. The base size starts at 1/24 of
	 * it, about 43 pixels in a 1024 atlas, and shrinks by a tenth until every glyph fits.
	 */
	void build()
	{
		int size = definedTextureSize;
		Bitmap atlas = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		ArrayList<HashMap<Character, Glyph>> built = null;
		for (float base = size / 24.0f; built == null; base *= 0.9f)
		{
			atlas.eraseColor(Color.TRANSPARENT);
			built = draw(atlas, base);
		}
		glyphs = built;
		textureWidth = textureHeight = imageWidth = imageHeight = size;
		initWithData(atlas, size, size);
		atlas.recycle();
	}
	
	/**
	 * Glyphs are laid out in rows, font after font. Null when they do not all fit.
	 */
	ArrayList<HashMap<Character, Glyph>> draw(Bitmap atlas, float base)
	{
		int size = atlas.getWidth();
		Canvas canvas = new Canvas(atlas);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(base);
		float margin = base * Margin;
		float cellHeight = (float) Math.ceil(base * LineHeight + 2 * margin);
		float x = 0;
		float y = 0;
		ArrayList<HashMap<Character, Glyph>> result = new ArrayList<HashMap<Character, Glyph>>();
		for (int f = 0; f < fonts.size(); f++)
		{
			paint.setTypeface(fonts.get(f));
			HashMap<Character, Glyph> font = new HashMap<Character, Glyph>();
			for (int i = 0; i < characters.length(); i++)
			{
				String c = characters.substring(i, i + 1);
				float advance = paint.measureText(c);
				float cellWidth = (float) Math.ceil(advance + 2 * margin);
				if (x + cellWidth > size)
				{
					x = 0;
					y += cellHeight;
				}
				if (y + cellHeight > size)
					return null;
				canvas.drawText(c, x + margin, y + margin + base, paint);
				Glyph glyph = new Glyph();
				glyph.advance = advance / base;
				glyph.width = cellWidth / base;
				glyph.height = cellHeight / base;
				glyph.u = x / size;
				glyph.v = y / size;
				glyph.texWidth = cellWidth / size;
				glyph.texHeight = cellHeight / size;
				font.put(c.charAt(0), glyph);
				x += cellWidth;
			}
			result.add(font);
		}
		return result;
	}
}

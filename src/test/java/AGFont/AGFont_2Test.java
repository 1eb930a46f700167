/*
 * Exercises the engine font's line breaking and sizing once the engine is running. A label built
 * with a box is measured in three ways that must agree: fontSize picks the text size, rows splits
 * the text into lines at that size, and rowWidth times the size gives each line's width in box
 * units. The label's own row count, width and height must match those values. A second label
 * holding one word checks that its fitted size is the largest that fits and that it cannot be
 * raised.
 */
package AGFont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import QualeLin.QualeLin;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Labels wrap at spaces to their box, break at new lines, and are sized to the largest text
 * that fits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGFont_2Test
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void textWrapsToItsBoxAndIsSizedToTheLargestThatFits() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		AGFont_2 font = AG.EM().FONT();
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(320, 500), AG2DSize.AG2DSizeMake(80, 400),
			"The quick brown fox jumps over the lazy dog again and again and again\nEnd");
		float size = font.fontSize(label);
		List<String> rows = font.rows(label.fontStyle, label.getText(), size, 80);
		// The sentence is many times wider than 80 units and also holds a newline, so it cannot
		// take fewer than three rows.
		assertTrue(rows.toString(), rows.size() >= 3);
		// The "\n" forces a break, so the last row holds only the word after it.
		assertEquals("End", rows.get(rows.size() - 1));
		float widest = 0;
		for (int i = 0; i < rows.size(); i++)
		{
			// rowWidth is the width at size 1, so multiplying by size gives the width in the same
			// units as the 80-unit box.
			float width = font.rowWidth(label.fontStyle, rows.get(i)) * size;
			widest = Math.max(widest, width);
			assertTrue(rows.get(i), width <= 80);
			// Checks that breaking is greedy: the row plus a space plus the next row's first word
			// would overflow 80. The last two rows are skipped because the row before "End" ends
			// at the newline, not at the box edge.
			if (i < rows.size() - 2)
				assertTrue(rows.get(i), font.rowWidth(label.fontStyle, rows.get(i) + " " + rows.get(i + 1).split(" ")[0]) * size > 80);
		}
		assertEquals(rows.size(), label.getRows());
		assertEquals(widest, label.getWidth(), 0.01);
		// The label's height is the number of rows times the font's line height, scaled by the
		// text size.
		assertEquals(rows.size() * AGFontTexture.LineHeight * size, font.getParamOfQualeLin(label, false, false), 0.01);

		QualeLin word = new QualeLin(AG2DPoint.AG2DPointMake(320, 500), AG2DSize.AG2DSizeMake(60, 300), "Congratulations");
		float fitted = word.getTextSize();
		assertTrue(font.fits(word.fontStyle, word.getText(), font.fontSize(word), 60, 300));
		// Asking for 5% more than the fitted size must leave the size unchanged, and the next
		// assertion shows that larger size would not fit the 60 by 300 box.
		word.setTextSizeAndObjective(fitted * 1.05f);
		assertEquals(fitted, word.getTextSize(), 0);
		assertFalse(font.fits(word.fontStyle, word.getText(), font.fontSize(word) * 1.05f, 60, 300));
	}
}

/*
 * Checks the rect, size and colour helpers on their own, with no engine. Rect tests cover growing
 * about the centre, union, point tests with inclusive edges, and intersection. AG2DSize keeps a
 * ratio that deltas add to, and the size is the natural size times that ratio. AGColor clamps each
 * component to 0 to 255 and applies a multiplier against its unscaled values.
 */
package BrabeRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rect, size and colour rules that hit areas, menus, scaling and fades rest on.
 */
public class GeometryAndColorTest
{
	static void assertRect(float x, float y, float w, float h, AG2DRect r)
	{
		assertEquals(x, r.origin.x, 1e-4);
		assertEquals(y, r.origin.y, 1e-4);
		assertEquals(w, r.size.width, 1e-4);
		assertEquals(h, r.size.height, 1e-4);
	}

	@Test
	public void rectsGrowAboutTheirCentreJoinAndOverlapWithEdgesAsTheyShould()
	{
		AG2DRect r = AG2DRect.AG2DRectMake(0, 0, 20, 80);
		// Width 20 grows to 60 about centre x = 10, so x starts at -20; the height of 80 already
		// exceeds 60. The next line shows r itself is left unchanged.
		assertRect(-20, 0, 60, 80, r.applyMinSize(60, 60));
		assertRect(0, 0, 20, 80, r);
		// The union runs from x -10 to 20 and y 0 to 90, so it is 30 by 90.
		r.addRect(AG2DRect.AG2DRectMake(-10, 50, 5, 40));
		assertRect(-10, 0, 30, 90, r);
		// A point exactly on the far corner counts as inside; 0.01 beyond it does not.
		assertTrue(AG2DRect.isPointInRect(AG2DPoint.AG2DPointMake(20, 90), r));
		assertFalse(AG2DRect.isPointInRect(AG2DPoint.AG2DPointMake(20.01f, 90), r));
		// Rects that only share the edge x = 10 do not intersect.
		assertFalse(AG2DRect.AG2DRectIntersectsRectWithFloats(0, 0, 10, 10, 10, 0, 10, 10));
		assertTrue(AG2DRect.AG2DRectIntersectsRectWithFloats(0, 0, 10, 10, 9, 9, 1, 1));
		assertRect(5, 5, 5, 5, AG2DRect.AG2DRectIntersection(AG2DRect.AG2DRectMake(0, 0, 10, 10), AG2DRect.AG2DRectMake(5, 5, 10, 10)));
		AG2DRect none = AG2DRect.AG2DRectIntersection(AG2DRect.AG2DRectMake(0, 0, 10, 10), AG2DRect.AG2DRectMake(20, 30, 5, 5));
		// Rects that do not meet give an intersection with no area.
		assertEquals(0, none.size.width * none.size.height, 0);
	}

	@Test
	public void sizeChangesByTheRatioDeltaAndComesBackToTheNaturalSize()
	{
		AG2DSize s = AG2DSize.AG2DSizeMake(100, 50);
		// The ratio goes from 1 to 2 to 3, so 100 by 50 becomes 300 by 150.
		AG2DSize.changeSize(s, 1);
		AG2DSize.changeSize(s, 1);
		assertEquals(300, s.width, 1e-4);
		assertEquals(150, s.height, 1e-4);
		assertEquals(3, s.ratio, 1e-6);
		// 3 - 2.5 leaves a ratio of 0.5, giving 50 by 25.
		AG2DSize.changeSize(s, -2.5f);
		assertEquals(50, s.width, 1e-4);
		assertEquals(25, s.height, 1e-4);
	}

	@Test
	public void colourComponentsStayIn0To255AndTheMultiplierIsUndone()
	{
		AGColor c = AGColor.AGColorMake(200, 100, 10, 255);
		// 200 + 100 clamps to 255, 100 - 150 to 0, and 255 - 300 to 0.
		c.add(100, -150, 0, -300);
		assertTrue(c.compare(AGColor.AGColorMake(255, 0, 10, 0)));
		AGColor button = AGColor.AGColorMake(200, 100, 50, 128);
		// Only red, green and blue are scaled; alpha stays 128.
		button.applyColorMultiplier(0.5f);
		assertTrue(button.compare(AGColor.AGColorMake(100, 50, 25, 128)));
		// A second 0.5 does not compound, and 1.0 brings back the unscaled colour.
		button.applyColorMultiplier(0.5f);
		button.applyColorMultiplier(1.0f);
		assertTrue(button.compare(AGColor.AGColorMake(200, 100, 50, 128)));
		AGColor copy = AGColor.AGColorMake(0, 0, 0, 0);
		// set copies the components, so lowering the copy's alpha leaves the shared white at 255.
		copy.set(AGColor.AGColorWhite);
		copy.add(0, 0, 0, -255);
		assertEquals(255, AGColor.AGColorWhite.getAlpha(), 0);
	}
}

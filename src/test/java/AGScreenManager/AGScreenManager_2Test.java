/*
 * Checks how AGScreenManager_2 maps touch pixels on a 1080 by 1920 device, with a factor of 3, to
 * canvas units and to map units. It also checks the limits on scrolling and zoom. The canvas is at
 * least 640 wide and 960 high and keeps the device's aspect, with y running upward from the
 * bottom. at() converts a pixel to canvas units or, when world is true, to map units that include
 * scrolling and zoom.
 */
package AGScreenManager;

import static org.junit.Assert.assertEquals;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import android.view.ScaleGestureDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Touch pixels to canvas and map units, and the bounds of scrolling and zoom.
 */
@RunWith(RobolectricTestRunner.class)
public class AGScreenManager_2Test
{
	final AGScreenManager_2 screen = new AGScreenManager_2(AG2DSize.AG2DSizeMake(1080, 1920), 3);

	static void assertPoint(float x, float y, AG2DPoint p)
	{
		assertEquals(x, p.x, 0.01);
		assertEquals(y, p.y, 0.01);
	}

	AG2DPoint at(boolean world, float x, float y)
	{
		AG2DPoint p = AG2DPoint.AG2DPointMake(0, 0);
		screen.convertPointToOpenglWithZoom(world, x, y, p);
		return p;
	}

	void pinch(final float factor)
	{
		// Overriding getScaleFactor hands zoom a chosen factor without a real pinch.
		screen.zoom(new ScaleGestureDetector(RuntimeEnvironment.getApplication(), new ScaleGestureDetector.SimpleOnScaleGestureListener())
		{
			@Override
			public float getScaleFactor()
			{
				return factor;
			}
		});
	}

	@Test
	public void pixelsBecomeCanvasUnitsWithYUpOverAtLeast640By960()
	{
		// 640 wide, so the height is 1920 × 640 / 1080 = 1137.78.
		assertEquals(640, screen.canvasWidth(), 0.01);
		assertEquals(1137.78, screen.canvasHeight(), 0.01);
		// Pixel y runs down from the top, so the top-left pixel lands at the top of the canvas.
		assertPoint(0, 1137.78f, at(false, 0, 0));
		assertPoint(320, 568.89f, at(true, 540, 960));
		// On a square 1200 by 1200 screen, a 640 width would give only 640 in height, so the
		// height is raised to 960 and the width follows it to 960. The scale is 0.8, so pixel
		// (1200, 1200) becomes (960, 0).
		screen.setDeviceSize(1200, 1200);
		assertEquals(960, screen.canvasWidth(), 0.01);
		assertPoint(960, 0, at(false, 1200, 1200));
	}

	@Test
	public void scrollingStaysInsideItsAreaAndZoomKeepsTheCentre()
	{
		screen.enableScrolling(AG2DRect.AG2DRectMake(0, 0, 2000, 3000));
		// A drag of 5000 would pass the edge, so the origin stops at 640 - 2000 = -1360 and
		// 1137.78 - 3000.
		screen.scrollingView(AG2DPoint.AG2DPointMake(0, 0), AG2DPoint.AG2DPointMake(5000, 5000), false);
		assertPoint(640 - 2000, 1137.78f - 3000, screen.scrollingRect.origin);
		// The drag the other way stops the origin at 0.
		screen.scrollingView(AG2DPoint.AG2DPointMake(9000, 9000), AG2DPoint.AG2DPointMake(0, 0), false);
		assertPoint(0, 0, screen.scrollingRect.origin);
		screen.enableZoom(1, true, true);
		screen.centerMapTo(1000, 1500, 0);
		assertPoint(1000, 1500, at(true, 540, 960));
		// Zooming by 2 keeps the screen centre on (1000, 1500) and halves the visible span: the
		// corner sits 320 / 2 = 160 and 568.89 / 2 = 284.44 away.
		pinch(2);
		assertPoint(1000, 1500, at(true, 540, 960));
		assertPoint(1000 + 160, 1500 - 284.44f, at(true, 1080, 1920));
		// 2 × 0.1 would give 0.2, but the corner lands the full 320 and 568.89 away, as at zoom 1,
		// so zoom stops at 1.
		pinch(0.1f);
		assertPoint(1000 - 320, 1500 - 568.89f, at(true, 0, 1920));
		screen.disableZoom(true, true);
		screen.disableScrolling();
		// With zoom and scrolling off, map units equal canvas units: x = 540 × 640 / 1080 = 320,
		// and the bottom pixel row gives y = 0.
		assertPoint(540 * 640 / 1080f, 0, at(true, 540, 1920));
	}
}

package AGScreenManager;

import RalnoLix.AG;

import AGLView.AGLView_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import android.view.ScaleGestureDetector;
import android.view.View;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen geometry, touch points and camera. The canvas is the device screen scaled so that it
 * covers at least 640 x 960 units, with the origin bottom-left and y up: a 1080 x 1920 screen
 * gives a 640 x 1137.8 canvas. The camera can scroll over a larger area and zoom. A world point
 * w shows on the canvas at (w + scrollingRect.origin) * zoom, with the zoom applied only on the
 * axes enableZoom names.
 */
public class AGScreenManager_2
{
	static final float MinCanvasWidth = 640.0f;
	static final float MinCanvasHeight = 960.0f;
	
	/**
	 * The canvas size, as (canvasWidth, canvasHeight).
	 */
	public AG2DSize orthofSize = AG2DSize.AG2DSizeMake(0, 0);
	/**
	 * Canvas units per dp.
	 */
	public float screenRatio;
	public float screenDensity;
	
	float deviceWidth;
	float deviceHeight;
	/**
	 * Canvas units per device pixel.
	 */
	float pixelRatio;
	
	/**
	 * The touch in canvas units; the Zoom pair is in world units, under the camera. The original
	 * pair keeps the raw pixels.
	 */
	public AG2DPoint point = AG2DPoint.AG2DPointMake(0, 0);
	public AG2DPoint previousPoint = AG2DPoint.AG2DPointMake(0, 0);
	public AG2DPoint pointZoom = AG2DPoint.AG2DPointMake(0, 0);
	public AG2DPoint previousPointZoom = AG2DPoint.AG2DPointMake(0, 0);
	public AG2DPoint originalPoint = AG2DPoint.AG2DPointMake(0, 0);
	public AG2DPoint originalPreviousPoint = AG2DPoint.AG2DPointMake(0, 0);
	
	/**
	 * origin is the scroll translation and size the scrollable area, which starts at (0,0).
	 * Without scrolling it is the canvas itself.
	 */
	public AG2DRect scrollingRect = AG2DRect.AG2DRectMake(0, 0, 0, 0);
	/**
	 * The last drag step, which keeps moving the view after the finger lifts.
	 */
	public AG2DPoint inerciaScrolling = AG2DPoint.AG2DPointMake(0, 0);
	/**
	 * Distance dragged since the touch began; zero while no drag is running.
	 */
	public float acumulativeDistanceScrolling = 0;
	
	boolean scrollingEnabled = false;
	boolean zoomEnabled = false;
	boolean zoomX = false;
	boolean zoomY = false;
	float zoom = 1.0f;
	float minZoom = 1.0f;
	
	/**
	 * The size is copied, so the caller may delete it afterwards.
	 */
	public AGScreenManager_2(AG2DSize size, float density)
	{
		screenDensity = density;
		setDeviceSize(size.width, size.height);
	}
	
	/**
	 * Nothing to free: the points and rects are plain values.
	 */
	public void release()
	{
	}
	
	/**
	 * Also called on every surface size change. For example, 1080 x 1920 pixels at density 3
	 * give pixelRatio 0.593 and screenRatio 1.78.
	 */
	public void setDeviceSize(float width, float height)
	{
		deviceWidth = width;
		deviceHeight = height;
		pixelRatio = Math.max(MinCanvasWidth / width, MinCanvasHeight / height);
		orthofSize.setValues(width * pixelRatio, height * pixelRatio, 1.0f);
		screenRatio = pixelRatio * screenDensity;
		if (!scrollingEnabled)
			disableScrolling();
	}
	
	/**
	 * Shows the system bars again, leaving immersive mode.
	 */
	public static void showNavigationBar()
	{
		AG.mainActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}
	
	public float canvasWidth()
	{
		return orthofSize.width;
	}
	
	public float canvasHeight()
	{
		return orthofSize.height;
	}
	
	public float deviceWidth()
	{
		return deviceWidth;
	}
	
	public float deviceHeight()
	{
		return deviceHeight;
	}
	
	float zoomOnX()
	{
		return zoomX ? zoom : 1.0f;
	}
	
	float zoomOnY()
	{
		return zoomY ? zoom : 1.0f;
	}
	
	/**
	 * Device pixels, y down, become canvas units, y up. With withZoom the camera is undone as
	 * well, giving world units.
	 */
	public void convertPointToOpenglWithZoom(boolean withZoom, float x, float y, AG2DPoint out)
	{
		float canvasX = x * pixelRatio;
		float canvasY = canvasHeight() - y * pixelRatio;
		if (withZoom)
		{
			canvasX = canvasX / zoomOnX() - scrollingRect.origin.x;
			canvasY = canvasY / zoomOnY() - scrollingRect.origin.y;
		}
		out.setValues(canvasX, canvasY);
	}
	
	public void setPreviousPoints()
	{
		previousPoint.set(point);
		previousPointZoom.set(pointZoom);
	}
	
	/**
	 * Sets an orthographic projection over the canvas. With withScrollAndZoom the modelview
	 * holds the camera; otherwise it is the identity. Queued quads are drawn first, under the
	 * matrices they were queued for.
	 */
	public void applyCamera(boolean withScrollAndZoom)
	{
		AG.EM().DM().finishAllDraws();
		AGLView_2.GLES10.glMatrixMode(GL10.GL_PROJECTION);
		AGLView_2.GLES10.glLoadIdentity();
		AGLView_2.GLES10.glOrthof(0, canvasWidth(), 0, canvasHeight(), -1.0f, 1.0f);
		AGLView_2.GLES10.glMatrixMode(GL10.GL_MODELVIEW);
		AGLView_2.GLES10.glLoadIdentity();
		if (withScrollAndZoom)
		{
			AGLView_2.GLES10.glScalef(zoomOnX(), zoomOnY(), 1.0f);
			AGLView_2.GLES10.glTranslatef(scrollingRect.origin.x, scrollingRect.origin.y, 0);
		}
	}
	
	/**
	 * Pinching scales about the canvas centre, never below minScale. zoomX and zoomY name the
	 * axes the zoom applies to.
	 */
	public void enableZoom(float minScale, boolean zoomX, boolean zoomY)
	{
		zoomEnabled = true;
		minZoom = minScale;
		this.zoomX = zoomX;
		this.zoomY = zoomY;
		zoom = Math.max(zoom, minZoom);
	}
	
	/**
	 * The named axes go back to scale 1; with neither left, the next enableZoom starts at 1.
	 */
	public void disableZoom(boolean zoomX, boolean zoomY)
	{
		zoomEnabled = false;
		if (zoomX)
			this.zoomX = false;
		if (zoomY)
			this.zoomY = false;
		if (!this.zoomX && !this.zoomY)
			zoom = 1.0f;
	}
	
	/**
	 * Keeps the world point under the canvas centre where it is.
	 */
	public void zoom(ScaleGestureDetector detector)
	{
		if (zoomEnabled)
		{
			float centerX = canvasWidth() * 0.5f / zoomOnX() - scrollingRect.origin.x;
			float centerY = canvasHeight() * 0.5f / zoomOnY() - scrollingRect.origin.y;
			zoom = Math.max(minZoom, zoom * detector.getScaleFactor());
			centerMapTo(centerX, centerY, 0);
		}
	}
	
	/**
	 * The area starts at (0,0); only bounds.size is used.
	 */
	public void enableScrolling(AG2DRect bounds)
	{
		scrollingEnabled = true;
		scrollingRect.size.set(bounds.size);
		clampScrolling();
	}
	
	public void disableScrolling()
	{
		scrollingEnabled = false;
		AG2DRect.setValuesInRect(0, 0, canvasWidth(), canvasHeight(), scrollingRect);
		inerciaScrolling.setValues(0, 0);
	}
	
	/**
	 * Moves the camera at once so that (x, y) is in the middle of the canvas, as far as the
	 * scrolling area allows. The only caller passes time 0.
	 */
	public void centerMapTo(float x, float y, float time)
	{
		scrollingRect.origin.setValues(canvasWidth() * 0.5f / zoomOnX() - x, canvasHeight() * 0.5f / zoomOnY() - y);
		clampScrolling();
	}
	
	/**
	 * Keeps the visible part inside the scrolling area. An area smaller than the view stays at
	 * the bottom-left.
	 */
	void clampScrolling()
	{
		float minX = Math.min(canvasWidth() / zoomOnX() - scrollingRect.size.width, 0);
		float minY = Math.min(canvasHeight() / zoomOnY() - scrollingRect.size.height, 0);
		scrollingRect.origin.setValues(Math.max(minX, Math.min(scrollingRect.origin.x, 0)), Math.max(minY, Math.min(scrollingRect.origin.y, 0)));
	}
	
	/**
	 * The view follows the finger: a drag of 10 units right at zoom 2 moves the world 5 units.
	 * With withInertia the step is kept for updateScrolling.
	 */
	public void scrollingView(AG2DPoint point, AG2DPoint previousPoint, boolean withInertia)
	{
		if (scrollingEnabled)
		{
			float deltaX = (point.x - previousPoint.x) / zoomOnX();
			float deltaY = (point.y - previousPoint.y) / zoomOnY();
			scrollingRect.origin.setValues(scrollingRect.origin.x + deltaX, scrollingRect.origin.y + deltaY);
			clampScrolling();
			acumulativeDistanceScrolling += (float) Math.hypot(deltaX, deltaY);
			if (withInertia)
				inerciaScrolling.setValues(deltaX, deltaY);
		}
	}
	
	/**
	 * Once the finger is up, the last drag step carries on and fades to a fifth of itself every
	 * quarter second.
	 */
	public void updateScrolling(double dt)
	{
		if (scrollingEnabled && acumulativeDistanceScrolling == 0)
		{
			scrollingRect.origin.setValues(scrollingRect.origin.x + inerciaScrolling.x, scrollingRect.origin.y + inerciaScrolling.y);
			clampScrolling();
			float decay = (float) Math.pow(0.0016, dt);
			inerciaScrolling.setValues(inerciaScrolling.x * decay, inerciaScrolling.y * decay);
		}
	}
}

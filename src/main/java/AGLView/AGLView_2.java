package AGLView;

import RalnoLix.AG;

import GarraRel.GarraRel_2;

import VelmeVo.AGBlendingModes;

import BrabeRix.AG2DSize;

import AGTextureManager.AGTexture;

import BrataTo.BrataTo_2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL ES 1.x surface that hosts the engine and is its own renderer. The constructor builds the
 * engine; the renderer sets up GL on every new surface, resizes the canvas on every size change
 * and runs one update and one render per frame. Touches are left to the activity. The GL entry
 * points are static, so the renderer methods ignore their GL10 argument and can be driven with
 * null.
 */
public class AGLView_2 extends GLSurfaceView implements GLSurfaceView.Renderer
{
	/**
	 * The GL calls of the engine; the static methods are inherited.
	 */
	public static class GLES10 extends android.opengl.GLES10
	{
	}
	
	public static class GLES11 extends android.opengl.GLES11
	{
	}
	
	/**
	 * Set while the activity is paused, and while a full-screen ad stops the engine.
	 */
	public boolean pausedByAppState = false;
	public boolean pausedByEngine = false;
	
	/**
	 * AG.initialize runs here, before the first onResume needs the engine. The engine copies
	 * deviceSize, which the caller deletes afterwards.
	 */
	public AGLView_2(Context context, AG2DSize deviceSize)
	{
		super(context);
		AG.initialize(deviceSize, context.getResources().getDisplayMetrics());
		setRenderer(this);
	}
	
	/**
	 * The flag is cleared only after BrataTo_2.onResume has read it.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		pausedByAppState = false;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		pausedByAppState = true;
	}
	
	/**
	 * Frames are skipped until onResumeByEngine.
	 */
	public void onPauseByEngine()
	{
		pausedByEngine = true;
	}
	
	public void onResumeByEngine()
	{
		pausedByEngine = false;
	}
	
	/**
	 * Runs on every new context: the first builds the GL managers, later ones reload into the
	 * existing managers. The pixel buffer must exist before any texture loads, and the VBOs and
	 * client state die with the context.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		AGTexture.configureTextureStaticConstants();
		AG.EM().initializeOpenGLThings();
		AG.EM().DM().initVBO();
		GLES10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GLES10.glEnableClientState(GL10.GL_COLOR_ARRAY);
		AGBlendingModes.Normal.apply();
		GarraRel_2.setClearColor(GarraRel_2.clearColor);
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		GarraRel_2.setGLViewPort(0, 0, width, height);
		AG.EM().SCM().setDeviceSize(width, height);
		AG.EM().VM().fixChangeScreenSize();
		AG.EM().VM().orientationChange();
	}
	
	/**
	 * The last batch is drawn explicitly, since the draw manager only flushes when its state
	 * changes.
	 */
	@Override
	public void onDrawFrame(GL10 gl)
	{
		if (pausedByEngine)
			return;
		AG.EM().FM().update(BrataTo_2.currentSecondsTimeDevice());
		AG.EM().VM().Update();
		GLES10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		AG.EM().VM().Render(gl);
		AG.EM().DM().finishAllDraws();
	}
}

package net.ZalveRia.androidengine;

import static org.robolectric.Shadows.shadowOf;

import AGConstants.AGConstants;
import EvroZo.AGConnectionStatics;
import AGLView.AGLView_2;
import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import ElveVik.Tx;
import NorleTix.GMMenu;
import QualeLin.QualeLin;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import QuataVio.AGViewScrollingElement;
import RalnoLix.AG;
import RenlaLio.AGIcon;
import RenlaLio.RenlaLio_2;
import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;

import android.opengl.GLES10;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import example.studio.StudioServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Starts AppDelegate in Robolectric and plays the host's GL thread and the player from a script of
 * steps (-Dsteps="wait 5;tap 540 900" or -Dscript=file, one step a line): frames N, wait S, tap X Y,
 * drag X1 Y1 X2 Y2, back, pause, resume. After each step it prints the screen. With -Dstudio the
 * stand-in of the studio's server runs, and the game's server address points at it. Not part of
 * the plain test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AppDelegateStart
{
	static final long frameMillis = 16;

	/**
	 * The host's GL answers the one query the engine makes; every other GL call does nothing.
	 */
	@Implements(GLES10.class)
	public static class ShadowGLES10
	{
		@Implementation
		protected static void glGetIntegerv(int pname, int[] params, int offset)
		{
			if (pname == GLES10.GL_MAX_TEXTURE_SIZE)
				params[offset] = 2048;
		}
	}

	static ActivityController<AppDelegate> controller;
	static AppDelegate activity;
	static Map<AG2DRectTexture, String> textureNames;
	static StudioServer studio;

	@Test
	public void run() throws Throwable
	{
		String script = System.getProperty("script");
		String steps = script != null ? new String(Files.readAllBytes(Paths.get(script))) : System.getProperty("steps", "wait 5");
		try
		{
			start();
			System.out.println(screen("start"));
			for (String step : steps.split("[;\n]"))
			{
				step = step.trim();
				if (step.isEmpty() || step.startsWith("#"))
					continue;
				step(step);
				System.out.println(screen(step));
			}
			finish();
		}
		catch (Throwable t)
		{
			t.printStackTrace(System.out);
			throw t;
		}
	}

	/**
	 * Builds the activity, then creates and sizes the GL surface as the host's GL thread does.
	 */
	public static void start()
	{
		if (System.getProperty("studio") != null)
			try
			{
				studio = StudioServer.start();
				PlayerSteps.store(AGConnectionStatics.serverAddressKey, studio.address());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		// The host's MediaPlayer plays any data source, as a device plays the game's raw files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The engine's delayed tasks run on the main looper, between frames, so that none changes
		// the game while a frame updates it.
		Handler main = new Handler(Looper.getMainLooper());
		AG.worker = (ScheduledExecutorService) Proxy.newProxyInstance(AG.class.getClassLoader(), new Class<?>[] { ScheduledExecutorService.class },
			(proxy, method, args) -> {
				main.postDelayed((Runnable) args[0], ((TimeUnit) args[2]).toMillis((Long) args[1]));
				return null;
			});
		controller = Robolectric.buildActivity(AppDelegate.class).setup();
		activity = controller.get();
		AGLView_2 view = activity.glView;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, (int) AG.EM().SCM().deviceWidth(), (int) AG.EM().SCM().deviceHeight());
		frames(1);
	}

	/**
	 * Ends the activity as the player closing the app does, which shuts the engine down.
	 */
	public static void finish()
	{
		activity.finish();
		controller.pause().stop().destroy();
		if (studio != null)
			studio.stop();
	}

	public static void step(String step) throws Exception
	{
		String[] w = step.split("\\s+");
		switch (w[0])
		{
		case "frames": frames(Integer.parseInt(w[1])); break;
		case "wait": waitSeconds(Double.parseDouble(w[1])); break;
		case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
		case "back": activity.onBackPressed(); frames(30); break;
		case "pause": controller.pause().stop(); idle(frameMillis); break;
		case "resume": controller.restart().resume(); frames(30); break;
		default: throw new IllegalArgumentException("Unknown step: " + step);
		}
	}

	/**
	 * One frame at least every frameMillis of real time, so the engine's clock runs as on a device;
	 * the main looper's clock moves on by the same real time and runs what was posted to it.
	 */
	public static void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			long begin = System.currentTimeMillis();
			if (!activity.glView.pausedByAppState)
				activity.glView.onDrawFrame(null);
			long left = frameMillis - (System.currentTimeMillis() - begin);
			if (left > 0)
				try { Thread.sleep(left); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
			idle(System.currentTimeMillis() - begin);
		}
	}

	/**
	 * Frames for the given seconds of real time, however long each frame takes.
	 */
	public static void waitSeconds(double seconds)
	{
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end)
			frames(1);
	}

	static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(30);
	}

	public static void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 10; i++)
		{
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(30);
	}

	static void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	/**
	 * The current view, the menus open, and every text and touchable element that shows on the
	 * screen, with its centre in screen pixels.
	 */
	public static String screen(String step)
	{
		StringBuilder out = new StringBuilder("== after: " + step + "\n");
		if (AG.EM() == null || AG.EM().VM().actualView == null)
			return out.append("view: none\n").toString();
		out.append("view: ").append(AG.EM().VM().actualView.getClass().getName())
			.append(AG.EM().VM().changingView ? " (changing view)" : "").append('\n');
		out.append("menus:");
		boolean none = true;
		for (int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++)
		{
			TorlaNix_2 p = AG.EM().AM().buttonsMenuSuperior.get(i);
			if (p instanceof AGViewManaged && !p.eliminat)
			{
				out.append(' ').append(menuName(p.getID()));
				none = false;
			}
		}
		out.append(none ? " none\n" : "\n");
		for (String line : elements())
			out.append(line).append('\n');
		return out.toString();
	}

	static String menuName(String id)
	{
		try
		{
			int value = Integer.parseInt(id);
			return value < AGMenus.limit ? AGMenus.getConstant(value).name() : GMMenu.getConstant(value).name();
		}
		catch (RuntimeException e)
		{
			return id;
		}
	}

	/**
	 * Walks the arrays the view draws (its AGGameArray and AGArrayList fields) and the engine's
	 * top arrays, children of composed elements included.
	 */
	public static List<String> elements()
	{
		List<String> lines = new ArrayList<>();
		IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
		for (Class<?> c = AG.EM().VM().actualView.getClass(); c != null && c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers()) && AGArrayList.class.isAssignableFrom(f.getType()))
					walk(read(f, AG.EM().VM().actualView), lines, seen, null);
		walk(AG.EM().AM().buttonsMenuSuperior, lines, seen, null);
		walk(AG.EM().AM().arrayElementosSuperiores, lines, seen, null);
		return lines;
	}

	static Object read(Field f, Object o)
	{
		try
		{
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	/**
	 * clip is the area of the scrolling view the elements lie in, outside of which they do not show.
	 */
	static void walk(Object array, List<String> lines, IdentityHashMap<Object, Boolean> seen, AG2DRect clip)
	{
		if (!(array instanceof AGArrayList) || seen.put(array, true) != null)
			return;
		AGArrayList<?> list = (AGArrayList<?>) array;
		for (int i = 0; i < list.size(); i++)
		{
			Object o = list.get(i);
			if (!(o instanceof TorlaNix_2) || seen.put(o, true) != null)
				continue;
			TorlaNix_2 e = (TorlaNix_2) o;
			if (e.getIsHidden() || e.eliminat)
				continue;
			if (clip != null && !AG2DRect.AG2DRectIntersectsRectWithFloats(e.shape.center.x, e.shape.center.y, 1, 1, clip.origin.x, clip.origin.y, clip.size.width, clip.size.height))
				continue;
			describe(e, lines);
			if (e instanceof AGComposedElement)
				walk(((AGComposedElement) e).elements, lines, seen, e instanceof AGViewScrollingElement ? ((AGViewScrollingElement) e).getArea() : clip);
		}
	}

	static void describe(TorlaNix_2 e, List<String> lines)
	{
		boolean text = e instanceof QualeLin && ((QualeLin) e).text != null && ((QualeLin) e).text.get() != null
			&& !((QualeLin) e).text.get().isEmpty();
		boolean touchable = e instanceof RenlaLio_2 && ((RenlaLio_2) e).getCanTouch() && e.getActivity() != null;
		if (!text && !touchable)
			return;
		AG2DPoint p = toScreen(e);
		if (p.x < 0 || p.y < 0 || p.x > AG.EM().SCM().deviceWidth() || p.y > AG.EM().SCM().deviceHeight())
			return;
		StringBuilder line = new StringBuilder(touchable ? "button " : "text ");
		if (text)
			line.append('"').append(((QualeLin) e).text.get().replace('\n', ' ')).append("\" ");
		else
			line.append(e.getClass().getSimpleName()).append(' ').append(label(e)).append(' ');
		line.append("at ").append(Math.round(p.x)).append(' ').append(Math.round(p.y));
		lines.add(line.toString());
	}

	/**
	 * Canvas units, y up, become device pixels, y down; elements that scroll move with the camera.
	 */
	public static AG2DPoint toScreen(TorlaNix_2 e)
	{
		float ratio = AG.EM().SCM().canvasWidth() / AG.EM().SCM().deviceWidth();
		float x = e.shape.center.x, y = e.shape.center.y;
		if (e.isAffectedByScrolling)
		{
			x += AG.EM().SCM().scrollingRect.origin.x;
			y += AG.EM().SCM().scrollingRect.origin.y;
		}
		return AG2DPoint.AG2DPointMake(x / ratio, (AG.EM().SCM().canvasHeight() - y) / ratio);
	}

	/**
	 * A button's first text, else the name of its icon's texture rect when an icon is all it holds,
	 * else the name of its own texture rect.
	 */
	static String label(TorlaNix_2 e)
	{
		if (e instanceof AGComposedElement && ((AGComposedElement) e).elements.size() == 1 && ((AGComposedElement) e).elements.get(0) instanceof AGIcon)
			return textureName(((AGComposedElement) e).elements.get(0).getTexCoords());
		if (e instanceof AGComposedElement)
			for (int i = 0; i < ((AGComposedElement) e).elements.size(); i++)
			{
				TorlaNix_2 c = ((AGComposedElement) e).elements.get(i);
				if (c instanceof QualeLin && ((QualeLin) c).text != null && ((QualeLin) c).text.get() != null)
					return '"' + ((QualeLin) c).text.get() + '"';
			}
		return textureName(e.getTexCoords());
	}

	static String textureName(AG2DRectTexture t)
	{
		if (textureNames == null)
		{
			textureNames = new IdentityHashMap<>();
			for (Class<?> c : new Class<?>[] { Tx.class, AGConstants.class })
				for (Field f : c.getFields())
					if (Modifier.isStatic(f.getModifiers()) && f.getType() == AG2DRectTexture.class)
						textureNames.putIfAbsent((AG2DRectTexture) read(f, null), f.getName());
		}
		String name = textureNames.get(t);
		return name != null ? name : "-";
	}
}

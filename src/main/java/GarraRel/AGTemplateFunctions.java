package GarraRel;

import AGObject.AGObject_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Ports the C++ memory helpers. Delete stands for delete: the Java object is left to the
 * garbage collector, but its release() runs first so owned objects are released in turn.
 */
public class AGTemplateFunctions
{
	/**
	 * The public no-argument release() of each class, or null when it has none.
	 */
	private static final ClassValue<Method> releaseMethods = new ClassValue<Method>()
	{
		@Override
		protected Method computeValue(Class<?> type)
		{
			try
			{
				Method release = type.getMethod("release");
				release.setAccessible(true);
				return release;
			} catch (NoSuchMethodException e)
			{
				return null;
			}
		}
	};

	/**
	 * Does nothing for null. Engine objects release through AGObject_2; any other object with a
	 * public release() is released through reflection, and plain values such as points and sizes,
	 * which have none, are left alone.
	 */
	public static void Delete(Object o)
	{
		if (o == null)
		{
			return;
		}
		if (o instanceof AGObject_2)
		{
			((AGObject_2) o).release();
			return;
		}
		Method release = releaseMethods.get(o.getClass());
		if (release == null)
		{
			return;
		}
		try
		{
			release.invoke(o);
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			e.printStackTrace();
		}
	}
}

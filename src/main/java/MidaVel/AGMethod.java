/*
 * Wraps a named public method of a target object so it can be called later through reflection. The
 * method is looked up once, in the constructor, taking one parameter of the response type's
 * connection class, or no parameters when that class is null. invoke calls the method on the
 * target; if reflection throws, it prints the stack trace and returns null.
 */
package MidaVel;

import EvroZo.AGConnectionResponse;

import RalnoLix.AG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AGMethod extends AGMethodBase{

	private static final String	TAG	= AGMethod.class.getSimpleName();

	public Method				method;
	public Object				methodClass;
	public String				methodName;
	public AGConnectionResponse	responseType;

	public AGMethod(Object _methodClass, String _methodName, AGConnectionResponse _responseType)
	{
		super();
		methodClass = _methodClass;
		methodName = _methodName;
		responseType = _responseType;

		// getMethod finds only public methods, including inherited ones, whose parameter type
		// matches exactly.
		method = generateMethod(methodClass, methodName, responseType.getConnectionClass());
		if (method == null) AG.log(TAG, "Method " + methodName + " of class " + methodClass.getClass().getSimpleName() + " is null");
	}

	@Override
	public void release()
	{
		method = null;
		methodClass = null;
		methodName = null;
		responseType = null;
		super.release();
	}

	@Override
	public AGMethod copy()
	{
		// The copy repeats the reflective lookup instead of sharing the Method object.
		return new AGMethod(methodClass, methodName, responseType);
	}

	@Override
	public Object invoke(Object... params)
	{
		try
		{
			// The varargs array is passed through unchanged as the method's arguments.
			return method.invoke(methodClass, params);
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public Method generateMethod(Object methodClass, String methodName, Class<?> paramsClass)
	{
		Method result = null;
		try
		{
			// The null class selects the no-argument overload.
			if (paramsClass == null) result = methodClass.getClass().getMethod(methodName, (Class<?>[]) null);
			else result = methodClass.getClass().getMethod(methodName, paramsClass);
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		return result;
	}
}

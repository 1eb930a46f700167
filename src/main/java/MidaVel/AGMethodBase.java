package MidaVel;

import AGObject.AGObject_2;

/**
 * Base of the callbacks that connections call when they finish; AGMethod is the reflective one.
 */
public abstract class AGMethodBase extends AGObject_2
{
	public AGMethodBase()
	{
	}

	@Override
	public void release()
	{
		super.release();
	}

	@Override
	public abstract AGMethodBase copy();

	public abstract Object invoke(Object... params);
}

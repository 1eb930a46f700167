package AGObject;

/**
 * Root object of the engine. release() stands for the C++ destructor and is reached through
 * AGTemplateFunctions.Delete; copy() and init() are overridden by subclasses.
 */
public class AGObject_2
{
	public AGObject_2()
	{
	}

	public void release()
	{
	}

	public AGObject_2 copy()
	{
		AGObject_2 retValue = new AGObject_2();
		retValue.init(this);
		return retValue;
	}

	/**
	 * The root holds no state, so there is nothing to copy here.
	 */
	public void init(AGObject_2 other)
	{
	}
}

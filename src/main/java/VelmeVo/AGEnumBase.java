package VelmeVo;

import AGObject.AGObject_2;

/**
 * Base of the "enum with instances" tables: each subclass has a nested enum Constants whose
 * value indexes a static array of instances, and its own get and getByNum.
 */
public class AGEnumBase extends AGObject_2
{
	public int value;

	public AGEnumBase(int _value)
	{
		value = _value;
	}

	@Override
	public void release()
	{
		super.release();
	}
}

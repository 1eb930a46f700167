package MidaVel;

import AGObject.AGObject_2;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

/**
 * A key and value pair sent as a request parameter. It owns both strings and releases them.
 */
public class AGDoubleString extends AGObject_2
{
	public AGBasicString key;
	public AGBasicString value;

	public AGDoubleString(AGBasicString _key, AGBasicString _value)
	{
		key = _key;
		value = _value;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(key);
		AGTemplateFunctions.Delete(value);
		key = null;
		value = null;
		super.release();
	}
}

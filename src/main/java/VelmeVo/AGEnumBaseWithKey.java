package VelmeVo;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

/**
 * An enum entry with a text key, used as its storage key or file name and to look it up by key.
 */
public class AGEnumBaseWithKey extends AGEnumBase
{
	public AGBasicString key;

	public AGEnumBaseWithKey(int _value, String _key)
	{
		super(_value);
		key = new AGBasicString(_key);
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(key);
		super.release();
	}
}

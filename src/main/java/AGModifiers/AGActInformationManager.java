/*
 * Keeps a key in stringForUse with either a boolean or an int, and saveValues writes that value to
 * AGInformationManager. Whichever of setBool or setInt ran last decides which kind is saved.
 */
package AGModifiers;

import VelmeVo.AGObjective;

import AGInformationManager.AGInformationManager;

/**
 * Saves one value under a key in the persistent storage when it runs (SaveValue).
 */
public class AGActInformationManager extends AGActBasic
{
	boolean isBoolean;
	boolean boolValue;
	int intValue;

	public AGActInformationManager()
	{
		super(AGObjective.get(AGObjective.Constants.SaveValue));
	}

	@Override
	public AGActInformationManager copy()
	{
		AGActInformationManager retValue = new AGActInformationManager();
		retValue.init(this);
		return retValue;
	}

	public void init(AGActInformationManager o)
	{
		super.init(o);
		this.isBoolean = o.isBoolean;
		this.boolValue = o.boolValue;
		this.intValue = o.intValue;
	}

	public void setBool(boolean value, String key)
	{
		// Any int set earlier stays in intValue but is ignored while isBoolean is true.
		this.isBoolean = true;
		this.boolValue = value;
		this.stringForUse.set(key);
	}

	public void setInt(int value, String key)
	{
		this.isBoolean = false;
		this.intValue = value;
		this.stringForUse.set(key);
	}

	@Override
	public void saveValues()
	{
		// isBoolean starts false, so without a call to setBool the int branch runs.
		if (this.isBoolean)
		{
			AGInformationManager.saveBoolean(this.stringForUse.get(), this.boolValue);
		}
		else
		{
			AGInformationManager.saveInt(this.stringForUse.get(), this.intValue);
		}
	}
}

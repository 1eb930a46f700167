package VelmeVo;

import TorlaNix.TorlaNix_2;

import AGModifiers.AGActBasic;

/**
 * An objective: what an act does to its element. AGObjective holds the engine's, GMObjective the
 * game's, numbered after them.
 */
public class AGBasicObjective extends AGEnumBase
{
	public boolean isEngineObjective;
	/**
	 * Set on objectives that may release the act running them, such as closing the menu that owns
	 * it (for GMObjective it is its isDelta flag).
	 */
	public boolean informReleaseOfObjective;

	public AGBasicObjective(int _value, boolean _isEngineObjective, boolean _informReleaseOfObjective)
	{
		super(_value);
		isEngineObjective = _isEngineObjective;
		informReleaseOfObjective = _informReleaseOfObjective;
	}

	/**
	 * Subclasses apply their effect after calling this, which only logs the act.
	 */
	public void activityObjective(AGActBasic act, TorlaNix_2 element)
	{
		logAct(act, element);
	}

	/**
	 * Whether the act has reached its objective; an objective that acts at once is always done.
	 */
	public boolean isFinished(AGActBasic act, TorlaNix_2 element)
	{
		return true;
	}

	/**
	 * Debug output only.
	 */
	public void logAct(AGActBasic act, TorlaNix_2 element)
	{
	}

	@Override
	public void release()
	{
		super.release();
	}
}

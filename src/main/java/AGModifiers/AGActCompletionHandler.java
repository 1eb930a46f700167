/*
 * Wraps a completion handler for the AGCompletionHandler objective, which reads it through
 * getHandler.
 */
package AGModifiers;

import VelmeVo.AGObjective;

import AGCompletionHandler.AGCompletionHandler;

/**
 * Calls handleActivity on a completion handler.
 */
public class AGActCompletionHandler extends AGActBasic
{
	AGCompletionHandler handler;

	public AGActCompletionHandler(AGCompletionHandler handler)
	{
		super(AGObjective.get(AGObjective.Constants.AGCompletionHandler));
		this.handler = handler;
	}

	@Override
	public AGActCompletionHandler copy()
	{
		// Copies share the same handler, and init copies the remaining base fields.
		AGActCompletionHandler retValue = new AGActCompletionHandler(this.handler);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AGCompletionHandler getHandler()
	{
		return this.handler;
	}
}

package EvroZo;

import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import AGObject.AGObject_2;

import QualeLin.AGBasicString;

/**
 * One connection of a queue. connect() starts it once; the answer arrives later on the main thread,
 * calls the correct or error callback and then sets receivedResponse, which AGFB polls from
 * update().
 */
public abstract class AGConnectionBase extends AGObject_2
{
	public volatile boolean	receivedResponse	= false;
	public volatile boolean	connectionStarted	= false;
	public boolean			isCorrectResponse	= false;
	/**
	 * A wrong answer from a connection with this flag does not abort the login it belongs to.
	 */
	public boolean			canBeIncorrect		= false;
	/**
	 * The URL, or the Graph path for Facebook connections.
	 */
	public AGBasicString	link_graphPath;
	/**
	 * Builds the parameters when the connection starts. It returns AGArrayList<AGDoubleString>
	 * and replaces any parameters given at construction.
	 */
	public AGMethod			parametersFunction	= null;
	public AGMethod			correctFunction;
	public AGMethod			errorFunction;

	public AGConnectionBase(String link, AGMethod correct, AGMethod error)
	{
		super();
		link_graphPath = new AGBasicString(link);
		correctFunction = correct;
		errorFunction = error;
	}

	public abstract void connect();

	/**
	 * Stores the outcome and calls the matching callback, if any, with the answer. receivedResponse
	 * is set last, so a poller never moves on before the callback has run. connectionStarted is
	 * cleared so the same connection can be started again.
	 */
	protected void finish(boolean correct, Object response)
	{
		isCorrectResponse = correct;
		AGMethod callback = correct ? correctFunction : errorFunction;
		if (callback != null) callback.invoke(response);
		connectionStarted = false;
		receivedResponse = true;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(link_graphPath);
		AGTemplateFunctions.Delete(parametersFunction);
		AGTemplateFunctions.Delete(correctFunction);
		AGTemplateFunctions.Delete(errorFunction);
		super.release();
	}
}

/*
 * Holds the text for the ChangeText objective, which reads it with getString and reads an optional
 * second string with getInterchangeString. release deletes both strings, so each act must hold its
 * own.
 */
package AGModifiers;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import QualeLin.AGBasicString;

/**
 * Sets the text of its element. With an interchange string, the two strings swap after each
 * run, so the text alternates.
 */
public class AGActChangeText extends AGActBasic
{
	AGBasicString string;
	AGBasicString interchangeString;

	public AGActChangeText(String text)
	{
		super(AGObjective.get(AGObjective.Constants.ChangeText));
		this.string = new AGBasicString(text);
		this.interchangeString = null;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.string);
		AGTemplateFunctions.Delete(this.interchangeString);
		super.release();
	}

	@Override
	public AGActChangeText copy()
	{
		// The copy builds its string from this text, and the init overload below takes the
		// interchange string through its copy method.
		AGActChangeText retValue = new AGActChangeText(this.string.get());
		retValue.init(this);
		return retValue;
	}

	public void init(AGActChangeText o)
	{
		super.init(o);
		this.interchangeString = (o.interchangeString != null) ? o.interchangeString.copy() : null;
	}

	@Override
	public AGBasicString getString()
	{
		return this.string;
	}

	@Override
	public void setString(AGBasicString s)
	{
		// From here on the act holds s, and release deletes it.
		this.string = s;
	}

	@Override
	public AGBasicString getInterchangeString()
	{
		return this.interchangeString;
	}

	@Override
	public void setInterchangeString(AGBasicString s)
	{
		this.interchangeString = s;
	}
}

/*
 * Carries a language for the SetLanguage objective, which reads it through getIdioma.
 */
package AGModifiers;

import VelmeVo.AGIdioma;
import VelmeVo.AGObjective;

/**
 * Sets the game language.
 */
public class AGActChangeLanguage extends AGActBasic
{
	AGIdioma idioma;

	public AGActChangeLanguage(AGIdioma idioma)
	{
		super(AGObjective.get(AGObjective.Constants.SetLanguage));
		this.idioma = idioma;
	}

	@Override
	public AGActChangeLanguage copy()
	{
		// The copy shares the same language object, and init copies the remaining base fields.
		AGActChangeLanguage retValue = new AGActChangeLanguage(this.idioma);
		retValue.init(this);
		return retValue;
	}

	@Override
	public AGIdioma getIdioma()
	{
		return this.idioma;
	}
}

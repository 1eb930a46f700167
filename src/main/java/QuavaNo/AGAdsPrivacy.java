package QuavaNo;

import RalnoLix.AG;

import AGInformationManager.AGInformationManager;

import QuataLin.AGMenus;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The player's consent to personalised ads, kept in storage. Players under European data rules
 * (the device region is in the EEA or the United Kingdom) see the privacy menu once, on the first
 * start.
 */
public class AGAdsPrivacy
{
	private static AGAdsPrivacy ref = null;
	
	private static final List<String> regulatedRegions = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
			"GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB");
	
	public static AGAdsPrivacy shared()
	{
		if (ref == null)
			ref = new AGAdsPrivacy();
		return ref;
	}
	
	public static boolean affectedByDataRegulations()
	{
		return regulatedRegions.contains(Locale.getDefault().getCountry());
	}
	
	public void setConsent(boolean consent)
	{
		AGInformationManager.saveBoolean("ads_privacy_consent", consent);
	}
	
	/**
	 * The menu opens at most once per install: the flag is saved before it opens.
	 */
	public void checkPrivacySettingsInitial()
	{
		if (affectedByDataRegulations() && !AGInformationManager.getBoolean("ads_privacy_shown", false))
		{
			AGInformationManager.saveBoolean("ads_privacy_shown", true);
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.AdsPrivacy), true);
		}
	}
}

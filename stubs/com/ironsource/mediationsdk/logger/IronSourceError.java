// Stand-in for the ironSource SDK's IronSourceError. Loads and shows never fail here, so none is made.
package com.ironsource.mediationsdk.logger;

/** Why an ad failed to load or show. */
public class IronSourceError {
	private IronSourceError() {
	}

	public String getErrorMessage() {
		return "";
	}
}

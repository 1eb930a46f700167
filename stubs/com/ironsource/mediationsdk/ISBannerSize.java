// Stand-in for the ironSource SDK's ISBannerSize.
package com.ironsource.mediationsdk;

/** The size of a banner. */
public class ISBannerSize {
	public static final ISBannerSize SMART = new ISBannerSize();

	private ISBannerSize() {
	}
}

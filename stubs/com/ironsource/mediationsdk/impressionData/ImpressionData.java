// Stand-in for the ironSource SDK's ImpressionData. No ad revenue is reported, so none is made.
package com.ironsource.mediationsdk.impressionData;

/** Revenue of one ad impression. */
public class ImpressionData {
	private ImpressionData() {
	}

	public Double getRevenue() {
		return null;
	}

	public String getAdNetwork() {
		return null;
	}

	public Double getLifetimeRevenue() {
		return null;
	}
}

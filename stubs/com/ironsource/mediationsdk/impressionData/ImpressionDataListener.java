// Stand-in for the ironSource SDK's ImpressionDataListener.
package com.ironsource.mediationsdk.impressionData;

/** Hears the revenue of each ad impression. */
public interface ImpressionDataListener {
	void onImpressionSuccess(ImpressionData impressionData);
}

// Stand-in for the ironSource SDK's AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Details of an ad, passed to the listeners. */
public class AdInfo {
}

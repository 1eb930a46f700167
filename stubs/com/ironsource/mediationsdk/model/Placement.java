// Stand-in for the ironSource SDK's Placement.
package com.ironsource.mediationsdk.model;

/** The placement a rewarded video was shown in. */
public class Placement {
}

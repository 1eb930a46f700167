// Stand-in for the Facebook SDK's Sharer.
package com.facebook.share;

/** Shares content to Facebook. */
public interface Sharer {
	/** The result of a completed share. */
	public static class Result {
	}
}

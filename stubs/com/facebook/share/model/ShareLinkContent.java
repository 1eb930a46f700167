// Stand-in for the Facebook SDK's ShareLinkContent.
package com.facebook.share.model;

import android.net.Uri;

/** A link to share, with a quote. */
public class ShareLinkContent {
	private Uri contentUrl;
	private String quote;

	/** Builds a ShareLinkContent. */
	public static class Builder {
		private final ShareLinkContent content = new ShareLinkContent();

		public Builder setContentUrl(Uri contentUrl) {
			content.contentUrl = contentUrl;
			return this;
		}

		public Builder setQuote(String quote) {
			content.quote = quote;
			return this;
		}

		public ShareLinkContent build() {
			return content;
		}
	}
}

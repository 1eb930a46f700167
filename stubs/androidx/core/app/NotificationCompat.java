// Stand-in for AndroidX's NotificationCompat: its Builder hands every call to
// android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Notification helpers. */
public class NotificationCompat {
	/** Builds an android.app.Notification. */
	@SuppressWarnings("deprecation")
	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context, String channelId) {
			// Uses the two-argument Notification.Builder constructor, which exists only from API
			// 26, whereas AndroidX's builder falls back on older versions.
			builder = new Notification.Builder(context, channelId);
		}

		public Builder setAutoCancel(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setSmallIcon(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setContentTitle(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		public Builder setDefaults(int defaults) {
			builder.setDefaults(defaults);
			return this;
		}

		public Builder setWhen(long when) {
			builder.setWhen(when);
			return this;
		}

		public Builder setShowWhen(boolean show) {
			builder.setShowWhen(show);
			return this;
		}

		public Builder setChannelId(String channelId) {
			builder.setChannelId(channelId);
			return this;
		}

		public Builder setPriority(int priority) {
			builder.setPriority(priority);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		public Notification build() {
			return builder.build();
		}
	}
}

package net.ZalveRia.androidengine;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts a local notification when its alarm goes off. GarraRel_2.addGeneralNotification puts the
 * built Notification and its id into the Intent.
 */
public class NotificationPublisher extends BroadcastReceiver {

	public static final String NOTIFICATION_ID = "notification_id";
	public static final String NOTIFICATION = "notification";

	@Override
	public void onReceive(Context context, Intent intent) {
		Notification notification = intent.getParcelableExtra(NOTIFICATION);
		// The id is the alarm's uid, so a later alarm of the same kind replaces this notification.
		int id = intent.getIntExtra(NOTIFICATION_ID, 0);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.notify(id, notification);
		}
	}
}

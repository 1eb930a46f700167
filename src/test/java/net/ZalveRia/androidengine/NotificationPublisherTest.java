/*
 * Drives the running game through Robolectric to check local notifications. start() lowers SDK_INT
 * to 30 before the app launches, and each test then changes game state through AppDelegateStart
 * steps. The pause step is expected to leave alarms in the shadow AlarmManager. The first test
 * fires every alarm's PendingIntent, drains the main looper and reads what the shadow
 * NotificationManager posted. The second flips the stored Notifications_Status flag with taps, and
 * finish() tears the app down before SDK_INT is set back.
 */
package net.ZalveRia.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import Menus.MainMenu;
import RalnoLix.AG;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local notifications: going to the background sets an alarm per notification, the alarm posts
 * it, coming back clears them, and the Options switch turns them off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class NotificationPublisherTest
{
	@Before
	public void start() throws Exception
	{
		// The game schedules notifications only up to Android 11.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
		// SDK_INT must already be 30 here, because start() launches the game, which reads it.
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
		// Runs after finish(), so the app is gone before the version goes back to 35.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
	}

	static ShadowAlarmManager alarms()
	{
		return shadowOf((AlarmManager) AG.context.getSystemService(Context.ALARM_SERVICE));
	}

	static NotificationManager notifications()
	{
		return (NotificationManager) AG.context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void stopSchedulesTheNotificationsTheAlarmsPostThemAndResumeClearsThem() throws Exception
	{
		AlveVan_2.get(AlveVan_2.Constants.GameLevel).setValue(6);
		MainMenu.ref.iniciaDesafio();
		AppDelegateStart.step("pause");
		Map<Integer, Long> hours = new HashMap<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms())
		{
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// Each alarm is keyed by its NOTIFICATION_ID extra, which is 0 if missing, and a
			// repeated id keeps the later alarm. Its value is whole hours from now: an alarm
			// 86,400,000 ms ahead gives 86400000 / 3600000.0 = 24.0, which rounds to 24. Rounding
			// absorbs the milliseconds spent between scheduling and this read.
			hours.put(intent.getIntExtra(NotificationPublisher.NOTIFICATION_ID, 0), Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 3600000.0));
			// Sending the PendingIntent replays the Intent the game saved, as the alarm would when
			// it fires.
			alarm.operation.send();
		}
		// Runs what the sends queued on the main looper, so the notifications are posted before
		// they are read below.
		ShadowLooper.idleMainLooper();
		// Come back, stars factory full, next challenge, challenge ends
		assertEquals(Long.valueOf(24), hours.get(1003));
		assertEquals(Long.valueOf(4), hours.get(1006));
		assertEquals(Long.valueOf(72), hours.get(1007));
		assertEquals(Long.valueOf(24), hours.get(1008));
		List<String> texts = new ArrayList<>();
		for (Notification n : shadowOf(notifications()).getAllNotifications())
		{
			texts.add(n.extras.getString(Notification.EXTRA_TEXT));
			Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
			// A content PendingIntent can hold several Intents, and only the last one is checked
			// to name AppDelegate.
			assertEquals(AppDelegate.class.getName(), opens[opens.length - 1].getComponent().getClassName());
		}
		// Four posted notifications are expected, one per id whose hours were checked above.
		assertEquals(4, texts.size());
		assertTrue(texts.toString(), texts.contains("Bubbles Cannon is waiting for you!"));
		assertTrue(texts.toString(), texts.contains("Your stars factory is full!"));
		assertNotNull(notifications().getNotificationChannel("Bubbles Cannon CHANNEL"));
		AppDelegateStart.step("resume");
		// Resuming is expected to remove every notification the alarms posted.
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
	}

	@Test
	public void theNotificationsSwitchTurnsTheSchedulingOffAndOn() throws Exception
	{
		AppDelegateStart.step("tap 70 109");
		AppDelegateStart.step("tap 540 989");
		// The default of true makes this pass only if the flag is really stored as false.
		assertFalse(AGInformationManager.getBoolean("Notifications_Status", true));
		AppDelegateStart.step("pause");
		// With the flag off, pausing must leave no alarm scheduled.
		assertEquals(0, alarms().getScheduledAlarms().size());
		AppDelegateStart.step("resume");
		// The same spot as the earlier switch tap turns notifications back on after the resume.
		AppDelegateStart.step("tap 540 989");
		// The default of false makes this pass only if the flag is really stored as true.
		assertTrue(AGInformationManager.getBoolean("Notifications_Status", false));
		AppDelegateStart.step("pause");
		assertFalse(alarms().getScheduledAlarms().isEmpty());
	}
}

/*
 * Checks push handling under Robolectric. Registration ids from GCMRegistrar must reach the stub
 * server's two reg.php endpoints, stay the same across a pause and a launch, and be reported again
 * on unregister. Messages are fed straight into GCMIntentService as RECEIVE intents. The app's
 * place in front is faked through the shadow ActivityManager's task list, so the same message
 * becomes a dialog when MainActivity is on top and a notification otherwise. Server traffic is
 * checked by scanning StubServer.received() from the index a test records at its start.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.jalrinor.redtriplesevendiamond.AppDriver.deliverServices;
import static com.jalrinor.redtriplesevendiamond.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Push registration and push messages. */
@RunWith(DeviceRunner.class)
public class PushTest {

	/**
	 * The link follows a '>' in test messages. The dialog shows only the text before it, and OK
	 * must open exactly this URL.
	 */
	private static final String LINK = "https://play.google.com/store/apps/details?id=sample";

	/**
	 * The id must reach the studio host, then the game-backend host, keep its value through pause
	 * and stop, and be posted with action=unregister after unregistering.
	 */
	@Test
	public void registrationIsPostedToTheServersOutlastsAPauseAndUnregisteringTellsThem() throws Exception {
		Application app = AppDriver.device();
		StubServer.start();
		// Requests received before this index are skipped by sent(), so earlier traffic cannot
		// satisfy the checks.
		int before = StubServer.received().size();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
		// The stub's register() stores the id before it returns, so a non-empty id here shows that
		// starting the activity registered.
		String regId = GCMRegistrar.getRegistrationId(app);
		assertNotEquals("", regId);
		deliverServices();
		// The account name must appear URL-encoded, e.g. an '@' is sent as %40.
		String email = "email=" + URLEncoder.encode(MainActivity.AccountNameHolder, "UTF-8");
		waitFor(() -> sent(before, "POST https://www.studio.example/doublediamond/reg.php", email, "regId=" + regId));
		// The game-backend post is awaited only after five more seconds of idle time.
		AppDriver.idle(5000);
		waitFor(() -> sent(before, "POST https://www.game-backend.example/doublediamond/reg.php", email, "regId=" + regId));
		main.pause().stop();
		deliverServices();
		// An unchanged id after pause, stop and any services they started shows that leaving the
		// screen did not unregister.
		assertEquals(regId, GCMRegistrar.getRegistrationId(app));
		// The stub clears the stored id and queues an intent with the 'unregistered' extra, which
		// deliverServices hands to GCMIntentService.
		GCMRegistrar.unregister(app);
		deliverServices();
		waitFor(() -> sent(before, "POST https://www.studio.example/doublediamond/reg.php", "regId=" + regId + "&action=unregister"));
	}

	@Test
	public void messageWithTheAppInFrontShowsTheDialogWhoseOkOpensTheStore() {
		MainActivity main = AppDriver.launch().get();
		topActivity(new ComponentName(main, MainActivity.class));
		deliver("New game out!>" + LINK);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_linkText) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("New game out!", ((TextView) dialog.findViewById(R.id.txt_linkText)).getText().toString());
		dialog.findViewById(R.id.txt_OK).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(LINK, store.getDataString());
	}

	@Test
	public void theRegistrationOutlastsTheSplash() {
		Application app = AppDriver.device();
		AppDriver.launch();
		assertNotEquals("", GCMRegistrar.getRegistrationId(app));
		// Each call pops one queued service start; one unregister intent anywhere in the queue
		// fails the test, and the loop leaves the queue empty.
		for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
			assertNull(service.getStringExtra("unregistered"));
		}
	}

	@Test
	public void aTextMessageAfterACancelledLinkMessageOpensNothing() {
		MainActivity main = AppDriver.launch().get();
		topActivity(new ComponentName(main, MainActivity.class));
		deliver("New game out!>" + LINK);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().cancel();
		deliver("Thanks for playing");
		// isShowing is checked rather than non-null, because the cancelled link dialog stays the
		// latest dialog until the new one appears.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Thanks for playing", ((TextView) dialog.findViewById(R.id.txt_linkText)).getText().toString());
		dialog.findViewById(R.id.txt_OK).performClick();
		// Null means OK started no activity, so the earlier link did not carry over to the
		// text-only message.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void messageWithTheAppNotInFrontIsANotificationThatOpensTheDialog() {
		Application app = AppDriver.device();
		// Any top component other than MainActivity makes the app count as not in front.
		topActivity(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
		deliver("New game out!");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		// getSavedIntent gives the intent the PendingIntent was built from, so the tap can be
		// replayed by launching MainActivity with it.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, tap).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("New game out!", ((TextView) dialog.findViewById(R.id.txt_linkText)).getText().toString());
	}

	/**
	 * Reports one running task whose top activity is the given component. Tests call this before
	 * deliver() to choose dialog or notification.
	 */
	private static void topActivity(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private static void deliver(String messages) {
		// No message_type extra is set, so the stub base service routes this to onMessage rather
		// than onDeletedMessages.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("messages", messages);
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
	}

	/**
	 * True when a request after index 'before' starts with the method and URL and contains every
	 * part, in any order. E.g. with before = 3, requests 0 to 2 are ignored.
	 */
	private static boolean sent(int before, String request, String... parts) {
		return StubServer.received().stream().skip(before)
				.anyMatch(line -> line.startsWith(request) && Arrays.stream(parts).allMatch(line::contains));
	}
}

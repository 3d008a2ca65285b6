/*
 * Test helpers that drive the app under Robolectric as a device would. device resets the app's
 * static state and shadows, and launch goes through the splash to the main activity. runStarted
 * and deliverServices run what the app started, while idle and waitFor move the main looper's
 * clock. Every test calls device, directly or through launch, so each one starts from the same
 * statics.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalrinor.redtriplesevendiamond.utils.Dialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as the device would; Robolectric is the device here. */
final class AppDriver {

	/** A new process: the app's statics at their first values, sounds that play, background work run in turn. */
	static Application device() {
		MainActivity.account = null;
		MainActivity.spinCount = 0;
		MainActivity.isWatchVideoButtonPressed = false;
		MainActivity.isNotificationDialogIsShowing = false;
		Dialog.isNotNowClick = false;
		Dialog.isVideoDialogAvailable = false;
		GCMIntentService.IsTextMessage = false;
		GCMIntentService.IsConstantHolder = false;
		// Every media source reports a 500 ms duration and no prepare delay, so sounds can start
		// and complete.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// AsyncTasks run at once on the calling thread, so background work finishes inside the
		// call that starts it, in order.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return RuntimeEnvironment.getApplication();
	}

	/** Launches the launcher activity, lets the splash run its course and starts the activity it asked for. */
	static ActivityController<MainActivity> launch() {
		Application app = device();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		// Advances the clock 3000 ms so that what the splash posted has run before its next
		// started activity is read.
		idle(3000);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Pauses the splash before the main activity is set up, then stops and destroys it, in the
		// lifecycle order of a real activity switch.
		splash.pause();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		splash.stop().destroy();
		return main;
	}

	/** Runs the activity the app asked for last, as the device would, e.g. an interstitial. */
	static <T extends Activity> T runStarted(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, and the 100 ms idle lets what the activity posted
		// in them run.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(100);
		return activity;
	}

	/** Delivers the services the app started, as the device would. */
	static void deliverServices() {
		Intent intent;
		// Each started service gets one start command with start id 1 until the queue is empty.
		// Services those services start are delivered by the same loop.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(type, intent).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Moves the main thread's clock on in small steps, so that what is posted meanwhile runs on time too. */
	static void idle(long millis) {
		// Example: 3000 ms becomes 300 steps of 10 ms, and 25 ms rounds up to three steps, or 30
		// ms.
		for (long t = 0; t < millis; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Lets background threads run in real time, the main thread's clock moving on, until done. */
	static void waitFor(BooleanSupplier done) {
		// Allows at most 250 rounds of 20 ms real sleep plus 20 ms of looper time, about 5 s,
		// after which the assert fails if done is still false.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle(20);
		}
		assertTrue(done.getAsBoolean());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

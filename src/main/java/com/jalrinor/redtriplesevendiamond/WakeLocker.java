/*
 * Keeps one static wake lock that turns the screen on and wakes the device. acquire replaces any
 * lock already held, and release drops it.
 */
package com.jalrinor.redtriplesevendiamond;

import android.content.Context;
import android.os.PowerManager;

/**
 * Wakes the device when a GCM message arrives. Needs the WAKE_LOCK permission.
 */
public class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		// Releasing first stops a second acquire from leaving the earlier lock held with nothing
		// referring to it.
		if (wakeLock != null) {
			wakeLock.release();
		}
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
				"redtriplesevendiamond:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		wakeLock.release();
		wakeLock = null;
	}
}

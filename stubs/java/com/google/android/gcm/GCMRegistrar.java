/*
 * Registration ids are random UUIDs made locally and delivered straight to the app's
 * GCMIntentService, whereas the real registrar gets them from Google's servers.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Stand-in for the GCM client registrar: issues registration ids locally, keeps them in its own
 * preferences file and delivers them to the app's GCMIntentService as GCM does.
 */
public final class GCMRegistrar {

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String REGISTRATION_ID = "regId";
	private static final String ON_SERVER = "onServer";

	/**
	 * Empty here; the real check throws where the device lacks GCM support.
	 */
	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
		String service = context.getPackageName() + ".GCMIntentService";
		try {
			context.getPackageManager().getServiceInfo(new ComponentName(context, service), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Manifest does not declare the service " + service);
		}
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString(REGISTRATION_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		String registrationId = UUID.randomUUID().toString();
		preferences(context).edit().putString(REGISTRATION_ID, registrationId).apply();
		deliver(context, "registration_id", registrationId);
	}

	public static void unregister(Context context) {
		String registrationId = getRegistrationId(context);
		if (registrationId.length() == 0) {
			return;
		}
		preferences(context).edit().remove(REGISTRATION_ID).remove(ON_SERVER).apply();
		deliver(context, "unregistered", registrationId);
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean(ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean(ON_SERVER, flag).apply();
	}

	public static void onDestroy(Context context) {
	}

	private static void deliver(Context context, String extra, String value) {
		Intent intent = new Intent(ACTION_REGISTRATION)
				.setClassName(context, context.getPackageName() + ".GCMIntentService")
				.putExtra(extra, value);
		context.startService(intent);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}

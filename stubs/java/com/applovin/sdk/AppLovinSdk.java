/*
 * initializeSdk only logs; the real SDK starts up.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AppLovin SDK entry point: one shared instance, initialisation only logged. */
public class AppLovinSdk {

	private static final String TAG = "AppLovinSdk";
	private static AppLovinSdk instance;

	public static void initializeSdk(Context context) {
		Log.d(TAG, "initializeSdk " + context.getPackageName());
		getInstance(context);
	}

	public static AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}
}

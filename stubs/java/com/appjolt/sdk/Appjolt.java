/*
 * init only logs here, unlike the real SDK.
 */
package com.appjolt.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Appjolt SDK: initialisation is only logged. */
public class Appjolt {

	public static void init(Context context) {
		Log.d("Appjolt", "init " + context.getPackageName());
	}
}

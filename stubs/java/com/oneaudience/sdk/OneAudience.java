package com.oneaudience.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the OneAudience SDK: initialisation is only logged. */
public class OneAudience {

	public static void init(Context context, String appKey) {
		Log.d("OneAudience", "init " + context.getPackageName() + " key " + appKey);
	}
}

/*
 * Asks the system ConnectivityManager for the active network and reports true only when one exists
 * and is connected. With no active network, as when offline, the answer is false.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's one network check: true when the active network is connected.
 */
public class Connectivity {

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

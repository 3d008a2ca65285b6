/*
 * A static route to Connectivity.isConnected that gives the same answer as ConnectionDetector
 * without keeping a Context.
 */
package com.jalrinor.redtriplesevendiamond.sync;

import android.content.Context;

import com.jalrinor.redtriplesevendiamond.utils.Connectivity;

/**
 * Network check used by MainActivity and Dialog; see Connectivity.
 */
public class NetworkManager {

	public static boolean isConnected(Context context) {
		return Connectivity.isConnected(context);
	}
}

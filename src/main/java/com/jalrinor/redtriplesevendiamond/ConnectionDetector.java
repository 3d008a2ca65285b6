/*
 * Holds a Context so callers can ask whether the device is online. Each call asks
 * Connectivity.isConnected again, and nothing is cached.
 */
package com.jalrinor.redtriplesevendiamond;

import android.content.Context;

import com.jalrinor.redtriplesevendiamond.utils.Connectivity;

/**
 * Network check used before GCM registration; see Connectivity.
 */
public class ConnectionDetector {

	private final Context mContext;

	public ConnectionDetector(Context context) {
		mContext = context;
	}

	public boolean isConnectingToInternet() {
		return Connectivity.isConnected(mContext);
	}
}

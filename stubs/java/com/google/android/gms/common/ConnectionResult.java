package com.google.android.gms.common;

/** Stand-in for the Play services connection result: an error code. */
public class ConnectionResult {

	private final int errorCode;

	/**
	 * Holds the code only; the real class can also carry a resolution PendingIntent.
	 */
	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}

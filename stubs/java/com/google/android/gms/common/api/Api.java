package com.google.android.gms.common.api;

/** Stand-in for a Play services API token: just a name. */
public class Api {

	private final String name;

	/**
	 * Name only; the real Api also takes a client builder.
	 */
	public Api(String name) {
		this.name = name;
	}
}

package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Vungle publisher SDK: no ad network here, so nothing is ever playable. */
public class VunglePub {

	private static final VunglePub instance = new VunglePub();
	private EventListener[] listeners = new EventListener[0];

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		Log.d("VunglePub", "init " + appId);
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners = listeners;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Always false here, so no ad ever plays; the real SDK answers whether an ad is cached.
	 */
	public boolean isAdPlayable() {
		return false;
	}

	public void playAd() {
		for (EventListener listener : listeners) {
			listener.onAdUnavailable("No ad cached");
		}
	}
}

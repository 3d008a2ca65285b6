/*
 * Callback that Dialog.watchvideo calls when the user chooses to watch a video while online.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface loadAds {

	public void onLoadAd();
}

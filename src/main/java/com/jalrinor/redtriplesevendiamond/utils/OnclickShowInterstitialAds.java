/*
 * Callback held by Session and called by Dialog's "Not Now" button.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface OnclickShowInterstitialAds {

	public void showInterstitislAds();
}

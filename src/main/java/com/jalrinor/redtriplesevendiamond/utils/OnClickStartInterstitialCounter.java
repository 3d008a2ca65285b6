/*
 * Single-method callback for starting a five-minute interstitial ad counter.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface OnClickStartInterstitialCounter {

	public void startInterstitialFiveMinutesCounter();
}

/*
 * Callback that Interstitial calls through Session when a shown interstitial ad is closed.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface CloseProgressInterface {

	public void closeProgressBar();
}

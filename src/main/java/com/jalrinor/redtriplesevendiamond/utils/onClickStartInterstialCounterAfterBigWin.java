/*
 * Single-method callback for starting an interstitial ad counter after a big win.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface onClickStartInterstialCounterAfterBigWin {

	public void startFiveMinuteCounterAfterBigWin();
}

/*
 * Callback that Dialog's free-coin OK button calls after crediting coins.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface OnPopulateuiCallListner {

	public void callPopulateUi();
}

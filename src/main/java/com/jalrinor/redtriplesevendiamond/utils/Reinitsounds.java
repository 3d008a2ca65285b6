/*
 * Callback that Dialog.watchvideo calls whenever its offer dialog is dismissed.
 */
package com.jalrinor.redtriplesevendiamond.utils;

public interface Reinitsounds {

	public void reinintialisesound();
}

/*
 * Subtracts the current bet from the credits in Session, stores the result and returns it as text.
 * For example, 250 credits with a bet of 3 give "247".
 */
package com.jalrinor.redtriplesevendiamond.gold;

import android.app.Activity;

import com.jalrinor.redtriplesevendiamond.utils.Session;

/**
 * Takes the bet from the stored credits when a spin starts.
 */
public class Credits {

	public Credits(Activity activity) {
	}

	public String reduceCredits() {
		long credits = Session.getCredits() - Session.getBet();
		Session.setCredits(credits);
		return credits + "";
	}
}

/*
 * Holds shared preference keys, fixed UI strings, the server address and the slot-reel symbol set
 * used across the app. Most members are constants, but items is a mutable static array that
 * shuffelItems reorders in place, so every reader of the array sees the latest shuffle. Session
 * reads the preference keys to store the player's credits, bet, timers and sign-in flags, and
 * Dialog uses PLEASE_WAIT and INTERNET as display text.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import com.jalrinor.redtriplesevendiamond.R;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class Constants {
	public static final String URL_LEADERBOARD = "http://leaderboard.example:3006/api/players/";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String NUMBER_FORMAT = "#,##,###";
	public static final String HIGHSCORE = "highScore";
	public static final String MAX = "max";
	public static final String APP_COUNT = "count";

	public static final CharSequence PLEASE_WAIT = "Please Wait...";
	public static final String KEY_ERROR = "error";
	public static final String KEY_MSG = "message";

	public static final String BET = "bet";
	public static final String WINNINGS = "winnings";
	public static final String CREDITS = "credits";

	/**
	 * Drawable ids of the six reel symbols; this array is shared and reordered in place, so any
	 * later shuffle changes it for all code that holds it.
	 */
	public static int[] items = {
			// sets of items to be shuffles
			R.drawable.slot_seven, R.drawable.slot_bar_double,
			R.drawable.slot_diamond, R.drawable.slot_bar_triple,
			R.drawable.slot_cherry, R.drawable.slot_bar };

	/**
	 * Swaps items[generated.size()] with a random slot on every pass, even when that index was
	 * drawn before, and ends only once every index 0..length-1 has been drawn at least once.
	 * Because each step is a swap, the array stays a reordering of the same six ids and never
	 * duplicates or loses one.
	 */
	public static void shuffelItems() {
		Random rand = new Random();

		Set<Integer> generated = new LinkedHashSet<Integer>();
		while (generated.size() < items.length) {
			Integer next = rand.nextInt(items.length);
			int swap = items[next];
			items[next] = items[generated.size()];
			items[generated.size()] = swap;
			generated.add(next);
		}

	}

	public static final String INTERNET = "No Internet Connection Found";
	public static final String SIGNIN = "isSignedIn";
	public static final String AGAINSIGNIN = "AgainSignIn";

	/**
	 * Key used by Session.setNotNow and Session.isNotNow.
	 */
	public static final String Not_NOW = "notNow";
	public static final String Dont_Offer_Again = "DontOfferAgain";

	/**
	 * Keys for the three ad timers that Session stores as longs, each defaulting to 0.
	 */
	public static final String ADD_TIMER = "addTimer";
	public static final String ADD_TIMER_FOR_INTERSTITISLADS = "addTimerSecond";
	public static final String ADD_TIMER_FOR_INTERSTITISLADS_ON_BIG_WIN = "addTimerThird";

	public static final String RATE_APP = "Would you like to rate our app?";
}

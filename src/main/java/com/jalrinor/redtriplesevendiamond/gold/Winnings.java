/*
 * Classifies three reel positions into a GoldType and animates the payout. updateCredits adds
 * Session's winnings to oldCredits, stores the total and counts the credits view up to it.
 * playSound starts the sound and counts the winnings view up from zero. Both therefore need
 * oldCredits and the winnings set first. Each count is a thread that posts text to the UI thread,
 * and the getters expose the threads so they can be interrupted.
 */
package com.jalrinor.redtriplesevendiamond.gold;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.jalrinor.redtriplesevendiamond.R;
import com.jalrinor.redtriplesevendiamond.utils.Constants;
import com.jalrinor.redtriplesevendiamond.utils.Session;

/**
 * Reads the pay line and pays out: credits and winnings count up on screen on their own threads.
 * Interrupting a thread ends its count; the caller then shows the final values itself.
 */
public class Winnings {

	private static final int MAX_STEPS = 20;
	private static final long STEP_MILLIS = 50;

	/**
	 * The starting point of the credits count and the base of the new total in updateCredits.
	 */
	public long oldCredits;

	private final Activity activity;
	private Thread winThread;
	private Thread creditThread;

	public Winnings(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Diamonds are counted separately from the other symbols. same stays true while every
	 * non-diamond slot shows one symbol. Example: seven, diamond, seven gives diamonds 1 and same
	 * true, so the result is byDiamonds(seven)[1], which is SEVEN2_DIAMOND1.
	 */
	public GoldType getGold(int slot1, int slot2, int slot3) {
		int diamonds = 0;
		int bars = 0;
		int symbol = 0;
		boolean same = true;
		boolean cherry = false;
		for (int slot : new int[] { slot1, slot2, slot3 }) {
			int item = Constants.items[slot];
			if (item == R.drawable.slot_diamond) {
				diamonds++;
				continue;
			}
			// symbol 0 means no non-diamond has been seen yet. This works because Android resource
			// ids are never 0.
			if (symbol != 0 && symbol != item) {
				same = false;
			}
			symbol = item;
			if (item == R.drawable.slot_bar || item == R.drawable.slot_bar_double || item == R.drawable.slot_bar_triple) {
				bars++;
			}
			if (item == R.drawable.slot_cherry) {
				cherry = true;
			}
		}
		if (diamonds == 3) {
			return GoldType.DIAMOND;
		}
		if (same) {
			// The diamond count, 0 to 2, is the index, since three diamonds returned above.
			// Example: cherry, diamond, diamond gives CHERRY1_DIAMOND2.
			return byDiamonds(symbol)[diamonds];
		}
		// Mixed bars with no diamond pay ANY_BAR; a diamond keeps bars below 3.
		if (bars == 3) {
			return GoldType.ANY_BAR;
		}
		return cherry ? GoldType.CHERRY : null;
	}

	/** The symbol's combination with no, one and two diamonds. */
	private static GoldType[] byDiamonds(int symbol) {
		if (symbol == R.drawable.slot_seven) {
			return new GoldType[] { GoldType.SEVEN, GoldType.SEVEN2_DIAMOND1, GoldType.SEVEN1_DIAMOND2 };
		}
		if (symbol == R.drawable.slot_bar_triple) {
			return new GoldType[] { GoldType.TRIPLE_BAR, GoldType.TRIPLEBAR2_DIAMOND1, GoldType.TRIPLEBAR1_DIAMOND2 };
		}
		if (symbol == R.drawable.slot_bar_double) {
			return new GoldType[] { GoldType.DOUBLE_BAR, GoldType.DOUBLEBAR2_DIAMOND1, GoldType.DOUBLEBAR1_DIAMOND2 };
		}
		if (symbol == R.drawable.slot_bar) {
			return new GoldType[] { GoldType.SINGLE_BAR, GoldType.SINGLEBAR2_DIAMOND1, GoldType.SINGLEBAR1_DIAMOND2 };
		}
		// Any symbol other than the seven and the three bars falls through to the cherry row.
		return new GoldType[] { GoldType.CHERRY, GoldType.CHERRY2_DIAMOND1, GoldType.CHERRY1_DIAMOND2 };
	}

	public void updateCredits(TextView txtCredit) {
		long credits = oldCredits + Session.getWinnings();
		Session.setCredits(credits);
		creditThread = count(txtCredit, oldCredits, credits, null);
	}

	public void playSound(MediaPlayer sound, TextView txtWinning) {
		sound.start();
		winThread = count(txtWinning, 0, Session.getWinnings(), sound);
	}

	public Thread getWinThread() {
		return winThread;
	}

	public Thread getCreditThread() {
		return creditThread;
	}

	/**
	 * Counts text from one value to another in at most MAX_STEPS steps, then silences the sound
	 * (paused and rewound, so the player can start again). Once interrupted, updates already posted
	 * to the UI thread are dropped, so they cannot overwrite the final values the caller shows.
	 */
	private Thread count(final TextView text, final long from, final long to, final MediaPlayer sound) {
		Thread thread = new Thread() {
			private boolean stopped;

			@Override
			public void interrupt() {
				stopped = true;
				super.interrupt();
			}

			@Override
			public void run() {
				// Small gains take fewer steps. For example, 0 to 300 takes 20 steps of 15, 0 to 5
				// takes 5 steps of 1, and no gain runs no step at all.
				long steps = Math.min(MAX_STEPS, to - from);
				try {
					for (long step = 1; step <= steps; step++) {
						Thread.sleep(STEP_MILLIS);
						// Multiplying before dividing makes the last step land exactly on to.
						final long value = from + (to - from) * step / steps;
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!stopped) {
									text.setText(value + "");
								}
							}
						});
					}
				} catch (InterruptedException e) {
					// An interrupted count ends here, so this thread never pauses the sound.
					return;
				}
				if (sound != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!stopped) {
								sound.pause();
								sound.seekTo(0);
							}
						}
					});
				}
			}
		};
		thread.start();
		return thread;
	}
}

/*
 * Turns a winning combination into a payout written to Session as the winnings. The setters return
 * nothing, so callers read Session.getWinnings afterwards. Each setter passes its pay per coin to
 * win, which multiplies it by the current bet and the caller's multiplier.
 */
package com.jalrinor.redtriplesevendiamond.gold;

import android.app.Activity;

import com.jalrinor.redtriplesevendiamond.utils.Session;

/**
 * Pay table: each setter stores pay per coin * bet * multiplier as the winnings. A diamond on the
 * line doubles the pay of the symbol it stands in for, two diamonds quadruple it.
 */
public class Item {

	private static final int CHERRY = 4;
	private static final int ANY_BAR = 5;
	private static final int SINGLE_BAR = 8;
	private static final int DOUBLE_BAR = 20;
	private static final int TRIPLE_BAR = 40;
	private static final int SEVEN = 100;
	private static final int DIAMOND = 1000;

	/**
	 * These factors scale a base pay: ONE_DIAMOND for two symbols plus one diamond, TWO_DIAMONDS
	 * for one symbol plus two diamonds.
	 */
	private static final int ONE_DIAMOND = 2;
	private static final int TWO_DIAMONDS = 4;

	public Item(Activity activity) {
	}

	/**
	 * Example: a seven line at bet 3 with multiplier 2 stores 100 * 3 * 2 = 600. Each call
	 * overwrites the stored winnings instead of adding to them.
	 */
	private void win(int pay, int multiplier) {
		Session.setWinnings(pay * Session.getBet() * multiplier);
	}

	public void setDiamond(int multiplier) { win(DIAMOND, multiplier); }
	public void setSeven(int multiplier) { win(SEVEN, multiplier); }
	public void setTripleBar(int multiplier) { win(TRIPLE_BAR, multiplier); }
	public void setDoubleBar(int multiplier) { win(DOUBLE_BAR, multiplier); }
	public void setTripleSingleBar(int multiplier) { win(SINGLE_BAR, multiplier); }
	public void setAnyCherry(int multiplier) { win(CHERRY, multiplier); }
	public void setAnyBar(int multiplier) { win(ANY_BAR, multiplier); }
	public void setDoubleBar2Diamond1(int multiplier) { win(DOUBLE_BAR * ONE_DIAMOND, multiplier); }
	public void setDoubleBar1Diamond2(int multiplier) { win(DOUBLE_BAR * TWO_DIAMONDS, multiplier); }
	public void setTripleBar2Diamond1(int multiplier) { win(TRIPLE_BAR * ONE_DIAMOND, multiplier); }
	public void setTripleBar1Diamond2(int multiplier) { win(TRIPLE_BAR * TWO_DIAMONDS, multiplier); }
	public void setSingleBar2Diamond1(int multiplier) { win(SINGLE_BAR * ONE_DIAMOND, multiplier); }
	public void setSingleBar1Diamond2(int multiplier) { win(SINGLE_BAR * TWO_DIAMONDS, multiplier); }
	/**
	 * Example: one seven and two diamonds at bet 3 with multiplier 1 pay 100 * 4 * 3 = 1200.
	 */
	public void setSeven1Diamond2(int multiplier) { win(SEVEN * TWO_DIAMONDS, multiplier); }
	public void setSeven2Diamond1(int multiplier) { win(SEVEN * ONE_DIAMOND, multiplier); }
	public void setBell1Diamond2(int multiplier) { win(CHERRY * TWO_DIAMONDS, multiplier); }
	public void setBell2Diamond1(int multiplier) { win(CHERRY * ONE_DIAMOND, multiplier); }
}

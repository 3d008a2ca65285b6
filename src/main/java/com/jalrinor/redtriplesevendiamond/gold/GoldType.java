/*
 * Names read as symbol and count, so SEVEN2_DIAMOND1 is two sevens and one diamond.
 * Winnings.getGold returns one of these, or null for no win.
 */
package com.jalrinor.redtriplesevendiamond.gold;

/**
 * Winning combinations on the pay line; the diamond stands in for the symbol it is counted with.
 */
public enum GoldType {
	DIAMOND, SEVEN, TRIPLE_BAR, DOUBLE_BAR, SINGLE_BAR, CHERRY, ANY_BAR,
	DOUBLEBAR2_DIAMOND1, DOUBLEBAR1_DIAMOND2,
	TRIPLEBAR2_DIAMOND1, TRIPLEBAR1_DIAMOND2,
	SINGLEBAR2_DIAMOND1, SINGLEBAR1_DIAMOND2,
	SEVEN1_DIAMOND2, SEVEN2_DIAMOND1,
	CHERRY1_DIAMOND2, CHERRY2_DIAMOND1
}

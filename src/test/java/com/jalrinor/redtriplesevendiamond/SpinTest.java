/*
 * Drives the slot machine through MainActivity and checks the pay rules directly on Winnings and
 * Item. Going by the assertions, a launched MainActivity starts with 250 credits and a bet of 3,
 * so one spin leaves 247. AppDriver.idle lets the reels run out. Reel positions are indices into
 * Constants.items, which at() finds from a drawable id, so the tests hold for any symbol order.
 * Session holds the credits, bet and winnings that the activity, Winnings and Item all read and
 * write.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.Activity;
import android.view.View;

import com.jalrinor.redtriplesevendiamond.gold.GoldType;
import com.jalrinor.redtriplesevendiamond.gold.Item;
import com.jalrinor.redtriplesevendiamond.gold.Winnings;
import com.jalrinor.redtriplesevendiamond.utils.Constants;
import com.jalrinor.redtriplesevendiamond.utils.Session;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.jalrinor.redtriplesevendiamond.AppDriver.idle;
import static com.jalrinor.redtriplesevendiamond.AppDriver.launch;
import static com.jalrinor.redtriplesevendiamond.AppDriver.text;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_bar;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_bar_double;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_bar_triple;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_cherry;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_diamond;
import static com.jalrinor.redtriplesevendiamond.R.drawable.slot_seven;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Spin, bet, collect; and the pay rules they rest on. */
@RunWith(DeviceRunner.class)
public class SpinTest {

	/**
	 * The bet is taken at once and the button stays off while the reels turn. The payout is then
	 * whatever Winnings computes from the stopped reels.
	 */
	@Test
	public void spinTakesTheBetAndPaysWhatStopsOnTheLine() {
		MainActivity main = launch().get();
		View spin = main.findViewById(R.id.btn_spin);
		spin.performClick();
		assertEquals("247", text(main, R.id.txt_credits));
		assertFalse(spin.isEnabled());
		idle(3000);
		assertTrue(spin.isEnabled());
		// View ids 1, 2 and 3 are the reels. A null GoldType must match zero winnings, and any
		// GoldType must match positive winnings.
		GoldType gold = new Winnings(main).getGold(wheel(main, 1).getCurrentItem(), wheel(main, 2).getCurrentItem(), wheel(main, 3).getCurrentItem());
		assertEquals(gold != null, Session.getWinnings() > 0);
		// E.g. a 300 win leaves 247 + 300 = 547 credits.
		assertEquals(247 + Session.getWinnings(), Session.getCredits());
	}

	@Test
	public void spinWithNoCreditsShowsTheToastAndDoesNotTurn() {
		MainActivity main = launch().get();
		// Credits are zeroed after launch. The refused spin must leave the button enabled and take
		// nothing.
		Session.setCredits(0);
		View spin = main.findViewById(R.id.btn_spin);
		spin.performClick();
		assertEquals("You have 0 credits", ShadowToast.getTextOfLatestToast());
		assertTrue(spin.isEnabled());
		assertEquals(0, Session.getCredits());
	}

	@Test
	public void betButtonsStepBetweenOneAndThree() {
		MainActivity main = launch().get();
		String bets = "";
		for (int id : new int[] { R.id.btn_minus, R.id.btn_minus, R.id.btn_minus, R.id.btn_plus, R.id.btn_plus, R.id.btn_plus }) {
			main.findViewById(id).performClick();
			bets += text(main, R.id.txt_bet);
		}
		// Starting from 3, three minus taps read 2, 1, 1 and three plus taps read 2, 3, 3, so the
		// bet stays within 1 to 3.
		assertEquals("211233", bets);
	}

	/**
	 * Putting every reel on seven and reporting the scroll as finished sets up a win without a
	 * spin: 300 at bet 3. Pressing spin then collects instead of spinning, so credits go from 250
	 * to 550 and are not reduced by a bet after three seconds.
	 */
	@Test
	public void tapWhileTheWinSoundPlaysCollectsTheWin() {
		MainActivity main = launch().get();
		for (int id = 1; id <= 3; id++) {
			wheel(main, id).setCurrentItem(at(slot_seven));
		}
		main.onScrollingFinished(wheel(main, 3));
		assertEquals(300, Session.getWinnings());
		main.findViewById(R.id.btn_spin).performClick();
		assertEquals("300", text(main, R.id.txt_winnings));
		assertEquals("550", text(main, R.id.txt_credits));
		idle(3000);
		assertEquals("550", text(main, R.id.txt_credits));
		assertEquals(550, Session.getCredits());
	}

	/**
	 * Three of a kind give their own GoldType, and diamonds fill in for missing symbols, on the
	 * middle reel for sevens and on the first reel for double bars.
	 */
	@Test
	public void threeOfAKindAndDiamondsStandingIn() {
		Winnings winnings = new Winnings(Robolectric.buildActivity(Activity.class).get());
		assertEquals(GoldType.DIAMOND, winnings.getGold(at(slot_diamond), at(slot_diamond), at(slot_diamond)));
		assertEquals(GoldType.SEVEN, winnings.getGold(at(slot_seven), at(slot_seven), at(slot_seven)));
		assertEquals(GoldType.CHERRY, winnings.getGold(at(slot_cherry), at(slot_cherry), at(slot_cherry)));
		assertEquals(GoldType.SINGLE_BAR, winnings.getGold(at(slot_bar), at(slot_bar), at(slot_bar)));
		assertEquals(GoldType.SEVEN2_DIAMOND1, winnings.getGold(at(slot_seven), at(slot_diamond), at(slot_seven)));
		assertEquals(GoldType.TRIPLEBAR1_DIAMOND2, winnings.getGold(at(slot_diamond), at(slot_diamond), at(slot_bar_triple)));
		assertEquals(GoldType.DOUBLEBAR2_DIAMOND1, winnings.getGold(at(slot_diamond), at(slot_bar_double), at(slot_bar_double)));
		assertEquals(GoldType.CHERRY1_DIAMOND2, winnings.getGold(at(slot_cherry), at(slot_diamond), at(slot_diamond)));
	}

	/**
	 * Mixed bars pay ANY_BAR, and one cherry pays CHERRY even beside a seven or a diamond. Lines
	 * with neither a match nor a cherry give null, and a diamond does not join two different bars.
	 */
	@Test
	public void mixedBarsCherriesAndLosingLines() {
		Winnings winnings = new Winnings(Robolectric.buildActivity(Activity.class).get());
		assertEquals(GoldType.ANY_BAR, winnings.getGold(at(slot_bar_triple), at(slot_bar), at(slot_bar_double)));
		assertEquals(GoldType.CHERRY, winnings.getGold(at(slot_seven), at(slot_bar), at(slot_cherry)));
		assertEquals(GoldType.CHERRY, winnings.getGold(at(slot_diamond), at(slot_cherry), at(slot_seven)));
		assertNull(winnings.getGold(at(slot_seven), at(slot_bar), at(slot_bar_double)));
		assertNull(winnings.getGold(at(slot_bar), at(slot_diamond), at(slot_bar_triple)));
	}

	/**
	 * Payouts scale with the bet. Seven pays 100 at bet 1 and seven-seven-diamond pays 200. At bet
	 * 3, setSeven(2) gives 100 × 3 × 2 = 600, and setDiamond(1) gives 3000, i.e. 1000 per coin.
	 */
	@Test
	public void payScalesWithTheBetAndTheDoublePayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// No MainActivity is launched here, so Session is set up on a bare activity before Item
		// writes to it.
		Session.init(activity);
		Item item = new Item(activity);
		Session.setBet(1);
		item.setSeven(1);
		assertEquals(100, Session.getWinnings());
		item.setSeven2Diamond1(1);
		assertEquals(200, Session.getWinnings());
		Session.setBet(3);
		item.setSeven(2);
		assertEquals(600, Session.getWinnings());
		item.setDiamond(1);
		assertEquals(3000, Session.getWinnings());
	}

	private static WheelView wheel(MainActivity main, int id) {
		return (WheelView) main.findViewById(id);
	}

	/** Where a symbol stands on the reels, in the order the app shuffled them. */
	private static int at(int symbol) {
		for (int i = 0; i < Constants.items.length; i++) {
			if (Constants.items[i] == symbol) {
				return i;
			}
		}
		// A symbol missing from Constants.items fails the test rather than yielding a wrong index.
		throw new AssertionError(symbol);
	}
}

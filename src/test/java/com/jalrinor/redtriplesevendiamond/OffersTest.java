/*
 * Drives the main screen's offers end to end: free coins after an interstitial, the double payout
 * video offer on the configured spin, and the mega win banner. It also covers the more games and
 * rate links and the interstitial's own lifecycle. The helpers below spin the reels, read dialog
 * text and check the next started activity. freeCoins and spinUntilOffer depend on StubServer's
 * config being in force.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrinor.redtriplesevendiamond.utils.Constants;
import com.jalrinor.redtriplesevendiamond.utils.Interstitial;
import com.jalrinor.redtriplesevendiamond.utils.Session;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.jalrinor.redtriplesevendiamond.AppDriver.idle;
import static com.jalrinor.redtriplesevendiamond.AppDriver.launch;
import static com.jalrinor.redtriplesevendiamond.AppDriver.runStarted;
import static com.jalrinor.redtriplesevendiamond.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Free coins, double payout, win banner, more games, rating, interstitial. */
@RunWith(DeviceRunner.class)
public class OffersTest {

	@Test
	public void freeCoinsShowAnAdThenPayTheCoinsAndOfferMoreNextTime() throws Exception {
		StubServer.start();
		MainActivity main = launch().get();
		// The granted 100 and the increment of 50 come from StubServer's config. The offer
		// therefore grows 100, 150, 200, and credits go from 250 to 250 + 100 = 350.
		assertEquals("You won 100 Free Coins! Next time, win 150 Free Coins!", freeCoins(main));
		assertEquals("350", text(main, R.id.txt_credits));
		assertEquals(350, Session.getCredits());
		assertEquals("You won 150 Free Coins! Next time, win 200 Free Coins!", freeCoins(main));
	}

	@Test
	public void watchingTheVideoDoublesPayoutsForTheConfiguredMinutesThenOffersAgain() throws Exception {
		StubServer.start();
		MainActivity main = launch().get();
		AlertDialog offer = spinUntilOffer(main);
		assertEquals("Get One Minute Of", shown(offer, R.id.tv_dialogline));
		offer.findViewById(R.id.watchvideo).performClick();
		runStarted(main, Interstitial.class);
		// A multiplier of 2 doubles payouts until the configured one minute, 60000 ms, has passed
		// on the looper clock. Then it returns to 1 and the offer shows again.
		assertEquals(2, main.multiplier);
		idle(60000);
		assertEquals(1, main.multiplier);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again.isShowing());
		assertEquals("Get One Minute Of", shown(again, R.id.tv_dialogline));
	}

	@Test
	public void closingTheScreenDuringTheDoublePayoutEndsItsTimer() throws Exception {
		StubServer.start();
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		spinUntilOffer(main).findViewById(R.id.watchvideo).performClick();
		runStarted(main, Interstitial.class);
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		// Destroying the activity before the minute is up must cancel the timer, so no later
		// dialog replaces the last one shown.
		controller.pause().stop().destroy();
		idle(60000);
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void notNowOnTheDoublePayoutOfferStartsAnInterstitial() throws Exception {
		StubServer.start();
		MainActivity main = launch().get();
		spinUntilOffer(main).findViewById(R.id.not_now).performClick();
		assertAd(main, "ADMOB_INTERSTITIAL_ID_DOUBLE_PAYOUT");
	}

	@Test
	public void tappingTheWinBannerCollectsTheWinAndStartsTheBigWinInterstitial() {
		MainActivity main = launch().get();
		// Looks up the seven's index in Constants.items instead of assuming its position.
		int seven = 0;
		while (Constants.items[seven] != R.drawable.slot_seven) {
			seven++;
		}
		// The three reels have the view ids 1, 2 and 3.
		for (int id = 1; id <= 3; id++) {
			((WheelView) main.findViewById(id)).setCurrentItem(seven);
		}
		// Calling onScrollingFinished for reel 3 ends the round as a finished spin would, without
		// animating the reels.
		main.onScrollingFinished((WheelView) main.findViewById(3));
		ImageView banner = (ImageView) main.findViewById(R.id.img_splash);
		assertEquals(R.drawable.mega_win, shadowOf(banner.getDrawable()).getCreatedFromResId());
		banner.performClick();
		// Three sevens at bet 3 pay 100 * 3 = 300, so credits go from 250 to 550.
		assertEquals("550", text(main, R.id.txt_credits));
		assertEquals("300", text(main, R.id.txt_winnings));
		assertAd(main, "ADMOB_INTERSTITIAL_ID_BIG_WIN");
	}

	@Test
	public void moreGamesOpensTheDevelopersStorePage() {
		MainActivity main = launch().get();
		main.findViewById(R.id.btn_betmax).performClick();
		assertView(main, "https://play.google.com/store/apps/developer?id=Sample+Games");
	}

	@Test
	public void theThirdLaunchAsksForARatingThatOpensTheStorePage() {
		launch();
		launch();
		// The first two launches show no rating prompt; the third one shows it.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MainActivity main = launch().get();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to rate our app?", shadowOf(rate).getMessage().toString());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertView(main, "market://details?id=com.jalrinor.redtriplesevendiamond");
	}

	@Test
	public void interstitialShowsItsAdThenFinishesAndClosesTheProgress() {
		MainActivity main = launch().get();
		// btn_betone starts an interstitial behind a progress dialog, the same path freeCoins
		// uses.
		main.findViewById(R.id.btn_betone).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		Interstitial ad = runStarted(main, Interstitial.class);
		// The interstitial finishes itself once its ad has shown, and the progress dialog must be
		// dismissed by then.
		assertTrue(ad.isFinishing());
		assertFalse(progress.isShowing());
	}

	private static String freeCoins(MainActivity main) {
		main.findViewById(R.id.btn_betone).performClick();
		runStarted(main, Interstitial.class);
		// 800 ms lets the free coins dialog, shown after the interstitial returns, appear before
		// it is read.
		idle(800);
		Dialog dialog = ShadowDialog.getLatestDialog();
		String offer = shown(dialog, R.id.txt_linkText);
		// The offer text is read before clicking txt_OK, which pays the coins.
		dialog.findViewById(R.id.txt_OK).performClick();
		return offer;
	}

	/** Spins as a user would, collecting any win, until the offer shows on the configured spin (4). */
	private static AlertDialog spinUntilOffer(MainActivity main) {
		// Before each spin no alert may be showing yet. The 3000 ms idle lets the reels stop, and
		// the ACTION_DOWN touch collects any win before the next spin.
		for (int spin = 0; spin < 4; spin++) {
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			main.findViewById(R.id.btn_spin).performClick();
			idle(3000);
			main.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		}
		// After the fourth spin, the double payout offer is the latest alert.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void assertAd(MainActivity main, String unit) {
		// getNextStartedActivity removes the intent from the queue, so each call checks the next
		// one.
		Intent ad = shadowOf(main).getNextStartedActivity();
		assertEquals(Interstitial.class.getName(), ad.getComponent().getClassName());
		assertEquals(unit, ad.getStringExtra("AdmobInterstitialid"));
	}

	private static void assertView(MainActivity main, String uri) {
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(uri, view.getDataString());
	}

	/**
	 * Returns the text of a TextView found by id inside the dialog's own content.
	 */
	private static String shown(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}

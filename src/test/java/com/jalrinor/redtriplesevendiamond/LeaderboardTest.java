/*
 * Covers the high score button. Offline it shows the no-internet error. Online it asks the user to
 * sign in and opens the leaderboard for a result with the stored score. The players API is told
 * about the score before and after the leaderboard closes, and then the leaderboard interstitial
 * starts.
 */
package com.jalrinor.redtriplesevendiamond;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.jalrinor.redtriplesevendiamond.utils.Interstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.jalrinor.redtriplesevendiamond.AppDriver.launch;
import static com.jalrinor.redtriplesevendiamond.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** The high score button, offline and online with a score stored on the players API. */
@RunWith(DeviceRunner.class)
public class LeaderboardTest {

	@Test
	public void highScoreOfflineShowsTheNoInternetError() {
		MainActivity main = launch().get();
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.btn_highscore).performClick();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.no_internet), shadowOf(error).getMessage().toString());
	}

	@Test
	public void highScoreSignsInSubmitsTheStoredScoreAndRevisesItWhenTheLeaderboardCloses() throws Exception {
		Application app = AppDriver.device();
		// The device id set here is the key in the players API path checked below, and the added
		// com.google account is the one sign-in can find.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("000000000000042");
		shadowOf(AccountManager.get(app)).addAccount(new Account("player@gmail.example", "com.google"));
		StubServer.start();
		// Requests StubServer received before this point are skipped by count, so only this run's
		// requests are matched.
		int before = StubServer.received().size();
		MainActivity main = launch().get();
		main.findViewById(R.id.btn_highscore).performClick();
		AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sign In", shadowOf(signIn).getTitle().toString());
		signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.idle(100);
		ShadowActivity.IntentForResult leaderboard = shadowOf(main).getNextStartedActivityForResult();
		// The leaderboard intent carries request code 2, the leaderboard id string resource and
		// the stored score of 5000.
		assertEquals(2, leaderboard.requestCode);
		assertEquals(main.getString(R.string.leaderboard_red_hot_777_slots_leaderboard), leaderboard.intent.getStringExtra("leaderboard_id"));
		assertEquals(5000L, leaderboard.intent.getLongExtra("score", 0));
		// Before the leaderboard shows, the players API is asked exactly once with revision=false.
		assertEquals(1, count(before, "https://game-backend.example:3006/api/players/000000000000042?revision=false"));
		// Closing the leaderboard with result 0, RESULT_CANCELED, triggers the revision=true
		// request. That request runs in the background, so it is awaited in real time.
		shadowOf(main).receiveResult(leaderboard.intent, 0 /* RESULT_CANCELED */, null);
		waitFor(() -> count(before, "https://game-backend.example:3006/api/players/000000000000042?revision=true") == 1);
		Interstitial ad = AppDriver.runStarted(main, Interstitial.class);
		assertEquals("ADMOB_INTERSTITIAL_ID_LEADERBOARD", ad.getIntent().getStringExtra("AdmobInterstitialid"));
	}

	/**
	 * Counts only received lines after the first before entries, and only those ending with the
	 * exact request.
	 */
	private static long count(int before, String request) {
		return StubServer.received().stream().skip(before).filter(line -> line.endsWith(request)).count();
	}
}

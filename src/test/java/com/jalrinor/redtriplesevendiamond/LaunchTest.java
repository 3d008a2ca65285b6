/*
 * End-to-end checks of startup through AppDriver. The remote config from StubServer is written to
 * preferences, or defaults are written when the server is stopped. Offline startup shows the
 * no-internet alerts and still reaches the main screen. The main screen's reels, bet, credits and
 * winnings start at fixed values, and crash reports reach StubServer.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrinor.redtriplesevendiamond.utils.Constants;
import com.jalrinor.redtriplesevendiamond.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.jalrinor.redtriplesevendiamond.AppDriver.launch;
import static com.jalrinor.redtriplesevendiamond.AppDriver.text;
import static com.jalrinor.redtriplesevendiamond.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** The application start, the launch with its remote config, the main screen. */
@RunWith(DeviceRunner.class)
public class LaunchTest {

	@Test
	public void launchWithTheServerDownStoresTheDefaultsAndOpensTheMainScreen() {
		// With StubServer stopped the config fetch fails, so the stored values are the app's
		// built-in defaults, such as 6 and "Two".
		StubServer.stop();
		launch();
		Utils prefs = new Utils(RuntimeEnvironment.getApplication());
		assertEquals(6, prefs.getPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", 0));
		assertEquals("Two", prefs.getPreference("DoublePayoutDialogMinutesAlphabeticallyRed", ""));
		assertEquals("vungle", prefs.getPreference("AdDisplayOptionRed", ""));
	}

	@Test
	public void launchStoresTheRemoteConfig() throws Exception {
		StubServer.start();
		launch();
		Utils prefs = new Utils(RuntimeEnvironment.getApplication());
		// These differ from the defaults checked above, for example 4 against 6 and "One" against
		// "Two", so a stored default cannot pass here.
		assertEquals(4, prefs.getPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", 0));
		assertEquals(8, prefs.getPreference("CountForOccurenceOfDoublePayoutVideoAfterSpinsRed", 0));
		assertEquals(1, prefs.getPreference("DoublePayoutDialogMinutesRed", 0));
		assertEquals("One", prefs.getPreference("DoublePayoutDialogMinutesAlphabeticallyRed", ""));
		assertEquals(100, prefs.getPreference("FreeCoinsNumberGrantedRed", 0));
		assertEquals(50, prefs.getPreference("FreeCoinsNumberIncrementedRed", 0));
		assertEquals(2, prefs.getPreference("InterstitialAdsDisplayCountRed", 0));
		assertEquals("applovin", prefs.getPreference("AdDisplayOptionRed", ""));
	}

	@Test
	public void launchOfflineShowsTheNoInternetAlertsThenOpensTheMainScreen() {
		AppDriver.device();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Connectivity.isConnected return false throughout the app.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// 5000 ms of looper time lets both alerts show and the splash start MainActivity while
		// offline.
		AppDriver.idle(5000);
		List<String> messages = new ArrayList<String>();
		// Messages are collected from every dialog shown, not just the latest, because the second
		// alert would hide the first from getLatestAlertDialog.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
		}
		assertTrue(messages.toString(), messages.contains(splash.getString(R.string.no_internet)));
		assertTrue(messages.toString(), messages.contains("Please connect to working Internet connection"));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainScreenShowsThreeReelsAndGrantsCreditsOnTheFirstLaunch() {
		MainActivity main = launch().get();
		ViewGroup reels = (ViewGroup) main.findViewById(R.id.layout_slot);
		assertEquals(3, reels.getChildCount());
		for (int i = 0; i < 3; i++) {
			WheelView reel = (WheelView) reels.getChildAt(i);
			// Child 1 of each reel is read as the image on the pay line. Its drawable must match
			// Constants.items at the reel's current index, which is the mapping SlotAdapter uses.
			ImageView onLine = (ImageView) reel.getChildAt(1);
			assertEquals(Constants.items[reel.getCurrentItem()], shadowOf(onLine.getDrawable()).getCreatedFromResId());
		}
		// On a first launch the bet starts at 3 and 250 credits are granted.
		assertEquals("3", text(main, R.id.txt_bet));
		assertEquals("250", text(main, R.id.txt_credits));
		assertEquals("0", text(main, R.id.txt_winnings));
	}

	@Test
	public void applicationStartsCrashReportingThatPostsToItsServer() throws Exception {
		StubServer.start();
		// The report URI comes from ACRA's configuration, which is set when the application
		// starts, before any activity runs.
		assertEquals("http://acra.example/report/report.php", ACRA.getConfig().formUri());
		ACRA.getErrorReporter().handleSilentException(new IllegalStateException("reported from the test"));
		// The report is sent in the background, so waitFor polls StubServer's received requests in
		// real time until the exception message appears.
		waitFor(() -> StubServer.received().toString().contains("reported from the test"));
	}
}

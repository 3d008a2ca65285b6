/*
 * Preload always fails with no fill and show only logs, unlike the real SDK, which fetches and
 * plays ads.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** Stand-in for the AppLovin rewarded video: no ad network here, so every preload gets no fill. */
public class AppLovinIncentivizedInterstitial {

	private static final int NO_FILL = 204;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(final AppLovinAdLoadListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.failedToReceiveAd(NO_FILL);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		return false;
	}

	public void show(Activity activity, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
			AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
		Log.d("AppLovin", "show: no ad received, nothing to show");
	}
}

/*
 * Wraps a GoogleApiClient built with the Games API and forwards its callbacks to one listener.
 * onConnected becomes onSignInSucceeded, and a failed connection or a non-OK sign-in result
 * becomes onSignInFailed. setup must run before any other call, because it creates the client and
 * sets the listener that the other methods use. The activity forwards onActivityResult here, and
 * only the RC_SIGN_IN request code is handled.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Signs in to Play Games through a GoogleApiClient and reports the outcome to a listener.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	public static final int CLIENT_GAMES = 1;

	private static final int RC_SIGN_IN = 9001;
	private static final String TAG = "GameHelper";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity mActivity;
	private GameHelperListener mListener;
	private GoogleApiClient mApiClient;
	private boolean mDebugLog;
	private int mMaxAutoSignInAttempts;

	/**
	 * Games is the only client there is, so clientsToUse is not looked at.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	/**
	 * Builds a new client on every call, and a client from an earlier call is not disconnected.
	 */
	public void setup(GameHelperListener listener) {
		mListener = listener;
		mApiClient = new GoogleApiClient.Builder(mActivity, this, this).addApi(Games.API).build();
	}

	public void setMaxAutoSignInAttempts(int max) {
		mMaxAutoSignInAttempts = max;
	}

	public void beginUserInitiatedSignIn() {
		debugLog("beginUserInitiatedSignIn");
		mApiClient.connect();
	}

	/**
	 * Forces a new connection: a connected client is disconnected first, then connect runs either
	 * way.
	 */
	public void reconnectClient() {
		debugLog("reconnectClient");
		if (mApiClient.isConnected()) {
			mApiClient.disconnect();
		}
		mApiClient.connect();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request != RC_SIGN_IN) {
			return;
		}
		debugLog("onActivityResult: response " + response);
		// RESULT_OK connects again; any other response, such as RESULT_CANCELED, reports failure
		// at once.
		if (response == Activity.RESULT_OK) {
			mApiClient.connect();
		} else {
			mListener.onSignInFailed();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("onConnected");
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("onConnectionFailed: " + result.getErrorCode());
		mListener.onSignInFailed();
	}

	/**
	 * Logs only after enableDebugLog(true); logging is off by default.
	 */
	private void debugLog(String message) {
		if (mDebugLog) {
			Log.d(TAG, message);
		}
	}
}

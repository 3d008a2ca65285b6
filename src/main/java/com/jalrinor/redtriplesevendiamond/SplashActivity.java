/*
 * Shows the splash layout and, when online, fetches a remote JSON config, stores its values as
 * preferences and then opens MainActivity after a three-second delay; offline it skips the fetch
 * and just waits. StartGCMcall also runs, registering a display-message receiver and starting push
 * registration when no id is stored. The async task reaches this class through the
 * MyAsyncTaskListener methods: doInBackground returns the response and onPostExecuteConcluded
 * handles it. isReceiverRegistered pairs the registerReceiver call in StartGCMcall with the
 * unregister in onStop.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.jalrinor.redtriplesevendiamond.utils.CustomAsyncTask;
import com.jalrinor.redtriplesevendiamond.utils.ServiceHandler;
import com.jalrinor.redtriplesevendiamond.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity implements CustomAsyncTask.MyAsyncTaskListener {

	private CustomAsyncTask mAsyncTask;
	private Utils mUtils;
	private String regId;
	// Tracks whether mHandleMessageReceiver is currently registered
	private boolean isReceiverRegistered = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mUtils = new Utils(this);

		mAsyncTask = new CustomAsyncTask(SplashActivity.this);
		// Only one of the two paths reaches startActivity: directly here, or through
		// onPostExecuteConcluded once the task reports back.
		if(mAsyncTask.checkConnectivity()){
			mAsyncTask.setListener(this);	
			mAsyncTask.execute("");
		}
		else {
			startActivity();
		}
		// Runs on both paths, so push registration is attempted even while the config fetch is
		// still in flight.
		StartGCMcall();
		

	}
	
	private void startActivity()
	{
		// The 3000 ms delay keeps the splash visible; finish() then removes it from the back
		// stack, so Back from MainActivity does not return here.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this,MainActivity.class));
				finish();
			}
		},3000);
	}

	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
	public void onStop() {
		super.onStop();
			// The flag is needed because StartGCMcall registers the receiver only when it finds a
			// connection, and unregistering a receiver that was never registered throws
			// IllegalArgumentException.
			if (isReceiverRegistered) {
				unregisterReceiver(mHandleMessageReceiver);
				isReceiverRegistered = false;
			}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	// Briefly wakes the device when a GCM message broadcast arrives
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The wake lock is released straight after it is taken, so the device is only briefly
			// woken and the message content is not used.
			WakeLocker.acquire(getApplicationContext());

			WakeLocker.release();
		}
	};

	private void StartGCMcall() {

		//GCM START

		ConnectionDetector cd;
		cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		if (!cd.isConnectingToInternet()) {
			// Internet Connection is not present
			new AlertDialogManager().showAlertDialog(SplashActivity.this, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		}else {
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest was properly set - comment out this line
			// while developing the app, then uncomment it when it's ready.
			GCMRegistrar.checkManifest(this);
			registerReceiver(mHandleMessageReceiver, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
			// Set only after the device and manifest checks and the registration, so a check that
			// throws leaves the flag false.
			isReceiverRegistered = true;

			// Get GCM registration id
			regId = GCMRegistrar.getRegistrationId(SplashActivity.this);

			// Check if regid already presents
			if (regId.equals("")) {

			
				// Register with GCM
				GCMRegistrar.register(SplashActivity.this, CommonUtilities.SENDER_ID);

			}
		}


		//GCM END

	}
	@Override
	public void onPreExecuteConcluded() {
	}

	@Override
	public void onPostExecuteConcluded(String result) {
		// A null result skips parsing and writes the fixed defaults in the else branch.
		if(result !=null){
			try {
				JSONArray jsonarray = new JSONArray(result);
				// An empty array writes nothing and leaves earlier preferences in place, yet
				// startActivity still runs.
				if (jsonarray != null && jsonarray.length() > 0) {
					// Every element writes the same eight keys, each with a 'Red' suffix, so with
					// several objects the last one wins.
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						int CountForOccurenceOfDoublePayoutVideoFirstTime = jsonobject.getInt("CountForOccurenceOfDoublePayoutVideoFirstTime");
						mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", CountForOccurenceOfDoublePayoutVideoFirstTime);
						int CountForOccurenceOfDoublePayoutVideoAfterSpins = jsonobject.getInt("CountForOccurenceOfDoublePayoutVideoAfterSpins");
						mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoAfterSpinsRed", CountForOccurenceOfDoublePayoutVideoAfterSpins);
						int DoublePayoutDialogMinutes = jsonobject.getInt("DoublePayoutDialogMinutes");
						mUtils.setPreference("DoublePayoutDialogMinutesRed", DoublePayoutDialogMinutes);
						String DoublePayoutDialogMinutesAlphabetically = jsonobject.getString("DoublePayoutDialogMinutesAlphabetically");
						mUtils.setPreference("DoublePayoutDialogMinutesAlphabeticallyRed", DoublePayoutDialogMinutesAlphabetically);
						int FreeCoinsNumberGranted = jsonobject.getInt("FreeCoinsNumberGranted");
						mUtils.setPreference("FreeCoinsNumberGrantedRed", FreeCoinsNumberGranted);
						int FreeCoinsNumberIncremented = jsonobject.getInt("FreeCoinsNumberIncremented");
						mUtils.setPreference("FreeCoinsNumberIncrementedRed", FreeCoinsNumberIncremented);
						int InterstitialAdsDisplayCount = jsonobject.getInt("InterstitialAdsDisplayCount");
						mUtils.setPreference("InterstitialAdsDisplayCountRed", InterstitialAdsDisplayCount);
						String AdDisplayOption = jsonobject.getString("AdDisplayOption");
						mUtils.setPreference("AdDisplayOptionRed", AdDisplayOption);
						
						

					}
				}
			} catch (JSONException e) {
				// Any missing or mistyped field lands here, and all eight defaults are written,
				// overwriting values already stored earlier in this pass; they match the null
				// branch.
				mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", 6);
				mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoAfterSpinsRed", 11);
				mUtils.setPreference("DoublePayoutDialogMinutesRed", 2);
				mUtils.setPreference("DoublePayoutDialogMinutesAlphabeticallyRed", "Two");
				mUtils.setPreference("FreeCoinsNumberGrantedRed", 50);
				mUtils.setPreference("FreeCoinsNumberIncrementedRed", 25);
				mUtils.setPreference("InterstitialAdsDisplayCountRed", 1);
				mUtils.setPreference("AdDisplayOptionRed", "vungle");
				e.printStackTrace();
			}
		}
		else{
			mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoFirstTimeRed", 6);
			mUtils.setPreference("CountForOccurenceOfDoublePayoutVideoAfterSpinsRed", 11);
			mUtils.setPreference("DoublePayoutDialogMinutesRed", 2);
			mUtils.setPreference("DoublePayoutDialogMinutesAlphabeticallyRed", "Two");
			mUtils.setPreference("FreeCoinsNumberGrantedRed", 50);
			mUtils.setPreference("FreeCoinsNumberIncrementedRed", 25);
			mUtils.setPreference("InterstitialAdsDisplayCountRed", 1);
			mUtils.setPreference("AdDisplayOptionRed", "vungle");
		}
		// Called after every branch above, so the app moves on to MainActivity whatever the config
		// outcome.
		startActivity();
		
	}

	@Override
	public String doInBackground(String... arg0) {
		String url = "http://studio.example/jul16apps/RedHot777/config.json";
		// Starting from an empty string means a failed call returns '', which the JSONArray
		// constructor rejects, sending onPostExecuteConcluded to the defaults.
		String response = "";
		try {
			response = new ServiceHandler().makeServiceCall(url, ServiceHandler.GET);
		} catch (Exception e) {
			Log.e("error backgroung", ""+e);
		}
		Log.e("error responce", response);
		return response;
	}

}

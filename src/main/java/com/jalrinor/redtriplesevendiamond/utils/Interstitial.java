/*
 * Runs a short-lived activity that loads a publisher interstitial ad, shows it as soon as it
 * loads, and finishes itself. The activity finishes when the ad fails to load, when the user
 * closes it, or if nothing has loaded after five seconds. The ad unit id comes from the launching
 * intent's "AdmobInterstitialid" extra. Closing the ad also calls the CloseProgressInterface
 * registered in Session. onStart and onStop report the activity to EasyTracker analytics.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Interstitial extends Activity  {

    private PublisherInterstitialAd interstitialAd;
    /**
     * Static, so an id received by one launch is reused by later launches that pass no extra.
     */
    private static String AD_UNIT_ID;   
    private static final String LOG_TAG = "DfpInterstitialSample";
    private Session mSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSession = new Session();
        
        Intent receiveintent = getIntent();
        
        // keep the previous unit id when none is passed in
        if(receiveintent.getStringExtra("AdmobInterstitialid")!=null)
        {
        	AD_UNIT_ID = receiveintent.getStringExtra("AdmobInterstitialid");
        }
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener());
       
        interstitialAd.isLoaded();
			loadInterstitial();
       
        
    }

    /**
     * Arms the five-second timeout before sending the request, so a slow load cannot leave the
     * empty activity open.
     */
    public void loadInterstitial() {
  	  
  	  isAdNotLoaded();
  	  interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }

    
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
        	
        	interstitialAd.show();
            
        } else {
            Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
          
        }
    }
    
    /**
     * The Handler posts to the UI thread of the activity. After 5000 ms the activity finishes if
     * the ad has still not loaded, and stays open for the ad if it has.
     */
    public void isAdNotLoaded() {
    	
    	new Handler().postDelayed(new Runnable() {
 	  	  @Override
 	  	  public void run() {
 	  	    if (!interstitialAd.isLoaded())
 	  	      finish();
 	  	  }
 	  	}, 5000);
    
    }
   
    @Override
    public void onStart() {
            super.onStart();
            // EasyTracker's activityStart and activityStop are paired in onStart and onStop so the
            // analytics session matches the activity's visible time.
            EasyTracker.getInstance(this).activityStart(this);
    }
    

    @Override
    public void onStop() {
            super.onStop();
            EasyTracker.getInstance(this).activityStop(this);
    }
    
    
    /**
     * Listener callbacks drive the whole lifecycle: a load shows the ad immediately, and a failure
     * or a close finishes the activity.
     */
    private class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            Log.d(LOG_TAG, "onAdLoaded");
          	showInterstitial();

        }
        
        @Override
        public void onAdFailedToLoad(int errorCode) {
            String message = String.format("onAdFailedToLoad (%s)",
                    getErrorReason(errorCode));
            Log.d(LOG_TAG, message);
            finish();
        }

        @Override
        public void onAdOpened() {
            
            Log.d(LOG_TAG, "onAdOpened");
        }

        /**
         * Session.getmCloseProgressInterface must be set before the ad closes, otherwise this call
         * throws a NullPointerException before finish runs.
         */
        @Override
        public void onAdClosed() {
        	Session.getmCloseProgressInterface().closeProgressBar();
        	  
            Log.d(LOG_TAG, "onAdClosed");
            finish();
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(LOG_TAG, "onAdLeftApplication");
        }

        /**
         * Maps the four known AdRequest error codes to text for the log; any other code becomes
         * "Unknown error".
         */
        private String getErrorReason(int errorCode) {
            String errorReason = "";
            switch(errorCode) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
                default:
                    errorReason = "Unknown error";
                    break;
            }
            return errorReason;
        }
    }
}

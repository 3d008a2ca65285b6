/*
 * Builds the two custom game dialogs, a free-coin reward popup and a "watch a video" offer. Both
 * inflate a layout into an AlertDialog with a transparent window and wire button clicks. The
 * constructor binds Session to the given activity, because the click handlers read and write
 * credits, winnings and the ad callback through Session's static state. The static flags and
 * MainActivity's static fields are how these dialogs report the user's choice back to the rest of
 * the game.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrinor.redtriplesevendiamond.MainActivity;
import com.jalrinor.redtriplesevendiamond.R;
import com.jalrinor.redtriplesevendiamond.sync.NetworkManager;

public class Dialog {
	private Activity mActivity;
	private Session mSession;
	private Utils mUtils;
	/**
	 * Shared static flags. isNotNowClick records that the video offer was declined, and
	 * isVideoDialogAvailable is true only while the offer dialog is open.
	 */
	public static boolean isNotNowClick = false;
	public static boolean isVideoDialogAvailable = false;
public static TextView mTxtRank;

	/**
	 * Session.init rebinds Session's static preference store to this activity, which the click
	 * handlers below depend on.
	 */
	public Dialog(Activity activity) {
		mActivity = activity;
		Session.init(activity);
		mSession = new Session();
		mUtils = new Utils(mActivity);
	}

	/**
	 * Pays the stored base grant plus the accumulated add-on, then grows the add-on by winCoins
	 * for next time. For example, with base 50, add-on 0 and winCoins 10, the dialog shows "won
	 * 50, next 60" and stores add-on 10. The next call with 10 shows "won 60, next 70".
	 */
	public void showFreeCoinDialog(int winCoins, final OnPopulateuiCallListner mCallListner) {

		int winFreeCoin = 0, winFreeCoinAddOn = 0;

		// Only a positive stored add-on is used; zero or a negative value leaves the add-on at 0.
		if (mUtils.getPreference("FreeCoinsAddonValueRed", 0) > 0) 
			winFreeCoinAddOn = mUtils.getPreference("FreeCoinsAddonValueRed", 0);

		// this win pays the stored add-on, the next one also includes winCoins
		final int aminTextValue = mUtils.getPreference("FreeCoinsNumberGrantedRed", 50) + winFreeCoinAddOn;

       winFreeCoin = winFreeCoinAddOn + winCoins;
		
		// The new add-on is saved before the user taps OK. A cancelled dialog still raises the
		// next reward even though no credits are paid.
		mUtils.setPreference("FreeCoinsAddonValueRed", winFreeCoin);

		final int amaxTextValue = mUtils.getPreference("FreeCoinsNumberGrantedRed", 50) + winFreeCoin;
		
		final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(true);

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = inflater.inflate(R.layout.customdialog, null);

		TextView LinkTxt = (TextView) header.findViewById(R.id.txt_linkText);
		TextView FreeCoinTextHeading = (TextView) header.findViewById(R.id.txt_linkTextt);
		FreeCoinTextHeading.setText("Congrats!!");

		LinkTxt.setText("You won " + aminTextValue + " Free Coins! Next time, win " + amaxTextValue + " Free Coins!");

		TextView Ok = (TextView) header.findViewById(R.id.txt_OK);
		// Credits are added only here, the winnings preference is overwritten with this payout,
		// and the listener is asked to refresh the UI before the dialog closes.
		Ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				long mCreditValue = Session.getCredits();
				Session.setCredits(mCreditValue + aminTextValue);
				Session.setWinnings(aminTextValue);
				mCallListner.callPopulateUi();
				dialog.dismiss();
			}
		});

		dialog.setView(header);
		dialog.show();

	}

	/**
	 * Shows a non-cancelable offer that only its two buttons can close. Either button dismisses
	 * it, which triggers the sound re-initialisation callback.
	 */
	public void watchvideo(final loadAds loadAds,
			final Reinitsounds reinitsounds) {
		String mPayoutType = mUtils.getPreference("DoublePayoutDialogMinutesAlphabeticallyRed", "Two");
		
		isVideoDialogAvailable = true;

		final ProgressDialog progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(Constants.PLEASE_WAIT);
		progressDialog.setCancelable(false);
		final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View text = inflater.inflate(R.layout.timer, null);

		TextView mTxtSelect = (TextView) text
				.findViewById(R.id.tv_dialogline);
		
		// "One" and "Half" take the singular "Minute", and any other stored value such as the
		// default "Two" takes "Minutes", compared without regard to case.
		if(!(mPayoutType.equalsIgnoreCase("One")) && !(mPayoutType.equalsIgnoreCase("Half"))) {
			mTxtSelect.setText("Get " + mPayoutType + " Minutes Of");
		}
		else {
			mTxtSelect.setText("Get " + mPayoutType + " Minute Of");
		}
		
		Button watchvideo = (Button) text.findViewById(R.id.watchvideo);
		
		Button notnow = (Button) text.findViewById(R.id.not_now);
		// Declining resets MainActivity.spinCount and shows an interstitial through
		// Session.getmAds, so Session.setmAds must have been called first.
		notnow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MainActivity.spinCount = 0;
				isNotNowClick = true;
				isVideoDialogAvailable = false;
				dialog.dismiss();
				Session.getmAds().showInterstitislAds();
				
			}
		});
		// When offline, the handler only shows a toast and loads no ad. When online, it flags
		// MainActivity.isWatchVideoButtonPressed before asking loadAds to load the rewarded ad.
		// Both paths clear the flags and close the dialog.
		watchvideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkManager.isConnected(mActivity)) {
					isNotNowClick = false;
					isVideoDialogAvailable = false;
					Toast.makeText(mActivity, Constants.INTERNET,
							Toast.LENGTH_LONG).show();
				} else {
					MainActivity.isWatchVideoButtonPressed = true;
					isNotNowClick = false;
					isVideoDialogAvailable = false;
					loadAds.onLoadAd();
				}
				dialog.dismiss();
			}
		});

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				dialog.dismiss();
				reinitsounds.reinintialisesound();

			}
		});

		dialog.setView(text);
		dialog.show();

	}
}

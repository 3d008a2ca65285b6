/*
 * Shows dialogs on the held activity. One is an error dialog whose OK button only dismisses it.
 * The other is a rate prompt whose two buttons store the user's choice in Session.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Error and rate-the-app dialogs. The rate dialog records the answer through Session, so
 * Session.init must have run.
 */
public class Alerts {

	private final Activity mActivity;

	public Alerts(Activity activity) {
		mActivity = activity;
	}

	public void showErrorDialog(String message, String title) {
		new AlertDialog.Builder(mActivity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}

	public void showRateAlert(String message) {
		new AlertDialog.Builder(mActivity)
				.setMessage(message)
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is stored before the store page opens, so it is kept even if
						// startActivity throws because no app can open the link.
						Session.setDontOfferAgain(true);
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + mActivity.getPackageName())));
					}
				})
				.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Records only the deferral; nothing here decides when to ask again.
						Session.setNotNow(true);
					}
				})
				.show();
	}
}

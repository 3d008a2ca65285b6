/*
 * Sends a GCM id's registration or unregistration to CommonUtilities.SERVER_URL as a form-encoded
 * POST, and records in GCMRegistrar whether the server knows the device. register sets that flag
 * only on a 200 reply, while unregister clears it whatever the reply. Both log an IOException
 * instead of throwing it.
 */
package com.jalrinor.redtriplesevendiamond;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the app's server about GCM registration changes. Blocking: GCMIntentService calls it on
 * its worker thread.
 */
public final class ServerUtilities {

	public static void register(Context context, String name, String email, String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("regId", regId));
		try {
			// Any other status, such as 500, leaves the registered-on-server flag as it was.
			if (post(params) == HttpStatus.SC_OK) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			}
		} catch (IOException e) {
			Log.e(CommonUtilities.TAG, "Failed to register on server", e);
		}
	}

	public static void unregister(Context context, String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		params.add(new BasicNameValuePair("action", "unregister"));
		try {
			post(params);
		} catch (IOException e) {
			Log.e(CommonUtilities.TAG, "Failed to unregister on server", e);
		}
		// This runs after a failed POST as well, so the local flag is cleared even when the server
		// never got the request.
		GCMRegistrar.setRegisteredOnServer(context, false);
	}

	/**
	 * Returns only the HTTP status code; the response body is never read. Each call uses a new
	 * DefaultHttpClient.
	 */
	private static int post(List<NameValuePair> params) throws IOException {
		HttpPost httpPost = new HttpPost(CommonUtilities.SERVER_URL);
		httpPost.setEntity(new UrlEncodedFormEntity(params));
		return new DefaultHttpClient().execute(httpPost).getStatusLine().getStatusCode();
	}
}

/*
 * Runs a GET on the given URL with a new DefaultHttpClient and returns the whole body as a string.
 * Network failures come out as IOException.
 */
package com.jalrinor.redtriplesevendiamond.utils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Fetches a URL and returns the response body. Blocking: call it off the UI thread.
 */
public class ServiceHandler {

	public static final int GET = 1;

	public String makeServiceCall(String url, int method) throws IOException {
		HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
		return EntityUtils.toString(response.getEntity());
	}
}

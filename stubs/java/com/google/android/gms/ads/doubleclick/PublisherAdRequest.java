package com.google.android.gms.ads.doubleclick;

/** Stand-in for the DFP ad request: an empty request. */
public class PublisherAdRequest {

	public static class Builder {

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}

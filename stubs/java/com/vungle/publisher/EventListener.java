package com.vungle.publisher;

/** Stand-in for the Vungle event listener. */
public interface EventListener {

	void onAdEnd(boolean wasSuccessfulView);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

	void onAdStart();

	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdUnavailable(String reason);
}

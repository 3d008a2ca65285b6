package kankan.wheel.widget;

/** Stand-in for the kankan wheel listener told when a scroll starts and ends. */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

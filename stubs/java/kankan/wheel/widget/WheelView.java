package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * Stand-in for the kankan wheel widget: shows the items above, at and below the current one,
 * and scrolls by stepping the current item with a Handler on the main looper.
 */
public class WheelView extends LinearLayout {

	private static final int STEP_MS = 20;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private AbstractWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		rebuild();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * Moves in whole-item jumps every STEP_MS ms, unlike the real widget's smooth pixel scrolling;
	 * e.g. 3 items in 100 ms gives 5 steps landing on start+0, +1, +1, +2, +3.
	 */
	public void scroll(final int itemsToScroll, int time) {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
		final int start = currentItem;
		final int steps = Math.max(1, time / STEP_MS);
		handler.postDelayed(new Runnable() {
			private int step = 1;

			@Override
			public void run() {
				setCurrentItem(start + itemsToScroll * step / steps);
				if (step++ < steps) {
					handler.postDelayed(this, STEP_MS);
				} else {
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingFinished(WheelView.this);
					}
				}
			}
		}, STEP_MS);
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		// Always shows three rows; the real widget shows as many as setVisibleItems asks for, five
		// by default.
		for (int index = currentItem - 1; index <= currentItem + 1; index++) {
			int item = cyclic && count > 0 ? (index % count + count) % count : index;
			View child = item >= 0 && item < count ? adapter.getItem(item, null, this) : new View(getContext());
			addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}
}

package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the kankan wheel adapter base: supplies the item count and one view per item. */
public abstract class AbstractWheelAdapter {

	/**
	 * The real base also handles data-set observers and an empty-item view; this one only declares
	 * the two abstract methods.
	 */
	public abstract int getItemsCount();

	public abstract View getItem(int index, View convertView, ViewGroup parent);
}

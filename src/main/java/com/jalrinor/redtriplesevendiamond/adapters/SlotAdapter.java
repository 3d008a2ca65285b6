/*
 * Supplies the reel widget with one ImageView per entry of Constants.items, so reel index i always
 * shows the drawable at Constants.items[i].
 */
package com.jalrinor.redtriplesevendiamond.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrinor.redtriplesevendiamond.utils.Constants;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * Reel adapter: one image per slot symbol, in the order Constants.items holds when the item is drawn.
 */
public class SlotAdapter extends AbstractWheelAdapter {

	private final Context context;

	public SlotAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemsCount() {
		return Constants.items.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Reuses the recycled view when it is an ImageView and makes a new one otherwise. The
		// scale type and image are set either way, so a reused view never keeps the previous
		// item's image.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(Constants.items[index]);
		return image;
	}
}

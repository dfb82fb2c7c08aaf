/*
 * Adapts an array of drawable ids to a list widget: the count is the array length, and each view
 * shows the resource at its position.
 */
package com.zenvatro.babyword.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One image a position, from the given drawable ids.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	private Integer[] imageIds;

	public ImageAdapter(Context context, Integer[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed resource id itself, not a view or a bitmap.
		return imageIds[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they are only stable while the array is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled view when the list passes one, so scrolling creates no new ImageView
		// for each row.
		ImageView imageView = convertView == null ? new ImageView(context)
				: (ImageView) convertView;
		imageView.setImageResource(imageIds[position]);
		return imageView;
	}
}

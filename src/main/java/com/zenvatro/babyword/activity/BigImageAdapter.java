package com.zenvatro.babyword.activity;

import android.content.Context;

import com.zenvatro.babyword.adapter.ImageAdapter;

/**
 * The images of a row of MainActivity1.
 */
public class BigImageAdapter extends ImageAdapter {

	public BigImageAdapter(Context context, Integer[] imageIds) {
		super(context, imageIds);
	}
}

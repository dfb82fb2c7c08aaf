/*
 * Linear layout that never consumes a touch: onTouchEvent returns false, so events reaching it go
 * back to its parent.
 */
package com.zenvatro.babyword.widght;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearView extends LinearLayout {
	
	public LinearView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}
}

/*
 * Horizontal scroll view that takes over gestures at their start: onInterceptTouchEvent returns
 * true for DOWN and every other action except MOVE and UP, so children do not get the down event
 * and the scroll view handles the gesture itself.
 */
package com.zenvatro.babyword.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HoriScrollView extends HorizontalScrollView {

	public HoriScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	public HoriScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public HoriScrollView(Context context)
	{
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean ret=false;
		switch(ev.getAction()){
		case MotionEvent.ACTION_MOVE:
			ret=false;
			break;
		case MotionEvent.ACTION_UP:
			ret=false;
			break;
		default:
			ret=true;
			break;
		}
		return ret;
	}
}

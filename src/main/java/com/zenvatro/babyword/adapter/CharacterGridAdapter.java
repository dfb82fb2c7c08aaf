/*
 * Feeds a grid with one text cell per map in the list, showing each map's "content" value. getView
 * reuses recycled cells through a holder kept as the view tag, and sizes every cell from screen
 * and spacing values read off the hosting activity, so the adapter must be built with a
 * CharacterActivity as its context.
 */
package com.zenvatro.babyword.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.activity.CharacterActivity;

import java.util.List;
import java.util.Map;

public class CharacterGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<Map<String, Object>> gv_list;
	
	public CharacterGridAdapter(Context context, List<Map<String, Object>> gv_list) {
		this.context = context;
		this.gv_list = gv_list;
		inflater  = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return gv_list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return gv_list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		HoldView hv;
		if(convertview==null){
			hv = new HoldView();
			convertview = inflater.inflate(R.layout.item_character_gv, null);
			hv.tv=(TextView) convertview.findViewById(R.id.item_character_tv);
			convertview.setTag(hv);
		}else{
			hv = (HoldView) convertview.getTag();
		}
		// Throws NullPointerException when a map has no "content" entry.
		hv.tv.setText(gv_list.get(position).get("content").toString());
		hv.tv.setTextAppearance(context, R.style.character_item_text_style);
		// This cast throws ClassCastException if any other context was passed to the constructor.
		CharacterActivity activity = (CharacterActivity) context;
		//设置自定义行高：5列，10行，占屏幕高度的80%
		Log.d("x_space", activity.getGv_xspace()+"");
		Log.d("y_space", activity.getGv_yspace()+"");
		// Five columns share the display width less the horizontal spacing, e.g. width 1080 and
		// spacing 80 give (1080-80)/5 = 200 px.
		int realwidth = (int) ((activity.getDisWidth()-activity.getGv_xspace())/5.0F);
		// Ten rows share 80% of the display height less the vertical spacing, e.g. height 1920 and
		// spacing 36 give (1536-36)/10 = 150 px.
		int realheight = (int) ((activity.getDisHeight()*0.8-activity.getGv_yspace())/10.0);
		
		Log.d("realwidth", realwidth+"");
		Log.d("realheight", realheight+"");
		hv.tv.getLayoutParams().width = realwidth;
		hv.tv.getLayoutParams().height = realheight;
		return convertview;
	}

	private class HoldView {
		TextView tv;
	}
	

}

/*
 * Shows three horizontal lists of letter images, each backed by a BigImageAdapter over one of the
 * static drawable arrays. A tap opens CategoryActivity with "mark" and "arg" when Constants.read
 * is 0. Otherwise it opens CategoryActivity1 with the tapped position, a location constant and the
 * matching entry from a Constants array. When read is 1, the third list and its label are hidden.
 */
package com.zenvatro.babyword.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldaza.ad_client.util.Utils;
import com.evvalio.pinyin.R;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.widght.HorizontalListView;

public class MainActivity1 extends Activity {
	private HorizontalListView xueshengmu, xueyunmu,zhengtirendu;
	/**
	 * 24 drawables backing xueyunmu. A tapped index is used directly with Constants.yunmu, so the
	 * two arrays must line up by position.
	 */
	public static Integer[] ystars = { R.drawable.xa, R.drawable.xo,
		R.drawable.xe, R.drawable.xi, R.drawable.xu, R.drawable.xv,
		R.drawable.xai, R.drawable.xei, R.drawable.xui, R.drawable.xao,
		R.drawable.xou, R.drawable.xiu, R.drawable.xie, R.drawable.xve,
		R.drawable.xer, R.drawable.xan,R.drawable.xen, R.drawable.xin,
		R.drawable.xun, R.drawable.xvn, R.drawable.xang, R.drawable.xeng,
		R.drawable.xing, R.drawable.xong };

	/**
	 * 23 drawables backing xueshengmu. A tapped index is looked up in Constants.shengmu, so that
	 * array needs at least 23 entries.
	 */
	public static Integer[] sstars = { R.drawable.xb, R.drawable.xp,
		R.drawable.xm, R.drawable.xf, R.drawable.xd, R.drawable.xt,
		R.drawable.xn, R.drawable.xl, R.drawable.xg, R.drawable.xk,
		R.drawable.xh, R.drawable.xj, R.drawable.xq, R.drawable.xx,
		R.drawable.xzh, R.drawable.xch, R.drawable.xsh, R.drawable.xr,
		R.drawable.xz, R.drawable.xc, R.drawable.xs, R.drawable.xy,R.drawable.xw };

	/**
	 * 16 drawables backing zhengtirendu, indexed the same way as Constants.whole.
	 */
	public static Integer[] zstars = { R.drawable.xzhi, R.drawable.xchi,
		R.drawable.xshi, R.drawable.xri, R.drawable.xzi, R.drawable.xci,
		R.drawable.xsi, R.drawable.xyi, R.drawable.xwu, R.drawable.xyu,
		R.drawable.xye, R.drawable.xyue, R.drawable.xyuan, R.drawable.xyin,
		R.drawable.xyun, R.drawable.xying };
	/**
	 * Shared by all three listeners. Extras from earlier taps stay on it, and a repeated key is
	 * overwritten.
	 */
	Intent intent;
	private TextView zhengti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		intent = new Intent();
		xueshengmu = (HorizontalListView) findViewById(R.id.xueshengmu);
		xueyunmu = (HorizontalListView) findViewById(R.id.xueyunmu);
		zhengtirendu=(HorizontalListView)findViewById(R.id.zhengtirendu);
		zhengti = (TextView)findViewById(R.id.zhengti);

		// add the custom adapter
		setupCustomLists();
		// In read mode 1 the third list and its label are removed from the layout, so only the
		// first two lists can be tapped.
		if(Constants.read==1){
			zhengti.setVisibility(View.GONE);
			zhengtirendu.setVisibility(View.GONE);
		}
		new Utils.getBanner().execute(this);
		new Utils.getCP().execute(this);

	}



	///////////自定义ON_ITEM_CLICK_LISTENER方法//////////////

	private void setupCustomLists() {
		BigImageAdapter sadapter = new BigImageAdapter(this, sstars);
		BigImageAdapter yadapter = new BigImageAdapter(this, ystars);
		BigImageAdapter zadapter = new BigImageAdapter(this, zstars);
		xueshengmu.setAdapter(sadapter);
		xueyunmu.setAdapter(yadapter);
		zhengtirendu.setAdapter(zadapter);
		// arg2 is the tapped position. Tapping the third image gives arg2 = 2, which is sent as
		// "arg" in read mode 0, or as "position" with what = Constants.shengmu[2] otherwise.
		xueshengmu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(Constants.read==0){
				intent.setClass(MainActivity1.this, CategoryActivity.class);
				intent.putExtra("mark", "shengmu");
				intent.putExtra("arg", arg2);
				startActivity(intent);
				}else{
					intent.setClass(MainActivity1.this,CategoryActivity1.class);
					intent.putExtra("position", arg2);
					intent.putExtra("location", Constants.SHENGMU_LACATION);
					intent.putExtra("what", Constants.shengmu[arg2]);
					startActivity(intent);
				}
			}
		});
		xueyunmu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(Constants.read==0){
				intent.setClass(MainActivity1.this, CategoryActivity.class);
				intent.putExtra("mark", "yunmu");
				intent.putExtra("arg", arg2);
				startActivity(intent);
				}else{
					intent.setClass(MainActivity1.this,CategoryActivity1.class);
					intent.putExtra("position", arg2);
					intent.putExtra("location", Constants.YUNMU_LACATION);
					intent.putExtra("what", Constants.yunmu[arg2]);
					startActivity(intent);
				}
			}
		});
		zhengtirendu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(Constants.read==0){
				intent.setClass(MainActivity1.this, CategoryActivity.class);
				intent.putExtra("mark", "zhengti");
				intent.putExtra("arg", arg2);
				startActivity(intent);
				}else{
					intent.setClass(MainActivity1.this,CategoryActivity1.class);
					intent.putExtra("position", arg2);
					intent.putExtra("location", Constants.WHOLE_LACATION);
					intent.putExtra("what", Constants.whole[arg2]);
					startActivity(intent);
				}
			}
		});

	}

}

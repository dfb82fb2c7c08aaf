/*
 * Home screen with three image buttons that share one click listener. du and xie both open
 * MainActivity1 and first set Constants.read to 0 or 1, which that screen reads to choose what its
 * lists do. ce opens TestActivity. Two Utils tasks are started on create with this activity.
 */
package com.zenvatro.babyword.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.aldaza.ad_client.util.Utils;
import com.evvalio.pinyin.R;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.constants.Constants;

import java.util.Timer;

public class MainActivity extends BaseActivity {
	private ImageButton du;
	private ImageButton xie;
	private ImageButton ce;
	private Intent intent;
	private Context context;
	private Timer timer;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		initListener();
		// One Intent serves every click. setClass replaces the target each time.
		intent = new Intent();
		context = this;
		new Utils.getCP().execute(this);
		new Utils.getBanner().execute(this);
	}
	
	@Override
	protected void onPause() {
		
		if(timer!=null)
			timer.cancel();
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	private void initView() {
		du = (ImageButton) findViewById(R.id.du);
		xie = (ImageButton) findViewById(R.id.xie);
		ce = (ImageButton) findViewById(R.id.ce);
	}

	private void initListener() {
		du.setOnClickListener(ocl);
		xie.setOnClickListener(ocl);
		ce.setOnClickListener(ocl);
	}

	private View.OnClickListener ocl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.du:
				intent.setClass(context, MainActivity1.class);
				// Constants.read must be set before startActivity, because MainActivity1 reads it
				// in onCreate and again in its item clicks.
				Constants.read = 0;
				startActivity(intent);
				break;
			case R.id.xie:
				intent.setClass(context, MainActivity1.class);
				Constants.read = 1;
				startActivity(intent);
				break;
			case R.id.ce:
				intent.setClass(context, TestActivity.class);
				startActivity(intent);
				break;
			}
		}
	};
}

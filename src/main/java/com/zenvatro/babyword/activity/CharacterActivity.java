/*
 * Shows the shengmu and yunmu symbols in two grids whose vertical spacing follows the screen
 * height. A background thread builds the item maps and adapters and hands them to the views
 * through the static handler, which also highlights one cell in red on message 10. The whole
 * button binds CharacterService on its first press, and onDestroy unbinds it and stops the
 * service's media player.
 */
package com.zenvatro.babyword.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.aldaza.ad_client.util.Utils;
import com.evvalio.pinyin.R;
import com.zenvatro.babyword.adapter.CharacterGridAdapter;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.service.CharacterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 获取屏幕尺寸，调整gridview间距
 * 
 */

public class CharacterActivity extends BaseActivity {
	/**
	 * True only after onServiceConnected has delivered myService; it is cleared again on destroy.
	 */
	private boolean isServiceConnect;
	/**
	 * Set as soon as bindService is called, whether or not the connection has arrived yet.
	 */
	private boolean isServiceBound;
	private int disWidth;
	private int disHeight;
	private int gv_xspace;
	private int gv_yspace;
	private GridView gv_shengmu;
	private GridView gv_yunmu;
	private Button whole_btn;
	private List<Map<String, Object>> list_shengmu;
	private List<Map<String, Object>> list_yunmu;
	private CharacterGridAdapter ada_shengmu;
	private CharacterGridAdapter ada_yunmu;
	private ServiceConnection serviceConn;
	/**
	 * Static and public, so any code can post to it; each onCreate replaces it with one tied to
	 * the current grids.
	 */
	public static Handler handler;
	private TextView curView;
	private TextView oldView;
	private Thread th_img;
	private CharacterService myService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_character);
		gv_shengmu = (GridView) findViewById(R.id.character_gv_shengmu);
		gv_yunmu = (GridView) findViewById(R.id.character_gv_yunmu);
		whole_btn = (Button) findViewById(R.id.character_whole_btn);
		getDisplayMetrics();
		Log.d("disWidth", disWidth + "");
		Log.d("disHeight", disHeight + "");
		// Spacing is a share of the screen: a height of 1920 pixels gives gv_yspace 153 and a
		// vertical spacing of 15. gv_xspace is only exposed through its getter.
		gv_xspace = (int) (0.16 * disWidth);
		gv_yspace = (int) (0.08 * disHeight);
		gv_shengmu.setVerticalSpacing(gv_yspace / 10);
		gv_yunmu.setVerticalSpacing(gv_yspace / 10);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Message 1 arrives once the worker thread has built both adapters, so setAdapter
				// runs on the UI thread.
				if (msg.what == 1) {
					gv_shengmu.setAdapter(ada_shengmu);
					gv_yunmu.setAdapter(ada_yunmu);
				}
				// Message 10 turns the visible child arg1 red, in the yunmu grid when arg2 is 2
				// and in the shengmu grid otherwise, and turns the previously highlighted cell
				// back to black.
				if (msg.what == 10) {
					if (oldView != null)
						oldView.setTextColor(Color.BLACK);
					if (msg.arg2 == 2)
						curView = (TextView) (gv_yunmu.getChildAt(msg.arg1)
								.findViewById(R.id.item_character_tv));
					else
						curView = (TextView) (gv_shengmu.getChildAt(msg.arg1)
								.findViewById(R.id.item_character_tv));
					curView.setTextColor(Color.RED);
					oldView = curView;
				}
			}
		};
		// Both adapters exist before the message is sent, so the handler never attaches a null
		// adapter.
		th_img = new Thread(new Runnable() {
			@Override
			public void run() {
				list_shengmu = getDataList(1);
				ada_shengmu = new CharacterGridAdapter(
						CharacterActivity.this, list_shengmu);
				list_yunmu = getDataList(2);
				ada_yunmu = new CharacterGridAdapter(
						CharacterActivity.this, list_yunmu);
				handler.sendEmptyMessage(1);
			}
		});
		th_img.start();
		// 连接服务
		serviceConn = new ServiceConnection() {
			/** 获取服务对象时的操作 */
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				System.out.println("连接服务.....");
				myService = ((CharacterService.Mybind) service).getBindService();
				isServiceConnect = true;
			}

			/** 无法获取到服务对象时的操作 */
			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		whole_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first press binds with BIND_AUTO_CREATE, which creates the service if
				// needed; once connected, presses only query isConPlaying.
				if (isServiceConnect) {
					System.out.println("--1111--");
					if (!myService.isConPlaying()) {
						System.out.println("--3333--");
					}
				} else {
					System.out.println("--2222--");
					Intent intent = new Intent();
					intent.setClass(CharacterActivity.this,
							CharacterService.class);
					bindService(intent, serviceConn, Service.BIND_AUTO_CREATE);
					isServiceBound = true;
				}
			}
		});
		Utils.getBanner bannerAd = new Utils.getBanner();
		bannerAd.execute(this);
	}

	/**
	 * flag 1 gives the shengmu list, 2 the yunmu list, and any other value an empty list; each
	 * entry is a map with the single key content.
	 */
	private List<Map<String, Object>> getDataList(int flag) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (flag == 1) {
			for (int i = 0; i < Constants.shengmu.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("content", Constants.shengmu[i]);
				list.add(map);
			}
		} else if (flag == 2) {
			for (int i = 0; i < Constants.yunmu.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("content", Constants.yunmu[i]);
				list.add(map);
			}
		}
		return list;
	}

	public void getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		disWidth = dm.widthPixels;
		disHeight = dm.heightPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("ondestory...");
		// Unbind only after a bind, because unbinding a connection that was never bound throws. The
		// service may not have connected yet.
		if (isServiceBound) {
			unbindService(serviceConn);
			isServiceBound = false;
			isServiceConnect = false;
		}
		// The player belongs to the service, but it is stopped and released here after unbinding.
		if (myService != null && myService.getMp() != null) {
			myService.getMp().stop();
			myService.getMp().release();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public int getDisWidth() {
		return disWidth;
	}

	public int getDisHeight() {
		return disHeight;
	}

	public int getGv_xspace() {
		return gv_xspace;
	}

	public int getGv_yspace() {
		return gv_yspace;
	}
}

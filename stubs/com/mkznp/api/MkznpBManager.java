package com.mkznp.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK (not rebuilt): init keeps the app id, the banner and the interstitial
 * (插屏) ad are plain placeholder views that say "AD".
 */
public class MkznpBManager {

	private static MkznpBManager instance;
	private String appId;

	public static MkznpBManager getInstance() {
		if (instance == null) {
			instance = new MkznpBManager();
		}
		return instance;
	}

	public void init(Activity activity, String appId) {
		this.appId = appId;
	}

	public void loadBannerAD(Activity activity, RelativeLayout container) {
		container.removeAllViews();
		container.addView(placeholder(activity));
	}

	public void showInsertAD(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(placeholder(activity));
		dialog.show();
	}

	private TextView placeholder(Activity activity) {
		TextView view = new TextView(activity);
		view.setText("AD " + appId);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}
}

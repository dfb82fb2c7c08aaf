/*
 * Shows a banner ad by setting up the MkznpBManager singleton with Ad.anzhifeiwo, finding the
 * activity's adonContainerView layout, storing it in a static field and having the manager load
 * the banner into it; any exception is printed and swallowed.
 */
package com.aldaza.ad_client.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.evvalio.pinyin.R;
import com.mkznp.api.MkznpBManager;

public class Banner {
	
	private static RelativeLayout myAdonContainerView;
	/**
	 * 使用 Ad.anzhifeiwo 加载横幅广告
	 * @param ad_id_1 未使用
	 * @param ad_id_2 未使用
	 */
	public static void banner_AD(Activity activity,String ad_id_1,String ad_id_2){
		try {
			MkznpBManager.getInstance().init(activity, Ad.anzhifeiwo);
			myAdonContainerView = (RelativeLayout) activity
					.findViewById(R.id.adonContainerView);
			MkznpBManager.getInstance().loadBannerAD(activity, myAdonContainerView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

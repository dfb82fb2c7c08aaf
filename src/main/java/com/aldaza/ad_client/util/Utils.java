package com.aldaza.ad_client.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.aldaza.ad_client.ad.Ad;
import com.aldaza.ad_client.ad.Banner;
import com.mkznp.api.MkznpBManager;

/**
 * The ads of a screen, executed with the activity: the ad calls run on the UI thread.
 */
public class Utils {

	/**
	 * The banner in the screen's adonContainerView.
	 */
	public static class getBanner extends AsyncTask<Activity, Void, Activity> {

		@Override
		protected Activity doInBackground(Activity... params) {
			return params[0];
		}

		@Override
		protected void onPostExecute(Activity activity) {
			Banner.banner_AD(activity, Ad.anzhuoyichu, Ad.jkad);
		}
	}

	/**
	 * The interstitial (插屏) ad.
	 */
	public static class getCP extends AsyncTask<Activity, Void, Activity> {

		@Override
		protected Activity doInBackground(Activity... params) {
			return params[0];
		}

		@Override
		protected void onPostExecute(Activity activity) {
			MkznpBManager.getInstance().init(activity, Ad.anzhifeiwo);
			MkznpBManager.getInstance().showInsertAD(activity);
		}
	}
}

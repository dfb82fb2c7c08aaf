/*
 * Splash screen that shows a cached image for three seconds before opening MainActivity, or opens
 * MainActivity at once when no usable cached image exists. In either case it starts getDatas,
 * which asks the image service for a fixed category. getDatas preloads the first image and stores
 * its full URL under path in preferences, so a later launch can find it in the disk cache.
 */
package com.zenvatro.babyword.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.entity.Image;
import com.by.piwigo.rpc.ImageRpc;
import com.evvalio.pinyin.R;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.util.RpcUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.List;

public class FirstActivity extends BaseActivity {
	private ImageView pic;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	private static final int imageid = 517;
	private ImageDao imd ;
	private String SERVERPATH = "http://server.example:8999/piwigo/";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		pic = (ImageView) findViewById(R.id.firstpic);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer()).handler(new Handler())
				.build();
		SharedPreferences preferences = getSharedPreferences("path", MODE_PRIVATE);
		String path = preferences.getString("path", "");
		// A stored path longer than five characters whose cached file is larger than 1000 bytes
		// counts as usable; anything else, including a missing preference, goes straight to main.
		if(path!=null&&path.length()>5){
			File file = imageLoader.getDiskCache().get(path);
			if(file!=null&&file.length()>1000){
				imageLoader.displayImage(path, pic, options);
				// The wait runs on its own thread, so onCreate returns and the image can display;
				// tomain is then called from that thread.
				new Thread(){
					@Override
					public void run() {
						// 休眠三秒钟，进入主界面
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Leaving the splash screen during the wait keeps the app closed.
						if (!isFinishing())
							tomain();
					}
				}.start();
				new getDatas().execute();
			}else{
				Log.i("ada", "第二次使用程序 ");
				// getDatas starts after tomain has finished this activity, so it keeps running on
				// its own and refreshes the stored path for the next launch.
				tomain();
				new getDatas().execute();
			}
		}
		else{
			Log.i("ada", "first use app");
			tomain();
			new getDatas().execute();
		}
	}
	private void tomain(){
		Intent intent = new Intent(FirstActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * get the images from server
	 *
	 */
	class getDatas extends AsyncTask<Integer, Void, ImageRpc>{

		@Override
		protected ImageRpc doInBackground(Integer... params) {
			ImageRpc result = null;
			// The DAO may be null, and so may the result or its list; in each of these cases, and
			// for an empty list, no preference is written and whatever was obtained is returned.
			imd = RpcUtils.getDao("imageDao", ImageDao.class);
			if(imd!=null){
				result = imd.findImagesByCategory(imageid, 2, 0);
				if(result!=null){
					List<Image> ms = result.getDatas();
					if(ms!=null&&!ms.isEmpty()){
						//preload the first image and remember its path
						imageLoader.loadImage(SERVERPATH+ms.get(0).getPath(), options, null);
						SharedPreferences preferences = getSharedPreferences("path", MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						// commit writes synchronously on this background thread, and the next
						// onCreate reads the value back under the same key.
						editor.putString("path", SERVERPATH+ms.get(0).getPath());
						editor.commit();
					}
				}
			}
			return result;
		}
		
	}

}

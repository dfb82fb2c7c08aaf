/*
 * Tests of the launcher screen against the server started on this machine. Before each test, two
 * images in category 517 are put in the piwigo database, the RPC proxies are pointed at the
 * server, and the ImageLoader singleton is reset. Whether the screen shows a picture first depends
 * on the URL saved under "path" and on whether that URL is in the image disk cache.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.by.piwigo.server.Db;
import com.evvalio.pinyin.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenvatro.babyword.util.RpcUtilsTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher with the server on this machine: this is also how the app is started in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	/**
	 * The URL the launcher is expected to save: the server's address plus the path of the first
	 * image seeded below.
	 */
	private static final String SAVED = "http://server.example:8999/piwigo/upload/first.jpg";
	private Application app = RuntimeEnvironment.getApplication();

	@Before
	public void server() throws Exception {
		// Both images are in category 517, and the first one's path becomes SAVED.
		Db.exec("piwigo", "DELETE FROM piwigo_images", "DELETE FROM piwigo_image_category",
				"INSERT INTO piwigo_images (id, path) VALUES (1, 'upload/first.jpg'), (2, 'upload/second.jpg')",
				"INSERT INTO piwigo_image_category VALUES (1, 517), (2, 517)");
		RpcUtilsTest.pointAtServer();
		// ImageLoader is a process-wide singleton, so without this reset a configuration from an
		// earlier test would remain.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy(); // BaseActivity sets it up for each new app
		}
	}

	private String nextScreen(FirstActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aFirstStartOpensHomeAtOnceAndSavesTheFirstPicture() throws Exception {
		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		assertEquals(MainActivity.class.getName(), nextScreen(activity));
		// The save happens in the background, so the test polls the "path" preference until it
		// holds SAVED.
		Screens.waitFor(() -> SAVED.equals(app.getSharedPreferences("path", 0).getString("path", "")));
	}

	@Test
	public void aCachedPictureIsShownForThreeSecondsThenHome() throws Exception {
		// A saved URL plus a matching disk-cache entry is the case in which the picture is shown
		// first.
		app.getSharedPreferences("path", 0).edit().putString("path", SAVED).commit();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		Bitmap noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		// Seed 1 makes the noise bitmap the same on every run.
		Random random = new Random(1);
		for (int i = 0; i < 64 * 64; i++) {
			noise.setPixel(i % 64, i / 64, random.nextInt());
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		noise.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The cache entry is stored under the exact SAVED string, so the launcher's lookup by the
		// saved URL finds it.
		ImageLoader.getInstance().getDiskCache().save(SAVED, new ByteArrayInputStream(png.toByteArray()), null);

		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		// No screen is started at once while a cached picture exists.
		assertNull(shadowOf(activity).getNextStartedActivity());
		ImageView pic = activity.findViewById(R.id.firstpic);
		Screens.waitFor(() -> pic.getDrawable() != null);
		// Home starts only after a delay, so the test polls for it rather than reading it straight
		// away.
		Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), nextScreen(activity));
	}

	@Test
	public void aSavedPictureNotInTheCacheOpensHomeAtOnce() {
		// This URL has a saved value but no cache entry, which falls back to opening home at once.
		app.getSharedPreferences("path", 0).edit().putString("path", SAVED.replace("first", "gone")).commit();
		assertEquals(MainActivity.class.getName(), nextScreen(Robolectric.setupActivity(FirstActivity.class)));
	}
}

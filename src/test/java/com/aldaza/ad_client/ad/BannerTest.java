/*
 * Under Robolectric, with the ad layout set as content, banner_AD must add exactly one child to
 * the adonContainerView RelativeLayout. The layout must be set first, or findViewById cannot find
 * the container.
 */
package com.aldaza.ad_client.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.evvalio.pinyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@Test
	public void theBannerIsPlacedInTheAdContainer() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		activity.setContentView(R.layout.ad);
		Banner.banner_AD(activity, Ad.anzhuoyichu, Ad.jkad);
		RelativeLayout container = activity.findViewById(R.id.adonContainerView);
		assertEquals(1, container.getChildCount());
	}
}

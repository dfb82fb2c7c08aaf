/*
 * Tests the home screen's three buttons after the ad banner and the interstitial dialog have
 * appeared.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void duAndXieOpenTheRowsInTheirModeAndCeTheQuiz() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		RelativeLayout banner = activity.findViewById(R.id.adonContainerView);
		// The banner view and the interstitial dialog are added after setup, so both are awaited
		// before any click.
		Screens.waitFor(() -> banner.getChildCount() == 1 && ShadowDialog.getLatestDialog() != null);

		// Xie sets write mode (read = 1) before opening MainActivity1.
		activity.findViewById(R.id.xie).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
		assertEquals(1, Constants.read);
		// Du reuses the same screen but resets read to 0.
		activity.findViewById(R.id.du).performClick();
		assertEquals(MainActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, Constants.read);
		// Ce opens the quiz screen.
		activity.findViewById(R.id.ce).performClick();
		assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

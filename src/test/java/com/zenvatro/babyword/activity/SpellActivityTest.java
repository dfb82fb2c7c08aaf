/*
 * Tests that the tracing screen scores a submitted gesture by how closely it matches the shown
 * letter.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvalio.pinyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpellActivityTest {

	@Test
	public void aTracedLetterIsScoredByItsBand() {
		// Position 0 in location 1 is shengmu "b", shown as its solid image.
		Intent intent = new Intent().putExtra("position", 0).putExtra("location", 1).putExtra("what", "b");
		SpellActivity activity = Robolectric.buildActivity(SpellActivity.class, intent).setup().get();
		assertEquals(R.drawable.b, shadowOf(activity.findViewById(R.id.solid_char).getBackground()).getCreatedFromResId());

		// b's own stored gesture, slightly shifted, gets the top appraisal.
		assertEquals("恭喜你，写的很规范", CategoryActivity1Test.submit(activity, "b", R.id.ges, R.id.submit));
		// w's gesture on the b screen gets the wrong-spelling appraisal, and the score text is
		// then hidden.
		assertEquals("拼写或笔画不正确", CategoryActivity1Test.submit(activity, "w", R.id.ges, R.id.submit));
		TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.score_tex);
		assertEquals(View.INVISIBLE, score.getVisibility());
	}
}

/*
 * Tests of the letter-row screen in both modes, which the static Constants.read selects before
 * launch. Reading opens CategoryActivity with mark and arg; writing opens CategoryActivity1 with
 * position, location and letter name.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.widght.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

	@Test
	public void readModeOpensTheListenScreenAtTheTappedLetter() {
		// Constants.read is static and is read when the screen is created, so it must be set
		// before setup.
		Constants.read = 0;
		MainActivity1 activity = Robolectric.setupActivity(MainActivity1.class);
		HorizontalListView yunmu = activity.findViewById(R.id.xueyunmu);
		assertEquals(24, yunmu.getAdapter().getCount());
		// Position 2 of the yunmu row is passed on unchanged as arg.
		yunmu.performItemClick(null, 2, 2);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("yunmu", next.getStringExtra("mark"));
		assertEquals(2, next.getIntExtra("arg", -1));
	}

	@Test
	public void writeModeOpensHandwritingAndHidesTheWholeRow() {
		// Write mode (1) hides the whole-syllable row and its label.
		Constants.read = 1;
		MainActivity1 activity = Robolectric.setupActivity(MainActivity1.class);
		assertEquals(View.GONE, activity.findViewById(R.id.zhengtirendu).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.zhengti).getVisibility());
		((HorizontalListView) activity.findViewById(R.id.xueshengmu)).performItemClick(null, 3, 3);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CategoryActivity1.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("position", -1));
		assertEquals(Constants.SHENGMU_LACATION, next.getIntExtra("location", -1));
		// Shengmu position 3 is "f", passed as "what" with the shengmu location.
		assertEquals("f", next.getStringExtra("what"));

		// every thumbnail x<letter> (ü written v) opens its own letter
		for (int row : new int[] { R.id.xueshengmu, R.id.xueyunmu }) {
			HorizontalListView list = activity.findViewById(row);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				list.performItemClick(null, i, i);
				// Each click starts one activity, and getNextStartedActivity removes it, so every
				// iteration reads its own intent.
				String what = shadowOf(activity).getNextStartedActivity().getStringExtra("what");
				// The item is a drawable id whose entry name must be "x" plus the letter, with ü
				// written v. For example, "lü" maps to xlv.
				assertEquals("x" + what.replace('ü', 'v'), activity.getResources()
						.getResourceEntryName((Integer) list.getAdapter().getItem(i)));
			}
		}
	}
}

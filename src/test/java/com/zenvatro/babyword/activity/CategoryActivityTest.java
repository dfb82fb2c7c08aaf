/*
 * Robolectric tests for the listening screen, started with "mark" (the row) and "arg" (the index).
 * The shown page image is read from the static CategoryActivity.preView. Page numbers run on
 * across rows: yunmu 23 is page47, whole 0 is page48 and whole 15 is page63.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.service.CharacterService;
import com.zenvatro.babyword.util.CharacterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	private static int shown(CategoryActivity activity) {
		// Reads the static preView field, not the view of the activity passed in.
		return shadowOf(CategoryActivity.preView.getBackground()).getCreatedFromResId();
	}

	@Test
	public void theLetterIsShownPlayedAndSpelled() {
		// Yunmu 23 is the row's last letter, so the right arrow is hidden.
		Intent intent = new Intent().putExtra("mark", "yunmu").putExtra("arg", 23);
		ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class, intent).setup();
		CategoryActivity activity = controller.get();
		assertEquals(R.drawable.page47, shown(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.to_right).getVisibility());

		// Stepping left goes to index 22, which shows page46 and sets which sound and spelling
		// apply next.
		activity.findViewById(R.id.to_left).performClick();
		assertEquals(R.drawable.page46, shown(activity));
		CategoryActivity.preView.performClick();
		Intent sound = shadowOf(activity).getNextStartedService();
		assertEquals(CharacterService.class.getName(), sound.getComponent().getClassName());
		// The sound id is taken from CharacterUtil.yunmu at the current index, 22, not the
		// starting one.
		assertEquals(CharacterUtil.yunmu[22], sound.getIntExtra("id", 0));

		activity.findViewById(R.id.spell_but).performClick();
		Intent spell = shadowOf(activity).getNextStartedActivity();
		assertEquals(CategoryActivity1.class.getName(), spell.getComponent().getClassName());
		// The spell button passes the current index, location 2 for yunmu, and the letter name
		// ("ing" at 22).
		assertEquals(22, spell.getIntExtra("position", -1));
		assertEquals(2, spell.getIntExtra("location", -1));
		assertEquals("ing", spell.getStringExtra("what"));

		Intent stop = Screens.leaveWhileTheSoundServiceRuns(controller);
		assertEquals(CharacterService.class.getName(), activity.getPackageManager().resolveService(stop, 0).serviceInfo.name);
	}

	@Test
	public void theWholeButtonShowsTheSixteenSyllablesWithoutSpelling() {
		// With no extras the screen still opens. The whole button then loads 16 syllables, starts
		// at page48 and hides spelling.
		CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
		activity.findViewById(R.id.whole_but).performClick();
		assertEquals(16, ((Gallery) activity.findViewById(R.id.linear)).getAdapter().getCount());
		assertEquals(R.drawable.page48, shown(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.spell_but).getVisibility());
	}

	@Test
	public void aTabSwitchPastTheRowsEndShowsItsLastLetter() {
		Intent intent = new Intent().putExtra("mark", "yunmu").putExtra("arg", 20);
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		activity.findViewById(R.id.whole_but).performClick();
		// Arg 20 is past the 16-item whole row, so it is clamped to index 15, which is page63.
		assertEquals(R.drawable.page63, shown(activity));
		assertEquals(15, ((Gallery) activity.findViewById(R.id.linear)).getSelectedItemPosition());
		activity.findViewById(R.id.shengmu_but).performClick();
		// Page16 is shengmu index 15, so the clamped index carries over into the next tab.
		assertEquals(R.drawable.page16, shown(activity));
	}
}

/*
 * Robolectric tests for the handwriting screen, which is started with an intent holding
 * "position", "location" and "what". The screen shows the letter's solid and dashed images. The
 * submit helper replays a stored gesture into the overlay, presses the submit button and returns
 * the appraisal text from the score dialog. SpellActivityTest also uses submit.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.widget.Gallery;
import android.widget.TextView;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.service.CharacterService;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivity1Test {

	/** The letter's gesture from raw/gestures, drawn again a little off and submitted. */
	static String submit(Activity activity, String letter, int ges, int submit) {
		GestureLibrary library = GestureLibraries.fromRawResource(activity, R.raw.gestures);
		library.load();
		// Only the first stroke of the letter's first stored gesture is used. Its points array
		// holds x,y pairs one after another, so it has length / 2 points.
		float[] points = library.getGestures(letter).get(0).getStrokes().get(0).points;
		ArrayList<GesturePoint> drawn = new ArrayList<>();
		for (int i = 0; i < points.length / 2; i++) {
			// x moves by +3 on even points and -3 on odd ones, and y is kept. Timestamps are 20 ms
			// apart, so point 3 is at 60 ms and shifted left by 3.
			drawn.add(new GesturePoint(points[2 * i] + (i % 2 == 0 ? 3 : -3), points[2 * i + 1], i * 20L));
		}
		Gesture gesture = new Gesture();
		gesture.addStroke(new GestureStroke(drawn));
		((GestureOverlayView) activity.findViewById(ges)).setGesture(gesture);
		activity.findViewById(submit).performClick();
		// The latest dialog is the one the click on submit just opened, so it must be read before
		// anything else opens a dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.appraise)).getText().toString();
	}

	@Test
	public void theLastYunmuIsShownAndItsOwnStrokeScoresTheTopBand() {
		// Position 23 in location 2 is the last of the 24 yunmu letters, as the adapter count
		// below confirms.
		Intent intent = new Intent().putExtra("position", 23).putExtra("location", 2).putExtra("what", "ong");
		CategoryActivity1 activity = Robolectric.buildActivity(CategoryActivity1.class, intent).setup().get();
		assertEquals(R.drawable.ong, shadowOf(activity.findViewById(R.id.solid_char1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.ong1, shadowOf(activity.findViewById(R.id.dash_char1).getBackground()).getCreatedFromResId());

		assertEquals("恭喜你，写的很规范", submit(activity, "ong", R.id.ges1, R.id.submit1));
	}

	@Test
	public void theCategoryButtonsSwitchTheLetters() {
		Intent intent = new Intent().putExtra("position", 1).putExtra("location", 1).putExtra("what", "p");
		ActivityController<CategoryActivity1> controller = Robolectric.buildActivity(CategoryActivity1.class, intent).setup();
		CategoryActivity1 activity = controller.get();
		// The screen started on shengmu position 1 ("p"). After the yunmu tab it shows o rather
		// than p, so the tab change swaps the row and redraws the letter.
		activity.findViewById(R.id.yunmu_but1).performClick();
		assertEquals(24, ((Gallery) activity.findViewById(R.id.linear1)).getAdapter().getCount());
		assertEquals(R.drawable.o, shadowOf(activity.findViewById(R.id.solid_char1).getBackground()).getCreatedFromResId());

		// The sound service is faked as running, then the screen is destroyed. The stop intent it
		// sends must resolve to CharacterService.
		Intent stop = Screens.leaveWhileTheSoundServiceRuns(controller);
		assertEquals(CharacterService.class.getName(), activity.getPackageManager().resolveService(stop, 0).serviceInfo.name);
	}

	@Test
	public void aTabSwitchPastTheRowsEndShowsItsLastLetter() {
		Intent intent = new Intent().putExtra("position", 23).putExtra("location", 2).putExtra("what", "ong");
		CategoryActivity1 activity = Robolectric.buildActivity(CategoryActivity1.class, intent).setup().get();
		activity.findViewById(R.id.whole_but1).performClick();
		// The whole row has 16 items, so position 23 is past its end and is clamped to 15, its
		// last index.
		assertEquals(15, ((Gallery) activity.findViewById(R.id.linear1)).getSelectedItemPosition());
		activity.findViewById(R.id.shengmu_but1).performClick();
		// After the next switch the test expects ch, not a letter picked from the intent's
		// original position 23.
		assertEquals(R.drawable.ch, shadowOf(activity.findViewById(R.id.solid_char1).getBackground()).getCreatedFromResId());
	}
}

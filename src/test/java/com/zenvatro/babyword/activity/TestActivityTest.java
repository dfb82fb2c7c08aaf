/*
 * Drives the listening quiz. It plays a prompt, then a letter, and maps each of the four static
 * buttons back to its letter through Constants.allzimu and CharacterUtil.soundIds to find the
 * button whose letter was heard.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.util.CharacterUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	private static int nextSound(ShadowActivity activity) {
		// This consumes the next started service intent and returns its "id" extra, or 0 if there
		// is none.
		return activity.getNextStartedService().getIntExtra("id", 0);
	}

	@Test
	public void theButtonOfTheLetterHeardIsRightAndTheOthersWrong() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(R.raw.askani3, nextSound(shadow));
		// The prompt comes first. After 3.2 s of looper time, the letter sound follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
		int heard = nextSound(shadow);

		Button right = null, wrong = null;
		for (Button button : new Button[] { TestActivity.t1, TestActivity.t2, TestActivity.t3, TestActivity.t4 }) {
			int letter = shadowOf(button.getBackground()).getCreatedFromResId();
			int k = 0;
			// This finds the button image's index in allzimu. If the image is not found, the index
			// runs past the array and throws.
			while (Constants.allzimu[k] != letter) {
				k++;
			}
			// If several buttons are wrong, the last one checked is kept.
			if (CharacterUtil.soundIds[k] == heard) {
				right = button;
			} else {
				wrong = button;
			}
		}
		wrong.performClick();
		assertEquals(R.raw.wrong, nextSound(shadow));
		right.performClick();
		assertEquals(R.raw.yes, nextSound(shadow));
		// After a right answer and 1.5 s, a new round begins with the prompt again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(R.raw.askani3, nextSound(shadow));

		// The voice button replays the prompt.
		TestActivity.voice.performClick();
		assertEquals(R.raw.askani3, nextSound(shadow));
	}
}

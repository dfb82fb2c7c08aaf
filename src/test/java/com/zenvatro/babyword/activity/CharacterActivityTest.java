/*
 * Checks the letter grids and the bound sound service. The grids fill in asynchronously, so the
 * test pumps the main looper until the yunmu adapter exists. It then checks the item counts and
 * item width, makes binding to CharacterService succeed, and checks that the whole button binds
 * and that destroying the screen unbinds.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.service.CharacterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CharacterActivityTest {

	@Test
	public void theGridsHoldTheLettersAndTheWholeButtonBindsTheService() throws Exception {
		ActivityController<CharacterActivity> controller = Robolectric.buildActivity(CharacterActivity.class).setup();
		CharacterActivity activity = controller.get();
		GridView shengmu = activity.findViewById(R.id.character_gv_shengmu);
		GridView yunmu = activity.findViewById(R.id.character_gv_yunmu);
		// The adapter is set later through the main looper, so counting it at once could see null.
		Screens.waitFor(() -> yunmu.getAdapter() != null);
		assertEquals(23, shengmu.getAdapter().getCount());
		assertEquals(24, yunmu.getAdapter().getCount());
		TextView last = yunmu.getAdapter().getView(23, null, yunmu).findViewById(R.id.item_character_tv);
		assertEquals("ong", last.getText().toString());
		// Each item is one fifth of the display width minus the horizontal spacing, cut to an int.
		// For example, width 1080 and spacing 40 give 208.
		assertEquals((int) ((activity.getDisWidth() - activity.getGv_xspace()) / 5.0F), last.getLayoutParams().width);

		// Without this, Robolectric would not hand a binder to the screen's bindService call for
		// CharacterService.
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(activity, CharacterService.class),
				Robolectric.setupService(CharacterService.class).onBind(null));
		activity.findViewById(R.id.character_whole_btn).performClick();
		Screens.waitFor(() -> shadowOf(activity.getApplication()).getBoundServiceConnections().size() == 1);

		// leaving after the bind, before any sound has played
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		// Zero connections after destroy means the screen unbinds on the way out.
		assertEquals(0, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
	}
}

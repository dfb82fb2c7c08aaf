package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenvatro.babyword.service.CharacterService;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: runs the main looper until what a background task hands on has arrived; leaves a
 * screen while the sound service runs.
 */
public class Screens {

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Destroys the screen while the sound service is running and gives the intent that stopped it. */
	public static Intent leaveWhileTheSoundServiceRuns(ActivityController<? extends Activity> controller) {
		Activity activity = controller.get();
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(activity, CharacterService.class);
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(Collections.singletonList(info));
		controller.pause().stop().destroy();
		return shadowOf(activity).getNextStoppedService();
	}
}

/*
 * Tests the sound service. While a sound plays, the quiz buttons cannot be clicked; they work
 * again when it ends. Playback pauses while the phone rings and resumes when the call ends.
 * Stopping the sound releases the player.
 */
package com.zenvatro.babyword.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.activity.TestActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CharacterServiceTest {

	@Test
	public void aSoundPlaysAloneWhileTheQuizWaitsAndPausesDuringACall() {
		// Every media source reports a 500 ms length, so 600 ms of looper time is enough for
		// completion.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// The quiz screen is set up first so its static buttons exist for the service to disable.
		Robolectric.setupActivity(TestActivity.class);
		ServiceController<CharacterService> controller = Robolectric.buildService(CharacterService.class,
				new Intent().putExtra("id", R.raw.b)).create().startCommand(0, 1);
		CharacterService service = controller.get();
		assertTrue(service.getMp().isPlaying());
		assertFalse(TestActivity.t1.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(TestActivity.t1.isClickable());

		// A second sound replaces the first, and the call handling is tested on it.
		service.playSingleSound(R.raw.p);
		TelephonyManager phone = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// The ringing state pauses the player without releasing it, so it can resume.
		assertFalse(service.getMp().isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(service.getMp().isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(TestActivity.t1.isClickable());

		service.playSingleSound(R.raw.m);
		CharacterService.stopSingleSound();
		// stopSingleSound is static and leaves the service's player null.
		assertNull(service.getMp());
		// A start with a null intent does not create a new player.
		service.onStartCommand(null, 0, 2);
		assertNull(service.getMp());
	}
}

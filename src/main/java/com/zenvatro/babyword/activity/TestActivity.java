/*
 * A listening quiz. huanti puts letter images at four random indices on four buttons and picks one
 * button as the answer. tiwen plays a prompt and, 3.2 s later, the answer's sound. A correct tap
 * plays a yes sound, loads a new question and asks again after 1.5 s. A wrong tap plays a wrong
 * sound. Every sound is played by starting CharacterService with a raw resource id in "id". The
 * static buttons are shared with that service.
 */
package com.zenvatro.babyword.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.service.CharacterService;
import com.zenvatro.babyword.util.CharacterUtil;

import java.util.HashMap;
import java.util.Random;

public class TestActivity extends Activity {
	private SoundPool sp;
	private HashMap<Integer, Integer> spMap;
	/**
	 * allid and allzimu are indexed by the same number, so allzimu must be at least as long as
	 * allid.
	 */
	private int[] allid;
	private int[] allzimu;
	public static Button t1;
	public static Button t2;
	public static Button t3;
	public static Button t4;
	private LinearLayout ll;
	/**
	 * Four indices into allid and allzimu, one per button. luckid picks which one is the answer.
	 */
	private int[] ids;
	private int luckid;
	public static Button voice;
	public static Button next;
	/** Holds the delayed prompts and answers, so that leaving the quiz can drop them. */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		allid = CharacterUtil.soundIds;
		allzimu = Constants.allzimu;
		ids = new int[] { -1, -1, -1, -1 };
		t1 = (Button) this.findViewById(R.id.t1);
		t2 = (Button) this.findViewById(R.id.t2);
		t3 = (Button) this.findViewById(R.id.t3);
		t4 = (Button) this.findViewById(R.id.t4);
		// 框的大小
		ll = (LinearLayout) this.findViewById(R.id.waikuang);
		ViewGroup.LayoutParams lp = ll.getLayoutParams();
		// Copies whatever width holds, including the MATCH_PARENT or WRAP_CONTENT constants, to
		// make the frame square.
		lp.height = lp.width;
		ll.setLayoutParams(lp);

		// 语音和下一题按钮
		voice = (Button) this.findViewById(R.id.testvoice);
		next = (Button) this.findViewById(R.id.testnext);

		// huanti must run first, because tiwen's delayed step reads ids[luckid].
		huanti();
		tiwen();

		voice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tiwen();
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				huanti();
				tiwen();
			}
		});

		t1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check(0);
			}
		});
		t2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check(1);
			}

		});
		t3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check(2);
			}
		});
		t4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check(3);
			}
		});

	}

	@Override
	protected void onPause() {
		CharacterService.stopSingleSound();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		// Drop the buttons that the service reaches, unless a newer quiz has set its own.
		if (t1 == findViewById(R.id.t1))
			t1 = t2 = t3 = t4 = voice = next = null;
		super.onDestroy();
	}

	protected void check(int choice) {
		if (choice == luckid) {
			Intent intents = new Intent();
			intents.setClass(TestActivity.this, CharacterService.class);
			intents.putExtra("id", R.raw.yes);
			startService(intents);
			// The new images appear at once while the yes sound plays. Only the prompt waits 1500
			// ms.
			huanti();
			Runnable r = new Runnable() {
				public void run() {
					tiwen();
				}
			};
			handler.postDelayed(r, 1500);
		} else {
			Intent intents = new Intent();
			intents.setClass(TestActivity.this, CharacterService.class);
			intents.putExtra("id", R.raw.wrong);
			startService(intents);
		}
	}

	protected void tiwen() {

		Intent intents = new Intent();
		intents.setClass(TestActivity.this, CharacterService.class);
		intents.putExtra("id", R.raw.askani3);
		startService(intents);

		Runnable r = new Runnable() {
			public void run() {
				Intent intents = new Intent();
				intents.setClass(TestActivity.this, CharacterService.class);
				// ids and luckid are read when this runs, not when it is posted. Tapping next
				// twice within 3.2 s queues two answer sounds, both for the newest question.
				intents.putExtra("id", allid[ids[luckid]]);
				startService(intents);
			}
		};
		handler.postDelayed(r, 3200);
	}

	protected void huanti() {
		ids = new int[] { -1, -1, -1, -1 };
		int number;
		// ids[0] starts at -1, so this loop always stops on its first draw.
		for (int i = 0; i < 100; i++) {
			number = new Random().nextInt(allid.length);
			if (ids[0] == -1) {
				ids[0] = number;
				break;
			}
		}
		// Each later slot draws up to 100 times, rejecting numbers already used by earlier slots.
		// If all 100 draws collide, the slot stays -1.
		for (int i = 0; i < 100; i++) {
			number = new Random().nextInt(allid.length);
			if (ids[1] == -1) {
				if (number != ids[0]) {
					ids[1] = number;
					break;

				}
			} else
				break;

		}
		for (int i = 0; i < 100; i++) {
			number = new Random().nextInt(allid.length);
			if (ids[2] == -1) {
				if ((number != ids[0]) && (number != ids[1])) {
					ids[2] = number;
					break;
				}
			} else
				break;
		}

		for (int i = 0; i < 100; i++) {
			number = new Random().nextInt(allid.length);
			if (ids[3] == -1) {
				if ((number != ids[0]) && (number != ids[1])
						&& (number != ids[2])) {
					ids[3] = number;
					break;
				}
			} else
				break;
		}

		t1.setBackgroundResource(allzimu[ids[0]]);
		t2.setBackgroundResource(allzimu[ids[1]]);
		t3.setBackgroundResource(allzimu[ids[2]]);
		t4.setBackgroundResource(allzimu[ids[3]]);

		// any of the four buttons may hold the answer
		luckid = new Random().nextInt(4);
	}
}

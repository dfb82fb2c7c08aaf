/*
 * A tracing exercise. Solid and dashed images of one letter are chosen by the position and
 * location extras, and the user draws over them on a GestureOverlayView. Each finished gesture,
 * and each submit tap, is scored by getscore against a gesture library loaded from a raw resource,
 * matching entries by the name in "what". Submit then shows a dialog with the score and an
 * appraisal and clears the drawing. The dialog's button closes it through the same click listener.
 */
package com.zenvatro.babyword.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.constants.Constants;

import java.util.ArrayList;

public class SpellActivity extends BaseActivity implements
		GestureOverlayView.OnGesturePerformedListener {

	private GestureLibrary mLibrary;
	private ImageView solidChar;
	private ImageView dashChar;
	private String what;
	private TextView scoreTex;
	private TextView appraiseTex;
	private Dialog ad;
	/**
	 * Read from the "userinfo" preferences, and -1 when nothing is stored there.
	 */
	private int userid=-1;
	/**
	 * Kept between getscore calls, so a gesture with no prediction named what reuses the previous
	 * value.
	 */
	double matchScore = 0;
	private ImageView submit;
	private Intent intent;
	private int position = 0;
	private int location = 0;
	private GestureOverlayView gesView;
	double score1;
	private String appraise;
	private int score;
	private ImageView sureBut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spell);
		userid = getSharedPreferences("userinfo", MODE_PRIVATE).getInt("userid", -1);

		submit = (ImageView) this.findViewById(R.id.submit);

		solidChar = (ImageView) this.findViewById(R.id.solid_char);
		dashChar = (ImageView) this.findViewById(R.id.dash_char1);
		submit.setOnClickListener(ocl);

		gesView = (GestureOverlayView) findViewById(R.id.ges);
		gesView.addOnGesturePerformedListener(this);
		// Zero thresholds let every stroke count as a gesture, however short or straight.
		gesView.setGestureStrokeSquarenessTreshold(0);
		gesView.setGestureStrokeAngleThreshold(0);
		gesView.setFadeEnabled(true);
		gesView.setGestureStrokeLengthThreshold(0);
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// If the library fails to load, the overlay is disabled and no drawn gesture reaches
		// onGesturePerformed.
		if (!mLibrary.load()) {
			gesView.setEnabled(false);
		}

		intent = this.getIntent();
		position = intent.getIntExtra("position", 0);
		location = intent.getIntExtra("location", 0);
		what = intent.getStringExtra("what");

		// Only the SHENGMU and YUNMU locations set images. For any other location both images stay
		// empty. position must be in range for the chosen arrays.
		if (location == Constants.SHENGMU_LACATION) {
			solidChar.setBackgroundResource(Constants.shengmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.shengmuImgDash[position]);
		}
		if (location == Constants.YUNMU_LACATION) {
			solidChar.setBackgroundResource(Constants.yunmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.yunmuImgDash[position]);
		}

	}

	@Override
	public void onGesturePerformed(GestureOverlayView arg0, Gesture gesture) {
		// Recomputes score on each finished gesture. The result is only shown when submit is
		// tapped.
		getscore(gesture);
	}

	public void showALertDialog(Context context) {

		ad = new Dialog(context, R.style.dialog);
		View v = LayoutInflater.from(context).inflate(R.layout.score_view,
				null);

		sureBut = (ImageView) v.findViewById(R.id.sure_but);
		scoreTex = (TextView) v.findViewById(R.id.score_tex);
		appraiseTex = (TextView) v.findViewById(R.id.appraise);

		sureBut.setOnClickListener(ocl);

		// Bands: 50 or below hides the number, 51 to 59, 60 to 69, and 70 and up. A score of 65
		// gets the third message with the number visible.
		if (score <= 50) {
			appraise = "拼写或笔画不正确";
			scoreTex.setVisibility(View.INVISIBLE);
		} else if (score < 60) {
			appraise = "拼写不规范";
			scoreTex.setVisibility(View.VISIBLE);
		} else if (score < 70) {
			appraise = "拼写正确，继续努力哦";
			scoreTex.setVisibility(View.VISIBLE);
		} else {
			appraise = "恭喜你，写的很规范";
			scoreTex.setVisibility(View.VISIBLE);
		}

		scoreTex.setText(score + "");
		appraiseTex.setText(appraise);
		ad.setContentView(v);
		ad.show();

	}

	private View.OnClickListener ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.submit:
				// Nothing happens when nothing has been drawn. The score is computed before the
				// dialog reads it, and the drawing is cleared afterwards.
				if (gesView.getGesture() != null) {
					getscore(gesView.getGesture());
					SpellActivity.this.showALertDialog(SpellActivity.this);
					gesView.clear(false);
				}
				break;
			case R.id.sure_but:
				// ad exists only after showALertDialog, the only place sure_but is inflated.
				ad.dismiss();
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		} 
		
		else {
			return super.onKeyDown(keyCode, event);

		}
	}

	/**
	 * Requires at least one prediction. recognize returns the best match first, so max is the top
	 * score and match becomes the rank of the entry named what.
	 */
	public void getscore(Gesture gesture) {

		ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
		int match = 0;
		double max = predictions.get(0).score;
		for (int i = 0; i < predictions.size(); i++) {

			// If no prediction is named what, match stays 0 and matchScore keeps its value from the
			// previous call (0 at first).
			if (predictions.get(i).name.equals(this.what)) {
				matchScore = predictions.get(i).score;
				match = i;
			}
		}

		// If the matching entry ranks first with score 5, then score1 = 5/25 = 0.2 and score = 60
		// - 0 + 4 + 20 = 84. If it ranks second with 3 against a top score of 6, then score1 ≈
		// 0.13 and 60 - 5 + 2.6 + 10 = 67.6.
		double score1 = matchScore / (matchScore + 20);

		// The int cast truncates, so 67.6 becomes 67.
		score = (int) (60 - 5 * match + 20 * score1 + 20 * (matchScore / max));
	}

}

/*
 * Runs a handwriting drill for one pinyin symbol at a time. The symbol is chosen by a category
 * (shengmu, yunmu or whole) and a position, which first come from intent extras and then change
 * through the radio group, the gallery and the left and right arrows. Every change goes through
 * setPreView, which sets the expected gesture name in what, swaps the solid and dashed guide
 * images, clears the drawing and hides an arrow at either end. A stroke is matched against a
 * gesture library loaded from a raw resource, and getscore turns the match into an integer score.
 * The submit button then shows that score in a dialog with a graded comment. The fields position,
 * location, curStrArr and what are shared, so the arrays must be chosen before position is clamped
 * or used as an index.
 */
package com.zenvatro.babyword.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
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
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.adapter.ImageAdapter;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.util.CharacterUtil;

import java.util.ArrayList;

public class CategoryActivity1 extends BaseActivity implements
		GestureOverlayView.OnGesturePerformedListener {
	private GestureOverlayView gesView;
	/**
	 * Name of the gesture the user is expected to draw; setPreView reassigns it from the
	 * category's string array and getscore looks for it among the predictions.
	 */
	private String what;
	/**
	 * Index into the current category's arrays, shared by the arrows, the gallery and the radio
	 * listener, and pulled back into range by initdata.
	 */
	private int position = 0;
	/**
	 * Compared against the Constants *_LACATION values; any other value leaves what and the guide
	 * images unchanged in setPreView.
	 */
	private int location = 0;
	private int[] curIds;
	/**
	 * Its length bounds position and decides whether each arrow is visible.
	 */
	private int[] curStrArr;
	private String[] curStrArr1;
	private ImageView submit;
	private ImageView solidChar;
	private ImageView dashChar;
	private ImageView toLeftView;
	private ImageView toRightView;
	private ImageView sureBut;
	private TextView scoreTex;
	private TextView appraiseTex;
	private Gallery gallery;
	private Intent intent;
	private Dialog alertDialog;
	private String appraise;
	private int userid = -1;
	/**
	 * Score of the prediction named what from the latest recognition; as a field it keeps its
	 * previous value when a later recognition finds no prediction with that name.
	 */
	double matchScore = 0;
	double score1;
	/**
	 * Result of getscore, read by showALertDialog to choose the comment band.
	 */
	private int score;

	/**
	 * One click handler serves the submit button, both arrows and the dialog's confirm button,
	 * told apart by view id.
	 */
	public View.OnClickListener ocl = new View.OnClickListener() {

		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.submit1:
				// Nothing is scored when no stroke has been drawn; after scoring, the overlay is
				// cleared so the next attempt starts empty.
				if (gesView.getGesture() != null) {
					getscore(gesView.getGesture());
					showALertDialog(CategoryActivity1.this);
					gesView.clear(false);
				}

				break;

			case R.id.to_left1:
				// setPreView hides this arrow at index 0, so the decrement normally stays in
				// range; the check still keeps a negative index out of the array.
				position--;
				gallery.setSelection(position);
				if (position >= 0) {
					setPreView(curStrArr[position]);
				}

				break;
			case R.id.to_right1:
				position++;
				gallery.setSelection(position);
				if (position < curStrArr.length) {
					setPreView(curStrArr[position]);
				}

				break;
			case R.id.sure_but:
				alertDialog.dismiss();
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Position is kept across a category switch; initdata moves it to the last entry of the newly
	 * chosen arrays when it is past their end.
	 */
	public RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			switch (checkedId) {
			case R.id.shengmu_but1:
				// initdata runs before location is updated, so its own setPreView still uses the
				// previous category; the setPreView call below, made after location is set,
				// redraws for the new one.
				initdata(Constants.shengmu1, Constants.shengmu);
				curStrArr = Constants.shengmu1;
				curStrArr1 = Constants.shengmu;
				curIds = CharacterUtil.shengmu;
				location = Constants.SHENGMU_LACATION;

				setPreView(curStrArr[position]);

				// A new adapter with this category's star images replaces the gallery content, and
				// then the clamped position is selected.
				gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
						Constants.sstars));
				gallery.setSelection(position);

				break;

			case R.id.yunmu_but1:
				initdata(Constants.yunmu1, Constants.yunmu);
				curStrArr = Constants.yunmu1;
				curStrArr1 = Constants.yunmu;
				curIds = CharacterUtil.yunmu;
				location = Constants.YUNMU_LACATION;
				setPreView(curStrArr[position]);

				gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
						Constants.ystars));
				gallery.setSelection(position);
				break;

			case R.id.whole_but1:
				initdata(Constants.whole1, Constants.whole);
				curStrArr = Constants.whole1;
				curStrArr1 = Constants.whole;
				curIds = CharacterUtil.whole;
				location = Constants.WHOLE_LACATION;

				setPreView(curStrArr[position]);

				gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
						Constants.zstars));
				gallery.setSelection(position);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * 手写后监听
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		// Scores each completed stroke as it is drawn but shows no dialog; the submit button
		// recomputes the score from the overlay's current gesture and then shows it.
		getscore(gesture);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category1);
		initView();
		initListener();
		
		// These shengmu defaults are followed by the intent extras, which override position and
		// location; location becomes 0 when its extra is missing.
		curStrArr = Constants.shengmu1;
		curStrArr1 = Constants.shengmu;
		curIds = CharacterUtil.shengmu;
		location = Constants.SHENGMU_LACATION;

		intent = getIntent();
		position = intent.getIntExtra("position", 0);
		location = intent.getIntExtra("location", 0);
		what = intent.getStringExtra("what");
		// If location matches none of the three constants, the shengmu arrays set above stay in
		// place and the gallery gets no adapter.
		if (location == Constants.SHENGMU_LACATION) {
			curStrArr = Constants.shengmu1;
			curStrArr1 = Constants.shengmu;
			gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
					Constants.sstars));
			gallery.setSelection(position);
		} else if (location == Constants.YUNMU_LACATION) {
			curStrArr = Constants.yunmu1;
			curStrArr1 = Constants.yunmu;
			gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
					Constants.ystars));
			gallery.setSelection(position);
		} else if (location == Constants.WHOLE_LACATION) {
			curStrArr = Constants.whole1;
			curStrArr1 = Constants.whole;
			gallery.setAdapter(new ImageAdapter(CategoryActivity1.this,
					Constants.zstars));
			gallery.setSelection(position);
		}
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener's parameter shadows the field, so the field is qualified
				// explicitly.
				CategoryActivity1.this.position = position;
				setPreView(curStrArr[CategoryActivity1.this.position]);
			}
		});

		submit = (ImageView) findViewById(R.id.submit1);
		solidChar = (ImageView) findViewById(R.id.solid_char1);
		dashChar = (ImageView) findViewById(R.id.dash_char1);
		submit.setOnClickListener(ocl);
		gesView = (GestureOverlayView) findViewById(R.id.ges1);

		gesView.addOnGesturePerformedListener(this);
		// Zero thresholds let any stroke, however short or curved, count as a gesture and fire
		// onGesturePerformed.
		gesView.setGestureStrokeSquarenessTreshold(0);
		gesView.setGestureStrokeAngleThreshold(0);
		gesView.setFadeEnabled(true);
		gesView.setGestureStrokeLengthThreshold(0);
		
		// getscore needs mLibrary loaded; if loading fails, the overlay is disabled so no gesture
		// reaches recognition.
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);

		// 手势加载错误，停用GestureOverlayView
		if (!mLibrary.load()) {
			gesView.setEnabled(false);
		}

		// Guide images are set only for shengmu and yunmu; the whole category keeps the
		// backgrounds the layout gives.
		if (location == Constants.SHENGMU_LACATION) {
			solidChar
					.setBackgroundResource(Constants.shengmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.shengmuImgDash[position]);
		}
		if (location == Constants.YUNMU_LACATION) {
			solidChar.setBackgroundResource(Constants.yunmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.yunmuImgDash[position]);
		}

		// Clamps position to the chosen array before the first preview is drawn.
		initdata(curStrArr, curStrArr1);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initView() {
		gallery = (Gallery) findViewById(R.id.linear1);
		toLeftView = (ImageView) findViewById(R.id.to_left1);
		toRightView = (ImageView) findViewById(R.id.to_right1);
		((RadioGroup) findViewById(R.id.group1)).setOnCheckedChangeListener(changeListener);

	}

	private void initListener() {
		toLeftView.setOnClickListener(ocl);
		toRightView.setOnClickListener(ocl);
	}

	/**
	 * Installs the given arrays and pulls position back to the last valid index; for example,
	 * position 12 with an array of length 10 becomes 9.
	 */
	public void initdata(int[] strArr, String[] strArr1) {
		this.curStrArr = strArr;
		curStrArr1 = strArr1;
		position = Math.min(position, curStrArr.length - 1);
		setPreView(curStrArr[position]);
	}

	/**
	 * Takes the expected gesture name and the guide images from location and position, clears any
	 * half-drawn stroke, and shows an arrow only when there is a neighbour: with length 5,
	 * position 0 hides the left arrow and position 4 hides the right one.
	 */
	public void setPreView(int t) {
		switch (location) {
		case Constants.SHENGMU_LACATION:
			what = Constants.shengmu[position];
			break;
		case Constants.YUNMU_LACATION:
			what = Constants.yunmu[position];
			break;
		case Constants.WHOLE_LACATION:
			what = Constants.whole[position];
			break;
		default:
			break;
		}
		if (what != null) {
			System.out.println(what);
		}

		if (location == Constants.SHENGMU_LACATION) {
			solidChar
					.setBackgroundResource(Constants.shengmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.shengmuImgDash[position]);
		}
		if (location == Constants.YUNMU_LACATION) {
			solidChar.setBackgroundResource(Constants.yunmuImgSolid[position]);
			dashChar.setBackgroundResource(Constants.yunmuImgDash[position]);
		}

		if (gesView != null && gesView.getGesture() != null) {
			gesView.clear(false);
		}

		if (position - 1 < 0) {
			toLeftView.setVisibility(View.GONE);

		} else {

			toLeftView.setVisibility(View.VISIBLE);
		}
		if (position + 1 >= curStrArr.length) {
			toRightView.setVisibility(View.GONE);

		} else {

			toRightView.setVisibility(View.VISIBLE);
		}

	}
	
	private GestureLibrary mLibrary;

	@Override
	protected void onDestroy() {
		// The service is matched by its full class name and stopped by its action in this package,
		// so this only has an effect while that service is running.
		if (isServiceRunning(this,
				"com.zenvatro.babyword.service.CharacterService")) {
			Intent intents = new Intent();
			intents.setAction("com.zenvatro.babyword.service.CharacterService");
			intents.setPackage(getPackageName());
			stopService(intents);
		}
		super.onDestroy();
	}

	/**
	 * 判断服务是否开启
	 * 
	 * @return
	 */
	public static boolean isServiceRunning(Context context, String SERVICENAME) {

		// Scans every running service the system reports and compares its class name with the
		// given full name, returning true at the first match.
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (SERVICENAME.equals(service.service.getClassName())) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key-down finishes the activity directly and consumes the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示自定dialog
	 * 
	 * @param context
	 *            当前的context
	 */
	public void showALertDialog(Context context) {
		// A new dialog is built on each call and stored in alertDialog, which the confirm button
		// in ocl dismisses.
		alertDialog = new Dialog(context, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.score_view, null);
		sureBut = (ImageView) v.findViewById(R.id.sure_but);
		scoreTex = (TextView) v.findViewById(R.id.score_tex);
		appraiseTex = (TextView) v.findViewById(R.id.appraise);
		sureBut.setOnClickListener(ocl);
		// Bands: a score of 50 or less hides the number and reports wrong spelling or strokes;
		// 51-59, 60-69 and 70 and above show the number with increasing praise.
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
		alertDialog.setContentView(v);
		alertDialog.show();

	}

	/**
	 * Recognizes the gesture against mLibrary, whose predictions come back sorted best first, and
	 * turns the rank and score of the prediction named what into the field score.
	 */
	public void getscore(Gesture gesture) {
		// 进行识别

		// 返回匹配手势列表
		ArrayList<Prediction> predictions = mLibrary.recognize(gesture);

		// 最匹配手势的score
		double max_score = predictions.get(0).score;

		int match = 0;

		// Walks all predictions; a later entry with the same name overwrites an earlier one, so
		// match ends as the rank of the last such entry.
		for (int i = 0; i < predictions.size(); i++) {
			if (predictions.get(i).name.equals(what)) {
				matchScore = predictions.get(i).score;
				match = i;
			}

		}
		// p rises toward 1 as matchScore grows (5 gives 5/25 = 0.2), and matchScore/max_score is 1
		// when the expected name is the top prediction.
		double p = matchScore / (matchScore + 20);
		// Each rank below the top costs 5 points. Rank 1 with matchScore 5 and a top score of 10
		// gives 60 - 5 + 4 + 10 = 69, in the 60-69 band; the top prediction with matchScore 20
		// gives 60 + 10 + 20 = 90.
		score = (int) (60 - match * 5 + 20 * p + matchScore / max_score * 20);
	}

}

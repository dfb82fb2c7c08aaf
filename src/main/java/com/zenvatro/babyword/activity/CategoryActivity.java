/*
 * Shows one of three sets (shengmu, yunmu or whole) as a Gallery strip plus a large preview image
 * with left and right arrows, and a radio group switches between the sets. The active set lives in
 * three parallel arrays indexed by position: preview drawable ids, strings and ids sent to
 * CharacterService. Navigation moves position and then calls setPreView to redraw the preview and
 * the arrows. The launching intent's mark and arg extras pick the starting set and index. Tapping
 * the preview starts CharacterService for the current entry, and the spell button opens
 * CategoryActivity1.
 */
package com.zenvatro.babyword.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.adapter.ImageAdapter;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.constants.Constants;
import com.zenvatro.babyword.service.CharacterService;
import com.zenvatro.babyword.util.CharacterUtil;

public class CategoryActivity extends BaseActivity {

	private Gallery gallery;
	private RadioGroup group;
	private RadioButton shengmuBut;
	private RadioButton yunmuBut;
	private RadioButton wholeBut;
	/**
	 * Static, so it can be reached without an instance; it keeps its view until onDestroy clears
	 * it.
	 */
	public static ImageView preView;
	private ImageView toLeftView;
	private ImageView toRightView;
	/**
	 * Index into the current set's arrays, shared by the gallery, arrows, preview and spell
	 * button; it must stay within 0..length-1 whenever setPreView reads it.
	 */
	private int position = 0;
	/**
	 * The active set's LACATION constant, passed on to CategoryActivity1.
	 */
	private int location = 0;
	/**
	 * curStrArr holds drawable ids for the preview, curStrArr1 the strings that feed what, and
	 * curIds the ids sent to CharacterService.
	 */
	private int curStrArr[];
	private String curStrArr1[];
	private int curIds[];
	/**
	 * String of the current entry, passed to CategoryActivity1 under the key what.
	 */
	private String what;
	private ImageView spellImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		initView();
		initListener();

		// The shengmu set is loaded first, so the arrays and preview hold data even when mark is
		// absent or unrecognised.
		initdata(Constants.shengmu1, Constants.shengmu);
		curStrArr = Constants.shengmu1;
		curStrArr1 = Constants.shengmu;
		curIds = CharacterUtil.shengmu;
		location = Constants.SHENGMU_LACATION;

		String mark = this.getIntent().getStringExtra("mark");
		// arg must be a valid index for the set that mark selects, or curStrArr[position] throws
		// below.
		int startPosition = this.getIntent().getIntExtra("arg", 0);
		
		if(mark!=null&&"shengmu".equals(mark)){
			// shengmuBut is already checked by initView, so this call fires no change event.
			shengmuBut.setChecked(true);
			initdata(Constants.shengmu1, Constants.shengmu);
			curStrArr = Constants.shengmu1;
			curStrArr1 = Constants.shengmu;
			curIds = CharacterUtil.shengmu;
			location = Constants.SHENGMU_LACATION;
			spellImg.setVisibility(View.VISIBLE);
			position = startPosition;
			setPreView(curStrArr[position]);
			gallery.setAdapter(new ImageAdapter(this, Constants.sstars));
			gallery.setSelection(position);
		}else if(mark!=null&&"yunmu".equals(mark)){
			// Checking yunmuBut fires changeListener at once, which loads the yunmu set at the
			// current position; the lines after then apply it again at startPosition.
			yunmuBut.setChecked(true);
			initdata(Constants.yunmu1, Constants.yunmu);
			curStrArr = Constants.yunmu1;
			curStrArr1 = Constants.yunmu;
			curIds = CharacterUtil.yunmu;
			location = Constants.YUNMU_LACATION;
			spellImg.setVisibility(View.VISIBLE);
			position = startPosition;
			setPreView(curStrArr[position]);
			gallery.setAdapter(new ImageAdapter(this, Constants.ystars));
			gallery.setSelection(position);
		}else if(mark!=null&&"zhengti".equals(mark)){
			// As with yunmu, this check runs changeListener first, and the following lines then
			// move to startPosition.
			wholeBut.setChecked(true);
			initdata(Constants.whole1, Constants.whole);
			curStrArr = Constants.whole1;
			curStrArr1 = Constants.whole;
			curIds = CharacterUtil.whole;
			location = Constants.WHOLE_LACATION;
			spellImg.setVisibility(View.GONE);
			position = startPosition;
			setPreView(curStrArr[position]);
			gallery.setAdapter(new ImageAdapter(this, Constants.zstars));
			gallery.setSelection(position);
		}
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// index is the tapped gallery position and becomes the new position directly.
				position = index;
				setPreView(curStrArr[position]);

			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public View.OnClickListener ocl = new View.OnClickListener() {

		@SuppressLint("NewApi")
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.char_item:
				// Each char_item view carries its index as an Integer tag.
				position = (Integer) v.getTag();
				Log.d("coordinate", "X::" + v.getLeft());
				setPreView(curStrArr[position]);
				break;
			case R.id.to_left:
				// position moves before the bounds check, so the guard keeps curStrArr from being
				// read at -1.
				position--;
				gallery.setSelection(position);
				if (position >= 0) {
					setPreView(curStrArr[position]);
				}
				break;
			case R.id.to_right:
				// The guard stops a read at curStrArr.length after stepping past the last entry.
				position++;
				gallery.setSelection(position);
				if (position < curStrArr.length) {
					setPreView(curStrArr[position]);
				}
				break;
			case R.id.preview_bj:
				// Sends curIds[position] as the id extra; nothing starts when no id array is set
				// or position is past the end.
				if (curIds != null && position < curStrArr.length) {
					int soundid = curIds[position];
					Intent intents = new Intent();
					intents.setClass(CategoryActivity.this,
							CharacterService.class);
					intents.putExtra("id", soundid);
					startService(intents);
				}
				break;
			case R.id.spell_but:
				// Hands the current index, the set's location and the entry string to
				// CategoryActivity1.
				Intent intent = new Intent();
				intent.setClass(CategoryActivity.this, CategoryActivity1.class);
				intent.putExtra("position", position);
				intent.putExtra("location", location);
				intent.putExtra("what", what);
				startActivity(intent);
				break;
			default:

				break;
			}
		}
	};

	private void initView() {
		gallery = (Gallery) findViewById(R.id.linear);
		group = (RadioGroup) findViewById(R.id.group);
		shengmuBut = (RadioButton) findViewById(R.id.shengmu_but);
		yunmuBut = (RadioButton) findViewById(R.id.yunmu_but);
		wholeBut = (RadioButton) findViewById(R.id.whole_but);
		preView = (ImageView) findViewById(R.id.preview_bj);
		toLeftView = (ImageView) findViewById(R.id.to_left);
		toRightView = (ImageView) findViewById(R.id.to_right);
		shengmuBut.setChecked(true);
		group.setOnCheckedChangeListener(changeListener);
		spellImg = (ImageView) findViewById(R.id.spell_but);
	}

	private void initListener() {
		spellImg.setOnClickListener(ocl);
		toLeftView.setOnClickListener(ocl);
		toRightView.setOnClickListener(ocl);
		preView.setOnClickListener(ocl);
	}

	/**
	 * Switches to a new set and clamps position to its last index, so position 20 in a set of 16
	 * becomes 15; the arrays must be non-empty or position becomes -1. It leaves what at the first
	 * entry, and callers that then call setPreView reset it to the entry at position.
	 */
	public void initdata(int strArr[], String strArr1[]) {
		// The fields are assigned before setPreView because it reads curStrArr and curStrArr1
		// directly.
		curStrArr = strArr;
		curStrArr1 = strArr1;
		position = Math.min(position, curStrArr.length - 1);
		setPreView(curStrArr[position]);
		what = curStrArr1[0];
	}

	/**
	 * temp is a drawable resource id; the arrows hide at the ends, so in a set of 5, position 0
	 * hides the left arrow and position 4 the right one.
	 */
	public void setPreView(int temp) {
		preView.setBackgroundResource(temp);
		what = curStrArr1[position];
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

	// 监听RadioGroup
	public RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		// Each case loads its set at the clamped position, shows spellImg except for the whole
		// set, and rebuilds the gallery adapter from that set's Constants array before selecting
		// position.
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.shengmu_but:
				initdata(Constants.shengmu1, Constants.shengmu);
				curStrArr = Constants.shengmu1;
				curStrArr1 = Constants.shengmu;
				curIds = CharacterUtil.shengmu;
				location = Constants.SHENGMU_LACATION;
				spellImg.setVisibility(View.VISIBLE);
				setPreView(curStrArr[position]);
				gallery.setAdapter(new ImageAdapter(CategoryActivity.this,
						Constants.sstars));
				gallery.setSelection(position);
				break;
			case R.id.yunmu_but:
				initdata(Constants.yunmu1, Constants.yunmu);
				curStrArr = Constants.yunmu1;
				curStrArr1 = Constants.yunmu;
				curIds = CharacterUtil.yunmu;
				location = Constants.YUNMU_LACATION;
				spellImg.setVisibility(View.VISIBLE);
				setPreView(curStrArr[position]);
				gallery.setAdapter(new ImageAdapter(CategoryActivity.this,
						Constants.ystars));
				gallery.setSelection(position);
				break;
			case R.id.whole_but:
				initdata(Constants.whole1, Constants.whole);
				curStrArr = Constants.whole1;
				curStrArr1 = Constants.whole;
				curIds = CharacterUtil.whole;
				location = Constants.WHOLE_LACATION;
				spellImg.setVisibility(View.GONE);
				setPreView(curStrArr[position]);
				gallery.setAdapter(new ImageAdapter(CategoryActivity.this,
						Constants.zstars));
				gallery.setSelection(position);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Stops CharacterService only when it is running; setPackage limits the action intent to
		// this app, which newer Android releases require for service intents.
		if (isServiceRunning(this,
				"com.zenvatro.babyword.service.CharacterService")) {
			Intent intents = new Intent();
			intents.setAction("com.zenvatro.babyword.service.CharacterService");
			intents.setPackage(getPackageName());
			stopService(intents);
		}
		// Drop the letter view that the service reaches, unless a newer screen has set its own.
		if (preView == findViewById(R.id.preview_bj))
			preView = null;
		super.onDestroy();
	}

	/**
	 * Passing Integer.MAX_VALUE asks for every running service; class names are compared exactly,
	 * and the result is false when none matches.
	 */
	public static boolean isServiceRunning(Context mContext,
			String SERVICENAME) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			if (SERVICENAME.equals(info.service.getClassName())) {
				isRunning = true;
				break;
			}
		}

		return isRunning;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // A back key press finishes the activity and consumes the event; other keys get the
		 // default handling.
		 if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN){ 		   
			 finish(); return true; 
		}
		return super.onKeyDown(keyCode, event);
	}

}

/*
 * Plays one raw sound clip at a time and keeps the app's controls unclickable while it plays. A
 * started intent's "id" extra goes to playSingleSound, which disables the controls, replaces the
 * shared static player with a new one for that clip, and enables the controls again when the clip
 * completes. A call-state listener registered in onCreate and removed in onDestroy pauses the
 * player while a call rings or is active and resumes it when the line goes idle. Bound clients
 * reach the instance through Mybind.
 */
package com.zenvatro.babyword.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zenvatro.babyword.activity.CategoryActivity;
import com.zenvatro.babyword.activity.TestActivity;
import com.zenvatro.babyword.util.CharacterUtil;

public class CharacterService extends Service {
	//声音列表
	private int[] soundIds = CharacterUtil.soundIds;
	private boolean isConPlaying;
	/**
	 * Static so stopSingleSound can reach it without an instance; every instance shares this one
	 * player.
	 */
	private static MediaPlayer mp; 
	private int currentId=0;
	private MyPhoneStateListener phoneStateListener;
	/** The player that a call paused, started again when the call ends. */
	private MediaPlayer pausedByCall;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		if(soundIds!=null)System.out.println("----->"+soundIds[0]);
		TelephonyManager tpm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);  
		//设置来电监听类
		phoneStateListener = new MyPhoneStateListener();
		tpm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return new Mybind();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The "id" extra is a raw sound resource id. A restart of the sticky service brings a null
		// intent, which has no sound to play.
		if (intent == null)
			return super.onStartCommand(intent, flags, startId);
		int id = intent.getIntExtra("id", 0);
		playSingleSound(id);
		Log.d("soundid",id+"");
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	//播放单个音效
	public void playSingleSound(final int id){
		// Controls are disabled before the clip starts and stay so until the completion listener
		// calls kedian.
		bukedian();
		try {
			
			if(mp==null)
			{
				mp = MediaPlayer.create(this, id);
				}
			else
			{
				if(mp.isPlaying())
				{	
					mp.stop();
					}
				// The old player is released before a new one is created so only one player holds
				// resources.
				mp.release();
				mp = null;
				mp = MediaPlayer.create(this, id);
				}
			mp.start();
			
			// On completion the controls disabled above become clickable again.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer _mp) {
					kedian();
				}
				});
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	//播放结束后恢复控件可点击
	private void kedian(){
		// preView is skipped when null; TestActivity's six controls are toggled together whenever
		// t1 is set.
		if(CategoryActivity.preView!=null)CategoryActivity.preView.setClickable(true);
		if(TestActivity.t1!=null){
			TestActivity.t1.setClickable(true);
			TestActivity.t2.setClickable(true);
			TestActivity.t3.setClickable(true);
			TestActivity.t4.setClickable(true);
			TestActivity.voice.setClickable(true);
			TestActivity.next.setClickable(true);
		}
	}
	//播放期间禁止控件点击
	private void bukedian(){
		if(CategoryActivity.preView!=null)CategoryActivity.preView.setClickable(false);
		if(TestActivity.t1!=null){
			TestActivity.t1.setClickable(false);
			TestActivity.t2.setClickable(false);
			TestActivity.t3.setClickable(false);
			TestActivity.t4.setClickable(false);
			TestActivity.voice.setClickable(false);
			TestActivity.next.setClickable(false);
		}
	}
	
		
	
	//停止播放
	public static void stopSingleSound(){
		// Only a playing player is stopped and released; a paused or finished one is left
		// untouched.
		if(mp!=null && mp.isPlaying())
		{
			mp.stop();
			mp.release();
			mp = null;
		}	
	}
	

	public boolean isConPlaying() {
		return isConPlaying;
	}
	
	
	class MyPhoneStateListener extends PhoneStateListener{
		@Override
		//来电或通话时暂停播放
		public void onCallStateChanged(int state,String incomingNumber){
			// A ringing or answered call pauses the clip, and going back to idle starts it again,
			// so that it still ends and gives the controls back.
			switch(state){
				case TelephonyManager.CALL_STATE_RINGING:
					if(mp!=null && mp.isPlaying()){
						Log.d("call_ringing", "call_ringing");
						mp.pause();
						isConPlaying = false;
						// Remembered so IDLE resumes only the player that this listener paused.
						pausedByCall = mp;
					}
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					if(mp!=null && mp.isPlaying()){ 
						Log.d("call_offhook", "call_offhook");
						mp.pause();
						isConPlaying = false;
						pausedByCall = mp;
					}
					break;
				case TelephonyManager.CALL_STATE_IDLE:
					// If the clip was replaced or stopped during the call, mp no longer matches
					// and nothing restarts.
					if(pausedByCall!=null && pausedByCall==mp){
						mp.start();
					}
					// Cleared on every idle so a later idle cannot restart an old player.
					pausedByCall = null;
					break;
			}
		}
	}

	public MediaPlayer getMp() {
		return mp;
	}

	/**
	 * Returned by each onBind; getBindService hands the client this running service.
	 */
	public class Mybind extends Binder {
		public CharacterService getBindService() {
			return CharacterService.this;
		}
	}

}

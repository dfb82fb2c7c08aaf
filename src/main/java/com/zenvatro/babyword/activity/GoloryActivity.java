/*
 * Shows a list of members fetched over RPC, keeping only those whose money is above zero. onCreate
 * finds the views, creates golory_list and calls getDataList. getDataList starts an AsyncTask: its
 * background step fills golory_list with one map per member, and its UI step hides the progress
 * bar and either binds the list to the ListView or shows a toast. The back key closes the screen.
 */
package com.zenvatro.babyword.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.evvalio.pinyin.R;
import com.velrinix.dao.MemberDao;
import com.velrinix.entity.Member;
import com.velrinix.rpc.MemberRpc;
import com.zenvatro.babyword.base.BaseActivity;
import com.zenvatro.babyword.util.RpcUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoloryActivity extends BaseActivity {

	private ListView golory_lv;
	private ProgressBar golory_pb;
	/**
	 * Written from the background thread and read in onPostExecute, so it must exist before
	 * getDataList runs.
	 */
	private List<Map<String, Object>> golory_list;
	/**
	 * disWidth and disHeight are set only by getDisplayMetrics.
	 */
	private int disWidth;
	private int disHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golory);

		golory_lv = (ListView) findViewById(R.id.golory_lv);
		golory_pb = (ProgressBar) findViewById(R.id.golory_pb);

		golory_list = new ArrayList<>();
		getDataList();

	}

	/**
	 * Always returns null. The result reaches the screen through golory_list and the adapter set
	 * in onPostExecute.
	 */
	private List<Map<String, Object>> getDataList() {
		golory_pb.setVisibility(View.VISIBLE);
		AsyncTask<Integer, Integer, Integer> task = new AsyncTask<Integer, Integer, Integer>() {

			@Override
			protected Integer doInBackground(Integer... params) {
				MemberDao dao = RpcUtils2.getDao("memberDao", MemberDao.class);
				MemberRpc r = dao.pageByMoney();
				// A null response returns 0, which onPostExecute turns into the no-data toast and
				// leaves the list unbound.
				if(r == null)
					return 0;
				List<Member> list = r.getDatas();
				for (Member mb : list) {
					System.out.println(mb.getId() + ":" + mb.getNickname() + ":"
							+ mb.getMoney() + ":" + mb.getMinpicture());
					Map<String, Object> map = new HashMap<String, Object>();
					// The id is stored as text by concatenating it with an empty string.
					map.put("id", mb.getId() + "");
					// Null nickname and picture become empty strings, so the map never holds null
					// under "nick" or "img".
					if (mb.getNickname() == null)
						map.put("nick", "");
					else
						map.put("nick", mb.getNickname());
					map.put("money", mb.getMoney());
					if (mb.getMinpicture() == null)
						map.put("img", "");
					else
						map.put("img", mb.getMinpicture());
					// Only members with positive money are listed. A member with money 0 gets a
					// map built but never added.
					if (mb.getMoney() > 0)
						golory_list.add(map);
				}
				return 1;
			}

			@Override
			protected void onPostExecute(Integer result) {
				super.onPostExecute(result);
				System.out.println("list.size---->" + golory_list.size());

				System.out.println("result:" + result);
				golory_pb.setVisibility(View.GONE);
				if (result == 0) {
					Toast.makeText(GoloryActivity.this, "没有数据,请检查网络",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Only "nick" and "money" are bound to the row views. The "id" and "img" keys are
				// not shown by this adapter.
				golory_lv.setAdapter(new SimpleAdapter(GoloryActivity.this, golory_list,
						R.layout.item_golory_lv, new String[] { "nick", "money" }, new int[] {
								R.id.item_golory_tv_nickname_content, R.id.item_golory_tv_score_content }));
			}
		};
		task.execute();
		return null;

	}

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
	 * Copies the default display's pixel size into disWidth and disHeight.
	 */
	public void getDisplayMetrics() {

		DisplayMetrics dm = new DisplayMetrics();
		GoloryActivity.this.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		disWidth = dm.widthPixels;
		disHeight = dm.heightPixels;

	}

}

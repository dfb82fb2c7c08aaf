/*
 * Tests of the ranking screen against the served member table and against an address that gives no
 * reply. In both cases the progress bar ends hidden.
 */
package com.zenvatro.babyword.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.piwigo.server.Db;
import com.evvalio.pinyin.R;
import com.zenvatro.babyword.util.RpcUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoloryActivityTest {

	@Test
	public void membersWithMoneyAreListedRichestFirst() throws Exception {
		// Bob has money 0, so he is the row expected to be left out.
		Db.exec("member", "DELETE FROM member", "INSERT INTO member (id, nickname, money) VALUES"
				+ " (1, 'Ann', 30), (2, 'Bob', 0), (3, 'Cat', 50)");
		RpcUtilsTest.pointAtServer();
		GoloryActivity activity = Robolectric.setupActivity(GoloryActivity.class);
		ListView list = activity.findViewById(R.id.golory_lv);
		Screens.waitFor(() -> list.getAdapter() != null);

		// Two rows means members with zero money are not listed. Cat, with 50, comes before Ann,
		// with 30.
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Cat", ((TextView) first.findViewById(R.id.item_golory_tv_nickname_content)).getText().toString());
		assertEquals("50", ((TextView) first.findViewById(R.id.item_golory_tv_score_content)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.golory_pb).getVisibility());
	}

	@Test
	public void noReplyGivesAToast() throws Exception {
		// Both proxy URLs point at port 9 on localhost, where the test expects no reply, so the
		// screen takes its no-data path.
		RpcUtilsTest.pointAt("http://localhost:9/none", "http://localhost:9/none");
		GoloryActivity activity = Robolectric.setupActivity(GoloryActivity.class);
		Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("没有数据,请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.golory_pb).getVisibility());
	}
}

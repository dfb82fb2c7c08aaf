/*
 * Checks MemberDaoImpl against the member database: device login, name-and-password calls, column
 * updates, hits, money and pages. Each test starts from members 1 to 3 with money 30, 0 and 50.
 */
package com.velrinix.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.by.piwigo.server.Db;
import com.velrinix.entity.Member;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class MemberDaoImplTest {

	private MemberDaoImpl dao = new MemberDaoImpl();

	@Before
	public void rows() throws Exception {
		// bob (id 2) has the latest time and cat (id 3) the next, which pageByMemberTime relies
		// on.
		Db.exec("member", "DELETE FROM member",
				"INSERT INTO member (id, name, nickname, pwd, time, money) VALUES"
						+ " (1, 'ann', 'Ann', 'pw1', '2026-01-01', 30), (2, 'bob', 'Bob', 'pw2', '2026-01-03', 0),"
						+ " (3, 'cat', 'Cat', 'pw3', '2026-01-02', 50)");
		dao.setDataSource(Db.dataSource("member"));
	}

	private static List<Integer> ids(List<Member> members) {
		return members.stream().map(Member::getId).collect(Collectors.toList());
	}

	@Test
	public void aDeviceLogsInAsTheSameMemberEachTime() {
		// A new device creates a member whose id follows the three inserted rows, and a second
		// login with the same device returns the same id.
		int id = dao.login("device-1", 2).getMemberid();
		assertTrue(id > 3);
		assertEquals(id, dao.login("device-1", 2).getMemberid());
		assertEquals("device-1", dao.findById(id).getDeviceid());
	}

	@Test
	public void registerThenLogInAndATakenNameOrAWrongPasswordIsRefused() {
		// zhuce returns the new id as its code. The same name again gives code 1, denglu gives the
		// id for the right password, and -1 for a wrong one.
		int id = dao.zhuce("dan", "Dan", "secret", "m").getCode();
		assertTrue(id > 3);
		assertEquals(1, dao.zhuce("dan", "Other", "x", "f").getCode());
		assertEquals(id, dao.denglu("dan", "secret").getCode());
		assertEquals(-1, dao.denglu("dan", "wrong").getCode());
	}

	@Test
	public void updateKeyTakesOnlyAPlainColumnName() {
		assertEquals(1, dao.updateKey(1, "nickname", "Annie").getCode());
		assertEquals("Annie", dao.findById(1).getNickname());
		// A column argument that is not a plain name gives -100, and the next line checks that no
		// other row changed.
		assertEquals(-100, dao.updateKey(1, "nickname='x' WHERE 1=1 --", "y").getCode());
		assertEquals("Bob", dao.findById(2).getNickname());
	}

	@Test
	public void hitsMoneyAndPages() {
		assertEquals(1, dao.hit(2).getCode());
		assertEquals(1, dao.findById(2).getHit());
		// Adding 40 to bob puts the money at cat 50, bob 40, ann 30, so the order is 3, 2, 1.
		assertEquals(Integer.valueOf(1), dao.addMoney(2, 40));
		assertEquals(List.of(3, 2, 1), ids(dao.pageByMoney().getDatas()));
		assertEquals(List.of(3), ids(dao.pageByMemberId(1, 1, 1).getDatas()));
		// Page 0 of size 2 by time, newest first, gives bob then cat.
		assertEquals(List.of(2, 3), ids(dao.pageByMemberTime(2, 0).getDatas()));
	}
}

/*
 * Two images on the same day form one entry with count 2. The image dated two days ahead is left
 * out. Days come newest first, so page 1 of size 1 is the older day.
 */
package com.by.piwigo.daoimpl;

import static org.junit.Assert.assertEquals;

import com.by.piwigo.entity.Day;
import com.by.piwigo.server.Db;

import java.util.List;

import org.junit.Test;

public class DayDaoImplTest {

	@Test
	public void daysUpToTodayNewestFirstWithTheirCounts() throws Exception {
		Db.exec("piwigo", "DELETE FROM piwigo_images",
				"INSERT INTO piwigo_images (name, date_available) VALUES ('a', '2026-01-01 10:00'),"
						+ " ('b', '2026-01-01 12:00'), ('c', '2026-01-05'), ('d', NOW() + INTERVAL 2 DAY)");
		DayDaoImpl dao = new DayDaoImpl();
		dao.setDataSource(Db.dataSource("piwigo"));

		List<Day> days = dao.getDayListByPage(10, 0).getDatas();
		assertEquals(2, days.size());
		assertEquals("2026-01-05", days.get(0).getDay());
		assertEquals(2, days.get(1).getCount());
		assertEquals("2026-01-01", dao.getDayListByPage(1, 1).getDatas().get(0).getDay());
	}
}

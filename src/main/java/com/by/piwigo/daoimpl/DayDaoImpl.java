/*
 * Pages through Day rows with the 'dayPage' SQL, binding today's date as a yyyy-MM-dd string, an
 * offset of curpage*size and a limit of size; an SQLException gives code -1.
 */
package com.by.piwigo.daoimpl;

import com.by.piwigo.dao.DayDao;
import com.by.piwigo.entity.Day;
import com.by.piwigo.handler.DayListHandler;
import com.by.piwigo.rpc.DayRpc;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;

public class DayDaoImpl extends DataSourceDao implements DayDao {

	public DayRpc getDayListByPage(int size, int curpage) {

		DayRpc rpc = new DayRpc();
		Connection conn = null;
		try {
			conn = getDataSource().getConnection();
			// Formats with the JVM's default time zone, so "today" is the server's local date,
			// such as 2024-03-05 with zero-padded month and day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date d = new Date();
			String date = sdf.format(d);
			List<Day> datas = queryRunner.querywork(conn, true, sqls.get("dayPage"), new DayListHandler(), new Object[] { date, curpage*size,size});
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

}

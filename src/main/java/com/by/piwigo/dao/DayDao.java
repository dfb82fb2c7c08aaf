/*
 * Declares one call: a page of days, each with its count of images.
 */
package com.by.piwigo.dao;

import com.by.piwigo.rpc.DayRpc;

public interface DayDao {

	public DayRpc getDayListByPage(int size, int curpage);
}

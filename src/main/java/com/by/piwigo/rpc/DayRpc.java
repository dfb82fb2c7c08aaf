package com.by.piwigo.rpc;

import com.by.piwigo.entity.Day;
import java.util.List;

/**
 * A reply over JSON-RPC: code (-1 when the query failed) and the rows.
 */
public class DayRpc {

	private int code;
	private List<Day> datas;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<Day> getDatas() {
		return datas;
	}

	public void setDatas(List<Day> datas) {
		this.datas = datas;
	}

}

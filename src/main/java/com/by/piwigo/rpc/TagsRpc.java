package com.by.piwigo.rpc;

import com.by.piwigo.entity.Tags;
import java.util.List;

/**
 * A reply over JSON-RPC: code (-1 when the query failed) and the rows.
 */
public class TagsRpc {

	private int code;
	private List<Tags> datas;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<Tags> getDatas() {
		return datas;
	}

	public void setDatas(List<Tags> datas) {
		this.datas = datas;
	}

}

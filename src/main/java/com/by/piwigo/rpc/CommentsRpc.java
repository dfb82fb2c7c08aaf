package com.by.piwigo.rpc;

import com.by.piwigo.entity.Comments;
import java.util.List;

/**
 * A reply over JSON-RPC: code (-1 when the query failed) and the rows.
 */
public class CommentsRpc {

	private int code;
	private List<Comments> datas;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<Comments> getDatas() {
		return datas;
	}

	public void setDatas(List<Comments> datas) {
		this.datas = datas;
	}

}

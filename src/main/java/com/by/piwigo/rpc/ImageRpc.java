package com.by.piwigo.rpc;

import com.by.piwigo.entity.Image;
import java.util.List;

/**
 * A reply over JSON-RPC: code (-1 when the query failed) and the rows.
 */
public class ImageRpc {

	private int code;
	private List<Image> datas;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<Image> getDatas() {
		return datas;
	}

	public void setDatas(List<Image> datas) {
		this.datas = datas;
	}

}

package com.velrinix.rpc;

import com.velrinix.entity.Member;
import java.util.List;

/**
 * A reply over JSON-RPC: code and the members.
 */
public class MemberRpc extends RpcSerializable {

	private List<Member> datas;

	public List<Member> getDatas() {
		return datas;
	}

	public void setDatas(List<Member> datas) {
		this.datas = datas;
	}

}

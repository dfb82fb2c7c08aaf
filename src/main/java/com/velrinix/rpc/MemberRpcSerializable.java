package com.velrinix.rpc;

/**
 * The reply of a device login: the member's id, and code -99 when the query failed.
 */
public class MemberRpcSerializable extends RpcSerializable {

	private int memberid;

	public int getMemberid() {
		return memberid;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

}

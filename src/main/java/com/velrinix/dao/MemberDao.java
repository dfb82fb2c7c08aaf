/*
 * Declares the member data operations: lookup or creation by device id, fetch by id, a
 * single-column update, paged and money-ordered listings, a hit counter, creating or matching a
 * member by name and password, and a balance change. Eight of the ten methods return wrapper
 * objects that carry a result code.
 */
package com.velrinix.dao;

import com.velrinix.entity.Member;
import com.velrinix.rpc.MemberRpc;
import com.velrinix.rpc.MemberRpcSerializable;
import com.velrinix.rpc.RpcSerializable;

public interface MemberDao {

	public abstract MemberRpcSerializable login(String deviceid, int typeid);

	public abstract Member findById(int memberId);

	public abstract RpcSerializable updateKey(int memberId, String key,
			String value);

	public abstract MemberRpc pageByMemberId(int memberId, int size, int currpage);

	public abstract MemberRpc pageByMemberTime(int size, int currpage);

	public abstract RpcSerializable hit(int memberId);

	public abstract MemberRpc zhuce(String name, String nickName,
			String Password, String sex);

	public abstract MemberRpc denglu(String username, String password);
	public abstract Integer addMoney(int id, int money);
	public abstract MemberRpc pageByMoney();
}

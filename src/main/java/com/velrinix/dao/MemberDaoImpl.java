/*
 * Implements the member operations against a JDBC data source inherited from DataSourceDao, using
 * the inherited queryRunner for most statements and plain PreparedStatements in addMoney and
 * pageByMoney. Each method takes its own connection, runs one or a few statements, and closes that
 * connection in a finally block, so no connection outlives a call. SQL failures are caught and
 * printed, then reported as a negative code on the returned wrapper, or as null or -1 for the two
 * unwrapped results. The two paging queries come from a properties file loaded once per instance.
 */
package com.velrinix.dao;

import com.velrinix.entity.Member;
import com.velrinix.handler.MemberHandler;
import com.velrinix.handler.MemberListHandler;
import com.velrinix.rpc.MemberRpc;
import com.velrinix.rpc.MemberRpcSerializable;
import com.velrinix.rpc.RpcSerializable;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.QueryLoader;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class MemberDaoImpl extends DataSourceDao implements MemberDao {

	/**
	 * Named SQL texts for the paging methods; stays null if loading throws IOException, since the
	 * constructor only prints the error.
	 */
	private Map<String, String> sqls;
	public MemberDaoImpl() {
		super();
		try {
			sqls = QueryLoader.instance().load(
					"/com/velrinix/dao/MemberDaoImpl.properties");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public RpcSerializable updateKey(int memberId, String key, String value) {
		RpcSerializable result = new RpcSerializable();
		Connection conn = null;
		try {
			// the column name is spliced into the SQL, so only plain identifiers are accepted
			if (key == null || !key.matches("\\w+")) {
				result.setCode(-100);
				return result;
			}

			// Only the column name is spliced in; value and memberId stay bound parameters, so key
			// "nickname" gives UPDATE member SET nickname =  ?  WHERE  id=  ? .
			StringBuffer buffer = new StringBuffer();
			buffer.append("UPDATE ");
			buffer.append("member");
			buffer.append(" SET ");
			buffer.append(key);
			buffer.append(" =  ? ");
			buffer.append(" WHERE  ");
			buffer.append("id");
			buffer.append("=  ? ");
			conn = this.getDataSource().getConnection();
			int code = queryRunner.updatework(conn, true, buffer.toString(),
					value, memberId);
			// The code is whatever updatework returns, while -100 marks a rejected key or any
			// exception at all.
			result.setCode(code);
		} catch (Exception e) {
			result.setCode(-100);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public Member findById(int memberId) {
		// Stays null when the query throws, so callers must cope with a null Member.
		Member result = null;
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			result = queryRunner.querywork(conn, true,
					"select * from member where id =? ", new MemberHandler(),
					memberId);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public MemberRpcSerializable login(String deviceid, int typeid) {

		MemberRpcSerializable result = new MemberRpcSerializable();
		Connection conn = null;

		try {
			conn = this.getDataSource().getConnection();
			// A device id already on file yields its member id; otherwise a row is inserted with
			// the current time and the given typeid.
			Integer id = queryRunner.querywork(conn, false,
					"select id from member where deviceid =?",
					new ScalarHandler<Integer>(), deviceid);
			if (id != null) {
				result.setMemberid(id.intValue());
			} else {
				String sql = "INSERT INTO member (deviceid,time,typeid) VALUES (?,now(),?)";
				queryRunner.updatework(conn, false, sql, deviceid, typeid);
				// last_insert_id() is read on the same connection as the INSERT because MySQL
				// reports the generated id per connection.
				Number result1 = queryRunner.querywork(conn, false,
						"SELECT last_insert_id()", new ScalarHandler<Number>());
				// Going through toString accepts whichever Number subtype the driver returns.
				result.setMemberid(Integer.valueOf(result1.toString()));
			}

		} catch (SQLException e) {
			// On failure memberid is left unset and only the code, -99, reports it.
			result.setCode(-99);
			e.printStackTrace();
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public MemberRpc pageByMemberId(int memeberid, int size, int currpage) {
		MemberRpc result = new MemberRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// Arguments follow the placeholder order of the loaded pageByMemberId query: member
			// id, then currpage*size, then size, so currpage 2 with size 10 passes 20 and 10.
			List<Member> datas = queryRunner.querywork(conn, true,
					sqls.get("pageByMemberId"), new MemberListHandler() , memeberid,currpage*size,size);
			result.setDatas(datas);
		} catch (SQLException e) {
			result.setCode(-99);
			e.printStackTrace();
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public MemberRpc pageByMemberTime(int size, int currpage) {
		MemberRpc result = new MemberRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// Only the two paging values are bound here, in the order currpage*size then size, so
			// currpage 0 with size 10 passes 0 and 10.
			List<Member> datas = queryRunner.querywork(conn, true,
					sqls.get("pageByMemberTime"), new MemberListHandler() ,currpage*size,size);			
			System.out.println(datas.size());
			result.setDatas(datas);
		} catch (SQLException e) {
			result.setCode(-99);
			e.printStackTrace();
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public RpcSerializable hit(int id) {
		RpcSerializable rpcSerializable = new RpcSerializable();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// With auto-commit off, the increment is kept only once commitAndClose runs.
			conn.setAutoCommit(false);
			queryRunner
					.updatework(conn, false,
							"UPDATE member SET hit=hit+1 where id=?", id);
			// The code is set to 1 before the commit, but a failing commitAndClose still lands in
			// the catch and turns it to -1.
			rpcSerializable.setCode(1);
			DbUtils.commitAndClose(conn);
		} catch (SQLException e) {
			rpcSerializable.setCode(-1);
			e.printStackTrace();
		} finally {
			// This also runs after commitAndClose, and it is what closes the connection when the
			// commit was never reached.
			DbUtils.closeQuietly(conn);
		}
		return rpcSerializable;
	}

	@Override
	public MemberRpc zhuce(String name, String nickName, String Password,
			String sex) {
		MemberRpc rpc = new MemberRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			Member m = queryRunner.querywork(conn, false,
					"select * from member where name =? ", new MemberHandler(),
					name);
			// Code 1 means a member with this name already exists; on success the code instead
			// carries the new member id.
			if (m != null && m.getId() > 0) {
				System.out.println(m.getId());
				rpc.setCode(1);// 用户名已存在
			} else {
				System.out.println("6868767868");
				// The row goes into tingshu.member with typeid fixed at 3 and both time columns
				// set to NOW().
				int result = queryRunner
						.updatework(
								conn,
								false,
								"INSERT INTO tingshu.member "
										+ "(typeid,NAME,nickname,pwd,sex,TIME,lastlogin)"
										+ " VALUES (3,?,?,?,?,NOW(), NOW())",
								name, nickName, Password, sex);
				if (result > 0) {
					Long result1 = null;
					BigInteger result2 = null;
					// If reading the new id as Long throws, the catch runs the query again and
					// reads it as BigInteger.
					try {
						result1 = queryRunner.querywork(conn, false,
								"SELECT last_insert_id()",
								new ScalarHandler<Long>());
					} catch (Exception e) {
						e.printStackTrace();
						result2 = queryRunner.querywork(conn, false,
								"SELECT last_insert_id()",
								new ScalarHandler<BigInteger>());
					}

					if (result1 != null) {
						System.out.println(result1);
						rpc.setCode(result1.intValue());
					} else {
						System.out.println(result2);
						rpc.setCode(result2.intValue());
					}

				} else {
					rpc.setCode(-1);// 注册失败
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	@Override
	public MemberRpc denglu(String name, String password) {
		MemberRpc result = new MemberRpc();
		Member m = new Member();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// A row matching both NAME and pwd gives its id as the code; no match, an id of 0 or
			// less, or an SQLException gives -1.
			m = queryRunner
					.querywork(conn, true,
							"select * from member where NAME =? AND pwd = ? ",
							new MemberHandler(), name, password);

			if (m != null && m.getId() > 0) {
				result.setCode(m.getId());
			} else {
				result.setCode(-1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			result.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return result;
	}

	@Override
	public Integer addMoney(int id, int moneyoffset) {
		int code=-1;
		Connection conn=null;
		PreparedStatement ps=null;
		// Both ints are concatenated into the text, and a negative offset subtracts: id 7 with
		// offset -5 gives UPDATE member SET money=money+-5 WHERE id=7;.
		String sql="UPDATE member SET money=money+"+moneyoffset+" WHERE id="+id+";";
		try {
			conn = this.getDataSource().getConnection();
			ps=conn.prepareStatement(sql);
			// executeUpdate returns the affected row count, so 0 means no member has that id; -1
			// is returned only after an SQLException.
			code=ps.executeUpdate();
		
		} catch (SQLException e) {
			e.printStackTrace();
		}finally {
			DbUtils.closeQuietly(ps);
			DbUtils.closeQuietly(conn);
		}
		return code;
	}

	@Override
	public MemberRpc pageByMoney() {
		MemberRpc rpc=new MemberRpc();
		Connection conn=null;
		PreparedStatement ps=null;
		ResultSet rs=null;
		ArrayList<Member> m=new ArrayList<Member>();
		Member result=null;
		// Takes at most 10 members, richest first, using MySQL's LIMIT offset,count form.
		String sql = "SELECT * FROM member ORDER BY money DESC LIMIT 0,10;";
		try {
			conn = this.getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			// Only the columns copied below are filled in; other columns, such as NAME and pwd,
			// are not read.
			while (rs.next()) {
				result=new Member();
				result.setDeviceid(rs.getString("deviceid"));
				result.setId(rs.getInt("id"));
				result.setMessages(rs.getString("messages"));
				result.setMoney(rs.getInt("money"));
				result.setNickname(rs.getString("nickname"));
				result.setPicture(rs.getString("picture"));
				result.setMinpicture(rs.getString("minpicture"));
				result.setAge(rs.getInt("age"));
				result.setHeight(rs.getFloat("height"));
				result.setHit(rs.getInt("hit"));
				result.setSex(rs.getString("sex"));
				result.setBirthday(rs.getString("birthday"));
				m.add(result);
			}
			// An empty table yields an empty list with the code left untouched.
			rpc.setDatas(m);
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		}finally {
			DbUtils.closeQuietly(conn, ps, rs);
		}
		return rpc;
	}

}

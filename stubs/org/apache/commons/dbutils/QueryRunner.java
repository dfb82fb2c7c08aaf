package org.apache.commons.dbutils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Replacement of commons-dbutils' QueryRunner for the modified dbutils that the DAOs call
 * (querywork, updatework, query); the work is handed on to commons-dbutils 1.7's
 * AbstractQueryRunner. closeConn closes the connection once the statement is done.
 */
public class QueryRunner extends AbstractQueryRunner {

	public <T> T querywork(Connection conn, boolean closeConn, String sql, ResultSetHandler<T> rsh,
			Object... params) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = prepareStatement(conn, sql);
			fillStatement(stmt, params);
			rs = wrap(stmt.executeQuery());
			return rsh.handle(rs);
		} finally {
			try {
				close(rs);
				close(stmt);
			} finally {
				if (closeConn) {
					close(conn);
				}
			}
		}
	}

	public int updatework(Connection conn, boolean closeConn, String sql, Object... params)
			throws SQLException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(conn, sql);
			fillStatement(stmt, params);
			return stmt.executeUpdate();
		} finally {
			try {
				close(stmt);
			} finally {
				if (closeConn) {
					close(conn);
				}
			}
		}
	}

	public <T> T query(Connection conn, String sql, ResultSetHandler<T> rsh) throws SQLException {
		return querywork(conn, false, sql, rsh);
	}
}

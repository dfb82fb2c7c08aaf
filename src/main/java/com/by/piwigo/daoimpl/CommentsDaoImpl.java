/*
 * Reads and writes image comments with SQL text that DataSourceDao loads from the properties file
 * named after this class. Each method borrows its own connection from the data source, runs one or
 * two statements through queryRunner, wraps the rows in a CommentsRpc (findById returns a bare
 * Comments), and closes the connection quietly in finally, whether or not the query failed. A
 * failure is printed and reported as code -1 instead of being thrown.
 */
package com.by.piwigo.daoimpl;

import com.by.piwigo.dao.CommentsDao;
import com.by.piwigo.entity.Comments;
import com.by.piwigo.handler.CommentsHandler;
import com.by.piwigo.handler.CommentsListHandler;
import com.by.piwigo.rpc.CommentsRpc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;

public class CommentsDaoImpl extends DataSourceDao implements CommentsDao {

	/**
	 * 获得对应图片id的评论列表
	 */
	public CommentsRpc findByImageIdPage(int image_id, int size, int curpage) {
		CommentsRpc rpc = new CommentsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// The zero-based page becomes a row offset: size 10 and curpage 2 give offset 20, so
			// rows 21 to 30 of this image's comments are returned.
			List<Comments> datas = queryRunner.querywork(conn, true,
					sqls.get("imagePage"), new CommentsListHandler(), new Object[] { image_id, curpage * size, size });
			rpc.setDatas(datas);
		} catch (Exception e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	/**
	 * Works the same way as findByImageIdPage, but filters on the comment author's id with the
	 * 'authorPage' SQL.
	 */
	public CommentsRpc findByAuthorIdPage(int author_id, int size, int curpage) {
		CommentsRpc rpc = new CommentsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			List<Comments> datas = queryRunner.querywork(conn, true,
					sqls.get("authorPage"), new CommentsListHandler(), new Object[] { author_id, curpage * size, size });
			rpc.setDatas(datas);
		} catch (Exception e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public Comments findById(int id) {
		// If an exception is thrown, null is returned, as for an id with no row.
		Comments datas = null;
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			datas = queryRunner.querywork(conn, true, sqls.get("id"),
					new CommentsHandler(), new Object[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return datas;
	}

	public CommentsRpc findAll() {
		CommentsRpc rpc = new CommentsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			List<Comments> datas = queryRunner.querywork(conn, true,
					sqls.get("all"), new CommentsListHandler(), new Object[] {});
			rpc.setDatas(datas);
		} catch (Exception e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public CommentsRpc addOneComment(Comments comment) {

		CommentsRpc rpc = new CommentsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// Inserts the comment, then runs the 'change' statement for the same image id on the
			// same connection; each count is the number of rows that statement affected.
			int addResult = queryRunner.updatework(conn, false, sqls.get("add"), new Object[]{
					comment.getImage_id(), comment.getAuthor(), comment.getAuthor_id(), comment.getContent()});
			
			int changeResult = queryRunner.updatework(conn, false, sqls.get("change"), new Object[]{comment.getImage_id()});
			/**
			 * 1: 两个更新都成功 2: 只有新增成功 3: 只有修改成功
			 */
			if (addResult > 0 && changeResult > 0) {
				rpc.setCode(1);
			} else if (addResult > 0 && changeResult == 0) {
				rpc.setCode(2);
			} else if (changeResult > 0 && addResult == 0) {
				rpc.setCode(3);
			}
			

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

}

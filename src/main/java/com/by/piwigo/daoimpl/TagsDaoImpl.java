/*
 * Reads tags by page or at random, and adds tags, either on their own or linked to an image. Each
 * method borrows its own connection, records its results in a TagsRpc, sets code -1 when an
 * SQLException is caught, and closes the connection in finally. Both write paths first look up the
 * name with 'findtagsbyname' and insert through 'addtags' only when nothing matches.
 */
package com.by.piwigo.daoimpl;

import com.by.piwigo.dao.TagsDao;
import com.by.piwigo.entity.Tags;
import com.by.piwigo.handler.TagsListHandler;
import com.by.piwigo.rpc.TagsRpc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class TagsDaoImpl extends DataSourceDao implements TagsDao {

	public TagsRpc page(int size, int curpage) {
		TagsRpc rpc = new TagsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			List<Tags> datas = queryRunner.querywork(conn, true, sqls.get("page"), new TagsListHandler(), new Object[] {curpage * size, size });
			rpc.setDatas(datas);
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}

		return rpc;
	}

	public TagsRpc random(int size) {
		TagsRpc rpc = new TagsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// Only the count is bound; the 'random' SQL decides which rows are picked.
			List<Tags> datas = queryRunner.querywork(conn, true, sqls.get("random"), new TagsListHandler(), new Object[] { size });
			rpc.setDatas(datas);
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}

		return rpc;
	}

	public TagsRpc add(Tags tag) {
		TagsRpc rpc = new TagsRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();

			List<Tags> datas = queryRunner.querywork(conn, false, sqls.get("findtagsbyname"), new TagsListHandler(), new Object[] { tag.getName() });
			// The lookup result is stored even when it is empty; code 1 is set after the insert
			// whatever its row count, and an existing name leaves the code unchanged.
			rpc.setDatas(datas);
			if (datas == null || datas.size() == 0) {
				// The name is bound twice because 'addtags' takes two parameters.
				queryRunner.updatework(conn, false, sqls.get("addtags"), new Object[] {tag.getName(), tag.getName()});
				DbUtils.commitAndCloseQuietly(conn);
				rpc.setCode(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public TagsRpc attachTagToImg(String tag, int imgid) {
		TagsRpc rpc = new TagsRpc();
		Connection conn = null;

		try {
			conn = this.getDataSource().getConnection();
			// Autocommit is off, so the new tag and the image link are committed together by
			// commitAndCloseQuietly.
			conn.setAutoCommit(false);


			int tagid;
			//检查tag是否存在 如果不存在就增加
			List<Tags> datas = queryRunner.querywork(conn, false, sqls.get("findtagsbyname"), new TagsListHandler(), new Object[] {tag});
			rpc.setDatas(datas);
			if (datas == null || datas.size() == 0) {
				queryRunner.updatework(conn, false, sqls.get("addtags"), new Object[] {tag, tag});
				rpc.setCode(1);
				// last_insert_id() is read on the same connection, because the database reports
				// the generated id per connection, here the id from the insert just above.
				Number result1 = (Number) queryRunner.querywork(conn, false, "SELECT last_insert_id()", new ScalarHandler(), new Object[] {});
				tagid = Integer.parseInt(result1.toString());
			} else {
				tagid = datas.get(0).getId();
			}
			//检查图片是否已关联该tag
			Integer id = (Integer) queryRunner.querywork(conn, false, "SELECT * from piwigo_image_tag where image_id=? and tag_id =?", new ScalarHandler(), new Object[]{imgid,tagid});
			
			// A link is inserted only when no row pairs this image with this tag; the code then
			// becomes the insert's row count, and an existing link keeps the code set earlier.
			if (id == null) {
				//图片关联tag
				int code = queryRunner.updatework(conn, false, "INSERT INTO piwigo_image_tag (image_id, tag_id) VALUES (?, ?)", new Object[]{imgid,tagid});
				rpc.setCode(code);
			}
			DbUtils.commitAndCloseQuietly(conn);
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		}finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}
}

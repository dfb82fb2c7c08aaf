/*
 * Answers the ImageDao queries. The paged methods bind an offset of curpage*size and a limit of
 * size to SQL from this class's properties file. Tag search first resolves one tag from a LIKE
 * pattern, random picks probe image ids, and the neighbour lookup goes through the image's
 * category. Every method opens its own connection, wraps its results in an ImageRpc, sets code -1
 * on a caught exception and closes the connection in finally.
 */
package com.by.piwigo.daoimpl;

import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.entity.Image;
import com.by.piwigo.entity.Tags;
import com.by.piwigo.handler.ImageHandler;
import com.by.piwigo.handler.ImageListHandler;
import com.by.piwigo.handler.TagsHandler;
import com.by.piwigo.rpc.ImageRpc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class ImageDaoImpl extends DataSourceDao implements ImageDao {

	public ImageRpc findImagesByCategory(int catid, int size, int curpage) {

		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		try {
			conn = getDataSource().getConnection();

			List<Image> datas = queryRunner.querywork(conn, true, sqls.get("findbycategory"), new ImageListHandler(), new Object[] {catid, curpage*size,size });
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findImagesByTags(String key, int size, int curpage) {

		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		try {
			conn = getDataSource().getConnection();

			// The key is wrapped as %key% for a substring match, and TagsHandler gives either a
			// single Tags or null, so only that one tag's images are listed.
			Tags tag = queryRunner.querywork(conn, false, sqls.get("findtagsbyname"), new TagsHandler(), new Object[] {"%" + key + "%"});
			
			List<Image> datas = null;
			if (tag != null) {
				datas = queryRunner.querywork(conn, false, sqls.get("findbytags"), new ImageListHandler(), new Object[] {tag.getId(), curpage*size, size });
			} else {
				// An unknown tag gives an empty list instead of null, and the code is left
				// unchanged.
				datas = new ArrayList<Image>();
			}
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findImagesByDateAvailable(int size, int curpage) {
		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();

			List<Image> datas = queryRunner.querywork(conn, true, sqls.get("findbyavailabledate"), new ImageListHandler(), new Object[] {curpage*size, size });
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findImagesByRand(int size) {
		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		Long imageCount = 0L;
		try {
			conn = this.getDataSource().getConnection();
			try {
				// If the count fails, it is printed and imageCount stays 0, so the loop below does
				// not run and an empty list comes back.
				imageCount = (Long) queryRunner.query(conn, "SELECT COUNT(id) FROM piwigo_images", new ScalarHandler());
			} catch (SQLException e1) {
				e1.printStackTrace();
			}

			// 随机抽取id，最多尝试图片总数次，取满size张即停止
			List<Image> datas = new ArrayList<Image>();
			// At most imageCount probes are made, so when ids have gaps, fewer than size images
			// may come back.
			for (int i = 0; i < imageCount; i++) {
				// Draws ids from 1 to imageCount: with 50 images, Math.random()*50 lies in [0,50),
				// truncates to 0..49, and adding 1 gives 1..50. An id with no row gives null and
				// is skipped.
				int randomId = (int) (Math.random() * imageCount) + 1;
				Image image = queryRunner.querywork(conn, false, sqls.get("findbyid"), new ImageHandler(), new Object[] {randomId });
				if (image != null) {
					datas.add(image);
				}
				if (datas.size() >= size) {
					break;
				}
			}
			rpc.setDatas(datas);
		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findNeighborImages(int imageid, boolean isNextNeighbor) {
		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		Integer type = 0;
		String sql;
		if (isNextNeighbor) {
			sql = sqls.get("nextNeighbor");
		} else {
			sql = sqls.get("lastNeighbor");
		}


		try {
			conn = getDataSource().getConnection();
			// ScalarHandler keeps the first column of the first row, so one category id is read;
			// the neighbour SQL then binds that category and the image id.
			type = (Integer) queryRunner.querywork(conn, false, "select category_id from piwigo_image_category where image_id=?", new ScalarHandler(), new Object[]{imageid});
			if(type!=null){
				Integer imgid = (Integer) queryRunner.querywork(conn, false,sql, new ScalarHandler(), new Object[]{type,imageid});
				// If the image has no category or no neighbour, the rpc is returned with no datas
				// set and its code unchanged.
				if(imgid!=null){
					List<Image> datas = queryRunner.querywork(conn, false,
							"select * from piwigo_images where id =? limit 1", new ImageListHandler(), new Object[]{imgid});
					rpc.setDatas(datas);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findLatestImages(int size, int curpage) {
		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			// Uses the same offset and limit paging as the other methods: size 20 and curpage 0
			// give offset 0 and limit 20.
			List<Image> datas = queryRunner.querywork(conn, true,sqls.get("findlatestimg"), new ImageListHandler(), new Object[] {curpage*size, size });
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

	public ImageRpc findHostestImages(int size, int curpage) {
		ImageRpc rpc = new ImageRpc();
		Connection conn = null;
		try {
			conn = this.getDataSource().getConnection();
			List<Image> datas = queryRunner.querywork(conn, true,sqls.get("findhotestimg"), new ImageListHandler(), new Object[] {curpage*size, size });
			rpc.setDatas(datas);

		} catch (SQLException e) {
			e.printStackTrace();
			rpc.setCode(-1);
		} finally {
			DbUtils.closeQuietly(conn);
		}
		return rpc;
	}

}

package com.zenvatro.babyword.util;

import static org.junit.Assert.assertEquals;

import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.dao.TagsDao;
import com.by.piwigo.server.Db;
import com.velrinix.dao.MemberDao;

import org.junit.Test;

/**
 * The server started on this machine, called through the app's own JSON-RPC proxies.
 */
public class RpcUtilsTest {

	@Test
	public void theAppsProxiesReachTheServedDaos() throws Exception {
		Db.exec("piwigo", "DELETE FROM piwigo_images", "DELETE FROM piwigo_image_category", "DELETE FROM piwigo_tags",
				"INSERT INTO piwigo_images (id, path) VALUES (1, 'a.jpg'), (2, 'b.jpg')",
				"INSERT INTO piwigo_image_category VALUES (1, 517), (2, 517)");
		Db.exec("member", "DELETE FROM member", "INSERT INTO member (id, name, pwd) VALUES (5, 'eve', 'pw')");
		String[] urls = Db.startServer();
		RpcUtils.url = urls[0];
		RpcUtils2.url = urls[1];

		assertEquals("b.jpg", RpcUtils.getDao("imageDao", ImageDao.class).findImagesByCategory(517, 2, 0)
				.getDatas().get(1).getPath());
		assertEquals(1, RpcUtils.getDao("tagsDao", TagsDao.class).attachTagToImg("sun", 1).getCode());
		assertEquals(5, RpcUtils2.getMemberDao().denglu("eve", "pw").getCode());
		assertEquals(-1, RpcUtils2.getDao("memberDao", MemberDao.class).denglu("eve", "no").getCode());
	}
}

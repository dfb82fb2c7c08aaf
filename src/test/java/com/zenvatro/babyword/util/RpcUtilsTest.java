/*
 * Starts the server on this machine and calls its DAOs through the app's JSON-RPC proxies. Its
 * helpers are shared by other tests, and another test checks MyCache's size limit.
 */
package com.zenvatro.babyword.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.dao.TagsDao;
import com.by.piwigo.server.Db;
import com.velrinix.dao.MemberDao;

import org.junit.Test;

/**
 * The server started on this machine, called through the app's own JSON-RPC proxies.
 */
public class RpcUtilsTest {

	/** Starts the server on this machine and points the app's proxies at it. */
	public static void pointAtServer() throws Exception {
		// startServer returns the URLs in the order pointAt expects: RpcUtils first, then
		// RpcUtils2.
		pointAt(Db.startServer());
	}

	public static void pointAt(String... urls) {
		// Both fields are static, so every proxy created afterwards, in any test, uses these URLs.
		RpcUtils.url = urls[0];
		RpcUtils2.url = urls[1];
	}

	@Test
	public void theAppsProxiesReachTheServedDaos() throws Exception {
		Db.exec("piwigo", "DELETE FROM piwigo_images", "DELETE FROM piwigo_image_category", "DELETE FROM piwigo_tags",
				"INSERT INTO piwigo_images (id, path) VALUES (1, 'a.jpg'), (2, 'b.jpg')",
				"INSERT INTO piwigo_image_category VALUES (1, 517), (2, 517)");
		Db.exec("member", "DELETE FROM member", "INSERT INTO member (id, name, pwd) VALUES (5, 'eve', 'pw')");
		pointAtServer();

		// Category 517, page size 2, page 0 gives both seeded images, and index 1 is b.jpg.
		assertEquals("b.jpg", RpcUtils.getDao("imageDao", ImageDao.class).findImagesByCategory(517, 2, 0)
				.getDatas().get(1).getPath());
		assertEquals(1, RpcUtils.getDao("tagsDao", TagsDao.class).attachTagToImg("sun", 1).getCode());
		// A correct login returns the member's id, 5, as its code; a wrong password returns -1.
		assertEquals(5, RpcUtils2.getMemberDao().denglu("eve", "pw").getCode());
		assertEquals(-1, RpcUtils2.getDao("memberDao", MemberDao.class).denglu("eve", "no").getCode());
	}

	@Test
	public void myCacheKeepsTheLatestFiveThousandStrings() {
		MyCache cache = MyCache.getMyCache();
		// The loop adds 5001 entries, one more than the limit, so only the oldest, k0, is evicted.
		for (int i = 0; i <= 5000; i++) {
			cache.put("k" + i, "v" + i);
		}
		assertNull(cache.get("k0"));
		assertEquals("v1", cache.get("k1"));
		assertEquals("v5000", cache.get("k5000"));
	}
}

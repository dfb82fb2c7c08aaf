/*
 * Checks TagsDaoImpl: adding a tag, paging, a random pick and linking tags to an image. Each test
 * starts from tags sky (id 1) and sea (id 2) and no links.
 */
package com.by.piwigo.daoimpl;

import static org.junit.Assert.assertEquals;

import com.by.piwigo.entity.Tags;
import com.by.piwigo.rpc.TagsRpc;
import com.by.piwigo.server.Db;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

public class TagsDaoImplTest {

	private TagsDaoImpl dao = new TagsDaoImpl();

	@Before
	public void rows() throws Exception {
		Db.exec("piwigo", "DELETE FROM piwigo_tags", "DELETE FROM piwigo_image_tag",
				"INSERT INTO piwigo_tags (id, name, url_name) VALUES (1, 'sky', 'sky'), (2, 'sea', 'sea')");
		dao.setDataSource(Db.dataSource("piwigo"));
	}

	private static Tags tag(String name) {
		Tags tag = new Tags();
		tag.setName(name);
		return tag;
	}

	@Test
	public void aNewTagIsAddedOnceAndPaged() {
		// A new name gives code 1; the same name again gives code 0 and returns the stored row,
		// with url_name equal to the name.
		assertEquals(1, dao.add(tag("tree")).getCode());
		TagsRpc again = dao.add(tag("tree"));
		assertEquals(0, again.getCode());
		assertEquals("tree", again.getDatas().get(0).getUrl_name());

		// After tree is added there are three tags, so page 1 of size 2 starts at offset 2 and
		// holds tree alone.
		assertEquals("tree", dao.page(2, 1).getDatas().get(0).getName());
		assertEquals(2, dao.random(2).getDatas().size());
	}

	@Test
	public void attachingCreatesANewTagAndLinksItOnce() throws Exception {
		// An unknown name is created as a tag and linked, giving code 1. Repeating the link gives
		// 0, and linking the existing sky gives 1.
		assertEquals(1, dao.attachTagToImg("moon", 4).getCode());
		assertEquals(0, dao.attachTagToImg("moon", 4).getCode());
		assertEquals(1, dao.attachTagToImg("sky", 4).getCode());
		// Reads the link table directly: exactly two names, in name order, show that the repeated
		// call added no second link.
		try (Connection conn = Db.dataSource("piwigo").getConnection();
				ResultSet rs = conn.createStatement().executeQuery(
						"SELECT t.name FROM piwigo_image_tag it JOIN piwigo_tags t ON t.id = it.tag_id WHERE it.image_id = 4 ORDER BY t.name")) {
			rs.next();
			assertEquals("moon", rs.getString(1));
			rs.next();
			assertEquals("sky", rs.getString(1));
			assertEquals(false, rs.next());
		}
	}
}

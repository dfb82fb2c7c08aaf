/*
 * Checks ImageDaoImpl's paging, sorting, tag search and neighbours on four images. Images 1 to 3
 * are in category 517 and image 4 is in category 9. Tag 7, "flower", is on images 2 and 3.
 */
package com.by.piwigo.daoimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.by.piwigo.entity.Image;
import com.by.piwigo.rpc.ImageRpc;
import com.by.piwigo.server.Db;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ImageDaoImplTest {

	private ImageDaoImpl dao = new ImageDaoImpl();

	@Before
	public void rows() throws Exception {
		Db.exec("piwigo", "DELETE FROM piwigo_images", "DELETE FROM piwigo_image_category",
				"DELETE FROM piwigo_tags", "DELETE FROM piwigo_image_tag",
				"INSERT INTO piwigo_images (id, file, name, path, date_available, hit) VALUES"
						+ " (1, 'a.jpg', 'a', 'upload/a.jpg', '2026-01-03', 5),"
						+ " (2, 'b.jpg', 'b', 'upload/b.jpg', '2026-01-01', 9),"
						+ " (3, 'c.jpg', 'c', 'upload/c.jpg', '2026-01-02', 1),"
						+ " (4, 'd.jpg', 'd', 'upload/d.jpg', '2026-01-04', 0)",
				"INSERT INTO piwigo_image_category VALUES (1, 517), (2, 517), (3, 517), (4, 9)",
				"INSERT INTO piwigo_tags (id, name, url_name) VALUES (7, 'flower', 'flower')",
				"INSERT INTO piwigo_image_tag VALUES (2, 7), (3, 7)");
		dao.setDataSource(Db.dataSource("piwigo"));
	}

	private static List<Integer> ids(ImageRpc rpc) {
		return rpc.getDatas().stream().map(Image::getId).collect(Collectors.toList());
	}

	@Test
	public void pagesTakeSizeRowsAtOffsetCurpageTimesSize() {
		// Page 0 of size 2 holds ids 1 and 2. Page 1 starts at offset 2 and holds only 3, since
		// category 517 has three images.
		ImageRpc first = dao.findImagesByCategory(517, 2, 0);
		assertEquals(List.of(1, 2), ids(first));
		assertEquals("upload/a.jpg", first.getDatas().get(0).getPath());
		assertEquals(List.of(3), ids(dao.findImagesByCategory(517, 2, 1)));
		// Image 4 has the latest date available, then image 1.
		assertEquals(List.of(4, 1), ids(dao.findImagesByDateAvailable(2, 0)));
		// Expects ids in descending order, 4 3 2 1, whose second page of 2 is 2, 1.
		assertEquals(List.of(2, 1), ids(dao.findLatestImages(2, 1)));
		// Hits 9, 5, 1, 0 give the order 2, 1, 3, and size 3 drops image 4.
		assertEquals(List.of(2, 1, 3), ids(dao.findHostestImages(3, 0)));
	}

	@Test
	public void byTagMatchesPartOfTheNameAndNoTagGivesAnEmptyList() {
		// "lowe" matches inside "flower", so part of a tag name is enough.
		assertEquals(List.of(2, 3), ids(dao.findImagesByTags("lowe", 10, 0)));
		ImageRpc none = dao.findImagesByTags("tree", 10, 0);
		// No match gives code 0 and an empty list, not null.
		assertEquals(0, none.getCode());
		assertTrue(none.getDatas().isEmpty());
	}

	@Test
	public void neighboursStayInTheImagesCategory() {
		assertEquals(List.of(3), ids(dao.findNeighborImages(2, true)));
		assertEquals(List.of(1), ids(dao.findNeighborImages(2, false)));
		// Image 4 comes after 3 but lies in category 9, so image 3 has no next neighbour; an
		// unknown image also gives null datas.
		assertNull(dao.findNeighborImages(3, true).getDatas());
		assertNull(dao.findNeighborImages(99, true).getDatas());
	}

	@Test
	public void randomGivesDistinctRowsUpToSize() {
		List<Integer> ids = ids(dao.findImagesByRand(2));
		assertTrue(ids.size() <= 2 && !ids.isEmpty());
		assertTrue(List.of(1, 2, 3, 4).containsAll(ids));
	}

	@Test
	public void aFailedQueryGivesCodeMinusOne() throws Exception {
		// A data source for a database that does not exist makes the query throw, which the DAO
		// reports as -1.
		dao.setDataSource(new org.mariadb.jdbc.MariaDbDataSource("jdbc:mariadb://localhost:3306/nosuchdb"));
		assertEquals(-1, dao.findImagesByCategory(517, 2, 0).getCode());
	}

	@Test
	public void keyPrefixesEachArgument() {
		// Each argument is prefixed with "key" and joined: 3 and "a" give key3 + keya.
		assertEquals("key3keya", dao.key(3, "a"));
	}
}

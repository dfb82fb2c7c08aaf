/*
 * Checks CommentsDaoImpl against the piwigo database named in /server.properties. Each test starts
 * from no comments and two images.
 */
package com.by.piwigo.daoimpl;

import static org.junit.Assert.assertEquals;

import com.by.piwigo.entity.Comments;
import com.by.piwigo.server.Db;

import org.junit.Before;
import org.junit.Test;

public class CommentsDaoImplTest {

	private CommentsDaoImpl dao = new CommentsDaoImpl();

	@Before
	public void rows() throws Exception {
		// Comments are deleted before images. Only images 1 and 2 exist, so image 99 in the second
		// test is missing.
		Db.exec("piwigo", "DELETE FROM piwigo_comments", "DELETE FROM piwigo_images",
				"INSERT INTO piwigo_images (id, name) VALUES (1, 'a'), (2, 'b')");
		dao.setDataSource(Db.dataSource("piwigo"));
	}

	private static Comments comment(int imageId, int authorId, String content) {
		Comments comment = new Comments();
		comment.setImage_id(imageId);
		comment.setAuthor("author" + authorId);
		comment.setAuthor_id(authorId);
		comment.setContent(content);
		return comment;
	}

	@Test
	public void addedCommentsAreFoundByImageAuthorAndId() {
		// Code 1 is expected for each comment on an existing image.
		assertEquals(1, dao.addOneComment(comment(1, 5, "nice")).getCode());
		assertEquals(1, dao.addOneComment(comment(1, 6, "good")).getCode());
		assertEquals(1, dao.addOneComment(comment(2, 5, "fine")).getCode());

		// With pages of size 1, page 0 holds "good", which was added later, and page 1 holds
		// "nice", so one image's comments come newest first.
		assertEquals("good", dao.findByImageIdPage(1, 1, 0).getDatas().get(0).getContent());
		assertEquals("nice", dao.findByImageIdPage(1, 1, 1).getDatas().get(0).getContent());
		assertEquals(2, dao.findByAuthorIdPage(5, 10, 0).getDatas().size());
		// findAll is expected to list "nice", the first one added, first.
		Comments first = dao.findAll().getDatas().get(0);
		assertEquals("nice", first.getContent());
		assertEquals("author5", dao.findById(first.getId()).getAuthor());
	}

	@Test
	public void aCommentOnAMissingImageIsAddedWithCodeTwo() {
		// Code 2 marks an image that is not there, yet the next line expects the comment to be
		// stored anyway.
		assertEquals(2, dao.addOneComment(comment(99, 5, "lost")).getCode());
		assertEquals(1, dao.findByImageIdPage(99, 10, 0).getDatas().size());
	}
}

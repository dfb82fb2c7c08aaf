/*
 * Declares the comment calls: pages of comments by image or by author, one comment by id, all
 * comments, and adding one.
 */
package com.by.piwigo.dao;

import com.by.piwigo.entity.Comments;
import com.by.piwigo.rpc.CommentsRpc;

public interface CommentsDao {

	public CommentsRpc findByImageIdPage(int image_id, int size, int curpage);

	public CommentsRpc findByAuthorIdPage(int author_id, int size, int curpage);

	public Comments findById(int id);

	public CommentsRpc findAll();

	public CommentsRpc addOneComment(Comments comment);
}

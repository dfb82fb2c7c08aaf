/*
 * Declares the tag calls: a page of tags, a random pick, adding a tag, and attaching a tag name to
 * an image.
 */
package com.by.piwigo.dao;

import com.by.piwigo.entity.Tags;
import com.by.piwigo.rpc.TagsRpc;

public interface TagsDao {

	public TagsRpc page(int size, int curpage);

	public TagsRpc random(int size);

	public TagsRpc add(Tags tag);

	public TagsRpc attachTagToImg(String tag, int imgid);
}

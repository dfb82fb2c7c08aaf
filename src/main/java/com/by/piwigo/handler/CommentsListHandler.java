package com.by.piwigo.handler;

import com.by.piwigo.entity.Comments;

import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Every row as a Comments, columns matched to its properties by name.
 */
public class CommentsListHandler extends BeanListHandler<Comments> {

	public CommentsListHandler() {
		super(Comments.class);
	}
}

package com.by.piwigo.handler;

import com.by.piwigo.entity.Comments;

import org.apache.commons.dbutils.handlers.BeanHandler;

/**
 * The first row as a Comments (null when there is none), columns matched to its properties by name.
 */
public class CommentsHandler extends BeanHandler<Comments> {

	public CommentsHandler() {
		super(Comments.class);
	}
}

package com.by.piwigo.handler;

import com.by.piwigo.entity.Tags;

import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Every row as a Tags, columns matched to its properties by name.
 */
public class TagsListHandler extends BeanListHandler<Tags> {

	public TagsListHandler() {
		super(Tags.class);
	}
}

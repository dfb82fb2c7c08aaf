package com.by.piwigo.handler;

import com.by.piwigo.entity.Tags;

import org.apache.commons.dbutils.handlers.BeanHandler;

/**
 * The first row as a Tags (null when there is none), columns matched to its properties by name.
 */
public class TagsHandler extends BeanHandler<Tags> {

	public TagsHandler() {
		super(Tags.class);
	}
}

package com.by.piwigo.handler;

import com.by.piwigo.entity.Image;

import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Every row as a Image, columns matched to its properties by name.
 */
public class ImageListHandler extends BeanListHandler<Image> {

	public ImageListHandler() {
		super(Image.class);
	}
}

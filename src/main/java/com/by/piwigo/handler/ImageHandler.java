package com.by.piwigo.handler;

import com.by.piwigo.entity.Image;

import org.apache.commons.dbutils.handlers.BeanHandler;

/**
 * The first row as a Image (null when there is none), columns matched to its properties by name.
 */
public class ImageHandler extends BeanHandler<Image> {

	public ImageHandler() {
		super(Image.class);
	}
}

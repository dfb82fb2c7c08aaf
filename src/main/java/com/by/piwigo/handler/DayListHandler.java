package com.by.piwigo.handler;

import com.by.piwigo.entity.Day;

import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Every row as a Day, columns matched to its properties by name.
 */
public class DayListHandler extends BeanListHandler<Day> {

	public DayListHandler() {
		super(Day.class);
	}
}

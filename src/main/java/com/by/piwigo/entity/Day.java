package com.by.piwigo.entity;

/**
 * One day of the gallery: the date and how many images became available on it.
 */
public class Day {

	private String day;
	private int count;

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}

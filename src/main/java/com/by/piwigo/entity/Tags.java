/*
 * Holds one tag row, filled by column name. In the tests, add gives back url_name equal to the
 * name when only the name was set.
 */
package com.by.piwigo.entity;

public class Tags {

	private int id;
	private String name;
	private String url_name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl_name() {
		return url_name;
	}

	public void setUrl_name(String url_name) {
		this.url_name = url_name;
	}

}

/*
 * Holds one image row. ImageHandler and ImageListHandler fill it by matching column names to its
 * properties, and ImageRpc carries it. path holds a relative location such as upload/a.jpg in the
 * tests, and hit is the count that ImageDaoImplTest expects the hottest list to be sorted by.
 */
package com.by.piwigo.entity;

public class Image {

	private int id;
	private String file;
	private String name;
	private String path;
	private String date_available;
	private int hit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDate_available() {
		return date_available;
	}

	public void setDate_available(String date_available) {
		this.date_available = date_available;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}

}

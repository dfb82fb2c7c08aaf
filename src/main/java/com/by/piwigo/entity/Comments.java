/*
 * Holds one comment row. CommentsHandler and CommentsListHandler fill it by matching column names
 * to these properties, and CommentsRpc carries it. The names keep their underscores so that they
 * match columns such as image_id and author_id.
 */
package com.by.piwigo.entity;

public class Comments {

	private int id;
	private int image_id;
	private String date;
	private String author;
	private int author_id;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}

/*
 * Holds one member row. MemberHandler and MemberListHandler fill it by column name, and MemberRpc
 * carries it. Columns with no property here, such as name, pwd and time that the tests insert, are
 * dropped when rows are mapped.
 */
package com.velrinix.entity;

public class Member {

	private int id;
	/**
	 * MemberDaoImplTest expects login to store the device string here and to give the same member
	 * each time for it.
	 */
	private String deviceid;
	private String nickname;
	private String sex;
	private String birthday;
	private int age;
	private float height;
	private String picture;
	private String minpicture;
	private String messages;
	/**
	 * The tests expect addMoney to raise this and pageByMoney to sort by it, largest first.
	 */
	private int money;
	/**
	 * Starts at 0 in the tests, and each hit call adds one.
	 */
	private int hit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getMinpicture() {
		return minpicture;
	}

	public void setMinpicture(String minpicture) {
		this.minpicture = minpicture;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}

}

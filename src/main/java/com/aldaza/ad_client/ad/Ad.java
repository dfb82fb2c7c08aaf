/*
 * Holds three public static ad app-ID strings; Banner reads anzhifeiwo when setting up its banner.
 */
package com.aldaza.ad_client.ad;

public class Ad {
	//安智联盟
	public static String anzhuoyichu="YOUR_ANZHUOYICHU_APP_ID";
	//敬客互动
	public static String jkad="YOUR_JKAD_APP_ID";
	//安智飞沃
	public static String anzhifeiwo="YOUR_ANZHIFEIWO_APP_ID";
}

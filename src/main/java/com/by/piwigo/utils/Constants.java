/*
 * Holds the base server URL as one shared compile-time string constant.
 */
package com.by.piwigo.utils;

public class Constants {

	public static final String SERVERPATH = "http://gallery.example:8999/piwigo/";

}

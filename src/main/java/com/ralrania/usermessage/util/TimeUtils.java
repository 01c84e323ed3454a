package com.ralrania.usermessage.util;

public class TimeUtils {

	/**
	 * The current time in seconds, the unit of wait_time and presend_time.
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis() / 1000;
	}
}

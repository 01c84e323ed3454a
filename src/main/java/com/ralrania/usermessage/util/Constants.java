/*
 * Holds shared static constants: date and datetime format patterns, dotted key strings under "uom"
 * and "callback", two integer counts, and a nested class holding one id string.
 */
package com.ralrania.usermessage.util;

public class Constants {
	/**
	 * Case matters in this pattern: MM is month and mm is minute, and HH is a 24-hour clock.
	 */
	public static final String C_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String C_DATE_FORMAT = "yyyy-MM-dd";
    public static final String C_UOM_URL = "uom.url";
    public static final String C_UOM_USERNAME = "uom.username"; 
    public static final String C_UOM_PASSWORD = "uom.password";
    public static final String C_UOM_DOMAIN = "uom.domain";
    public static final String C_UOM_PAGESIZE = "uom.pagesize";
    public static final String C_UOM_BEGINDATE = "uom.begindate";
    public static final String C_UOM_UPDATEDATE = "uom.updatedate";
    
    public static final String C_CALLBACK_URL = "callback.url";          
    public static final int C_UOM_COMMITNUM = 10240;
    public static final int C_USER_MSG_COMMITNUM = 1024;
    public class DB_ID {
    	public static final String BPP="bpp";
    }

}

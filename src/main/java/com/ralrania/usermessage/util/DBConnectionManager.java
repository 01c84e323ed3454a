package com.ralrania.usermessage.util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DBConnectionManager {

	private final static transient Logger log = Logger.getLogger(DBConnectionManager.class);

	private static final DBConnectionManager instance = new DBConnectionManager();

	public static DBConnectionManager getInstance() {
		return instance;
	}

	/**
	 * Opens a connection to the database named name, from the keys name.url, name.username and
	 * name.password in db.properties on the class path. A failure is logged and gives null.
	 */
	public Connection getConnection(String name) {
		try (InputStream in = DBConnectionManager.class.getClassLoader().getResourceAsStream("db.properties")) {
			Properties props = new Properties();
			props.load(in);
			return DriverManager.getConnection(props.getProperty(name + ".url"),
					props.getProperty(name + ".username"), props.getProperty(name + ".password"));
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
			return null;
		}
	}
}

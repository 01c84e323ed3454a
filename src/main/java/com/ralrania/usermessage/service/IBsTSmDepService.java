/*
 * Declares two lookups that return lists of strings for a department or a role, using a
 * caller-supplied Connection.
 */
package com.ralrania.usermessage.service;

import java.sql.Connection;
import java.util.List;

public interface IBsTSmDepService {

	public List<String> getUsersByDepartment(Connection con, String department)
			throws Exception;

	public List<String> getUsersByRole(Connection con, String role)
			throws Exception;
}

/*
 * Declares one lookup of a BsTSmUser by login name on a caller-supplied Connection.
 */
package com.ralrania.usermessage.service;

import com.ralrania.usermessage.model.BsTSmUser;

import java.sql.Connection;

public interface IBsTSmUserService {

	public BsTSmUser getUserByLoginName(Connection con, String loginName)
			throws Exception;
	
}

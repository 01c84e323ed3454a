/*
 * Declares one batch insert of wait-send records on a caller-supplied Connection, returning a
 * boolean result.
 */
package com.ralrania.usermessage.service;

import com.ralrania.usermessage.model.AocUserMsgWaitSend;

import java.sql.Connection;
import java.util.List;

public interface IAocUserMsgWaitSendService {

	public boolean insertSmsWaitSend(Connection con, List<AocUserMsgWaitSend> listSms)
			throws Exception;

}

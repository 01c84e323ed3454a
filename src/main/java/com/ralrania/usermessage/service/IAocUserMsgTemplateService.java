/*
 * Declares template lookup by flow type and flow node, or by template id, on a caller-supplied
 * JDBC Connection.
 */
package com.ralrania.usermessage.service;

import com.ralrania.usermessage.model.AocUserMsgTemplate;

import java.sql.Connection;

public interface IAocUserMsgTemplateService {

	public AocUserMsgTemplate getTemplateByFlowTypeAndFlowNode(Connection con,
			String flowType, String flowNode) throws Exception;

	public AocUserMsgTemplate getTemplateByTemplateId(Connection con,
			String templateId) throws Exception;
}

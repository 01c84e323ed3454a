package com.ralrania.usermessage.impl;

import com.ralrania.usermessage.model.AocUserMsgTemplate;
import com.ralrania.usermessage.service.IAocUserMsgTemplateService;
import com.ralrania.usermessage.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * This class is a implements of "IAocUserMsgTemplateService" interface.
 * 
 * 消息模版代码实现
 */
public class AocUserMsgTemplateImpl implements IAocUserMsgTemplateService
{
    /**
     * Logger
     */
    private final static transient Logger log = Logger.getLogger(AocUserMsgTemplateImpl.class);
    
    /**
     * Sql语句
     */
    private static String selectSql = "select sms_content,send_mobile,email_content,email_subject from aoc_user_msg_template where status=1 and flow_type=? and flow_node=?";
    
    /**
     * Sql语句
     */
    private static String selectSqlById = "select sms_content,send_mobile,email_content,email_subject from aoc_user_msg_template where status=1 and pid=?";
    
    /**
     * 根据流程节点流程环节获得消息模版
     * 
     * @param dbConnection 数据库链接
     * @param flowType 流程类型
     * @param flowNode 流程节点
     * @return 消息模版模型
     * @exception Exception 异常
     */
    @Override
    public AocUserMsgTemplate getTemplateByFlowTypeAndFlowNode(Connection dbConnection,
            String flowType,
            String flowNode)
        throws Exception
    {
        // Stays null when no active template matches; a failed query is rethrown.
        AocUserMsgTemplate aocUserMsgTemplate = null;
        PreparedStatement ps = null;
        
        try
        {
            log.info(selectSql);
            ps = dbConnection.prepareStatement(selectSql);
            ps.setString(1, flowType);
            ps.setString(2, flowNode);
            ResultSet rs = ps.executeQuery();
            // Each row replaces the previous object, so if several active templates share this
            // flow type and node, the last row returned wins.
            while (rs.next())
            {
                // Column indexes follow the select list order: sms_content, send_mobile,
                // email_content, email_subject.
                int i = 0;
                aocUserMsgTemplate = new AocUserMsgTemplate();
                aocUserMsgTemplate.setSmsContent(rs.getString(++i));
                aocUserMsgTemplate.setSendMobile(rs.getString(++i));
                // email_content is fetched as a Clob and converted to text before it is stored in
                // the model.
                aocUserMsgTemplate.setMailContent(StringUtil.clob2String(rs.getClob(++i)));
                aocUserMsgTemplate.setMailSubject(rs.getString(++i));
            }
        }
        catch (Exception e)
        {
            // The error is printed and rethrown, so a failed query is not taken for "not found".
            e.printStackTrace();
            throw e;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        
        return aocUserMsgTemplate;
    }
    
    /**
     * 根据templateId获得消息模版
     * 
     * @param dbConnection 数据库链接
     * @param templateId 消息模板编码
     * @return 消息模版模型
     * @exception Exception 异常
     */
    @Override
    public AocUserMsgTemplate getTemplateByTemplateId(Connection dbConnection, String templateId)
        throws Exception
    {
        // Stays null when no active template has this pid; a failed query is rethrown.
        AocUserMsgTemplate aocUserMsgTemplate = null;
        PreparedStatement ps = null;
        
        try
        {
            log.info(selectSqlById);
            ps = dbConnection.prepareStatement(selectSqlById);
            ps.setString(1, templateId);
            ResultSet rs = ps.executeQuery();
            // If more than one active row matched, the last one would win; a pid is expected to
            // give at most one.
            while (rs.next())
            {
                int i = 0;
                aocUserMsgTemplate = new AocUserMsgTemplate();
                aocUserMsgTemplate.setSmsContent(rs.getString(++i));
                aocUserMsgTemplate.setSendMobile(rs.getString(++i));
                // Here email_content is read with getString rather than through the Clob
                // conversion used by the flow lookup.
                aocUserMsgTemplate.setMailContent(rs.getString(++i));
                aocUserMsgTemplate.setMailSubject(rs.getString(++i));
            }
        }
        catch (Exception e)
        {
            // The error is printed and rethrown, so the caller does not see a null template.
            e.printStackTrace();
            throw e;
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        
        return aocUserMsgTemplate;
    }
}

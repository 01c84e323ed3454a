/*
 * Writes queued user messages into the aoc_user_msg_waitsend table in batches. insertSmsWaitSend
 * binds each AocUserMsgWaitSend in the list to one reused prepared insert, adds it to a JDBC
 * batch, and runs the batch every Constants.C_USER_MSG_COMMITNUM rows and once more at the last
 * row. Failures are caught and turned into a false result instead of an exception.
 */
package com.ralrania.usermessage.impl;

import com.ralrania.usermessage.model.AocUserMsgWaitSend;
import com.ralrania.usermessage.service.IAocUserMsgWaitSendService;
import com.ralrania.usermessage.util.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is a implements of "IAocUserMsgWaitSendService" interface.
 * 
 * 发送消息代码实现
 */
public class AocUserMsgWaitSendImpl implements IAocUserMsgWaitSendService
{
    /**
     * Logger
     */
    private final static transient Logger log = Logger.getLogger(AocUserMsgWaitSendImpl.class);
    
    /**
     * Sql语句
     */
    private final static String insertSql = "insert into aoc_user_msg_waitsend(pid,sms_content,mobile,"
                                            + "send_mobile,email_subject,email_content,email_address,"
                                            + "wait_time,is_send,presend_time,send_num,operation_id,"
                                            + "operation_code,handle_code,thread_num,login_name,"
                                            + "template_id,flow_type,flow_node,msg_type,msg_method)"
                                            + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * 消息存入AocUserMsgWaitSend表
     * 
     * @param dbConnection 数据库链接
     * @param list 消息队列
     * @return 是否成功
     * @exception Exception 异常
     */
    @Override
    public boolean insertSmsWaitSend(Connection dbConnection, List<AocUserMsgWaitSend> list)
        throws Exception
    {
        PreparedStatement insertps = null;
        // Stays true unless an exception is caught, so an empty list returns true without
        // executing anything.
        boolean isSuccess = true;
        // One-based count of entries bound so far; it decides when a batch is flushed.
        int size = 0;
        try
        {
            log.info(insertSql);
            // One statement serves the whole list; each row only rebinds the parameters.
            insertps = dbConnection.prepareStatement(insertSql);
            for (AocUserMsgWaitSend aocUserMsgWaitSend : list)
            {
                size++ ;
                // The ++i sequence must follow the column order in insertSql, which has 21
                // placeholders from pid to msg_method; reordering either one shifts values into
                // the wrong columns.
                int i = 0;
                insertps.setString(++i, aocUserMsgWaitSend.getPid());
                insertps.setString(++i, aocUserMsgWaitSend.getSmsContent());
                insertps.setString(++i, aocUserMsgWaitSend.getMobile());
                insertps.setString(++i, aocUserMsgWaitSend.getSendMobile());
                insertps.setString(++i, aocUserMsgWaitSend.getEmailSubject());
                insertps.setString(++i, aocUserMsgWaitSend.getEmailContent());
                insertps.setString(++i, aocUserMsgWaitSend.getEmailAddress());
                insertps.setLong(++i, aocUserMsgWaitSend.getWaitTime());
                insertps.setInt(++i, aocUserMsgWaitSend.getIsSend());
                insertps.setLong(++i, aocUserMsgWaitSend.getPresendTime());
                insertps.setInt(++i, aocUserMsgWaitSend.getSendNum());
                insertps.setString(++i, aocUserMsgWaitSend.getOperationId());
                insertps.setString(++i, aocUserMsgWaitSend.getOperationCode());
                insertps.setString(++i, aocUserMsgWaitSend.getHandleCode());
                insertps.setString(++i, aocUserMsgWaitSend.getThreadNum());
                insertps.setString(++i, aocUserMsgWaitSend.getLoginName());
                insertps.setString(++i, aocUserMsgWaitSend.getTemplateId());
                insertps.setString(++i, aocUserMsgWaitSend.getFlowType());
                insertps.setString(++i, aocUserMsgWaitSend.getFlowNode());
                insertps.setString(++i, aocUserMsgWaitSend.getMsgType());
                insertps.setString(++i, aocUserMsgWaitSend.getMsgMethod());
                insertps.addBatch();
                
                // The last-row test comes first so that a remainder smaller than the commit size
                // still runs. For example, with 250 entries and a commit size of 100, batches run
                // at rows 100, 200 and 250.
                if (size == list.size())
                {
                    insertps.executeBatch();
                    // Clearing after each run keeps already executed rows from being sent again
                    // with the next batch.
                    insertps.clearBatch();
                    log.info("insert completed: totally " + size + " records inserted.");
                }
                else if (size % Constants.C_USER_MSG_COMMITNUM == 0)
                {
                    insertps.executeBatch();
                    insertps.clearBatch();
                    log.info("insert completed: totally " + size + " records inserted.");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Rows from batches that already ran are not undone here, so a false result can follow
            // a partial insert.
            isSuccess = false;
        }
        finally
        {
            if (insertps != null)
            {
                // The statement is closed whether or not the insert succeeded.
                insertps.close();
            }
        }
        
        return isSuccess;
    }
}

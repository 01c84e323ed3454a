/*
 * Turns one message request into queued rows in aoc_user_msg_waitsend. sendMessage chooses the
 * recipients from userType: "1" treats loginName as one login, "2" as a department pid and "3" as
 * a role pid, whose members come from IBsTSmDepService. For each recipient, sendMessageSub looks
 * up that user's mobile and email, can replace the given texts with a template filled from
 * tagValue, and inserts one row through IAocUserMsgWaitSendService. The service instances are
 * static and shared by all calls. Errors are logged and reported as false, never thrown.
 */
package com.ralrania.usermessage.message;

import com.ralrania.usermessage.impl.AocUserMsgTemplateImpl;
import com.ralrania.usermessage.impl.AocUserMsgWaitSendImpl;
import com.ralrania.usermessage.impl.BsTSmDepImpl;
import com.ralrania.usermessage.impl.BsTSmUserImpl;
import com.ralrania.usermessage.model.AocUserMsgTemplate;
import com.ralrania.usermessage.model.AocUserMsgWaitSend;
import com.ralrania.usermessage.model.BsTSmUser;
import com.ralrania.usermessage.service.IAocUserMsgTemplateService;
import com.ralrania.usermessage.service.IAocUserMsgWaitSendService;
import com.ralrania.usermessage.service.IBsTSmDepService;
import com.ralrania.usermessage.service.IBsTSmUserService;
import com.ralrania.usermessage.util.Constants;
import com.ralrania.usermessage.util.DBConnectionManager;
import com.ralrania.usermessage.util.StringUtil;
import com.ralrania.usermessage.util.TimeUtils;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * This class is the main interface.
 * 
 * 发送消息模块逻辑验证
 */
public class AocMessageService
{
    
    /**
     * Logger
     */
    private final static transient Logger log = Logger.getLogger(AocMessageService.class);
    
    /**
     * 发送消息实现类
     */
    private static IAocUserMsgWaitSendService iAocUserMsgWaitSendService = new AocUserMsgWaitSendImpl();
    
    /**
     * 用户消息实现类
     */
    private static IBsTSmUserService iBsTSmUserService = new BsTSmUserImpl();
    
    /**
     * 消息模版实现类
     */
    private static IAocUserMsgTemplateService iAocUserMsgTemplateService = new AocUserMsgTemplateImpl();
    
    /**
     * 部门消息实现类
     */
    private static IBsTSmDepService iBsTSmDepService = new BsTSmDepImpl();
    
    /**
     * 发送消息主体
     * 
     * @param dbConnection 数据库链接
     * @param smsContent 短信内容
     * @param mailContent 邮件内容
     * @param templateId 模版编码
     * @param tagValue 替换字段值
     * @param presendTime 发送时间
     * @param subject 邮件主题
     * @param loginName 用户登录名/部门编码/角色编码
     * @param userType 用户类型
     * @param flowType 流程类型（待办任务/自动化执行）
     * @param flowNode 流程节点
     * @param msgType 消息类型（代办/督办/...）
     * @param msgMethod 发送方式（短信、邮件、短信+邮件）
     * @return 是否成功
     */
    public static boolean sendMessage(Connection dbConnection,
            String smsContent,
            String mailContent,
            String templateId,
            String tagValue,
            String presendTime,
            String subject,
            String loginName,
            String userType,
            String flowType,
            String flowNode,
            String msgType,
            String msgMethod)
    {
        log.info("******************sendMssseage begin******************");
        boolean isSuccess = false;
        try
        {
            // A null userType throws here, and the catch below turns that into false.
            if (userType.equals("1"))
            {
                isSuccess = sendMessageSub(dbConnection,
                    smsContent,
                    mailContent,
                    templateId,
                    tagValue,
                    presendTime,
                    subject,
                    loginName,
                    flowType,
                    flowNode,
                    msgType,
                    msgMethod);
            }
            else if (userType.equals("2"))  //部门
            {
                // Starts true so a department with no active members counts as success; any member
                // that fails sets it false, but the loop goes on for the remaining members.
                isSuccess = true;
                List<String> users = iBsTSmDepService.getUsersByDepartment(dbConnection, loginName);
                
                for (String userid : users)
                {
                    if (!sendMessageSub(dbConnection,
                        smsContent,
                        mailContent,
                        templateId,
                        tagValue,
                        presendTime,
                        subject,
                        userid,
                        flowType,
                        flowNode,
                        msgType,
                        msgMethod))
                    {
                        isSuccess = false;
                    }
                }
            }
            else if (userType.equals("3"))  //角色
            {
                // Works like the department branch, with members found through the role lookup.
                isSuccess = true;
                List<String> users = iBsTSmDepService.getUsersByRole(dbConnection, loginName);
                
                for (String userid : users)
                {
                    if (!sendMessageSub(dbConnection,
                        smsContent,
                        mailContent,
                        templateId,
                        tagValue,
                        presendTime,
                        subject,
                        userid,
                        flowType,
                        flowNode,
                        msgType,
                        msgMethod))
                    {
                        isSuccess = false;
                    }
                }
            }
            else
            {
                // Any userType other than "1", "2" or "3" queues nothing.
                log.error("unsupported userType!");
                isSuccess = false;
            }
        }
        catch (Exception e)
        {
            // A failed member lookup ends up here, so no recipient of that group is queued.
            e.printStackTrace();
            log.error(e.getMessage());
            
            isSuccess = false;
        }
        
        log.info("******************sendMssseage end******************");
        return isSuccess;
    }
    
    /**
     * 发送消息内部
     * 
     * @param dbConnection 数据库链接
     * @param smsContent 短信内容
     * @param mailContent 邮件内容
     * @param templateId 模版编码
     * @param tagValue 替换字段值
     * @param presendTime 发送时间
     * @param subject 邮件主题
     * @param loginName 用户登录名
     * @param flowType 流程类型（待办任务/自动化执行）
     * @param flowNode 流程节点
     * @param msgType 消息类型（代办/督办/...）
     * @param msgMethod 发送方式（短信、邮件、短信+邮件）
     * @return 是否成功
     */
    private static boolean sendMessageSub(Connection dbConnection,
            String smsContent,
            String mailContent,
            String templateId,
            String tagValue,
            String presendTime,
            String subject,
            String loginName,
            String flowType,
            String flowNode,
            String msgType,
            String msgMethod)
    {
        log.info("******************sendMssseageSub begin******************");
        boolean isSuccess = true;
        // The format is built on each call, so concurrent callers never share one instance.
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.C_DATETIME_FORMAT);
        try
        {
            // Values shorter than two characters are rejected before any database work; this check
            // also covers the empty string.
            if (msgMethod == null || msgMethod.isEmpty() || msgMethod.length() < 2)
            {
                log.error("msg_method cannot be null or empty!");
                return false;
            }
            // Each queued row gets a new 32-character pid.
            String pid = getUUIDoffSpace();
            List<AocUserMsgWaitSend> list = new ArrayList<AocUserMsgWaitSend>();
            
            AocUserMsgWaitSend aocUserMsgWaitSend = new AocUserMsgWaitSend();
            aocUserMsgWaitSend.setPid(pid);
            aocUserMsgWaitSend.setSmsContent(smsContent);
            aocUserMsgWaitSend.setEmailContent(mailContent);
            aocUserMsgWaitSend.setTemplateId(templateId);
            aocUserMsgWaitSend.setWaitTime(TimeUtils.getCurrentTime()); //设置时间戳
            aocUserMsgWaitSend.setIsSend(0);  //消息未发送
            
            if (presendTime != null && !presendTime.isEmpty())
            {
                // The parsed time is divided by 1000 to turn milliseconds into seconds. A string
                // that does not match Constants.C_DATETIME_FORMAT throws a ParseException, which
                // the catch turns into false.
                aocUserMsgWaitSend.setPresendTime(sdf.parse(presendTime).getTime() / 1000);
            }
            else
            {
                // With no presendTime, the row can be sent from the moment it is queued.
                aocUserMsgWaitSend.setPresendTime(TimeUtils.getCurrentTime());
            }
            
            aocUserMsgWaitSend.setSendNum(0);
            aocUserMsgWaitSend.setEmailSubject(subject);
            aocUserMsgWaitSend.setLoginName(loginName);
            aocUserMsgWaitSend.setFlowType(flowType);
            aocUserMsgWaitSend.setFlowNode(flowNode);
            aocUserMsgWaitSend.setMsgType(msgType);
            aocUserMsgWaitSend.setMsgMethod(msgMethod);
            
            // The recipient must be an active user in bs_t_sm_user; each return false below leaves
            // nothing inserted.
            BsTSmUser user = iBsTSmUserService.getUserByLoginName(dbConnection, loginName);
            if (user == null)
            {
                log.error("cannot find user by loginName " + loginName);
                return false;
            }
            
            // Email and mobile are both required whatever msgMethod asks for.
            if (user.getEmail() == null || user.getEmail().isEmpty())
            {
                log.error("user.getEmail is null or empty!");
                return false;
            }
            
            aocUserMsgWaitSend.setEmailAddress(user.getEmail());
            
            if (user.getMobile() == null || user.getMobile().isEmpty())
            {
                log.error("user.getMobile is null or empty!");
                return false;
            }
            
            aocUserMsgWaitSend.setMobile(user.getMobile());
            // With a templateId, the template's texts replace the smsContent, mailContent and
            // subject passed in. sendMobile is only set on this path.
            if (templateId != null && !templateId.isEmpty())
            {
                AocUserMsgTemplate aocUserMsgTemplate =
                    iAocUserMsgTemplateService.getTemplateByTemplateId(dbConnection, templateId);
                // An id that matches no active template fails the message instead of falling back
                // to the raw texts.
                if (aocUserMsgTemplate == null)
                {
                    log.error("cannot select template by " + templateId);
                    return false;
                }
                
                // The same tagValue fills the SMS text, the mail subject and the mail body.
                String strSmsContent = StringUtil.replaceTagWithValue(aocUserMsgTemplate.getSmsContent(), tagValue);
                String strMailSubject =
                    StringUtil.replaceTagWithValue(aocUserMsgTemplate.getMailSubject(), tagValue);
                String strMailContent =
                    StringUtil.replaceTagWithValue(aocUserMsgTemplate.getMailContent(), tagValue);
                aocUserMsgWaitSend.setSmsContent(strSmsContent);
                aocUserMsgWaitSend.setSendMobile(aocUserMsgTemplate.getSendMobile());
                aocUserMsgWaitSend.setEmailContent(strMailContent);
                aocUserMsgWaitSend.setEmailSubject(strMailSubject);
            }
            
            // The list always holds one row, so insertSmsWaitSend runs a single batch, and its
            // boolean becomes this method's result.
            list.add(aocUserMsgWaitSend);
            
            //存入发送队列
            isSuccess = iAocUserMsgWaitSendService.insertSmsWaitSend(dbConnection, list);
        }
        catch (Exception e)
        {
            // A failure here only affects this recipient; sendMessage keeps looping over the
            // others.
            e.printStackTrace();
            log.error(e.getMessage());
            
            isSuccess = false;
        }
        
        log.info("******************sendMssseageSub end******************");
        return isSuccess;
    }
    
    /**
     * 获得去除连字符的UUID
     * 
     * @return UUID
     */
    public static String getUUIDoffSpace()
    {
        // The 36-character UUID text loses its four hyphens, leaving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
    
    /**
     * Runs a sample request with a connection from DBConnectionManager for Constants.DB_ID.BPP. It
     * targets the members of one role (userType "3"), with no template and an empty presendTime,
     * so each row is stamped with the current time.
     */
    public static void main(String[] args)
    {
        DBConnectionManager dbConnectionManager = DBConnectionManager.getInstance();
        Connection dbConnection = dbConnectionManager.getConnection(Constants.DB_ID.BPP);
        //发送消息
        sendMessage(dbConnection,
            "",
            "",
            "",
            "",
            "",
            "",
            "faf69f02782f44a0ac0accb3814e37bf",
            "3",
            "任务",
            "任务提交",
            "代办",
            "10");
    }
}

package com.ralrania.usermessage.model;

/**
 * This class is the model of table "aoc_user_msg_waitsend"; the fields follow the
 * column order of the insert.
 * 
 * 待发送消息模型
 */
public class AocUserMsgWaitSend
{
    /**
     * 消息编码
     */
    private String pid;
    
    /**
     * 短信内容
     */
    private String smsContent;
    
    /**
     * 手机号码
     */
    private String mobile;
    
    /**
     * 发送号码
     */
    private String sendMobile;
    
    /**
     * 邮件主题
     */
    private String emailSubject;
    
    /**
     * 邮件内容
     */
    private String emailContent;
    
    /**
     * 邮箱地址
     */
    private String emailAddress;
    
    /**
     * 入队时间（秒）
     */
    private long waitTime;
    
    /**
     * 是否已发送
     */
    private int isSend;
    
    /**
     * 发送时间（秒）
     */
    private long presendTime;
    
    /**
     * 发送次数
     */
    private int sendNum;
    
    /**
     * 操作编码
     */
    private String operationId;
    
    /**
     * 操作代码
     */
    private String operationCode;
    
    /**
     * 处理代码
     */
    private String handleCode;
    
    /**
     * 线程号
     */
    private String threadNum;
    
    /**
     * 用户登录名
     */
    private String loginName;
    
    /**
     * 模版编码
     */
    private String templateId;
    
    /**
     * 流程类型
     */
    private String flowType;
    
    /**
     * 流程节点
     */
    private String flowNode;
    
    /**
     * 消息类型
     */
    private String msgType;
    
    /**
     * 发送方式
     */
    private String msgMethod;
    
    /**
     * 获得消息编码
     * 
     * @return 消息编码
     */
    public String getPid()
    {
        return pid;
    }
    
    /**
     * 设置消息编码
     * 
     * @param pid 消息编码
     */
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    /**
     * 获得短信内容
     * 
     * @return 短信内容
     */
    public String getSmsContent()
    {
        return smsContent;
    }
    
    /**
     * 设置短信内容
     * 
     * @param smsContent 短信内容
     */
    public void setSmsContent(String smsContent)
    {
        this.smsContent = smsContent;
    }
    
    /**
     * 获得手机号码
     * 
     * @return 手机号码
     */
    public String getMobile()
    {
        return mobile;
    }
    
    /**
     * 设置手机号码
     * 
     * @param mobile 手机号码
     */
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }
    
    /**
     * 获得发送号码
     * 
     * @return 发送号码
     */
    public String getSendMobile()
    {
        return sendMobile;
    }
    
    /**
     * 设置发送号码
     * 
     * @param sendMobile 发送号码
     */
    public void setSendMobile(String sendMobile)
    {
        this.sendMobile = sendMobile;
    }
    
    /**
     * 获得邮件主题
     * 
     * @return 邮件主题
     */
    public String getEmailSubject()
    {
        return emailSubject;
    }
    
    /**
     * 设置邮件主题
     * 
     * @param emailSubject 邮件主题
     */
    public void setEmailSubject(String emailSubject)
    {
        this.emailSubject = emailSubject;
    }
    
    /**
     * 获得邮件内容
     * 
     * @return 邮件内容
     */
    public String getEmailContent()
    {
        return emailContent;
    }
    
    /**
     * 设置邮件内容
     * 
     * @param emailContent 邮件内容
     */
    public void setEmailContent(String emailContent)
    {
        this.emailContent = emailContent;
    }
    
    /**
     * 获得邮箱地址
     * 
     * @return 邮箱地址
     */
    public String getEmailAddress()
    {
        return emailAddress;
    }
    
    /**
     * 设置邮箱地址
     * 
     * @param emailAddress 邮箱地址
     */
    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }
    
    /**
     * 获得入队时间（秒）
     * 
     * @return 入队时间（秒）
     */
    public long getWaitTime()
    {
        return waitTime;
    }
    
    /**
     * 设置入队时间（秒）
     * 
     * @param waitTime 入队时间（秒）
     */
    public void setWaitTime(long waitTime)
    {
        this.waitTime = waitTime;
    }
    
    /**
     * 获得是否已发送
     * 
     * @return 是否已发送
     */
    public int getIsSend()
    {
        return isSend;
    }
    
    /**
     * 设置是否已发送
     * 
     * @param isSend 是否已发送
     */
    public void setIsSend(int isSend)
    {
        this.isSend = isSend;
    }
    
    /**
     * 获得发送时间（秒）
     * 
     * @return 发送时间（秒）
     */
    public long getPresendTime()
    {
        return presendTime;
    }
    
    /**
     * 设置发送时间（秒）
     * 
     * @param presendTime 发送时间（秒）
     */
    public void setPresendTime(long presendTime)
    {
        this.presendTime = presendTime;
    }
    
    /**
     * 获得发送次数
     * 
     * @return 发送次数
     */
    public int getSendNum()
    {
        return sendNum;
    }
    
    /**
     * 设置发送次数
     * 
     * @param sendNum 发送次数
     */
    public void setSendNum(int sendNum)
    {
        this.sendNum = sendNum;
    }
    
    /**
     * 获得操作编码
     * 
     * @return 操作编码
     */
    public String getOperationId()
    {
        return operationId;
    }
    
    /**
     * 获得操作代码
     * 
     * @return 操作代码
     */
    public String getOperationCode()
    {
        return operationCode;
    }
    
    /**
     * 获得处理代码
     * 
     * @return 处理代码
     */
    public String getHandleCode()
    {
        return handleCode;
    }
    
    /**
     * 获得线程号
     * 
     * @return 线程号
     */
    public String getThreadNum()
    {
        return threadNum;
    }
    
    /**
     * 获得用户登录名
     * 
     * @return 用户登录名
     */
    public String getLoginName()
    {
        return loginName;
    }
    
    /**
     * 设置用户登录名
     * 
     * @param loginName 用户登录名
     */
    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }
    
    /**
     * 获得模版编码
     * 
     * @return 模版编码
     */
    public String getTemplateId()
    {
        return templateId;
    }
    
    /**
     * 设置模版编码
     * 
     * @param templateId 模版编码
     */
    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }
    
    /**
     * 获得流程类型
     * 
     * @return 流程类型
     */
    public String getFlowType()
    {
        return flowType;
    }
    
    /**
     * 设置流程类型
     * 
     * @param flowType 流程类型
     */
    public void setFlowType(String flowType)
    {
        this.flowType = flowType;
    }
    
    /**
     * 获得流程节点
     * 
     * @return 流程节点
     */
    public String getFlowNode()
    {
        return flowNode;
    }
    
    /**
     * 设置流程节点
     * 
     * @param flowNode 流程节点
     */
    public void setFlowNode(String flowNode)
    {
        this.flowNode = flowNode;
    }
    
    /**
     * 获得消息类型
     * 
     * @return 消息类型
     */
    public String getMsgType()
    {
        return msgType;
    }
    
    /**
     * 设置消息类型
     * 
     * @param msgType 消息类型
     */
    public void setMsgType(String msgType)
    {
        this.msgType = msgType;
    }
    
    /**
     * 获得发送方式
     * 
     * @return 发送方式
     */
    public String getMsgMethod()
    {
        return msgMethod;
    }
    
    /**
     * 设置发送方式
     * 
     * @param msgMethod 发送方式
     */
    public void setMsgMethod(String msgMethod)
    {
        this.msgMethod = msgMethod;
    }
}

package com.ralrania.usermessage.model;

/**
 * This class is the model of table "aoc_user_msg_template".
 * 
 * 消息模版模型
 */
public class AocUserMsgTemplate
{
    /**
     * 短信内容
     */
    private String smsContent;
    
    /**
     * 发送号码
     */
    private String sendMobile;
    
    /**
     * 邮件内容
     */
    private String mailContent;
    
    /**
     * 邮件主题
     */
    private String mailSubject;
    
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
     * 获得邮件内容
     * 
     * @return 邮件内容
     */
    public String getMailContent()
    {
        return mailContent;
    }
    
    /**
     * 设置邮件内容
     * 
     * @param mailContent 邮件内容
     */
    public void setMailContent(String mailContent)
    {
        this.mailContent = mailContent;
    }
    
    /**
     * 获得邮件主题
     * 
     * @return 邮件主题
     */
    public String getMailSubject()
    {
        return mailSubject;
    }
    
    /**
     * 设置邮件主题
     * 
     * @param mailSubject 邮件主题
     */
    public void setMailSubject(String mailSubject)
    {
        this.mailSubject = mailSubject;
    }
}

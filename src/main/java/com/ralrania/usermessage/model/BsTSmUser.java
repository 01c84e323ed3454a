package com.ralrania.usermessage.model;

/**
 * This class is the model of table "bs_t_sm_user".
 * 
 * 用户模型
 */
public class BsTSmUser
{
    /**
     * 手机号码
     */
    private String mobile;
    
    /**
     * 邮箱
     */
    private String email;
    
    /**
     * 全名
     */
    private String fullName;
    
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
     * 获得邮箱
     * 
     * @return 邮箱
     */
    public String getEmail()
    {
        return email;
    }
    
    /**
     * 设置邮箱
     * 
     * @param email 邮箱
     */
    public void setEmail(String email)
    {
        this.email = email;
    }
    
    /**
     * 设置全名
     * 
     * @param fullName 全名
     */
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }
}

package com.ralrania.usermessage.impl;

import com.ralrania.usermessage.model.BsTSmUser;
import com.ralrania.usermessage.service.IBsTSmUserService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * This class is a implements of "IBsTSmUserService" interface.
 * 
 * 用户消息代码实现
 */
public class BsTSmUserImpl implements IBsTSmUserService
{
    /**
     * Logger
     */
    private final static transient Logger log = Logger.getLogger(BsTSmUserImpl.class);
    
    /**
     * Sql语句
     */
    private static String selectSql = "select mobile, email, fullname from bs_t_sm_user where loginname = ? and status = 1";
    
    /**
     * 根据用户登录名获得用户的邮箱、电话、全名
     * 
     * @param dbConnection 数据库链接
     * @param loginName 用户登录名
     * @return 用户实体
     * @exception Exception 异常
     */
    @Override
    public BsTSmUser getUserByLoginName(Connection dbConnection, String loginName)
        throws Exception
    {
        // Stays null when there is no active user with this login name; a failed query is rethrown.
        BsTSmUser user = null;
        PreparedStatement ps = null;
        
        try
        {
            log.info(selectSql);
            ps = dbConnection.prepareStatement(selectSql);
            ps.setString(1, loginName);
            ResultSet rs = ps.executeQuery();
            // If several active rows share the login name, the last one returned wins.
            while (rs.next())
            {
                int i = 0;
                user = new BsTSmUser();
                user.setMobile(rs.getString(++i));
                user.setEmail(rs.getString(++i));
                user.setFullName(rs.getString(++i));
            }
        }
        catch (Exception e)
        {
            // The error is printed and rethrown, so a failed query is not taken for a missing user.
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
        
        return user;
    }
}

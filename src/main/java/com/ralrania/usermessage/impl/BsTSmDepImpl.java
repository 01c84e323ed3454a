package com.ralrania.usermessage.impl;

import com.ralrania.usermessage.service.IBsTSmDepService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is a implements of "IBsTSmDepService" interface.
 * 
 * 部门消息代码实现
 */
public class BsTSmDepImpl implements IBsTSmDepService
{
    /**
     * Logger
     */
    private final static transient Logger log = Logger.getLogger(BsTSmDepImpl.class);
    
    /**
     * Sql语句
     */
    private static String selectSql =
        "select a.loginname from bs_t_sm_user a, bs_t_sm_dep b where a.depid = b.pid and a.status=1 and b.status=1 and b.pid=?";
    
    /**
     * Sql语句
     */
    private static String selectRoleSql =
        "select c.loginname from bs_t_sm_role a, bs_t_sm_roleorg b, bs_t_sm_user c "
                + "where a.pid=b.roleid and b.orgid=c.pid and b.orgtype=1 and c.status=1 and a.pid=?";
    
    /**
     * 根据部门编码获得部门成员
     * 
     * @param dbConnection 数据库链接
     * @param department 部门编码
     * @return 部门成员列表
     * @exception Exception 异常
     */
    @Override
    public List<String> getUsersByDepartment(Connection dbConnection, String department)
        throws Exception
    {
        // An empty list is returned when the department has no active members; a failed query is
        // rethrown.
        List<String> users = new ArrayList<String>();
        PreparedStatement ps = null;
        
        try
        {
            // Only users whose own status is 1 and whose department's status is 1 are returned.
            log.info(selectSql);
            ps = dbConnection.prepareStatement(selectSql);
            ps.setString(1, department);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
            {
                users.add(rs.getString(1));
            }
        }
        catch (Exception e)
        {
            // The error is printed and rethrown, so a failed lookup does not look like an empty
            // department.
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
        
        return users;
    }
    
    /**
     * 根据角色编码获得角色成员
     * 
     * @param dbConnection 数据库链接
     * @param rolepid 角色编码
     * @return 角色成员列表
     * @exception Exception 异常
     */
    @Override
    public List<String> getUsersByRole(Connection dbConnection, String rolepid)
        throws Exception
    {
        // An empty list is returned when the role has no matching users; a failed query is
        // rethrown.
        List<String> users = new ArrayList<String>();
        PreparedStatement ps = null;
        
        try
        {
            // Only role-to-org links with orgtype 1 are followed, and only users with status 1 are
            // returned.
            log.info(selectRoleSql);
            ps = dbConnection.prepareStatement(selectRoleSql);
            ps.setString(1, rolepid);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
            {
                users.add(rs.getString(1));
            }
        }
        catch (Exception e)
        {
            // The error is printed and rethrown, so the caller never gets a partial list.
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
        
        return users;
    }
}

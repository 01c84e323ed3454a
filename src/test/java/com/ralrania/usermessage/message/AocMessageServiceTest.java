/*
 * Integration tests that call AocMessageService.sendMessage and AocUserMsgTemplateImpl on a live
 * connection named "bpp", seeding users, departments, roles and templates keyed by random
 * 32-character ids. Each seeding helper records what it inserted, and cleanUp deletes those rows
 * in recorded order before closing the connection. Results are read back from
 * aoc_user_msg_waitsend through queued, whose column order fixes the array indexes the assertions
 * use.
 */
package com.ralrania.usermessage.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrania.usermessage.impl.AocUserMsgTemplateImpl;
import com.ralrania.usermessage.model.AocUserMsgTemplate;
import com.ralrania.usermessage.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the jobs against the database "bpp" as main joins them; each test's rows are removed after it.
 */
public class AocMessageServiceTest
{
    /**
     * Opened before each test and closed in cleanUp; the same connection goes to the code under
     * test, so its inserts are visible to the queries here.
     */
    private Connection con;
    
    /**
     * Each entry is {table, key column, key value}; order matters because cleanUp deletes in
     * insertion order, e.g. user registers the login's queued messages before the user row.
     */
    private final List<String[]> created = new ArrayList<String[]>();
    
    @Before
    public void open()
    {
        // getConnection logs and returns null on failure, after which every helper throws
        // NullPointerException.
        con = DBConnectionManager.getInstance().getConnection("bpp");
    }
    
    @After
    public void cleanUp() throws Exception
    {
        for (String[] row : created)
        {
            // Table and column names are concatenated from the helpers' own literals; only the key
            // value is bound.
            exec("delete from " + row[0] + " where " + row[1] + " = ?", row[2]);
        }
        con.close();
    }
    
    private void exec(String sql, Object... args) throws Exception
    {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < args.length; i++)
        {
            // JDBC parameters are 1-based, so args[0] fills the first ?; setObject lets String and
            // int arguments share one loop.
            ps.setObject(i + 1, args[i]);
        }
        ps.executeUpdate();
        ps.close();
    }
    
    private static String newPid()
    {
        // A UUID without its four hyphens is 32 hex characters, the same length the test expects
        // of queued pids.
        return UUID.randomUUID().toString().replace("-", "");
    }
    
    /** Adds a user and returns its login name; its queued messages are removed with it. */
    private String user(int status, String email, String depid) throws Exception
    {
        String pid = newPid();
        // The login is "u" plus the pid's first 12 characters, 13 in all; the mobile reuses the
        // first 4, so "1380000" plus 4 gives 11 characters.
        String login = "u" + pid.substring(0, 12);
        exec("insert into bs_t_sm_user(pid,loginname,mobile,email,fullname,status,depid) values(?,?,?,?,?,?,?)",
            pid, login, "1380000" + pid.substring(0, 4), email, "张三", status, depid);
        created.add(new String[] {"aoc_user_msg_waitsend", "login_name", login});
        created.add(new String[] {"bs_t_sm_user", "pid", pid});
        return login;
    }
    
    private String department(int status) throws Exception
    {
        String pid = newPid();
        exec("insert into bs_t_sm_dep(pid,status) values(?,?)", pid, status);
        created.add(new String[] {"bs_t_sm_dep", "pid", pid});
        return pid;
    }
    
    private String pidOf(String login) throws Exception
    {
        // Takes the first column of the first row; throws IndexOutOfBoundsException if no user has
        // that login.
        return query("select pid from bs_t_sm_user where loginname = ?", login).get(0)[0];
    }
    
    private String template(String flowType, int status, String sms, String subject, String body)
        throws Exception
    {
        String pid = newPid();
        // Every template gets flow node "提交" and send mobile "10086", which later assertions rely
        // on.
        exec("insert into aoc_user_msg_template(pid,flow_type,flow_node,sms_content,send_mobile,email_subject,"
            + "email_content,status) values(?,?,?,?,?,?,?,?)", pid, flowType, "提交", sms, "10086", subject, body, status);
        created.add(new String[] {"aoc_user_msg_template", "pid", pid});
        return pid;
    }
    
    private List<String[]> query(String sql, String arg) throws Exception
    {
        List<String[]> rows = new ArrayList<String[]>();
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, arg);
        ResultSet rs = ps.executeQuery();
        while (rs.next())
        {
            // Sized by the result's column count so one reader serves queries of any width;
            // getString returns numeric columns as text, so presend_time and is_send compare as
            // strings.
            String[] row = new String[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < row.length; i++)
            {
                row[i] = rs.getString(i + 1);
            }
            rows.add(row);
        }
        ps.close();
        return rows;
    }
    
    private List<String[]> queued(String login) throws Exception
    {
        // Indexes: 0 pid, 1 mobile, 2 email_address, 3 presend_time, 4 is_send, 5 sms_content, 6
        // email_subject, 7 email_content, 8 send_mobile, 9 msg_type.
        return query("select pid,mobile,email_address,presend_time,is_send,sms_content,email_subject,email_content,"
            + "send_mobile,msg_type from aoc_user_msg_waitsend where login_name = ?", login);
    }
    
    private boolean send(String sms, String templateId, String tagValue, String presendTime, String login,
            String userType, String msgType, String msgMethod)
    {
        // Mail content is always "mail " plus the SMS text and the subject is "subject", so a test
        // can tell its own content from a template's.
        return AocMessageService.sendMessage(con, sms, "mail " + sms, templateId, tagValue, presendTime,
            "subject", login, userType, "任务", "任务提交", msgType, msgMethod);
    }
    
    @Test
    public void queuesOwnContentForOneUser() throws Exception
    {
        String login = user(1, "a@example.com", null);
        // userType "1" targets the login itself; the presend time in yyyy-MM-dd HH:mm:ss form is
        // expected to be stored as epoch seconds.
        assertTrue(send("hello", "", "", "2026-01-02 03:04:05", login, "1", "代办", "10"));
        
        List<String[]> rows = queued(login);
        assertEquals(1, rows.size());
        String[] row = rows.get(0);
        assertEquals(32, row[0].length());
        assertEquals(query("select mobile from bs_t_sm_user where loginname = ?", login).get(0)[0], row[1]);
        assertEquals("a@example.com", row[2]);
        // Converted in the system zone, e.g. at UTC 2026-01-02 03:04:05 is 1767323045.
        long expected = LocalDateTime.of(2026, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(String.valueOf(expected), row[3]);
        assertEquals("0", row[4]);
        assertEquals("hello", row[5]);
        assertEquals("mail hello", row[7]);
        assertEquals("代办", row[9]);
    }
    
    @Test
    public void queuesForActiveMembersOfDepartment() throws Exception
    {
        String dep = department(1);
        String first = user(1, "a@example.com", dep);
        String second = user(1, "b@example.com", dep);
        String inactive = user(0, "c@example.com", dep);
        
        // userType "2" passes a department pid; only status-1 members are expected to get a row,
        // and an empty presend time is accepted.
        assertTrue(send("hello", "", "", "", dep, "2", "代办", "10"));
        assertEquals(1, queued(first).size());
        assertEquals(1, queued(second).size());
        assertEquals(0, queued(inactive).size());
        
        String closedDep = department(0);
        String member = user(1, "d@example.com", closedDep);
        // A status-0 department still makes the call succeed but queues nothing, even for its
        // active member.
        assertTrue(send("hello", "", "", "", closedDep, "2", "代办", "10"));
        assertEquals(0, queued(member).size());
    }
    
    @Test
    public void queuesForUsersOfRole() throws Exception
    {
        String role = newPid();
        exec("insert into bs_t_sm_role(pid) values(?)", role);
        // Registered before the role row so cleanUp removes the links first.
        created.add(new String[] {"bs_t_sm_roleorg", "roleid", role});
        created.add(new String[] {"bs_t_sm_role", "pid", role});
        String first = user(1, "a@example.com", null);
        String second = user(1, "b@example.com", null);
        for (String login : new String[] {first, second})
        {
            // orgtype 1 links the role to a user's pid, not its login.
            exec("insert into bs_t_sm_roleorg(roleid,orgid,orgtype) values(?,?,1)", role, pidOf(login));
        }
        
        // userType "3" passes a role pid and reaches every user linked to it.
        assertTrue(send("hello", "", "", "", role, "3", "代办", "10"));
        assertEquals(1, queued(first).size());
        assertEquals(1, queued(second).size());
    }
    
    @Test
    public void fillsTemplateTags() throws Exception
    {
        String login = user(1, "a@example.com", null);
        String templateId =
            template(newPid(), 1, "Hi #name#, task #task#", "Task #task#", "Dear #name#, #task# is due");
        
        // The value holds $ and a backslash, special in regex replacements; the assertions require
        // both copied literally into all three texts, and the own SMS "own" gives way to the
        // template's.
        assertTrue(send("own", templateId, "#name#=Tom;#task#=T1 ($5, C:\\dir)", "", login, "1", "代办", "10"));
        String[] row = queued(login).get(0);
        assertEquals("Hi Tom, task T1 ($5, C:\\dir)", row[5]);
        assertEquals("Task T1 ($5, C:\\dir)", row[6]);
        assertEquals("Dear Tom, T1 ($5, C:\\dir) is due", row[7]);
        // With a template, send_mobile comes from it.
        assertEquals("10086", row[8]);
    }
    
    @Test
    public void findsActiveTemplateByFlowTypeAndNode() throws Exception
    {
        String flowType = newPid();
        // Two templates share the flow type; only the status-1 one must be returned.
        template(flowType, 0, "old", "old", "old body");
        template(flowType, 1, "sms", "subject", "长的邮件内容");
        
        AocUserMsgTemplate found = new AocUserMsgTemplateImpl().getTemplateByFlowTypeAndFlowNode(con, flowType, "提交");
        assertEquals("sms", found.getSmsContent());
        assertEquals("10086", found.getSendMobile());
        assertEquals("subject", found.getMailSubject());
        assertEquals("长的邮件内容", found.getMailContent());
        
        String smsOnly = newPid();
        // A template with null email content is still found with its subject.
        template(smsOnly, 1, "sms", "subject", null);
        found = new AocUserMsgTemplateImpl().getTemplateByFlowTypeAndFlowNode(con, smsOnly, "提交");
        assertEquals("subject", found.getMailSubject());
    }
    
    @Test
    public void errorPathsReturnFalseAndQueueNothing() throws Exception
    {
        String login = user(1, "a@example.com", null);
        // Each call changes one argument of a valid send: unknown userType, msgMethod "1", a
        // template id with no row, a slash-separated presend time, and a msgType too long for its
        // column; all must return false and queue nothing.
        assertFalse("userType", send("x", "", "", "", login, "4", "代办", "10"));
        assertFalse("msgMethod", send("x", "", "", "", login, "1", "代办", "1"));
        assertFalse("templateId", send("x", newPid(), "", "", login, "1", "代办", "10"));
        assertFalse("presendTime", send("x", "", "", "2026/01/02 03:04:05", login, "1", "代办", "10"));
        assertFalse("refused insert", send("x", "", "", "", login, "1", newPid() + "-longer than msg_type", "10"));
        assertEquals(0, queued(login).size());
        
        String inactive = user(0, "b@example.com", null);
        // An inactive user and a user with an empty email must also fail.
        assertFalse("inactive", send("x", "", "", "", inactive, "1", "代办", "10"));
        String noEmail = user(1, "", null);
        assertFalse("email", send("x", "", "", "", noEmail, "1", "代办", "10"));
        assertEquals(0, queued(inactive).size() + queued(noEmail).size());
    }
}

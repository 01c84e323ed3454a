-- Tables read and written by the SQL in com.ralrania.usermessage.impl; pid values are 32-character hex strings.

CREATE TABLE aoc_user_msg_template (
    pid           VARCHAR(32) NOT NULL PRIMARY KEY,
    flow_type     VARCHAR(64),
    flow_node     VARCHAR(64),
    sms_content   VARCHAR(1000),
    send_mobile   VARCHAR(32),
    email_subject VARCHAR(200),
    email_content TEXT,
    status        INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE aoc_user_msg_waitsend (
    pid            VARCHAR(32) NOT NULL PRIMARY KEY,
    sms_content    VARCHAR(1000),
    mobile         VARCHAR(32),
    send_mobile    VARCHAR(32),
    email_subject  VARCHAR(200),
    email_content  TEXT,
    email_address  VARCHAR(100),
    wait_time      BIGINT,
    is_send        INT,
    presend_time   BIGINT,
    send_num       INT,
    operation_id   VARCHAR(32),
    operation_code VARCHAR(64),
    handle_code    VARCHAR(64),
    thread_num     VARCHAR(32),
    login_name     VARCHAR(64),
    template_id    VARCHAR(32),
    flow_type      VARCHAR(64),
    flow_node      VARCHAR(64),
    msg_type       VARCHAR(32),
    msg_method     VARCHAR(8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE bs_t_sm_user (
    pid       VARCHAR(32) NOT NULL PRIMARY KEY,
    loginname VARCHAR(64),
    mobile    VARCHAR(32),
    email     VARCHAR(100),
    fullname  VARCHAR(100),
    status    INT,
    depid     VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE bs_t_sm_dep (
    pid    VARCHAR(32) NOT NULL PRIMARY KEY,
    status INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE bs_t_sm_role (
    pid VARCHAR(32) NOT NULL PRIMARY KEY
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE bs_t_sm_roleorg (
    roleid  VARCHAR(32) NOT NULL,
    orgid   VARCHAR(32) NOT NULL,
    orgtype INT NOT NULL,
    PRIMARY KEY (roleid, orgid, orgtype)
) DEFAULT CHARSET = utf8mb4;

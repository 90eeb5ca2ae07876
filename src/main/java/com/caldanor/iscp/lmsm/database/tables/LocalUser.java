/*
 * Maps one row of LOCAL_USER, one user's record. It holds the user's id, name and password, the
 * company, department and distribution centre they belong to, the delivery-man, driver and
 * DELIVER_* identities tied to them, and a permissions string. Column names are constants read by
 * the field annotations, and no column is flagged primaryKey.
 */
package com.caldanor.iscp.lmsm.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 用户表
 */
@DBTable(name = LocalUser.TABLE_NAME)
public class LocalUser {
    // 表名
    public static final String TABLE_NAME = "LOCAL_USER";
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String COM_ID = "COM_ID";
    public static final String COM_NAME = "COM_NAME";
    public static final String DEPT_ID = "DEPT_ID";
    public static final String DEPT_NAME = "DEPT_NAME";
    public static final String DIST_CT_ID = "DIST_CT_ID";
    public static final String DIST_CT_NAME = "DIST_CT_NAME";
    public static final String DLVMAN_ID = "DLVMAN_ID";
    public static final String DLVMAN_NAME = "DLVMAN_NAME";
    public static final String DRIVER_ID = "DRIVER_ID";
    public static final String DRIVER_NAME = "DRIVER_NAME";
    public static final String DELIVER_ID = "DELIVER_ID";
    public static final String DELIVER_NAME = "DELIVER_NAME";
    public static final String PERMISSIONS = "PERMISSIONS";

    @DBColumn(name = USER_ID)
    public String userId;//用户id

    @DBColumn(name = USER_NAME)
    public String userName;//用户名称

    @DBColumn(name = PASSWORD)
    public String password;//密码

    @DBColumn(name = COM_ID)
    public String comId;//企业ID

    @DBColumn(name = COM_NAME)
    public String comName;//企业名称

    @DBColumn(name = DEPT_ID)
    public String deptId;//部门id

    @DBColumn(name = DEPT_NAME)
    public String deptName;//部门名称

    @DBColumn(name = DIST_CT_ID)
    public String distCtId;//配送中心id

    @DBColumn(name = DIST_CT_NAME)
    public String distCtName;//配送中心名称

    /**
     * Each role has its own id column and name column. The name is stored next to the id rather
     * than looked up, so this class does nothing to keep the two matching.
     */
    @DBColumn(name = DLVMAN_ID)
    public String dlvmanId;//配送员id

    @DBColumn(name = DLVMAN_NAME)
    public String dlvmanName;//配送员名称

    @DBColumn(name = DRIVER_ID)
    public String driverId;//司机id

    @DBColumn(name = DRIVER_NAME)
    public String driverName;//司机名称

    /**
     * DELIVER_ID and DELIVER_NAME are columns separate from DLVMAN_ID and DLVMAN_NAME above.
     * Nothing in this class links the two pairs.
     */
    @DBColumn(name = DELIVER_ID)
    public String deliverId;

    @DBColumn(name = DELIVER_NAME)
    public String deliverName;

    /**
     * All permissions sit in one String column. The shown code sets no format for how several
     * permissions are packed into it.
     */
    @DBColumn(name = PERMISSIONS)
    public String permissions;//权限
}

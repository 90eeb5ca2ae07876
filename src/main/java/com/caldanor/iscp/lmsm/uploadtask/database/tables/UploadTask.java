/*
 * Declares the UPLOAD_TASK table schema that UploadDB finds through @DBTable and builds from each
 * @DBColumn field. The string constants also serve as column names when SQL is written against the
 * table.
 */
package com.caldanor.iscp.lmsm.uploadtask.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * 上传任务表
 */
@DBTable(name = UploadTask.TABLE_NAME)
public class UploadTask {
    public static final String TABLE_NAME = "UPLOAD_TASK";
    public static final String TASK_ID = "TASK_ID";
    public static final String TASK_TITLE = "TASK_TITLE";
    public static final String TASK_DESC = "TASK_DESC";
    public static final String TASK_ERROR = "TASK_ERROR";
    public static final String TASK_RUNNING = "TASK_RUNNING";
    public static final String WORK_NAME = "WORK_NAME";
    public static final String WORK_ALIAS = "WORK_ALIAS";

    @DBColumn(name = TASK_ID)
    public String taskId;

    @DBColumn(name = TASK_TITLE)
    public String taskTitle;

    @DBColumn(name = TASK_DESC)
    public String taskDesc;

    @DBColumn(name = TASK_ERROR)
    public String taskError;

    /**
     * This is the only int field, so TASK_RUNNING is the table's single INTEGER column and the
     * other columns are TEXT.
     */
    @DBColumn(name = TASK_RUNNING)
    public int taskRunning;

    @DBColumn(name = WORK_NAME)
    public String workName;

    @DBColumn(name = WORK_ALIAS)
    public String workAlias;
}

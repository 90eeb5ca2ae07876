/*
 * Declares the UPLOAD_WORKER table. WorkerHelper inserts a row before a job runs and deletes it by
 * alias afterwards, so while a row exists its alias counts as busy. Start and stop times are text
 * holding millisecond timestamps.
 */
package com.caldanor.iscp.lmsm.uploadtask.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 *  上传Worker表
 */
@DBTable(name = UploadWorker.TABLE_NAME)
public class UploadWorker {

    public static final String TABLE_NAME = "UPLOAD_WORKER";
    public static final String WORKER_ID = "WORKER_ID";
    public static final String WORKER_NAME = "WORKER_NAME";
    public static final String WORKER_ALIAS = "WORKER_ALIAS";
    public static final String WORKER_STATUS = "WORKER_STATUS";
    public static final String WORKER_START_TIME = "WORKER_START_TIME";
    public static final String WORKER_STOP_TIME = "WORKER_STOP_TIME";
    public static final String WORKER_CONFLICT_TIMES = "WORKER_CONFLICT_TIMES";

    @DBColumn(name = WORKER_ID)
    public String workerId;

    @DBColumn(name = WORKER_NAME)
    public String workerName;

    @DBColumn(name = WORKER_ALIAS)
    public String workerAlias;

    /**
     * Stored as text: WorkerHelper writes "1" on insert and "2" when it marks the worker finished.
     */
    @DBColumn(name = WORKER_STATUS)
    public String workerStatus;

    @DBColumn(name = WORKER_START_TIME)
    public String workerStartTime;

    @DBColumn(name = WORKER_STOP_TIME)
    public String workerStopTime;

    /**
     * A text column even though it holds a number; updateWorkerStatus resets it to '0'.
     */
    @DBColumn(name = WORKER_CONFLICT_TIMES)
    public String workerConflictTimes;
}

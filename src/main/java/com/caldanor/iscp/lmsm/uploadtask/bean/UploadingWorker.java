/*
 * Tracks a worker's status string and a count of conflicts, both set only through the fields or
 * setters.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class UploadingWorker {
    /**
     * Starts as the string "0", so it is never null unless set to null.
     */
    public String workerStatus = "0";

    public int workerConflictTimes;

    public int getWorkerConflictTimes() {
        return workerConflictTimes;
    }

    public String getWorkerStatus() {
        return workerStatus;
    }

    public void setWorkerConflictTimes(int workerConflictTimes) {
        this.workerConflictTimes = workerConflictTimes;
    }

    public void setWorkerStatus(String workerStatus) {
        this.workerStatus = workerStatus;
    }
}

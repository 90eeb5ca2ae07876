/*
 * Outcome returned by UploadWork.doWork: success, failure, nothing to upload, or waiting.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public enum UploadStatus {
    SUCCESS,
    FAILED,
    EMPTY,
    WAITING,

}

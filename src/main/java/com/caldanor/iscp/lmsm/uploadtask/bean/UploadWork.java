/*
 * Base for upload jobs; subclasses implement doWork and report an UploadStatus.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public abstract class UploadWork {

    public UploadWork() {
    }

    public abstract UploadStatus doWork();

}

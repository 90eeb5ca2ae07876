/*
 * Describes one queued job: the worker class to instantiate, an id that is stored as WORKER_ID,
 * and a tag that UploadManager uses as the worker alias when checking for a running job with the
 * same tag.
 */
package com.caldanor.iscp.lmsm.uploadtask.manager;

import lib.common.util.text.StringUtils;

public class UploadWorkRequest {

  public Class<?> mWorkerClass;
  public String id;
  public String tag; // 同名任务无须重复执行

  public UploadWorkRequest(Class<?> workerClass, String tag, String id) {
    mWorkerClass = workerClass;
    this.tag = tag;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String getTag() {
    return tag;
  }

  public Class<?> getWorkClass() {
    return mWorkerClass;
  }

  public static final class Builder {

    public Class<?> mWorkerClass;
    public String mId;
    public String mTag;

    public Builder(Class<?> workerClass) {
      mWorkerClass = workerClass;
    }

    public Builder addId(String taskId) {
      mId = taskId;
      return this;
    }

    public Builder addTag(String tag) {
      // A null or empty tag falls back to the class's simple name, so a job class named Foo gets
      // the tag Foo; if addTag is never called, mTag stays null.
      mTag = StringUtils.isEmpty(tag) ? mWorkerClass.getSimpleName() : tag;
      return this;
    }

    public UploadWorkRequest build() {
      return new UploadWorkRequest(mWorkerClass, mTag, mId);
    }
  }
}

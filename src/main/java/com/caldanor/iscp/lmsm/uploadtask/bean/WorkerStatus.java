/*
 * Outcome of checking whether a worker row with the same alias already exists.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public enum WorkerStatus {
  /** 已有同名任务在执行 */
  WAITING,

  /** 无同名任务在执行 */
  OK
}

/*
 * Plain data holder pairing a worker's id and alias with its list of Task objects; the public
 * fields are also reachable through getters and setters that store the given references without
 * checks.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

import java.util.List;

/**
 * Worker Model
 */
public class Worker {
  public String workerId;
  public String workerAlias;
  public List<Task> taskList;

  public List<Task> getTaskList() {
    return taskList;
  }

  public String getWorkerAlias() {
    return workerAlias;
  }

  public String getWorkerId() {
    return workerId;
  }

  public void setTaskList(List<Task> taskList) {
    this.taskList = taskList;
  }

  public void setWorkerAlias(String workerAlias) {
    this.workerAlias = workerAlias;
  }

  public void setWorkerId(String workerId) {
    this.workerId = workerId;
  }
}

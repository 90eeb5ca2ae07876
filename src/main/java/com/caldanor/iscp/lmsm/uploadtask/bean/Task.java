/*
 * Describes one task: id, description, name, alias, title, last error message and a running flag,
 * all public with plain accessors.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class Task {

    public String taskId;//任务id
    public String taskDesc;//任务描述
    public String workName;//任务名称
    public String workAlias;//任务别名
    public String taskTitle;//任务标题
    public String taskError;//任务执行异常信息
    /**
     * Held as an int rather than a boolean, so the class itself does not limit it to two values;
     * the accessors use the name raskRunning as written.
     */
    public int raskRunning;//任务是否正执行中

    public int getRaskRunning() {
        return raskRunning;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskError() {
        return taskError;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getWorkAlias() {
        return workAlias;
    }

    public String getWorkName() {
        return workName;
    }

    public void setRaskRunning(int raskRunning) {
        this.raskRunning = raskRunning;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    /**
     * taskError stays as set until replaced; nothing here clears it when the task runs again.
     */
    public void setTaskError(String taskError) {
        this.taskError = taskError;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setWorkAlias(String workAlias) {
        this.workAlias = workAlias;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
}

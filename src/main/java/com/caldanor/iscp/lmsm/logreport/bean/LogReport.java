/*
 * Holds one row of the log report list: a name that the upload compares against log file names on
 * disk, and a checked flag that a row click flips and the report button reads.
 */
package com.caldanor.iscp.lmsm.logreport.bean;

public class LogReport {
    public String LogName;
    public Boolean isChecked;

    public Boolean getChecked() {
        return isChecked;
    }

    public String getLogName() {
        return LogName;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setLogName(String logName) {
        LogName = logName;
    }

    @Override
    public String toString() {
        return "LogReport{" +
                "LogName='" + LogName + '\'' +
                ", isChecked='" + isChecked + '\'' +
                '}';
    }
}

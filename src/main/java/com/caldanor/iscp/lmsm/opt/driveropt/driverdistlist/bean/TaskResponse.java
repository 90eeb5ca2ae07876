/*
 * Reply of lmsm-opt-server/app/driver/taskList/list: data.rows holds the driver's delivery notes
 * of the asked date.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class TaskResponse extends BaseResult<TaskResponse.Rows> {
    public static class Rows {
        public List<Task> rows;

        public List<Task> getRows() {
            return rows;
        }

        public void setRows(List<Task> rows) {
            this.rows = rows;
        }
    }
}

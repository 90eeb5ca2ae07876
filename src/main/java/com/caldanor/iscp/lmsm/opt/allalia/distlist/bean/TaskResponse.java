/*
 * Reply of lmsm-opt-server/app/dlv/taskList/list: data.rows holds the delivery notes of the asked
 * date.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean;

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

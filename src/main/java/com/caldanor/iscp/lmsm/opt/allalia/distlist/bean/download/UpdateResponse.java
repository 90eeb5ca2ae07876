/*
 * Reply of lmsm-opt-server/app/dlv/taskList/updateDownloadTask, updateCancelTask and
 * updateFinishTask: only code and message are read.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class UpdateResponse extends BaseResult<Object> {
}

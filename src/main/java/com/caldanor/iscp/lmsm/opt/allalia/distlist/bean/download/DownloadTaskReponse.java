/*
 * Reply of lmsm-opt-server/app/dlv/taskList/downloadTask: the whole delivery note for the device.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class DownloadTaskReponse extends BaseResult<Data> {
}

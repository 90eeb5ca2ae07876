/*
 * Reply of lmsm-opt-server/app/driver/taskList/downloadTask: the whole delivery note for the
 * driver's device.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class DownloadTaskReponse extends BaseResult<Data> {
}

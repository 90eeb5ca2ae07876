/*
 * Reply of lmsm-opt-server/app/driver/taskList/updateDownloadTask: not read.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

/**
 * Data is typed Object, so no field layout is bound to it.
 */
public class UpdateResponse extends BaseResult<Object> {
}

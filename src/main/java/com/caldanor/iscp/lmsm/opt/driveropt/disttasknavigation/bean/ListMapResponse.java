/*
 * Reply of lmsm-opt-server/app/driver/tasknavi/wellaTorList, distCustList and naviCustList: data is
 * a list of rows, each a map of the server's field names.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

public class ListMapResponse extends BaseResult<List> {
}

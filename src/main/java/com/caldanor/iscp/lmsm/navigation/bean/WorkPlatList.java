/*
 * Reply of lmsm-opt-server/app/navigation/index: data holds the workbench modules and their
 * functions. Code 1 is a fresh menu, 2 a notice; the local copy is read back with code 1 too.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class WorkPlatList extends BaseResult<WorkPlatData> {
}

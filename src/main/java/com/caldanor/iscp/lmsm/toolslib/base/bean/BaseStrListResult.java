/*
 * Reply envelope whose data is a list of strings.
 */
package com.caldanor.iscp.lmsm.toolslib.base.bean;

import java.util.List;

public class BaseStrListResult extends BaseResult<List<String>> {
}

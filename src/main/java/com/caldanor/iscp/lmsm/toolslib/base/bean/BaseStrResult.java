package com.caldanor.iscp.lmsm.toolslib.base.bean;

/**
 * Envelope whose data is a string.
 */
public class BaseStrResult extends BaseResult<String> {
}

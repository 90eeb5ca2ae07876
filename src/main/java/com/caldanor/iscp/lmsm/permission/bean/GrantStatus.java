/*
 * Status held by a permission row; the grant screen sets GRANTED or UNGRANTED from request
 * results.
 */
package com.caldanor.iscp.lmsm.permission.bean;

public enum GrantStatus {
    GRANTED,
    UNGRANTED,
    NOTAPPLY
}

/*
 * Why the selected date of a calendar changed: the initialize date was set, the user tapped a
 * day, or the user swiped to another page and the selection followed.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.enumeration;

/**
 * 日期变化原因
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}

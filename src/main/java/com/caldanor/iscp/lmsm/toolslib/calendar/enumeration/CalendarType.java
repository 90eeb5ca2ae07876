/*
 * What one page of the calendar widget shows: a whole month (six week rows) or a single week.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.enumeration;

/**
 * 日历类型：月历、周历
 */
public enum CalendarType {
    MONTH, WEEK
}

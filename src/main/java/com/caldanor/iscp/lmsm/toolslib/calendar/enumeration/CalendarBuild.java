/*
 * How a calendar builds its pages: DRAW lays the day cells out in rows itself (CalendarView),
 * ADAPTER puts them in a grid fed by CalendarGridAdapter (CalendarView2).
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.enumeration;

/**
 * 日历页面的构建方式
 */
public enum CalendarBuild {
    DRAW, ADAPTER
}

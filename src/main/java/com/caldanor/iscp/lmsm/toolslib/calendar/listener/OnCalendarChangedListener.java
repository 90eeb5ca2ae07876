package com.caldanor.iscp.lmsm.toolslib.calendar.listener;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * 日历日期变化回调
 */
public interface OnCalendarChangedListener {

    /**
     * 日历选中日期变化
     *
     * @param baseCalendar       日历控件
     * @param year               年
     * @param month              月
     * @param day                日
     * @param localDate          选中的日期
     * @param dateChangeBehavior 变化原因（点击、翻页、接口调用等）
     */
    void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate,
                           DateChangeBehavior dateChangeBehavior);
}

/*
 * The date strip the screens' layouts hold: a row of weekday names over a week calendar that
 * pages by week. It opens on the initialize date (reported as INITIALIZE); a tap on a day selects
 * it and reports it as CLICK.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarBuild;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;

import org.joda.time.format.DateTimeFormat;

/**
 * 周日历控件
 */
public class LCalendar extends LinearLayout {

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private final BaseCalendar weekCalendar;

    public LCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView view = new TextView(context);
            view.setText(day);
            view.setGravity(Gravity.CENTER);
            header.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);
        weekCalendar = new BaseCalendar(context, CalendarType.WEEK, CalendarBuild.DRAW);
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置初始日期，yyyy-MM-dd（也接受不补零的 yyyy-M-d）
     */
    public void setInitializeDate(String date) {
        weekCalendar.setInitializeDate(DateTimeFormat.forPattern("yyyy-M-d").parseLocalDate(date));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        weekCalendar.setOnCalendarChangedListener(onCalendarChangedListener);
    }

    /**
     * 翻页时保持选中日期
     */
    public void setWeekHoldEnable(boolean weekHoldEnable) {
        weekCalendar.setWeekHoldEnable(weekHoldEnable);
    }
}

/*
 * One page of the calendar as a seven-column grid (CalendarBuild.ADAPTER): CalendarGridAdapter
 * hands it the day cells and the BaseCalendar binds each one as the grid shows it.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import app.mobile.core.module.toolkit.calendar.adapter.CalendarGridAdapter;

/**
 * 日历页面（GridView）
 */
public class CalendarView2 extends GridView {

    private final BaseCalendar calendar;
    private final LocalDate pageDate;
    private final CalendarType calendarType;
    /**
     * Indexed by grid position: bindView reads the date for a cell with the same position it was
     * given.
     */
    private final List<LocalDate> dates;

    public CalendarView2(Context context, BaseCalendar calendar, LocalDate pageDate, CalendarType calendarType) {
        super(context);
        this.calendar = calendar;
        this.pageDate = pageDate;
        this.calendarType = calendarType;
        // Seven columns make positions 0 to 6 the first row; position 9, for example, is the
        // second row, third column.
        setNumColumns(7);
        dates = calendar.getPageDates(pageDate, calendarType);
        // One blank TextView is created per date up front, and the whole list is handed to the
        // adapter.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            views.add(new TextView(context));
        }
        setAdapter(new CalendarGridAdapter(views));
    }

    /**
     * Binds the cell at a grid position to that position's date; the view must be a TextView, and
     * the position must lie between 0 and dates.size() - 1.
     */
    public void bindView(int position, View view) {
        calendar.bindDay((TextView) view, pageDate, dates.get(position), calendarType);
    }
}

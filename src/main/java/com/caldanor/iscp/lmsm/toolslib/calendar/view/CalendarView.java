/*
 * One page of the calendar built directly (CalendarBuild.DRAW): rows of seven day cells, one row
 * for a week page and six for a month page. The BaseCalendar binds each cell.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历页面（行布局）
 */
public class CalendarView extends LinearLayout {

    private final BaseCalendar calendar;
    private final LocalDate pageDate;
    private final CalendarType calendarType;
    /**
     * Filled once in the constructor; date i belongs to cell i, and refresh depends on the two
     * lists keeping that pairing.
     */
    private final List<LocalDate> dates;
    private final List<TextView> cells = new ArrayList<>();

    public CalendarView(Context context, BaseCalendar calendar, LocalDate pageDate, CalendarType calendarType) {
        super(context);
        this.calendar = calendar;
        this.pageDate = pageDate;
        this.calendarType = calendarType;
        setOrientation(VERTICAL);
        dates = calendar.getPageDates(pageDate, calendarType);
        LinearLayout row = null;
        for (int i = 0; i < dates.size(); i++) {
            // Each seventh date (i = 0, 7, 14, ...) opens a new row; with 42 dates that gives six
            // rows. Rows take height 0 and weight 1, so they share the page height equally.
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView cell = new TextView(context);
            // Width 0 with weight 1 makes the cells of a row split its width equally, seven to a
            // full row.
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells.add(cell);
        }
        // Binding runs only after every cell exists, so refresh can walk both lists in step.
        refresh();
    }

    /**
     * 按当前选中日期重新绑定每个日期格
     */
    public void refresh() {
        // Rebinds every cell, passing the page's own date and type alongside the cell's date so
        // bindDay can style each one.
        for (int i = 0; i < cells.size(); i++) {
            calendar.bindDay(cells.get(i), pageDate, dates.get(i), calendarType);
        }
    }
}

/*
 * Pages by month: a page's distance from the current index becomes a month offset from the initial
 * date. For example, with index 500, position 502 shows two months after the initial date.
 */
package app.mobile.core.module.toolkit.calendar.adapter;

import android.content.Context;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

/**
 * 按月切换的PagerAdapter
 */

public class MonthPagerAdapter extends CalendarPagerAdapter {

    public MonthPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }

    @Override
    public LocalDate getDateAt(int position) {
        return getInitDate().plusMonths(position-getCurrentIndex());
    }
}

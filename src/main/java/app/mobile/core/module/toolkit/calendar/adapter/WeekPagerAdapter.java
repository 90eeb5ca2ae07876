/*
 * Pages by week: each step away from the current index moves seven days. For example, with index
 * 500, position 498 shows the date 14 days before the initial date.
 */
package app.mobile.core.module.toolkit.calendar.adapter;

import android.content.Context;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

/**
 * 按星期切换的PagerAdapter
 */

public class WeekPagerAdapter extends CalendarPagerAdapter {

    public WeekPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }

    @Override
    public LocalDate getDateAt(int position) {
        return getInitDate().plusDays((position-getCurrentIndex())*7);
    }
}

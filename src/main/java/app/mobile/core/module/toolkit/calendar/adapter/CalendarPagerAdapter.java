/*
 * Base ViewPager adapter for paging calendars. At construction it copies the initial date, page
 * count and current index from the BaseCalendar. Each page is a CalendarView or CalendarView2
 * built for the date that a subclass maps from the page position. Subclasses choose the step
 * between pages and the calendar type. The page at currentIndex shows initDate.
 */
package app.mobile.core.module.toolkit.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarBuild;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;
import com.caldanor.iscp.lmsm.toolslib.calendar.view.CalendarView;
import com.caldanor.iscp.lmsm.toolslib.calendar.view.CalendarView2;

import org.joda.time.LocalDate;

/**
 * 日历ViewPagerAdapter，java部分，抽离出来的抽象类
 */

public abstract class CalendarPagerAdapter extends PagerAdapter {

    public Context context;
    public BaseCalendar calendar;
    public LocalDate initDate;
    public int pagerSize, currentIndex;

    public CalendarPagerAdapter(Context context, BaseCalendar calendarUtil){
        this.context = context;
        this.calendar = calendarUtil;
        // These values are read once, so later changes inside the calendar neither resize nor
        // shift this adapter.
        initDate = calendarUtil.getInitializeDate();
        pagerSize = calendarUtil.getCalendarPagerSize();
        currentIndex = calendarUtil.getCalendarCurrIndex();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is its own view, so removing the object removes the page.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return pagerSize;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LocalDate date = getDateAt(position);
        View view;
        // The calendar's build mode decides whether the page is the drawn CalendarView or the
        // CalendarView2 variant.
        if(calendar.getCalendarBuild()== CalendarBuild.DRAW) {
            view = new CalendarView(context, calendar, date, getCalendarType());
        }else{
            view = new CalendarView2(context, calendar, date, getCalendarType());
        }
        // Each page is tagged with its own position.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public LocalDate getInitDate() {
        return initDate;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public abstract CalendarType getCalendarType();

    public abstract LocalDate getDateAt(int position);
}

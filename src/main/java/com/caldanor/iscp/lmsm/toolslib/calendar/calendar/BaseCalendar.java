/*
 * The paging part of the calendar widget: a ViewPager whose pages (a week or a month each) come
 * from WeekPagerAdapter or MonthPagerAdapter. The page in the middle of the pager shows the
 * initialize date. It holds the selected date, binds every day cell (number and colours), and
 * reports each change of the selection to the OnCalendarChangedListener with its reason.
 */
package com.caldanor.iscp.lmsm.toolslib.calendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarBuild;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.CalendarType;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import com.caldanor.iscp.lmsm.toolslib.calendar.view.CalendarView;
import com.caldanor.iscp.lmsm.toolslib.calendar.view.CalendarView2;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import app.mobile.core.module.toolkit.calendar.adapter.CalendarPagerAdapter;
import app.mobile.core.module.toolkit.calendar.adapter.MonthPagerAdapter;
import app.mobile.core.module.toolkit.calendar.adapter.WeekPagerAdapter;

/**
 * 日历基类（ViewPager），周历或月历
 */
public class BaseCalendar extends ViewPager {

    // About 19 years of weeks on either side of the initialize date.
    private static final int PAGER_SIZE = 2001;

    /**
     * calendarType chooses week or month pages for the adapter, the rule that moves the selection
     * on paging, and the measured height; calendarBuild is only stored and handed out by
     * getCalendarBuild.
     */
    private final CalendarType calendarType;
    private final CalendarBuild calendarBuild;
    /**
     * One row of cells in pixels: 44 dp times the screen density, truncated by the int cast, so
     * density 3 gives 132 and density 1.5 gives 66.
     */
    private final int cellHeight;
    private LocalDate initializeDate;
    /**
     * Set by the constructor through setInitializeDate before any page exists, so the page
     * listener and bindDay can read it from the start.
     */
    private LocalDate selectedDate;
    /**
     * False by default, so paging moves the selection unless a caller turns the hold on.
     */
    private boolean weekHoldEnable;
    private OnCalendarChangedListener onCalendarChangedListener;

    public BaseCalendar(Context context, CalendarType calendarType, CalendarBuild calendarBuild) {
        super(context);
        this.calendarType = calendarType;
        this.calendarBuild = calendarBuild;
        cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without week hold the selection follows the pages: same weekday (or day of month).
                if (!weekHoldEnable) {
                    LocalDate page = ((CalendarPagerAdapter) getAdapter()).getDateAt(position);
                    // Example: with a Wednesday selected, paging a week forward selects that
                    // page's Wednesday; in month mode, day 31 paged into a 30-day month becomes
                    // min(31, 30) = 30.
                    select(calendarType == CalendarType.WEEK ? page.withDayOfWeek(selectedDate.getDayOfWeek())
                            : page.withDayOfMonth(Math.min(selectedDate.getDayOfMonth(), page.dayOfMonth().getMaximumValue())),
                            DateChangeBehavior.PAGE);
                }
            }
        });
        // The listener is still null at this point, so this INITIALIZE report goes nowhere; set
        // the listener before calling setInitializeDate to receive one.
        setInitializeDate(LocalDate.now());
    }

    /**
     * 设置初始日期：重建页面，选中该日期并以 INITIALIZE 回调
     */
    public void setInitializeDate(LocalDate date) {
        initializeDate = date;
        // Selected before the pager moves, so the page change it causes reports nothing.
        selectedDate = date;
        // Each call builds a fresh adapter, so every page is recreated around the new initialize
        // date.
        setAdapter(calendarType == CalendarType.WEEK ? new WeekPagerAdapter(getContext(), this) : new MonthPagerAdapter(getContext(), this));
        // Jumps without animation to the middle index, 2001 / 2 = 1000, which leaves 1000 pages on
        // either side.
        setCurrentItem(getCalendarCurrIndex(), false);
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return PAGER_SIZE;
    }

    public int getCalendarCurrIndex() {
        return PAGER_SIZE / 2;
    }

    public CalendarBuild getCalendarBuild() {
        return calendarBuild;
    }

    /**
     * 翻页时是否保持选中日期不变
     */
    public void setWeekHoldEnable(boolean weekHoldEnable) {
        this.weekHoldEnable = weekHoldEnable;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    /**
     * 一页的日期：周页从周一起 7 天，月页从该月 1 日所在周的周一起 6 周
     */
    public List<LocalDate> getPageDates(LocalDate pageDate, CalendarType type) {
        // withDayOfWeek(MONDAY) moves back to the Monday of the same ISO week; on a month page the
        // grid starts on the Monday of the week holding the 1st, which can fall in the previous
        // month.
        LocalDate first = (type == CalendarType.WEEK ? pageDate : pageDate.withDayOfMonth(1)).withDayOfWeek(DateTimeConstants.MONDAY);
        List<LocalDate> dates = new ArrayList<>();
        // 42 days make six full weeks, enough for any month: a 31-day month whose 1st is a Sunday
        // fills cells 7 to 37 of the grid.
        for (int i = 0; i < (type == CalendarType.WEEK ? 7 : 42); i++) {
            dates.add(first.plusDays(i));
        }
        return dates;
    }

    /**
     * 绑定一个日期格：日期数字，选中日、今天、非本月的颜色，点击选中
     */
    public void bindDay(TextView view, LocalDate pageDate, LocalDate date, CalendarType type) {
        boolean selected = date.equals(selectedDate);
        // Only month pages grey out days of a neighbouring month; on a week page every day keeps
        // the default colour.
        boolean otherMonth = type == CalendarType.MONTH && date.getMonthOfYear() != pageDate.getMonthOfYear();
        view.setText(String.valueOf(date.getDayOfMonth()));
        view.setGravity(Gravity.CENTER);
        // The selected day overrides the other colours and gets white text on colorPrimary, even
        // when it is today or lies in another month.
        view.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white
                : otherMonth ? R.color.color_999999 : R.color.color_text_default));
        view.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary)
                : date.equals(LocalDate.now()) ? ContextCompat.getColor(getContext(), R.color.color_E5E5E5) : Color.TRANSPARENT);
        // A click always selects and reports CLICK, even on the day already selected; only PAGE
        // changes are dropped when the date is unchanged.
        view.setOnClickListener(v -> select(date, DateChangeBehavior.CLICK));
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        if (behavior == DateChangeBehavior.PAGE && date.equals(selectedDate)) {
            return;
        }
        selectedDate = date;
        // Only pages currently attached as children are redrawn here, so their cells pick up the
        // new selectedDate; each page type has its own redraw call.
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page instanceof CalendarView) {
                ((CalendarView) page).refresh();
            } else if (page instanceof CalendarView2) {
                ((CalendarView2) page).invalidateViews();
            }
        }
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            // The listener gets the selected date both split into year, month (1 to 12) and day,
            // and as the LocalDate itself, together with the reason for the change.
            onCalendarChangedListener.onCalendarChanged(this, selectedDate.getYear(), selectedDate.getMonthOfYear(),
                    selectedDate.getDayOfMonth(), selectedDate, behavior);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager does not wrap its pages: without an exact height take one row of cells per week.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example at density 2: a week strip is 88 px high and a month grid 6 × 88 = 528 px;
            // an exact height from the layout is used as given.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight * (calendarType == CalendarType.WEEK ? 1 : 6), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

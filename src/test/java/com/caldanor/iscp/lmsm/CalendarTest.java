package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.caldanor.iscp.lmsm.toolslib.calendar.LCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The date strip: a tap on a day reports that day as CLICK, the initialize date does not. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Test
    public void aTapOnADayReportsThatDayAsAClick() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LCalendar calendar = new LCalendar(screen, null);
        screen.setContentView(calendar);
        List<String> reports = new ArrayList<>();
        calendar.setOnCalendarChangedListener((c, year, month, day, date, behavior) ->
                reports.add(year + "-" + month + "-" + day + " " + date + " " + behavior));
        calendar.setInitializeDate("2024-03-06");
        ShadowLooper.idleMainLooper();
        // The week of Wednesday 6 March 2024 runs Monday 4 to Sunday 10; its fifth day is the 8th.
        ViewPager pager = (ViewPager) calendar.getChildAt(1);
        ViewGroup week = (ViewGroup) ((ViewGroup) pager.findViewWithTag(pager.getCurrentItem())).getChildAt(0);
        week.getChildAt(4).performClick();
        assertEquals(Arrays.asList("2024-3-6 2024-03-06 INITIALIZE", "2024-3-8 2024-03-08 CLICK"), reports);
    }
}

/*
 * Lays itself out as a left-to-right horizontal list and records today's year, month and day once,
 * in the constructor; the getters hand those and three fixed colours to whatever fills the list.
 * The date is never refreshed, so a view kept alive past midnight still reports the day it was
 * built.
 */
package com.caldanor.iscp.lmsm.toolslib.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * Horizontal row of dates starting at a given day; app.timeline.adapter.TimelineAdapter fills it
 * and reads its start date and colours.
 */
public class TimelineView extends RecyclerView {
    private final int year;
    private final int month;
    private final int date;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so in March getMonth() returns 2, not 3.
        month = today.get(Calendar.MONTH);
        date = today.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    /**
     * The colours are constants, not read from the layout attributes, so every TimelineView
     * reports the same three.
     */
    public int getDateTextColor() {
        return Color.BLACK;
    }

    public int getDayTextColor() {
        return Color.DKGRAY;
    }

    public int getDisabledDateColor() {
        return Color.LTGRAY;
    }
}

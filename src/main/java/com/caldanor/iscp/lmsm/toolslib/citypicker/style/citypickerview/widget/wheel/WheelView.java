package com.caldanor.iscp.lmsm.toolslib.citypicker.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Column of the wheel city picker: a single-choice list.
 */
public class WheelView extends ListView {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }
}

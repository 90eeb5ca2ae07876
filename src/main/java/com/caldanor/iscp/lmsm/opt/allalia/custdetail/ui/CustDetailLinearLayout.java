/*
 * A LinearLayout that takes over a touch gesture once it moves more vertically than horizontally
 * from its down point, and leaves all other gestures to its children.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustDetailLinearLayout extends LinearLayout {
    public int downX;
    public int downY;

    public CustDetailLinearLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept in fields because the later move events of the same
                // gesture are measured against it.
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100) and a move to (110,130) give 10 and 30, so the layout
                // intercepts; equal distances do not intercept.
                int distanceX = x - downX;
                int distanceY = y - downY;
                // 纵向滑动距离大于横向时拦截事件
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}

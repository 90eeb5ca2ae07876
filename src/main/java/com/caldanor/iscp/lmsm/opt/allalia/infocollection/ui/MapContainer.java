/*
 * Wraps a map view so that a gesture started on it stays with it inside a scrolling layout. While
 * a touch is in progress it asks scrollView and its parents not to intercept, and it releases that
 * on ACTION_UP. setScrollView must be called first, or nothing changes.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

// 嵌套滑动控件，使其能够接受并处理touch事件
public class MapContainer extends RelativeLayout {
    public LinearLayout scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context) {
        super(context);
    }

    public void setScrollView(LinearLayout scroll) {
        this.scrollView = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 如果scrollView不为空，且事件类型为抬起，则允许scrollView中断Touch事件
        if (scrollView != null) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                // 否则不允许中断touch事件
                scrollView.requestDisallowInterceptTouchEvent(true);
            }

        }
        // Returning false means the container never intercepts, so every event still reaches the
        // child map.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events that reach the container itself are always consumed.
        return true;
    }

}

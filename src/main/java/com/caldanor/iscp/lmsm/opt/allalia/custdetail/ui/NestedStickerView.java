/*
 * Vertical LinearLayout that collapses and re-expands a header view as the RecyclerView inside it
 * scrolls, acting as the nested-scrolling parent. onFinishInflate takes child 0 as the header and
 * child 2 as the list, and onLayout records the header's full height once. onNestedPreScroll then
 * shifts both children before the list scrolls itself, keeping the header's bottom between
 * maxScrollTop and that height.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedStickerView extends LinearLayout implements NestedScrollingParent2 {

    public View topView;
    public RecyclerView recyclerView;

    // 头部最大滚动距离
    public int maxScrollTop = -1;

    // 头部完整高度（含外边距）
    public int collapsedHeight = -1;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topView = getChildAt(0);
        // Requires the third child to be a RecyclerView with a LinearLayoutManager, which
        // onNestedPreScroll casts to.
        recyclerView = (RecyclerView) getChildAt(2);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (maxScrollTop == -1) {
            maxScrollTop = 0;
        }
        if (collapsedHeight == -1) {
            View scrollView = getChildAt(0);
            LinearLayout.LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            collapsedHeight = scrollView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Takes part only in vertical nested scrolls, so horizontal ones go straight to the child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    /**
     * Upward drags shrink the header first, e.g. bottom 300, maxScrollTop 0, dy 50 consumes
     * min(300, 50) = 50; downward drags grow it back only while list item 0 is fully visible, e.g.
     * bottom 280, collapsedHeight 300, dy -40 consumes min(20, 40) = 20.
     */
    @Override
    public void onNestedPreScroll(View view, int dx, int dy, int[] consumed, int type) {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        boolean isFirstUnComplete = (position == 0);
        Log.d("qqqqq", "" + topView.getBottom());
        if (dy > 0 && topView.getBottom() > maxScrollTop) {
            int consumeY = Math.min(topView.getBottom() - maxScrollTop, dy);
            topView.offsetTopAndBottom(-consumeY);
            Log.d("qqqqq1", "" + recyclerView.getTop());
            Log.d("qqqqq2", "" + (recyclerView.getTop() - dy));
            recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop() - consumeY,
                    recyclerView.getRight(), recyclerView.getBottom());
            // Reports the consumed distance so the RecyclerView scrolls only by the rest.
            consumed[1] = consumeY;
        } else if (dy < 0 && isFirstUnComplete) {
            if (topView.getBottom() < collapsedHeight) {
                int consumeY = Math.min(collapsedHeight - topView.getBottom(), -dy);
                topView.offsetTopAndBottom(consumeY);
                recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop() + consumeY,
                        recyclerView.getRight(), recyclerView.getBottom());
                consumed[1] = -consumeY;
            }
        }
    }

    public void setMaxScrollTop(int maxScrollTop) {
        this.maxScrollTop = maxScrollTop;
    }

    public NestedStickerView(Context context) {
        super(context);
    }

    public NestedStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A RadioGroup that places its children left to right and starts a new row when the next child no
 * longer fits the width. onMeasure measures every child, raises the minimum width of narrow ones,
 * and adds up row widths and heights to report its size unless the size is exact. onLayout repeats
 * the same row-breaking walk with the measured sizes to place each child. Both cast child layout
 * params to MarginLayoutParams.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * RadioGroup 实现多行显示，支持wrap_content，子view超出一行宽度时自动换行
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Example: with a width of 300, no padding and children 120 wide with no margins, the first
     * child sits at 0 and the second at 120. The third would end at 360, which is past 300, so it
     * wraps to x 0, one row height lower.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = this.getChildCount();
        int curWidth, curHeight, curLeft, curTop, maxHeight;

        maxHeight = 0;
        curLeft = this.getPaddingLeft();
        curTop = this.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            final View child = this.getChildAt(i);
            curWidth = child.getMeasuredWidth();
            curHeight = child.getMeasuredHeight();
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // wrap is reach to the end
            if (curLeft + lp.leftMargin + curWidth + lp.rightMargin + this.getPaddingRight() > r - l) {
                curLeft = this.getPaddingLeft();
                curTop += maxHeight;
                // On a wrap, the new row's height starts from this child's height plus its
                // vertical margins.
                maxHeight = curHeight + lp.topMargin + lp.bottomMargin;
            } else {
                // compare the height
                maxHeight = Math.max(maxHeight, curHeight + lp.topMargin + lp.bottomMargin);
            }
            // The child is placed inside its left and top margins; its right and bottom margins
            // only count toward spacing.
            child.layout(curLeft + lp.leftMargin, curTop + lp.topMargin, curLeft + lp.leftMargin + curWidth, curTop + lp.topMargin + curHeight);
            curLeft += lp.leftMargin + curWidth + lp.rightMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int maxHeight2 = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;

        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int childCount = this.getChildCount();
        int line_width = 0;
        int line_height = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = this.getChildAt(i);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidthV = child.getMeasuredWidth();
            // 不足半宽的子view最小宽度设为半宽
            if (childWidthV < maxWidth / 2) {
                int w = maxWidth / 2 - child.getMeasuredWidth() + child.getMeasuredWidth();
                child.setMinimumWidth(w);
            }
            int totalW = layoutParams.leftMargin + layoutParams.rightMargin + childWidthV;
            //实际要换行
            if (line_width + totalW + this.getPaddingLeft() + this.getPaddingRight() > maxWidth) {
                measureWidth = Math.max(line_width, measureWidth);
                measureHeight += line_height;

                line_height = layoutParams.topMargin + layoutParams.bottomMargin + child.getMeasuredHeight();
                line_width = totalW;
            } else {
                line_height = Math.max(line_height, layoutParams.topMargin + layoutParams.bottomMargin + child.getMeasuredHeight());
                line_width = line_width + totalW;
            }
            //到最后一行
            if (i == childCount - 1) {
                measureWidth = Math.max(line_width, measureWidth);
                measureHeight += line_height;
            }
        }
        measureWidth = measureWidth + this.getPaddingLeft() + this.getPaddingRight();
        measureHeight = measureHeight + this.getPaddingTop() + this.getPaddingBottom();
        // An EXACTLY spec uses the given size. Any other mode reports the computed size, without
        // clamping it to an AT_MOST bound.
        this.setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? maxWidth : measureWidth, (modeHeight == MeasureSpec.EXACTLY) ? maxHeight2 : measureHeight);
    }

}

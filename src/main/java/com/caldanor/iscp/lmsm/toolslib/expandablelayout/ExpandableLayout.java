/*
 * Stands in for the vendor expand/collapse container the layouts name: a frame that starts
 * collapsed (its content gone) and shows or hides its content on expand() and collapse().
 */
package com.caldanor.iscp.lmsm.toolslib.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }
}

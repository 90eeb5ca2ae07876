/*
 * Gives every RecyclerView item the same left, right and bottom gap, plus a top gap only on the
 * first item. Adjacent items are therefore separated by one spacing rather than two.
 */
package app.timeline;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：Adds the given spacing around all the items on the Recyclerview and adds an extra-top space for the
 * first item
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read on each layout pass, so a new value applies when items are next laid out.
     */
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // spacing between every item
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // extra spacing only for the first item
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        }

    }
}

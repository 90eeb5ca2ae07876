/*
 * Stand-in for the TimelineView widget (com.github.vipulasri:timelineview, not served), written
 * from the app's calls: a marker on a vertical line that is cut at the first and last rows.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint line = new Paint();
    private Drawable marker;
    private int type = NORMAL;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Line colour and width are fixed here, and the XML attributes go only to View, unlike the
        // library, which reads the marker, colours and line width from them.
        line.setColor(Color.GRAY);
        line.setStrokeWidth(4);
    }

    /** The row's type from its position among count rows. */
    public static int getTimeLineViewType(int position, int count) {
        if (count == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == count - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        type = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (type == NORMAL || type == END) {
            canvas.drawLine(x, 0, x, y, line);
        }
        if (type == NORMAL || type == START) {
            canvas.drawLine(x, y, x, getHeight(), line);
        }
        if (marker != null) {
            int r = Math.min(getWidth(), getHeight()) / 4;
            marker.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
            marker.draw(canvas);
        }
    }
}

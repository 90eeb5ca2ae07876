/*
 * Rotates the text by posting one Runnable on the view itself every INTERVAL milliseconds; each
 * run moves position forward modulo the list size, shows that entry and posts itself again.
 */
package com.caldanor.iscp.lmsm.toolslib.marqueeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical marquee of the homepage's upload banner: shows its messages one after the other, each
 * for three seconds.
 */
public class MarqueeView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<CharSequence> messages = new ArrayList<>();
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one message the runnable stops reposting; with three messages position
            // cycles 0, 1, 2, 0.
            if (messages.size() > 1) {
                position = (position + 1) % messages.size();
                setText(messages.get(position));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void startWithList(List<? extends CharSequence> list) {
        setNewMessage(list);
    }

    public void setNewMessage(List<? extends CharSequence> list) {
        // Cancelling the pending tick first keeps only one rotation cycle running after the list
        // is replaced.
        removeCallbacks(next);
        messages.clear();
        messages.addAll(list);
        position = 0;
        setText(messages.isEmpty() ? "" : messages.get(0));
        // This posts even for an empty or one-item list; that first tick then finds too few
        // messages and ends the cycle.
        postDelayed(next, INTERVAL);
    }

    /**
     * Returns the internal list itself, so changes made through it are seen by the next tick.
     */
    public List<CharSequence> getMessages() {
        return messages;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle when the view leaves the window; only setNewMessage or startWithList
        // starts it again.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

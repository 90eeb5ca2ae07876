/*
 * Stand-in for the vendor XRadioGroup: a vertical LinearLayout whose radio buttons may sit inside
 * nested layouts and still check one at a time. Each button added (directly or inside an added
 * layout) is watched; checking one unchecks the others and reports the button's id.
 */
package com.caldanor.iscp.lmsm.toolslib.radiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * Set while uncheckOthers runs, so any check callback it triggers returns early instead of
     * starting another pass.
     */
    private boolean updating;

    /**
     * Shared by every watched button; unchecks are ignored. A check walks the whole tree from this
     * group and unchecks every other RadioButton. For example, with A and B in separate nested
     * rows, checking B unchecks A and then reports B's id.
     */
    private final CompoundButton.OnCheckedChangeListener buttonListener = (button, checked) -> {
        if (!checked || updating) {
            return;
        }
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        // Reported only after the other buttons are cleared, so a listener reading the group sees
        // just one button checked.
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The other addView overloads pass through here, so inflated children are watched as well.
     * Watching happens only at add time, so buttons put into an already added nested layout later
     * are not watched.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watch(child);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Descends through nested layouts; each RadioButton found gets the shared listener, replacing
     * any listener it had.
     */
    private void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    /**
     * Views that are neither RadioButtons nor layouts are skipped; the checked button itself is
     * left as it is.
     */
    private void uncheckOthers(View view, CompoundButton checked) {
        if (view instanceof RadioButton) {
            if (view != checked) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }
}

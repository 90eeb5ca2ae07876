/*
 * In-app secure keypad built from Buttons in code, so typed characters never pass through a
 * third-party input method. TYPE_NUMBER shows a 3x4 digit pad, TYPE_LETTER a digit row, three
 * letter rows with shift, and a done row. With random keys, shuffle() reorders the digits and the
 * letters (each among themselves) using SecureRandom; KeyboardHelper calls it whenever the pad
 * opens. Keys type into the bound EditText at its cursor, replacing any selection; delete removes
 * the selection or the character before the cursor; done calls the listener.
 */
package com.caldanor.iscp.lmsm.toolslib.safekeyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 安全键盘
 */
public class KeyboardView extends LinearLayout {

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_LETTER = 2;

    private static final String KEY_DELETE = "⌫";
    private static final String KEY_SHIFT = "⇧";
    private static final String KEY_DONE = "完成";

    public interface OnDoneListener {
        void onDone();
    }

    private final List<String> digits = new ArrayList<>(Arrays.asList("1234567890".split("")));
    private final List<String> letters = new ArrayList<>(Arrays.asList("qwertyuiopasdfghjklzxcvbnm".split("")));
    private EditText editText;
    private OnDoneListener doneListener;
    private boolean showTitle;
    private boolean randomKeys;
    private boolean upperCase;
    private int keyboardType = TYPE_LETTER;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        int pad = dp(3);
        setPadding(pad, pad, pad, pad);
        render();
    }

    public void setup(boolean showTitle, boolean randomKeys, int keyboardType) {
        this.showTitle = showTitle;
        this.randomKeys = randomKeys;
        this.keyboardType = keyboardType;
        shuffle();
    }

    public void bind(EditText editText) {
        this.editText = editText;
    }

    public void setOnDoneListener(OnDoneListener listener) {
        this.doneListener = listener;
    }

    /**
     * Gives a random keyboard a new key order and redraws it; a fixed keyboard is only redrawn.
     */
    public void shuffle() {
        if (randomKeys) {
            SecureRandom random = new SecureRandom();
            Collections.shuffle(digits, random);
            Collections.shuffle(letters, random);
        }
        upperCase = false;
        render();
    }

    private void render() {
        removeAllViews();
        if (showTitle) {
            TextView title = new TextView(getContext());
            title.setText("安全键盘");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, dp(4), 0, dp(4));
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (keyboardType == TYPE_NUMBER) {
            addRow(digits.subList(0, 3));
            addRow(digits.subList(3, 6));
            addRow(digits.subList(6, 9));
            addRow(Arrays.asList(KEY_DELETE, digits.get(9), KEY_DONE));
            return;
        }
        List<String> shown = new ArrayList<>();
        for (String letter : letters) {
            shown.add(upperCase ? letter.toUpperCase() : letter);
        }
        addRow(digits);
        addRow(shown.subList(0, 10));
        addRow(shown.subList(10, 19));
        List<String> last = new ArrayList<>();
        last.add(KEY_SHIFT);
        last.addAll(shown.subList(19, 26));
        last.add(KEY_DELETE);
        addRow(last);
        addRow(Collections.singletonList(KEY_DONE));
    }

    private void addRow(List<String> keys) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (String key : keys) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, 0, 0, 0);
            button.setOnClickListener(v -> onKey(key));
            LayoutParams lp = new LayoutParams(0, dp(46), 1f);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(button, lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (KEY_DONE.equals(key)) {
            if (doneListener != null) {
                doneListener.onDone();
            }
            return;
        }
        if (KEY_SHIFT.equals(key)) {
            upperCase = !upperCase;
            render();
            return;
        }
        if (editText == null || editText.getText() == null) {
            return;
        }
        Editable text = editText.getText();
        int a = editText.getSelectionStart();
        int b = editText.getSelectionEnd();
        // Without a cursor the key goes to the end of the text.
        int start = a < 0 || b < 0 ? text.length() : Math.min(a, b);
        int end = a < 0 || b < 0 ? text.length() : Math.max(a, b);
        if (!KEY_DELETE.equals(key)) {
            text.replace(start, end, key);
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

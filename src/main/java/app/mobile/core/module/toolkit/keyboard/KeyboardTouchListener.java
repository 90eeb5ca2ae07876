/*
 * Touch listener for a field served by KeyboardHelper: when the touch ends it opens the secure
 * keypad for the field's input code. It returns false, so the field still handles the touch and
 * places its cursor.
 */
package app.mobile.core.module.toolkit.keyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * 安全键盘触摸监听
 */
public class KeyboardTouchListener implements View.OnTouchListener {

    private final KeyboardHelper keyboardHelper;
    private final int inputType;

    public KeyboardTouchListener(KeyboardHelper keyboardHelper, int inputType) {
        this.keyboardHelper = keyboardHelper;
        this.inputType = inputType;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            keyboardHelper.showKeyboard(inputType);
        }
        return false;
    }
}

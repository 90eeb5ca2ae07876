/*
 * Binds one EditText to the in-app secure KeyboardView. build() stops the system soft keyboard
 * from opening for the field, configures and hides the keypad. showKeyboard (called by
 * KeyboardTouchListener with the field's input code) hides any open system keyboard, focuses the
 * field and opens the keypad, reshuffled when random keys are on. With autoHide the keypad closes
 * on its done key and when the field loses focus; hideKeyboard closes it explicitly.
 */
package app.mobile.core.module.toolkit.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caldanor.iscp.lmsm.toolslib.safekeyboard.KeyboardView;

/**
 * 安全键盘控制
 */
public class KeyboardHelper {

    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final int inputType;

    private KeyboardHelper(Builder builder) {
        this.activity = builder.activity;
        this.editText = builder.editText;
        this.keyboardView = builder.keyboardView;
        this.inputType = builder.inputType;
        editText.setShowSoftInputOnFocus(false);
        keyboardView.setup(builder.showTitle, builder.randomKeys, builder.keyboardType);
        keyboardView.bind(editText);
        keyboardView.setVisibility(View.GONE);
        if (builder.autoHide) {
            keyboardView.setOnDoneListener(this::hideKeyboard);
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    hideKeyboard();
                }
            });
        }
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Opens the keypad for a field whose input code matches the one this helper was built with.
     */
    public void showKeyboard(int fieldInputType) {
        if (fieldInputType != inputType || !editText.isEnabled()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.requestFocus();
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.shuffle();
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public static class Builder {
        private final Activity activity;
        private EditText editText;
        private KeyboardView keyboardView;
        private boolean showTitle;
        private boolean randomKeys;
        private boolean autoHide;
        private int inputType;
        private int keyboardType = KeyboardView.TYPE_LETTER;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setKeyboardView(KeyboardView keyboardView) {
            this.keyboardView = keyboardView;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setRandomKeys(boolean randomKeys) {
            this.randomKeys = randomKeys;
            return this;
        }

        public Builder setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        /**
         * Input code of the field; KeyboardTouchListener must pass the same code.
         */
        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * KeyboardView.TYPE_NUMBER (1) or KeyboardView.TYPE_LETTER (2).
         */
        public Builder setKeyboardType(int keyboardType) {
            this.keyboardType = keyboardType;
            return this;
        }

        /**
         * Requires the EditText and the KeyboardView to be set.
         */
        public KeyboardHelper build() {
            if (editText == null || keyboardView == null) {
                throw new IllegalStateException("EditText and KeyboardView are required");
            }
            return new KeyboardHelper(this);
        }
    }
}

package com.caldanor.iscp.lmsm.toolslib.dialog.numberinput;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the number dialog: takes digits and a decimal point only.
 */
public class NumberEditText extends AppCompatEditText {
    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}

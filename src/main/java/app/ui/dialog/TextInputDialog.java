/*
 * A centered dialog holding one edit field plus cancel and confirm buttons. Callers attach the
 * button handlers themselves and read the typed text with getInputText. The setters configure the
 * field's length cap, input type, hint and an extra message line, each looking its view up afresh
 * in contentView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.R;

public class TextInputDialog extends Dialog {

    public final View contentView;

    public TextInputDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_text_layout, null);
        setContentView(contentView);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    public Button getCancelButton() {
        return contentView.findViewById(R.id.btn_cancel);
    }

    public Button getConfirmButton() {
        return contentView.findViewById(R.id.btn_confirm);
    }

    public EditText getEditText() {
        return contentView.findViewById(R.id.tv_dialog_edit);
    }

    public String getInputText() {
        // Reads the field at call time, so it includes every edit made since the dialog opened.
        return getEditText().getText().toString();
    }

    public void setMaxLength(int maxLength) {
        EditText tv_dialog_edit = contentView.findViewById(R.id.tv_dialog_edit);
        // setFilters replaces all existing input filters with just this length cap, dropping any
        // filter set elsewhere.
        tv_dialog_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputType2(int inputType) {
        EditText tv_dialog_edit = contentView.findViewById(R.id.tv_dialog_edit);
        // Takes InputType flags, e.g. a number type switches the keyboard to digits.
        tv_dialog_edit.setInputType(inputType);
    }

    public void setTextMessage(String msg) {
        TextView tv_dialog_message = contentView.findViewById(R.id.tv_dialog_textmessage);
        if (tv_dialog_message != null) {
            tv_dialog_message.setText(msg);
        }
    }
    public void setEditHint(String msg) {
        EditText tv_dialog_edit = contentView.findViewById(R.id.tv_dialog_edit);
        // Clears any previous text first so the hint shows; this discards whatever the user had
        // typed.
        tv_dialog_edit.setText("");
        tv_dialog_edit.setHint(msg);
    }
}

/*
 * A centered dialog with one input field, cancel and confirm buttons for caller-attached handlers,
 * and an optional message line. getInputText reads the field, and setMaxLength installs a length
 * cap on it.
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

public class MultiTextDialog extends Dialog {

    public final View contentView;

    public MultiTextDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_multi_text_layout, null);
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
        return contentView.findViewById(R.id.et_input);
    }

    public String getInputText() {
        // A null getText result is turned into an empty string, so callers receive a String rather
        // than null.
        return getEditText().getText() == null ? "" : getEditText().getText().toString();
    }

    public void setMaxLength(int maxLength) {
        EditText et_input = contentView.findViewById(R.id.et_input);
        // Replaces every existing filter on the field with this single cap.
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setTextMessage(String msg) {
        TextView tv_dialog_message = contentView.findViewById(R.id.tv_dialog_textmessage);
        // Skipped silently when the layout has no message view.
        if (tv_dialog_message != null) {
            tv_dialog_message.setText(msg);
        }
    }


}

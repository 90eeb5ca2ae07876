/*
 * A centered dialog built from one inflated layout, exposing its cancel and confirm buttons plus
 * setters for title, message and confirm text. Every accessor looks its view up in contentView
 * again, and no click handlers are attached here; callers add them to the returned buttons.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.R;

public class ConfirmDialog extends Dialog {

    public final View contentView;

    public ConfirmDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_confirm_layout, null);
        setContentView(contentView);

        // Centers the window; the edited attributes take effect once written back with
        // setAttributes.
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

    /**
     * Returns the button so a click handler can be attached right after relabeling it.
     */
    public Button setConfirmButtonText(String text) {
        Button btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setText(text);
        return btn_confirm;
    }

    public void setMessage(CharSequence msg) {
        TextView tv_dialog_message = contentView.findViewById(R.id.tv_dialog_message);
        // Layouts without a message view are skipped silently.
        if (tv_dialog_message != null) {
            // Scrolling movement lets long text scroll inside the view instead of being cut off.
            tv_dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_dialog_message.setText(msg);
        }

    }

    public void setDialogTitle(String title) {
        TextView tv_dialog_title = contentView.findViewById(R.id.tv_dialog_title);
        if (tv_dialog_title != null) {
            tv_dialog_title.setText(title);

        }

    }


}

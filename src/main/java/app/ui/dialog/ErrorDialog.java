/*
 * A centered single-button dialog: the layout is inflated once, the confirm button is handed to
 * the caller for its click handler, and setMessage fills the message text when the layout has that
 * view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.R;

public class ErrorDialog extends Dialog {

    public final View contentView;

    public ErrorDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_error_layout, null);
        setContentView(contentView);

        // Centers the window by setting its gravity and writing the attributes back.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    public Button getConfirmButton() {
        return contentView.findViewById(R.id.btn_confirm);
    }

    public void setMessage(String msg) {
        TextView tv_dialog_message = contentView.findViewById(R.id.tv_dialog_message);
        if (tv_dialog_message != null) {
            tv_dialog_message.setText(msg);
        }

    }


}

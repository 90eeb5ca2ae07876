/*
 * A centered dialog around a content View the caller has already inflated and wired (choice
 * buttons, QR code, photo picker). It adds no title and a transparent window background, so the
 * caller's layout supplies its own frame; the window is 85% of the screen width. Callers use the
 * plain Dialog methods (show, dismiss, cancel listener, touch-outside).
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ExceptionChoiceDialog extends Dialog {

    public final View contentView;

    public ExceptionChoiceDialog(Activity activity, View contentView) {
        super(activity);
        this.contentView = contentView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            dialogWindow.setAttributes(lp);
        }
    }
}

/*
 * Shows one app-wide loading dialog with a transparent window and an optional message, and routes
 * key presses to a caller's listener. The static factories share the instance field: each one
 * dismisses the dialog still showing, builds a new one, sets its layout before writing the
 * message, then shows it. Dismissal logs exceptions instead of throwing them, and key events reach
 * the stored listener before the dialog's own handling.
 */
package app.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.R;

import app.log.AppLogger;

/**
 * 加载对话框
 */
public class ProgressDialog extends Dialog {
	/**
	 * Holds the most recently created dialog, and every factory overwrites it, so at most one
	 * factory-made dialog stays showing.
	 */
	public static ProgressDialog instance;
	public OnKeyListener keyListener;

	public static ProgressDialog showProgress(Context context) {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
		}
		instance = new ProgressDialog(context, com.caldanor.iscp.lmsm.toolslib.R.style.progress_dialog);
		instance.setCanceledOnTouchOutside(false);
		instance.setContentView(R.layout.dialog_progress_layout);
		instance.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		instance.show();
		return instance;
	}

	public static ProgressDialog showProgressWithMessage(Context context, CharSequence message) {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
		}
		instance = new ProgressDialog(context, com.caldanor.iscp.lmsm.toolslib.R.style.progress_dialog);
		instance.setCanceledOnTouchOutside(false);
		instance.setContentView(R.layout.dialog_progress_layout);
		instance.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// The message has to be set after setContentView, because setMessage looks up the text
		// view in the inflated layout.
		instance.setMessage(message.toString());
		instance.show();
		return instance;
	}

	public static ProgressDialog showCancelableProgress(Context context, CharSequence message,
														boolean isCancelable, OnCancelListener listener) {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
		}
		instance = new ProgressDialog(context, com.caldanor.iscp.lmsm.toolslib.R.style.progress_dialog);
		instance.setCanceledOnTouchOutside(false);
		// A back press can cancel only when isCancelable is true, and the listener runs on that
		// cancel.
		instance.setCancelable(isCancelable);
		instance.setContentView(R.layout.dialog_progress_layout);
		instance.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		instance.setMessage(message.toString());
		instance.setOnCancelListener(listener);
		instance.show();
		return instance;
	}

	public ProgressDialog(Activity context) {
		super(context);
	}

	public ProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Closes the shared instance only while it is showing, so calling it on a dialog that is
	 * already closed does nothing.
	 */
	public void dismissIfShowing() {
		if (instance != null && instance.isShowing()) {
			try {
				instance.dismiss();
			} catch (Exception e) {
				AppLogger.d( "ProgressDialog","Close ERROR:" + e);
			}
		}
	}

	public void setMessage(String message) {
		// This is null until a layout containing the view is set, and then the text is not
		// applied.
		TextView tv_message = (TextView) findViewById(R.id.dd_tv_loadingmsg);
		if (tv_message != null) {
			tv_message.setText(message);
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			AppLogger.d("ProgressDialog", "Dismiss ERROR:" + e);
		}
	}

	/**
	 * Dispatches key events to the <code>OnKeyListener</code> of this
	 * class. If the listener is not assigned or if it does not consume the key
	 * event, the superclass implementation is attempted.
	 * 
	 * @param event
	 *            The key event.
	 * @return Whether this key event was consumed or not.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (keyListener != null && keyListener.onKey(this, event.getKeyCode(), event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down is consumed and tracked so that its key-up still arrives as a tracked
		// event. All other keys return false here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.startTracking();
			return true;
		}
		return false;
	}

	@Override
	public void setOnKeyListener(OnKeyListener keyListener) {
		this.keyListener = keyListener;
	}
}

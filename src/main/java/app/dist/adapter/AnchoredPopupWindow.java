/*
 * Shows a caller-supplied view inside a shared popup frame that drops down below an anchor view.
 * The frame fills the screen width, and its height is the screen height minus a given offset. The
 * frame's close button dismisses it, and show() places it against the anchor stored at
 * construction.
 */
package app.dist.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caldanor.iscp.lmsm.opt.allalia.R;

import app.common.toolkit.DensityUtils;

public class AnchoredPopupWindow extends PopupWindow {

    public View anchorView;

    public AnchoredPopupWindow(View anchorView, View popupCustomView, int heightOffset, boolean touchable) {
        this.anchorView = anchorView;
        LayoutInflater inflater = LayoutInflater.from(popupCustomView.getContext());
        // Inflated with a null parent because the popup frame has no parent yet; the custom view
        // is then appended to its content container.
        View popupView = inflater.inflate(R.layout.layout_popup_window, null);
        LinearLayout contentView = popupView.findViewById(R.id.popup_window_content);
        contentView.addView(popupCustomView);
        //设置弹出窗体的View
        this.setContentView(popupView);
        //设置弹出窗体是否可获得焦点
        this.setFocusable(touchable);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Height is the screen height minus heightOffset, so a 1920 px screen with offset 200
        // gives 1720 px.
        this.setHeight(DensityUtils.getScreenHeight() - heightOffset);
        this.update();
        // 点击关闭图标关闭窗口
        LinearLayout closeBtn = popupView.findViewById(R.id.popup_window_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnchoredPopupWindow.this.dismiss();
            }
        });
    }

    public void show() {
        // Drops down from the anchor with no x or y offset, aligned with Gravity.BOTTOM.
        super.showAsDropDown(this.anchorView, 0, 0, Gravity.BOTTOM);
    }
}

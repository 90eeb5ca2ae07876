/*
 * A centered dialog listing items with single-choice checks and holding the chosen index in
 * selectedIndex. setItems pre-checks an index and reports every item tap to its listener at once.
 * The button setters make the button row visible and report whatever index is current when the
 * button is tapped. Callers can therefore act on each tap directly, or wait for confirm or cancel.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.toolslib.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialog extends Dialog {

    public final View contentView;
    public ArrayAdapter<CharSequence> adapter;
    /**
     * setItems overwrites this with the preset index.
     */
    public int selectedIndex = -1;  // 用于存储选择的项目索引
    public Context context;

    public interface OnSingleChooseListener {
        void onChoose(int selectedItem);
    }

    public SingleChoiceDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_singlechoose_layout, null);
        setContentView(contentView);

        this.context = context;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        List<Integer> initDatas = new ArrayList<>();

    }

    @SuppressWarnings("unchecked")
    public void setItems(List<? extends CharSequence> items, int checkedIndex, OnSingleChooseListener listener) {
        // The preset index stays the result until the user taps, so confirming without a tap
        // returns checkedIndex unchanged.
        this.selectedIndex = checkedIndex;
        adapter = new ArrayAdapter<>(context, R.layout.dialog_item_singlechoose, (List<CharSequence>) items);
        ListView lvItems = contentView.findViewById(R.id.rcy_singlechoose);

        lvItems.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvItems.setAdapter(adapter);
        lvItems.setItemChecked(checkedIndex, true);  // 预先选中传入的项目

        lvItems.setOnItemClickListener((parent, view, position, id) -> {
            // Each tap both stores the index and notifies the listener, so the listener can fire
            // several times before any button is pressed.
            selectedIndex = position;
            if (listener != null) {
                listener.onChoose(selectedIndex);
            }
        });
    }

    public void setCancelListener(OnSingleChooseListener listener) {
        LinearLayout ll_btns = contentView.findViewById(R.id.ll_btns);
        // Shows the button row, since a button now has a listener.
        ll_btns.setVisibility(View.VISIBLE);

        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        // Cancel passes the same current index that confirm would.
        btn_cancel.setOnClickListener(v -> listener.onChoose(selectedIndex));
    }

    /**
     * Same as setConfirmListener, but the confirm button is also relabeled.
     */
    public void setConfirmTextAndListener(String btnText,OnSingleChooseListener listener) {
        Button btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setText(btnText);
        LinearLayout ll_btns = contentView.findViewById(R.id.ll_btns);
        ll_btns.setVisibility(View.VISIBLE);
        btn_confirm.setOnClickListener(v -> listener.onChoose(selectedIndex));
    }
    public void setConfirmListener(OnSingleChooseListener listener) {
        Button btn_confirm = contentView.findViewById(R.id.btn_confirm);
        LinearLayout ll_btns = contentView.findViewById(R.id.ll_btns);
        ll_btns.setVisibility(View.VISIBLE);
        btn_confirm.setOnClickListener(v -> listener.onChoose(selectedIndex));
    }

    /**
     * Besides setting the text, this makes the title view visible.
     */
    public void setDialogTitle(String title) {
        TextView tv_dialog_title = contentView.findViewById(R.id.tv_dialog_title);
        if (tv_dialog_title != null) {
            tv_dialog_title.setText(title);
            tv_dialog_title.setVisibility(View.VISIBLE);
        }

    }


}

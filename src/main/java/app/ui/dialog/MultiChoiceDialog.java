/*
 * A centered dialog showing a multiple-choice list whose check states are mirrored in a boolean
 * array. setItems builds the list and the array, and each item click updates the entry for its
 * position. The cancel and confirm buttons both pass that same array to their listener. setItems
 * must run before a button is tapped, otherwise the listener receives null.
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
import android.widget.ListView;

import com.caldanor.iscp.lmsm.toolslib.R;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceDialog extends Dialog {

    public final View contentView;
    public Context context;
    public ArrayAdapter<CharSequence> adapter;
    /**
     * One flag per item. A non-empty array passed to setItems replaces it, so the caller then sees
     * later changes in its own array.
     */
    public boolean[] checkedItems;

    public MultiChoiceDialog(Context context) {
        super(context, R.style.AppAlertDialogStyle);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_multichoose_layout, null);
        setContentView(contentView);

        this.context = context;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        List<Integer> initDatas = new ArrayList<>();

    }

    public void setItems(List<CharSequence> items, boolean[] checkedItems) {
        // With no preset flags, a fresh all-false array sized to items is used.
        this.checkedItems = new boolean[items.size()];
        adapter = new ArrayAdapter<>(context, R.layout.dialog_item_multichoose, items);
        ListView rcy_multichoose = contentView.findViewById(R.id.rcy_multichoose);

        rcy_multichoose.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        rcy_multichoose.setAdapter(adapter);

        if (checkedItems != null && checkedItems.length > 0) {
            for (int i = 0; i < checkedItems.length; i++) {
                if (checkedItems[i]) {
                    rcy_multichoose.setItemChecked(i, true);  // 预先选中已勾选的项目
                }
            }
            this.checkedItems = checkedItems;
        }


        rcy_multichoose.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the state the ListView has just toggled, keeping the array in step with the
            // on-screen checks.
            this.checkedItems[position] = rcy_multichoose.isItemChecked(position);

        });
    }


    public void setCancelListener(OnMultiChooseListener listener) {
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        // Cancel reports the current flags, including changes made while the dialog was open.
        btn_cancel.setOnClickListener(v -> listener.onChoose(checkedItems));
    }

    public void setConfirmListener(OnMultiChooseListener listener) {
        Button btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(v -> listener.onChoose(checkedItems));
    }

    public interface OnMultiChooseListener {
        void onChoose(boolean[] checkedItems);
    }
}

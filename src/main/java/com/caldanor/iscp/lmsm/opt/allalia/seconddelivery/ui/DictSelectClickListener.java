/*
 * Opens a multi-choice dialog of dictionary names when the frequency title is tapped. The dialog
 * starts from the activity's saved flags; confirming goes through DictSelectCallback, and
 * cancelling only closes it, leaving earlier choices in place.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog.MultiChoiceDialog;

import java.util.List;

public class DictSelectClickListener implements View.OnClickListener {

    public final SecondDeliveryActivity activity;
    /**
     * dictNames and dictMaps are parallel lists, so dialog index i maps to dictMaps entry i.
     */
    public final List dictNames;
    public final List dictMaps;
    public final TextView textView;

    public DictSelectClickListener(SecondDeliveryActivity secondDeliveryActivity, List names, List maps, TextView textView) {
        this.activity = secondDeliveryActivity;
        this.dictNames = names;
        this.dictMaps = maps;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        MultiChoiceDialog dialog = new MultiChoiceDialog(activity);
        // Passing the activity's current flags makes earlier choices show as ticked.
        dialog.setItems(dictNames, activity.checkedItems);
        dialog.setConfirmListener(new DictSelectCallback(this, dialog));
        dialog.setCancelListener(new MultiChoiceDialog.OnMultiChooseListener() {

            @Override
            public void onChoose(boolean[] checkedItems) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

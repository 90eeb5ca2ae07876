/*
 * Handles the confirm action of the frequency multi-choice dialog. It writes the chosen flags,
 * dictionary keys and display names back onto the owning listener's activity, where loadData and
 * updateScreenText read them later.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui;

import app.ui.dialog.MultiChoiceDialog;

import java.util.ArrayList;
import java.util.Map;

public class DictSelectCallback implements MultiChoiceDialog.OnMultiChooseListener {

    public final DictSelectClickListener owner;
    public final MultiChoiceDialog dialog;

    public DictSelectCallback(DictSelectClickListener dictSelectClickListener, MultiChoiceDialog dialog) {
        this.owner = dictSelectClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onChoose(boolean[] checkedItems) {
        this.owner.activity.checkedItems = checkedItems;
        this.owner.activity.selectedDictKeys = new ArrayList<>();
        this.owner.activity.selectedDictNames = "";
        // Each checked index i reads dictMaps entry i; for example, flags [true,false,true] over
        // a, b, c give keys [k0,k2] and names "a，c".
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                String code = (String) ((Map) this.owner.dictMaps.get(i)).get("dictKey");
                this.owner.activity.selectedDictKeys.add(code);
                this.owner.activity.selectedDictNames += (String) ((Map) this.owner.dictMaps.get(i)).get("dictValue") + "，";
            }

        }
        // The trailing full-width comma is removed; when nothing was chosen, the names become the
        // "请选择" placeholder, which updateScreenText leaves out.
        if (this.owner.activity.selectedDictNames.length() > 0) {
            this.owner.activity.selectedDictNames = this.owner.activity.selectedDictNames
                    .substring(0, this.owner.activity.selectedDictNames.length() - 1);
        } else {
            this.owner.activity.selectedDictNames = "请选择";
        }
        // The label shows one name per line, for example "a\nc".
        this.owner.textView.setText(this.owner.activity.selectedDictNames.replaceAll("，", "\n"));
        dialog.dismiss();
    }
}

/*
 * Opens a fresh multi-choice dialog on each click, listing the dictionary labels with
 * activity.freqChecked preselected. Confirming hands the flags to FreqFilterCallback, which
 * updates the activity's filter fields. Cancel only closes the dialog and leaves every field as it
 * was.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog.MultiChoiceDialog;

import java.util.List;

/**
 * 功能描述：频次筛选弹框点击事件
 */
public class FreqFilterClick implements View.OnClickListener {

  public final CustListActivity activity;
  public final List labels;
  public final List dictList;
  public final TextView textView;

  public FreqFilterClick(CustListActivity activity, List labels, List dictList, TextView textView) {
    this.activity = activity;
    this.labels = labels;
    this.dictList = dictList;
    this.textView = textView;
  }

  @Override
  public void onClick(View v) {
    final MultiChoiceDialog listDialog = new MultiChoiceDialog(activity);
    listDialog.setItems(labels, activity.freqChecked);
    listDialog.setConfirmListener(new FreqFilterCallback(this, listDialog));
    listDialog
        .setCancelListener(new MultiChoiceDialog.OnMultiChooseListener() {
          @Override
          public void onChoose(boolean[] flags) {
            listDialog.dismiss();
          }
        });
    listDialog.show();
  }
}

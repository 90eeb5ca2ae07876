/*
 * Receives the confirmed flags from the frequency dialog and writes the choice into the owning
 * CustListActivity's freqChecked, freqKeys and freqNames. Dictionary entries are looked up by the
 * same index as the flags. For example, flags [true, false, true] give freqKeys "'k1','k3'" and
 * freqNames "n1，n3", shown as two lines in the text view. The list is not reloaded here; the
 * choice takes effect at the next loadCustList.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.ui;

import app.ui.dialog.MultiChoiceDialog;

import java.util.Map;

/**
 * 功能描述：频次筛选弹窗的选择回调.
 */
public class FreqFilterCallback implements MultiChoiceDialog.OnMultiChooseListener {

  public final FreqFilterClick freqFilterClick;
  public final MultiChoiceDialog listDialog;

  public FreqFilterCallback(FreqFilterClick freqFilterClick, MultiChoiceDialog listDialog) {
    this.freqFilterClick = freqFilterClick;
    this.listDialog = listDialog;
  }

  @Override
  public void onChoose(boolean[] flags) {
    freqFilterClick.activity.freqChecked = flags;
    freqFilterClick.activity.freqKeys = new StringBuilder();
    freqFilterClick.activity.freqNames = "";
    for (int i = 0; i < flags.length; i++) {
      if (flags[i]) {
        String dictKey = (String) ((Map) freqFilterClick.dictList.get(i)).get("dictKey");
        freqFilterClick.activity.freqKeys.append("'").append(dictKey).append("'").append(",");

        freqFilterClick.activity.freqNames += (String) ((Map) freqFilterClick.dictList.get(i)).get("dictValue") + "，";
      }
    }

    // 删除末尾的，
    if (freqFilterClick.activity.freqKeys.length() > 0) {
      freqFilterClick.activity.freqKeys = freqFilterClick.activity.freqKeys.deleteCharAt(freqFilterClick.activity.freqKeys.length() - 1);
    }

    // With nothing chosen, freqNames becomes "请选择" so showFilterConditions leaves it out.
    if (freqFilterClick.activity.freqNames.length() > 0) {
      freqFilterClick.activity.freqNames = freqFilterClick.activity.freqNames.substring(0, freqFilterClick.activity.freqNames.length() - 1);
    } else {
      freqFilterClick.activity.freqNames = "请选择";
    }
    freqFilterClick.textView.setText(freqFilterClick.activity.freqNames.replaceAll("，", "\n"));

    listDialog.dismiss();
  }
}

/*
 * Renders each re-check question as a list row and records the user's answers directly in the
 * ObdeRenOptionLine objects of the bound option list. On bind, the option type picks either a
 * single-choice group or a column of check boxes, and one row per line is built in code with an
 * optional free-text field. Selection and text listeners write checked flags and extension values
 * back into those same line objects, so whoever supplied the list through setOptions can read the
 * answers from it, or from getOptions, after editing.
 */
package app.obderen.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenOption;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenOptionLine;
import com.caldanor.iscp.lmsm.toolslib.radiogroup.XRadioGroup;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    /**
     * The list starts empty, so getItemCount returns zero before setOptions is called. setOptions
     * swaps the reference, and nothing here notifies the adapter of the change.
     */
    public List<ObdeRenOption> options = new ArrayList<>();

    public static class OptionHolder extends RecyclerView.ViewHolder {

        public TextView seqText;
        public TextView nameText;
        public XRadioGroup radioGroup;
        public LinearLayout checkContainer;

        public OptionHolder(View itemView) {
            super(itemView);
            seqText = itemView.findViewById(R.id.seq_text);
            nameText = itemView.findViewById(R.id.name_text);
            radioGroup = itemView.findViewById(R.id.radio_group);
            checkContainer = itemView.findViewById(R.id.check_container);
            TextInputLayout layout = itemView.findViewById(R.id.ext_text_layout);
            EditText editText = itemView.findViewById(R.id.ext_edit);
        }
    }


    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_cust_re_check_des, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ObdeRenOption option = options.get(position);
        holder.seqText.setText(""+option.getSeq());
        holder.nameText.setText(option.getOptionName());
        String optionType = option.getOptionType();
        List<ObdeRenOptionLine> optionLineList = option.getOptionLine();
        // "01" is shown as radio buttons, "02" as check boxes
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.removeAllViews();
        holder.checkContainer.removeAllViews();
        if ("01".equals(optionType)) {
            holder.radioGroup.setVisibility(View.VISIBLE);
            holder.checkContainer.setVisibility(View.GONE);
            buildRadioOptions(holder.itemView.getContext(), holder.radioGroup, optionLineList);
        } else if ("02".equals(optionType)) {
            holder.radioGroup.setVisibility(View.GONE);
            holder.checkContainer.setVisibility(View.VISIBLE);
            buildCheckOptions(holder.itemView.getContext(), holder.checkContainer, optionLineList);
        } else {
            // Any other type, including null, shows only the sequence number and the name.
            holder.radioGroup.setVisibility(View.GONE);
            holder.checkContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public List<ObdeRenOption> getOptions() {
        return options;
    }

    public void setOptions(List<ObdeRenOption> options) {
        this.options = options;
    }

    /**
     * Builds one horizontal row per line: a radio button whose view id is the line's index,
     * followed by a text field when the line has an extension name. The group listener attached
     * after the loop keeps exactly one line flagged as checked.
     */
    public final void buildRadioOptions(Context context, XRadioGroup radioGroup, final List<ObdeRenOptionLine> optionLines) {
        for (int i = 0; i < optionLines.size(); i++) {
            final ObdeRenOptionLine line = optionLines.get(i);
            RadioButton button = new RadioButton(context);
            button.setPadding((int) context.getResources().getDimension(R.dimen.remind_item_padding), 0, 0, 0);
            button.setText(line.getOptionLineName());
            button.setTextSize(20);
            button.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            // The id equals the list index, and the group listener relies on this to map checkedId
            // back to optionLines. Ids must therefore stay 0..size-1 in list order; for three
            // lines the buttons get ids 0, 1 and 2.
            button.setId(i);

            if ("1".equals(line.getDefaultChoosed())) {
                button.setChecked(true);
                // The model is flagged here directly because the group listener is attached only
                // after the loop, so it never sees this default selection.
                line.setChecked(true);
            }

            TextInputEditText editText = new TextInputEditText(context);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Every keystroke replaces the line's extension value with the whole current text, so
            // the model always holds the field's latest contents.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    line.setOptionLineExtValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.addView(button);

            int px = (int) context.getResources().getDimension(R.dimen.dimen_15);

            // The text field is attached only when CharSequenceUtil.isNotEmpty returns true for the extension name, which
            // also becomes its hint; otherwise the row holds just the button.
            if (CharSequenceUtil.isNotEmpty(line.getOptionLineExtName())) {

                // Weight 1 with a match-parent width lets the field take the space left after the
                // button, offset from it by the dimen_15 margin.
                LinearLayout.LayoutParams etParam =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                etParam.setMargins(px,0,0,0);
                editText.setHint(line.getOptionLineExtName());
                ll.addView(editText, etParam);

            }

            LinearLayout.LayoutParams param =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(px, 0, px, 0);


            radioGroup.addView(ll, param);
        }

        radioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                // Every line is cleared before the chosen one is flagged, so exactly one line is
                // checked after each change.
                for (ObdeRenOptionLine line : optionLines){
                    line.setChecked(false);
                }
                // checkedId is used as a list index; an id outside 0..size-1 would make List.get
                // throw here.
                optionLines.get(checkedId).setChecked(true);
            }
        });
    }
 
    /**
     * Builds the multi-choice form of the question: one row per line with an independent check
     * box, whose own listener mirrors its state into the line, plus the same optional extension
     * text field used by the radio form.
     */
    public final void buildCheckOptions(Context context, LinearLayout linearLayout, final List<ObdeRenOptionLine> optionLines) {

        for (int i = 0, size = optionLines.size(); i < size; i++) {
            final ObdeRenOptionLine line = optionLines.get(i);
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(line.getOptionLineName());
            checkBox.setTextSize(20);
            checkBox.setPadding((int) context.getResources().getDimension(R.dimen.remind_item_padding), 0, 0, 0);
            checkBox.setId(i);

            if ("1".equals(line.getDefaultChoosed())) {
                checkBox.setChecked(true);
                // The model is set directly because the change listener is registered only below,
                // so this default check does not reach the model through it.
                line.setChecked(true);
            }


            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each box updates only its own line, so any number of lines can be checked at
                    // once, including none.
                    line.setChecked(isChecked);
                }
            });

            TextInputEditText editText = new TextInputEditText(context);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    line.setOptionLineExtValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.addView(checkBox);

            int px = (int) context.getResources().getDimension(R.dimen.dimen_15);

            if (CharSequenceUtil.isNotEmpty(line.getOptionLineExtName())) {

                LinearLayout.LayoutParams etParam =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                etParam.setMargins(px,0,0,0);
                editText.setHint(line.getOptionLineExtName());
                ll.addView(editText, etParam);

            }

            LinearLayout.LayoutParams param =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Unlike radio rows, each check box row also gets a top margin of dimen_15, which
            // spaces the stacked boxes apart.
            param.setMargins(px, px, px, 0);

            linearLayout.addView(ll, param);
        }
    }

}

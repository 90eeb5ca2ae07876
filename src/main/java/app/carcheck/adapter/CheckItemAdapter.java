/*
 * Shows a list of check items, each with a name and a pass and a fail image whose backgrounds
 * reflect the item's check_result string: "1" is pass, "0" is fail, and anything else is
 * unchecked. The adapter holds the caller's list directly, so taps change the same
 * CarCheckDetailItem objects the caller later reads. When editable is set before binding, each tap
 * toggles the result and redraws the whole list with notifyDataSetChanged, which rebinds every row
 * from the updated items.
 */
package app.carcheck.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetailItem;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAdapter extends RecyclerView.Adapter<CheckItemAdapter.CheckItemHolder> {
    /**
     * Replaced by setItems, not copied, so edits made through the row buttons are visible to
     * whoever passed the list in.
     */
    public List<CarCheckDetailItem> items = new ArrayList<>();

    public void setItems(List<CarCheckDetailItem> items) {
        this.items = items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Read only in onBindViewHolder, so a change takes effect when rows are next bound;
     * setEditable should be called before the first bind.
     */
    public boolean editable = false;
    @NonNull
    @Override
    public CheckItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.app_item_car_check_item,viewGroup,false);
        return new CheckItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckItemHolder holder, int position) {
        CarCheckDetailItem item = items.get(position);
        String item_name = item.getItem_name();
        holder.itemName.setText(item_name);
        // Example: "1" selects the pass image, "0" selects the fail image, and null or "" leaves
        // both unselected.
        String checkResult = item.getCheck_result();
        if ("1".equals(checkResult)){
            holder.passButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_ok_sel));
            holder.failButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_error));
        }else if("0".equals(checkResult)) {
            holder.passButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_ok));
            holder.failButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_error_sel));
        }else {
            holder.passButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_ok));
            holder.failButton.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.img_check_error));
        }

        // Listeners are attached only in edit mode; with editable false, taps on a freshly created
        // row do nothing.
        if (editable){
            holder.passButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkResult is the value captured at bind time; every tap ends in
                    // notifyDataSetChanged, so the row is rebound and the captured value refreshed
                    // before the next tap. Tapping pass on a passed item clears it to "",
                    // otherwise it sets "1".
                    if ("1".equals(checkResult)){
                        item.setCheck_result("");
                    }else {
                        item.setCheck_result("1");
                    }
                    notifyDataSetChanged();
                }
            });

            holder.failButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the pass toggle: "0" goes back to "", and anything else becomes "0",
                    // which also turns a passed item into a failed one.
                    if ("0".equals(checkResult)){
                        item.setCheck_result("");
                    }else {
                        item.setCheck_result("0");
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the name text and the two image views, looked up once per inflated row.
     */
    public static class CheckItemHolder extends RecyclerView.ViewHolder {
        public TextView itemName;
        public ImageView passButton;
        public ImageView failButton;

        public CheckItemHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.tv_item_name);
            passButton = itemView.findViewById(R.id.ib_pass);
            failButton = itemView.findViewById(R.id.ib_error);
        }
    }
}

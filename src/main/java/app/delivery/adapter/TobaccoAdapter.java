/*
 * Shows TobaccoItem rows in a RecyclerView. setItems installs the list, onCreateViewHolder
 * inflates one row layout, and onBindViewHolder fills name, price, bar quantity and amount sum
 * from the item at the given position.
 */
package app.delivery.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;

import java.util.ArrayList;
import java.util.List;

public class TobaccoAdapter extends RecyclerView.Adapter<TobaccoAdapter.TobaccoViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    public List<TobaccoItem> items = new ArrayList<>();

    @Override
    public TobaccoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_delivery_tobacco_item, parent, false);
        TobaccoViewHolder viewHolder = new TobaccoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TobaccoViewHolder holder, int position) {
        TobaccoItem item=items.get(position);
        holder.nameText.setText(item.getItemName());
        // Price, quantity and amount each go through their own string resource via String.format
        // and then Html.fromHtml, so markup in those resources is rendered. The values are passed
        // as the item returns them, without the rounding CustTemporaryAdapter applies to its
        // amount.
        holder.priceText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.delivery_tobacco_item_price),
                        item.getPrice())
        ));
        holder.qtyText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.delivery_tobacco_item_qty),
                        item.getQtyBar())
        ));
        holder.amountSumText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.delivery_tobacco_item_amout),
                        item.getAmtSum())
        ));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to it
     * appear on the next bind; no change notification is sent here.
     */
    public void setItems(List<TobaccoItem> items) {
        this.items = items;
    }

    public static class TobaccoViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public TextView priceText;
        public TextView qtyText;
        public TextView amountSumText;

        public TobaccoViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.AdapterDlvItem_name);
            priceText = itemView.findViewById(R.id.AdapterDlvItem_price);
            qtyText = itemView.findViewById(R.id.AdapterDlvItem_qty);
            amountSumText = itemView.findViewById(R.id.AdapterDlvItem_amount);
        }

    }
}

/*
 * Shows gift items in a RecyclerView, binding each item's name and a quantity string built from a
 * resource template. setItems replaces the whole list, and the adapter does not notify the view
 * itself, so callers refresh after setting.
 */
package app.custdetail.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.PromoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠品适配器
 *
 */
public class PromoItemAdapter extends RecyclerView.Adapter<PromoItemAdapter.PromoViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setItems is called; setItems stores the
     * caller's list reference.
     */
    public List<PromoItem> items = new ArrayList<>();

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TobaccoItemAdapter inflates this same layout when its text-only preference is on.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_cust_tobacco_item_detail, parent, false);
        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        PromoItem item = items.get(position);
        holder.nameView.setText(item.getPromoItemName());
        // The quantity is put into the string resource template with String.format, and the result
        // is parsed as HTML so markup in the template is rendered.
        holder.qtyView.setText(Html.fromHtml(String.format(
                holder.itemView.getContext().getString(R.string.cust_detail_tobacco_qty), item.getQty())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<PromoItem> items) {
        this.items = items;
    }

    public static class PromoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView qtyView;

        public PromoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_name);
            TextView priceView = itemView.findViewById(R.id.tv_price);
            qtyView = itemView.findViewById(R.id.tv_qty_bar);
            TextView amountView = itemView.findViewById(R.id.tv_amt_sum);
        }
    }
}

/*
 * Text-only goods list: every row uses layout R.layout.app_recycler_platformhandover_item_only_text and shows just the item name and
 * quantity, so price, subtotal and pictures never appear. The constructor and setImageBasePath
 * take the same arguments as the picture adapters but store nothing. After setItems the caller
 * must refresh the list.
 */
package app.handover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台货物列表
 */
public class PlatformSimpleItemAdapter extends RecyclerView.Adapter<PlatformSimpleItemAdapter.SimpleItemViewHolder> {
    public List<ItemList> items = new ArrayList<>();


    /**
     * The context is not stored; inflation uses the parent view's context instead.
     */
    public PlatformSimpleItemAdapter(Context context){

    }

    @Override
    public SimpleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_recycler_platformhandover_item_only_text, parent, false);
        return new SimpleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleItemViewHolder holder, int position) {
        ItemList item = items.get(position);
        holder.nameText.setText(item.getItem_name());
        // Only two fields are filled, e.g. qty 4 shows "x4".
        holder.qtyText.setText("x" + item.getQty());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemList> items) {
        // Kept by reference without a refresh; null would fail in getItemCount.
        this.items = items;
    }

    /**
     * Empty body, so whatever path is passed, rows stay text-only.
     */
    public void setImageBasePath(String imageBasePath) {

    }


    public static class SimpleItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, qtyText;

        /**
         * Only the name and quantity views are kept in fields for binding.
         */
        public SimpleItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvProductNum);
            qtyText = itemView.findViewById(R.id.tvSpecification);
            TextView priceText = itemView.findViewById(R.id.tvUnitPrice);
            TextView amountText = itemView.findViewById(R.id.tvSubtotal);
        }

    }
}

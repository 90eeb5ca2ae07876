/*
 * Lists tobacco product lines with name, price, quantity and amount, and loads a product picture
 * when it can. Each new holder picks its layout from the "itemOnlyShowText" flag in the "data"
 * shared preferences. Both layouts use one holder type that looks up the same view ids. A picture
 * is requested only when both the image prefix and the item's pack bar code are non-empty, so
 * setImagePrefix must be called before rows are bound for pictures to appear.
 */
package app.delivery.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;

import lib.common.util.text.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class TobaccoAdapter extends RecyclerView.Adapter<TobaccoAdapter.TobaccoViewHolder> {

    public List<TobaccoItem> items = new ArrayList<>();
    public Context context;
    /**
     * An empty prefix turns off image loading for every row.
     */
    public String imagePrefix = "";

    public TobaccoAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TobaccoItem> items) {
        // Keeps the caller's list itself, without copying, so later changes to that list show up
        // once the caller notifies the adapter.
        this.items = items;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }


    @Override
    public TobaccoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // 从SP缓存中取出当前是否是仅显示文字
        boolean onlyShowText = context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("itemOnlyShowText", false);
        if (onlyShowText) {
            view = inflater.inflate(R.layout.adapter_tobacco_pure_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.adapter_tobacco_list, parent, false);
        }
        return new TobaccoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TobaccoViewHolder holder, int position) {
        TobaccoItem item = items.get(position);
        holder.nameView.setText(item.getItemName());
        // Price and amount go through String.valueOf before formatting, while the bar quantity is
        // passed to the template as it is.
        holder.priceView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_source_item_price), String.valueOf(item.getPrice()))));
        holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_source_item_qty), item.getQtyBar())));
        holder.amountView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_source_item_amount), String.valueOf(item.getAmtSum()))));

        // Both values must be non-empty. Otherwise no load is started and the image view shows
        // the placeholder.
        if (StringUtils.isNotEmpty(item.getPackBar()) && StringUtils.isNotEmpty(imagePrefix)) {
            // The picture path joins the prefix, a slash and this name, so a prefix "P" and a pack
            // bar "123" give "P/123_middle_face.png".
            String imageName = item.getPackBar() + "_middle_face.png";
            ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(imagePrefix + "/" + imageName)
                    .placeholder(R.drawable.bg_products))
                    .thumbnail(0.1f)
                    .into(holder.imageView);
        } else if (holder.imageView != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.bg_products);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TobaccoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, priceView, qtyView, amountView;
        public ImageView imageView;

        public TobaccoViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_name_view);
            priceView = itemView.findViewById(R.id.item_price_view);
            qtyView = itemView.findViewById(R.id.item_qty_view);
            amountView = itemView.findViewById(R.id.item_amount_view);
            imageView = itemView.findViewById(R.id.item_image_view);

        }
    }
}

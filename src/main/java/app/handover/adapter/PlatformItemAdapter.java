/*
 * Turns a list of ItemList goods into rows showing name, quantity, unit price and subtotal, and
 * loads a product picture when both the item's packBar and imageBasePath pass the CharSequenceUtil.isNotBlank check. The
 * caller fills items and imageBasePath through the setters and then refreshes the list itself,
 * because neither setter notifies anything. The row layout is picked each time a row is created,
 * from the "itemOnlyShowText" flag in the "data" preferences.
 */
package app.handover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.ItemList;

import cn.hutool.core.text.CharSequenceUtil;

import com.bumptech.glide.RequestBuilder;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * 货物列表
 */
public class PlatformItemAdapter extends RecyclerView.Adapter<PlatformItemAdapter.ItemViewHolder> {
    public List<ItemList> items = new ArrayList<>();
    public Context context;
    /**
     * Folder prefix for pictures, joined with "/" to the packBar-based file name; set it before
     * rows are bound, since binding reads it each time.
     */
    public String imageBasePath = "";

    public PlatformItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // Read on every row creation, not cached, so after the flag changes only newly created
        // rows get the other layout while rows already built keep theirs. R.layout.app_recycler_platformhandover_item_only_text is the same
        // layout PlatformSimpleItemAdapter always uses.
        Boolean itemOnlyShowText=context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("itemOnlyShowText",false);
        if (itemOnlyShowText){
            view = inflater.inflate(R.layout.app_recycler_platformhandover_item_only_text, parent, false);
        }else{
            view = inflater.inflate(R.layout.app_recycler_platformhandover_abnormal_item, parent, false);
        }

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemList item = items.get(position);
        AppLogger.logError("PlatformHandoverAdapter",item.toString());
        holder.nameText.setText(item.getItem_name());
        // Values are concatenated as returned with no number formatting, e.g. qty 3, price 12.5
        // and amt 37.5 give "x3", "￥12.5" and "小计￥37.5".
        holder.qtyText.setText("x" + item.getQty());
        holder.priceText.setText("￥" + item.getPrice());
        holder.amountText.setText("小计￥" + item.getAmt());

        // 加载图片：使用 packBar 名称 + 路径
        if (CharSequenceUtil.isNotBlank(item.getPackBar()) && CharSequenceUtil.isNotBlank(imageBasePath)) {
            // Example: packBar "A1" with imageBasePath "/pics" gives the path
            // "/pics/A1_middle_face.png".
            String imgName = item.getPackBar() + "_middle_face.png";
            String fullPath = imageBasePath + "/" + imgName;

            ((RequestBuilder) Glide.with(holder.itemView.getContext())
                    .load(fullPath)
                    .placeholder(R.drawable.bg_products)) // 默认图
                    .thumbnail(0.1f)
                    .into(holder.imageView);
        } else if (holder.imageView != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemList> items) {
        // Keeps the caller's list by reference and triggers no refresh, so call
        // notifyDataSetChanged afterwards; passing null would make getItemCount throw.
        this.items = items;
    }

    public void setImageBasePath(String imageBasePath) {
        this.imageBasePath = imageBasePath;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, qtyText, priceText, amountText;
        public ImageView imageView;

        /**
         * Looks the views up once per created row, so binding only sets their content.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvProductNum);
            qtyText = itemView.findViewById(R.id.tvSpecification);
            priceText = itemView.findViewById(R.id.tvUnitPrice);
            amountText = itemView.findViewById(R.id.tvSubtotal);
            imageView = itemView.findViewById(R.id.iv_icon);
        }
    }
}

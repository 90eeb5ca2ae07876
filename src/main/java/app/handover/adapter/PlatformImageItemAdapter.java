/*
 * Same row logic as PlatformItemAdapter: goods rows with name, quantity, unit price and subtotal,
 * plus a picture built from packBar and imageBasePath when both pass CharSequenceUtil.isNotBlank. It differs only in the
 * layout used when the "itemOnlyShowText" preference is false: R.layout.app_recycler_platformhandover_all_item here. Data and path
 * arrive through the setters, and the caller must refresh the list after calling them.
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
 * 平台货物列表
 */
public class PlatformImageItemAdapter extends RecyclerView.Adapter<PlatformImageItemAdapter.ImageItemViewHolder> {
    public List<ItemList> items = new ArrayList<>();
    /**
     * Must be set before binding; each bound row reads it to build
     * "<imageBasePath>/<packBar>_middle_face.png".
     */
    public String imageBasePath = "";
    public Context context;

    public PlatformImageItemAdapter(Context context){
        this.context=context;
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // Looked up on every row creation, so toggling the preference affects only rows created
        // later; the true branch shares layout R.layout.app_recycler_platformhandover_item_only_text with PlatformSimpleItemAdapter.
        Boolean itemOnlyShowText=context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("itemOnlyShowText",false);
        if (itemOnlyShowText){
            view = inflater.inflate(R.layout.app_recycler_platformhandover_item_only_text, parent, false);
        }else{
            view = inflater.inflate(R.layout.app_recycler_platformhandover_all_item, parent, false);
        }

        return new ImageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {
        ItemList item = items.get(position);
        AppLogger.logError("PlatformHandoverAdapter",item.toString());
        holder.nameText.setText(item.getItem_name());
        // Quantity, price and amount are prefixed as-is, e.g. qty 2 and amt 9.8 show "x2" and
        // "小计￥9.8".
        holder.qtyText.setText("x" + item.getQty());
        holder.priceText.setText("￥" + item.getPrice());//单价
        holder.amountText.setText("小计￥" + item.getAmt());

        // 加载图片：使用 packBar 名称 + 路径
        if (CharSequenceUtil.isNotBlank(item.getPackBar()) && CharSequenceUtil.isNotBlank(imageBasePath)) {
            // Example: packBar "B7" with base "/data/img" yields "/data/img/B7_middle_face.png".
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
        // The list is held by reference with no refresh; notify afterwards, and never pass null,
        // since getItemCount calls size() on it.
        this.items = items;
    }

    public void setImageBasePath(String imageBasePath) {
        this.imageBasePath = imageBasePath;
    }

    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, qtyText, priceText, amountText;
        public ImageView imageView;

        /**
         * Resolves the five views once when the row is created; bindings then only change their
         * content.
         */
        public ImageItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvProductNum);
            qtyText = itemView.findViewById(R.id.tvSpecification);
            priceText = itemView.findViewById(R.id.tvUnitPrice);
            amountText = itemView.findViewById(R.id.tvSubtotal);
            imageView = itemView.findViewById(R.id.iv_icon);
        }
    }
}

/*
 * Lists the tobacco items of an order, binding name, price, quantity and amount, and loads a
 * product picture when both a pack bar and a picture base URL are present. Each row's layout is
 * chosen when its view is created: either a text-only layout or a layout with a picture, depending
 * on a stored preference. The base URL comes from the tobaccoPicUrl value of
 * AppStorage.getTermParam at construction, and setPicBaseUrl can override it before rows are
 * bound.
 */
package app.custdetail.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppStorage;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;

import cn.hutool.core.text.CharSequenceUtil;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 订烟单商品列表适配器
 *
 */
public class TobaccoItemAdapter extends RecyclerView.Adapter<TobaccoItemAdapter.TobaccoViewHolder> {

    public Context context;
    public List<TobaccoItem> items = new ArrayList<>();
    /**
     * Read by onBindViewHolder for every row; the constructor replaces this empty default with the
     * tobaccoPicUrl value.
     */
    public String picBaseUrl = "";

    public TobaccoItemAdapter(Context context) {
        this.context = context;
        this.picBaseUrl = AppStorage.getTermParam("tobaccoPicUrl");
    }

    @Override
    public TobaccoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The preference is read each time a holder is created, so toggling itemOnlyShowText
        // affects only holders created afterwards, and recycled holders keep their layout.
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        View view;
        if(sharedPreferences.getBoolean("itemOnlyShowText", false)){// 启用仅文字显示
            // Text-only mode reuses the layout that PromoItemAdapter inflates.
            view = inflater.inflate(R.layout.app_cust_tobacco_item_detail , parent, false);
        }else {
            view = inflater.inflate(R.layout.app_recycler_cust_detail_tobacco_item, parent, false);
        }
        return new TobaccoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TobaccoViewHolder holder, int position) {
        TobaccoItem item = items.get(position);
        holder.nameView.setText(item.getItemName());
        // Price and amount are rounded to two decimals with HALF_UP before formatting: a value of
        // 3 shows as 3.00, and a tie at the third decimal rounds away from zero.
        holder.priceView.setText(Html.fromHtml(String.format(
                holder.itemView.getContext().getString(R.string.cust_detail_tobacco_price),
                BigDecimal.valueOf(item.getPrice()).setScale(2, RoundingMode.HALF_UP).toString())));
        holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.cust_detail_tobacco_qty), item.getQtyBar())));
        holder.amountView.setText(Html.fromHtml(String.format(
                holder.itemView.getContext().getString(R.string.cust_detail_tobacco_amount),
                BigDecimal.valueOf(item.getAmtSum()).setScale(2, RoundingMode.HALF_UP).toString())));
        // Both the pack bar and the base URL must pass CharSequenceUtil.isNotBlank; otherwise no picture request is made
        // for this row.
        if (CharSequenceUtil.isNotBlank(item.getPackBar())
                && CharSequenceUtil.isNotBlank(picBaseUrl)) { // 有图可加载
            // For pack bar 12345 and base URL B, the requested address is B/12345_middle_face.png.
            String picFileName = item.getPackBar() + "_middle_face.png";
            Glide.with(holder.itemView.getContext())
                    .load(picBaseUrl + "/" + picFileName)
                    .placeholder(R.drawable.bg_products)
                    .thumbnail(0.1f)
                    .into(holder.picView);
        } else if (holder.picView != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.picView);
            holder.picView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the view.
     */
    public void setItems(List<TobaccoItem> items) {
        this.items = items;
    }

    public void setPicBaseUrl(String picBaseUrl) {
        this.picBaseUrl = picBaseUrl;
    }

    public static class TobaccoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView amountView;
        public TextView qtyView;
        public TextView priceView;
        public ImageView picView;

        public TobaccoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_name);
            amountView = itemView.findViewById(R.id.tv_amt_sum);
            qtyView = itemView.findViewById(R.id.tv_qty_bar);
            priceView = itemView.findViewById(R.id.tv_price);
            picView = itemView.findViewById(R.id.iv_tobacco_pic);
        }
    }

}

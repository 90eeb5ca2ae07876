/*
 * Lists the goods lines of an order (name, price, quantity and amount), and may request an image
 * from a URL built from imageBaseUrl and the line's pack_bar. The layout, with or without an
 * image, is chosen when a holder is created, from the boolean "itemOnlyShowText" in the "data"
 * shared preferences, read through the Context passed to the constructor. setFoots and
 * setImageBaseUrl supply the data, and the base URL must be set before binding for any image to be
 * requested.
 */
package app.allalia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFoot;

import cn.hutool.core.text.CharSequenceUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderFootAdapter extends RecyclerView.Adapter<OrderFootAdapter.OrderFootViewHolder> {

    public List<OrderDetailsFoot> foots = new ArrayList<>();
    /**
     * Used only in onCreateViewHolder to read the layout preference.
     */
    public Context context;
    // 商品图片基础路径
    public String imageBaseUrl = "";

    /**
     * The Context must be non-null, because every onCreateViewHolder call reads shared preferences
     * through it.
     */
    public OrderFootAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFootViewHolder holder, int position) {
        OrderDetailsFoot foot = foots.get(position);
        holder.itemNameView.setText(foot.getItem_name());
        // Each value is first put into its string resource with String.format, and the result is
        // then parsed by Html.fromHtml, so these resources may carry markup around the value.
        holder.priceView.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cs_order_details_main_price), foot.getPrice())));
        holder.qtyView.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cs_order_details_main_qty), foot.getQty_bar())));
        holder.amountView.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cs_order_details_main_amount), foot.getAmt_sum())));
        // An image is requested only when CharSequenceUtil.isNotBlank returns true for both pack_bar and imageBaseUrl.
        // With a base of X and a pack_bar of 123, the URL is X/123_middle_face.png.
        if (CharSequenceUtil.isNotBlank(foot.getPack_bar()) && CharSequenceUtil.isNotBlank(imageBaseUrl)) {
            // 设置图片
            String imageName = foot.getPack_bar() + "_middle_face.png";
            String url = imageBaseUrl + "/" + imageName;
            Glide.with(holder.itemView.getContext()).load(url).placeholder(R.mipmap.ic_cs_goods)
                    .thumbnail(0.1f).into(holder.imageView);
        } else if (holder.imageView != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.ic_cs_goods);
        }
    }

    @NonNull
    @Override
    public OrderFootViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The preference is read once per created holder, not per bind, so changing it affects
        // only holders created afterwards; when the key is missing it defaults to false, which
        // selects the layout with the image.
        Boolean isItemOnlyShow = context
                .getSharedPreferences("data", Context.MODE_PRIVATE)
                .getBoolean("itemOnlyShowText", false);
        if (isItemOnlyShow) {
            // 无图
            view = inflater.inflate(R.layout.item_order_goods_no_image, parent, false);
        } else {
            // 有图
            view = inflater.inflate(R.layout.item_order_goods, parent, false);
        }
        return new OrderFootViewHolder(view);
    }

    /**
     * 设置数据列表
     *
     * @param foots 商品明细列表
     */
    public void setFoots(List<OrderDetailsFoot> foots) {
        // Stores the caller's list itself; passing null is allowed, because getItemCount then
        // reports zero rows.
        this.foots = foots;
    }

    /**
     * 设置商品图片基础URL
     * @param baseUrl 商品图片基础URL
     */
    public void setImageBaseUrl(String baseUrl) {
        // The URL is read at bind time, so rows bound before this call get no image request.
        this.imageBaseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return foots == null ? 0 : foots.size();
    }

    /**
     * ViewHolder
     */
    public static class OrderFootViewHolder extends RecyclerView.ViewHolder {

        public TextView itemNameView;
        public TextView priceView;
        public TextView qtyView;
        public TextView amountView;
        public ImageView imageView;

        public OrderFootViewHolder(@NonNull View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.tv_item_name);
            priceView = itemView.findViewById(R.id.tv_price);
            qtyView = itemView.findViewById(R.id.tv_qty_bar);
            amountView = itemView.findViewById(R.id.tv_amount);
            imageView = itemView.findViewById(R.id.iv_goods);
        }
    }
}

/*
 * Lets the user set how many of each order item to exchange. Each row binds the item's name and
 * ordered quantity, and the exchange count is edited with minus and plus buttons or by typing a
 * value into a dialog. Counts are stored as strings on the TobaccoItem objects themselves, so the
 * edits live in the caller's list. Every change reports its difference to ExchangeChangeListener,
 * which lets the owner keep a running total, and then redraws all rows.
 */
package app.custdetail.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TextInputDialog;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;

import cn.hutool.core.text.CharSequenceUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 换货商品列表适配器
 *
 */
public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeViewHolder> {

    public Context context;
    public List<TobaccoItem> items = new ArrayList<>();
    public String picBaseUrl = "";

    public ExchangeChangeListener listener;
    /**
     * setItems fills this by summing the items' starting exchange counts; later edits are reported
     * through the listener and are not added here.
     */
    public int totalExchangeQty = 0;   // 换货总条数

    /**
     * picBaseUrl stays empty until setPicBaseUrl is called, so no pictures are requested before
     * then.
     */
    public ExchangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_expandable_exchange_list_item, parent, false);
        return new ExchangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExchangeViewHolder holder, int position) {
        TobaccoItem item = items.get(position);
        holder.nameView.setText(item.getItemName());
        holder.qtyView.setText(Html.fromHtml(String.format(
                holder.itemView.getContext().getString(R.string.cust_detail_tobacco_qty), item.getQtyBar())));
        // Each of the three views gets its own QuantityClickListener carrying the row position,
        // and onClick tells the views apart by their view ids.
        holder.plusButton.setOnClickListener(new QuantityClickListener(position));
        holder.minusButton.setOnClickListener(new QuantityClickListener(position));
        holder.exchangeView.setOnClickListener(new QuantityClickListener(position));
        // The exchange count is shown as the raw string, without the template used for the
        // quantity.
        holder.exchangeView.setText(item.getExchangeQtyBar());
        if (CharSequenceUtil.isNotBlank(item.getPackBar())
                && CharSequenceUtil.isNotBlank(picBaseUrl)) { // 有图可加载
            String picFileName = item.getPackBar() + "_middle_face.png";
            Glide.with(holder.itemView.getContext())
                    .load(picBaseUrl + "/" + picFileName)
                    .placeholder(R.drawable.bg_products)
                    .thumbnail(0.1f)
                    .into(holder.picView);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.picView);
            holder.picView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public void setItems(List<TobaccoItem> items) {
        this.items = items;
        // Every exchange count must be an integer string, or Integer.parseInt throws; for example,
        // counts "2" and "3" add 5 to the total.
        this.totalExchangeQty = 0;
        for (TobaccoItem item : items) {
            this.totalExchangeQty += Integer.parseInt(item.getExchangeQtyBar());
        }
    }

    public void setPicBaseUrl(String picBaseUrl) {
        this.picBaseUrl = picBaseUrl;
    }

    public void setListener(ExchangeChangeListener listener) {
        this.listener = listener;
    }

    public int getTotalExchangeQty() {
        return totalExchangeQty;
    }

    public class QuantityClickListener implements View.OnClickListener {

        public int position;

        public QuantityClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int qty = 0;
            if (v.getId() == R.id.iv_edit_subtract) {
                qty = Integer.parseInt(items.get(position).getExchangeQtyBar());
                // The count never goes below 0: at "0" a minus tap changes nothing and reports
                // nothing.
                if (qty >= 1) {
                    items.get(position).setExchangeQtyBar((qty - 1) + "");
                    if (listener != null)  {
                        listener.onQuantityChanged(-1);
                    }
                    // Rebinds all rows so the new count string is shown.
                    notifyDataSetChanged();
                }
            } else if (v.getId() == R.id.iv_edit_add) {
                // The ordered quantity caps the exchange count; with qtyBar "3" and a count of
                // "3", a plus tap is ignored.
                int maxQty = Integer.parseInt(items.get(position).getQtyBar());// 最大可调换数量
                int oldQty = Integer.parseInt(items.get(position).getExchangeQtyBar());
                if (oldQty < maxQty) {
                    items.get(position).setExchangeQtyBar((oldQty + 1) + "");
                    if (listener != null)  {
                        listener.onQuantityChanged(1);
                    }
                    notifyDataSetChanged();
                }
            } else if (v.getId() == R.id.tv_exchange_count) {
                // Read before the dialog opens and used to check the typed value on confirm.
                int maxQty = Integer.parseInt(items.get(position).getQtyBar());// 最大可调换数量
                // 弹窗输入调换数量
                TextInputDialog dialog = new TextInputDialog(context);
                dialog.setCancelable(true);
                dialog.show();
                dialog.setInputType2(2);
                dialog.setTextMessage("请输入调换商品数目");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String quantity = "";
                        // An empty input is treated as 0, which resets the count.
                        if (dialog.getInputText().equals("")) {
                            quantity = "0";
                        } else {
                            quantity = dialog.getInputText();
                        }
                        // Input longer than three characters is rejected before parsing, so
                        // parseInt sees at most three characters, and the dialog stays open.
                        if(quantity.length()>3){
                            dialog.setEditHint("不得大于1000");
                            return;
                        }
                        int inputQty = Integer.parseInt(quantity);
                        // A value out of range keeps the dialog open with a hint naming the range,
                        // for example 0-5 when the ordered quantity is 5.
                        if (inputQty > maxQty || inputQty < 0) {
                            dialog.setEditHint("请输入0-" + maxQty + "以内的数字");
                        } else {
                            // 刷新总数
                            if (listener != null)  {
                                // The old count is read before the new value is stored below, so
                                // the listener gets the difference: an old count of 2 and an input
                                // of 4 report +2.
                                int oldQty = Integer.parseInt(items.get(position).getExchangeQtyBar());
                                listener.onQuantityChanged(inputQty - oldQty);
                            }
                            // 刷新本条记录
                            items.get(position).setExchangeQtyBar(quantity);
                            dialog.dismiss();
                            notifyDataSetChanged();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    public interface ExchangeChangeListener {
        /**
         * delta is the signed change to one item's exchange count: -1 or +1 from the buttons, or
         * the new count minus the old one from the dialog.
         */
        void onQuantityChanged(int delta);
    }

    public static class ExchangeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView qtyView;
        public TextView exchangeView;
        public ImageButton minusButton;
        public ImageButton plusButton;
        public ImageView picView;

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_exchange_item_name);
            qtyView = itemView.findViewById(R.id.tv_exchange_item_count);
            exchangeView = itemView.findViewById(R.id.tv_exchange_count);
            minusButton = itemView.findViewById(R.id.iv_edit_subtract);
            plusButton = itemView.findViewById(R.id.iv_edit_add);
            picView = itemView.findViewById(R.id.iv_tobacco_pic);
        }
    }

}

/*
 * Binds collect-customer rows into a RecyclerView, showing a sequence badge, a name, quantity and
 * amount text, and a colored receive status. The view mode chooses whether the row shows the
 * manager or the customer name, and the device type chooses between tablet and other format
 * strings. Row clicks report the customer id and order number to a listener that can be set at any
 * time after construction.
 */
package app.dist.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.common.toolkit.DensityUtils;
import app.config.AppStorage;

import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CollectCust;

import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CollectCustAdapter extends RecyclerView.Adapter<CollectCustAdapter.ViewHolder> {

    /**
     * The value "0" selects the manager name, and any other value selects the customer name.
     */
    public String viewMode;
    public List<CollectCust> custList;
    public OnCustClickListener clickListener;

    /**
     * Receives the tapped row's customer id and order number.
     */
    public interface OnCustClickListener {
        void onCustClick(String custId, String coNum);
    }

    public CollectCustAdapter(String viewMode, List<CollectCust> custList) {
        this.viewMode = viewMode;
        this.custList = custList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_receipt, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CollectCust custItem = custList.get(position);

        // A null sequence counts as 0 for sizing only; the badge text is still set from the raw
        // string.
        int seq;
        if (custItem.getSeq() == null) {
            seq = 0;
        } else {
            seq = Integer.parseInt(custItem.getSeq());
        }
        holder.seqView.setText(custItem.getSeq());
        ViewGroup.LayoutParams params = holder.seqView.getLayoutParams();
        // The badge width grows with the digit count, for example "105" gives 34dp, "12" gives
        // 26dp, and "7" gives 18dp. It is set on every bind because recycled holders keep the
        // previous row's width.
        if (seq > 99) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 34.0F);
            holder.seqView.setLayoutParams(params);
        } else if (seq > 9) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 26.0F);
            holder.seqView.setLayoutParams(params);
        } else {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 18.0F);
            holder.seqView.setLayoutParams(params);
        }

        // Both branches share the cust_manager format and differ only in the name inserted.
        if ("0".equals(viewMode)) {
            holder.nameView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.cust_manager), custItem.getManager())));
        } else {
            holder.nameView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.cust_manager), custItem.getCustName())));
        }
        String quantity = custItem.getQtyPack();
        // A quantity counts only when it is non-empty and not below 1E-7, so "0" or "" falls to
        // the two-argument strings that omit qtyPack.
        boolean hasQuantityValue = !StringUtils.isEmpty(quantity) && !(Double.parseDouble(quantity) < 1E-7D);
        // True on tablets, which selects the _t format strings over the _o ones.
        boolean isTablet = DensityUtils.isTablet(holder.itemView.getContext());
        if (!hasQuantityValue) {
            if (isTablet) {
                // The amount is rounded half-up to two places, so 12.345 is shown as 12.35.
                holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_quantity_m_t), custItem.getQtyBar(), BigDecimal.valueOf(custItem.getAmtAr()).setScale(2, RoundingMode.HALF_UP) + "")));
            } else {
                holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_quantity_m_o), custItem.getQtyBar(), BigDecimal.valueOf(custItem.getAmtAr()).setScale(2, RoundingMode.HALF_UP) + "")));
            }
        } else {
            if (isTablet) {
                holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_quantity_t), custItem.getQtyBar(), BigDecimal.valueOf(custItem.getAmtAr()).setScale(2, RoundingMode.HALF_UP), custItem.getQtyPack())));
            } else {
                holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_quantity_o), custItem.getQtyBar(), BigDecimal.valueOf(custItem.getAmtAr()).setScale(2, RoundingMode.HALF_UP), custItem.getQtyPack())));
            }
        }
        String state = custItem.getIsReceived();
        // The label text comes from the dictionary keyed by the receive-status code, while the
        // switch below chooses only its color.
        holder.statusView.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", state));
        switch (state == null ? "" : state) {
            case "00":
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.b_txt_color_1));
                break;
            case "02":
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.b_txt_color_3));
                break;
            case "03":
            case "04":
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.b_txt_color_9));
                break;
            case "05":
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_status_z_red));
                break;
            // Any code not listed, including unknown ones, uses the color_status_tran color.
            default:
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_status_tran));
        }

        // A new listener is attached on every bind so that it captures this row's item.
        // clickListener is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCustClick(custItem.getCustId(), custItem.getCoNum());
                }
            }
        });
    }

    public void setOnCustClickListener(OnCustClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return custList == null ? 0 : custList.size();
    }

    /**
     * Looks up the child views once per inflated item_multi_receipt layout, so binding reuses them
     * without searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView seqView;
        public TextView statusView;
        public TextView qtyView;
        public TextView nameView;
        public LinearLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            seqView = itemView.findViewById(R.id.item_index);
            nameView = itemView.findViewById(R.id.item_cust_name);
            statusView = itemView.findViewById(R.id.item_gri_state);
            qtyView = itemView.findViewById(R.id.item_qty);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}

/*
 * Lists one customer's delivery orders, one row each. Each row shows the order number, bar count,
 * receivable, collected and outstanding amounts, received status, payment status and delivery
 * kind. Amounts are rounded half-up to two decimals for display. Status codes become text through
 * AppStorage dictionaries, with a color chosen per code. The row's action view hands the order and
 * distribution numbers to the DeliveryActionListener.
 */
package app.custdetail.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;

import lib.common.util.text.StringUtils;
import app.config.AppStorage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CustDetailListAdapter extends RecyclerView.Adapter<CustDetailListAdapter.CustDetailViewHolder> {

    public List<CustDetail> details = new ArrayList<>();

    @NonNull
    @Override
    public CustDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cust_detail_list_item, parent, false);
        return new CustDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustDetailViewHolder holder, int position) {
        final CustDetail detail = details.get(position);
        holder.coNumText.setText(detail.getCoNum());

        double unReceiveAmount = detail.getAmtAr();
        double receivedAmount = detail.getAmtOr();
        double unPayAmount = detail.getPayAmt();

        // BigDecimal built from the double's shortest decimal form, so rounding
        // happens only at display time with setScale.
        BigDecimal unReceived = BigDecimal.valueOf(unReceiveAmount);
        BigDecimal received = BigDecimal.valueOf(receivedAmount);
        BigDecimal unPaid = BigDecimal.valueOf(unPayAmount);

        // The outstanding amount is receivable minus collected, e.g. 100.5 and 80 give 20.50 after
        // setScale(2, HALF_UP).
        BigDecimal difference = unReceived.subtract(received);

        holder.qtyText.setText(detail.getQtyBar());
        holder.amountArText.setText(unReceived.setScale(2, RoundingMode.HALF_UP).toString());
        holder.differenceText.setText(difference.setScale(2, RoundingMode.HALF_UP).toString());
        holder.amountOrText.setText(received.setScale(2, RoundingMode.HALF_UP).toString());

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // detail is captured final, so a click reports this row's numbers.
                    listener.onDeliveryAction(detail.getCoNum(), detail.getDistNum());
                }
            }
        });

        String isReceived = detail.getIsReceived();
        holder.receivedStatusText.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", isReceived));
        // A null code is treated as unlisted. Codes 03 and 04 share green, and
        // any unlisted code replaces the dictionary text with a fixed label in the default
        // color.
        switch (isReceived == null ? "" : isReceived) {
            case "01":
                holder.receivedStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.gray));
                break;
            case "02":
                holder.receivedStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.blue));
                break;
            case "03":
            case "04":
                holder.receivedStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.green));
                break;
            case "05":
                holder.receivedStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.red));
                break;
            default:
                holder.receivedStatusText.setText("未送达");
                holder.receivedStatusText.setTextColor(holder.receivedStatusColors);
                break;
        }

        if (StringUtils.isNotEmpty(detail.getPayStatus())) {
            holder.payStatusText.setText(AppStorage.getDictValue("LDM_CO_CO_PMT_STATUS", detail.getPayStatus()));
            // Codes 0 and 2 paint both the payment status and the outstanding amount red; every
            // other non-empty code uses the darker red.
            if ("0".equals(detail.getPayStatus()) || "2".equals(detail.getPayStatus())) {
                holder.payStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.red));
                holder.differenceText.setTextColor(holder.itemView.getResources().getColor(R.color.red));
            } else {
                holder.payStatusText.setTextColor(holder.itemView.getResources().getColor(R.color.red_dark));
                holder.differenceText.setTextColor(holder.itemView.getResources().getColor(R.color.red_dark));
            }
        } else {
            // An empty payment status shows a fixed label in the default colors.
            holder.payStatusText.setText("数据异常");
            holder.payStatusText.setTextColor(holder.payStatusColors);
            holder.differenceText.setTextColor(holder.differenceColors);
        }

        String secondDeliverType = detail.getSecondDeliverType();

        // Only 1 and 2 select the two repeat-delivery labels; any other value, null included, gets
        // the new-order label.
        if ("1".equals(secondDeliverType)){
            holder.deliverTypeText.setText("暂存再送");
        } else if ("2".equals(secondDeliverType)){
            holder.deliverTypeText.setText("调换再送");
        } else {
            holder.deliverTypeText.setText("新订单");
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Stores the list without copying and does not notify; the caller must call
     * notifyDataSetChanged.
     */
    public void setDetails(List<CustDetail> details) {
        this.details = details;
    }

    public static class CustDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView coNumText;
        public TextView qtyText;
        public TextView amountArText;
        public TextView actionButton;

        public TextView differenceText;
        public TextView amountOrText;

        public TextView receivedStatusText;
        public TextView payStatusText;
        public TextView deliverTypeText;

        private ColorStateList receivedStatusColors;
        private ColorStateList payStatusColors;
        private ColorStateList differenceColors;

        public CustDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            qtyText = itemView.findViewById(R.id.w_qty_text);
            amountArText = itemView.findViewById(R.id.plan_amount_text);
            receivedStatusText = itemView.findViewById(R.id.sign_state_text);
            deliverTypeText = itemView.findViewById(R.id.deliver_type_text);
            payStatusText = itemView.findViewById(R.id.pay_state_text);
            differenceText = itemView.findViewById(R.id.real_amount_text1);
            amountOrText = itemView.findViewById(R.id.deposit_text);
            // The action view is a TextView used only for its click listener.
            actionButton = itemView.findViewById(R.id.no_text);
            coNumText = itemView.findViewById(R.id.coNum_text);
            receivedStatusColors = receivedStatusText.getTextColors();
            payStatusColors = payStatusText.getTextColors();
            differenceColors = differenceText.getTextColors();
        }
    }

    public void setListener(DeliveryActionListener listener) {
        this.listener = listener;
    }

    public interface DeliveryActionListener {
        void onDeliveryAction(String coNum, String distNum);
    }

    // 接口实例
    public DeliveryActionListener listener;
}

/*
 * Shows order history rows (order number, deliveryman, distribution date, quantity, amount, and
 * the normal and abnormal values) and reports the tapped row's co_num through OnCardClickListener.
 * setRows replaces the backing list with a copy, which getItemCount and onBindViewHolder read.
 * Each row's click goes through the private onCardClick, which logs the number and forwards it to
 * the listener.
 */
package app.allalia.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderHistoryRow;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter
        extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder> {

    /**
     * Must be set through setClickListener before any row is tapped, because onCardClick calls it
     * without a null check.
     */
    public OnCardClickListener listener;

    /**
     * Starts empty, so the list shows no rows until setRows is called.
     */
    public List<OrderHistoryRow> rows = new ArrayList<>();

    /**
     * Writes co_num to the log under the tag "OrderHistoryListAdapter", then passes only co_num to
     * the listener.
     */
    private void onCardClick(OrderHistoryRow row, View view) {
        Log.i("OrderHistoryListAdapter", "onBindViewHolder: tvCard.setOnClickListener" + row.getCo_num());
        listener.onCoNumSelected(row.getCo_num());
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryViewHolder holder, int position) {
        // The row object is captured by the click lambda set below, so each bind rewires the click
        // to the row the holder now shows.
        OrderHistoryRow row = rows.get(position);
        // All seven values are set as text exactly as the row holds them, with no formatting.
        holder.coNumView.setText(row.getCo_num());
        holder.dlvmanView.setText(row.getDlvman_name());
        holder.distDateView.setText(row.getDist_date());
        holder.qtyView.setText(row.getQty_bar());
        holder.amountView.setText(row.getAmt_ar());
        holder.normalView.setText(row.getNormal());
        holder.abnormalView.setText(row.getAbnormal());
        // Item点击
        holder.itemLayout.setOnClickListener(view -> onCardClick(row, view));
    }

    @NonNull
    @Override
    public OrderHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history_list, parent, false);
        return new OrderHistoryViewHolder(view);
    }

    /**
     * 设置点击监听器
     *
     * @param listener 回调监听
     */
    public void setClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * 设置数据列表
     *
     * @param rows 数据列表
     */
    public void setRows(List<OrderHistoryRow> rows) {
        // Copies the list so later changes to the caller's list don't alter the rows read here; it
        // does not notify the adapter, so the caller must trigger the refresh.
        this.rows = new ArrayList<>(rows);
    }

    /**
     * ViewHolder
     */
    public static class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView coNumView;
        public TextView dlvmanView;
        public TextView distDateView;
        public TextView qtyView;
        public TextView amountView;
        public TextView normalView;
        public TextView abnormalView;
        public LinearLayout itemLayout;

        /**
         * Finds the views in item_order_history_list; findViewById returns null for any id missing
         * from that layout.
         */
        public OrderHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            coNumView = itemView.findViewById(R.id.tv_co_num);
            dlvmanView = itemView.findViewById(R.id.tv_dlvman_name);
            distDateView = itemView.findViewById(R.id.tv_dist_date);
            qtyView = itemView.findViewById(R.id.tv_qty_bar);
            amountView = itemView.findViewById(R.id.tv_amt_ar);
            normalView = itemView.findViewById(R.id.tv_noraml);
            abnormalView = itemView.findViewById(R.id.tv_abnormal);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 用于点击Item回调的监听
     */
    public interface OnCardClickListener {
        /**
         * Receives the tapped row's co_num, the same value shown in that row's first text view.
         */
        void onCoNumSelected(String coNum);
    }
}

/*
 * Shows OrderList rows with a sequence number, the customer name and a bar count, always inflating
 * the single layout R.layout.app_recycler_platformhandover_co_item. The caller replaces the data through setOrders and must refresh
 * the list afterwards, since no notify call is made here.
 */
package app.handover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.OrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    public List<OrderList> orders = new ArrayList<>();

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_recycler_platformhandover_co_item, parent, false);

        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderList order = orders.get(position);
        // Converts seq to text before it is set, e.g. 7 becomes "7".
        holder.seqText.setText(String.valueOf(order.getSeq()));
        holder.custNameText.setText(order.getCust_name());
        // A quantity of 12 is shown as "12条".
        holder.qtyText.setText(order.getQty_bar() + "条");
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOrders(List<OrderList> orders) {
        // Stores the reference without copying; a null list would make getItemCount throw.
        this.orders = orders;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView seqText, custNameText, qtyText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            seqText = itemView.findViewById(R.id.tv_seq);
            custNameText = itemView.findViewById(R.id.tv_cust_name);
            qtyText = itemView.findViewById(R.id.tv_qty_bar);
        }
    }
}

/*
 * Lists the delivery records linked to an order: arrival time, deliveryman name, sign type and
 * unload distance. Rows have no click handling. setAssociates supplies the list, which
 * getItemCount and onBindViewHolder read, and each holder is inflated from item_order_associate.
 */
package app.allalia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.date.DateUtil;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociate;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAssociateAdapter
        extends RecyclerView.Adapter<OrderAssociateAdapter.OrderAssociateViewHolder> {

    /**
     * Starts empty, so nothing shows before setAssociates is called; setAssociates stores the
     * caller's list itself without copying it.
     */
    public List<OrderDetailsAssociate> associates = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull OrderAssociateViewHolder holder, int position) {
        OrderDetailsAssociate associate = associates.get(position);
        // The time is reformatted only when CharSequenceUtil.isBlank returns false for it. A 14-digit yyyyMMddHHmmss
        // value is rewritten as yyyy/MM/dd HH:mm:ss, with slashes between the date parts and
        // colons between the time parts.
        if (!CharSequenceUtil.isBlank(associate.getRec_arrive_time())) {
            String modifyTime = DateUtil.convertDateFormat(associate.getRec_arrive_time(), "yyyyMMddHHmmss",
                    "yyyy/MM/dd HH:mm:ss");
            holder.arriveTimeView.setText(modifyTime);
        } else {
            holder.arriveTimeView.setText("");
        }
        // The name and sign type are shown exactly as the record holds them, with no formatting.
        holder.dlvmanView.setText(associate.getDlvman_name());
        holder.signTypeView.setText(associate.getSign_type());
        // The distance is shown only when CharSequenceUtil.isBlank returns false for it. It is inserted into the
        // cs_dlvfin_dialog_order_check_distance format, so that resource must hold a placeholder
        // that accepts this value.
        if (!CharSequenceUtil.isBlank(associate.getUnload_distance())) {
            holder.distanceView.setText(String.format(holder.itemView.getContext()
                    .getString(R.string.cs_dlvfin_dialog_order_check_distance), associate.getUnload_distance()));
        } else {
            holder.distanceView.setText("");
        }
    }

    @NonNull
    @Override
    public OrderAssociateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_associate, parent, false);
        return new OrderAssociateViewHolder(view);
    }

    /**
     * 设置数据列表
     *
     * @param associates 配送单列表
     */
    public void setAssociates(List<OrderDetailsAssociate> associates) {
        this.associates = associates;
    }

    @Override
    public int getItemCount() {
        return associates.size();
    }

    /**
     * ViewHolder
     */
    public static class OrderAssociateViewHolder extends RecyclerView.ViewHolder {

        public TextView arriveTimeView;
        public TextView dlvmanView;
        public TextView signTypeView;
        public TextView distanceView;

        public OrderAssociateViewHolder(@NonNull View itemView) {
            // Finds the four text views in item_order_associate; findViewById returns null for any
            // id missing from that layout.
            super(itemView);
            arriveTimeView = itemView.findViewById(R.id.tv_rec_arrive_time);
            dlvmanView = itemView.findViewById(R.id.tv_rec_dlvman_name);
            signTypeView = itemView.findViewById(R.id.tv_sign_type);
            distanceView = itemView.findViewById(R.id.tv_unload_distance);
        }
    }
}

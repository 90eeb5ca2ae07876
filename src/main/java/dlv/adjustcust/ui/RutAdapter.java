/*
 * Shows the list of directories (AdjustCustRutRows) as RecyclerView rows and reports which one the
 * user taps. Each row shows a 1-based running number taken from its position, plus the name,
 * loader, region and customer count taken from the item. A tap sends the item's rut_id to the
 * OnRutClickListener set via setRutListener, which must be registered before rows are tapped.
 */
package dlv.adjustcust.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.toolkit.DensityUtils;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustRutRows;

import java.util.ArrayList;
import java.util.List;

public class RutAdapter extends RecyclerView.Adapter<RutAdapter.RutViewHolder> {
    public OnRutClickListener rutListener;
    public List<AdjustCustRutRows> items;


    public RutAdapter() {
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_adjust_cust_list_item, parent, false);
        return new RutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RutViewHolder holder, int position) {
        AdjustCustRutRows rows = items.get(position);
        // The number shown is the list position plus one, not a field of the item. The first row
        // reads 1, and the numbering follows the current order of items.
        int rutOrder=position+1;
        //顺序，按位数调整宽度
        ViewGroup.LayoutParams params = holder.orderText.getLayoutParams();
        // Same digit-based sizing as the customer list: row 100 and above gets 38dp, rows 10 to 99
        // get 28dp, and rows 1 to 9 get 18dp.
        if (rutOrder > 99) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 38f);
            holder.orderText.setLayoutParams(params);
        } else if (rutOrder > 9) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 28f);
            holder.orderText.setLayoutParams(params);
        } else {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 18f);
            holder.orderText.setLayoutParams(params);
        }
        holder.orderText.setText(String.valueOf(rutOrder));
        //目录名称
        holder.nameText.setText(rows.getRut_name());
        //装车员
        holder.deliverText.setText(rows.getDeliver_name());
        //区域
        holder.regionText.setText(rows.getRegion_name());
        //客户数
        holder.custNumText.setText(rows.getRut_cust_num());

        // The lambda captures the item itself rather than its position, so a tap reports the id of
        // exactly the row that was bound.
        holder.layout.setOnClickListener(v -> onRutClick(rows, v));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private void onRutClick(AdjustCustRutRows rows, View view) {
        String rut_id=rows.getRut_id();
        // The listener receives the directory id, which the host can pass on as the rutId for
        // loading that directory's customers.
        this.rutListener.onRutSelected(rut_id);
    }

    public static final class RutViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        //顺序
        public TextView orderText;
        //目录名称
        public TextView nameText;
        //装车员
        public TextView deliverText;
        //区域
        public TextView regionText;
        //客户数
        public TextView custNumText;

        public RutViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_adjust_cust_item);
            orderText = itemView.findViewById(R.id.tv_rut_seq);
            nameText = itemView.findViewById(R.id.tv_rut_name);
            deliverText = itemView.findViewById(R.id.tv_deliver_name);
            regionText = itemView.findViewById(R.id.tv_region_name);
            custNumText = itemView.findViewById(R.id.tv_rut_cust_num);
        }
    }


    public void setItems(List<AdjustCustRutRows> items) {
        // Copies the list, so later additions or removals in the caller's list do not change what
        // the adapter holds. The row objects themselves are still shared.
        this.items = new ArrayList<>(items);
    }


    public interface OnRutClickListener {
        void onRutSelected(String rut_id);
    }

    public void setRutListener(OnRutClickListener listener) {
        this.rutListener = listener;
    }
}

/*
 * Shows customer search results as numbered rows with name and license code, and reports the
 * tapped row's cust_id through OnCustIdClickListener. setRows replaces the backing list with a
 * copy, and getItemCount and onBindViewHolder both read from that list, while onCreateViewHolder
 * inflates one row layout per holder. The index column is resized on every bind so that one-, two-
 * and three-digit numbers fit.
 */
package app.allalia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.toolkit.DensityUtils;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustSearchRow;

import java.util.ArrayList;
import java.util.List;

public class CustSearchAdapter extends RecyclerView.Adapter<CustSearchAdapter.CustSearchViewHolder> {

    /**
     * May stay null; taps are then ignored, because onClick checks it at click time rather than at
     * bind time, so setting it after binding still takes effect.
     */
    public OnCustIdClickListener listener;

    /**
     * Starts empty, so the list shows no rows until setRows is called.
     */
    public List<CustSearchRow> rows = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull CustSearchViewHolder holder, int position) {
        CustSearchRow row = rows.get(position);
        // The displayed index is one-based: position 0 shows "1".
        int i = position + 1;
        holder.indexView.setText(String.valueOf(i));
        ViewGroup.LayoutParams layoutParams = holder.indexView.getLayoutParams();
        // Width steps by digit count: i=5 gets 18dp, i=42 gets 28dp, and i=150 (or any larger
        // index) gets 38dp. Every branch sets the width because holders are recycled, so a holder
        // that showed 100 must shrink again when it is rebound to show 3.
        if (i > 99) {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 38.0F);
            holder.indexView.setLayoutParams(layoutParams);
        } else if (i > 9) {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 28.0F);
            holder.indexView.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 18.0F);
            holder.indexView.setLayoutParams(layoutParams);
        }
        holder.nameView.setText(row.getCust_name());
        holder.licenseView.setText(row.getLicense_code());
        // Each bind replaces the previous click listener, so a recycled holder always reports the
        // row it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustIdSelected(row.getCust_id());
                }
            }
        });
    }

    @NonNull
    @Override
    public CustSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cust_search_table, parent, false);
        return new CustSearchViewHolder(view);
    }

    /**
     * 设置会员列表数据
     *
     * @param rows 会员数据列表
     */
    public void setRows(List<CustSearchRow> rows) {
        // Copies the list so later changes to the caller's list don't alter the rows read here; it
        // does not notify the adapter, so the caller must trigger the refresh.
        this.rows = new ArrayList<>(rows);
    }

    /**
     * 设置列表项点击监听器
     *
     * @param listener 回调监听
     */
    public void setClickListener(OnCustIdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * ViewHolder
     */
    public static final class CustSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public TextView licenseView;
        public LinearLayout itemLayout;

        /**
         * Looks up the views in item_cust_search_table; findViewById returns null for any id
         * missing from that layout.
         */
        public CustSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
            nameView = itemView.findViewById(R.id.tv_name);
            licenseView = itemView.findViewById(R.id.tv_license);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 用于列表项点击回调的监听
     */
    public interface OnCustIdClickListener {
        void onCustIdSelected(String custId);
    }
}

/*
 * Binds the customers of one directory into a RecyclerView list, with one inflated row per
 * AdjustCustDetailData. Binding copies the item's order, name, contact, address and phone into the
 * row and sizes the order cell by digit count. It also ties the checkbox to the item's cust_check
 * flag, so ticks are written straight back into the list the caller supplied. Row and phone taps
 * are forwarded by position to listeners registered through setDetailListener and setTelListener.
 * Both must be set before the first tap, because the fields are used without a null check.
 */
package dlv.adjustcust.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.toolkit.DensityUtils;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustDetailData;

import java.util.ArrayList;
import java.util.List;

public class CustAdapter extends RecyclerView.Adapter<CustAdapter.CustViewHolder> {
    public OnDetailClickListener detailListener;
    public OnTelClickListener telListener;
    /**
     * Starts empty, so getItemCount is 0 before setItems is called. setItems stores the caller's
     * list itself, not a copy, so the adapter and the caller share one list and its check states.
     */
    public List<AdjustCustDetailData> items;

    public CustAdapter() {
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public CustViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_adjust_cust_detail_item, parent, false);
        return new CustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustViewHolder holder, int position) {
        AdjustCustDetailData rows = items.get(position);
        //顺序
        int cust_order = rows.getCust_order();
        //按位数调整宽度
        ViewGroup.LayoutParams params = holder.orderText.getLayoutParams();
        // Width steps with the number of digits: order 105 gives 38dp, 42 gives 28dp, and 7, 0 or
        // any negative value gives 18dp.
        if (cust_order > 99) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 38f);
            holder.orderText.setLayoutParams(params);
        } else if (cust_order > 9) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 28f);
            holder.orderText.setLayoutParams(params);
        } else {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 18f);
            holder.orderText.setLayoutParams(params);
        }
        holder.orderText.setText(String.valueOf(cust_order));
        //客户名称
        holder.nameText.setText(rows.getCust_name());
        //联系人
        holder.managerText.setText(rows.getManager());
        //地址
        holder.addrText.setText(rows.getDist_addr());
        //联系方式
        String receive_tel = rows.getReceive_tel();
        holder.telText.setText(receive_tel);
        // The position captured here is the index at bind time, and that index is what
        // onPhoneClick receives.
        holder.telText.setOnClickListener(v -> onTelClick(position, v));
        //复选框
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(rows.isCust_check());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the tick back into the bound item, so getItems later reflects which rows
                // the user checked.
                rows.setCust_check(isChecked);
            }
        });

        // Like the phone tap, the row tap reports the bind-time position, which the host resolves
        // against getItems.
        holder.layout.setOnClickListener(v -> onDetailClick(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onTelClick(int position, View view) {
        this.telListener.onPhoneClick(position);
    }

    private void onDetailClick(int position, View view) {
        this.detailListener.onRowClick(position);
    }

    public static final class CustViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        //选项
        public MaterialCheckBox checkBox;
        //顺序
        public TextView orderText;
        //客户名称
        public TextView nameText;
        //联系人
        public TextView managerText;
        //联系方式
        public TextView telText;
        //地址
        public TextView addrText;

        public CustViewHolder(@NonNull View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.ll_adjust_cust_detail_item);
            checkBox = itemView.findViewById(R.id.cust_checkbox);
            orderText = itemView.findViewById(R.id.tv_cust_seq);
            nameText = itemView.findViewById(R.id.tv_cust_name);
            managerText = itemView.findViewById(R.id.tv_cust_namager);
            addrText = itemView.findViewById(R.id.tv_cust_addr);
            telText = itemView.findViewById(R.id.tv_cust_receive_tel);
        }
    }

    public void setItems(List<AdjustCustDetailData> items) {
        this.items = items;
    }

    public List<AdjustCustDetailData> getItems() {
        return this.items;
    }

    public interface OnDetailClickListener {
        void onRowClick(int position);
    }

    public interface OnTelClickListener {
        void onPhoneClick(int position);
    }

    public void setDetailListener(OnDetailClickListener listener) {
        this.detailListener = listener;
    }

    public void setTelListener(OnTelClickListener telListener) {
        this.telListener = telListener;
    }
}

/*
 * Shows CustTemporaryData rows in a RecyclerView, each with sequence, customer name, manager,
 * licence code, bar quantity and amount, address and a status icon. replaceItems copies the
 * caller's list into items, and onBindViewHolder fills a CustTemporaryViewHolder from the entry at
 * its position. Taps on a row and on its action area go to the two listener interfaces registered
 * through the setters.
 */
package app.delivery.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean.CustTemporaryData;

import androidx.core.content.res.ResourcesCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CustTemporaryAdapter extends RecyclerView.Adapter<CustTemporaryAdapter.CustTemporaryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until replaceItems is called; getItems hands out
     * this live list, not a copy.
     */
    public List<CustTemporaryData> items = new ArrayList<>();
    public CustTemporaryAdapter.OnItemClickListener itemClickListener;
    public OnItemActionListener actionListener;


    public List<CustTemporaryData> getItems() {
        return items;
    }


    /**
     * Looks up the row's child views once per inflated layout, so binding a reused row does not
     * search for them again.
     */
    public static class CustTemporaryViewHolder extends RecyclerView.ViewHolder{

        public TextView seqText;
        public TextView custNameText;
        public TextView managerText;
        public TextView licenseText;
        public TextView amountText;
        public TextView addressText;
        public ImageView statusIcon;
        public LinearLayout actionLayout;
        public LinearLayout itemLayout;


        public CustTemporaryViewHolder(View itemView) {
            super(itemView);
            seqText = itemView.findViewById(R.id.AdapterCustBatchItem_seq);
            custNameText = itemView.findViewById(R.id.AdapterCustBatchItem_name);
            managerText = itemView.findViewById(R.id.AdapterCustBatchItem_manager);
            licenseText = itemView.findViewById(R.id.AdapterCustBatchItem_license);
            amountText = itemView.findViewById(R.id.AdapterCustBatchItem_amount);
            addressText = itemView.findViewById(R.id.AdapterCustBatchItem_cust_add);
            itemLayout=itemView.findViewById(R.id.cust_batch_temporary_list_item_layout);
            actionLayout = itemView.findViewById(R.id.action_layout);
            statusIcon = itemView.findViewById(R.id.cust_batch_status_icon);
        }

    }

    @Override
    public CustTemporaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cust_batch_temporary_item, parent, false);
        CustTemporaryViewHolder viewHolder = new CustTemporaryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustTemporaryAdapter.CustTemporaryViewHolder holder, int position) {
        CustTemporaryData item = items.get(position);
        holder.seqText.setText(item.getSeq());
        holder.custNameText.setText(item.getCust_name());
        holder.managerText.setText(item.getManager());
        holder.licenseText.setText(item.getLicense_code());

        // The amount is rounded half-up to two decimals before formatting, e.g. 12.345 becomes
        // 12.35 and 7 becomes 7.00. The string resource receives bar quantity first and amount
        // second, and its markup is rendered by Html.fromHtml.
        BigDecimal amtAr=BigDecimal.valueOf(item.getAmt_ar()).setScale(2, RoundingMode.HALF_UP);
        holder.amountText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cust_batch_temporary_item_amount),
                         item.getQty_bar(),
                        amtAr.toString())
        ));
        holder.addressText.setText(item.getAddr());
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; with none set, the tap is ignored.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        // Both branches set a tint because holders are reused; without the else branch, a recycled
        // row could keep the previous item's selected colour.
        if (item.isSelected()) {
            holder.statusIcon.setColorFilter(
                    ResourcesCompat.getColor(holder.itemView.getResources(),R.color.cust_batch_temporary_action_enabled,null));
        } else {
            holder.statusIcon.setColorFilter(
                    ResourcesCompat.getColor(holder.itemView.getResources(),R.color.cust_batch_temporary_action_disenabled,null));
        }
        // Passes the item captured at bind time, so the callback receives this row's data object
        // even if items is replaced afterwards.
        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onItemAction(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores a new ArrayList built from itemList, so later edits to the caller's list do not
     * change the rows; a null itemList throws from the ArrayList constructor. No change
     * notification is sent here.
     */
    public void replaceItems(List<CustTemporaryData> itemList, String distNo) {
        this.items = new ArrayList<>(itemList);

    }
    public interface OnItemClickListener {
        void onItemClick(CustTemporaryData selectedItem);
    }
    public interface OnItemActionListener {
        void onItemAction(CustTemporaryData selectItem);
    }

    public void setOnItemClickListener(CustTemporaryAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void setOnItemActionListener(CustTemporaryAdapter.OnItemActionListener listener) {
        this.actionListener = listener;
    }


}

/*
 * Shows second-delivery records as cards in a RecyclerView list and forwards taps on each card to
 * callbacks set by the host. Each row is bound by position from the adapter's own list. The query
 * mode given to the constructor swaps which of manager and customer name fills the top two lines.
 * A terminal parameter read once at construction chooses between customer id and license code. The
 * selection mark only mirrors each item's isSelected flag. setItems does not notify the
 * RecyclerView, so the host must change the flags and call a notify method itself.
 */
package app.delivery.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;

import app.common.date.DateUtil;
import app.config.AppStorage;
import app.toolkit.crypto.CryptoUtil;

import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SecondDeliveryAdapter extends RecyclerView.Adapter<SecondDeliveryAdapter.ItemViewHolder> {

    // 查询模式
    public String mode;
    // 集合
    public List<SecondDeliveryData> items = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up after the
     * next refresh.
     */
    public List<SecondDeliveryData> getItems() {
        return items;
    }

    /**
     * Copies the caller's list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. A null argument would throw here.
     */
    public void setItems(List<SecondDeliveryData> data) {
        items = new ArrayList<>(data);
    }

    /**
     * Read in a field initializer, so it is fixed when the adapter is constructed; later changes
     * to the terminal parameter are not seen by this instance. Only the value "1" switches the
     * license line to the customer id.
     */
    public String useCustId = AppStorage.getTermParam("customerListTextReplacement");

    /**
     * Only the value "0" is tested when binding; any other value, including null, takes the other
     * display branch.
     */
    public SecondDeliveryAdapter(String model) {
        this.mode = model;
    }


    @Override
    public app.delivery.adapter2.SecondDeliveryAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would add it twice.
        View view = inflater.inflate(R.layout.adapter_second_delivery_list, parent, false);
        return new app.delivery.adapter2.SecondDeliveryAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(app.delivery.adapter2.SecondDeliveryAdapter.ItemViewHolder holder, int position) {
        SecondDeliveryData item = items.get(position);
        // The sequence number is 1-based, so position 0 shows "1".
        holder.seqView.setText(String.valueOf(position + 1));
        // 根据单据类型显示对应的名称
        if ("1".equals(item.getType())) {
            holder.typeView.setText("暂存单");
        } else if ("2".equals(item.getType())) {
            holder.typeView.setText("调换单");
        }
        // 根据当前查询模式
        if ("0".equals(mode)) {
            // In mode "0" the old-manager template gets the manager name and an empty second
            // argument, and the name line shows the customer name.
            holder.managerView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_old_distribution_manager), item.getManager(), "")));
            holder.nameView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_cust_name), item.getCust_name())));
        } else {
            // In any other mode the roles swap: the old-manager template is filled with the
            // customer name, and the second-delivery template shows the manager.
            holder.managerView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_old_distribution_manager), item.getCust_name(), "")));
            holder.nameView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_second_distribution_manager), item.getManager())));
        }
        if ("1".equals(useCustId)) {
            holder.licenseView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_cust_id), item.getCust_id())));
        } else {
            holder.licenseView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_cust_license_code), item.getLicense_code())));
        }
        // The amount is fixed to two decimals with half-up rounding before formatting, so a value
        // of 10 shows as "10.00" and a third decimal of 5 or more rounds the second one up.
        BigDecimal amt = BigDecimal.valueOf(item.getAmt_ar()).setScale(2, RoundingMode.HALF_UP);
        // The template with a pack count is used only when qty_pack is non-blank and not exactly
        // "0". Null, blank and "0" all fall back to the template with bar count and amount only.
        if (StringUtils.isNotBlank(item.getQty_pack()) && !"0".equals(item.getQty_pack())) {
            holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_order_snapshot), item.getQty_bar(), amt.toString(), item.getQty_pack())));
        } else {
            holder.qtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.display_order_first_snapshot), item.getQty_bar(), amt.toString())));
        }
        // born_date is expected as yyyyMMdd and is shown as year, month and day with Chinese unit
        // characters.
        holder.dateView.setText(DateUtil.convertDateFormat(item.getBorn_date(), "yyyyMMdd", "yyyy年MM月dd日"));
        // New listeners are set on every bind and capture this bind's item, so a recycled holder
        // always reports the record it currently shows. The null checks let the host leave any
        // callback unset.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onItemClick(item);
                }
            }
        });
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callListener != null) {
                    // Both receive phone numbers are decrypted with CryptoUtil only when the call
                    // button is tapped, then passed together to the call callback.
                    callListener.onCall(CryptoUtil.decrypt(item.getReceive_tel()), CryptoUtil.decrypt(item.getReceive_tel2()));
                }
            }
        });
        // Clearing the colour filter matters because a recycled holder may still carry the tint it
        // got as an unselected row.
        if (item.isSelected()) {
            holder.selectIcon.setColorFilter(null);
            holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_check_circle));
        } else {
            holder.selectIcon.setColorFilter(ResourcesCompat.getColor(holder.itemView.getResources(), R.color.colorLightBgLine, null));
            holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_icon_circle));
        }
        // The check area and the information area both send the same item action, so a tap on
        // either part of the card gives the same result.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemAction(item);
                }
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemAction(item);
                }
            }
        });
    }





    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView seqView, managerView, nameView, licenseView, qtyView, dateView, typeView;
        public Button detailButton, callButton;
        public LinearLayout contentLayout, rowLayout;
        public ImageView selectIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);

            seqView = itemView.findViewById(R.id.seq_view);
            managerView = itemView.findViewById(R.id.manager_view);
            typeView = itemView.findViewById(R.id.type_name_view);
            nameView = itemView.findViewById(R.id.cust_name_view);
            licenseView = itemView.findViewById(R.id.cust_license_view);
            qtyView = itemView.findViewById(R.id.order_qty_view);
            dateView = itemView.findViewById(R.id.await_delivery_date);

            contentLayout = itemView.findViewById(R.id.information_layout);
            rowLayout = itemView.findViewById(R.id.check_layout);
            selectIcon = itemView.findViewById(R.id.check_view);

            detailButton = itemView.findViewById(R.id.order_detail_button);
            callButton = itemView.findViewById(R.id.call_button);

        }

    }

    /**
     * These callbacks are public and may stay null; an unset one makes its taps do nothing.
     */
    public OnDetailClickListener detailListener;
    public OnCallClickListener callListener;
    public OnItemClickListener itemListener;

    public interface OnDetailClickListener {
        void onItemClick(SecondDeliveryData item);
    }

    public void setDetailListener(OnDetailClickListener itemListener) {
        this.detailListener = itemListener;
    }

    public interface OnItemClickListener {
        void onItemAction(SecondDeliveryData item);
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnCallClickListener {
        void onCall(String num1, String num2);
    }

    public void setCallListener(OnCallClickListener listener) {
        this.callListener = listener;
    }

}

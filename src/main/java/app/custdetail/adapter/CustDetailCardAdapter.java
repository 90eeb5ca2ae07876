/*
 * Renders one card per customer stop on a delivery route. Each card has a sequence badge sized to
 * its digit count, customer and manager names arranged by role, the bar count with receivable
 * amount and optional pack count, the address and license, and a colored received-status label
 * with an icon. Status codes become text through the AppStorage dictionary. A stop that carries
 * several orders stores their numbers and status codes as comma-separated strings, which binding
 * splits. setDetails copies the incoming list, so later edits to the caller's list do not reach
 * the adapter until it is set again.
 */
package app.custdetail.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;

import lib.common.util.text.StringUtils;
import app.config.AppStorage;
import app.common.toolkit.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户送货单列表适配器
 */

public class CustDetailCardAdapter extends RecyclerView.Adapter<CustDetailCardAdapter.CustDetailCardViewHolder> {
    /**
     * Only "0" is tested; it decides whether the manager or the customer name leads the title
     * line.
     */
    public String role;
    public List<CustDetail> details = new ArrayList<>();

    public CustDetailCardAdapter(String role) {
        this.role = role;
    }

    @NonNull
    @Override
    public CustDetailCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_deliver_item, parent, false);
        return new CustDetailCardViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CustDetailCardViewHolder holder, int position) {
        CustDetail detail = details.get(position);

        // The badge widens with the digit count: 7 gives 18dp, 42 gives 26dp, 123 gives 34dp, each
        // converted to pixels for the device.
        int seq = Integer.parseInt(String.valueOf(detail.getSeq()));
        ViewGroup.LayoutParams params = holder.seqText.getLayoutParams();
        if (seq > 99) {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 34);
            holder.seqText.setLayoutParams(params);
        } else if (seq > 9){
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 26);
            holder.seqText.setLayoutParams(params);
        } else {
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), 18);
            holder.seqText.setLayoutParams(params);
        }

        holder.seqText.setText(detail.getSeq() + "");

        int coSize = 0;
        String coNum = detail.getCoNum();
        String coText = "";
        if (StringUtils.isNotBlank(coNum)) {
            // A comma-separated order list yields a count suffix, e.g. "A,B,C" gives "（3单）"; a
            // single order shows no suffix.
            coSize = coNum.split(",").length;
            if (coSize > 1) {
                coText = "（" + coSize + "单）";
            }
        }

        // For role "0" the title holds the manager and the contact line the customer name.
        // Otherwise the customer name leads, and the manager goes in the contact line through a
        // different format string.
        if ("0".equals(role)) {
            holder.nameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.w_cust_name), detail.getManager(), coText)));
            holder.contactText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.con_manage_name), detail.getCustName())));
        } else {
            holder.nameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.w_cust_name), detail.getCustName(), coText)));
            holder.contactText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.phone_manage_name), detail.getManager())));
        }

        String qtyPack = detail.getQtyPack();
        // A pack count is shown only when it is non-blank and at least 1e-7, so zero counts as no
        // packs. A non-numeric string throws NumberFormatException. The receivable amount is
        // rounded half-up to two decimals in both formats.
        if (!StringUtils.isBlank(qtyPack)
                && !(Double.parseDouble(qtyPack) < 1.0E-7D)){
            holder.qtyText.setText(
                    Html.fromHtml(String.format(
                            holder.itemView.getContext().getString(R.string.bar_pack_text),
                            detail.getQtyBar(),
                            BigDecimal.valueOf(detail.getAmtAr()).setScale(2, RoundingMode.HALF_UP),
                            detail.getQtyPack())));
        } else {
            holder.qtyText.setText(
                    Html.fromHtml(String.format(
                            holder.itemView.getContext().getString(R.string.w_bar_no_pack),
                            detail.getQtyBar(), "" + BigDecimal.valueOf(detail.getAmtAr()).setScale(2, RoundingMode.HALF_UP))));
        }

        // A null address becomes an empty string, so the format never prints "null".
        holder.addressText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.address_name), (detail.getAddress() != null ? detail.getAddress() : ""))));
        holder.licenseText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.license), detail.getLicenseCode())));

        String isReceived = detail.getIsReceived();
        if (StringUtils.isNotBlank(isReceived)) {
            // When several orders share a stop, only the first status code is used, e.g. "02,03"
            // is treated as "02".
            if (isReceived.contains(",")) {
                String[] strs = isReceived.split(",");
                isReceived = strs[0];
            }
        }

        holder.statusText.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", isReceived));
        // Cleared first because cards are recycled; code 00 sets no icon and would otherwise show
        // the previous card's icon.
        holder.statusIcon.setImageDrawable(null);
        // A null code is handled like an unlisted one. Codes 03 and 04 share green, and
        // any unlisted code is shown gray with the icon.
        switch (isReceived != null ? isReceived : "") {
            case "00":
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.orange));
                break;
            case "02":
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.loco_gps_icon));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue));
                break;
            case "03":
            case "04":
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.loco_gps_icon));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                break;
            case "05":
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.loco_gps_icon));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
                break;
            default:
                holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.loco_gps_icon));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public void setDetails(List<CustDetail> details) {
        // Copies the list so the adapter holds its own; the caller must still notify.
        this.details = new ArrayList<>(details);
    }

    public static class CustDetailCardViewHolder extends RecyclerView.ViewHolder {
        public TextView seqText;
        public TextView nameText;
        public TextView contactText;
        public TextView statusText;
        public TextView licenseText;
        public TextView qtyText;
        public TextView addressText;
        public ImageView statusIcon;

        public CustDetailCardViewHolder(@NonNull View itemView) {
            super(itemView);
            seqText = itemView.findViewById(R.id.deliver_seq_text);
            nameText = itemView.findViewById(R.id.customer_name_text);
            contactText = itemView.findViewById(R.id.contact_text);
            statusText = itemView.findViewById(R.id.status_text);
            licenseText = itemView.findViewById(R.id.license_text);
            qtyText = itemView.findViewById(R.id.qty_text);
            addressText = itemView.findViewById(R.id.address_text);
            LinearLayout statusLayout = itemView.findViewById(R.id.status_layout);
            statusIcon = itemView.findViewById(R.id.status_icon);
        }
    }
}

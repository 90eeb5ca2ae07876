/*
 * Binds a list of delivery customers to RecyclerView rows, one CustItem per row. onBindViewHolder
 * reads the item at each position and fills the row. It sizes the sequence box by digit count, and
 * fills names, quantities, address and licence through string resources rendered with
 * Html.fromHtml. It also colours the receiving status and sets its icon. The role passed to the
 * constructor decides which name goes on which line. Taps on a row's location and phone buttons
 * are forwarded with that row's item to the listeners held by the adapter, which are read at tap
 * time, so they may be set after rows are bound.
 */
package app.dlv.custlist.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;

import app.config.AppStorage;
import app.common.toolkit.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import cn.hutool.core.text.CharSequenceUtil;

/**
 * 配送客户列表Adapter
 */
public class CustListAdapter extends RecyclerView.Adapter<CustListAdapter.CustViewHolder> {

    /**
     * Receives the tapped row's customer id and coordinates, taken from the item's custId,
     * longitude and latitude.
     */
    public interface LocationListener {
        /**
         * 按照指定的经纬度进行导航
         * @param longitude 经度
         * @param latitude 纬度
         */
        void onLocate(String distCustId, double longitude, double latitude);
    }

    /**
     * Receives the tapped row's receiveTel and receiveTel2 exactly as the item holds them.
     */
    public interface PhoneListener {
        /**
         * 拨打电话
         * @param phone1 电话1（收货电话）
         * @param phone2 电话2（备用电话，可能为null）
         */
        void onCall(String phone1, String phone2);
    }

    /**
     * Rows in display order; the position in onBindViewHolder indexes straight into this list, and
     * its size is the item count.
     */
    public List<CustItem> items = new ArrayList<>();
    /**
     * Null until set; while null, location taps are ignored.
     */
    public LocationListener locationListener;
    /**
     * Null until set; while null, phone taps are ignored.
     */
    public PhoneListener phoneListener;
    /**
     * Compared with "0" on every bind to choose how names are placed; any other value, null
     * included, takes the other placement.
     */
    public String userRole;

    public CustListAdapter(String userRole) {
        new CustItem();
        this.userRole = userRole;
    }
    /**
     * 设置定位监听器
     * @param listener 定位监听器
     */
    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    public void setPhoneListener(PhoneListener listener) {
        this.phoneListener = listener;
    }

    public void setItems(List<CustItem> items) {
        // Keeps the caller's list itself, not a copy, so later changes to it show on the next
        // bind; nothing is notified here, so the caller has to notify the adapter for rows to
        // redraw.
        this.items = items;
    }

    @Override
    public CustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cust_list,
                parent, false);
        return new CustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustViewHolder holder, int position) {
        CustItem item = items.get(position);
        int locationWidth;
        String seq = item.getSeq();
        //以下对自适应布局进行处理
        int number = seq == null ? 0 : Integer.parseInt(item.getSeq());
        if(number > 99){
            locationWidth = 34;
            ViewGroup.LayoutParams params = holder.seqText.getLayoutParams();
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), locationWidth);
            holder.seqText.setLayoutParams(params);
        }else if(number > 9){
            locationWidth = 26;
            ViewGroup.LayoutParams params = holder.seqText.getLayoutParams();
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), locationWidth);
            holder.seqText.setLayoutParams(params);
        }else{
            locationWidth = 18;
            ViewGroup.LayoutParams params = holder.seqText.getLayoutParams();
            params.width = DensityUtils.dp2px(holder.itemView.getContext(), locationWidth);
            holder.seqText.setLayoutParams(params);
        }

        // The raw seq is shown, so a null seq leaves the box empty while its width was chosen as
        // for 0.
        holder.seqText.setText(item.getSeq());

        // 订单信息： 多个订单用“,” 分隔
        String coNum = item.getCoNum();
        // A suffix is built only when the check on coNum passes and it splits into more than one
        // number: "A1,A2,A3" gives "（3单）". A single number gives an empty suffix, so nothing
        // follows the name.
        coNum = (CharSequenceUtil.isNotEmpty(coNum) && coNum.split(",").length > 1) ?
                "（" + coNum.split(",").length + "单）" : "";

        // 客户经理信息
        if("0".equals(userRole)){
            holder.managerText.setText(Html.fromHtml(
                    String.format(holder.itemView.getContext().getString(R.string.cust_list_manager),
                            item.getManager(), coNum)
            ));
            holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().
                    getString(R.string.cust_list_cust_name), item.getCustName())));
        }else{
            holder.managerText.setText(Html.fromHtml(
                    String.format(holder.itemView.getContext().getString(R.string.cust_list_manager),
                            item.getCustName(), coNum))
                    );
            holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().
                    getString(R.string.cust_list_manager_driver), item.getManager())));
        }

        // 件数信息
        String packQty = item.getQtyPack();
        // Pack count is shown only when the first check is false and the parsed value is at least
        // 0.0000001. Zero or negative counts fall to the format that shows the bar quantity alone.
        // Because of short-circuit evaluation, the parse is reached only when the first check is
        // false.
        if ((CharSequenceUtil.isEmpty(packQty))||
                Double.parseDouble(packQty) < 0.0000001 ) {
            holder.qtyText.setText(Html.fromHtml(
                    String.format(holder.itemView.getContext().getString(R.string.cust_list_qty_no_pack),
                            item.getQtyBar())));
        } else {
            holder.qtyText.setText(Html.fromHtml(
                    String.format(holder.itemView.getContext().getString(R.string.cust_list_qty),
                           item.getQtyBar(), item.getQtyPack())));
        }
        // 地址
        holder.addressText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cust_list_address),
                        item.getAddress() != null ? item.getAddress() : "")
        ));
        // 许可证编码
        holder.licenseText.setText(Html.fromHtml(
                String.format(holder.itemView.getContext().getString(R.string.cust_list_license),
                        item.getLicenseCode())
        ));

        // 收货状态
        String isReceived = item.getIsReceived();
        // A value like "02,05" is cut to "02"; both the dictionary text and the colour choice
        // below use only that first status.
        if (CharSequenceUtil.isNotEmpty(isReceived) && isReceived.contains(",")) {//当有多个收货状态时，取第一个收货状态
            String[] receivedArray = isReceived.split(",");
            isReceived = receivedArray[0];
        }
        // The displayed text is looked up by code in the received-status dictionary.
        holder.receivedStatusText.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", isReceived));

        // Cleared first because holders are recycled: "00" sets no icon, so without this the row
        // would keep an icon from an earlier item.
        holder.statusIcon.setImageDrawable(null);
        // Each code sets its own text colour. Every case but "00" shows the exclamation icon
        // tinted to that same colour. "03" and "04" share one colour, and any unlisted code gets
        // the default one.
        switch (isReceived == null ? "" : isReceived) {
            case "00":
                holder.receivedStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_999999));
                break;
            case "02":
                holder.receivedStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FF8C00));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.drawable.red_exclamation_point));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FF8C00));
                break;
            case "03":
            case "04":
                holder.receivedStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_00BFFF));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.drawable.red_exclamation_point));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_00BFFF));
                break;
            case "05":
                holder.receivedStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FF2400));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.drawable.red_exclamation_point));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FF2400));
                break;
            default:
                holder.receivedStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FFA500));
                 holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.red_exclamation_point));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.color_FFA500));
                break;
        }

        // 点击定位
        holder.locationButton.setOnClickListener((v) -> onLocationClick(item, v));
        // Both click listeners are replaced on every bind so each lambda captures the item now in
        // this row, not the one the recycled holder showed before.
        holder.phoneButton.setOnClickListener((v) -> onPhoneClick(item, v));
    }

    /**
     * Does nothing when no location listener is set; the field is read at tap time, so a listener
     * set after binding still receives taps.
     */
    private void onLocationClick(CustItem item, View source) {
        if (locationListener != null) {
            locationListener.onLocate(item.getCustId(), item.getLongitude(), item.getLatitude());
        }
    }

    /**
     * Passes receiveTel then receiveTel2 unchanged; ignored when no phone listener is set.
     */
    private void onPhoneClick(CustItem item, View source) {
        if (phoneListener != null) {
            phoneListener.onCall(item.getReceiveTel(), item.getReceiveTel2());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so a list swapped in by setItems is counted at once.
        return items.size();
    }

    /**
     * Finds every child view once when the row is created, so each bind only writes to the stored
     * references.
     */
    public static class CustViewHolder extends RecyclerView.ViewHolder {
        public Button locationButton;
        public Button phoneButton;
        public TextView seqText;
        public TextView managerText;
        public TextView custNameText;
        public TextView receivedStatusText;
        public TextView licenseText;
        public TextView qtyText;
        public TextView addressText;
        public ImageView statusIcon;

        public CustViewHolder(View itemView) {
            super(itemView);

            locationButton = itemView.findViewById(R.id.cust_list_location);
            phoneButton = itemView.findViewById(R.id.cust_list_phone);
            seqText = itemView.findViewById(R.id.cust_list_seq);
            managerText = itemView.findViewById(R.id.cust_list_manager);
            custNameText = itemView.findViewById(R.id.cust_list_cust_name);
            receivedStatusText = itemView.findViewById(R.id.cust_list_received_status);
            licenseText = itemView.findViewById(R.id.cust_list_license);
            qtyText = itemView.findViewById(R.id.cust_list_qty);
            addressText = itemView.findViewById(R.id.cust_list_address);
            statusIcon = itemView.findViewById(R.id.cust_list_status_icon);
        }
    }
}

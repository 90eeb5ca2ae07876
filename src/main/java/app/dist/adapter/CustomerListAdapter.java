/*
 * Binds a list of CustItem delivery rows into a RecyclerView and picks, for each row, which
 * labels, badges, counts and colours to show. Those choices come from the item's string flags and
 * from two terminal parameters read once at construction. Rows whose is_in_point is "2" host a
 * nested CollectCustAdapter list inside an ExpandableLayout, and the item's flag stores whether it
 * is open, so the state survives rebinding. Clicks are only forwarded: buttons and the row pass
 * the item's coordinates, decrypted phone numbers or ids to the Location, Call and Action
 * listeners, and each is skipped when no listener is set. Callers fill the list through setItems
 * and must notify the adapter themselves, also after removeByPointId.
 */
package app.dist.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.R;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.toolslib.expandablelayout.ExpandableLayout;

import lib.common.util.text.StringUtils;

import app.common.toolkit.DensityUtils;
import app.config.AppStorage;
import app.toolkit.crypto.CryptoUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {

    public final String        textReplacementMode;    //客户列表名称，证照编码替换模式；0-替换为证照编码；1-替换为客户编码。
    public String              shortNameShow;          //客户列表显示简称:2-显示

    public String      dispatchType;
    /**
     * Backing list read by every bind; setItems replaces it with a fresh ArrayList copy, so later
     * edits to the caller's list are not seen here.
     */
    public List<CustItem> items = new ArrayList<>();
    /**
     * Starts as an empty CustItem rather than null, so getSelectedItem returns an object even
     * before any row has been long-pressed.
     */
    public CustItem    selectedItem = new CustItem();
    /**
     * Reassigned on every bind of a collection-point row, so it refers to the nested adapter of
     * the most recently bound such row, not of any particular position.
     */
    public CollectCustAdapter collectAdapter;
    public LocationListener locationListener;
    public CallListener telephoneListener;
    public ActionListener actionListener;

    public CustomerListAdapter(String dispatchType) {
        this.dispatchType = dispatchType;
        // Both terminal parameters are read only here, so a later change to them reaches only
        // adapters built afterwards; shortNameShow is public and can still be reassigned directly.
        textReplacementMode = AppStorage.getTermParam("customerListTextReplacement");
        shortNameShow = AppStorage.getTermParam("custShortNameShow");
    }

    public CustItem getSelectedItem() {
        return selectedItem;
    }

    public List<CustItem> getItems() {
        return items;
    }

    /**
     * Removes every item whose point id equals pointId and returns how many went; items with a
     * null point id never match, and a null pointId matches nothing. For point ids [A, A, B] and
     * pointId A, index 0 is removed, the decrement re-checks index 0, the second A goes too, and
     * the result is 2. No notify call is made, so the caller must refresh the view.
     */
    public int removeByPointId(String pointId) {
        int ret = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint_id() != null && items.get(i).getPoint_id().equals(pointId)) {
                items.remove(i);
                // the next element has shifted into this index
                i--;
                ret++;
            }
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CustItem item = items.get(position);
        // A missing sequence counts as 0, and the number only picks the badge width: 100 and up
        // gets 34dp, 10 to 99 gets 26dp, anything else 18dp, so seq "42" gives 26dp. Every branch
        // sets the width because a recycled holder may still carry the previous row's width.
        final int seqBt = item.getSeq() == null ? 0 : Integer.parseInt(item.getSeq());
        ViewGroup.LayoutParams seqParams = holder.seqText.getLayoutParams();
        if (seqBt > 99) {
            seqParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 34);
            holder.seqText.setLayoutParams(seqParams);
        } else if (seqBt > 9) {
            seqParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 26);
            holder.seqText.setLayoutParams(seqParams);
        } else {
            seqParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 18);
            holder.seqText.setLayoutParams(seqParams);
        }

        // The business-type badge shows when busi_type contains the character 1 anywhere, so "1",
        // "01" and "10" all show it.
        if (item.getBusi_type() != null && item.getBusi_type().contains("1")) {
            holder.busiTypeText.setVisibility(View.VISIBLE);
        } else {
            holder.busiTypeText.setVisibility(View.GONE);
        }

        // Collection-point rows get a new nested adapter on every bind, built from the item's
        // collect customer list; a tap on a nested customer is reported as order number, customer
        // id and an empty point id.
        if ("2".equals(item.getIs_in_point())) {
            collectAdapter = new CollectCustAdapter(dispatchType, item.getCollectCustList());
            holder.collectList.setAdapter(collectAdapter);
            holder.collectList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            collectAdapter.notifyDataSetChanged();
            collectAdapter.setOnCustClickListener(new CollectCustAdapter.OnCustClickListener() {
                @Override
                public void onCustClick(String coNum, String custId) {
                    if (CustomerListAdapter.this.actionListener != null) {
                        CustomerListAdapter.this.actionListener.onAction(coNum, custId, "");
                    }
                }
            });

            // The item's flag decides expansion; the layout is toggled only when its current state
            // differs, so rebinding a view already in the right state does not replay the arrow
            // animation.
            if (item.isFlag()) {
                if (!holder.expandableLayout.isExpanded()) {
                    holder.expandableLayout.expand();
                    rotateArrow(holder.expandArrow, false);
                }
            } else {
                if (holder.expandableLayout.isExpanded()) {
                    holder.expandableLayout.collapse();
                    rotateArrow(holder.expandArrow,true);
                }
            }

            holder.collectLayout.setVisibility(View.VISIBLE);
            // The collect count is formatted into an HTML string resource and rendered through
            // Html.fromHtml.
            holder.collectSumText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_cust_sum), item.getCollect_sum())));
            // The toggle flips the item's flag before animating, so a later rebind of this
            // position restores the state the user chose; the arrow turns to 180 on expand and
            // back to 0 on collapse.
            holder.expandToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isFlag()) {
                        item.setFlag(false);
                        holder.expandableLayout.collapse();
                        rotateArrow(holder.expandArrow, true);
                    } else {
                        item.setFlag(true);
                        holder.expandableLayout.expand();
                        rotateArrow(holder.expandArrow,false);
                    }
                }
            });
            // Arrow taps are routed through the toggle's click, so both share one handler and one
            // flag update.
            holder.expandArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.expandToggle.performClick();
                }
            });
        } else {
            // Only the collect header is hidden for ordinary rows; their nested list state is not
            // reset here.
            holder.collectLayout.setVisibility(View.GONE);
        }
        holder.seqText.setText(item.getSeq());
        String coNum = item.getCoNum();
        // coNum holds comma-separated order numbers; with more than one, such as "A,B,C", the name
        // line gets the suffix "（3单）", while a single order or a collection-point row leaves it
        // empty.
        String coNumCount = "";
        if (StringUtils.isNotEmpty(coNum) && !"2".equals(item.getIs_in_point())) {
            String[] orderId = coNum.split(",");
            int count = orderId.length;
            if (count > 1) {
                coNumCount = "（"+count+"单）";
            }
        }

        // For point types 11, 12 and 22 the manager line, contact icon, call button and short name
        // are hidden, and the name line always shows the customer name with the order-count
        // suffix.
        if ("11".equals(item.getPoint_type()) || "12".equals(item.getPoint_type()) || "22".equals(item.getPoint_type())) {
            if (DensityUtils.isNovaStyle(holder.itemView.getContext())) {
                holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name_coNum), item.getCustName(), coNumCount)));
            } else {
                holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name), item.getCustName(), coNumCount)));
            }
            holder.managerText.setVisibility(View.GONE);
            holder.contactIcon.setVisibility(View.GONE);
            holder.callButton.setVisibility(View.GONE);
            //企业简称
            holder.shortNameLayout.setVisibility(View.GONE);
        } else {
            holder.managerText.setVisibility(View.VISIBLE);
            holder.contactIcon.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.VISIBLE);
            // With dispatchType "0" the manager line shows the customer name through the card-name
            // string, and in the non-Nova layout the name line shows the manager instead of the
            // customer. Any other dispatch type shows the customer name on the name line and the
            // manager through the contact-name string.
            if ("0".equals(dispatchType)) {
                if (DensityUtils.isNovaStyle(holder.itemView.getContext())) {
                    holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name_coNum), item.getCustName(), coNumCount)));
                } else {
                    holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name), item.getManager(), coNumCount)));
                }
                holder.managerText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_card_name), item.getCustName())));
            } else {
                if (DensityUtils.isNovaStyle(holder.itemView.getContext())) {
                    holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name_coNum), item.getCustName(),coNumCount)));
                } else {
                    holder.custNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_name), item.getCustName(),coNumCount)));
                }
                holder.managerText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_contact_name), item.getManager())));
            }
            //企业简称
            if ("2".equals(shortNameShow)) {
                holder.shortNameLayout.setVisibility(View.VISIBLE);
                holder.shortNameText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.customer_short_name), StringUtils.orDefault(item.getCustShortName(), ""))));
            } else {
                holder.shortNameLayout.setVisibility(View.GONE);
            }

        }
        //客户二次配送标识
        if (!StringUtils.isEmpty(item.getSecond_deliver_type()) && item.getSecond_deliver_type().contains("1")) {
            holder.secondDeliverText.setVisibility(View.VISIBLE);
        } else {
            holder.secondDeliverText.setVisibility(View.GONE);
        }
        //现金
        if (!StringUtils.isEmpty(item.getCash_cust()) && !"0".equals(item.getCash_cust())) {
            holder.cashCustText.setVisibility(View.VISIBLE);
        } else {
            holder.cashCustText.setVisibility(View.GONE);
        }

        // Invoice badges test characters independently: type one shows if inv_type contains 1, 3
        // or 4, type two if it contains 2, 5 or 6, so a value such as "1,2" shows both.
        if (!StringUtils.isEmpty(item.getInv_type()) && (item.getInv_type().contains("1") || item.getInv_type().contains("3") || item.getInv_type().contains("4"))) {
            holder.invTypeOneText.setVisibility(View.VISIBLE);
        } else {
            holder.invTypeOneText.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getInv_type()) && (item.getInv_type().contains("2") || item.getInv_type().contains("5") || item.getInv_type().contains("6"))) {
            holder.invTypeTwoText.setVisibility(View.VISIBLE);
        } else {
            holder.invTypeTwoText.setVisibility(View.GONE);
        }

        // The home image shows when dist_home_r_type contains "00" anywhere in the string.
        if (!StringUtils.isEmpty(item.getDist_home_r_type()) && item.getDist_home_r_type().contains("00")) {
            holder.homeRTypeImage.setVisibility(View.VISIBLE);
        } else {
            holder.homeRTypeImage.setVisibility(View.GONE);
        }

        String qtyPack = item.getQtyPack();
        // A missing pack quantity, or one below 0.0000001, uses the bar-count and amount string.
        // Otherwise the pack quantity is added as a third argument. The amount is rounded half-up
        // to two places, so 12.345 shows as 12.35, and the Nova layout chooses its own string
        // resources.
        if (StringUtils.isEmpty(qtyPack) || Double.parseDouble(qtyPack) < 0.0000001) {
            if(DensityUtils.isNovaStyle( holder.itemView.getContext())){
                holder.qtyText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.qty_nova), item.getQtyBar(),"" + BigDecimal.valueOf(item.getAmtAr()).setScale(2, RoundingMode.HALF_UP))));
            }else{
                holder.qtyText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.qty), item.getQtyBar(),"" + BigDecimal.valueOf(item.getAmtAr()).setScale(2, RoundingMode.HALF_UP))));
            }
        } else {
            if(DensityUtils.isNovaStyle( holder.itemView.getContext())){
                holder.qtyText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.qty_pack_nova), item.getQtyBar(), BigDecimal.valueOf(item.getAmtAr()).setScale(2, RoundingMode.HALF_UP), item.getQtyPack())));
            }else{
                holder.qtyText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.qty_pack), item.getQtyBar(),BigDecimal.valueOf(item.getAmtAr()).setScale(2, RoundingMode.HALF_UP), item.getQtyPack())));
            }
        }
        // A null address is shown as an empty string rather than the text "null".
        holder.addressText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.cust_full_addrs), item.getAddress() != null ? item.getAddress() : "")));
        // Collection-point rows always show the customer id with their own string. Other rows
        // follow textReplacementMode, where "1" shows the customer id and any other value shows
        // the license code.
        if ("2".equals(item.getIs_in_point())) {
            holder.licenseText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.collect_point_cust_id), item.getCustId())));
        } else {
            switch (this.textReplacementMode) {
                case "1": //替换成客户编码
                    holder.licenseText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.cust_id), item.getCustId())));
                    break;
                case "0": //替换成证照编码
                    holder.licenseText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.license_code), item.getLicenseCode())));
                    break;
                default:
                    holder.licenseText.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.license_code), item.getLicenseCode())));
                    break;
            }
        }

        // isReceived may carry several comma-separated statuses, and only the first one drives the
        // label and colours, so "02,00" is treated as "02".
        String isReceived = item.getIsReceived();
        if (StringUtils.isNotEmpty(isReceived) && isReceived.contains(",")) {
            //截取签收条码的第一个状态进行显示
            String[] isReceivedStatus = isReceived.split(",");
            isReceived  = isReceivedStatus[0];
        }

        // The label comes from the LDM_DIST_RECEIVED_STATUS dictionary entry for the status code,
        // not from the raw code.
        holder.receiveStatusText.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", isReceived));
        // The icon is cleared first because status "00" sets no drawable, and a recycled view
        // would otherwise keep the previous row's icon.
        holder.statusIcon.setImageDrawable(null);

        // Each status picks one colour for the label. Statuses 02, 03 and 04 (sharing a colour),
        // 05 and any other value also show the sign icon tinted in that colour, while 00 shows no
        // icon.
        switch (isReceived == null ? "" : isReceived) {
            case "00":
                holder.receiveStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_hit));
                break;
            case "02":
                holder.receiveStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_complete));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_icon_signdisable));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_complete));
                break;
            case "03":
            case "04":
                holder.receiveStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_rejected));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_icon_signdisable));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_rejected));
                break;
            case "05":
                holder.receiveStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_wait));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_icon_signdisable));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_wait));
                break;
            default:
                holder.receiveStatusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_not));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_icon_signdisable));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.receive_not));
                break;
        }


        // Listeners are attached again on each bind so they capture this position's item, not
        // whichever item the recycled holder showed before.
        holder.locationButton.setOnClickListener((v) -> CustomerListAdapter.this.notifyLocation(item, v));

        holder.callButton.setOnClickListener((v) -> CustomerListAdapter.this.callReceiver(item, v));

        holder.actionButton.setOnClickListener((v) -> CustomerListAdapter.this.onCustomerActionClick(item, v));

        holder.collectList.setOnClickListener((v) -> CustomerListAdapter.this.onReceiptClick(item, v));

        holder.rowLayout.setOnClickListener((v) -> CustomerListAdapter.this.onDetailClick(item, v));

        holder.rowLayout.setLongClickable(true);
        // Long press only records the item as selected and returns false, so the event is not
        // consumed.
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CustomerListAdapter.this.setSelectedItem(item);
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, as RecyclerView requires, so the row gets
        // layout params suited to the parent.
        LayoutInflater f = LayoutInflater.from(parent.getContext());
        View inflate = f.inflate(R.layout.layout_customer_item, parent, false);
        return new ViewHolder(parent.getContext(), inflate);
    }

    /**
     * Passes longitude first, then latitude, matching the LocationListener order.
     */
    private void notifyLocation(CustItem item, View v) {
        if (CustomerListAdapter.this.locationListener != null) {
            CustomerListAdapter.this.locationListener.onLocation(item.getLongitude(), item.getLatitude());
        }
    }

    /**
     * Both receiver telephone values pass through CryptoUtil.decrypt before reaching the listener;
     * with no listener set, nothing is decrypted.
     */
    private void callReceiver(CustItem custItem, View v) {
        if (CustomerListAdapter.this.telephoneListener != null) {
            CustomerListAdapter.this.telephoneListener.onCall(CryptoUtil.decrypt(custItem.getReceiveTel()), CryptoUtil.decrypt(custItem.getReceiveTel2()));
        }
    }

    /**
     * Detail, action-button and receipt clicks all send customer id, order numbers and point id in
     * that order to the same listener.
     */
    private void onDetailClick(CustItem item, View v) {
        if (CustomerListAdapter.this.actionListener != null) {
            CustomerListAdapter.this.actionListener.onAction(item.getCustId(), item.getCoNum(), item.getPoint_id());
        }
    }

    private void onCustomerActionClick(CustItem item, View v) {
        if (CustomerListAdapter.this.actionListener != null) {
            CustomerListAdapter.this.actionListener.onAction(item.getCustId(), item.getCoNum(), item.getPoint_id());
        }
    }

    private void onReceiptClick(CustItem item, View v) {
        if (CustomerListAdapter.this.actionListener != null) {
            CustomerListAdapter.this.actionListener.onAction(item.getCustId(), item.getCoNum(), item.getPoint_id());
        }
    }

    /**
     * With flag true the arrow animates from 180 to 0 degrees (used on collapse), with false from
     * 0 to 180 (used on expand), over 200 ms. Each call starts from the fixed angle, whatever the
     * arrow's current rotation.
     */
    public void rotateArrow(ImageView arrow, boolean flag){
        if (flag) {
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(
                ObjectAnimator.ofFloat(arrow, "rotation", 180, 0)
            );
            animSet.setDuration(200);
            animSet.start();
        } else {
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(
                ObjectAnimator.ofFloat(arrow, "rotation", 0, 180)
            );
            animSet.setDuration(200);
            animSet.start();
        }
    }

    public void setSelectedItem(CustItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Stores a copy of the list; the caller must still notify the adapter so the view picks up the
     * new rows.
     */
    public void setItems(List<CustItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setPhoneListener(CallListener telephoneListener) {
        this.telephoneListener = telephoneListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface LocationListener {
        void onLocation(double longitude, double latitude);
    }

    public interface CallListener {
        void onCall(String telephone, String telephone2);
    }

    /**
     * The meaning of the three strings depends on the caller: row clicks send customer id, order
     * numbers and point id, while nested collect clicks send order number, customer id and an
     * empty string.
     */
    public interface ActionListener {
        void onAction(String coNum, String custId, String pointId);
    }


    /**
     * Looks up every child view once per inflated row, so each bind reads fields instead of
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public Button locationButton;
        public Button callButton;
        public Button actionButton;
        public TextView seqText;
        public LinearLayout shortNameLayout;
        public TextView shortNameText;
        public TextView custNameText;
        public TextView secondDeliverText;
        public TextView cashCustText;
        public TextView busiTypeText;
        public TextView invTypeOneText;
        public TextView invTypeTwoText;
        public ImageView homeRTypeImage;
        public TextView managerText;
        public TextView receiveStatusText;
        public TextView licenseText;
        public TextView qtyText;
        public TextView addressText;
        public TextView collectSumText;
        public LinearLayout rowLayout;
        public ExpandableLayout expandableLayout;
        public LinearLayout collectLayout;
        public ImageView contactIcon;
        public ImageView statusIcon;
        public ImageView expandArrow;
        public LinearLayout expandToggle;
        public RecyclerView collectList;

        public ViewHolder(Context ctx, View rootView) {
            super(rootView);
            locationButton = rootView.findViewById(R.id.customer_location_btn);
            callButton = rootView.findViewById(R.id.customer_call_btn);
            actionButton = rootView.findViewById(R.id.customer_action_btn);

            seqText = rootView.findViewById(R.id.customer_seq_text);
            custNameText = rootView.findViewById(R.id.customer_name_text);
            secondDeliverText = rootView.findViewById(R.id.second_deliver_text);
            cashCustText = rootView.findViewById(R.id.cash_cust_text);
            invTypeOneText = rootView.findViewById(R.id.inv_type_01_text);
            invTypeTwoText = rootView.findViewById(R.id.inv_type_02_text);
            homeRTypeImage = rootView.findViewById(R.id.home_r_type_image);
            managerText = rootView.findViewById(R.id.customer_manager_text);
            receiveStatusText = rootView.findViewById(R.id.receive_status_text);
            licenseText = rootView.findViewById(R.id.customer_license_code);
            qtyText = rootView.findViewById(R.id.qty_text);
            addressText = rootView.findViewById(R.id.customer_address_text);
            collectSumText = rootView.findViewById(R.id.customer_collect_sum_text);
            rowLayout = rootView.findViewById(R.id.customer_row_layout);
            contactIcon = rootView.findViewById(R.id.manager_text_icon);
            ImageView customerIcon = rootView.findViewById(R.id.customer_icon);
            statusIcon = rootView.findViewById(R.id.status_icon);
            expandArrow = rootView.findViewById(R.id.collect_cust_expand_iv);
            expandToggle = rootView.findViewById(R.id.collect_expand_toggle);
            collectLayout = rootView.findViewById(R.id.collect_title_layout);
            collectList = rootView.findViewById(R.id.collect_customer_list);
            shortNameText = rootView.findViewById(R.id.customer_short_name_text);
            shortNameLayout = rootView.findViewById(R.id.customer_short_name_layout);
            expandableLayout = rootView.findViewById(R.id.expandable_toggle);
            busiTypeText = rootView.findViewById(R.id.busi_type_text);
        }
    }
}

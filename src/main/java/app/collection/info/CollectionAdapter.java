/*
 * A RecyclerView adapter that lists CollectionRows as customer rows. setItems replaces the backing
 * list with a copy. onBindViewHolder fills each row's text, sizes the 1-based index badge by its
 * digit count, picks icons from the status strings, and installs click handlers. The click
 * handlers forward that row's values to whichever locate, call or detail listener has been set.
 * CollectionViewHolder looks up the row's views once, when the holder is created.
 */
package app.collection.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionRows;

import app.common.toolkit.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists customers for information collection, each row with locate, call
 * and detail actions.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {
    /**
     * Only ever replaced as a whole by setItems, which copies the caller's list, so later changes
     * to that list do not reach the adapter.
     */
    public List<CollectionRows> items = new ArrayList<>();
    /**
     * The three listeners stay null until set, and clicks on the matching buttons are ignored
     * while they are null.
     */
    public LocationListener locationListener;
    public CallListener callListener;
    public DetailListener detailListener;
    /**
     * Applies to every row, but only when rows are bound again.
     */
    public boolean showFingerprint = false;

    /**
     * Bind data to view holders
     * @param holder collection holder
     * @param position recycler position
     */
    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        // Final so the anonymous click handlers can capture it. The handlers are rebuilt on every
        // bind, so a recycled holder always acts on the row it currently shows.
        final CollectionRows row = items.get(position);

        if (showFingerprint) {
            holder.fingerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.fingerIcon.setVisibility(View.GONE);
        }

        holder.custName.setText(row.getCust_name());
        holder.licenseCode.setText(row.getLicense_code());
        holder.receiveTel.setText(row.getReceive_tel());
        holder.distAddress.setText(row.getDist_addr());

        // The same LayoutParams object is changed in place and then set again so the new width
        // takes effect.
        ViewGroup.LayoutParams layoutParams = holder.indexText.getLayoutParams();

        holder.indexText.setText(String.valueOf(position + 1));

        // The width follows the number of digits in the index. For example, position 0 shows "1"
        // at 18dp, position 9 shows "10" at 28dp, and position 99 shows "100" at 38dp.
        if (position + 1 > 99) {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 38);
            holder.indexText.setLayoutParams(layoutParams);
        } else if (position + 1 > 9) {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 28);
            holder.indexText.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = DensityUtils.dp2px(holder.itemView.getContext(), 18);
            holder.indexText.setLayoutParams(layoutParams);
        }

        // Only an exact match of the status string gives the green icon; any other value,
        // including null, gives the gray one.
        if ("位置已采集".equals(row.getCollect_status())) {
            holder.positionIcon.setImageResource(R.drawable.map_location_green);
        } else {
            holder.positionIcon.setImageResource(R.drawable.map_location_gray);
        }

        // The fingerprint icon is chosen the same way, even when showFingerprint has hidden it.
        if ("指纹已采集".equals(row.getFinger_status())) {
            holder.fingerIcon.setImageResource(R.drawable.finger_flash_blue);
        } else {
            holder.fingerIcon.setImageResource(R.drawable.finger_flash_gray);
        }

        holder.locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    // Coordinates and status are turned into strings with String.valueOf before
                    // they reach the listener.
                    String lat = String.valueOf(row.getLatitude());
                    String lng = String.valueOf(row.getLongitude());
                    String collectStatus = String.valueOf(row.getCollect_status());
                    // Longitude is passed before latitude, matching the parameter order of
                    // LocationListener.onLocationClick.
                    locationListener.onLocationClick(lng, lat, collectStatus);
                }
            }
        });

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callListener != null) {
                    // Both numbers are passed as the row holds them; nothing here checks them.
                    callListener.onCallClick(row.getReceive_tel(), row.getReceive_tel2());
                }
            }
        });

        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onDetailClick(row.getCust_id());
                }
            }
        });

        // Tapping the whole detail container does the same as the detail button: it sends the
        // row's customer id to the listener.
        holder.detailContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onDetailClick(row.getCust_id());
                }
            }
        });
    }

    /**
     * @return Number of items
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflate the item layout into a new view holder
     * @param parent View group
     * @param viewType View type
     * @return View holder
     */
    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item_collection_info, parent, false);

        return new CollectionViewHolder(view);
    }

    /**
     * Replace the items with a copy of the given list
     * @param rows Collection items
     */
    public void setItems(List<CollectionRows> rows) {
        // Copying keeps the adapter's list apart from the caller's. Nothing here tells the
        // RecyclerView to refresh.
        this.items = new ArrayList<>(rows);

    }

    /**
     * Show or hide the fingerprint icon of each row
     * @param showFingerprint True to show, false to hide
     */
    public void setShowFingerprint(boolean showFingerprint) {
        // Takes effect for each row at its next bind.
        this.showFingerprint = showFingerprint;
    }

    /**
     * Set the listener for detail clicks
     * @param detailListener Detail listener implementation
     */
    public void setDetailListener(DetailListener detailListener){
        this.detailListener = detailListener;
    }

    /**
     * Holds the views of one customer row
     */
    public static final class CollectionViewHolder extends RecyclerView.ViewHolder{
        public TextView indexText;
        public TextView custName;
        public TextView licenseCode;
        public TextView receiveTel;
        public TextView distAddress;
        public Button locateButton;
        public Button callButton;
        public Button detailButton;
        public ImageView positionIcon;
        public ImageView fingerIcon;
        public LinearLayout detailContainer;

        /**
         * Look up the views of the row
         * @param itemView Original item view
         */
        public CollectionViewHolder(View itemView) {
            // All lookups happen once here, so onBindViewHolder only sets values on views it
            // already holds.
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            custName = itemView.findViewById(R.id.tv_cust_name);
            licenseCode = itemView.findViewById(R.id.tv_license_code);
            receiveTel = itemView.findViewById(R.id.tv_receive_tel);
            distAddress = itemView.findViewById(R.id.tv_dist_addr);
            positionIcon = itemView.findViewById(R.id.iv_location);
            fingerIcon = itemView.findViewById(R.id.iv_fingerprint);
            locateButton = itemView.findViewById(R.id.btn_locate);
            callButton = itemView.findViewById(R.id.btn_call);
            detailButton = itemView.findViewById(R.id.btn_detail);
            detailContainer = itemView.findViewById(R.id.ll_detail);
        }
    }

    public interface LocationListener {
        void onLocationClick(String longitude, String latitude, String collectionStatus);
    }

    /**
     * Set location listener
     * @param locationListener Locate listener implementation class
     */
    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface CallListener {
        void onCallClick(String receiveTel, String receiveTel2);
    }

    /**
     * Set phone call listener
     * @param callListener listen to call click event
     */
    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    public interface DetailListener{
        void onDetailClick(String custId);
    }
}

/*
 * Renders the dispatch list in a RecyclerView. onCreateViewHolder inflates one row layout and
 * ViewHolder looks up its views once. onBindViewHolder fills them from the item at that position,
 * turning compact timestamps into readable text and the status code into its dictionary label. The
 * item list and the click listener are set from outside, and a row click passes the item's raw
 * values to the listener if one is set.
 */
package app.lanveria.apply.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaItem;

import app.config.AppStorage;
import app.common.date.DateUtil;
import lib.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LanveRiaAdapter extends RecyclerView.Adapter<LanveRiaAdapter.ViewHolder> {
    /**
     * The list starts empty, so getItemCount returns 0 until setDispatches is called.
     */
    public List<LanveRiaItem> dispatches = new ArrayList<>();
    public OnDispatchClickListener listener;

    @NonNull
    @Override
    public LanveRiaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_dispatch_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LanveRiaAdapter.ViewHolder holder, int position) {

        LanveRiaItem dispatch = dispatches.get(position);

        holder.deptText.setText(dispatch.getDept_name());
        holder.carLicenseText.setText(dispatch.getCar_license());
        holder.creatorText.setText(dispatch.getCrt_user_name());
        holder.driverText.setText(dispatch.getDriver_name());
        holder.taskText.setText(dispatch.getTask_desc());
        // Creation time carries seconds (yyyyMMddHHmmss) while start and end times stop at minutes
        // (yyyyMMddHHmm). Each field must be converted with its own pattern.
        holder.crtTimeText.setText(DateUtil.convertDateFormat(dispatch.getCrt_time(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        holder.startTimeText.setText(DateUtil.convertDateFormat(dispatch.getStart_time(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
        String endTime = dispatch.getEnd_time();
        // The end time may be missing. The else branch clears the text because holders are
        // recycled, and without it a previous row's end time would stay visible.
        if (StringUtils.isNotEmpty(endTime)) {
            holder.endTimeText.setText(DateUtil.convertDateFormat(endTime, "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
        } else {
            holder.endTimeText.setText("");
        }
        // The raw status code is looked up in the LDM_CAR_DISPATCH_STATUS dictionary for display
        // only. The click listener still receives the raw code.
        String status = AppStorage.getDictValue("LDM_CAR_DISPATCH_STATUS", dispatch.getStatus());
        holder.statusText.setText(status);

        // A new click handler is attached on every bind and captures this item's values, so a
        // recycled holder reports the item it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be bound and clicked before setListener has been
                // called.
                if (listener != null) {
                    // Passes the unformatted endTime, which may be empty or null, and the raw
                    // status code, in the parameter order the interface declares.
                    listener.onDispatchClick(dispatch.getDisp_id(), endTime, dispatch.getStatus());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dispatches.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public TextView carLicenseText;
        public TextView deptText;
        public TextView creatorText;
        public TextView driverText;
        public TextView taskText;
        public TextView crtTimeText;
        public TextView startTimeText;
        public TextView endTimeText;
        public LinearLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carLicenseText = (TextView) itemView.findViewById(R.id.carLicense_text);
            deptText = (TextView) itemView.findViewById(R.id.dept_text);
            driverText = (TextView) itemView.findViewById(R.id.driver_text);
            statusText = (TextView) itemView.findViewById(R.id.status_text);
            creatorText = (TextView) itemView.findViewById(R.id.creator_text);
            taskText = (TextView) itemView.findViewById(R.id.task_text);
            startTimeText = (TextView) itemView.findViewById(R.id.start_time);
            endTimeText = (TextView) itemView.findViewById(R.id.end_time);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            crtTimeText = (TextView) itemView.findViewById(R.id.dispatch_time_text);
        }
    }

    /**
     * 构造设置派车任务
     */
    public void setDispatches(List<LanveRiaItem> dispatches) {
        // Copies the list so that later changes to the caller's list do not reach the adapter.
        this.dispatches = new ArrayList<>(dispatches);
    }

    /**
     * 设置点击事件
     */
    public void setListener(OnDispatchClickListener listener) {
        this.listener = listener;
    }

    public interface OnDispatchClickListener {
        public void onDispatchClick(String offShelfId, String distBeginId, String isGroundControl);
    }
}

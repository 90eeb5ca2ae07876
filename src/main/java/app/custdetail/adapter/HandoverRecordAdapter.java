/*
 * Lists handover records for a delivery, with time, user, status text and distance on each row.
 * The status text comes from one of two AppStorage dictionaries, chosen by the record's received
 * code.
 */
package app.custdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.HandoverRecord;

import app.common.date.DateUtil;
import lib.common.util.text.StringUtils;
import app.config.AppStorage;

import java.util.ArrayList;
import java.util.List;

public class HandoverRecordAdapter extends RecyclerView.Adapter<HandoverRecordAdapter.HandoverViewHolder> {

    public List<HandoverRecord> records = new ArrayList<>();

    @NonNull
    @Override
    public HandoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_title, parent, false);
        return new HandoverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HandoverViewHolder holder, int position) {
        HandoverRecord record = records.get(position);

        if (!StringUtils.isEmpty(record.getTime())) {
            // The stored time is a compact yyyyMMddHHmmss string, shown reformatted with slashes
            // and colons; an empty time clears the view's text.
            holder.timeText.setText(DateUtil.convertDateFormat(record.getTime(), "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss"));
        } else {
            holder.timeText.setText("");
        }
        holder.userText.setText(record.getUser());
        // Code 01 shows the record's sign type from the sign-type dictionary; any other code shows
        // the received status itself.
        if ("01".equals(record.getIsReceived())){
            holder.statusText.setText(AppStorage.getDictValue("LDM_DIST_SIGN_TYPES", record.getType()));
        } else {
            holder.statusText.setText(AppStorage.getDictValue("LDM_DIST_RECEIVED_STATUS", record.getIsReceived()));
        }

        // The distance fills the single placeholder of the bus_distance format; an empty distance
        // clears the view's text.
        if (!StringUtils.isEmpty(record.getDistance())) {
            holder.distanceText.setText(
                    String.format(holder.itemView.getContext().getString(R.string.bus_distance), record.getDistance()));
        } else {
            holder.distanceText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class HandoverViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView userText;
        public TextView statusText;
        public TextView distanceText;

        public HandoverViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.record_time_text);
            userText = itemView.findViewById(R.id.record_user_text);
            statusText = itemView.findViewById(R.id.record_status_text);
            distanceText = itemView.findViewById(R.id.bus_distance_text);
        }
    }

    /**
     * Stores the list without copying and does not notify; the caller must refresh the adapter.
     */
    public void setRecords(List<HandoverRecord> records) {
        this.records = records;
    }
}

/*
 * Renders memo records as RecyclerView rows and reports row taps to a registered callback.
 * onCreateViewHolder inflates item_memos_record, and MemosRecordViewHolder looks up its views
 * once. onBindViewHolder fills those views from the record at that position, reformats the
 * creation time and wires the row layout to the OnRecordClickListener. Rows come from the records
 * list, which setRecords replaces with a copy.
 */
package memos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.common.date.DateUtil;

import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosRecord;

import java.util.ArrayList;
import java.util.List;

public class MemosRecordAdapter extends RecyclerView.Adapter<MemosRecordAdapter.MemosRecordViewHolder> {

    public List<MemosRecord> records = new ArrayList<>();

    public OnRecordClickListener listener;

    @Override
    public MemosRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memos_record, parent, false);
        return new MemosRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemosRecordViewHolder holder, int position) {
        // Declared final so the click handler below captures the same record that was bound to
        // this holder.
        final MemosRecord memosRecord = records.get(position);
        memosRecord.getRecord_id();
        String type = memosRecord.getMemos_type_name();
        String content = memosRecord.getMemos_content();
        String time = memosRecord.getCrt_time();
        String coNum = memosRecord.getCo_num();

        holder.coNumText.setText(coNum);
        holder.typeText.setText(type);
        holder.contentText.setText(content);
        // crt_time is read with the pattern yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm:ss;
        // values that do not fit the first pattern are left to DateUtil.convertDateFormat.
        holder.timeText.setText(DateUtil.convertDateFormat(time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not at bind time, so a
                // listener set after binding still gets clicks, and clicks with none set are
                // ignored.
                if (listener != null) {
                    listener.onRecordClick(memosRecord);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setRecords(List<MemosRecord> records) {
        // Copies the given list, so later edits to the caller's list do not change the rows; a
        // null argument makes the ArrayList constructor throw.
        this.records = new ArrayList<>(records);
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick(MemosRecord record);
    }

    public static class MemosRecordViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;

        public TextView coNumText;

        public TextView typeText;

        public TextView contentText;

        public TextView timeText;

        public MemosRecordViewHolder(View itemView) {
            super(itemView);
            coNumText = itemView.findViewById(R.id.co_num_text);
            typeText = itemView.findViewById(R.id.type_text);
            contentText = itemView.findViewById(R.id.content_text);
            timeText = itemView.findViewById(R.id.time_text);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}

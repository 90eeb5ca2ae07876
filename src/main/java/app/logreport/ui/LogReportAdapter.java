/*
 * Binds a list of LogReport items to rows that show a name and a checkbox. Checkbox changes are
 * written straight back into each item, so the list itself carries the selection state. Row taps
 * are forwarded by position to the registered OnItemClickListener.
 */
package app.logreport.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.logreport.bean.LogReport;

import java.util.ArrayList;
import java.util.List;

public class LogReportAdapter extends RecyclerView.Adapter<LogReportAdapter.LogReportViewHolder> implements View.OnClickListener{
    /**
     * Replaced wholesale by setLogReports; getItemCount and binding read it directly.
     */
    public List<LogReport> logReports = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    /**
     * 日志上报Adapter
     */
    public LogReportAdapter() {
    }

    /**
     * 获取日志列表
     */
    public List<LogReport> getLogReports() {
        return logReports;
    }

    @Override
    public void onBindViewHolder(final LogReportViewHolder holder, final int position) {
        final LogReport logReport = logReports.get(position);
        holder.nameView.setText(logReport.getLogName());

        //使用该方法避免重复调用
        holder.checkBox.setOnCheckedChangeListener(null);
        // Detaching first stops a recycled holder's previous listener from firing on setChecked
        // and writing this row's state into another row's item.
        holder.checkBox.setChecked(logReport.getChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                logReport.setChecked(isChecked);
            }
        });

        // The bound position is captured here, so after items move a row must be rebound for its
        // clicks to report the right index.
        holder.container.setOnClickListener(view -> handleItemClick(position,view));
    }

    private void handleItemClick(int position, View v) {
        // setItemClickListener must have been called before any row is tapped.
        itemClickListener.onItemClick(position);
    }

    @Override
    public LogReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_report_item, parent, false);
        view.setOnClickListener(this);
        return new LogReportAdapter.LogReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return logReports.size();
    }

    /**
     * 设置日志集合
     */
    public void setLogReports(List<LogReport> logReports) {
        // Stores the given list itself rather than a copy, so later changes to it show on the next
        // bind.
        this.logReports = logReports;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * item点击事件
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class LogReportViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;
        public CheckBox checkBox;

        public LogReportViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; the casts require the item layout to use these
            // view types for these ids.
            container = (LinearLayout) itemView.findViewById(R.id.container);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

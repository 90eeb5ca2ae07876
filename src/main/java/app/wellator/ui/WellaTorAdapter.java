/*
 * Shows a driver's delivery orders (Task) as RecyclerView rows, each with a download or open
 * button. setTasks copies the list in. onBindViewHolder formats each task's date, counts and names
 * into its row and picks the buttons and status from the is_download flag. Button taps pass the
 * order's dist_num to the download or open listener if one is set. Long-pressing the order number
 * copies it to the clipboard.
 */
package app.wellator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.Task;

import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机配送单列表Adapter
 */
public class WellaTorAdapter extends RecyclerView.Adapter<WellaTorAdapter.DistViewHolder> {
    /**
     * 下载监听器
     */
    public interface DownloadListener {
        /**
         * 点击下载按钮,供调用者下载信息
         * @param taskId 配送单号
         */
        void onDownload(String taskId);
    }

    /**
     * 打开监听器
     */
    public interface OpenListener {
        /***
         * 点击打开按钮,供调用者打开配送单
         * @param taskId 配送单号
         */
        void onOpen(String taskId);
    }

    /**
     * Null until setDownloadListener is called; download taps are ignored while it is null.
     */
    public DownloadListener downloadListener;
    /**
     * No setter in this class assigns it, only the public field; while it is null, open taps do
     * nothing.
     */
    public OpenListener openListener;
    /**
     * Starts empty so getItemCount returns 0 before setTasks is called.
     */
    public List<Task> tasks = new ArrayList<>();


    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setTasks(List<Task> datas) {
        // Copies the given list, so later changes by the caller do not reach the adapter until
        // setTasks is called again. A null argument throws here, and nothing is notified, so the
        // caller has to notify the adapter for rows to redraw.
        tasks = new ArrayList<>(datas);
    }

    @NonNull
    @Override
    public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_dist_info, parent, false);
        return new DistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistViewHolder holder, int position) {
        Task task = tasks.get(position);
        String distDate = "";
        // Only an 8-character date is reformatted: characters 0–3, 4–5 and 6–7 become year, month
        // and day, so "YYYYMMDD" turns into "YYYY年MM月DD日". Null or any other length leaves the
        // date line empty.
        if (task.getDist_date() != null && task.getDist_date().length() == 8) {
            distDate = task.getDist_date().substring(0, 4)
                    + "年"
                    + task.getDist_date().substring(4, 6)
                    + "月"
                    + task.getDist_date().substring(6, 8)
                    + "日";
        }

        holder.distNumText.setText(task.getDist_num());
        // 设置长按事件
        holder.distNumText.setOnLongClickListener((v) -> {
            // Copies the order number as plain text and confirms it with a toast; returning TRUE
            // marks the long press as handled.
            ClipboardManager cmb = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, task.getDist_num()));
            CustomToast.makePlain(holder.itemView.getContext(), "配送单号已复制：" + task.getDist_num(), Toast.LENGTH_SHORT).show();
            return Boolean.TRUE;
        });
        holder.distDateText.setText(distDate);
        holder.rutNameText.setText(task.getRut_name());
        holder.carLicenseText.setText(task.getCar_license());
        // Bar quantity and customer count are turned into strings before going into their format
        // resources, and are shown through Html.fromHtml.
        holder.qtyBarText.setText(
                Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.driver_dist_info_qty), String.valueOf(task.getQty_bar())))
        );
        holder.custSumText.setText(
                Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.driver_dist_info_cust_sum), String.valueOf(task.getDist_cust_sum())))
        );

        holder.dlvmanNameText.setText(task.getDlvman_name());
        holder.driverNameText.setText(task.getDriver_name());

        // Every branch sets button visibility, enabled state, status text and status colour,
        // because a recycled holder keeps whatever the previous task set. "1" shows the open
        // button; "2" shows a disabled download button; any other value, null included, shows an
        // enabled download button.
        if ("1".equals(task.getIs_download())) {
            holder.openButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.GONE);
            holder.downloadButton.setEnabled(true);
            holder.statusText.setText("已下载");
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_FFA500));
        } else if ("2".equals(task.getIs_download())) {
            holder.openButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setEnabled(false);
            holder.statusText.setText("任务已完成");
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_999999));
        }else {
            holder.openButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setEnabled(true);
            holder.statusText.setText("未下载");
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF2400));
        }

        // 下载按钮事件
        holder.downloadButton.setOnClickListener((v) -> notifyDownloadClick(task, v));
        // Both click listeners are set again on each bind so the lambdas capture this row's task
        // rather than an earlier one.
        holder.openButton.setOnClickListener((v) -> notifyOpenClick(task, v));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Sends only the order number, read from the task captured at bind time.
     */
    private void notifyDownloadClick(Task task, View source) {
        if (downloadListener != null) {
            downloadListener.onDownload(task.getDist_num());
        }
    }

    private void notifyOpenClick(Task task, View source) {
        if (openListener != null) {
            openListener.onOpen(task.getDist_num());
        }
    }

    /**
     * Finds each child view once when the row is created, so binding reuses the stored references.
     */
    public static final class DistViewHolder extends RecyclerView.ViewHolder {
        public TextView distNumText;
        public TextView distDateText;
        public TextView rutNameText;
        public TextView carLicenseText;
        public TextView qtyBarText;
        public TextView custSumText;
        public TextView dlvmanNameText;
        public TextView driverNameText;
        public Button downloadButton;
        public Button openButton;
        public TextView statusText;

        public DistViewHolder(View itemView) {
            super(itemView);

            distNumText = itemView.findViewById(R.id.driver_dist_info_dist_num);
            distDateText = itemView.findViewById(R.id.driver_dist_info_dist_date);
            rutNameText = itemView.findViewById(R.id.driver_dist_info_rut_name);
            carLicenseText = itemView.findViewById(R.id.driver_dist_info_car_license);
            qtyBarText = itemView.findViewById(R.id.driver_dist_info_qty_bar);
            custSumText = itemView.findViewById(R.id.driver_dist_info_cust_sum);
            dlvmanNameText = itemView.findViewById(R.id.driver_dist_info_dlvman_name);
            driverNameText = itemView.findViewById(R.id.driver_dist_info_driver_name);
            downloadButton = itemView.findViewById(R.id.driver_dist_info_download);
            openButton = itemView.findViewById(R.id.driver_dist_info_open);
            statusText = itemView.findViewById(R.id.driver_dist_info_status);
        }
    }
}

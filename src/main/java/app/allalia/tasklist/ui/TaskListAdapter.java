/*
 * Binds a list of delivery tasks to RecyclerView rows inflated from task_list_item and turns
 * button taps into callbacks. onCreateViewHolder inflates a row, and TaskViewHolder caches its
 * views once. onBindViewHolder then formats one Task into those views each time a row is shown or
 * recycled. Download and cancel taps pass the task's dist_num to whichever of DownloadListener or
 * CancelListener has been assigned; with none set, the tap does nothing. setTasks replaces the
 * whole row list at once.
 */
package app.allalia.tasklist.ui;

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

import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.Task;

import app.R;
import app.common.toolkit.DensityUtils;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder. It starts empty so the adapter can be
     * attached before any data arrives.
     */
    public List<Task> tasks;
    public DownloadListener downloadListener;  //下载监听
    public CancelListener cancelListener;      //撤销监听

    public TaskListAdapter() {
        tasks = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }


    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        Task task = tasks.get(position);

        // Stays empty unless dist_date has exactly 8 characters. Those are split 4+2+2 and joined
        // with 年, 月 and 日; any other length, or null, shows a blank date.
        String dist_date = "";
        if (task.getDist_date() != null && task.getDist_date().length() == 8) {
            dist_date = task.getDist_date().substring(0, 4) + "年" + task.getDist_date().substring(4, 6) + "月"
                    + task.getDist_date().substring(6, 8) + "日";
        }

        holder.distNumView.setText(task.getDist_num());
        // A long press copies dist_num to the clipboard as plain text and shows a toast. Returning
        // true consumes the event, so no click follows it.
        holder.distNumView.setOnLongClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, task.getDist_num());
            cmb.setPrimaryClip(clipData);
            String message = "配送单号已复制：" + task.getDist_num();
            CustomToast.makePlain(holder.itemView.getContext(), message, Toast.LENGTH_SHORT).show();
            return true;
        });
        holder.dateView.setText(dist_date);
        holder.rutNameView.setText(task.getRut_name());
        holder.carLicenseView.setText(task.getCar_license());
        // The lec views and the divider are shown together only when lec_qty_bar is non-zero. The
        // else branch hides them explicitly because a recycled holder may still show them from an
        // earlier row.
        if (task.getLec_qty_bar() != 0) {
            holder.lecQtyView.setVisibility(View.VISIBLE);
            holder.lecCustView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);

            //显示大码信息
            holder.lecQtyView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_lec_qty_bar),
                    String.valueOf(task.getLec_qty_bar()))));
            holder.lecCustView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_lec_cust_sum),
                    String.valueOf(task.getLec_cust_sum()))));
        } else {
            holder.lecQtyView.setVisibility(View.GONE);
            holder.lecCustView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        // Tablets use the _ipad variants of the quantity and customer-count strings. Each format
        // string receives the number as text, and the result is parsed as HTML.
        if (DensityUtils.isTablet(holder.itemView.getContext())) {
            holder.qtyBarView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_qty_bar_ipad),
                    String.valueOf(task.getQty_bar()))));
            holder.custSumView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_cust_sum_ipad), String.valueOf(task.getDist_cust_sum()))));
        } else {
            holder.qtyBarView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_qty_bar),
                    String.valueOf(task.getQty_bar()))));
            holder.custSumView.setText(Html.fromHtml(String.format(holder.itemView.getContext().getString(R.string.task_cust_sum), String.valueOf(task.getDist_cust_sum()))));
        }
        holder.dlvmanNameView.setText(task.getDlvman_name());
        holder.driverNameView.setText(task.getDriver_name());

        // is_download selects one of three states. "1" shows cancel, "2" shows a disabled download
        // button, and any other value, including null, shows an enabled download button. Every
        // branch sets visibility, enabled state, text and colour so a recycled row never keeps
        // another task's state.
        if ("1".equals(task.getIs_download())) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.GONE);
            holder.downloadButton.setEnabled(true);
            holder.statusView.setText("已下载");
            holder.statusView.setTextColor(holder.itemView.getResources().getColor(R.color.green_700));
        } else if ("2".equals(task.getIs_download())) {
            holder.cancelButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setEnabled(false);
            holder.statusView.setText("任务已完成");
            holder.statusView.setTextColor(holder.itemView.getResources().getColor(R.color.grey_600));
        } else {
            holder.cancelButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setEnabled(true);
            holder.statusView.setText("未下载");
            holder.statusView.setTextColor(holder.itemView.getResources().getColor(R.color.red_700));

        }
        // Listeners are reattached on every bind so each lambda captures this row's current task,
        // not one bound earlier to the same holder.
        holder.downloadButton.setOnClickListener(v -> onDownloadClick(task, v));
        holder.cancelButton.setOnClickListener(v -> onCancelClick(task, v));
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false);
        return new TaskViewHolder(mView);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * 下载按钮点击事件处理
     */
    private void onDownloadClick(Task task, View view) {
        // The listener is read at tap time, so a listener set after binding still receives taps.
        if (downloadListener != null) {
            downloadListener.onDownload(task.getDist_num());
        }
    }

    public interface DownloadListener {
        void onDownload(String distNum);
    }


    /**
     * 撤销下载按钮点击事件处理
     */
    private void onCancelClick(Task task, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel(task.getDist_num());
        }
    }

    public interface CancelListener {
        void onCancel(String distNum);
    }

    /**
     * Looks up every row view once per inflated layout, so binding does not repeat findViewById
     * calls.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView distNumView;
        public TextView dateView;
        public TextView rutNameView;
        public TextView carLicenseView;
        public TextView qtyBarView;
        public TextView custSumView;
        public TextView dlvmanNameView;
        public TextView driverNameView;
        public TextView statusView;
        public Button downloadButton;
        public Button cancelButton;
        public TextView lecQtyView;
        public TextView lecCustView;
        public View divider;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            distNumView = itemView.findViewById(R.id.distNumView);
            dateView = itemView.findViewById(R.id.dateView);
            rutNameView = itemView.findViewById(R.id.rutNameView);
            carLicenseView = itemView.findViewById(R.id.carLicenseView);
            qtyBarView = itemView.findViewById(R.id.qtyBarView);
            custSumView = itemView.findViewById(R.id.custSumView);
            dlvmanNameView = itemView.findViewById(R.id.dlvmanNameView);
            driverNameView = itemView.findViewById(R.id.driverNameView);
            downloadButton = itemView.findViewById(R.id.downloadButton);
            cancelButton = itemView.findViewById(R.id.cancelButton);
            statusView = itemView.findViewById(R.id.statusView);
            lecQtyView = itemView.findViewById(R.id.lecQtyView);
            lecCustView = itemView.findViewById(R.id.lecCustView);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * 设置数据源
     */
    public void setTasks(List<Task> tasks) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        // Nothing here notifies the RecyclerView, so callers must trigger a refresh after setting
        // the list. A null argument throws NullPointerException.
        this.tasks = new ArrayList<>(tasks);
    }
}

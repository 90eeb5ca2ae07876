/*
 * Shows dispatch-list rows in a RecyclerView and forwards taps on a row's button to
 * OnDistClickListener. The listener receives the dist number, has_lcm_car value and car name. Rows
 * whose status is "10" show a disabled "已登记" button, and a tap on them gives a toast instead of
 * calling the listener. setDists swaps the whole backing list without notifying the RecyclerView,
 * so the caller must trigger a refresh.
 */
package app.dispatch.datarecord.after;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.Dist;

import app.ui.toast.CustomToast;
import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DistListAdapter extends RecyclerView.Adapter<DistListAdapter.DistViewHolder> {

    public List<Dist> dists = new ArrayList<>();
    /**
     * Collects every view holder created, in creation order.
     */
    public List<DistViewHolder> holders = new ArrayList<>();
    public OnDistClickListener listener;

    @Override
    public DistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_view_item_after_main_dists, parent, false);
        DistViewHolder holder = new DistViewHolder(view);
        holders.add(holder);
        return holder;
    }

    private void onItemClick(Dist dist, DistViewHolder holder, View v) {
        // Without a listener, taps do nothing.
        if (listener != null){
            // Mirrors the check in onBindViewHolder. Because those rows' buttons are disabled,
            // this toast is a second guard.
            if (CharSequenceUtil.isNotEmpty(dist.getStatus()) && dist.getStatus().equals("10")){
                CustomToast.makePlain(holder.itemView.getContext(), "已登记完成", Toast.LENGTH_SHORT).show();
            } else{
                listener.onDistClick(dist.getDist_num(), dist.getHas_lcm_car(), dist.getCar_name());
            }
        }
    }

    @Override
    public void onBindViewHolder(DistViewHolder holder, int position) {
         Dist dist = dists.get(position);
        String date = "";
        // Only an 8-character date is reformatted, by fixed positions. For example "12345678"
        // becomes "1234年56月78日". A null or other-length date shows an empty text.
        if (dist.getDist_date() != null) {
            if (dist.getDist_date().length() == 8) {
                date = dist.getDist_date().substring(0, 4) + "年" + dist.getDist_date().substring(4, 6) + "月" + dist.getDist_date().substring(6, 8) + "日";
            } else {
                date = "";
            }
        }
        // A null name shows an empty text, so a recycled holder does not keep the
        // previous row's name.
        if (dist.getDlvman_name() != null) {
            holder.dlvmanNameView.setText(dist.getDlvman_name());
        } else {
            holder.dlvmanNameView.setText("");
        }
        holder.carLicenseView.setText(dist.getCar_license());
        holder.dateView.setText(date);
        holder.distNumView.setText(dist.getDist_num());
        holder.rutNameView.setText(dist.getRut_name());
        if (CharSequenceUtil.isNotEmpty(dist.getStatus()) && dist.getStatus().equals("10")){
            holder.actionButton.setText("已登记");
            holder.actionButton.setEnabled(false);
        } else {
            holder.actionButton.setText("登记");
            holder.actionButton.setEnabled(true);
        }
        // Rebound on every bind so the click acts on this position's dist, replacing the listener
        // of the row the holder showed before.
        holder.actionButton.setOnClickListener(v -> onItemClick(dist ,holder ,v));
    }

    @Override
    public int getItemCount() {
        return dists.size();
    }

    public void setDists(List<Dist> dists) {
        // Keeps the caller's list itself, not a copy. Later changes to it show up only after the
        // RecyclerView is notified.
        this.dists = dists;
    }

    //点击监听器
    public void setOnDistClickListener(OnDistClickListener listener) {
        this.listener = listener;
    }

    public static final class DistViewHolder extends RecyclerView.ViewHolder {

        public TextView carLicenseView;
        public TextView dateView;
        public TextView distNumView;
        public TextView rutNameView;
        public TextView dlvmanNameView;
        public Button actionButton;

        public DistViewHolder(View itemView) {
            super(itemView);
            carLicenseView = itemView.findViewById(R.id.tv_car_license);
            dateView = itemView.findViewById(R.id.tv_dist_date);
            distNumView = itemView.findViewById(R.id.tv_dist_num);
            dlvmanNameView = itemView.findViewById(R.id.tv_dlvman_name);
            rutNameView = itemView.findViewById(R.id.tv_rut_name);
            actionButton = itemView.findViewById(R.id.btn_action);
        }
    }

    //点击监听接口
    public interface OnDistClickListener {
        /**
         * hasLcmCar is passed as the boxed value from the row, so it can be null.
         */
        void onDistClick(String distNum ,Integer hasLcmCar ,String carName);
    }
}

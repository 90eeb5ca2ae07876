/*
 * Shows delivery task rows in a RecyclerView, each with five text fields and three tappable icons.
 * The caller supplies data through setItems and registers up to three listeners;
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the list by position and
 * wires each icon to its listener. Listeners are read when an icon is tapped, not when the row is
 * bound, so they can be set or swapped at any time.
 */
package app.adjust.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionListData;

import java.util.ArrayList;
import java.util.List;

public class AdjustMissionAdapter extends RecyclerView.Adapter<AdjustMissionAdapter.AdjustMissionViewHolder> {


    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not repeat
     * findViewById.
     */
    public static class AdjustMissionViewHolder extends RecyclerView.ViewHolder {
        public TextView distNumView;//任务单号
        public TextView rutNameView;//任务线路
        public TextView carLicenseView;//车牌号
        public TextView dlvmanNameView;//送货员
        public TextView driverNameView;//司机

        public ImageView firstActionIcon;
        public ImageView secondActionIcon;
        public ImageView thirdActionIcon;

        public AdjustMissionViewHolder(@NonNull View itemView) {
            super(itemView);
            distNumView = itemView.findViewById(R.id.txt_order_id);
            rutNameView = itemView.findViewById(R.id.txt_order_time);
            carLicenseView = itemView.findViewById(R.id.txt_mission_status);
            dlvmanNameView = itemView.findViewById(R.id.txt_mission_people);
            driverNameView = itemView.findViewById(R.id.txt_driver);
            firstActionIcon = itemView.findViewById(R.id.img_edit);
            secondActionIcon = itemView.findViewById(R.id.img_del);
            thirdActionIcon = itemView.findViewById(R.id.img_upload);
        }
    }

    /**
     * Starts empty, so getItemCount returns 0 and no rows appear before setItems is called.
     */
    public List<AdjustMissionListData> items = new ArrayList<>(); //任务单数据
    public OnFirstActionListener firstActionListener;
    public OnSecondActionListener secondActionListener;
    public OnThirdActionListener thirdActionListener;

    /**
     * Stores a copy, so later changes to the caller's list do not reach the adapter; a null list
     * throws NullPointerException. Nothing here notifies the RecyclerView, so the caller must call
     * notifyDataSetChanged or similar afterwards for the rows to redraw.
     */
    public void setItems(List<AdjustMissionListData> items) {
        this.items = new ArrayList<>(items);
    }

    @NonNull
    @Override
    public AdjustMissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adj_order_manage_item, parent, false);
        return new AdjustMissionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull AdjustMissionViewHolder holder, int position) {
        AdjustMissionListData item = items.get(position);
        holder.distNumView.setText(item.getDist_num());
        holder.rutNameView.setText(item.getRut_name());
        holder.carLicenseView.setText(item.getCar_license());
        holder.dlvmanNameView.setText(item.getDlvman_name());
        holder.driverNameView.setText(item.getDriver_name());
        // Each bind replaces all three click handlers, so a recycled row always reports the item
        // bound to it last. The null check makes a tap do nothing while no listener is set.
        holder.firstActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != firstActionListener) firstActionListener.onSelected(item);
            }
        });

        holder.secondActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != secondActionListener) secondActionListener.onSelected(item);
            }
        });

        holder.thirdActionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != thirdActionListener) thirdActionListener.onSelected(item);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces any earlier listener; passing null turns off taps on that icon, and the same holds
     * for the two setters below.
     */
    public void setFirstActionListener(OnFirstActionListener firstActionListener) {
        this.firstActionListener = firstActionListener;
    }

    public void setSecondActionListener(OnSecondActionListener secondActionListener) {
        this.secondActionListener = secondActionListener;
    }

    public void setThirdActionListener(OnThirdActionListener thirdActionListener) {
        this.thirdActionListener = thirdActionListener;
    }

    /**
     * Three separate single-method interfaces, one per icon, so each action can be handled by a
     * different object.
     */
    public interface OnFirstActionListener {
        void onSelected(AdjustMissionListData item);
    }

    public interface OnSecondActionListener {
        void onSelected(AdjustMissionListData item);
    }

    public interface OnThirdActionListener {
        void onSelected(AdjustMissionListData item);
    }
}

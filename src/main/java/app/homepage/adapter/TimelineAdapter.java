/*
 * Displays the home-page stages as a timeline in a RecyclerView. Each row shows a stage's label
 * and detail, picks a marker drawable from its status, and forwards clicks to a listener. The row
 * view type comes from TimelineView.getTimeLineViewType, given the position and the item count, and the view holder
 * passes it to timelineView.initLine when the row is created.
 */
package app.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页-业务列表适配器
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {

    /**
     * 数据列表
     */
    public List<HomePageBusiness> items = new ArrayList<>();

    /**
     * Null until setListener is called. onItemClicked uses it without a check, so setListener must
     * run before any row can be clicked.
     */
    public TimelineAdapter.TimelineClickListener listener;

    public interface TimelineClickListener {
        /**
         * 业务子项点击事件
         *
         * @param position 业务下标
         * @param label    业务标签
         * @param time     时间
         */
        void onTimelineClick(int position, String label, String time);
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it change the rows without
     * any refresh.
     */
    public List<HomePageBusiness> getItems() {
        return items;
    }

    /**
     * 设置数据集
     */
    public void setItems(List<HomePageBusiness> items) {
        // Copies the given list, so later changes to the caller's list do not affect the rows.
        // Nothing here triggers a redraw; the caller has to request one after replacing the items.
        this.items = new ArrayList<>(items);
    }

    @Override
    public TimelineAdapter.TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_homepage_business_item, parent, false);
        return new TimelineAdapter.TimelineViewHolder(view, viewType);
    }

    /**
     * 子项点击事件
     *
     * @param position         点击item下标
     * @param homePageBusiness 点击item对应数据
     */
    private void onItemClicked(int position, HomePageBusiness homePageBusiness, View view) {
        // Sends the business time, not the displayed detail. For stages to which buildBusinessList
        // never assigned a time, that value is whatever HomePageBusiness holds by default.
        listener.onTimelineClick(position, homePageBusiness.getBusinessLabel(), homePageBusiness.getBusinessTime());
    }


    @Override
    public void onBindViewHolder(final TimelineAdapter.TimelineViewHolder holder, final int position) {
        final HomePageBusiness homePageBusiness = items.get(position);
        holder.textTimelineTitle.setText(homePageBusiness.getBusinessLabel());
        holder.txtTimelineDate.setText(homePageBusiness.getBusinessDetail());
        // Status is compared by identity: ACTIVE and INACTIVE each get their own marker, and any
        // other status, such as COMPLETED, falls to the last one.
        if (homePageBusiness.isActive() == BusinessStatus.ACTIVE) {
            holder.timelineView.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker_active));
        } else if (homePageBusiness.isActive() == BusinessStatus.INACTIVE) {
            holder.timelineView.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker_inactive));
        } else {
            holder.timelineView.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker));
        }
        // The lambda captures the position given at bind time, so if rows move without a rebind,
        // the click reports the old index.
        holder.item_business_layout.setOnClickListener((view -> {
            onItemClicked(position, homePageBusiness, view);
        }));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }


    public void setListener(TimelineAdapter.TimelineClickListener listener) {
        this.listener = listener;
    }


    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timelineView;
        public TextView textTimelineTitle;
        public TextView txtTimelineDate;
        public RelativeLayout item_business_layout;

        public TimelineViewHolder(View itemView, int viewType) {
            super(itemView);
            // Each view is looked up once per holder, so binding only sets text and markers.
            timelineView = (TimelineView) itemView.findViewById(R.id.timeline);
            timelineView.initLine(viewType);
            textTimelineTitle = (TextView) itemView.findViewById(R.id.text_timeline_title);
            txtTimelineDate = (TextView) itemView.findViewById(R.id.txt_timeline_date);
            item_business_layout = (RelativeLayout) itemView.findViewById(R.id.item_business_layout);
        }
    }
}

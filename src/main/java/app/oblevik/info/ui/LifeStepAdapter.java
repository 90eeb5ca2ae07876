/*
 * Lists LifeStep entries as a vertical timeline, and each row shows a label, a time and a marker
 * chosen by the step's status. TimelineView supplies the view type for each position, and that
 * type is passed into the ViewHolder, which sets up its line once when it is created.
 */
package app.oblevik.info.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.LifeStep;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;

import java.util.ArrayList;
import java.util.List;

public class LifeStepAdapter extends RecyclerView.Adapter<LifeStepAdapter.ViewHolder> {

    public List<LifeStep> items = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_cust_co_life_step_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LifeStep step = items.get(position);
        holder.labelView.setText(step.getStepLabel());
        holder.timeView.setText(step.getStepTime());
        // ACTIVE and INACTIVE each have their own marker; any other status, including the
        // COMPLETED set by ObleVikInfoFragment, gets the third marker.
        if (step.getActive() == BusinessStatus.ACTIVE) {
            holder.timeline.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker_active));
        } else if (step.getActive() == BusinessStatus.INACTIVE) {
            holder.timeline.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker_inactive));
        } else {
            holder.timeline.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_timeline_marker));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position-based view types keep the line shapes apart: RecyclerView reuses a holder only for
     * the same type, so the line set once by initLine stays correct after recycling.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show. Callers must still
     * notify the adapter, as ObleVikInfoFragment does.
     */
    public void setItems(List<LifeStep> items) {
        this.items = new ArrayList<>(items);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView labelView;
        public TextView timeView;

        public ViewHolder(View v, int viewType) {
            super(v);
            timeline = v.findViewById(R.id.time_marker);
            timeline.initLine(viewType);
            labelView = v.findViewById(R.id.textTimelineTitle);
            timeView = v.findViewById(R.id.textTimelineDate);
            LinearLayout containerView = v.findViewById(R.id.linear);
        }
    }
}

/*
 * Binds work-platform function cells. Each cell shows a title, an icon found by drawable resource
 * name, and a badge with a pending count. A tap reports the cell's position with the function's
 * name, title and route. setFunctions stores a copy of the list. Register the click listener
 * before any cell is tapped.
 */
package app.ui.workplat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatFunctions;

import java.util.ArrayList;
import java.util.List;

public class WorkFunctionAdapter extends RecyclerView.Adapter<WorkFunctionAdapter.FunctionViewHolder> {

    public List<WorkPlatFunctions> functions = new ArrayList<>();

    public FunctionClickListener listener;

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.work_plat_function_cell, parent, false);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, final int position) {
        final WorkPlatFunctions function = functions.get(position);
        holder.title.setText(function.getFunction_title());
        int id;
        // An empty or null function_icon means the cell uses the image name, resolved by
        // getIdentifier and loaded with Glide.
        if (function.getFunction_icon() == null || "".equals(function.getFunction_icon())) {
            id = holder.itemView.getResources().getIdentifier(function.getImage(), "drawable", holder.itemView.getContext().getPackageName());
            Glide.with(holder.itemView.getContext()).load(id).into(holder.icon);
        } else {
            // getIdentifier returns 0 when no drawable has that name. For example, a function_icon
            // naming a drawable that does not exist yields 0, and the image name is tried in its
            // place.
            id = holder.itemView.getResources().getIdentifier(function.getFunction_icon(), "drawable", holder.itemView.getContext().getPackageName());
            if (id == 0) {
                id = holder.itemView.getResources().getIdentifier(function.getImage(), "drawable", holder.itemView.getContext().getPackageName());
                Drawable drawable = id == 0 ? null : holder.itemView.getResources().getDrawable(id);
                holder.icon.setImageDrawable(drawable);
            } else {
                Drawable drawable = holder.itemView.getResources().getDrawable(id);
                holder.icon.setImageDrawable(drawable);
            }
        }
        // The handler captures the position and function from this bind, so a recycled holder
        // reports the function it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFunctionClick(position, function.getFunction_name(), function.getFunction_title(), function.getFunction_route());
            }
        });
        // Both branches set the visibility because holders are reused. INVISIBLE rather than GONE
        // keeps the badge's layout space, so a count of 0 or less leaves the cell layout
        // unchanged.
        if (function.getFunction_tips() > 0) {
            holder.badge.setText(String.valueOf(function.getFunction_tips()));
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.INVISIBLE);
        }
    }

    public void setFunctions(List<WorkPlatFunctions> functions) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        this.functions = new ArrayList<>(functions);
    }

    @Override
    public int getItemCount() {
        return this.functions.size();
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.listener = listener;
    }

    public static class FunctionViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;
        public ImageView icon;
        public TextView title;
        public TextView badge;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_function_title);
            icon = itemView.findViewById(R.id.image_icon);
            container = itemView.findViewById(R.id.function_container);
            badge = itemView.findViewById(R.id.image_badge);
        }
    }

    public interface FunctionClickListener {
        void onFunctionClick(int position, String functionName, String functionTitle, String functionRoute);
    }
}

/*
 * Shows a list of ShareItem entries as tappable cells and reports a tap as the tapped item's id
 * string through OnShareTargetListener. Callers fill the list with setItems and attach a listener
 * before the view is laid out. onBindViewHolder looks up each icon by resource name at bind time.
 */
package app.share;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.share.bean.ShareItem;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference. Nothing in this class tells the RecyclerView when
     * the list changes after binding.
     */
    public List<ShareItem> items = new ArrayList<>();
    public OnShareTargetListener listener;

    public void setListener(OnShareTargetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareItem item = items.get(position);
        // The icon is given as a drawable resource name
        int drawableId = holder.itemView.getResources()
                .getIdentifier(item.getIcon(), "drawable", holder.itemView.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name in the app package, so the icon
        // view keeps whatever drawable it already had.
        if (drawableId != 0) {
            Drawable drawable = ResourcesCompat.getDrawable(holder.itemView.getResources(), drawableId, null);
            holder.icon.setImageDrawable(drawable);
        }
        holder.title.setText(item.getTitle());

        holder.container.setOnClickListener(v -> {
            // The listener is read when the tap happens, not when the row is bound, so a listener
            // set after binding still gets taps. With no listener set, the tap does nothing.
            if (listener != null) {
                listener.onShareTarget(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ShareItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share);
            title = itemView.findViewById(R.id.tv_share);
            container = itemView.findViewById(R.id.ll_share);
        }
    }

    public interface OnShareTargetListener {
        void onShareTarget(String id);
    }
}

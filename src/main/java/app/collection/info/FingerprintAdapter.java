/*
 * Binds fingerprint rows (sequence, name and delete button) into a RecyclerView and reports delete
 * taps to one listener with the row's fingerId and name. The adapter reads straight from the list
 * given to setItems without copying it. Callers must notify the adapter after replacing or editing
 * that list; the fragment does this with notifyDataSetChanged or a DiffUtil result.
 */
package app.collection.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.FingerprintItem;

import java.util.ArrayList;
import java.util.List;

public class FingerprintAdapter extends RecyclerView.Adapter<FingerprintAdapter.FingerprintViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before the first setItems; it must never be set to null,
     * because getItemCount calls size() on it.
     */
    public List<FingerprintItem> items = new ArrayList<>();

    /**
     * 删除点击监听器
     */
    public interface OnDeleteListener {
        void onDeleteClick(String fingerId, String fingerName);
    }

    public OnDeleteListener deleteListener;

    /**
     * 设置删除监听器
     * @param listener 监听器
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @NonNull
    @Override
    public FingerprintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_fingerprint_add_item, parent, false);
        return new FingerprintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FingerprintViewHolder holder, int position) {
        // The item is captured at bind time, so the click deletes the row this holder showed.
        // Rebinding the holder replaces the listener.
        final FingerprintItem item = items.get(position);
        holder.seqView.setText(item.getSeq());
        holder.nameView.setText(item.getName());

        holder.deleteButton.setOnClickListener(v -> {
            // With no listener set, a tap on delete does nothing.
            if (deleteListener != null) {
                deleteListener.onDeleteClick(item.getFingerId(), item.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<FingerprintItem> items) {
        // Stores the caller's list by reference and triggers no redraw; the caller must call a
        // notify method or dispatch a diff afterwards.
        this.items = items;
    }

    /**
     * 获取当前数据列表
     * @return 当前数据列表
     */
    public List<FingerprintItem> getItems() {
        // Returns the live list, not a copy, which is why the fragment copies it before removing
        // an entry.
        return items;
    }

    public static class FingerprintViewHolder extends RecyclerView.ViewHolder {
        public TextView seqView;
        public TextView nameView;
        public ImageButton deleteButton;

        public FingerprintViewHolder(@NonNull View itemView) {
            super(itemView);
            seqView = itemView.findViewById(R.id.tv_item_fingerprint_seq);
            nameView = itemView.findViewById(R.id.tv_item_fingerprint_name);
            deleteButton = itemView.findViewById(R.id.iv_item_fingerprint_delete);
        }
    }
}

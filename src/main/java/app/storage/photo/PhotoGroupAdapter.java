/*
 * Shows photos grouped by date. Each outer row shows a group's date and photo count and holds a
 * nested RecyclerView, which gets a new PhotoAdapter on every bind. Clicks, selections and long
 * presses from inner cells are forwarded with the photo URI to this adapter's listener fields.
 * Those fields are read when the event happens, so setting or clearing a listener takes effect on
 * rows that are already bound. selectMode, by contrast, is copied into each inner adapter only at
 * bind time.
 */
package app.storage.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.storage.bean.StoragePhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoGroupAdapter extends RecyclerView.Adapter<PhotoGroupAdapter.GroupViewHolder> {

    /**
     * Any of these may be null; forwarding skips a null listener.
     */
    public OnGroupClickListener clickListener;
    public OnGroupSelectListener selectListener;
    public OnGroupLongClickListener longClickListener;
    public boolean selectMode = false;
    public List<StoragePhotoItem> groups = new ArrayList<>();



    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_storage_photo, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        StoragePhotoItem group = groups.get(position);
        holder.dateText.setText(group.getDate());
        // A null photo list counts as 0; for example, a group with 12 photos shows "12 张".
        holder.countText.setText((group.getStoragePhotoList() == null ? 0 : group.getStoragePhotoList().size()) + " 张");

        // 初始化内部的照片列表
        PhotoAdapter photoAdapter = new PhotoAdapter();
        // Every bind creates a fresh inner adapter, so a recycled row keeps no listeners, list or
        // mode from the group it showed before.
        holder.photoList.setAdapter(photoAdapter);

        // A null list is replaced with an empty one, so the inner adapter's getItemCount always
        // has a list to size.
        if (group.getStoragePhotoList() == null) {
            photoAdapter.setPhotos(new ArrayList<>());
        } else {
            photoAdapter.setPhotos(group.getStoragePhotoList());
        }
        // Tells the nested list that its whole data set was replaced.
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(String uri) {
                if (clickListener != null) {
                    clickListener.onGroupClick(uri);
                }

            }
        });
        photoAdapter.setSelectListener(new PhotoAdapter.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelect(String uri) {
                if (selectListener != null) {
                    selectListener.onGroupSelect(uri);
                }
            }
        });
        photoAdapter.setLongClickListener(new PhotoAdapter.OnPhotoLongClickListener() {
            @Override
            public void onPhotoLongClick(String uri) {
                if (longClickListener != null) {
                    longClickListener.onGroupLongClick(uri);
                }
            }
        });
        // Copied once per bind, so a change to this adapter's selectMode reaches the inner lists
        // only after the outer rows are rebound.
        photoAdapter.setSelectMode(selectMode);

    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView countText;
        public RecyclerView photoList;

        public GroupViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            countText = itemView.findViewById(R.id.tv_photo_num);
            photoList = itemView.findViewById(R.id.rcy_photo_item);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Inner taps become no-ops at once, without a rebind, because the forwarding callbacks read
     * this field at event time.
     */
    public void clearClickListener() {
        this.clickListener = null;
    }

    public void clearSelectListener() {
        this.selectListener = null;
    }

    public void setClickListener(OnGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnGroupLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectListener(OnGroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Keeps the caller's reference and does not notify; the caller must call notifyDataSetChanged.
     */
    public void setGroups(List<StoragePhotoItem> groups) {
        this.groups = groups;
    }

    /**
     * Returns the same list instance, so changes made through it show after the next notify.
     */
    public List<StoragePhotoItem> getGroups() {
        return groups;
    }

    public interface OnGroupClickListener {
        void onGroupClick(String uri);
    }

    public interface OnGroupLongClickListener {
        void onGroupLongClick(String uri);
    }

    public interface OnGroupSelectListener {
        void onGroupSelect(String uri);
    }
}

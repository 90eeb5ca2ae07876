/*
 * Shows a list of StoragePhoto items, one cell each. Each cell loads the photo's URI with Glide.
 * It also shows a select icon: the drawable follows the photo's selected flag, and the visibility
 * follows selectMode. A tap goes to the select listener in select mode and to the click listener
 * otherwise, while a long press always goes to the long-click listener; every callback gets only
 * the photo URI. The setters never notify the adapter, so callers must call notifyDataSetChanged
 * themselves after changing photos or selectMode.
 */
package app.storage.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.storage.bean.StoragePhoto;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * Every listener is optional and is null-checked when its gesture fires, so an unset listener
     * makes that gesture do nothing.
     */
    public OnPhotoClickListener clickListener;
    public OnPhotoSelectListener selectListener;
    public OnPhotoLongClickListener longClickListener;
    /**
     * Starts empty, so getItemCount is 0 before setPhotos runs. setPhotos stores the caller's list
     * reference without copying it, so later edits to that list show up on the next bind.
     */
    public List<StoragePhoto> photos = new ArrayList<>();
    public boolean selectMode = false;

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_storage_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        StoragePhoto photo = photos.get(position);
        Glide.with(holder.itemView.getContext())
                .load(photo.getUri())
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);
        // Both branches set a drawable, so a recycled holder never keeps the icon from the photo
        // it showed before.
        if (photo.isSelected()) {
            holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_check_circle));
        } else {
            holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_icon_circle));
        }
        if (selectMode) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // selectMode is read when the tap happens, not at bind time, so switching modes changes
        // tap routing at once, but the icon's visibility only changes when the cell is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMode) {
                    if (selectListener != null) {
                        selectListener.onPhotoSelect(photo.getUri());
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.onPhotoClick(photo.getUri());
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onPhotoLongClick(photo.getUri());
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no long-click listener is set.
                return true;
            }
        });
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, selectIcon;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_photo);
            selectIcon = itemView.findViewById(R.id.iv_photo_item_select);
        }
    }

    public void setClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnPhotoLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectListener(OnPhotoSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Does not notify; visible cells keep their old icon visibility until they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setPhotos(List<StoragePhoto> photos) {
        this.photos = photos;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(String uri);
    }

    public interface OnPhotoLongClickListener {
        void onPhotoLongClick(String uri);
    }

    public interface OnPhotoSelectListener {
        void onPhotoSelect(String uri);
    }
}

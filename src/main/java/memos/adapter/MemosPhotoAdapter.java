/*
 * Shows memo photos as RecyclerView cells, at most nine, and forwards taps to a
 * SignPhotoAdapter.SignPhotoActionListener. getItemCount and onBindViewHolder must agree. In addable
 * mode the count includes one extra cell while fewer than nine photos exist, and binding treats
 * that last cell as the add button. In read-only mode every cell is a photo. setListener must be
 * called before any tap, because the handlers call the listener without a null check.
 */
package memos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.custdetail.adapter.SignPhotoAdapter;

import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 备忘录照片列表adapter
 */
public class MemosPhotoAdapter extends RecyclerView.Adapter<MemosPhotoAdapter.MemosPhotoViewHolder> {

    /**
     * 数据
     */
    public List<MemosPhoto> photos = new ArrayList<>();

    /**
     * Receives add, tap, long-press and delete events, and every handler below calls it directly.
     */
    public SignPhotoAdapter.SignPhotoActionListener listener;

    /**
     * True by default, so a new adapter shows the add tile until setAddable(false) is called.
     */
    public boolean addable = true;

    public void setPhotos(List<MemosPhoto> data) {
        // Copies the data, so the item count does not change when the caller later edits its own
        // list.
        photos = new ArrayList<>(data);
    }


    public List<MemosPhoto> getPhotos() {
        // Returns the adapter's own list, so edits through this reference change what later binds
        // show.
        return photos;
    }

    /**
     * 对应的viewholder方法
     */
    @Override
    public MemosPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memos_photo, parent, false);
        return new MemosPhotoViewHolder(view);
    }

    /**
     * 自定义viewholder
     */
    public static final class MemosPhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;

        public ImageView deleteIcon;

        public MemosPhotoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.photo_image);
            deleteIcon = itemView.findViewById(R.id.icon_delete);
        }

    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(MemosPhotoViewHolder holder, final int position) {
        // Example: with 3 photos in addable mode getItemCount returns 4, so position 3 is the add
        // tile and positions 0 to 2 show photos. With 9 photos the count is 9, and position 8
        // fails the size check, so it shows the ninth photo.
        if (addable) { // 如果 可添加
            if (position == getItemCount() - 1 && (photos == null || photos.size() < 9)) { // 如果 最后一个 且 照片列表未超过9个
                Glide.with(holder.itemView.getContext())
                        .load(R.drawable.bg_add_photo)
                        .into(holder.photoImage);
                // INVISIBLE keeps the icon's space in the layout while hiding it, so the add tile
                // offers no delete.
                holder.deleteIcon.setVisibility(View.INVISIBLE);
                holder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick();
                    }
                });
                holder.photoImage.setOnLongClickListener(null);
            } else {
                ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                        .load(photos.get(position).getFileUri())
                        .error(R.drawable.ic_placeholder))
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.photoImage);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time, so the listener gets the index this
                        // cell had when it was last bound.
                        listener.onPhotoClick(position);
                    }
                });
                holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onPhotoLongClick(v, position);
                        // Returning true consumes the long press, so it is not also delivered as a
                        // click.
                        return true;
                    }
                });
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        } else { // 如果不可添加
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext())
                    .load(photos.get(position).getFileUri())
                    .error(R.drawable.ic_placeholder))
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.photoImage);
            // Hidden so read-only cells do not offer deletion.
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotoClick(position);
                }
            });
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long presses are consumed here without notifying the listener.
                    return true;
                }
            });
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (addable) { // 如果可添加
            // Nine is the cap, so once nine photos exist no extra cell is added for the add tile.
            if (photos != null && photos.size() >= 9) { // 如果 已超过9个
                return 9;
            } else if (photos != null) { // 如果 未超过9个 且 照片列表有东西
                return photos.size() + 1;
            }
            // Reached only when photos is null, which leaves a single add tile.
            return 1;  // 照片列表为空
        } else { // 如果不可添加
            return photos.size();
        }
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    public void setListener(SignPhotoAdapter.SignPhotoActionListener listener) {
        this.listener = listener;
    }
}

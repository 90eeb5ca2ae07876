/*
 * Drives a photo grid of at most eight image Uris. While fewer than eight are held, a trailing add
 * tile is shown after them. Taps on the add tile, taps and long presses on a photo, and taps on
 * the remove icon are all forwarded to the PhotoActionListener given through setActionListener.
 * That listener is expected to be set before any row is tapped.
 */
package app.carcheck.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified.
     */
    public List<Uri> photos;
    public PhotoActionListener actionListener;
    
    public interface PhotoActionListener {
        void onAddPhoto();
        void onPhotoClick(int position);
        void onPhotoLongClick(View view, int position);
        void onPhotoRemove(int position);
    }
    
    public PhotoAdapter(List<Uri> photos) {
        this.photos = photos;
    }
    
    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camera_img_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // The add tile is the last position only while fewer than eight photos are held. With
        // three photos the count is four and position three is the tile. With eight photos the
        // count is eight and position seven shows the eighth photo.
        if (position == getItemCount() - 1 && (photos == null || photos.size() < 8)) {
            // 显示添加图片视图
            holder.photoImage.setImageResource(R.drawable.camera_add);
            holder.photoImage.setOnLongClickListener(null);
            // INVISIBLE rather than GONE keeps the icon's space in the layout while hiding it on
            // the add tile.
            holder.removeIcon.setVisibility(View.INVISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAddPhoto();
                }
            });
        } else {
            // 显示预览效果
            holder.photoImage.setImageURI(photos.get(position));
            holder.removeIcon.setVisibility(View.VISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onPhotoClick(position);
                }
            });
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onPhotoLongClick(v, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            holder.removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onPhotoRemove(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 最多8张照片，剩余一个位置用于添加按钮
        return photos != null ? (photos.size()>=8)?8:photos.size() + 1 : 1;
    }

    public void setPhotos(List<Uri> uris) {
        photos = uris;
    }

    public void setActionListener(PhotoActionListener listener) {
        this.actionListener = listener;
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage, removeIcon;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.camera_image);
            removeIcon = itemView.findViewById(R.id.circle_remove);
        }
    }
}

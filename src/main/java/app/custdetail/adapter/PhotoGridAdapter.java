/*
 * Shows up to nine picked photos in a grid, followed by an extra tile for adding a photo while
 * fewer than nine exist. Taps, long presses, the close button and the add tile are all forwarded
 * to the PhotoActionListener along with the row position. The adapter never edits the list itself,
 * so the host changes the list and notifies the adapter.
 */
package app.custdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppRecylerExchangePhotoBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    public List<Photo> photos;

    public PhotoGridAdapter(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppRecylerExchangePhotoBinding b = AppRecylerExchangePhotoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // The last position is the add tile only while the list holds fewer than nine photos, e.g.
        // three photos put pictures at positions 0 to 2 and the add tile at 3. With nine photos,
        // every position is a photo.
        if (position == getItemCount() - 1 && (photos == null || photos.size() < 9)) {
            holder.photoView.setImageResource(R.drawable.more_photo);
            holder.photoView.setOnLongClickListener(null);
            // INVISIBLE rather than GONE, so the tile keeps the close button's space and stays the
            // same size as photo tiles.
            holder.closeButton.setVisibility(View.INVISIBLE); // 隐藏关闭按钮
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPhoto();
                }
            });
        } else {
            holder.photoView.setImageURI(photos.get(position).getUri());
            holder.closeButton.setVisibility(View.VISIBLE); // 显示关闭按钮
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so after a deletion the host must notify
                    // the adapter for the captured indices to be refreshed.
                    listener.onPhotoClick(position);
                }
            });
            holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onPhotoLongClick(v, position);
                    return true;
                }
            });
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotoDelete(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine, so no add tile appears once the grid is full. Otherwise the
        // count is one more than the photos, and a null list yields just the add tile.
        if (photos != null && photos.size() >= 9) {
            return 9;
        }
        return (photos != null ? photos.size() + 1 : 1);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView closeButton;

        public PhotoViewHolder(AppRecylerExchangePhotoBinding b) {
            super(b.getRoot());
            photoView = b.ivExchangephotoItem;
            closeButton = b.ivExchangephotoItemClose;
        }
    }

    /**
     * Stores the list without copying and does not notify; the caller must refresh the adapter.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public interface PhotoActionListener {
        void onPhotoClick(int position);

        void onAddPhoto();

        void onPhotoLongClick(View view, int position);

        void onPhotoDelete(int position);
    }

    // 接口实例
    public PhotoActionListener listener;
}

/*
 * Shows up to nine photos, with an add tile at the end while there are fewer than nine.
 * getItemCount and onBindViewHolder share one rule: whenever the list has fewer than nine photos,
 * the last row is the add tile, and every other row shows a photo from its URI with a delete
 * button. Taps, long presses, deletes and add taps go to PhotoActionListener with the row
 * position, so the listener must be set before any row can be tapped.
 */
package app.custdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;

import java.util.List;

/**
 * 照片适配器
 *
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public List<Photo> photos = null;
    public PhotoActionListener listener;

    public PhotoAdapter(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // With 4 photos there are 5 rows and position 4 is the add tile; with 9 photos there are 9
        // rows and no add tile.
        if (position == getItemCount() - 1 && (photos == null || photos.size() < 9)) {
            holder.photoImage.setImageResource(R.drawable.bg_add_photo);
            holder.photoImage.setOnLongClickListener(null);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {// 添加照片
                @Override
                public void onClick(View view) {
                    listener.onAddClick();
                }
            });
        } else {
            holder.photoImage.setImageURI(photos.get(position).getUri());
            // Photo rows make the delete button visible again, because a recycled holder may have
            // been the add tile, which hid it.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so the listener receives the index
                    // this row had when it was last bound.
                    listener.onPhotoClick(position);
                }
            });
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onPhotoLongClick(v, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recyler_exchange_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A list of more than nine photos still shows only nine rows; for example, 12 photos give
        // 9.
        if (photos != null && photos.size() >= 9) {
            return 9;
        }
        // A null list gives one row.
        return photos != null ? photos.size() + 1 : 1;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public ImageView deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_exchangephoto_item);
            deleteButton = itemView.findViewById(R.id.iv_exchangephoto_item_close);
        }
    }

    /**
     * 照片点击事件
     */
    public interface PhotoActionListener{

        void onPhotoClick(int position);

        void onDeleteClick(int position);

        void onPhotoLongClick(View view, int position);

        void onAddClick();

    }

}

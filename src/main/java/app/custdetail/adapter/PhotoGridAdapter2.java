/*
 * A photo grid like PhotoAdapter that ends with an add tile, except that the limit is the maxCount
 * field. The add icon and the photos are passed to the Glide.with request chain together with photoImage
 * instead of being set on the ImageView directly. The list starts empty and setPhotos replaces it.
 * getItemCount and onBindViewHolder both test against maxCount, so the last row is the add tile
 * only while the list is shorter than maxCount.
 */
package app.custdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片适配器
 */
public class PhotoGridAdapter2 extends RecyclerView.Adapter<PhotoGridAdapter2.PhotoGridViewHolder> {

    public List<Photo> photos = new ArrayList<>();
    public PhotoGridActionListener listener;
    /**
     * Public and read on every count and every bind, so a new value applies at the next refresh;
     * both the row count and the add-tile test depend on it.
     */
    public int maxCount = 9;

    @Override
    public void onBindViewHolder(PhotoGridViewHolder holder, final int position) {
        // With maxCount 9 and 3 photos, positions 0 to 2 are photos and position 3 is the add
        // tile.
        if (position == getItemCount() - 1 && (photos == null || photos.size() < maxCount)) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.bg_add_photo)
                    .into(holder.photoImage);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.photoImage.setOnLongClickListener(null);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {// 添加照片
                @Override
                public void onClick(View view) {
                    listener.onAddClick();
                }
            });
        } else {
            // Photo rows pass the Photo's URI and photoImage to the same Glide.with chain used for the
            // add icon.
            Glide.with(holder.itemView.getContext())
                    .load(photos.get(position).getUri())
                    .error(R.drawable.ic_placeholder)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.photoImage);
            // Made visible again because a recycled holder may have been the add tile.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound and is not updated until the row
                    // is bound again.
                    listener.onPhotoClick(position);
                }
            });
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onPhotoLongClick(v, position);
                    // Consumes the long press, so no click follows it.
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
    public PhotoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_cust_takephoto_item, parent, false);
        return new PhotoGridViewHolder(view);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(PhotoGridActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, a list of 10 photos still gives 9 rows and no add tile.
        if (photos != null && photos.size() >= maxCount) {
            return maxCount;
        }
        // An empty list gives a single row, the add tile.
        return photos != null ? photos.size() + 1 : 1;
    }

    public static final class PhotoGridViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public ImageView deleteButton;

        public PhotoGridViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.ivPhotoItem);
            deleteButton = itemView.findViewById(R.id.ivPhotoItemClose);
        }
    }

    /**
     * 照片点击事件
     */
    public interface PhotoGridActionListener{

        void onPhotoClick(int position);

        void onDeleteClick(int position);

        void onPhotoLongClick(View view, int position);

        void onAddClick();

    }

}

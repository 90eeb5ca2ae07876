/*
 * A photo grid for sign-off pictures. Like PhotoGridAdapter2, it ends with an add tile while the
 * list is shorter than maxCount, but here the limit can come from the signPhotoLimit parameter.
 * Each photo row also shows a submitted badge when the photo's status is "1". The limit is read
 * once in the constructor and is not read again. Taps, deletes, long presses and add taps go to
 * SignPhotoActionListener with the bound position, so the listener must be set before rows can be
 * tapped.
 */
package app.custdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;

import app.config.AppStorage;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.NumberUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 签批照片适配器
 */
public class SignPhotoAdapter extends RecyclerView.Adapter<SignPhotoAdapter.SignPhotoViewHolder> {

    public List<Photo> photos = new ArrayList<>();
    public SignPhotoActionListener listener;
    /**
     * Stays 9 when signPhotoLimit is missing or fails either check in the constructor.
     */
    public int maxCount = 9;

    public SignPhotoAdapter() {
        String maxCountStr = AppStorage.getTermParam("signPhotoLimit");
        // Both CharSequenceUtil.isNotEmpty and NumberUtil.isInteger must accept the string before Integer.parseInt runs; a value of "6"
        // means that once six photos exist, no add tile is shown.
        if (CharSequenceUtil.isNotEmpty(maxCountStr) && NumberUtil.isInteger(maxCountStr)) {
            maxCount = Integer.parseInt(maxCountStr);
        }
    }

    @Override
    public void onBindViewHolder(SignPhotoViewHolder holder, final int position) {
        // With maxCount 6 and 5 photos, position 5 is the add tile; with 6 photos there are six
        // rows and none of them is the add tile.
        if (position == getItemCount() - 1 && (photos == null || photos.size() < maxCount)) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.bg_add_photo)
                    .into(holder.photoImage);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            // On the add tile the badge is INVISIBLE, which keeps its space, while unsubmitted
            // photo rows use GONE.
            holder.submittedBadge.setVisibility(View.INVISIBLE);
            holder.photoImage.setOnLongClickListener(null);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {// 添加照片
                @Override
                public void onClick(View view) {
                    listener.onAddClick();
                }
            });
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(photos.get(position).getUri())
                    .error(R.drawable.ic_placeholder)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.photoImage);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Only a submit status of exactly "1" shows the badge; null or any other value hides
            // it.
            if ("1".equals(photos.get(position).getSubmitStatus())) {
                holder.submittedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.submittedBadge.setVisibility(View.GONE);
            }
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotoClick(position);
                }
            });
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onPhotoLongClick(v, position);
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
    public SignPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as PhotoGridAdapter2, and the holder looks up the same photo
        // and delete ids in it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycler_cust_takephoto_item, parent, false);
        return new SignPhotoViewHolder(view);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(SignPhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A list longer than maxCount is cut to maxCount rows.
        if (photos != null && photos.size() >= maxCount) {
            return maxCount;
        }
        return photos != null ? photos.size() + 1 : 1;
    }

    public static final class SignPhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public ImageView deleteButton;
        public ImageView submittedBadge;

        public SignPhotoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.ivPhotoItem);
            deleteButton = itemView.findViewById(R.id.ivPhotoItemClose);
            // A view PhotoGridAdapter2's holder does not look up, shown only on photo rows whose
            // status is "1".
            submittedBadge = itemView.findViewById(R.id.ivPhotoItemSubmit);
        }

    }

    /**
     * 照片点击事件
     */
    public interface SignPhotoActionListener{

        /**
         * position is the row index captured when the row was last bound.
         */
        void onPhotoClick(int position);

        void onDeleteClick(int position);

        void onPhotoLongClick(View view, int position);

        void onAddClick();

    }

}

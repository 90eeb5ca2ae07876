/*
 * Shows order images that arrive as Base64 strings, decoding each into a bitmap at bind time and
 * reporting taps by adapter position through OnImageClickListener. setImages supplies the list,
 * which getItemCount and onBindViewHolder read, and onCreateViewHolder inflates item_order_image
 * for each holder.
 */
package app.allalia.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImage;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderImageAdapter extends RecyclerView.Adapter<OrderImageAdapter.ImageViewHolder> {

    /**
     * setImages stores the caller's list itself, so later changes to that list appear on the next
     * bind.
     */
    public List<OrderDetailsAssociateImage> images = new ArrayList<>();
    public OnImageClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Turns the Base64 text, decoded with DEFAULT flags, into raw image bytes.
        byte[] decode = Base64.decode(images.get(position).getBase_str(), Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only measures the image into options without allocating pixels; the
        // measured size is not used afterwards.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(decode, 0, decode.length, options);
        // The second pass decodes at half width and half height: a 2000x1500 image becomes
        // 1000x750, a quarter of the pixels. BitmapFactory returns null if the bytes are not a
        // decodable image.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length, options);
        Glide.with(holder.itemView.getContext()).load(bitmap).placeholder(R.mipmap.not).thumbnail(.1f).into(holder.imageView);
        // position is captured at bind time, so a tap reports the index the holder had when it was
        // last bound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_image, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * 设置点击监听器
     *
     * @param listener 回调监听
     */
    public void setClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据列表
     *
     * @param images 数据列表
     */
    public void setImages(List<OrderDetailsAssociateImage> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * ViewHolder
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_cust_info_custom_name_image);
        }
    }

    /**
     * 用于Item点击回调的监听
     */
    public interface OnImageClickListener {
        /**
         * position is an index into the list given to setImages.
         */
        void onImageClick(int position);
    }
}

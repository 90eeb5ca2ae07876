/*
 * Supplies one zoomable image page per Image to a ViewPager2, showing the image's drawable or URI
 * and its description. setImages replaces the list. A long press on any page passes that page's
 * URI, which may be null, to the single registered listener.
 */
package app.dialog.imagepreview;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.photoview.PhotoView;

import com.blankj.utilcode.util.VibrateUtils;
import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {
    public ImageLongClickListener longClickListener;

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        public TextView descriptionView;

        public ImageViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.pv_view);
            descriptionView = view.findViewById(R.id.tv_desc);
        }
    }

    /**
     * After setImages runs this is a separate copy of the caller's list, so later changes to the
     * caller's list reach the pages only through another setImages call.
     */
    public List<Image> images = new ArrayList<>();

    public List<Image> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int i) {
        Image image = images.get(i);
        // A null URI selects the drawable, and a URI is loaded only when the drawable is null.
        if (null == image.getUri() || null != image.getDrawable()) {
            holder.photoView.setImageDrawable(image.getDrawable());
        } else if (null == image.getDrawable()) {
            holder.photoView.setImageURI(image.getUri());
        }
        // When CharSequenceUtil.isNotEmpty(image.getDesc()) is false, the text view is cleared.
        if (CharSequenceUtil.isNotEmpty(image.getDesc())) {
            holder.descriptionView.setText(image.getDesc());
        } else {
            holder.descriptionView.setText("");
        }
        // The listener is replaced on every bind and captures this position's Image, so a recycled
        // holder reports the image it currently shows.
        holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a listener the press is still consumed, but nothing else happens.
                if(null != longClickListener){
                    VibrateUtils.vibrate(5L);
                    longClickListener.onImageLongClick(image.getUri());
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View childView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dialog_imagepreview_item, viewGroup, false);
        return new ImageViewHolder(childView);
    }

    public void setImages(List<Image> imgList) {
        this.images = new ArrayList<Image>(imgList);
    }


    public interface ImageLongClickListener{
        void onImageLongClick(Uri uri);
    }

    public void setOnImageLongClickListener(ImageLongClickListener listener){
        this.longClickListener = listener;
    }
}

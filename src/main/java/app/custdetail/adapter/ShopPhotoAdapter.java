/*
 * Shows a list of photo URIs and, when a UriClickListener is set, reports a tapped photo's URI to
 * it. setUris copies the incoming list. getUris returns the adapter's own list, so edits made
 * through it change what is shown after the next notify.
 */
package app.custdetail.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表显示adapter
 */
public class ShopPhotoAdapter extends RecyclerView.Adapter<ShopPhotoAdapter.PhotoUriViewHolder> {

    public List<Uri> uris = new ArrayList<>();

    @NonNull
    @Override
    public PhotoUriViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_photo_item, parent, false);
        return new PhotoUriViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoUriViewHolder holder, int position) {
        // uri is captured final, so a click reports this row's URI rather than a position that may
        // have shifted.
        final Uri uri = uris.get(position);
        holder.imageView.setImageURI(uri);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUriClick(uri);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public static class PhotoUriViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoUriViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    public List<Uri> getUris() {
        return uris;
    }

    /**
     * Copies the list and does not notify; the caller must refresh the adapter.
     */
    public void setUris(List<Uri> list) {
        this.uris = new ArrayList<>(list);
    }

    public void setListener(UriClickListener listener) {
        this.listener = listener;
    }

    public interface UriClickListener {
        void onUriClick(Uri uri);
    }

    public UriClickListener listener;
}

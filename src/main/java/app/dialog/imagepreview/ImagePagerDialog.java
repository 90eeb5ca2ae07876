/*
 * Pages through a list of images full-screen, showing a position/count counter and letting the
 * user share the image on screen. setImages loads the adapter, records the count and jumps to a
 * valid start page. The page callback then keeps currentUri, the counter and the share button's
 * visibility in step with the selected page. A long press on a page shares that page's URI through
 * the adapter's listener. show refuses to open and shows a toast when no images were loaded.
 * File-scheme URIs are converted to content URIs through a FileProvider before sharing.
 */
package app.dialog.imagepreview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.bean.Image;

import cn.hutool.core.collection.CollUtil;
import app.file.FileUtils;
import app.share.ShareUtils;
import app.ui.toast.CustomToast;

import java.io.File;
import java.util.List;

public class ImagePagerDialog extends Dialog {
    public Context context;
    public View contentView;
    public ImagePagerAdapter adapter;
    /**
     * Set by onPageSelected to the selected page's URI, and replaced by its content-URI form after
     * a file-scheme share.
     */
    public Uri currentUri;
    public ViewPager2 viewPager;
    /**
     * Stays 0 until setImages accepts a list, and show checks it to decide whether to open.
     */
    public int imageCount = 0;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public ImagePagerDialog(Context context) {
        super(context, R.style.ImagePreviewDialogStyle);
        this.context = context;
        contentView = getLayoutInflater().inflate(R.layout.dialog_imagepreview_layout2, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setStatusBarColor(Color.BLACK);


        ImageButton imageButton = contentView.findViewById(R.id.iv_share);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出分享界面
                if ("file".equals(currentUri.getScheme())) {
                    File file = new File(FileUtils.getRealPathFromUri(context, currentUri));
                    currentUri = FileProvider.getUriForFile(context, "com.caldanor.iscp.lmsm.fileprovider", file);
                }
                ShareUtils.showShareSheet(context, "com.caldanor.iscp.lmsm.fileprovider", currentUri, "");
            }
        });

        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerDialog.this.dismiss();
            }
        });

        TextView textView = contentView.findViewById(R.id.app_textview);
        adapter = new ImagePagerAdapter();
        viewPager = contentView.findViewById(R.id.vp_vp2);
        viewPager.setAdapter(adapter);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentUri = adapter.getImages().get(position).getUri();
                // For example, the second of three images shows 2/3.
                textView.setText((position + 1) + "/" + imageCount);
                if (null == adapter.getImages().get(position).getUri()) {
                    imageButton.setVisibility(View.INVISIBLE);
                } else {
                    imageButton.setVisibility(View.VISIBLE);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        adapter.setOnImageLongClickListener((uri) -> {
            //弹出分享界面
            if (null != uri) {
                if ("file".equals(uri.getScheme())) {
                    File file = new File(FileUtils.getRealPathFromUri(context, uri));
                    // Only the lambda's local uri changes here, so currentUri keeps its original
                    // value.
                    uri = FileProvider.getUriForFile(context, "com.caldanor.iscp.lmsm.fileprovider", file);
                }
                ShareUtils.showShareSheet(context, "com.caldanor.iscp.lmsm.fileprovider", uri, "");
            }
        });
    }

    public void setImages(List<Image> images, int position) {
        // Nothing changes unless CollUtil.isNotEmpty(images) returns true, and then imageCount keeps its old
        // value.
        if (CollUtil.isNotEmpty(images)) {
            adapter.setImages(images);
            adapter.notifyDataSetChanged();
            imageCount = images.size();
            // A start position out of range falls back to the first page. Position 5 with 3 images
            // is greater than 2, so it becomes 0, and -1 also becomes 0.
            if (position < 0 || position > imageCount - 1) {
                position = 0;
            }
            // Passing false jumps to the page without the scroll animation.
            viewPager.setCurrentItem(position, false);
            // Refresh the page state even when the selected page did not change.
            pageChangeCallback.onPageSelected(position);
        }
    }

    @Override
    public void show() {
        if (imageCount == 0) {
            CustomToast.makeNormal(context, "无法预览照片", Toast.LENGTH_SHORT).show();
        } else {
            super.show();
        }
    }
}

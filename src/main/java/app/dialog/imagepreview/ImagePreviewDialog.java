/*
 * Shows one full-screen image with a description and a back button, and shares the image from a
 * long press or the share button. setImageUri supplies the image and also remembers its URI for
 * sharing. setImageDrawable2 stores no URI, so sharing does nothing after it. Before sharing, a
 * file-scheme URI is turned into a content URI through a FileProvider and stored back.
 */
package app.dialog.imagepreview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.image.photoview.PhotoView;

import com.blankj.utilcode.util.VibrateUtils;
import app.file.FileUtils;
import app.share.ShareUtils;

import java.io.File;

/**
 * 图片预览对话框
 */
public class ImagePreviewDialog extends Dialog {

	public View contentView;
	/**
	 * Stays null until setImageUri is called, and both share handlers skip sharing while it is
	 * null.
	 */
	public Uri imageUri;
	public ImagePreviewDialog(Context context) {
		super(context, R.style.ImagePreviewDialogStyle);
		contentView = getLayoutInflater().inflate(R.layout.dialog_imagepreview_layout, null);
		setContentView(contentView);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity =  Gravity.CENTER;
		window.setAttributes(attributes);
		window.setStatusBarColor(Color.BLACK);
		PhotoView pv = contentView.findViewById(R.id.pv_view);
		pv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				VibrateUtils.vibrate(5L);
				//弹出分享界面
				if (null != imageUri) {
					// After the first conversion the stored URI has the content scheme, so later
					// shares reuse it without resolving the file path again.
					if ("file".equals(imageUri.getScheme())) {
						File file = new File(FileUtils.getRealPathFromUri(context, imageUri));
						imageUri = FileProvider.getUriForFile(context, "com.caldanor.iscp.lmsm.fileprovider", file);
					}
					ShareUtils.showShareSheet(context, "com.caldanor.iscp.lmsm.fileprovider", imageUri, "");
				}
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
		ImageButton iv_share = contentView.findViewById(R.id.iv_share);
		iv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//弹出分享界面
				if (null != imageUri) {
					if ("file".equals(imageUri.getScheme())) {
						File file = new File(FileUtils.getRealPathFromUri(context, imageUri));
						imageUri = FileProvider.getUriForFile(context, "com.caldanor.iscp.lmsm.fileprovider", file);
					}
					ShareUtils.showShareSheet(context, "com.caldanor.iscp.lmsm.fileprovider", imageUri, "");
				}
			}
		});

		ImageView iv_back = contentView.findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImagePreviewDialog.this.dismiss();
			}
		});
	}

	/**
	 * The view is looked up from contentView on every call, so this works before or after show().
	 */
	public void setDescription(String desc) {
		TextView tv = contentView.findViewById(R.id.tv_desc);
		tv.setText(desc);
	}

	public void setImageDrawable2(Drawable image) {
		PhotoView pv = contentView.findViewById(R.id.pv_view);
		pv.setImageDrawable(image);

	}

	/**
	 * Use this instead of setImageDrawable2 when the image must be shareable.
	 */
	public void setImageUri(Uri uri){
		imageUri = uri;
		PhotoView pv = contentView.findViewById(R.id.pv_view);
		pv.setImageURI(uri);
	}
}

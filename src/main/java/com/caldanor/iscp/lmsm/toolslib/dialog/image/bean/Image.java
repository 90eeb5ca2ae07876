package com.caldanor.iscp.lmsm.toolslib.dialog.image.bean;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * One page of the image preview: the picture by uri or drawable, and its caption.
 */
public class Image {
    private Uri uri;
    private Drawable drawable;
    private String desc;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

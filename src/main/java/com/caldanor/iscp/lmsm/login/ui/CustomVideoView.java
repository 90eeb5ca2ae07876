/*
 * A VideoView that takes the size its parent layout gives it instead of the video's own
 * dimensions; the constructors, listener setter and key handler only pass through to VideoView.
 */
package com.caldanor.iscp.lmsm.login.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 忽略视频宽高比，直接使用父布局给出的尺寸
        int width = getDefaultSize(0, widthMeasureSpec);
        // getDefaultSize with a desired size of 0 returns the spec size for EXACTLY and AT_MOST
        // and 0 for UNSPECIFIED, so an exact 1080 by 600 spec measures as 1080 by 600.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}

/*
 * Zooms by scaling the whole view with setScaleX and setScaleY rather than the image inside it.
 * Each pinch step multiplies into one running factor that persists between gestures.
 */
package com.caldanor.iscp.lmsm.toolslib.dialog.image.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the preview dialogs that zooms with two fingers, between 1x and 4x.
 */
public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamp keeps the factor within 1 to 4: at scale 3 a step of 1.5 would give
                // 4.5 and is held at 4, and pinching in below 1 stays at 1.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // The detector sees every event first; while a pinch is in progress the event is consumed,
        // otherwise the usual image-view handling decides.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}

/*
 * Stands in for the vendor signature-pad widget (not served): a view that draws the strokes of a
 * finger, reports the start of a stroke, its end and clearing, and hands the drawing out as a
 * bitmap on a white background.
 */
package com.caldanor.iscp.lmsm.common.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    public interface OnSignedListener {
        void onSigningStarted();

        void onSigned();

        void onSignatureCleared();
    }

    /**
     * All strokes share one Path, and each down starts a new subpath with moveTo, so earlier
     * strokes stay until clear() resets it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignedListener listener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is told even when the pad was already empty.
     */
    public void clear() {
        path.reset();
        invalidate();
        if (listener != null) {
            listener.onSignatureCleared();
        }
    }

    public Bitmap getSignatureBitmap() {
        // Each side is at least 1 because createBitmap rejects a zero size, as before layout; such
        // a bitmap holds only white.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps the exported picture from being transparent, and the strokes use
        // the same paint as on screen.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move and up are handled; cancel and other actions draw nothing, call no
        // listener and return false.
        switch (event.getAction()) {
            // onSigningStarted fires at the start of every stroke, not only the first.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onSigningStarted();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            // The last point is joined to the path first, then onSigned fires at the end of each
            // stroke.
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                return false;
        }
        // Redrawing after each handled event makes the line follow the finger.
        invalidate();
        return true;
    }
}

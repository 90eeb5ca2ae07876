/*
 * Draws a divider strip for each visible child of a RecyclerView, and reserves dividerSize pixels
 * below every item. The drawable comes from the theme's listDivider attribute. The six-argument
 * constructor adds a colored Paint and side insets. When both the drawable and the Paint are
 * present, the paint rectangle is drawn over the drawable in the same bounds.
 */
package app.ui.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single theme attribute, which is why the drawable is read at index 0 of the styled array.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 线性布局
     */
    public int orientation;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 绘制样式
     */
    public Drawable divider;

    /**
     * 距离左边距离
     */
    public int leftInset = 0;

    /**
     * 距离右边距离
     */
    public int rightInset = 0;

    /**
     * 间距大小
     */
    public int dividerSize = 1;

    /**
     * @param context     activity上下文
     * @param orientation 方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Any orientation value other than the two LinearLayoutManager constants is rejected.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // Resolves listDivider against the context's theme. The TypedArray is recycled right after
        // reading, so it must not be used after that.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerWidth, int color, int leftInset, int rightInset) {
        // Chains to the two-argument constructor, so the theme drawable is loaded here too and
        // keeps being drawn underneath the paint.
        this(context, orientation);
        this.dividerSize = dividerWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        this.leftInset = leftInset;
        this.rightInset = rightInset;
    }

    public final void drawVertical(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        // The horizontal span is the parent's width minus its padding and the two insets. For
        // example, width 1080, padding 0 and insets 40/0 gives a strip from 40 to 1080.
        final int left = parent.getPaddingLeft() + leftInset;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightInset;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin and is dividerSize tall. A
            // child bottom of 200 with margin 0 and size 1 covers y 200 to 201.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (null != paint) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public final void drawHorizontal(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        // This strip spans the parent's full height inside its padding. The left and right insets
        // are not applied in this direction.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits just right of the child's right margin and is dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (null != paint) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The space goes below every item regardless of orientation, with nothing reserved on the
        // other sides.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}

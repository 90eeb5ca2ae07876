/*
 * Draws a grid of solid-colored lines for each visible child: one under the child and one to its
 * right. Adjacent cells in a grid layout are therefore separated by lines dividerSize pixels
 * thick. The color comes from a color resource resolved when the decoration is constructed. The
 * divider drawable is drawn only when it is non-null; the paint does the drawing otherwise.
 */
package app.ui.workplat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 绘制样式
     */
    public Drawable divider;

    /**
     * 间距大小
     */
    public int dividerSize = 2;
    public Paint paint;

    public ColorItemDecoration(Context context, int dividerSize, int color) {
        this.dividerSize = dividerSize;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color argument is a color resource id, resolved through the context's resources, not
        // an ARGB value.
        paint.setColor(context.getResources().getColor(color));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制每项下方的分隔线
     */
    public void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The bottom line extends dividerSize past the child's right edge to fill the corner
            // where it meets the right-hand line. With child right 300 and size 1, the right line
            // covers x 300 to 301 down to the child's bottom. The bottom line runs to 301, which
            // supplies the corner pixel below it.
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else if (null != paint) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * 绘制每项右侧的分隔线
     */
    public void drawHorizontal(@NonNull Canvas c, @NonNull RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The right-hand line spans the child's height including its top and bottom margins.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else if (null != paint) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both passes run over every child, so each cell gets both its bottom and its right line.
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    /**
     * Adds no offsets, so no extra space is reserved around items for the lines.
     */
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
    }
}

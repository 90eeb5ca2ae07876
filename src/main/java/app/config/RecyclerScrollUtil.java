/*
 * Scroll helpers for a RecyclerView driven by a LinearLayoutManager. One returns the adapter
 * position of the first attached child view. The other scrolls to a position, jumping straight to
 * within five items of the target and then smooth-scrolling, so long distances only animate the
 * last stretch.
 */
package app.config;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollUtil {

    /**
     * 获取当前可见起始卡片索引
     */
    public static int getFirstVisiblePosition(RecyclerView recycleView) {
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
        // Returns 0 when no child is laid out.
        LinearLayoutManager layoutManager  = (LinearLayoutManager) recycleView.getLayoutManager();
        int position = 0;
        // 获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if(topView != null){
            // 获取与该view的top
            topView.getTop();
            // 得到该View的数组位置
            position = layoutManager.getPosition(topView);
        }
        return position;
    }

    /**
     * 快速跳到指定位置
     */
    public static void scrollToPositionSmooth(RecyclerView recycleView,int position){
        // If the first visible item is 40 and the target is 10, the gap of 30 exceeds 5, so the
        // list jumps to 15 and smooth-scrolls the last five items. For a target of 42 the gap is
        // 2, so it smooth-scrolls directly.
        final int maxPosition = 5;
        RecyclerView.LayoutManager layoutManager = recycleView.getLayoutManager();
        // With any other layout manager the method does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstItem = llm.findFirstVisibleItemPosition();
            llm.findLastVisibleItemPosition();
            if (position < firstItem) {
                if ((firstItem - position) > maxPosition) {
                    recycleView.scrollToPosition(position + maxPosition);
                    recycleView.smoothScrollToPosition(position);
                } else {
                    recycleView.smoothScrollToPosition(position);
                }
            } else if ((position - firstItem) > maxPosition) {
                recycleView.scrollToPosition(position - maxPosition);
                recycleView.smoothScrollToPosition(position);
            } else {
                recycleView.smoothScrollToPosition(position);
            }
        }
    }
}

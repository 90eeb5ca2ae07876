/*
 * Gives a prebuilt list of day cells to a CalendarView2 grid. It sizes each row so the rows fill
 * the grid's height, and lets the grid bind each cell.
 */
package app.mobile.core.module.toolkit.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.caldanor.iscp.lmsm.toolslib.calendar.view.CalendarView2;

import java.util.List;

/**
 * 日历GridView 适配器
 */

public class CalendarGridAdapter extends BaseAdapter {

    public List<View> views;

    public CalendarGridAdapter(List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects or ids; the views list itself is the data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = views.get(position);
        // Row height is the inner height divided by (cells / 7); for example, 42 cells in a grid
        // 600px tall inside its padding give 6 rows of 100px each. A width of -1 is MATCH_PARENT.
        int height = parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
        view.setLayoutParams( new AbsListView.LayoutParams(-1, height/(views.size()/7)));
        ((CalendarView2)parent).bindView(position, view);
        return view;
    }
}

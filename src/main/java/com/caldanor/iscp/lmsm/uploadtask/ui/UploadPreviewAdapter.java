/*
 * Feeds the upload preview's ExpandableListView. Each UploadHeader in headerList is a group row,
 * and the entries of its getChildList are that group's children. Group rows show a title, a count
 * and a loading indicator while the header is uploading, and the title changes colour when the
 * group is expanded. Child rows show a title, a description, an optional error line and their own
 * loading indicator. The whole list is replaced through setHeaderList, and the caller must then
 * call notifyDataSetChanged for the view to redraw.
 */
package com.caldanor.iscp.lmsm.uploadtask.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.common.util.text.StringUtils;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.toolslib.dialog.ProgressDialog.LoadingView;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;

import java.util.ArrayList;
import java.util.List;

public class UploadPreviewAdapter extends BaseExpandableListAdapter {

    public Context mContext;

    /**
     * Starts empty, so getGroupCount returns 0 before the first setHeaderList. After that it holds
     * the caller's list itself, so changes the caller makes to that list appear on the next
     * redraw.
     */
    public List<UploadHeader> headerList = new ArrayList<>();

    public UploadPreviewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return this.headerList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects every header to have a non-null child list; a header with an empty list gives a
        // group that expands to nothing.
        return this.headerList.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.headerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.headerList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group 2, child 0 gives group id 2 and child id 0, so child ids
        // repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv;
        LoadingView loadingView;

        // A recycled group row is reused as is; only a missing convertView is inflated, and no
        // parent is passed.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.app_item_uploadpreview_header, null);
        }

        // No holder is kept for group rows, so their views are looked up on every bind.
        tv = (TextView) convertView.findViewById(R.id.tv_title);
        TextView countView = (TextView) convertView.findViewById(R.id.tv_count);
        loadingView = (LoadingView) convertView.findViewById(R.id.loading_view);

        tv.setText(headerList.get(groupPosition).getTitle());
        countView.setText(String.valueOf(headerList.get(groupPosition).getCount()));

        // The colour is set in both branches because a recycled row may still carry the colour of
        // the other state.
        if (isExpanded) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.green_2F8C4C));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.grey_333333));
        }

        // Both branches are set so a reused row never keeps a spinner from an earlier header;
        // INVISIBLE keeps the spinner's space, so the row layout does not shift.
        if (headerList.get(groupPosition).isUploading()) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The ViewHolder kept in the row's tag saves the four findViewById calls whenever a child
        // row is recycled.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against parent with attachToRoot false, so the item layout's layout params
            // apply while the list still adds the view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_uploadpreview_child, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_child_title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_child_description);
            holder.loadingView = (LoadingView) convertView.findViewById(R.id.loading_view);
            holder.errorView = (TextView) convertView.findViewById(R.id.tv_child_error);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.descriptionView.setText(headerList.get(groupPosition).getChildList().get(childPosition).getDescription());
        holder.titleView.setText(headerList.get(groupPosition).getChildList().get(childPosition).getTitle());
        String errorMsg = headerList.get(groupPosition).getChildList().get(childPosition).getError();
        // An empty or null message hides the error line with GONE, so it takes no space in the
        // row.
        if (StringUtils.isNotEmpty(errorMsg)) {
            holder.errorView.setVisibility(View.VISIBLE);
            holder.errorView.setText(errorMsg);
        } else {
            holder.errorView.setVisibility(View.GONE);
        }
        holder.errorView.setText(errorMsg);

        if (headerList.get(groupPosition).getChildList().get(childPosition).isUploading()) {
            holder.loadingView.setVisibility(View.VISIBLE);
        } else {
            holder.loadingView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only swaps the reference; it does not trigger a redraw.
     */
    public void setHeaderList(List<UploadHeader> headerList) {
        this.headerList = headerList;
    }

    public static class ViewHolder {
        public TextView titleView;
        public LoadingView loadingView;
        public TextView descriptionView;
        public TextView errorView;

        public ViewHolder() {
        }
    }
}

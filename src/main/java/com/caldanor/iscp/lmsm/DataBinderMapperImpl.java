/*
 * Resolves a layout resource id to its generated binding, and handles only app_activity_login. The
 * static table turns the resource id into a local constant. getDataBinder then checks the root view's tag
 * before building AppActivityLoginBindingImpl, and collectDependencies returns one further mapper instance for use
 * alongside this one.
 */
package com.caldanor.iscp.lmsm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldanor.iscp.lmsm.databinding.AppActivityLoginBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_APPACTIVITYLOGIN = 1;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0
     * means the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_login, LAYOUT_APPACTIVITYLOGIN);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single extra mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any unknown layout id gives 0 here and falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag, or a tag other than
            // "layout/app_activity_login_0", throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_APPACTIVITYLOGIN: {
                    if("layout/app_activity_login_0".equals(tag)) {
                        return new AppActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_activity_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before the lookup, so views[0] below is always present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No entry in the table is handled by this multi-view path, so after the tag check
            // every known layout still returns null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/app_activity_login_0".equals(tag) ? R.layout.app_activity_login : 0;
    }

    /** The login layout's one variable has id 1 (AppActivityLoginBindingImpl.setVariable). */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 1 ? "login" : null;
    }
}

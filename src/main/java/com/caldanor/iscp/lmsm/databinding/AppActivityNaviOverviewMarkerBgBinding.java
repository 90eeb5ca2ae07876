/*
 * Binds a small layout with a FrameLayout root and a single TextView, tv_seq, giving callers one
 * checked reference. It can be inflated standalone, inflated and added to a parent, or bound to an
 * existing view, and all three routes finish in bind.
 */
package com.caldanor.iscp.lmsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldanor.iscp.lmsm.R;

/**
 * 导航: 全览图标志bg
 */
public final class AppActivityNaviOverviewMarkerBgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child reference. Bind guarantees it is non-null before the constructor stores it.
     */
    @NonNull
    public final TextView tvSeq;

    private AppActivityNaviOverviewMarkerBgBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSeq) {
        this.rootView = rootView;
        this.tvSeq = tvSeq;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityNaviOverviewMarkerBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityNaviOverviewMarkerBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false here; with the one-argument inflate the parent is null, so the
        // root gets no parent-derived layout params and comes back unattached.
        View root = inflater.inflate(R.layout.app_activity_navi_overview_marker_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityNaviOverviewMarkerBgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup the block has two outcomes. Either tv_seq is found and a binding is
        // returned, or id equals R.id.tv_seq when the exception below is built.
        missingId: {
            id = R.id.tv_seq;
            TextView tvSeq = rootView.findViewById(id);
            if (tvSeq == null) {
                break missingId;
            }

            return new AppActivityNaviOverviewMarkerBgBinding((FrameLayout) rootView, tvSeq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

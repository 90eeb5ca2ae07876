/*
 * Shows how many route names came back for the current photos as a number on the shared badge, and
 * attaches that badge over the activity's refresh button inside its frame layout.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import com.google.android.material.badge.BadgeUtils;

import androidx.lifecycle.Observer;

import lib.common.util.collection.CollectionUtils;

import java.util.List;

public class BadgeCountCallback implements Observer<List<String>> {
    public final PhotoLoadCallback photoCallback;

    public BadgeCountCallback(PhotoLoadCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @Override
    public void onChanged(List<String> changedRoutes) {
        // An empty result leaves the badge's number and attachment exactly as they were.
        if (CollectionUtils.isNotEmpty(changedRoutes)) {
            photoCallback.badge.setNumber(changedRoutes.size());
            BadgeUtils.attachBadgeDrawable(photoCallback.badge, photoCallback.activity.binding.ibRefreshShop, photoCallback.activity.binding.flRefreshShop);
        }
    }
}

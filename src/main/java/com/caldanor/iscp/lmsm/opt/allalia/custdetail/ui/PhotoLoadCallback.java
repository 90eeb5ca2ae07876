/*
 * Reacts to each new photo list by handing the photo URIs to the adapter and toggling between the
 * add and preview buttons. It then starts a route-name query whose result drives the badge through
 * BadgeCountCallback. The activity, adapter and badge given to the constructor are shared with
 * that callback.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui;

import android.net.Uri;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.custdetail.adapter.ShopPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示已加载的照片，并将照片文件名（逗号分隔）交给 ViewModel 查询，结果用于更新角标。
 */
public class PhotoLoadCallback implements Observer<List<Photo>> {
    public final CustDetailActivity activity;
    public final ShopPhotoAdapter adapter;
    public final BadgeDrawable badge;
    private LiveData<?> routeNames;

    public PhotoLoadCallback(CustDetailActivity activity, ShopPhotoAdapter adapter, BadgeDrawable badge) {
        this.activity = activity;
        this.adapter = adapter;
        this.badge = badge;
    }

    @Override
    public void onChanged(List<Photo> photos) {
        List<Uri> uris = new ArrayList<>();
        // File names joined by commas, e.g. a.jpg and b.jpg give "a.jpg,b.jpg". With no photos it
        // stays empty and is still passed to the query.
        String fileNames = "";

        if (photos.size() > 0) {
            for (Photo photo : photos) {
                uris.add(photo.getUri());
                fileNames += photo.getFileName() + ",";
            }
            // Drops the trailing comma that the loop leaves after the last name.
            if (fileNames.length() > 0) {
                fileNames = fileNames.substring(0, fileNames.length() - 1);
            }
            activity.binding.btnAddShop.setVisibility(View.GONE);
            activity.binding.ibPreviewShop.setVisibility(View.VISIBLE);
        } else {
            activity.binding.btnAddShop.setVisibility(View.VISIBLE);
            activity.binding.ibPreviewShop.setVisibility(View.GONE);
        }

        // The URI list is always replaced, even with an empty list, so removed photos disappear
        // from the grid.
        adapter.setUris(uris);
        adapter.notifyDataSetChanged();

        // Each photo update observes the newly returned data, with the activity as its lifecycle
        // owner, after dropping the observers of the previous query.
        observeRouteNames(activity.viewModel.loadCustShopsByFileNames(activity.custId, fileNames),
                new BadgeCountCallback(this));
    }

    private <T> void observeRouteNames(LiveData<T> data, Observer<? super T> observer) {
        if (routeNames != null) {
            routeNames.removeObservers(activity);
        }
        routeNames = data;
        data.observe(activity, observer);
    }
}

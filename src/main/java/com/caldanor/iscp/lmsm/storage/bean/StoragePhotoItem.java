/*
 * Holds one group of the photo list: a date string labelling the group and the photos under it,
 * whose selected flags the photo screen flips in place while the adapter keeps these same list
 * objects.
 */
package com.caldanor.iscp.lmsm.storage.bean;

import java.util.List;

public class StoragePhotoItem {
    public String date;
    public List<StoragePhoto> storagePhotoList;

    public String getDate() {
        return date;
    }

    public List<StoragePhoto> getStoragePhotoList() {
        return storagePhotoList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStoragePhotoList(List<StoragePhoto> storagePhotoList) {
        this.storagePhotoList = storagePhotoList;
    }

    @Override
    public String toString() {
        return "StoragePhotoItem{" +
                "date='" + date + '\'' +
                ", storagePhotoList=" + storagePhotoList +
                '}';
    }
}

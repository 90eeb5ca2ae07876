package com.caldanor.iscp.lmsm.storage.bean;

/**
 * A photo kept on the device: its uri, the day it was taken and whether it is picked for sharing
 * or deleting.
 */
public class StoragePhoto {
    private String uri;
    private String date;
    private boolean selected;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.caldanor.iscp.lmsm.toolslib.share.bean;

/**
 * A share target in the share sheet: its id (package), icon and title.
 */
public class ShareItem {
    private String id;
    private String icon;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * One upload group with a title, count, uploading flag and the child rows beneath it;
 * NeedUploadCallBack.success receives a list of these.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

import java.util.List;

public class UploadHeader {
    public String title;
    /**
     * Set independently of childList, so it need not equal the number of children.
     */
    public int count;
    public boolean uploading;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes through either affect this header; null until set.
     */
    public List<UploadChild> childList;

    public List<UploadChild> getChildList() {
        return childList;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setChildList(List<UploadChild> childList) {
        this.childList = childList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * Prints count inside quotes and includes each child through UploadChild.toString.
     */
    @Override
    public String toString() {
        return "UploadHeader{" +
                "title='" + title + '\'' +
                ", count='" + count + '\'' +
                ", uploading=" + uploading +
                ", childList=" + childList +
                '}';
    }
}

/*
 * Tracks one picture taken for a delivery order: its local file path, its Uri, the order number it
 * belongs to, whether it is being compressed, its submit status and the backend docId. All state
 * sits in public fields with plain accessors, so every flag and status is set by the caller.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

import android.net.Uri;

public class Photo {
    //图片在手机中的路径
    public String fileName;
    //图片所属于的配送单号
    public String coNum;
    //图片的Uri
    public Uri uri;
    //是否正在压缩
    public boolean comppressing;
    //图片提交状态
    public String submitStatus;
    //后台图片的docId
    public String docId;

    public String getCoNum() {
        return coNum;
    }

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * comppressing starts false and changes only through setComppressing or a direct field write;
     * no method here toggles it.
     */
    public boolean isComppressing() {
        return comppressing;
    }


    public void setCoNum(String coNum) {
        this.coNum = coNum;
    }

    public void setComppressing(boolean comppressing) {
        this.comppressing = comppressing;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // uri is printed through its own toString, and a null uri or String field appears as null.
        return "Photo{" +
                "fileName='" + fileName + '\'' +
                ", coNum='" + coNum + '\'' +
                ", uri=" + uri +
                ", comppressing=" + comppressing +
                ", submitStatus='" + submitStatus + '\'' +
                ", docId='" + docId + '\'' +
                '}';
    }
}

/*
 * Holds one captured photo as public fields with getters and setters. MemosAddActivity gets these
 * objects in a list from MemosViewModel.savePhotoFromUri and appends them to its photo list. It uses
 * fileUri to preview and delete a photo, uses fileName as the preview caption, and submits the
 * whole list with the memo.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

import android.net.Uri;

public class MemosPhoto {

    public String fileName;
    public String docId;
    public String fileStr;
    public Uri fileUri;

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileStr() {
        return fileStr;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileStr(String fileStr) {
        this.fileStr = fileStr;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}

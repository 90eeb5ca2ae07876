/*
 * One row under an upload group, holding a title, description, uploading flag and error text.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class UploadChild {
    public String title;
    public String description;
    /**
     * False until set.
     */
    public boolean uploading;
    /**
     * Null until set; stored as given.
     */
    public String error;


    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * The text includes title, description and uploading but leaves out error, so logs built from
     * it show no failure message.
     */
    @Override
    public String toString() {
        return "UploadChild{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", uploading=" + uploading +
                '}';
    }
}

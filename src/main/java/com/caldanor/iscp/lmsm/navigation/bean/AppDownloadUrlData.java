/*
 * Holds a version string and a document id as a plain mutable pair; nothing here fills or checks
 * them, so both stay null until set, and toString prints both in single quotes.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

public class AppDownloadUrlData {
    private String version;
    private String docId;

    public String getDocId() {
        return docId;
    }

    public String getVersion() {
        return version;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AppDownloadUrlData{" +
                "version='" + version + '\'' +
                ", docId='" + docId + '\'' +
                '}';
    }
}

/*
 * Links a customer to one stored image by doc_id and file_name, carrying the picture as text in
 * file_str, with plain accessors.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

/**
 * 客户门店表
 */

public class CustShop {
    public String cust_id;
    public String doc_id;
    public String file_name;
    //base64编码 图片
    public String file_str;

    public String getCust_id() {
        return cust_id;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getFile_name() {
        return file_name;
    }

    /**
     * Returns the whole encoded image string. Base64 text is about a third larger than the raw
     * bytes: for example, 3000 bytes become 4000 characters.
     */
    public String getFile_str() {
        return file_str;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_str(String file_str) {
        this.file_str = file_str;
    }
}

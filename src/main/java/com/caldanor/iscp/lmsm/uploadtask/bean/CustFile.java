/*
 * Plain holder of a customer file record: eight string fields with matching getters and setters,
 * none of which validate, convert or copy values.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

public class CustFile {

    /**
     * 上报用户ID
     */
    public String crt_user_id;

    /**
     * 客户id
     */
    public String cust_id;

    public String file_encodingtype;

    public String file_name;

    /**
     * 文件路径
     */
    public String file_path;

    /**
     * Stored as given; nothing in this class derives it from file_path or reads the file.
     */
    public String file_str;

    public String file_type;

    /**
     * 操作号
     */
    public String opt_num;

    /**
     * Getters and setters only read and write the public fields, so direct field access and
     * accessor calls always see the same values.
     */
    public String getCrt_user_id() {
        return crt_user_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getFile_encodingtype() {
        return file_encodingtype;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_str() {
        return file_str;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getOpt_num() {
        return opt_num;
    }

    /**
     * A null argument is stored as null; setters do no trimming or checks.
     */
    public void setCrt_user_id(String crt_user_id) {
        this.crt_user_id = crt_user_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setFile_encodingtype(String file_encodingtype) {
        this.file_encodingtype = file_encodingtype;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_str(String file_str) {
        this.file_str = file_str;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }
}

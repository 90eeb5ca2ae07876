/*
 * Holds one delivery file entry: the delivery and customer it belongs to, file name, path, type,
 * encoding and content string, plus log id, note, operator and operation number. It is a plain
 * value object with public fields and accessors; nothing here reads files, encodes content or
 * checks that fields agree.
 */
package com.caldanor.iscp.lmsm.uploadtask.bean;

/**
 * 配送文件
 */
public class DistFile {

    /**
     * 业务类型
     */
    public String bussiness_type;

    /**
     * 货运单号
     */
    public String co_num;

    /**
     * 客户id
     */
    public String cust_id;

    /**
     * 客户名称
     */
    public String cust_name;

    /**
     * 配送单号
     */
    public String dist_num;

    /**
     * 文件描述
     */
    public String file_desc;

    /**
     * 文件编码类型
     */
    public String file_encodingtype;


    /**
     * 文件名标识
     */
    public String file_name;

    /**
     * 文件路径
     */
    public String file_path;

    /**
     * No description is given; the class stores it beside file_path and file_encodingtype without
     * relating the three.
     */
    public String file_str;

    /**
     * 文件类型
     */
    public String file_type;

    /**
     * 日志id
     */
    public String log_id;

    /**
     * 备注、描述
     */
    public String note;

    /**
     * 操作号
     */
    public String opt_num;

    /**
     * 操作人
     */
    public String user_id;

    /**
     * Each getter returns its field directly, null when never set.
     */
    public String getBussiness_type() {
        return bussiness_type;
    }

    public String getCo_num() {
        return co_num;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getFile_desc() {
        return file_desc;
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

    public String getLog_id() {
        return log_id;
    }

    public String getNote() {
        return note;
    }

    public String getOpt_num() {
        return opt_num;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Accessor names follow the field bussiness_type exactly, so callers must use that spelling.
     */
    public void setBussiness_type(String bussiness_type) {
        this.bussiness_type = bussiness_type;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setFile_desc(String file_desc) {
        this.file_desc = file_desc;
    }

    /**
     * The encoding type is taken as free text; the class does not check it against file_str.
     */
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

    /**
     * log_id and opt_num are independent strings; nothing here generates or validates them.
     */
    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    /**
     * user_id is the only operator field, set like the others with no check.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

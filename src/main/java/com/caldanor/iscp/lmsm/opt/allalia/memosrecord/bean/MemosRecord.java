/*
 * Holds one memo record as public snake_case string fields with matching getters and setters.
 * MemosListActivity receives a list of these inside a MemosResponse and shows it through
 * MemosRecordAdapter. When a row is tapped, it copies co_num, record_id, crt_time, memos_type and
 * memos_content into intent extras under camelCase keys for MemosModifyActivity. The remaining
 * fields (memos_type_name, cust_id, cust_name, dist_num) are not forwarded by that code.
 */
package com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean;

public class MemosRecord {

    public String record_id;
    public String memos_type;
    public String memos_type_name;
    public String memos_content;
    public String cust_id;
    public String cust_name;
    public String co_num;
    public String dist_num;
    public String crt_time;

    public String getCo_num() {
        return co_num;
    }

    public String getCrt_time() {
        return crt_time;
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

    public String getMemos_content() {
        return memos_content;
    }

    public String getMemos_type() {
        return memos_type;
    }

    public String getMemos_type_name() {
        return memos_type_name;
    }

    /**
     * Sent to MemosModifyActivity under the extra key "recordId", so this is the value that screen
     * receives for the tapped row.
     */
    public String getRecord_id() {
        return record_id;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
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

    public void setMemos_content(String memos_content) {
        this.memos_content = memos_content;
    }

    public void setMemos_type(String memos_type) {
        this.memos_type = memos_type;
    }

    public void setMemos_type_name(String memos_type_name) {
        this.memos_type_name = memos_type_name;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}

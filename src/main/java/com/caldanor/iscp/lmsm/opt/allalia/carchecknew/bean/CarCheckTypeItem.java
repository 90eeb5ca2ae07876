/*
 * Summary of one check type for a car: the type, when it was checked, and how many items were
 * checked and how many were abnormal. All values are strings, including the counts.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

public class CarCheckTypeItem {
    public String check_type;
    public String check_time;
    /**
     * The counts are text, so comparing or adding them needs parsing first, and a null or
     * non-numeric value has to be handled by the code doing that.
     */
    public String abnormal_checked_num;
    public String checked_num;

    public String getCheck_type() {
        return check_type;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getAbnormal_checked_num() {
        return abnormal_checked_num;
    }

    public String getChecked_num() {
        return checked_num;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public void setAbnormal_checked_num(String abnormal_checked_num) {
        this.abnormal_checked_num = abnormal_checked_num;
    }

    public void setChecked_num(String checked_num) {
        this.checked_num = checked_num;
    }

    @Override
    public String toString() {
        return "CarCheckTypeItem{" +
                "check_type='" + check_type + '\'' +
                ", check_time='" + check_time + '\'' +
                ", abnormal_checked_num='" + abnormal_checked_num + '\'' +
                ", checked_num='" + checked_num + '\'' +
                '}';
    }
}

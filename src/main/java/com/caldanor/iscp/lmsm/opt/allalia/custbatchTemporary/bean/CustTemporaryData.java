/*
 * Plain holder for one customer delivery record, with a getter and a setter for each field and a
 * toString that prints every field. It has no logic: values are only stored and returned, and no
 * field is checked or derived from another.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean;

public class CustTemporaryData {
    /**
     * Like most fields this is a String with no format check, so any text, null included, is kept
     * as given.
     */
    private String opt_num;

    //配送单号
    private String dist_num;

    //是否收货
    private String is_received;

    //信息单号
    private String info_num;

    /**
     * Unlike dist_num and info_num, this number has no real_ counterpart field and is stored only
     * as given.
     */
    private String co_num;

    //序号
    private String seq;

    //客户编号
    private String cust_id;

    //客户名称
    private String cust_name;

    //营业执照号
    private String license_code;

    //联系电话
    private String receive_tel;

    private String manager;

    //客户地址
    private String addr;

    //经度
    private String longitude;

    //纬度
    private String latitude;

    //状态
    private String status;

    /**
     * Held as text rather than as a date type, so no format is enforced and any parsing or
     * comparison is left to the caller.
     */
    private String born_date;

    //条数
    private int qty_bar;

    //金额
    private double amt_ar;

    /**
     * type and second_deliver_type are free strings; this class defines no set of allowed values
     * for them.
     */
    private String type;

    //实际信息单号
    private String real_info_num;

    private String second_deliver_type;

    //实际配送单号
    private String real_dist_num;

    /**
     * The only field with an initial value: a new record starts unselected, qty_bar and amt_ar
     * start at 0, and the strings start at null until set.
     */
    private boolean selected = false;


    /**
     * Accessor names repeat the underscore field names, so a JavaBeans reader derives property
     * names equal to the fields; for example, getAmt_ar gives amt_ar and getIs_received gives
     * is_received.
     */
    public String getAddr() {
        return addr;
    }

    /**
     * Returns the stored double as set, with no rounding applied.
     */
    public double getAmt_ar() {
        return amt_ar;
    }

    public String getBorn_date() {
        return born_date;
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

    public String getInfo_num() {
        return info_num;
    }

    public String getIs_received() {
        return is_received;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicense_code() {
        return license_code;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManager() {
        return manager;
    }

    public String getOpt_num() {
        return opt_num;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a stored zero count.
     */
    public int getQty_bar() {
        return qty_bar;
    }

    public String getReal_dist_num() {
        return real_dist_num;
    }

    public String getReal_info_num() {
        return real_info_num;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getSecond_deliver_type() {
        return second_deliver_type;
    }

    public String getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Uses the is prefix of a boolean getter, so the bean property is selected, while
     * getIs_received stays a String property named is_received.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAmt_ar(double amt_ar) {
        this.amt_ar = amt_ar;
    }

    public void setBorn_date(String born_date) {
        this.born_date = born_date;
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

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    public void setQty_bar(int qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setReal_dist_num(String real_dist_num) {
        this.real_dist_num = real_dist_num;
    }

    public void setReal_info_num(String real_info_num) {
        this.real_info_num = real_info_num;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setSecond_deliver_type(String second_deliver_type) {
        this.second_deliver_type = second_deliver_type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Strings are printed inside single quotes, while the numbers and the flag are printed
        // without them. A null string prints as 'null', the same as the text null; for example, an
        // unset opt_num shows as opt_num='null'.
        return "CustTemporaryData{" +
                "opt_num='" + opt_num + '\'' +
                ", dist_num='" + dist_num + '\'' +
                ", is_received='" + is_received + '\'' +
                ", info_num='" + info_num + '\'' +
                ", co_num='" + co_num + '\'' +
                ", seq='" + seq + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", license_code='" + license_code + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", manager='" + manager + '\'' +
                ", addr='" + addr + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", status='" + status + '\'' +
                ", born_date='" + born_date + '\'' +
                ", qty_bar=" + qty_bar +
                ", amt_ar=" + amt_ar +
                ", type='" + type + '\'' +
                ", real_info_num='" + real_info_num + '\'' +
                ", second_deliver_type='" + second_deliver_type + '\'' +
                ", real_dist_num='" + real_dist_num + '\'' +
                ", selected=" + selected +
                '}';
    }
}

/*
 * Holds one delivery order record as a mutable bean: each private field has only a plain getter
 * and a plain setter, with no constructor logic, checks or derived values. Callers fill it through
 * setters and read it back through getters. No field is computed from another, so keeping amounts,
 * counts and flags consistent with each other is left to whoever sets them. Most values, including
 * codes, dates, counts and flags, are kept as raw Strings rather than parsed types, and toString
 * gives a one-line text dump for logs.
 */
package com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean;

/**
 * 二次配送  (配送单)
 */
public class SecondDeliveryData {

    private String opt_num;               //配送单号
    private String dist_num;              //母配送单号
    /**
     * Flag fields such as is_received and is_in_point are Strings, not booleans, so this class
     * does not enforce which values they may hold.
     */
    private String is_received;           //是否收款
    private String info_num;              //导入批次
    private String co_num;                //采购单号
    private String seq;                   //片区代码
    private String cust_id;               //客户代码
    private String cust_name;             //客户名称
    private String cust_short_name;       //客户简称
    private String license_code;          //证件号
    private String receive_tel;         //收件电话
    private String receive_tel2;          //收件电话2
    private String order_tel;             //下单电话
    private String manager;               //负责人
    private String addr;                  //收货地址
    /**
     * Longitude and latitude are primitive doubles, so an instance that never had them set reads
     * back 0.0 rather than null, and no range check is applied to either.
     */
    private double longitude;             //经度
    private double latitude;               //纬度
    private String card_uid;              //货卡号
    /**
     * qty_pack is kept as a String while qty_bar below is an int, so only qty_bar reads back 0
     * when unset; qty_pack reads back null.
     */
    private String qty_pack;              //包装箱数
    private String status;                //状态
    private String point_id;              //关联电子网点号
    private String is_in_point;           //是否进入网点标记
    private String pay_type;              //付款方式
    private String pmt_status;            //付款状态
    /**
     * born_date is a plain String; no date format is parsed or enforced here.
     */
    private String born_date;             //制单日期
    /**
     * amt_or and amt_ar are independent doubles; nothing here compares them or derives one from
     * the other, and both read 0.0 until set.
     */
    private double amt_or;                //应收合计(有物品时)
    private int qty_bar;                  //箱数（条）
    private double amt_ar;                //实收合计
    private String type;                  //类型
    private String is_received_name;      //是否收款名称
    private String dist_freq;             //联络频度
    /**
     * selected is the only field given an explicit initial value, so every new instance starts
     * unselected and stays so until setSelected(true) is called.
     */
    private boolean selected = false;     //本页面控制尚未提交  true表示已选择了
    private String inv_type;              //发票类型
    private String cust_seg;              //客户等级

    private String cash_cust;              //是贤代签字段  是否签收真实姓名

    /**
     * Getters return the stored value directly; for String fields that is the same reference the
     * setter received.
     */
    public String getAddr() {
        return addr;
    }

    public double getAmt_ar() {
        return amt_ar;
    }

    public double getAmt_or() {
        return amt_or;
    }

    public String getBorn_date() {
        return born_date;
    }

    public String getCard_uid() {
        return card_uid;
    }

    public String getCash_cust() {
        return cash_cust;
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

    public String getCust_seg() {
        return cust_seg;
    }

    public String getCust_short_name() {
        return cust_short_name;
    }

    public String getDist_freq() {
        return dist_freq;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getInfo_num() {
        return info_num;
    }

    public String getInv_type() {
        return inv_type;
    }

    public String getIs_in_point() {
        return is_in_point;
    }

    public String getIs_received() {
        return is_received;
    }

    public String getIs_received_name() {
        return is_received_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLicense_code() {
        return license_code;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getManager() {
        return manager;
    }

    public String getOpt_num() {
        return opt_num;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPmt_status() {
        return pmt_status;
    }

    public String getPoint_id() {
        return point_id;
    }

    public int getQty_bar() {
        return qty_bar;
    }

    public String getQty_pack() {
        return qty_pack;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_tel2() {
        return receive_tel2;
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
     * The boolean getter uses the is-prefix form, so JavaBeans tools see the property under the
     * name selected.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Setters store the argument as given, with no null, empty or format check, so a null stored
     * here later prints as 'null' in toString.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAmt_ar(double amt_ar) {
        this.amt_ar = amt_ar;
    }

    public void setAmt_or(double amt_or) {
        this.amt_or = amt_or;
    }

    public void setBorn_date(String born_date) {
        this.born_date = born_date;
    }

    public void setCard_uid(String card_uid) {
        this.card_uid = card_uid;
    }

    public void setCash_cust(String cash_cust) {
        this.cash_cust = cash_cust;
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

    public void setCust_seg(String cust_seg) {
        this.cust_seg = cust_seg;
    }

    public void setCust_short_name(String cust_short_name) {
        this.cust_short_name = cust_short_name;
    }

    public void setDist_freq(String dist_freq) {
        this.dist_freq = dist_freq;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setInfo_num(String info_num) {
        this.info_num = info_num;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public void setIs_in_point(String is_in_point) {
        this.is_in_point = is_in_point;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setIs_received_name(String is_received_name) {
        this.is_received_name = is_received_name;
    }

    /**
     * setLatitude and setLongitude accept any double, including NaN or values outside -90..90 and
     * -180..180.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setOpt_num(String opt_num) {
        this.opt_num = opt_num;
    }

    public void setOrder_tel(String order_tel) {
        this.order_tel = order_tel;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPmt_status(String pmt_status) {
        this.pmt_status = pmt_status;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    /**
     * setQty_bar accepts any int, including zero or negative counts, and does not touch qty_pack.
     */
    public void setQty_bar(int qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setQty_pack(String qty_pack) {
        this.qty_pack = qty_pack;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setReceive_tel2(String receive_tel2) {
        this.receive_tel2 = receive_tel2;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * status and pmt_status are free Strings; no order of state changes is checked, so any status
     * can be set at any time.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the text by string concatenation in field declaration order. String fields are
     * wrapped in single quotes while double, int and boolean fields are not, and cust_seg is left
     * out of the output.
     */
    @Override
    public String toString() {
        // Example: a fresh instance with only opt_num set to "A1" starts
        // SecondDeliveryData{opt_num='A1', dist_num='null', and later shows longitude=0.0,
        // qty_bar=0 and selected=false, because a null reference concatenates as the text null
        // inside the quotes.
        return "SecondDeliveryData{" +
                "opt_num='" + opt_num + '\'' +
                ", dist_num='" + dist_num + '\'' +
                ", is_received='" + is_received + '\'' +
                ", info_num='" + info_num + '\'' +
                ", co_num='" + co_num + '\'' +
                ", seq='" + seq + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", cust_short_name='" + cust_short_name + '\'' +
                ", license_code='" + license_code + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", receive_tel2='" + receive_tel2 + '\'' +
                ", order_tel='" + order_tel + '\'' +
                ", manager='" + manager + '\'' +
                ", addr='" + addr + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", card_uid='" + card_uid + '\'' +
                ", qty_pack='" + qty_pack + '\'' +
                ", status='" + status + '\'' +
                ", point_id='" + point_id + '\'' +
                ", is_in_point='" + is_in_point + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", pmt_status='" + pmt_status + '\'' +
                ", born_date='" + born_date + '\'' +
                ", amt_or=" + amt_or +
                ", qty_bar=" + qty_bar +
                ", amt_ar=" + amt_ar +
                ", type='" + type + '\'' +
                ", is_received_name='" + is_received_name + '\'' +
                ", dist_freq='" + dist_freq + '\'' +
                ", selected=" + selected +
                ", inv_type='" + inv_type + '\'' +
                ", cash_cust='" + cash_cust + '\'' +
                '}';
    }
}

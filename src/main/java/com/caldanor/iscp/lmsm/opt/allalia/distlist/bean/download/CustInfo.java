/*
 * Describes one customer stop on a delivery trip: identity and contacts, address and coordinates,
 * order amounts and piece counts, stop sequence, unload position and times, and sign-off status.
 * It is a flat holder of public fields. Each field has a getter and setter that copy the value
 * with no checks, and a toString prints every field. Coded values such as status flags and types
 * are kept as Strings, and all times and dates are unparsed text.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.download;

/**
 * 客户信息
 */

public class CustInfo {
    //动销金额
    public double amt_or;
    //纬度
    public double latitude;
    //整件数
    public int qty_whole;
    //放货点编号
    public String deliver_id;
    //子订单号
    public String co_num;
    //交接时间
    public int handover_time;
    //客户付款状态
    public String pmt_status;
    //客户类型： 普通客户01，协议客户02
    public String cash_cust;
    //配送中心ID
    public String dist_ct_id;
    //营业执照号
    public String license_code;
    //现场负责人/联系人
    public String manager;
    //客户联系人电话1
    public String receive_tel;
    //客户联系人电话2
    public String receive_tel2;
    //订单电话
    public String order_tel;
    //是否已到缷货点： 0未缷取，1已缷取
    public String is_in_point;
    //缷货点ID
    public String point_id;
    //离开时间
    public String rec_leave_time;
    //客户名
    public String cust_name;
    //配送车次号
    public String dist_num;
    //签收方式
    public String sign_type;
    //支付方式
    public String pay_type;
    //顺序号
    public int seq;
    //客户缩写
    public String cust_short_name;
    //经度
    public double longitude;
    //缷货纬度
    public double unload_lat;
    //总条数
    public double qty_bar;
    //配送员姓名
    public String dlvman_name;
    //总件数
    public double qty_pack;
    //缷货点与客户距离
    public int unload_distance;
    //收货状态： 0拒绝收货，1扫码上传 ，2点击上传
    public String is_received;
    //配送员ID
    public String dlvman_id;
    //配送满意度
    public String dist_satis;
    //到达缷货点时间
    public String rec_arrive_time;
    //单件数
    public int qty_single;
    //应收金额
    public double amt_ar;
    //缷货经度
    public double unload_lon;
    //客户ID
    public String cust_id;
    //配送地址
    public String dist_addr;
    //异常签收原因
    public String exp_sign_reason;
    //出生日期
    public String born_date;
    //卡号
    public String card_uid;
    //是否为新客户1:新，0：老
    public String is_new_cust;
    //配送频率
    public String dist_freq;
    //增票方式
    public String inv_type;
    //配送家数
    public String dist_home_r_type;
    //业务类型
    public String busi_type;
    public String cust_seg;

    /**
     * amt_or and amt_ar are separate doubles, and nothing here derives one from the other. An
     * unset amount reads as 0.0.
     */
    public double getAmt_or() {
        return amt_or;
    }

    /**
     * Coordinates default to 0.0 when never set, and 0.0 is itself a valid point, so it cannot
     * signal an absent location.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * qty_whole and qty_single are int while qty_bar and qty_pack are double, so arithmetic mixing
     * them promotes the result to double.
     */
    public int getQty_whole() {
        return qty_whole;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public String getCo_num() {
        return co_num;
    }

    /**
     * handover_time is an int here, as it is in DistHandoverRecord, so the two copy across without
     * conversion.
     */
    public int getHandover_time() {
        return handover_time;
    }

    public String getPmt_status() {
        return pmt_status;
    }

    /**
     * The type code is text, so comparisons need equals against the two-digit string, for example
     * "01", not the number 1.
     */
    public String getCash_cust() {
        return cash_cust;
    }

    public String getDist_ct_id() {
        return dist_ct_id;
    }

    public String getLicense_code() {
        return license_code;
    }

    public String getManager() {
        return manager;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_tel2() {
        return receive_tel2;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    /**
     * The flag is text, and any other String or null is stored as given because no setter checks
     * it.
     */
    public String getIs_in_point() {
        return is_in_point;
    }

    public String getPoint_id() {
        return point_id;
    }

    /**
     * Leave and arrive times are unparsed Strings, so this class never checks that departure
     * follows arrival.
     */
    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getCust_name() {
        return cust_name;
    }

    /**
     * dist_num is the only field linking this stop to a trip number, and it is copied as given.
     */
    public String getDist_num() {
        return dist_num;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * seq defaults to 0, so a stop with no sequence set sorts ahead of stop 1 in ascending order.
     */
    public int getSeq() {
        return seq;
    }

    public String getCust_short_name() {
        return cust_short_name;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * unload_lat and unload_lon are kept apart from latitude and longitude, so the recorded unload
     * point can differ from the customer's stored location.
     */
    public double getUnload_lat() {
        return unload_lat;
    }

    /**
     * Returns a double, unlike Task.qty_bar, which is int. Casting to int truncates, so 3.0 gives
     * 3 but 2.9 gives 2.
     */
    public double getQty_bar() {
        return qty_bar;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public double getQty_pack() {
        return qty_pack;
    }

    /**
     * unload_distance is an int here but a double in DistHandoverRecord, so copying from there
     * needs a narrowing cast that drops the fraction; for example, 12.7 becomes 12.
     */
    public int getUnload_distance() {
        return unload_distance;
    }

    /**
     * Stays null until set, and null is distinct from every coded receipt value.
     */
    public String getIs_received() {
        return is_received;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public String getDist_satis() {
        return dist_satis;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public int getQty_single() {
        return qty_single;
    }

    /**
     * Money is a double, so totals over many stops can gather rounding error; for example, adding
     * 0.1 ten times gives 0.9999999999999999.
     */
    public double getAmt_ar() {
        return amt_ar;
    }

    public double getUnload_lon() {
        return unload_lon;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getDist_addr() {
        return dist_addr;
    }

    /**
     * Free text with no length or content check. It stays null until the setter runs.
     */
    public String getExp_sign_reason() {
        return exp_sign_reason;
    }

    /**
     * born_date is an unparsed String, and no date format is applied or checked.
     */
    public String getBorn_date() {
        return born_date;
    }

    public String getCard_uid() {
        return card_uid;
    }

    /**
     * A check written as "1".equals(getIs_new_cust()) also handles a null value without throwing.
     */
    public String getIs_new_cust() {
        return is_new_cust;
    }

    public String getDist_freq() {
        return dist_freq;
    }

    public String getInv_type() {
        return inv_type;
    }

    public String getDist_home_r_type() {
        return dist_home_r_type;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public String getCust_seg() {
        return cust_seg;
    }

    /**
     * Setters assign the argument unchanged, with no rounding, range or null checks, so a negative
     * amount is stored as given.
     */
    public void setAmt_or(double amt_or) {
        this.amt_or = amt_or;
    }

    /**
     * Latitude and longitude are set independently, so a caller moving a position must set both,
     * or the pair will mix two points.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setQty_whole(int qty_whole) {
        this.qty_whole = qty_whole;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setHandover_time(int handover_time) {
        this.handover_time = handover_time;
    }

    public void setPmt_status(String pmt_status) {
        this.pmt_status = pmt_status;
    }

    public void setCash_cust(String cash_cust) {
        this.cash_cust = cash_cust;
    }

    public void setDist_ct_id(String dist_ct_id) {
        this.dist_ct_id = dist_ct_id;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setReceive_tel2(String receive_tel2) {
        this.receive_tel2 = receive_tel2;
    }

    public void setOrder_tel(String order_tel) {
        this.order_tel = order_tel;
    }

    public void setIs_in_point(String is_in_point) {
        this.is_in_point = is_in_point;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Duplicate or negative seq values are accepted. Keeping stops uniquely numbered is left to
     * callers.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setCust_short_name(String cust_short_name) {
        this.cust_short_name = cust_short_name;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUnload_lat(double unload_lat) {
        this.unload_lat = unload_lat;
    }

    /**
     * Takes a double, so a fractional count such as 2.5 is kept as given.
     */
    public void setQty_bar(double qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setQty_pack(double qty_pack) {
        this.qty_pack = qty_pack;
    }

    public void setUnload_distance(int unload_distance) {
        this.unload_distance = unload_distance;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setDist_satis(String dist_satis) {
        this.dist_satis = dist_satis;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setQty_single(int qty_single) {
        this.qty_single = qty_single;
    }

    public void setAmt_ar(double amt_ar) {
        this.amt_ar = amt_ar;
    }

    public void setUnload_lon(double unload_lon) {
        this.unload_lon = unload_lon;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDist_addr(String dist_addr) {
        this.dist_addr = dist_addr;
    }

    public void setExp_sign_reason(String exp_sign_reason) {
        this.exp_sign_reason = exp_sign_reason;
    }

    public void setBorn_date(String born_date) {
        this.born_date = born_date;
    }

    public void setCard_uid(String card_uid) {
        this.card_uid = card_uid;
    }

    public void setIs_new_cust(String is_new_cust) {
        this.is_new_cust = is_new_cust;
    }

    public void setDist_freq(String dist_freq) {
        this.dist_freq = dist_freq;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public void setDist_home_r_type(String dist_home_r_type) {
        this.dist_home_r_type = dist_home_r_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    /**
     * All 47 fields are concatenated by hand in declaration order, so a newly added field must
     * also be added here to appear in output. Strings are quoted, so null prints as 'null'.
     * Doubles use Double.toString, so an amt_ar of 10000000.0 prints as 1.0E7.
     */
    @Override
    public String toString() {
        return "CustInfo{" +
                "amt_or=" + amt_or +
                ", latitude=" + latitude +
                ", qty_whole=" + qty_whole +
                ", deliver_id='" + deliver_id + '\'' +
                ", co_num='" + co_num + '\'' +
                ", handover_time=" + handover_time +
                ", pmt_status='" + pmt_status + '\'' +
                ", cash_cust='" + cash_cust + '\'' +
                ", dist_ct_id='" + dist_ct_id + '\'' +
                ", license_code='" + license_code + '\'' +
                ", manager='" + manager + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", receive_tel2='" + receive_tel2 + '\'' +
                ", order_tel='" + order_tel + '\'' +
                ", is_in_point='" + is_in_point + '\'' +
                ", point_id='" + point_id + '\'' +
                ", rec_leave_time='" + rec_leave_time + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", dist_num='" + dist_num + '\'' +
                ", sign_type='" + sign_type + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", seq=" + seq +
                ", cust_short_name='" + cust_short_name + '\'' +
                ", longitude=" + longitude +
                ", unload_lat=" + unload_lat +
                ", qty_bar=" + qty_bar +
                ", dlvman_name='" + dlvman_name + '\'' +
                ", qty_pack=" + qty_pack +
                ", unload_distance=" + unload_distance +
                ", is_received='" + is_received + '\'' +
                ", dlvman_id='" + dlvman_id + '\'' +
                ", dist_satis='" + dist_satis + '\'' +
                ", rec_arrive_time='" + rec_arrive_time + '\'' +
                ", qty_single=" + qty_single +
                ", amt_ar=" + amt_ar +
                ", unload_lon=" + unload_lon +
                ", cust_id='" + cust_id + '\'' +
                ", dist_addr='" + dist_addr + '\'' +
                ", exp_sign_reason='" + exp_sign_reason + '\'' +
                ", born_date='" + born_date + '\'' +
                ", card_uid='" + card_uid + '\'' +
                ", is_new_cust='" + is_new_cust + '\'' +
                ", dist_freq='" + dist_freq + '\'' +
                ", inv_type='" + inv_type + '\'' +
                ", dist_home_r_type='" + dist_home_r_type + '\'' +
                ", busi_type='" + busi_type + '\'' +
                ", cust_seg='" + cust_seg + '\'' +
                '}';
    }
}

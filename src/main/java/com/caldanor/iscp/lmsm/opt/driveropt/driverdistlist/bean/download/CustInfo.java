/*
 * Holds one customer stop of a downloaded delivery order: identities, contact numbers, payment and
 * signing codes, quantities, amounts, timing strings and two coordinate pairs. It is a plain
 * holder of public fields with matching getters and setters, none of which convert, validate or
 * derive values, so every rule about the data belongs to whoever fills or reads it. Data keeps a
 * list of these next to the order's DistInfo, and co_num and dist_num carry each entry's order and
 * delivery order numbers.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.download;

/**
 * 配送客户
 */
public class CustInfo {
    /**
     * Amounts are doubles, so totals built by adding them carry binary rounding; for example, 0.1
     * + 0.2 gives 0.30000000000000004, so round before display or compare with a tolerance. amt_ar
     * and amt_or are stored independently, and nothing here relates one to the other.
     */
    public double amt_ar;
    public double amt_or;
    /**
     * Kept as a string, with no date format parsed or enforced.
     */
    public String born_date;
    public String card_uid;
    /**
     * String fields that are never set stay null, and the getters return that null unchanged, so
     * callers building keys or labels from co_num or dist_num must expect it.
     */
    public String co_num;
    public String cust_id;
    public String cust_name;
    public String cust_short_name;
    public String deliver_id;
    public String dist_addr;
    public String dist_ct_id;
    public String dist_freq;
    public String dist_num;
    public String dist_satis;
    public String dlvman_id;
    public String dlvman_name;
    public String exp_sign_reason;
    /**
     * An int whose unit is not fixed here; 0 is both the default for an unset value and a possible
     * real value.
     */
    public int handover_time;
    /**
     * is_in_point, is_new_cust and is_received are strings rather than booleans, so they hold
     * whatever codes the source sends or null, and any test on them has to compare string values.
     */
    public String is_in_point;
    public String is_new_cust;
    public String is_received;
    /**
     * latitude and longitude default to 0.0 when never set. That is itself a valid coordinate, so
     * these fields alone cannot tell an unset position from a real point at 0,0.
     */
    public double latitude;
    public String license_code;
    public double longitude;
    public String manager;
    public String order_tel;
    /**
     * pay_type and pmt_status hold codes rather than display text; nothing in this class turns
     * them into labels.
     */
    public String pay_type;
    public String pmt_status;
    public String point_id;
    /**
     * qty_bar and qty_pack are doubles, while qty_single and qty_whole are ints. Copying qty_bar
     * into an int field such as Task.qty_bar needs a cast, which truncates, so 12.5 becomes 12.
     */
    public double qty_bar;
    public double qty_pack;
    public int qty_single;
    public int qty_whole;
    /**
     * Arrival and leave times are strings with no enforced format, so the caller must parse them
     * before ordering them or taking differences.
     */
    public String rec_arrive_time;
    public String rec_leave_time;
    /**
     * Two receiving numbers and an ordering number are held separately; none is required, and any
     * may be null.
     */
    public String receive_tel;
    public String receive_tel2;
    public String sign_type;
    /**
     * Defaults to 0 when unset, and nothing here checks that the seq values in a list are unique
     * or consecutive.
     */
    public int seq;
    /**
     * unload_lat and unload_lon form a second coordinate pair, kept apart from latitude and
     * longitude and with the same 0.0 default; unload_distance is an int and holds whole numbers
     * only.
     */
    public int unload_distance;
    public double unload_lat;
    public double unload_lon;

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

    public String getCo_num() {
        return co_num;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCust_short_name() {
        return cust_short_name;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public String getDist_addr() {
        return dist_addr;
    }

    public String getDist_ct_id() {
        return dist_ct_id;
    }

    public String getDist_freq() {
        return dist_freq;
    }

    public String getDist_num() {
        return dist_num;
    }

    public String getDist_satis() {
        return dist_satis;
    }

    public String getDlvman_id() {
        return dlvman_id;
    }

    public String getDlvman_name() {
        return dlvman_name;
    }

    public String getExp_sign_reason() {
        return exp_sign_reason;
    }

    public int getHandover_time() {
        return handover_time;
    }

    public String getIs_in_point() {
        return is_in_point;
    }

    public String getIs_new_cust() {
        return is_new_cust;
    }

    public String getIs_received() {
        return is_received;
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

    public double getQty_bar() {
        return qty_bar;
    }

    public double getQty_pack() {
        return qty_pack;
    }

    public int getQty_single() {
        return qty_single;
    }

    public int getQty_whole() {
        return qty_whole;
    }

    public String getRec_arrive_time() {
        return rec_arrive_time;
    }

    public String getRec_leave_time() {
        return rec_leave_time;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_tel2() {
        return receive_tel2;
    }

    public int getSeq() {
        return seq;
    }

    public String getSign_type() {
        return sign_type;
    }

    public int getUnload_distance() {
        return unload_distance;
    }

    public double getUnload_lat() {
        return unload_lat;
    }

    public double getUnload_lon() {
        return unload_lon;
    }

    /**
     * Setters store the argument exactly as given, so a null String or any numeric value is kept
     * without complaint.
     */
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

    public void setCo_num(String co_num) {
        this.co_num = co_num;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setCust_short_name(String cust_short_name) {
        this.cust_short_name = cust_short_name;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public void setDist_addr(String dist_addr) {
        this.dist_addr = dist_addr;
    }

    public void setDist_ct_id(String dist_ct_id) {
        this.dist_ct_id = dist_ct_id;
    }

    public void setDist_freq(String dist_freq) {
        this.dist_freq = dist_freq;
    }

    public void setDist_num(String dist_num) {
        this.dist_num = dist_num;
    }

    public void setDist_satis(String dist_satis) {
        this.dist_satis = dist_satis;
    }

    public void setDlvman_id(String dlvman_id) {
        this.dlvman_id = dlvman_id;
    }

    public void setDlvman_name(String dlvman_name) {
        this.dlvman_name = dlvman_name;
    }

    public void setExp_sign_reason(String exp_sign_reason) {
        this.exp_sign_reason = exp_sign_reason;
    }

    public void setHandover_time(int handover_time) {
        this.handover_time = handover_time;
    }

    public void setIs_in_point(String is_in_point) {
        this.is_in_point = is_in_point;
    }

    public void setIs_new_cust(String is_new_cust) {
        this.is_new_cust = is_new_cust;
    }

    public void setIs_received(String is_received) {
        this.is_received = is_received;
    }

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

    public void setQty_bar(double qty_bar) {
        this.qty_bar = qty_bar;
    }

    public void setQty_pack(double qty_pack) {
        this.qty_pack = qty_pack;
    }

    public void setQty_single(int qty_single) {
        this.qty_single = qty_single;
    }

    public void setQty_whole(int qty_whole) {
        this.qty_whole = qty_whole;
    }

    public void setRec_arrive_time(String rec_arrive_time) {
        this.rec_arrive_time = rec_arrive_time;
    }

    public void setRec_leave_time(String rec_leave_time) {
        this.rec_leave_time = rec_leave_time;
    }

    public void setReceive_tel(String receive_tel) {
        this.receive_tel = receive_tel;
    }

    public void setReceive_tel2(String receive_tel2) {
        this.receive_tel2 = receive_tel2;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUnload_distance(int unload_distance) {
        this.unload_distance = unload_distance;
    }

    public void setUnload_lat(double unload_lat) {
        this.unload_lat = unload_lat;
    }

    public void setUnload_lon(double unload_lon) {
        this.unload_lon = unload_lon;
    }

    @Override
    public String toString() {
        // Prints every field except point_id, in an order unrelated to declaration, with strings
        // quoted and nulls shown as null; the output includes names, phone numbers and addresses.
        return "CustInfo{" +
                "amt_or=" + amt_or +
                ", latitude=" + latitude +
                ", qty_whole=" + qty_whole +
                ", deliver_id='" + deliver_id + '\'' +
                ", co_num='" + co_num + '\'' +
                ", handover_time=" + handover_time +
                ", pmt_status='" + pmt_status + '\'' +
                ", dist_ct_id='" + dist_ct_id + '\'' +
                ", license_code='" + license_code + '\'' +
                ", manager='" + manager + '\'' +
                ", receive_tel='" + receive_tel + '\'' +
                ", receive_tel2='" + receive_tel2 + '\'' +
                ", order_tel='" + order_tel + '\'' +
                ", is_in_point='" + is_in_point + '\'' +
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
                '}';
    }
}

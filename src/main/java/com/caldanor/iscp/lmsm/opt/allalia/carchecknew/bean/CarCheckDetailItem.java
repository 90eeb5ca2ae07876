/*
 * One checked item inside a CarCheckDetail, holding its detail id, item name, result and item type
 * as strings. With no toString override, lists of these print in Object's default form.
 */
package com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean;

public class CarCheckDetailItem {
    public String item_id;//明细id
    public String item_name;//检查项名称
    public String check_result;//检查结果
    public String type_name;//检查项类型

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getCheck_result() {
        return check_result;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setCheck_result(String check_result) {
        this.check_result = check_result;
    }
}

/*
 * Pairs an item name with a count in public fields with accessors; num stays zero until it is set.
 */
package com.caldanor.iscp.lmsm.opt.allalia.homepage.bean;

public class UnuploadResult {
    public String itemName;
    public int num;

    public String getItemName() {
        return itemName;
    }

    public int getNum() {
        return num;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

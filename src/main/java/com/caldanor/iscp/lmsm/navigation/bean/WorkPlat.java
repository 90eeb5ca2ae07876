/*
 * Describes one workbench item by an icon name and a display name, both preset to defaults;
 * getImage and setImage read and write imageName.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

public class WorkPlat {
    //图标
   public String  imageName="ic_deliver";
    //名字
    public String itemName="送货员移动办公";

    public String getImage() {
        return imageName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setImage(String image) {
        this.imageName = image;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

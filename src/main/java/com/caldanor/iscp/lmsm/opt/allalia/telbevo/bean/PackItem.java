/*
 * Pairs an item id and name with a side-face image string; ObleVikInfo holds a list of these in
 * side_face_list.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

public class PackItem {

    public String item_id;
    public String item_name;
    public String side_face_img;

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getSide_face_img() {
        return side_face_img;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setSide_face_img(String side_face_img) {
        this.side_face_img = side_face_img;
    }

    @Override
    public String toString() {
        return "PackItem{" +
                "item_id='" + item_id + '\'' +
                ", item_name='" + item_name + '\'' +
                '}';
    }
}

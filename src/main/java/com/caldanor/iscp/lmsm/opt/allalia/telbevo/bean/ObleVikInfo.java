/*
 * Carries one order package: customer and order identifiers, contact and address text, and three
 * nested lists. These are lifecycle steps (LifeStep), order lines (ObleVikItem) and side-face images
 * (PackItem). All fields are public and the accessors hand back the same list objects without
 * copying, so a caller's changes to a list show up here. Lists stay null until set.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean;

import java.util.List;

public class ObleVikInfo {

    public String cust_name;
    public String cust_id;
    public String co_num;
    public String pkg_num;
    public String receive_tel;
    public String dist_addr;
    /**
     * Kept as unparsed text; any conversion is left to the reader.
     */
    public String born_date;
    public String receive_tel2;

    /**
     * Each entry pairs a label and time with a BusinessStatus.
     */
    public List<LifeStep> life_steps;

    public List<ObleVikItem> item_list;

    public List<PackItem> side_face_list;

    public String manager;

    /**
     * Separate from item_list and stored as a single string; nothing here keeps the two in step.
     */
    public String item_array;

    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    public int seq;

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

    public String getDist_addr() {
        return dist_addr;
    }

    public String getItem_array() {
        return item_array;
    }

    public List<ObleVikItem> getItem_list() {
        return item_list;
    }

    public List<LifeStep> getLife_steps() {
        return life_steps;
    }

    public String getManager() {
        return manager;
    }

    public String getPkg_num() {
        return pkg_num;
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

    public List<PackItem> getSide_face_list() {
        return side_face_list;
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

    public void setDist_addr(String dist_addr) {
        this.dist_addr = dist_addr;
    }

    public void setItem_array(String item_array) {
        this.item_array = item_array;
    }

    public void setItem_list(List<ObleVikItem> item_list) {
        this.item_list = item_list;
    }

    public void setLife_steps(List<LifeStep> life_steps) {
        this.life_steps = life_steps;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setPkg_num(String pkg_num) {
        this.pkg_num = pkg_num;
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

    public void setSide_face_list(List<PackItem> side_face_list) {
        this.side_face_list = side_face_list;
    }
}

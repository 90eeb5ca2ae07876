/*
 * Pairs a doc_id with a base_str string for one image tied to an order. Both are stored as they
 * are.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean;

public class OrderDetailsAssociateImage {
    private String doc_id;
    private String base_str;

    public String getBase_str() {
        return base_str;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setBase_str(String base_str) {
        this.base_str = base_str;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    @Override
    public String toString() {
        // Prints base_str in full with no truncation, so a logged image can be very long.
        return "OrderDetailsAssociateImage{" +
                "doc_id='" + doc_id + '\'' +
                ", base_str='" + base_str + '\'' +
                '}';
    }
}

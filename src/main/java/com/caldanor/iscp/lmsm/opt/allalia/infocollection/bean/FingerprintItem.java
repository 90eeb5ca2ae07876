/*
 * Holds one fingerprint entry as three strings, seq, name and fingerId, each with a getter and
 * setter; the fields are also public, so they can be set directly.
 */
package com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean;

public class FingerprintItem {
    public String seq;
    public String name;
    public String fingerId;

    public String getFingerId() {
        return fingerId;
    }

    public String getName() {
        return name;
    }

    public String getSeq() {
        return seq;
    }

    public void setFingerId(String fingerId) {
        this.fingerId = fingerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        // Prints all three fields in quotes, so an unset one shows as 'null'.
        return "FingerprintItem{" +
                "seq='" + seq + '\'' +
                ", name='" + name + '\'' +
                ", fingerId='" + fingerId + '\'' +
                '}';
    }
}

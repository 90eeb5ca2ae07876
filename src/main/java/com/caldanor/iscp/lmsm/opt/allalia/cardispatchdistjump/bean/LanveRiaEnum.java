/*
 * Car dispatch types: the type a dispatch bound to a delivery note is applied for.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.bean;

public enum LanveRiaEnum {
    DIST_CAR_DISPATCH_TYPE_OO("00", "配送直送用车");

    private final String type;
    private final String typeName;

    LanveRiaEnum(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}

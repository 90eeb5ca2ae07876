package com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.bean;

/**
 * Car dispatch types; the type is sent as typeId / car_dispatch_type.
 */
public enum LanveRiaEnum {

    DIST_CAR_DISPATCH_TYPE_OO("00", "配送用车");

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

/*
 * One dictionary entry of the getuserinfo reply: dictionary id, key and display value. The login
 * stores it in LOCAL_DICT and in the "<dictId>.<dictKey>" map.
 */
package com.caldanor.iscp.lmsm.login.bean.userinfo;

public class DictList {
    private String dictId;
    private String dictKey;
    private String dictValue;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}

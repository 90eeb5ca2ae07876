/*
 * Holds the password rules that the change-password screen checks a new password against: an
 * inclusive length range and four character-class flags. The flags are Strings, and the screen
 * enforces a class only when its flag equals "1". Any other value, including null, leaves that
 * class unenforced.
 */
package com.caldanor.iscp.lmsm.changepassword.bean;

/**
 * 密码策略
 */
public class Policy {
    /**
     * 密码最大长度
     */
    public int pwdMaxLength;
    /**
     * 密码最小长度
     */
    public int pwdMinLength;
    /**
     * 密码必须包含大写字母
     */
    public String isUpcase;
    /**
     * 密码必须包含小写字母
     */
    public String isLowercase;
    /**
     * 密码必须包含数字
     */
    public String isNum;
    /**
     * 密码必须包含特殊字符
     */
    public String isSpecialchar;

    public String getIsLowercase() {
        return isLowercase;
    }

    public String getIsNum() {
        return isNum;
    }

    public String getIsSpecialchar() {
        return isSpecialchar;
    }

    public String getIsUpcase() {
        return isUpcase;
    }

    /**
     * The screen rejects a new password longer than this. A Policy created with new starts at 0
     * for both the maximum and the minimum, so it has to be filled before it is used.
     */
    public int getPwdMaxLength() {
        return pwdMaxLength;
    }

    public int getPwdMinLength() {
        return pwdMinLength;
    }

    public void setIsLowercase(String isLowercase) {
        this.isLowercase = isLowercase;
    }

    public void setIsNum(String isNum) {
        this.isNum = isNum;
    }

    public void setIsSpecialchar(String isSpecialchar) {
        this.isSpecialchar = isSpecialchar;
    }

    public void setIsUpcase(String isUpcase) {
        this.isUpcase = isUpcase;
    }

    public void setPwdMaxLength(int pwdMaxLength) {
        this.pwdMaxLength = pwdMaxLength;
    }

    public void setPwdMinLength(int pwdMinLength) {
        this.pwdMinLength = pwdMinLength;
    }
}

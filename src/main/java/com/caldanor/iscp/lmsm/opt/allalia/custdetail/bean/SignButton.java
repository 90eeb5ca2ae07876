/*
 * Describes one configurable sign-off button by id, title, icon and background, all stored as
 * Strings with no parsing or checks.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean;

/**
 * buttonImage and buttonBackground are kept as raw text; this class never resolves them to
 * resources, so their format depends on whoever fills them.
 */
public class SignButton {
    /**
     * 配置按钮的字段
     * */
    public String buttonId;//	按钮编码
    public String buttonText;//	按钮标题
    public String buttonImage;//	按钮图标
    public String buttonBackground;//	按钮背景

    public String getButtonBackground() {
        return buttonBackground;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonBackground(String buttonBackground) {
        this.buttonBackground = buttonBackground;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}

package app.mobile.core.module.toolkit.listener;

/**
 * 简单的执行接口
 */

public interface OnActionListener {

    /**
     * 执行接口
     */
    void onAction();
}

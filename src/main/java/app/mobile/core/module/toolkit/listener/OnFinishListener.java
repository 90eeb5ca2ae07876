package app.mobile.core.module.toolkit.listener;

/**
 * 结束事件
 */
public interface OnFinishListener {

    /**
     * 事件
     */
    void onFinish();
}

/*
 * Holds the Application for code that has no Context of its own (storage, database, HTTP). init
 * is called at start-up; until then getApplication and getContext return null.
 */
package app.mobile.core.module.toolkit.context;

import android.app.Application;
import android.content.Context;

/**
 * 全局Application持有者
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * 保存Application，重复调用时以最后一次为准
     *
     * @param application 应用
     */
    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 全局Context（即Application）
     */
    public Context getContext() {
        return application;
    }

    /**
     * 全局Context，未初始化时返回null
     */
    public static Context getAppContext() {
        return INSTANCE.application;
    }
}

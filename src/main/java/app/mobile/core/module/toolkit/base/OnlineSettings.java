/*
 * Stores the app's online flag in the private "data" SharedPreferences and treats a flag that was
 * never set as online. Both methods need AppContextHolder to hold a context already.
 */
package app.mobile.core.module.toolkit.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.mobile.core.module.toolkit.context.AppContextHolder;

/**
 * APP配置
 */
public class OnlineSettings {

    /**
     * 判断APP是否在线，APP是否处于无网状态
     *
     * @return boolean 是否在连接状态
     */
    public static boolean isOnline() {
        SharedPreferences data = AppContextHolder.getInstance().getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        return data.getBoolean("online", true);
    }

    /**
     * 设置APP连接状态
     *
     * @param online 是否在连接状态
     */
    public static void setOnline(boolean online) {
        SharedPreferences data = AppContextHolder.getInstance().getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putBoolean("online", online);
        // apply writes to disk in the background, but a later isOnline call in the same process
        // already sees the new value.
        editor.apply();
    }
}

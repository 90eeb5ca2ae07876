/*
 * Holds one shared set of HTTP settings: a base URL persisted under "baseUrl" in SPUtils.getInstance("net_config",
 * 0), plus connect, read and write timeouts in seconds. getInstance creates the single object
 * lazily under a class lock.
 */
package app.http.impl;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

/**
 * HTTP 网络配置类
 * <p>
 * 用于保存和管理 HTTP 相关的全局配置，例如基础 URL 以及超时时间等。
 * 采用单例模式，确保全局只存在一个配置实例。
 */
public class NetConfig {

    // 单例实例
    public static NetConfig instance;

    // 基础 URL
    public String baseUrl = "";
    // 连接超时时间（秒）
    public long connectTimeout = 20L;
    // 读取超时时间（秒）
    public long readTimeout = 120L;
    // 写入超时时间（秒）
    public long writeTimeout = 120L;

    public NetConfig() {
        new ArrayList<>();
    }

    /**
     * 获取 NetConfig 的单例实例
     * <p>
     * 使用同步块确保在多线程环境下安全地获取单例实例。
     *
     * @return NetConfig 的单例实例
     */
    public static NetConfig getInstance() {
        synchronized (NetConfig.class) {
            // NetConfig 初始化
            if (instance == null) {
                instance = new NetConfig();
            }
        }
        return instance;
    }

    /**
     * 获取基础 URL
     *
     * @return 基础 URL
     */
    public String getBaseUrl() {
        // 如果 baseUrl 为空，尝试从 SharedPreferences 中获取
        if (StringUtils.isEmpty(baseUrl)) {
            // 从 SharedPreferences 中获取 baseUrl
            baseUrl = SPUtils.getInstance("net_config", 0)
                    .getString("baseUrl");
        }
        // After a reload the stored value stays in the field, so later calls skip the store unless
        // StringUtils.isEmpty holds for it again.
        return baseUrl;
    }

    /**
     * 设置基础 URL
     *
     * @param baseUrl 基础 URL
     * @return 当前 NetConfig 实例，支持链式调用
     */
    public NetConfig setBaseUrl(String baseUrl) {
        // The field is set before the value is persisted, so this object returns the new URL
        // without reading the store again.
        this.baseUrl = baseUrl;

        // 将 baseUrl 保存到 SharedPreferences
        SPUtils.getInstance("net_config", 0)
                .put("baseUrl", baseUrl);
        return this;
    }

    /**
     * 获取连接超时时间
     *
     * @return 连接超时时间（秒）
     */
    public long getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 获取读取超时时间
     *
     * @return 读取超时时间（秒）
     */
    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * 获取写入超时时间
     *
     * @return 写入超时时间（秒）
     */
    public long getWriteTimeout() {
        return writeTimeout;
    }
}

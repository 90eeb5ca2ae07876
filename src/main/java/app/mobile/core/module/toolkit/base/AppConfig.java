/*
 * Process-wide settings; -1 means unset until AppBootstrap assigns a value.
 */
package app.mobile.core.module.toolkit.base;

public class AppConfig {
    public static int logLevel = -1;
    public static float fontScale = 1;
    public static int appState = -1;
    public static boolean debugMode = false;
}

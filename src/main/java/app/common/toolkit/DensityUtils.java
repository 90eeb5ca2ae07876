/*
 * Screen density helpers: dp to px and px to sp through the display metrics of a Context (or of
 * the system when no Context is at hand), the screen size and dpi, and checks for tablets, dark
 * mode and Huawei nova phones.
 */
package app.common.toolkit;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 屏幕密度及尺寸工具类
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp转px，四舍五入
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(Context context, float dpValue) {
        return dp2px(context.getResources().getDisplayMetrics(), dpValue);
    }

    /**
     * dp转px，使用系统屏幕密度（无上下文时使用）
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(float dpValue) {
        return dp2px(Resources.getSystem().getDisplayMetrics(), dpValue);
    }

    private static int dp2px(DisplayMetrics metrics, float dpValue) {
        // At density 3.0 (480 dpi) 20dp gives 60px.
        return (int) (dpValue * metrics.density + 0.5f);
    }

    /**
     * px转sp，结果用于 TextView.setTextSize(float)
     *
     * @param context 上下文
     * @param pxValue px值
     * @return sp值
     */
    public static float pxToSp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 是否平板（屏幕尺寸为LARGE及以上）
     *
     * @param context 上下文
     * @return 平板返回true
     */
    public static boolean isTablet(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否处于深色模式
     *
     * @param context 上下文
     * @return 深色模式返回true
     */
    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 是否华为nova系列手机（机型名称含"nova"），该系列使用单独的列表文字样式
     *
     * @param context 上下文
     * @return nova机型返回true
     */
    public static boolean isNovaStyle(Context context) {
        String model = (Build.MODEL == null ? "" : Build.MODEL).toLowerCase(Locale.ROOT);
        String device = (Build.DEVICE == null ? "" : Build.DEVICE).toLowerCase(Locale.ROOT);
        String product = (Build.PRODUCT == null ? "" : Build.PRODUCT).toLowerCase(Locale.ROOT);
        return model.contains("nova") || device.contains("nova") || product.contains("nova");
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕密度（dpi）
     */
    public static int getDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}

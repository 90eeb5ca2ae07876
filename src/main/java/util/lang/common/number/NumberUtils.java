/*
 * Number checks and formatting: whether text is a (decimal) number or plain digits, comparisons
 * of BigDecimal values, fixed-scale formatting and a rounded division.
 */
package util.lang.common.number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 数字工具类
 */
public class NumberUtils {

    /**
     * 整数或小数，可带正负号，例如 "12"、"-3.5"、"+0.25"
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+(\\.\\d+)?");
    /**
     * 只含数字，例如 "0"、"0123"
     */
    private static final Pattern DIGITS = Pattern.compile("\\d+");

    private NumberUtils() {
    }

    /**
     * 是否为数字（整数或小数，可带正负号）
     *
     * @param str 字符串
     * @return 是数字返回true，null或空串返回false
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 是否只包含数字字符
     *
     * @param str 字符串
     * @return 只含数字返回true，null或空串返回false
     */
    public static boolean isNumeric(String str) {
        return str != null && DIGITS.matcher(str).matches();
    }

    /**
     * a是否大于b
     */
    public static boolean greaterThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    /**
     * a是否小于b
     */
    public static boolean lessThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) < 0;
    }

    /**
     * 数字字符串按指定小数位四舍五入格式化，例如 ("12.345", 2) 得到 "12.35"，("7", 2) 得到 "7.00"
     *
     * @param number 数字字符串
     * @param scale  小数位数
     * @return 格式化后的字符串
     */
    public static String formatDecimal(String number, int scale) {
        return new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 按指定小数位及舍入方式格式化，例如 (116.3974619, 6, DOWN) 得到 "116.397461"
     *
     * @param number       数值
     * @param scale        小数位数
     * @param roundingMode 舍入方式
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double number, int scale, RoundingMode roundingMode) {
        return BigDecimal.valueOf(number).setScale(scale, roundingMode).toPlainString();
    }

    /**
     * 除法，结果按指定小数位四舍五入，例如 (157286400, 1048576f, 2) 得到 150.00
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    小数位数
     * @return 商
     */
    public static BigDecimal divide(long dividend, float divisor, int scale) {
        return BigDecimal.valueOf(dividend)
                .divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP);
    }
}

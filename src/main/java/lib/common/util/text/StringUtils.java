/*
 * Static text checks shared by the whole app: empty and blank tests, trimming, a fallback for
 * empty text, Object-to-text conversion and cutting text into fixed-length pieces. Every method
 * accepts null.
 */
package lib.common.util.text;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 判断字符串是否为空（null或长度为0）
     *
     * @param str 字符串
     * @return 为空时返回true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param str 字符串
     * @return 不为空时返回true
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 判断字符串是否为空白（null、长度为0或只包含空白字符）
     *
     * @param str 字符串
     * @return 为空白时返回true
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // " " and "\t\n" count as blank, " a " does not.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否不为空白
     *
     * @param str 字符串
     * @return 不为空白时返回true
     */
    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * 去除首尾空白，null返回null
     *
     * @param str 字符串
     * @return 去除首尾空白后的字符串
     */
    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * 对象转字符串，null转为空字符串
     *
     * @param obj 对象
     * @return 字符串
     */
    public static String toStr(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 字符串为空（null或长度为0）时返回默认值
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 字符串或默认值
     */
    public static String orDefault(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    /**
     * 按固定长度切分字符串，最后一段可以短于该长度
     *
     * @param str    字符串
     * @param length 每段长度
     * @return 切分后的数组，null或空字符串返回空数组
     */
    public static String[] splitByLength(String str, int length) {
        if (isEmpty(str)) {
            return new String[0];
        }
        if (length <= 0) {
            return new String[]{str};
        }
        // A 32-character text with length 15 gives pieces of 15, 15 and 2 characters.
        int count = (str.length() + length - 1) / length;
        String[] parts = new String[count];
        for (int i = 0; i < count; i++) {
            int start = i * length;
            parts[i] = str.substring(start, Math.min(start + length, str.length()));
        }
        return parts;
    }
}

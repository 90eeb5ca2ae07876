/*
 * Static date helpers built on SimpleDateFormat: formatting the current time, stepping a
 * yyyyMMdd-prefixed string back by days, taking the seconds between two parsed times, rendering
 * seconds as mm:ss or HH:mm:ss, and reformatting a date string. Nothing is shared between calls,
 * since each call builds its own formatter. The parsing helpers swallow failures and return an
 * empty string, zero or the input unchanged.
 */
package app.common.date;

import android.annotation.SuppressLint;

import app.log.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getTodayDate() {
        return formatCurrentDate("yyyyMMdd");
    }

    public static String getCurrentTimestampMillis() {
        return formatCurrentDate("yyyyMMddHHmmssSSS");
    }

    public static String getCurrentTimestamp() {
        return formatCurrentDate("yyyyMMddHHmmss");
    }

    public static String formatCurrentDate(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 功能描述: 根据指定的格式获取前几天的日期
     *
     * @param day    指定的日期
     * @param days   减少的天数
     * @param format 返回日期的指定格式，例yyyy-MM-dd
     * @return 返回String类型的日期格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPreviousDay(String day, int days, String format) {
        AppLogger.logError("DateUtil", "getPreviousDay --- day=" + day);
        String nextDay = "";
        SimpleDateFormat sdf;
        Calendar calendar;
        try {
            // Only 14-character input passes, yet only the first eight characters are read, as
            // year, month and day; any other length logs a warning and returns the empty string.
            if (day == null || "".equals(day) || day.length() != 14) {
                AppLogger.logWarn("DateUtil", "getPreviousDay --- 由于缺少必要的参数，系统无法进行制定的日期换算");
            } else {
                int year = Integer.parseInt(day.substring(0, 4));
                int month = Integer.parseInt(day.substring(4, 6));
                int date = Integer.parseInt(day.substring(6, 8));
                calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence month - 1; hour, minute and second keep
                // the current clock time.
                calendar.set(year, month - 1, date);
                // Subtracting through add rolls across month and year boundaries, so the first of
                // a month minus one day gives the previous month's last day.
                calendar.add(Calendar.DAY_OF_MONTH, -days);
                sdf = new SimpleDateFormat(format);
                nextDay = sdf.format(calendar.getTime());
            }
        } catch (Exception e) {
            AppLogger.logWarn("DateUtil", "getPreviousDay --- e=" + e);
        }
        return nextDay;
    }

    //两个时间之间的秒数（time2 减 time1）
    public static int getSecondsBetween(String time1, String format1, String time2, String format2) {
        try {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat(format1, Locale.CHINA);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(format2, Locale.CHINA);

            // Each string is parsed with its own pattern, so the two times may use different
            // layouts.
            Date date1 = dateFormat1.parse(time1);
            Date date2 = dateFormat2.parse(time2);
            long diffInMillis = date2.getTime() - date1.getTime();
            // Division truncates toward zero, e.g. 1500 ms gives 1 and -1500 ms gives -1; a
            // negative result means time2 is earlier.
            return Long.valueOf(diffInMillis / 1000).intValue();
        } catch (Exception e) {
            return 0;
        }
    }
    //秒格式化为时分秒，小于1小时返回分秒格式，大于等于1小时返回时分秒格式
    public static String formatDuration(int totalSeconds) {
        // 计算秒数
        int seconds = totalSeconds % 60;
        // Each unit is removed once taken, leaving whole hours, e.g. 3725 gives 5 seconds, then 2
        // minutes, then 1 hour, printed 01:02:05.
        totalSeconds -= seconds;

        // 计算分钟数
        int minutes = (totalSeconds % 3600) / 60;
        totalSeconds -= minutes * 60;

        // 计算小时数
        int hours = totalSeconds / 3600;

        // Under an hour the hours field is omitted, e.g. 125 becomes 02:05; hours are not capped,
        // so 360000 prints 100:00:00.
        if (hours == 0) {
            // 格式化为 00:00
            return (minutes < 10 ? "0" + minutes : minutes) + ":" +
                    (seconds < 10 ? "0" + seconds : seconds);
        } else {
            // 格式化为 00:00:00
            return (hours < 10 ? "0" + hours : hours) + ":" +
                    (minutes < 10 ? "0" + minutes : minutes) + ":" +
                    (seconds < 10 ? "0" + seconds : seconds);
        }

    }
    /**
     * 将日期时间字符串从一个格式转换为另一个格式
     *
     * @param dateStr    日期时间字符串
     * @param fromFormat 当前日期时间字符串的格式
     * @param toFormat   要转换成的目标格式
     * @return 转换后的日期时间字符串
     */
    public static String convertDateFormat(String dateStr, String fromFormat, String toFormat) {
        try {
            SimpleDateFormat fromSdf = new SimpleDateFormat(fromFormat, Locale.CHINA);
            SimpleDateFormat toSdf = new SimpleDateFormat(toFormat, Locale.CHINA);
            java.util.Date date = fromSdf.parse(dateStr);
            return toSdf.format(date);
        } catch (Exception e) {
            return dateStr; // 转换异常则返回原字符串
        }
    }
}

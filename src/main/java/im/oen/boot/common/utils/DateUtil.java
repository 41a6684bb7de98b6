/*
 * Formats epoch milliseconds or the current moment as local date-time text, gives today's start
 * and end as epoch milliseconds, and names today's weekday in Chinese. Every conversion uses the
 * host's default time zone, so the same timestamp formats differently on hosts in different zones.
 * The delay queue executor reads its clock through currentTimeMillis.
 */
package im.oen.boot.common.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

/**
 * 日期处理工具.
 */
public class DateUtil {
    
    /** 便于调用的格式化。yyyy-MM-dd HH:mm:ss */
    public static final DateTimeFormatter FMT_DEFAULT = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm:ss");
    
    /**
     * 时间戳格式化.<br>
     * 简单的对时间戳进行格式化。
     *
     * @param millisTime
     *         时间戳
     *
     * @return 格式化数据
     */
    public static String fmt(long millisTime) {
        // A value that Checker treats as empty yields an empty string instead of a date.
        if (Checker.isEmpty(millisTime)) {
            return "";
        }
        Instant instant = Instant.ofEpochMilli(millisTime);
        ZoneId zoneId = ZoneId.systemDefault();
        // For example, 86400000 on a host whose zone is UTC becomes 1970-01-02 00:00:00.
        LocalDateTime time = LocalDateTime.ofInstant(instant, zoneId);
        return time.format(FMT_DEFAULT);
    }
    
    /**
     * 时间戳格式化.<br>
     * 简单的对时间戳进行格式化。
     *
     * @param millisTime
     *         时间戳
     * @param fmt
     *         格式化字符串
     *
     * @return 格式化数据
     */
    public static String fmt(long millisTime, String fmt) {
        if (Checker.isEmpty(millisTime)) {
            return "";
        }
        // The pattern is parsed on every call, and an invalid one makes ofPattern throw
        // IllegalArgumentException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(fmt);
        Instant instant = Instant.ofEpochMilli(millisTime);
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime time = LocalDateTime.ofInstant(instant, zoneId);
        return time.format(formatter);
    }
    
    /**
     * 当前时间格式化.<br>
     * 简单的对当前时间进行格式化。
     *
     * @param fmt
     *         格式化字符串
     *
     * @return 格式化数据
     */
    public static String fmt(String fmt) {
        // LocalDateTime.now() also reads the default zone.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(fmt));
    }
    
    /**
     * 当前时间格式化.<br>
     * 简单的对当前时间进行格式化。
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String current() {
        return LocalDateTime.now().format(FMT_DEFAULT);
    }
    
    /**
     * 获得当前毫秒时间戳.
     *
     * @return System.currentTimeMillis()
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    
    /**
     * 获得当日开始时间.
     *
     * @return long
     */
    public static long todayStart() {
        // LocalTime.MIN is midnight, so this is the first millisecond of today.
        LocalDateTime time = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        // The date and the conversion both use the default zone, as fmt and todayWeek do.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    
    /**
     * 获得当日结束时间.
     *
     * @return long
     */
    public static long todayEnd() {
        // LocalTime.MAX is 23:59:59.999999999, and toEpochMilli drops the sub-millisecond part, so
        // on a 24-hour day the result is todayStart() + 86399999.
        LocalDateTime time = LocalDateTime.of(LocalDate.now(), LocalTime.MAX);
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    
    /**
     * 获得今天是星期几.
     */
    public static String todayWeek() {
        // Calendar uses the default zone and locale, and DAY_OF_WEEK runs from SUNDAY (1) to
        // SATURDAY (7), all of which the cases cover.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case Calendar.SUNDAY:
                return "星期天";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "UNKNOW";
        }
    }
}

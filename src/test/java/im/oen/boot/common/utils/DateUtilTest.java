/*
 * Checks DateUtil's formatting, current-time, weekday and day-boundary helpers against the JVM
 * default time zone, switching the zone where the result depends on it and restoring it in finally
 * so other tests keep the original zone.
 */
package im.oen.boot.common.utils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DateUtilTest {
    
    @Test
    public void formatsInTheDefaultZoneAndZeroIsEmpty() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            // 86,400,000 ms is one day after the epoch, 1970-01-02 00:00 UTC; Tokyo is UTC+9, so
            // the default pattern gives 09:00:00 on that day.
            assertEquals("1970-01-02 09:00:00", DateUtil.fmt(86_400_000L));
            assertEquals("1970/01/02 09:00", DateUtil.fmt(86_400_000L, "yyyy/MM/dd HH:mm"));
            // Zero millis is treated as no time and formats to an empty string, with or without a
            // pattern, instead of the epoch.
            assertEquals("", DateUtil.fmt(0));
            assertEquals("", DateUtil.fmt(0, "yyyy"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
    
    @Test
    public void givesNowAndTodaysWeekday() {
        long millis = DateUtil.currentTimeMillis();
        // Loose 5 second bounds because the two clocks are read at slightly different moments.
        assertTrue(Math.abs(System.currentTimeMillis() - millis) < 5_000);
        // Parsing with FMT_DEFAULT ties current() to the same pattern, so changing one without the
        // other fails here.
        LocalDateTime current = LocalDateTime.parse(DateUtil.current(), DateUtil.FMT_DEFAULT);
        assertTrue(Math.abs(ChronoUnit.SECONDS.between(current, LocalDateTime.now())) < 5);
        assertEquals(LocalDate.now().toString(), DateUtil.fmt("yyyy-MM-dd"));
        String[] names = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
        // getValue is 1 for Monday through 7 for Sunday, so subtracting 1 indexes names; for
        // example Wednesday is 3 and gives names[2], 星期三.
        assertEquals(names[LocalDate.now().getDayOfWeek().getValue() - 1], DateUtil.todayWeek());
    }
    
    @Test
    public void todayStartAndEndAreInTheDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // UTC and New York sit at different offsets, so a start or end computed in one fixed
            // zone would fail for at least one of them.
            for (String id : new String[]{"UTC", "America/New_York"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                String today = LocalDate.now().toString();
                String pattern = "yyyy-MM-dd HH:mm:ss.SSS";
                // Start must be midnight and end the last millisecond, 23:59:59.999, of today in
                // the default zone, checked at millisecond precision.
                assertEquals(id, today + " 00:00:00.000", DateUtil.fmt(DateUtil.todayStart(), pattern));
                assertEquals(id, today + " 23:59:59.999", DateUtil.fmt(DateUtil.todayEnd(), pattern));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

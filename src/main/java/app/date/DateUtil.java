/*
 * Converts between epoch values, date strings and calendar fields for display, mostly with Chinese
 * labels. Most methods build their own SimpleDateFormat or Calendar in the default time zone, but
 * isToday and isYesterday share a per-thread yyyy-MM-dd format that getChineseDateFormat keeps in
 * threadFormat. Methods taking seconds multiply by 1000 before formatting, those taking
 * milliseconds use the value directly, and the parse helpers turn text back into whole seconds.
 * Many date-parse failures are printed and become 0, null, an empty string or "-1" depending on
 * the method, while number-parsing errors from parseInt or parseLong propagate to the caller.
 */
package app.date;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@Deprecated
public class DateUtil {

    /**
     * Takes epoch seconds as text; the value must fit in an int or parseInt throws
     * NumberFormatException, and multiplying by 1000L moves the product into long arithmetic so it
     * cannot overflow.
     */
    public static String formatMinuteCn(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        int i = Integer.parseInt(timestamp);
        return sdr.format(new Date(i * 1000L));
    }

    public static String formatSecondsDash(String seconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = Integer.parseInt(seconds);
        return dateFormat.format(new Date(i * 1000L));
    }

    /**
     * Takes epoch milliseconds; DateFormat.format(Object) accepts the boxed long as a millisecond
     * instant, so no Date object is needed.
     */
    public static String formatMillisDateCn(String millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        long time = Long.parseLong(millis);
        return formatter.format(time);
    }

    public static String formatMillisDate(String millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long time = Long.parseLong(millis);
        return formatter.format(time);
    }

    public static String formatMinuteSlash(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
        int i = Integer.parseInt(timestamp);
        return sdr.format(new Date(i * 1000L));
    }

    /**
     * Parses with Long.valueOf, so unlike the int-based formatters it accepts second values beyond
     * the int range.
     */
    public static String formatDateSlash(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd");
        long time = Long.valueOf(timestamp);
        String date = sdr.format(new Date(time * 1000L));
        return date;
    }

    /**
     * Formats with a unit character after each field and then splits on those characters; split
     * drops the trailing empty string after the final unit, leaving six fields: year, month, day,
     * hour, minute, second.
     */
    public static String[] splitDateTimeCn(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int i = Integer.parseInt(timestamp);
        String date = sdr.format(new Date(i * 1000L));
        return date.split("[年月日时分秒]");
    }

    public static String formatMinuteCnSpaced(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        int i = Integer.parseInt(timestamp);
        return sdr.format(new Date(i * 1000L));
    }

    /**
     * 比较两个时间的大小：yyyy-MM-dd HH:mm 格式
     * 
     * @param time1
     *            时间1
     * @param time2
     *            时间2
     * @return 时间1大于时间2，返回1；时间1小于时间2，返回-1；否则，返回0
     */
    public static int compareDateTimes(String time1, String time2) {
        Date date1 = null;
        Date date2 = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A null or empty second time means now, cut to the minute by getCurrentDateMinute so both
        // sides have the same precision.
        if (TextUtils.isEmpty(time2)) {
            time2 = getCurrentDateMinute();
        }
        try {
            date1 = format.parse(time1);
            date2 = format.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable input returns 0, the same value as equal times, so callers cannot
            // tell the two cases apart.
            return 0;
        }
        if (date1.getTime() > date2.getTime()) {
            return 1;
        } else if (date1.getTime() < date2.getTime()) {
            return -1;
        }
        return 0;
    }

    public static int getDayOfMonth() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }
    public static int getCurrentMonth(){
    	Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for December.
		int month=c.get(Calendar.MONTH)+1;
		return month;

    }
    /**
     * Takes epoch milliseconds; an exception while formatting is printed and leaves null as the
     * result.
     */
    public static String formatCompactDateTime(long mil) {
        Date date = new Date(mil);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String str_date = null;
        try {
            str_date = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_date;
    }

    public static String formatCompactDate(long mil) {
        Date date = new Date(mil);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String str_date = null;
        try {
            str_date = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_date;
    }
    public static int getCurrentYear(){
    	Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        return year;
    }
    
    public static String getWeekdayCnFromSeconds(String seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int i = Integer.parseInt(seconds);
        // Formatting and then parsing with the same pattern lands on the same local second, so the
        // weekday below matches the displayed date.
        String dateStr = sdf.format(new Date(i * 1000L));
        Date date;
        try {
            date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_WEEK);
            String[] weekNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes weekNames,
            // which starts with Sunday.
            return weekNames[day - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static String parseCnDateTimeToSeconds(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        String seconds = null;
        try {
            long millis = sdf.parse(dateTime).getTime();
            // Whole seconds of the millisecond value: 1700000000123 gives "1700000000".
            seconds = String.valueOf(millis / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Minute-precision current time; compareDateTimes uses it as the default second argument.
     */
    public static String getCurrentDateMinute() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns an empty string, not null, on parse failure; getDurationText feeds this result to
     * parseLong.
     */
    public static String parseDateTimeToSeconds(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String seconds = "";
        try {
            long millis = sdf.parse(dateTime).getTime();
            seconds = String.valueOf(millis / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Returns epoch milliseconds rather than seconds as text; the initial -1 is what comes back
     * when parsing fails.
     */
    public static String parseCompactDateTime(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long millis = -1;
        try {
            Date dt2 = sdf.parse(str);
            millis = dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(millis);
    }

    /**
     * If parsing fails, cal keeps the current time, so today's weekday character is returned
     * rather than an empty string.
     */
    public static String getWeekdayShortCn(String transTime) {
        String weekOfDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(transTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK holds a single value, so just one of these tests matches and one character
        // is appended.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            weekOfDate += "日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            weekOfDate += "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            weekOfDate += "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            weekOfDate += "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            weekOfDate += "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            weekOfDate += "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            weekOfDate += "六";
        }
        return weekOfDate;
    }

    /**
     * @param minute
     *            时间分钟数
     */
    public static String describeMinutesAgo(String minute) {
        // Buckets minutes with 30-day months: 45 gives 45 minutes, 90 gives 1 hour by integer
        // division, 2880 gives 2 days; from 518400 minutes (twelve such months) upward an empty
        // string is returned.
        Integer min = Integer.parseInt(minute);
        // Anything under one minute, negative values included, is shown as one minute ago.
        if (min < 1) {
            return "1分钟之前";
        } else if (min >= 1 && min < 60) {
            return min + "分钟之前";
        } else if (min >= 60 && min < 24 * 60) {
            return min / 60 + "小时之前";
        } else if (min >= 24 * 60 && min < 24 * 60 * 30) {
            return min / (24 * 60) + "天之前";
        } else if (min >= 24 * 60 * 30 && min < 24 * 60 * 30 * 12) {
            return min / (24 * 60 * 30) + "月之前";
        }
        return "";
    }

    /**
     * Returns the day of month without padding, such as "5", or an empty string when the text is
     * not yyyy-MM-dd.
     */
    public static String getDayOfMonthText(String transTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(transTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        GregorianCalendar g = new GregorianCalendar();
        g.setTime(date);

        return g.get(Calendar.DAY_OF_MONTH) + "";
    }

    public static String getMonthText(String transTime) {
        // java.sql.Date.valueOf needs yyyy-[m]m-[d]d text and throws IllegalArgumentException
        // otherwise; getMonth is zero-based, hence the + 1.
        Date bdate = java.sql.Date.valueOf(transTime);
        return bdate.getMonth() + 1 + "月";
    }

    public static String getMonthTwoDigit(String transTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(transTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        GregorianCalendar g = new GregorianCalendar();
        g.setTime(date);
        int month = g.get(Calendar.MONTH) + 1;
        // Pads single-digit months, so March gives "03" while November gives "11".
        return month < 10 ? "0" + month : month + "";
    }

    /**
     * 计算过去的日期
     */
    public static String getDateDaysAgo(String minuteCount) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd");
        Calendar calendar = Calendar.getInstance();
        // Subtracts the parsed count as days from today; Calendar.add carries into the month and
        // year, so going back past the 1st lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(minuteCount));
        Date date = calendar.getTime();
        return df.format(date);
    }

    public static String formatDateCn(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd");
        int i = Integer.parseInt(timestamp);
        return sdr.format(new Date(i * 1000L));
    }

    /**
     * Same lookup as getWeekdayShortCn with two-character labels; a parse failure likewise falls
     * back to today's weekday.
     */
    public static String getWeekdayZhou(String transTime) {
        String weekOfDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(transTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            weekOfDate += "周日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            weekOfDate += "周一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            weekOfDate += "周二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            weekOfDate += "周三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            weekOfDate += "周四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            weekOfDate += "周五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            weekOfDate += "周六";
        }
        return weekOfDate;
    }

    public static String formatSecondsAsDate(String seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Appending "000" multiplies the seconds by 1000 in text, so 1700000000 becomes the
        // millisecond value 1700000000000.
        long time = Long.parseLong(seconds + "000");
        return formatter.format(time);
    }

    public static Date parseDateTime(String dateTime) {
        Date d = new Date();
        try {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Text of ten characters or fewer, such as a bare date, is not parsed and the current
            // time is returned; unparseable longer text and null also fall back to now, since the
            // exceptions are caught.
            if (dateTime.length() > 10) {
                d = sdr.parse(dateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatCompactMinute(String timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm");
        int i = Integer.parseInt(timestamp);
        return formatter.format(new Date(i * 1000L));
    }

    public static String formatMinute(String timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int i = Integer.parseInt(timestamp);
        return dateFormat.format(new Date(i * 1000L));
    }

    public static String formatTimeOfDay(String timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        int i = Integer.parseInt(timestamp);
        return dateFormat.format(new Date(i * 1000L));
    }

    /**
     * Long-based like formatDateSlash, so second values beyond the int range are accepted.
     */
    public static String formatDateCnFromSeconds(String timestamp) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
        long time = Long.valueOf(timestamp);
        String date = sdr.format(new Date(time * 1000L));
        return date;
    }

    /**
     * Takes epoch milliseconds; the branches cover all seven DAY_OF_WEEK values.
     */
    public static String getWeekdayCn(long mil) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mil));
        int day = cal.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY) {
            return "周日";
        } else if (day == Calendar.MONDAY) {
            return "周一";
        } else if (day == Calendar.TUESDAY) {
            return "周二";
        } else if (day == Calendar.WEDNESDAY) {
            return "周三";
        } else if (day == Calendar.THURSDAY) {
            return "周四";
        } else if (day == Calendar.FRIDAY) {
            return "周五";
        } else if (day == Calendar.SATURDAY) {
            return "周六";
        }
        return null;
    }

    public static String formatMonthDayTime(long mil) {
        // '#' is not a pattern letter, so it is printed as-is and then replaced with the weekday
        // label that getWeekdayCn gives for the same instant.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  #  HH:mm");
        String str_date = sdf.format(new Date(mil));
        return str_date.replaceAll("#", getWeekdayCn(mil));
    }

    public static boolean isYesterday(String dateTime) throws ParseException {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        // Calendar.add carries into the year, so on January 1 this moves to December 31 of the
        // previous year and the year check below still matches.
        now.add(Calendar.DAY_OF_YEAR, -1);

        Calendar ca = Calendar.getInstance();
        // Parses with the shared per-thread yyyy-MM-dd format; DateFormat.parse ignores text after
        // the date, and a non-date string throws ParseException to the caller.
        ca.setTime(getChineseDateFormat().parse(dateTime));

        // now has been moved back one day, so year and day-of-year must both match it.
        return ca.get(Calendar.YEAR) == now.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;

    }

    public static String getWeekdayFromSeconds(String seconds) {
        // Same dashed pattern as toSecondsDashed and getWeekdayFromDashedDateTime, so strings made
        // here parse there.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        int i = Integer.parseInt(seconds);
        String dateStr = sdf.format(new Date(i * 1000L));
        Date date;
        try {
            date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_WEEK);
            String[] weekNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            return weekNames[day - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toSecondsDashed(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        long millis = 0;
        String seconds = null;
        try {
            millis = sdf.parse(dateString).getTime();
            // Whole seconds of the millisecond value, as above.
            seconds = String.valueOf(millis / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * Milliseconds as text with a caller-chosen pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException, which is not caught here.
     */
    public static String formatMillisWithPattern(String milliSeconds, String pattern) {
        long lcc_time = Long.valueOf(milliSeconds);
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String getNowDashed() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return sdf.format(new Date());
    }

    /**
     * 把日期对象按照相应格式转换为字符串
     * 
     * @param date
     *            日期对象
     * @param format
     *            日期格式
     */
    public static String formatDate(Date date, String format) {
        // A null date returns null without reading the pattern; an invalid pattern is caught and
        // also gives null.
        String str_date = null;
        try {
            if (date != null) {

                SimpleDateFormat sdf = new SimpleDateFormat(format);
                str_date = sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_date;
    }

    public static SimpleDateFormat getChineseDateFormat() {
        // Creates one yyyy-MM-dd format per thread on first use and reuses it afterwards, since a
        // SimpleDateFormat holds mutable state while parsing; isToday and isYesterday obtain it
        // here.
        if (threadFormat.get() == null) {
            threadFormat.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return threadFormat.get();
    }

    /**
     * Public and not final, so other code can replace or clear a thread's format;
     * getChineseDateFormat rebuilds it whenever the thread's value is null.
     */
    public static ThreadLocal<SimpleDateFormat> threadFormat = new ThreadLocal<>();

    /**
     * Parses with any pattern the caller passes, under Locale.CHINA; returns null on failure.
     */
    public static String parseToSeconds(String str, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        String seconds = null;
        try {
            long millis = sdf.parse(str).getTime();
            // Whole seconds of the millisecond value; any pattern works.
            seconds = String.valueOf(millis / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    public static String getCurrentMonthDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Splitting on the unit characters drops the trailing empty field after a final unit
     * character.
     */
    public String[] splitChineseDate(String dateTime) {
        return dateTime.split("[年月日时分秒]");
    }

    public String getWeekdayFromCnDateTime(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date date;
        try {
            // Parses the text directly with no round trip; any failure, including a null argument,
            // is printed and null is returned.
            date = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_WEEK);
            String[] weekNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            return weekNames[day - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getWeekdayFromDashedDateTime(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date date;
        try {
            date = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_WEEK);
            String[] weekNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            return weekNames[day - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getNowDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 将秒数转换为：00:00格式
     * 
     * @param seconds
     *            秒数
     */
    public static String formatDurationHms(long seconds) {

        // Hours are removed first so minute stays within 0..59; 125 seconds gives hour 0, minute 2
        // and second 5, shown as "02:05".
        long hour = seconds / 60 / 60;
        long subSeconds = seconds - hour * 60 * 60;
        long minute = subSeconds / 60;
        long second = subSeconds - minute * 60;

        String minuteStr = minute < 10 ? "0" + minute + "" : minute + "";
        String secondStr = second < 10 ? "0" + second + "" : second + "";
        return minuteStr + ":" + secondStr;
    }

    public String formatSecondsDashed(String seconds) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        int i = Integer.parseInt(seconds);
        String date = sdr.format(new Date(i * 1000L));
        return date;
    }

    public static String formatTimestampWithTime(String seconds, String pattern) {
        // Appending "000" turns the seconds into milliseconds for the pattern;
        // getWeekdayFromSeconds parses an int, so the value must also fit in that range.
        String dateStr = formatMillisWithPattern(seconds + "000", pattern);
        String weekdayStr = getWeekdayFromSeconds(seconds);
        return dateStr + "  " + weekdayStr;
    }

    public static String getDurationText(String time1, String time2) {
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) {
            return "";
        }
        // Both times must be yyyy-MM-dd HH:mm:ss; otherwise parseDateTimeToSeconds returns an
        // empty string and parseLong throws NumberFormatException.
        long seconds1 = Long.parseLong(parseDateTimeToSeconds(time1));
        long seconds2 = Long.parseLong(parseDateTimeToSeconds(time2));

        long diffSec;
        // The order of the arguments does not matter, since the absolute difference is taken.
        if (seconds1 < seconds2) {
            diffSec = seconds2 - seconds1;
        } else {
            diffSec = seconds1 - seconds2;
        }

        // Example: 93784 seconds is 1 day with 7384 left, which gives 2 hours and 3 minutes, so
        // "1天2时3分"; leftover seconds are dropped.
        int days = (int) (diffSec / (24 * 3600));
        int hours = (int) ((diffSec % (24 * 3600)) / 3600.0f);
        int minutes = (int) ((diffSec % (24 * 3600)) % 3600 / 60f);

        return days + "天" + hours + "时" + minutes + "分";
    }
    public static boolean isToday(String srcTime) throws ParseException {

		Calendar date = Calendar.getInstance();
		date.setTime(new Date(System.currentTimeMillis()));
	 
		Calendar ca = Calendar.getInstance();
		// Matches today's date by year and day of year; text after yyyy-MM-dd is ignored, and a
		// non-date string throws ParseException.
		ca.setTime(getChineseDateFormat().parse(srcTime));
	 
		if (ca.get(Calendar.YEAR) == date.get(Calendar.YEAR)
				&& ca.get(Calendar.DAY_OF_YEAR)
						- date.get(Calendar.DAY_OF_YEAR) == 0) {
			return true;
		}
	 
		return false;
	}
    /**
     * 计算两个时间（秒）之间相差的天、时、分、秒
     * 
     * @param starTime
     *            开始时间（秒）
     * @param endTime
     *            结束时间（秒）
     * @return 开始时间不早于结束时间时返回空字符串
     */
    public   static String formatDurationBetween(int starTime, int endTime) {

    	StringBuilder time = new StringBuilder();
        // Returns an empty string unless the end is strictly after the start.
        if (starTime < endTime) {
        	// 两个时间相差距离多少天多少小时多少分多少秒  
        	int subTime = endTime - starTime;
            int day = subTime / (24 * 3600);  
            int hour = (subTime % (24 * 3600)) / 3600;  
            int minute = (subTime % 3600) / 60;  
            int second = subTime % 60;  
          
            // Days appear only when non-zero; hours, minutes and seconds print "00" when zero and
            // are otherwise unpadded: 3725 gives 1时2分5秒, and 3600 gives 1时00分00秒.
            if(day!=0){
            	time.append(day+"天");
            }
            if(hour!=0){
            	time.append(hour+"时");
            }else{
            	time.append("00时");
            }
            if(minute!=0){
            	time.append(minute+"分");
            }else{
            	time.append("00分");
            }
            if(second!=0){
            	time.append(second+"秒");
            }else{
            	time.append("00秒");
            }
          return time.toString();
        }
        return "";
    }
   
    /**
	 * 今天的日期格式
	 */
	public static String getTodayDate() {

		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 格式化时间
		String date = sDateFormat.format(new java.util.Date());
		return date;
	}

	/**
	 * 把时间转换为相对时间格式来显示
	 * 
	 * @param date
	 *            要显示的时间
	 * @return 规则如下：相差0秒显示“刚刚”；1分钟之内显示“5秒前”；1分钟到1小时之内，显示“5分钟前”；1小时到24小时之内，显示“3小时前”；
	 *         24小时以上：显示“1天前”或“1月前”；其余显示“1年前”
	 */
	public static String formatRelativeTime(Date date) {
		String str = "";

		long currentMillis = System.currentTimeMillis();
		long oldMillis = date.getTime();
		// Whole seconds elapsed since the date; a future date gives a negative count and lands in
		// the first branch.
		int seconds = (int) ((currentMillis - oldMillis) / 1000);
		if (seconds <= 0) {
			str = "刚刚";
		} else if (seconds > 0 && seconds < 60) {
			str = seconds + "秒前";
		} else if (seconds >= 60 && seconds < 60 * 60) {
			// In this branch seconds / 60 is already at least 1, so Math.max does not change the
			// result.
			str = Math.max((seconds / 60), 1) + "分钟前";
		} else if (seconds >= 60 * 60 && seconds < 24 * 60 * 60) {
			str = (seconds / 3600) + "小时前";
		} else if (seconds >= 24 * 60 * 60 && seconds < 30 * 24 * 60 * 60) {
			str = (seconds / (24 * 60 * 60)) + "天前";
		} else if (seconds >= 30 * 24 * 60 * 60 && seconds < 360 * 24 * 60 * 60) {
			// A month counts as 30 days, so 90 days gives 3; the year branch uses 360 days, and
			// its bound of 31104000 seconds still fits in an int.
			str = (seconds / (30 * 24 * 60 * 60)) + "月前";
		} else {
			str = (seconds / (360 * 24 * 60 * 60)) + "年前";
		}

		return str;
	}

	/**
	 * 按指定格式格式化日期，出错时返回空字符串
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDateOrEmpty(Date date,String format) {
		// Any exception, such as one from an invalid pattern, is printed and leaves the empty
		// string as the result.
		String timeDay = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			timeDay = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeDay;
	}
}

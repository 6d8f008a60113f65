/*
 * Converts between timestamps, date-time strings and display text, building a new SimpleDateFormat
 * on each call so no formatter state is shared. String inputs are expected as "yyyy-MM-dd
 * HH:mm:ss" or "yyyy-MM-dd"; some methods parse them with SimpleDateFormat, others only split on
 * spaces, dashes and colons. Failures mostly print a stack trace and return "", but toEpochSeconds
 * returns 0, toMillis the current time and parseDate null. The fill...Range methods append today
 * and an earlier day to buffers the caller passes in.
 */
package com.qualevia.future.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Scales the input to 13 digits before formatting: a 10-digit seconds value gets three zeros
     * appended, i.e. times 1000, while a longer value keeps only its first 13 digits.
     */
    public static String formatDateTimeMillis(long millis, String format) {
        try {
            String tmpStr = String.valueOf(millis);
            int gap = 13 - tmpStr.length();

            if (gap > 0) {
                for (int i = 0; i < gap; i++) {
                    tmpStr += "0";
                }
                millis = Long.valueOf(tmpStr);
            } else if (gap < 0) {
                tmpStr = tmpStr.substring(0, 0 + 13);
                millis = Long.valueOf(tmpStr);
            }

            // A null or blank pattern, or the text "null" in any letter case, falls back to the
            // full date-time pattern; an invalid pattern throws inside the try and yields "".
            if (format == null || format.trim().equals("") || format.trim().toUpperCase().equals("NULL")) {
                format = "yyyy-MM-dd HH:mm:ss";
            }


            // The Chinese locale only affects locale-dependent text such as month or weekday
            // names; the time zone is the default one.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);

            return sdf.format(new Date(millis));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Same 13-digit scaling and pattern fallback as formatDateTimeMillis, but the default pattern
     * is date-only.
     */
    public static String formatDateMillis(long millis, String format) {
        try {
            String tmpStr = String.valueOf(millis);
            int gap = 13 - tmpStr.length();

            if (gap > 0) {
                for (int i = 0; i < gap; i++) {
                    tmpStr += "0";
                }
                millis = Long.valueOf(tmpStr);
            } else if (gap < 0) {
                tmpStr = tmpStr.substring(0, 0 + 13);
                millis = Long.valueOf(tmpStr);
            }

            if (format == null || format.trim().equals("") || format.trim().toUpperCase().equals("NULL")) {
                format = "yyyy-MM-dd";
            }


            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);

            return sdf.format(new Date(millis));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the full date-time pattern and returns the day of month without padding, so the 7th
     * gives "7", not "07".
     */
    public static String extractDayOfMonthFromDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            // Prints the parsed year to standard output; the return value does not depend on it.
            System.out.println(c.get(Calendar.YEAR));
            return c.get(Calendar.DAY_OF_MONTH) + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Date-only counterpart that appends 日 to the unpadded day, so the 7th gives "7日".
     */
    public static String formatChineseDayOfMonth(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            return c.get(Calendar.DAY_OF_MONTH) + "日";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Null or empty input returns "" before parsing; other input is reshaped to month-day and
     * hour-minute separated by three spaces.
     */
    public static String formatShortDateTime(String datetime) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            if (datetime == null || datetime.equals("")) {
                return "";
            }

            Date strtodate = formatter.parse(datetime);
            SimpleDateFormat fmt = new SimpleDateFormat("MM-dd   HH:mm");

            return fmt.format(strtodate);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike the Calendar-based helpers, this and the next two catch only ParseException, so other
     * exceptions thrown while parsing reach the caller.
     */
    public static String formatHourMinute(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(datetime);
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            return fmt.format(strtodate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatTimeWithSeconds(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(datetime);
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
            return fmt.format(strtodate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatChineseDateTime(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(datetime);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日");
            return fmt.format(strtodate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Works by splitting, not parsing: the text after the first space is cut at colons and the
     * first two fields kept, so a time part "08:30:00" gives "08:30"; input with no space or no
     * colon goes out of bounds and yields "".
     */
    public static String extractHourMinute(String datetime) {
        try {
            if (StringUtils.isEmpty(datetime)) return "";
            String[] arr = datetime.split(" ")[1].split(":");
            return arr[0] + ":" + arr[1];
        } catch (Exception ex) {
            return "";
        }
    }

    public static String formatChineseMonthOfDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, hence the + 1; the month is not padded, so May gives
            // "5月".
            return (c.get(Calendar.MONTH) + 1) + "月";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String formatChineseMonth(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            return (c.get(Calendar.MONTH) + 1) + "月";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Keeps the month and day exactly as written in the date part, zero padding included, joined
     * by a dash.
     */
    public static String extractMonthDay(String datetime) {
        try {
            if (StringUtils.isEmpty(datetime)) return "";
            String[] arr = datetime.split(" ")[0].split("-");
            return arr[1] + "-" + arr[2];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Parses a 14-digit "yyyyMMddHHmmss" stamp and divides by 1000 to return whole seconds; null
     * or blank input returns 0 before parsing.
     */
    public static long toEpochSeconds(String dateStr) {
        if (dateStr == null || dateStr.trim().equals("")) return 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            long millis = sdf.parse(dateStr).getTime();
            return millis / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static long toMillis(String dateTime) {
        SimpleDateFormat sfdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Preset to the current time so that a ParseException makes the method return now instead
        // of failing; only that exception is caught.
        Date date = new Date();
        try {
            date = sfdate.parse(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatChineseYearOfDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            return c.get(Calendar.YEAR) + "年";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String formatChineseYear(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            return c.get(Calendar.YEAR) + "年";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns everything before the first space; text with no space comes back whole.
     */
    public static String extractDatePart(String datetime) {
        try {
            if (StringUtils.isEmpty(datetime)) return "";
            String[] arr = datetime.split(" ");
            return arr[0];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the token after the first space; with no space, index 1 is out of bounds and "" is
     * returned.
     */
    public static String extractTimePart(String datetime) {
        try {
            if (StringUtils.isEmpty(datetime)) return "";
            String[] arr = datetime.split(" ");
            return arr[1];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns null when the text doesn't parse as "yyyy-MM-dd", so callers must check before use.
     */
    public static Date parseDate(String sStartDate) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date;

        try {
            date = df.parse(sStartDate);
            return date;
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return null;
    }

    /**
     * Appends without clearing, so both buffers should arrive empty; endDate gets today and
     * startDate the same calendar day one year earlier, both as "yyyy-MM-dd".
     */
    public static void fillLastYearRange(StringBuffer startDate, StringBuffer endDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        endDate.append(DateUtils.formatDateOnly(c.getTimeInMillis()));//今天
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
        startDate.append(DateUtils.formatDateOnly(c.getTimeInMillis()));
    }

    /**
     * Splits on dashes and returns the field at index, e.g. index 1 of a "yyyy-MM-dd" string is
     * the month as written; an index past the end returns "", and a negative index or null date is
     * caught and also returns "".
     */
    public static String splitDateField(String date, int index) {
        try {
            String[] sArr = date.split("-");
            if (index >= sArr.length) {
                return "";
            }
            return sArr[index];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lookup applied to the part before the first space, so full date-time strings work.
     */
    public static String splitDateFieldOfDateTime(String date, int index) {
        try {
            String[] sArr = date.split(" ")[0].split("-");
            if (index >= sArr.length) {
                return "";
            }
            return sArr[index];
        } catch (Exception e) {
            return "";
        }
    }

    public static String extractDayOfMonth(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strtodate = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(strtodate);
            System.out.println(c.get(Calendar.YEAR));
            return c.get(Calendar.DAY_OF_MONTH) + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 格式化时间(时:分:秒)
     */
    public static String formatClockTime(long time) {
        // Formats the moment in the default time zone as 24-hour hours, minutes and seconds.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);

    }

    /** The time of day ("HH:mm") of a moment in epoch milliseconds. */
    public static String formatHourMinuteOfDateTime(long millis) {
        // Delegates so the 13-digit scaling applies, letting a seconds timestamp give the same
        // hour and minute as its millisecond form.
        return formatDateTimeMillis(millis, "HH:mm");
    }

    /**
     * String overload: parses a full date-time and keeps hour and minute; any exception gives "".
     */
    public static String formatHourMinuteOfDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date strtodate = formatter.parse(date);

            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");

            return fmt.format(strtodate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * No 13-digit scaling here, unlike formatDateMillis, so the input must already be in
     * milliseconds.
     */
    public static String formatDateOnly(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 过去一周当前日期时间
     */
    public static void fillLastWeekRange(StringBuffer startDate, StringBuffer endDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        endDate.append(formatDateOnly(c.getTimeInMillis()));//今天
        // DAY_OF_MONTH may go to zero or below; the lenient Calendar rolls back into the previous
        // month, so on the 3rd the value -4 resolves to the 26th of a 30-day month, seven days
        // earlier.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 7);
        startDate.append(formatDateOnly(c.getTimeInMillis()));
    }

    /**
     * 过去一月当前日期时间
     */
    public static void fillLastMonthRange(StringBuffer startDate, StringBuffer endDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        endDate.append(formatDateOnly(c.getTimeInMillis()));//今天
        // Goes back exactly 30 days rather than one calendar month, using the same rollover as the
        // weekly range.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 30);
        startDate.append(formatDateOnly(c.getTimeInMillis()));
    }

    /**
     * 格式化秒数
     */
    public static String formatDuration(int second) {
        // Builds "HH:mm:ss" from a second count: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2
        // and second 5, so "01:02:05"; hours above 99 keep all their digits.
        String sResult = "";
        int hour = second / 60 / 60;
        if (hour <= 0) {
            sResult += "00";
        } else if (hour < 10) {
            sResult += "0" + hour;
        } else {
            sResult += "" + hour;
        }

        int minute = (second - hour * 60 * 60) / 60;
        sResult += ":";
        if (minute <= 0) {
            sResult += "00";
        } else if (minute < 10) {
            sResult += "0" + minute;
        } else {
            sResult += "" + minute;
        }

        int s = second - hour * 60 * 60 - minute * 60;
        sResult += ":";
        // Any part that is zero or negative prints "00", so a negative input such as -61 gives
        // "00:00:00".
        if (s <= 0) {
            sResult += "00";
        } else if (s < 10) {
            sResult += "0" + s;
        } else {
            sResult += "" + s;
        }

        return sResult;
    }
}

/*
 * Static helpers forward a tagged message to android.util.Log. When file output is on, they also
 * append it as a timestamped line to a text file for the day. Every w, e, d, i and v overload goes
 * through log, which applies the master switch and the MYLOG_TYPE filter.
 */
package cn.renrador.views.utils;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class MyLog
{
    // 日志总开关
    private static Boolean MYLOG_SWITCH = true;

    /**
     * Takes the switch value once when the class loads.
     */
    private static Boolean MYLOG_WRITE_TO_FILE = MYLOG_SWITCH;
    private static char MYLOG_TYPE = 'v';

    private static String MYLOG_PATH_SDCARD_DIR = "/sdcard/renrador/log";

    /**
     * Days subtracted by getDateBefore; at 0, delFile targets today's file name.
     */
    private static int SDCARD_LOG_FILE_SAVE_DAYS = 0;
    //日志文件的名字为：日期+MYLOGFILEName
    private static String MYLOGFILEName = "Log.txt";

    //日志的输出格式
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
    public Context context;


    /**
     * The Object overloads call msg.toString(), so a null msg throws NullPointerException.
     */
    public static void w(String tag, Object msg) {

        log(tag, msg.toString(), 'w');
    }

    public static void e(String tag, Object msg) {

        log(tag, msg.toString(), 'e');
    }

    public static void d(String tag, Object msg) {

        log(tag, msg.toString(), 'd');
    }

    public static void i(String tag, Object msg) {

        log(tag, msg.toString(), 'i');
    }

    public static void v(String tag, Object msg) {
        log(tag, msg.toString(), 'v');
    }

    public static void w(String tag, String text) {
        log(tag, text, 'w');
    }

    public static void e(String tag, String text) {
        log(tag, text, 'e');
    }

    public static void d(String tag, String text) {
        log(tag, text, 'd');
    }

    public static void i(String tag, String text) {
        log(tag, text, 'i');
    }

    public static void v(String tag, String text) {
        log(tag, text, 'v');
    }

    /**
       * 根据tag, msg和等级，输出日志
       *
       * @param tag
       * @param msg
       * @param level
       */
    private static void log(String tag, String msg, char level) {
        if (MYLOG_SWITCH) {
            // With MYLOG_TYPE 'v', each level goes to its own Log method. A level the type does
            // not admit falls through to Log.v rather than being dropped, and 'i' is admitted by
            // types 'd' and 'v'.
            if ('e' == level && ('e' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) { // 输出错误信息
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }
            // Each message that passes the switch is written to the file, whatever the level
            // filter chose.
            if (MYLOG_WRITE_TO_FILE)
                writeLogtoFile(String.valueOf(level), tag, msg);
        }
    }

    /**
       * 获取SDCARD_LOG_FILE_SAVE_DAYS天前的日期
       */
    private static Date getDateBefore() {
        Date d = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        // Calendar is lenient by default, so going back past the start of a month rolls into the
        // previous one: day 3 minus 5 days gives the 29th of a 31-day month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
        return now.getTime();
    }

    //日志删除
    public static void delFile() {
      /*
       * 要删除的日志文件日期由SDCARD_LOG_FILE_SAVE_DAYS决定
       */
        String needDelFiel = logfile.format(getDateBefore());
        // The file name is resolved against the external storage root.
        File file = Environment.getExternalStorageDirectory();
        File log = new File(file, needDelFiel + MYLOGFILEName);
        if (log.exists()) {
            log.delete();
        }
    }


    /**
    * 把日志信息写入文本文件中
    *
    * @param level
    * @param tag
    * @param msg
    */
    private static void writeLogtoFile(String level, String tag, String msg) {
        // 文件名为当天日期加上MYLOGFILEName

        Date nowtime = new Date();
        String needWriteFiel = logfile.format(nowtime);
        // A line holds the timestamp, the level letter, the tag and the message, separated by four
        // spaces.
        String needWriteMessage = myLogSdf.format(nowtime) + "    " + level + "    " + tag + "    " + msg;
        File dir = new File(MYLOG_PATH_SDCARD_DIR);
        File file = Environment.getExternalStorageDirectory();
        if (!dir.exists())
            dir.mkdirs();
        //日志文件在sdcard中的路径
        File log = new File(dir.toString(), needWriteFiel + MYLOGFILEName);
        // A failed createNewFile is ignored; the append writer below also creates a missing file,
        // and its IOException is printed rather than thrown.
        if (!log.exists()) {
            try {
                //在指定的文件夹中创建文件
                log.createNewFile();
            } catch (Exception e) {

            }
        }
        try {
            // The file is opened in append mode and closed after each line, so every message
            // reopens it.
            FileWriter fw = new FileWriter(log, true);
            BufferedWriter bufWriter = new BufferedWriter(fw);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            bufWriter.close();
            fw.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs logcat filtered to the JPush and JCore tags and appends its output, after a
 * device-information header, to a log file on external storage or, when none is mounted, under the
 * app's files directory. Every start command spawns a LogCollectorThread, which holds a partial
 * wake lock while startCollecting picks the file, writes the header and blocks reading logcat
 * until the process ends. Starting collection again destroys the previous process, so one logcat
 * writes at a time. Media mount changes flip storageMode and restart collection, and a
 * startLogCollectAction broadcast ends logcat and uploads the current file. initPaths must run in
 * onCreate before any collection, since it sets the directories and creates the wake lock.
 */
package com.qualevia.future.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.DeviceInfo;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.LogUploader;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogService extends Service {

    // sdcard路径
    private String sdcardLogDir;
    // 存储模式，0 为 SDcard，1 为内部存储
    private int storageMode = 0;
    // 本地文件名
    private String logFileName = "Log.log";

    // 本地文件路径
    private String logFilePath;

    // 本地文件目录
    private String logDir;
    // 本地文件
    private File logFile;
    // log文件写出流
    private FileOutputStream logStream;
    // log日志文件各种部分的格式，如时间等
    private SimpleDateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 创建文件姓名的时间格式
    private SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    // logcat程序读取的内容
    private BufferedReader logReader;

    // 程序的读取logcat的进程
    private Process logcatProcess;

    // 检测到扩展卡没有加载广播接受者
    private MediaMountReceiver mediaMountReceiver;

    // 接到停止log日志搜集广播接受者
    private StopLogReceiver stopReceiver;

    // 创建cpu唤醒锁，防止休眠
    private PowerManager.WakeLock wakeLock;

    // 监控日志大小广播标记
    private static String monitorLogSizeAction = "MONITOR_LOG_SIZE";

    /**
     * Public broadcast action names; of these, startLogCollectAction is the one registered, with
     * StopLogReceiver.
     */
    public static String switchLogFileAction = "SWITCH_LOG_FILE_ACTION";
    /**
     * Receiving this action ends the logcat process and uploads the current log file.
     */
    public static String startLogCollectAction = "START_LOG_CONCLETS_ACTION";

    /**
     * Blocks on readLine until the logcat output ends, which happens once the process is
     * destroyed; the streams are closed only on that normal end. logFile must already be set by
     * writeDeviceInfo.
     */
    private void readLogcatToFile() {
        String line = null;

        // 创建logcat输出的读取流
        logReader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
        try {
            // Append mode keeps the header written just before and any earlier content of a reused
            // file.
            logStream = new FileOutputStream(logFile, true); // 本地文件写出流，可以追加内容

            // 将logcat读取到的内容存入本地文件中
            while ((line = logReader.readLine()) != null) {
                // Each logcat line is written with the platform line separator restored.
                String string = line + System.getProperty("line.separator");
                logStream.write(string.getBytes());
            }

            logStream.close();
            logReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The wake lock is held across the whole collection because startCollecting returns only after
     * logcat output ends; collection begins one second after the thread starts.
     */
    class LogCollectorThread extends Thread {
        public LogCollectorThread() {
            super("LogCollectorThread");
            Log.d("LogService", "LogCollectorThread is create");
        }

        public void run() {
            try {

                wakeLock.acquire();
                Thread.sleep(1000);
                startCollecting();
                wakeLock.release();
            } catch (Exception e) {
                LogUtil.logError("sssssss Exception   " + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * Order matters: the path is picked first, writeDeviceInfo then creates the file and sets
     * logFile, and only then is logcat read into it.
     */
    public void startCollecting() {

        // 得到日志文件路径
        logFilePath = getLogFilePath();

        // 将设备信息写入本地文件
        writeDeviceInfo();

        // 读取logcat信息的命令，List集合存储命令
        List<String> cmdLog = new ArrayList<String>();
        cmdLog.add("logcat");
        cmdLog.add("-v");
        cmdLog.add("time");
        // Logcat filter specs: the two JPush tags at verbose level, "*:S" silences every other
        // tag, and "-v time" prefixes each line with a timestamp.
        cmdLog.add("JIGUANG-JPush:V");
        cmdLog.add("JIGUANG-JCore:V");
        cmdLog.add("*:S");
        try {
            // 停止之前仍在运行的logcat进程
            if (logcatProcess != null) {
                // Ending the previous process makes the older collector thread's readLine return
                // null, so that thread closes its streams and exits.
                logcatProcess.destroy();
            }
            // 开始执行命令，得到一个进程
            logcatProcess = Runtime.getRuntime().exec(cmdLog.toArray(new String[cmdLog.size()]));
            // Runs on the calling collector thread and does not return until the output ends.
            readLogcatToFile();
        } catch (Exception e) {
            Log.e("LogService", "CollectorThread == >" + e.getMessage(), e);
        }

    }

    /**
     * Reuses the first file found in sdcardLogDir unless its name is older than three days, so
     * consecutive runs append to one log; otherwise, or when the directory is missing or empty,
     * returns a new name in the fileNameFormat pattern plus ".log".
     */
    private String pickLogFileName() {
        // 以当前时间为文件名，防止文件名重复，覆盖
        Date date = new Date(System.currentTimeMillis());

        long timeNow = date.getTime() / 1000L;
        File dirFile = new File(sdcardLogDir);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] listFiles = dirFile.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                String name = listFiles.length > 0 ? listFiles[0].getName() : "";

                // Only the stem before the first dot is parsed, matching the timestamp names this
                // method creates.
                name = name.split("\\.")[0];
                // The result is compared with timeNow, also in seconds, against 3 * 24 * 3600 =
                // 259200; a stem 300000 seconds old exceeds it and a fresh name is chosen.
                long createTime = DateUtils.toEpochSeconds(name);
                LogUtil.logError("ssssss  " + createTime + "   " + timeNow);
                // 如果超过三天
                if (timeNow - createTime > 3 * 24 * 3600) {
                    // Expired files are handed to FileUtils2 for the directory saved under
                    // "jpushLogPath" by ensureDirs; the new name is returned after a three-second
                    // wait.
                    FileUtils2.getInstance().scheduleDeleteExpired(new File(SpUtils.getString("jpushLogPath", null)), 3 * 24 * 3600L);
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return fileNameFormat.format(date) + ".log";
                } else {
                    return listFiles[0].getName();
                }
            } else {
                return fileNameFormat.format(date) + ".log";
            }
        } else {
            return fileNameFormat.format(date) + ".log";
        }


    }

    @SuppressLint("InvalidWakeLockTag")
    private void initPaths() {
        // Internal directory is filesDir/log; the external one is the storage root, then the
        // package name, then "newjpushlog".
        logDir = this.getFilesDir().getAbsolutePath() + File.separator + "log";
        String cacheDir = logDir + File.separator + logFileName;

        // 获取外部存储路径，如sd卡
        sdcardLogDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName()
                + File.separator + "newjpushlog";

        // 确保目录存在
        ensureDirs();

        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);

        // A partial wake lock keeps the CPU running with the screen off while a collector holds
        // it; the lint warning on the tag is suppressed by this method's annotation.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LogService");

        // Initial mode from the current mount state; MediaMountReceiver updates it afterwards.
        storageMode = getStorageMode();

        Log.i("LogService", "LogService onCreate");
    }

    /**
     * Header with MAC address, app version, OS version, brand and JPush registration ID; it is
     * appended on every collection start, so a reused file gains one header per run. Also sets the
     * logFile field that readLogcatToFile writes to.
     */
    private void writeDeviceInfo() {
        String deviceinfo = "设备mac地址：" + AppUtils.getMacAddress(AppContext.getContext()) + "\n应用版本:" + AppUtils.getVersionName() +
                "\n系统版本:" + DeviceInfo.getOsVersion() + "\n平板厂商:" + DeviceInfo.getBrand() + "\nRegistrationID:" + JPushInterface.getRegistrationID(AppContext.getContext()) + "\n";
        try {
            logFile = new File(logFilePath);
            if (!logFile.exists()) {
                File parent = new File(logFile.getParent());
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                logFile.createNewFile();
            }

            // This local stream shadows the logStream field and is closed straight away.
            FileOutputStream logStream = new FileOutputStream(logFile, true);
            logStream.write(deviceinfo.getBytes());
            logStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(android.content.Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(android.content.Intent.ACTION_MEDIA_UNMOUNTED);
        // Media mount broadcasts carry a file: data URI, and a filter without a data scheme would
        // not match intents that carry data.
        intentFilter.addDataScheme("file");

        mediaMountReceiver = new MediaMountReceiver();
        registerReceiver(mediaMountReceiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter();

        intentFilter2.addAction(monitorLogSizeAction);
        intentFilter2.addAction(switchLogFileAction);
        IntentFilter stopLogFilter = new IntentFilter();
        stopLogFilter.addAction(startLogCollectAction);
        stopReceiver = new StopLogReceiver();
        // StopLogReceiver is registered for startLogCollectAction alone.
        registerReceiver(stopReceiver, stopLogFilter);
    }

    private void startForegroundNotice() {
        Notification notification = new NotificationHelper(this)
                .buildNotification();
        // Called from onCreate only on API 26 and later.
        startForeground(54880, notification);
    }

    /**
     * Returns 0 when external storage is mounted and 1 otherwise, the same encoding as
     * storageMode.
     */
    public int getStorageMode() {
        int mode = 0;

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mode = 1;
        }
        return mode;
    }

    // 确保日志文件在的目录存在
    private void ensureDirs() {
        // 在session中的日志文件目录不存在，则创建
        File dirFile = new File(logDir);
        // mkdirs is tried a second time if the first call reports failure.
        if (!dirFile.isDirectory()) {
            if (!dirFile.mkdirs()) { // 创建目录
                dirFile.mkdirs();
            }
        }

        // 判断sd卡是否挂载或安装
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Saves the external directory so pickLogFileName can find it for expiry cleanup; this
            // is stored only while media is mounted.
            SpUtils.putString("jpushLogPath", sdcardLogDir);
            dirFile = new File(sdcardLogDir); // 创建目录
            if (!dirFile.exists() && !dirFile.isDirectory()) {
                dirFile.mkdirs();
            }
        }
    }

    // 获取日志文件的路径
    public String getLogFilePath() {
        ensureDirs();

        // The same file name is used in either directory; storageMode decides which full path is
        // returned.
        String fileName = pickLogFileName();
        String cacheDirString = logDir + File.separator + fileName;

        String sdcardDirString = sdcardLogDir + File.separator + fileName;

        // 如果不存在sd卡，则返回内部存储的地址
        if (this.storageMode == 1) {
            Log.d("LogService", "Log stored in memory, the path is:" + cacheDirString);
            return cacheDirString;
        } else {
            Log.d("LogService", "Log stored in SDcard, the path is:" + sdcardDirString);
            return sdcardDirString;
        }
    }

    class MediaMountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only transitions change the mode: an unmount while on external storage switches to
            // internal, any other action while internal switches back, and each switch starts a
            // collector that ends the old logcat process and picks a path in the new location.
            if (android.content.Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
                if (storageMode == 0) {
                    Log.d("LogService", "SDcar is UNMOUNTED");
                    storageMode = 1;
                    new LogCollectorThread().start();
                }
            } else {
                if (storageMode == 1) {
                    Log.d("LogService", "SDcar is MOUNTED");
                    storageMode = 0;
                    new LogCollectorThread().start();
                }
            }
        }
    }

    class StopLogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果有进进程，destroy掉，即停止了log的搜集任务
            if (logcatProcess != null) {
                // Destroying logcat lets the collector thread's read loop finish.
                logcatProcess.destroy();
            }

            LogUploader logUploader = new LogUploader();
            logUploader.uploadFile(logFilePath);

        }

    }

    @Override
    public IBinder onBind(Intent arg0) {
        // LogBinder has no members, so binding yields only a handle.
        return new LogBinder();
    }

    public class LogBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logError("MyReceiverlogservice------onCreate");
        // initPaths must precede registerReceivers, because the receivers read storageMode and
        // start collectors that need the directories and wake lock.
        initPaths(); // 确保有log需要的文件夹
        registerReceivers(); // 注册接收器
        // Android 8.0 及以上以前台服务方式运行
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the service is promoted to the foreground with a persistent
            // notification.
            startForegroundNotice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logError("logservicessssssssssssssssssssssssssssssssssssonDestroy");
        // 确 保线程的退出
        if (logcatProcess != null) {
            // Ending logcat lets the collector thread's read loop end.
            logcatProcess.destroy();
        }

        try {
            if (logReader != null) {
                logReader.close();
            }
            if (logStream != null) {
                logStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 注销接收器
        unregisterReceiver(mediaMountReceiver);
        unregisterReceiver(stopReceiver);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.logError("logservice-----onStartCommand");
        // Each start command adds a collector; startCollecting destroys the previous logcat
        // process so earlier threads exit.
        new LogCollectorThread().start();		//初始化开启线程方式获取log

        return super.onStartCommand(intent, flags, startId);
    }

}

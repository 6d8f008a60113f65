/*
 * Handles uncaught exceptions for the whole process once init installs it as the default handler.
 * On a crash it logs the message. If external storage is mounted, it appends to log/errorlog.txt a
 * date, the message, one line per stack frame, the message again and the localized message. It
 * then always prints the stack trace and kills the process. Only the top exception's own frames
 * are written, not those of its causes.
 */
package com.qualevia.future.crash;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.qualevia.future.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    /**
     * The instance is created lazily on first call.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        LogUtil.logError("exception:" + exception.getMessage());
        try {
            // When storage is not mounted nothing is written, but the finally block still kills
            // the process.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "log";
                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Checked again because mkdirs can fail, for example without storage permission.
                if (!dir.exists()) {
                    LogUtil.logError("No such file or directory");
                } else {
                    String filename = File.separator + "errorlog.txt";
                    // Opened in append mode, so each crash adds an entry after the earlier ones.
                    FileWriter fileWriter = new FileWriter(filePath + filename, true);
                    fileWriter.write(new Date() + "\n");
                    StackTraceElement[] stackTrace = exception.getStackTrace();
                    fileWriter.write(exception.getMessage() + "\n");
                    for (int i = 0; i < stackTrace.length; i++) {
                        fileWriter.write("file:" + stackTrace[i].getFileName()
                                + " class:" + stackTrace[i].getClassName()
                                + " method:" + stackTrace[i].getMethodName()
                                + " line:" + stackTrace[i].getLineNumber() + "\n");
                    }
                    fileWriter.write("\n");
                    fileWriter.write("message:" + exception.getMessage());
                    fileWriter.write("\n");
                    fileWriter.write("\n");
                    fileWriter.write("localizedMessage:"+exception.getLocalizedMessage());
                    fileWriter.write("\n");
                    fileWriter.close();
                }
            }
        } catch (Exception e) {
            // Any write failure lands here, and the finally block below still runs.
            Log.e("crash handler", "load file failed...", e.getCause());
        } finally {
            exception.printStackTrace();
            // The process ends here, so any handler that was the default before init is never
            // called.
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Replaces the default handler for every thread.
     */
    public void init(Context ctx) {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

}

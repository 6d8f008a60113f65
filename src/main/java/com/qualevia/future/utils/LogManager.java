/*
 * Gathers log lines for the signed-in user in an in-memory buffer, writes single lines to a file,
 * and sends the buffer through a LogUploader. buildLogEntry and uploadBuffer share logBuffer:
 * entries pile up until an upload succeeds, and then the uploader empties that same StringBuilder.
 * Every path reads UserSession's user and AppContext, so both must be set up before logging.
 */
package com.qualevia.future.utils;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.manager.UserSession;

import java.io.File;
import java.io.FileOutputStream;

public class LogManager{

    private static LogManager instance;
    private StringBuilder logBuffer;
    private LogUploader uploader;
    private LogManager() {
        logBuffer = new StringBuilder();
        uploader = new LogUploader();
    }

    /**
     * Builds the single instance lazily and checks again inside the class lock, so two threads do
     * not both create one.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Appends one tab-separated line (date, student number, class, push registration ID, IP, MAC,
     * message) and returns the whole buffer, not just the new line. If the buffer is null it is
     * recreated, the message is dropped and an empty string is returned.
     */
    public String buildLogEntry(String logMsg) {
        if (logBuffer != null) {
            String currentDate = DateUtils.formatDateTimeMillis(System.currentTimeMillis(), null);
            String stuNum = UserSession.getInstance().getUser().getSTU_NUM();
            String classID = String.valueOf(UserSession.getInstance().getUser().getClassId());
            String registrationID = JPushInterface.getRegistrationID(AppContext.getContext());
            String ipAddress = AppUtils.getIpAddress(AppContext.getContext());
            String macAddress = AppUtils.getMacAddress(AppContext.getContext());

            logBuffer.append("currentDate:" + currentDate + "\t")
                    .append("studentId:" + stuNum + "\t")
                    .append("classId:" + classID + "\t")
                    .append("registrationID:" + registrationID + "\t")
                    .append("ip:" + ipAddress + "\t")
                    .append("mac:" + macAddress +"\t" )
                    .append("\t" + logMsg + "\n");
        } else {
            logBuffer = new StringBuilder();
        }
        LogUtil.logError("dadffad  " + logBuffer.toString());
        return logBuffer.toString();
    }

    public void writeLogFile(final String logMsg, final String path) {
        String strTest = "";
        // If this throws, strTest stays empty and the line is written without its message.
        try {
            //汉字转码
            strTest = new String(logMsg.getBytes(), "UTF-8");
        } catch (Exception e) {
        }

        StringBuilder sb = new StringBuilder();
        String currentDate = DateUtils.formatDateTimeMillis(System.currentTimeMillis(), null);
        String stuNum = UserSession.getInstance().getUser().getSTU_NUM();
        String classID = String.valueOf(UserSession.getInstance().getUser().getClassId());
        String macAddress = AppUtils.getMacAddress(AppContext.getContext());

        // Carries fewer fields than buildLogEntry, with no registration ID or IP.
        sb.append("currentDate:" + currentDate + "\t")
                .append("studentId:" + stuNum + "\t")
                .append("classId:" + classID + "\t")
                .append("mac:" + macAddress +"\t" ).append("\t" + strTest + "\n");


        try {
            File file = new File(path);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            }
            // Append mode keeps earlier lines. A missing parent folder and file are created first.
            FileOutputStream outStream = new FileOutputStream(file, true);
            outStream.write(sb.toString().getBytes());
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the buffer itself, not a copy, so the uploader's clear on success empties this
     * manager's buffer.
     */
    public void uploadBuffer() {
        if (logBuffer != null) {
            if (uploader!=null){
                uploader.uploadLog(UserSession.getInstance().getUser().getSTU_NUM(),logBuffer);
            }

        }
    }
}

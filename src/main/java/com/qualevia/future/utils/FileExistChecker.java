package com.qualevia.future.utils;

import android.text.TextUtils;

/*
判断网络链接是否有效
 */
public class FileExistChecker {
    private static Object lock = new Object();
    private static boolean fileExistResult = false;

    public static boolean isFileExist(final String fileName) {
        LogUtil.logError("" + fileName);
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        try {
            fileExistResult = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logError("check file is exist ...");
                    /*
                    请求该URL，返回200即视为存在
                     */
                    fileExistResult = NetworkUtil.isUrlReachable(fileName);
                    synchronized (lock) {
                        lock.notifyAll();
                        LogUtil.logError("check file is exist complete");
                    }
                }
            }).start();
            synchronized (lock) {
                LogUtil.logError("wait ...");
                lock.wait(500);
            }

            return fileExistResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Tells whether a URL answers with HTTP 200 by running NetworkUtil.isUrlReachable on a new thread
 * while the caller waits on a per-call lock for at most 500 ms. The worker writes its answer into
 * a one-element array and notifies the lock, and the caller then reads that array, so a request
 * slower than the wait yields false.
 */
package com.qualevia.future.utils;

import android.text.TextUtils;

/*
判断网络链接是否有效
 */
public class FileExistChecker {

    public static boolean isFileExist(final String fileName) {
        LogUtil.logError("" + fileName);
        // Null or empty names return false without starting a thread.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // each check has its own lock and result, so another check's thread cannot change them
        final Object lock = new Object();
        // A one-element array lets the anonymous Runnable write a result that the outer method can
        // read.
        final boolean[] fileExistResult = {false};
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logError("check file is exist ...");
                    /*
                    请求该URL，返回200即视为存在
                     */
                    fileExistResult[0] = NetworkUtil.isUrlReachable(fileName);
                    synchronized (lock) {
                        lock.notifyAll();
                        LogUtil.logError("check file is exist complete");
                    }
                }
            }).start();
            synchronized (lock) {
                LogUtil.logError("wait ...");
                // Blocks the calling thread for up to 500 ms.
                lock.wait(500);
            }

            return fileExistResult[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

package com.qualevia.future.utils;

import android.content.Context;
import android.os.Environment;

import com.qualevia.future.event.MessageEvent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers for the app's external folder and for file create, delete and list work.
 */
public class FileUtils2 {

    private static FileUtils2 instance = new FileUtils2();

    public FileUtils2() {
    }

    public static FileUtils2 getInstance() {
        return instance;
    }

    //获取外部存储下的应用目录
    public static String getAppDirPath() {
        // Everything lives under "future" at the external storage root; mkdirs failing is not
        // checked, so the path may still not exist.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "future");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string comes back only if the canonical path throws; callers then build paths
        // relative to the working directory.
        return "";
    }


    public String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }


    public static File createImageFile() {
        // The name has second precision, so two images made in the same second get the same path.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = timeStampFormat.format(new Date());
        try {
            return (new File(getAppDirPath() + File.separator + timeStamp + ".jpg"));
        } catch (Exception e) {
            return null;
        }
    }

    public void prepareCacheDir(Context context) {
        if (context == null) {
            return;
        }

        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }

        if (cacheDir != null && cacheDir.exists()) {
            cacheDir.getAbsolutePath();
        }

    }

    /**
     * Depth-first: children go before their directory, because a non-empty directory cannot be
     * deleted. Returns true whenever the file existed, even if a delete failed.
     */
    public static boolean deleteRecursively(File file) {
        LogUtil.logError("delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                // listFiles can return null for an unreadable directory, which would throw here.
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * Deletes only files older than timeout ms by last-modified time; directories are walked but
     * kept even when empty. Example: timeout 86400000 removes files over one day old.
     */
    public static boolean deleteExpiredFiles(File file, long timeout) {
        if (file.exists()) {
            if (file.isFile()) {
                long filelastmodified = file.lastModified();
                LogUtil.logError("dfadfa   filelastmodified  " + filelastmodified + "    " + (System.currentTimeMillis() - filelastmodified) + "    " + timeout);
                if (System.currentTimeMillis() - filelastmodified > timeout) {
                    LogUtil.logError("file delete  " + file.getName());
                    file.delete();
                }
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteExpiredFiles(files[i], timeout);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * With containsFolder true, only tests that file1 exists and ignores fileName; otherwise looks
     * for fileName among the direct children of directory file1.
     */
    public static boolean containsFile(final File file1, String fileName, final boolean containsFolder) {
        if (containsFolder){
            if (file1.exists()) {
                return true;
            }
        }else {
            if (file1.exists()) {
                if (file1.isFile()) {
                    return false;
                } else if (file1.isDirectory()) {

                    File files[] = file1.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        LogUtil.logError("files[i].getName()  "+files[i].getName()+"  name = "+fileName);
                        if (files[i].getName().equals(fileName)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Event and toast depend only on whether the file existed, not on whether every delete
     * succeeded.
     */
    public static void clearFiles(File file) {
        boolean delete = deleteRecursively(file);
        if (delete) {
            LogUtil.logError("delete file path=  删除完成");
            EventBusUtils.register(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            ToastUtils.showToast("清空完成");

        } else {
            ToastUtils.showToast("没有可删除文件");
        }
    }

    /**
     * Matches by substring, so ".log" also matches "a.log.bak"; a plain file or missing path gives
     * an empty list.
     */
    public static ArrayList<String> listFileNames(File file, String filterExtName) {
        ArrayList<String> names = new ArrayList<>();
        if (file.exists()) {
            if (file.isFile()) {
                return names;
            } else if (file.isDirectory()) {

                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().contains(filterExtName)) {
                        names.add(files[i].getName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * 描述：根据路径与文件名创建文件或文件夹
     */
    public static File createFileAt(String path, String filename) {
        // A name containing a dot is made as a file, any other as a directory; a null or empty
        // name makes only the parent directory.
        File file = new File(path + "/" + filename);
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        if (filename != null && !filename.equals("")) {
            if (filename.indexOf(".") != -1) {
                // 创建文件
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("创建了文件");
            } else {
                // 创建文件夹
                if (!file.exists()) {
                    file.mkdirs();
                    System.out.println("创建了文件夹");
                }
            }
        }
        return file;
    }

    /**
     * Runs the expiry sweep on a pool thread, so it must not be assumed finished on return.
     */
    public void scheduleDeleteExpired(final File actual, final long timeoutInMillSeconds){
        ThreadPools.getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                deleteExpiredFiles(actual, timeoutInMillSeconds);
            }
        });
    }

    /**
     * Same rules as createFileAt but returns the absolute path.
     */
    public static String createFilePath(String path , String filename){
        File file = new File(path + "/" + filename);
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        if (filename != null && !filename.equals("")) {
            if (filename.indexOf(".") != -1) {
                // 创建文件
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("创建了文件");
            } else {
                // 创建文件夹
                if (!file.exists()) {
                    file.mkdirs();
                    System.out.println("创建了文件夹");
                }
            }
        }
        return file.getAbsolutePath();
    }
}

package com.qualevia.future.utils;

import android.os.Environment;

import com.qualevia.future.model.PptPreviewLoadModel;

import org.litepal.LitePal;

import java.io.File;

/**
 * Folders of the app under its external folder ("future" at the external storage root, as FileUtils2.getAppDirPath): ".record" recordings,
 * ".ppt/<uuid>" downloaded courseware, "apk" updates.
 */
public class AppPathUtils {
    private static final AppPathUtils instance = new AppPathUtils();

    public static AppPathUtils getInstance() {
        return instance;
    }

    /** The folder's path; the folder is created when missing. */
    public String getDirPath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "future" + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPath(String name) {
        return getDirPath(name);
    }

    public void createDir(String name) {
        getDirPath(name);
    }

    /** The local folder name of a courseware uuid. */
    public String getFileName(String uuid) {
        return uuid;
    }

    /**
     * Whether the courseware at this url (query ignored) is kept offline: its download, unpacked into
     * ".ppt/<uuid>" (uuid the 5th "/" piece), is recorded as a PptPreviewLoadModel.
     */
    public boolean exists(String url) {
        String path = StringUtils.splitAt(url, "?", 0);
        return !StringUtils.isEmpty(path) && LitePal.isExist(PptPreviewLoadModel.class, "url=?", path);
    }

    public boolean contains(String url) {
        return exists(url);
    }

    public boolean hasFile(String url) {
        return exists(url);
    }

    /** Unpacks source/folder/zipName into source/folder on a worker thread. */
    public void unpackFile(final String source, final String folder, final String zipName) {
        ThreadPools.getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String dir = source + File.separator + folder;
                    ZipUtils.unzip(dir + File.separator + zipName, dir);
                } catch (Exception e) {
                    LogUtil.logError("unpack " + zipName + ": " + e.getMessage());
                }
            }
        });
    }
}

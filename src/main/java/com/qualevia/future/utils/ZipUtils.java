/*
 * Extracts a zip archive into a target directory, then posts a LOAD_FILE_UNPACK_COMPLETE
 * MessageEvent through EventBusUtils. Each entry path goes through resolveEntry, which rejects
 * names that would land outside the target. Directories are created and files are copied from the
 * stream in 1 KB chunks. An empty archive posts the same event with empty text, and any exception
 * reaches the caller with no event posted.
 */
package com.qualevia.future.utils;

import android.util.Log;

import com.qualevia.future.event.MessageEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * Compares canonical paths, which resolve ".." and links. With target /data/out, entry "../x"
     * becomes /data/x, which lacks the /data/out/ prefix and throws IOException, while "a/b.txt"
     * passes. The trailing separator keeps /data/outside from matching /data/out.
     */
    private static File resolveEntry(String fullPath, String entryName) throws IOException {
        String basePath = new File(fullPath + File.separator).getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(fullPath + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        // The equals case allows an entry that names the target directory itself.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    public static void unzip(String ZipFileName, String FullPath) throws Exception {
        // 定义输入输出流对象
        InputStream is = null;
        OutputStream os = null;

        // 每次读取到的字节数
        int len = 0;

        // 创建需要解压的zip对象，和解压到那个目录下
        ZipInputStream zis = new ZipInputStream(new FileInputStream(new File(ZipFileName)));

        // 读取第一个条目，仅用于判断压缩包是否为空
        ZipEntry CurrentEntry = zis.getNextEntry();

        if (CurrentEntry != null) {
            // 第一个条目是文件夹时跳过，是文件时和其他条目一样解压
            if (CurrentEntry.isDirectory()) CurrentEntry = zis.getNextEntry();
            while (CurrentEntry != null) {

                // 获取当前压缩包里面文件或文件夹的名字
                String CurrentEntryName = CurrentEntry.getName();

                // 判断当前的对象是文件夹还是文件
                if (CurrentEntry.isDirectory()) {
                    //得到子文件夹名
                    String SubFolder = CurrentEntryName.substring(0, CurrentEntryName.length() - 1);

                    // 通过子文件夹名，创建对应的子文件夹目录
                    File SubFolderFile = resolveEntry(FullPath, SubFolder);

                    SubFolderFile.mkdirs();
                } else {
                    Log.e("ZIP", FullPath + File.separator + CurrentEntryName);
                    File CurrentFile = resolveEntry(FullPath, CurrentEntryName);
                    if (!CurrentFile.exists()) {
                        Log.e("ZIP", "Create the file:" + FullPath + File.separator + CurrentEntryName);
                        // createParentFile:保证每一个文件的父目录路径都存在
                        CurrentFile.getParentFile().mkdirs();
                        // Only missing files are created; FileOutputStream below truncates an
                        // existing file, so its old content is replaced.
                        CurrentFile.createNewFile();
                    }
                    // 输出流和解压目录与当前压缩包文件名进行绑定
                    os = new FileOutputStream(CurrentFile);
                    is = zis;

                    // 读取的输入流，写到输出的数据中。
                    byte[] BytesArray = new byte[1024];
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies only this entry.
                    while ((len = is.read(BytesArray)) != -1) {
                        os.write(BytesArray, 0, len);
                        os.flush();
                    }
                    // Only the entry's output stream is closed; zis stays open for the next
                    // getNextEntry.
                    os.close();
                }

                // 获取下一组的压缩结构
                CurrentEntry = zis.getNextEntry();
            }

            // Posted only after every entry has been extracted.
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.LOAD_FILE_UNPACK_COMPLETE, null, "ppt下载完成"));
            LogUtil.logError("");
        }else{
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.LOAD_FILE_UNPACK_COMPLETE, null, ""));
            LogUtil.logError("");
        }
        // Reached on both branches once no exception was thrown.
        zis.close();
    }
}

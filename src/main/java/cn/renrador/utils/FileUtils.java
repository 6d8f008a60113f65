package cn.renrador.utils;

import java.io.File;

public class FileUtils {

    /**
     * Renames (moves) a file or folder; false when it is missing or cannot be moved.
     */
    public static boolean fileRename(String oldPath, String newPath) {
        File file = new File(oldPath);
        return file.exists() && file.renameTo(new File(newPath));
    }
}

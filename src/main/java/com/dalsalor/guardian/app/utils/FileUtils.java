/*
 * Thin wrappers over java.io.File for size, existence and deletion.
 */
package com.dalsalor.guardian.app.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Size in bytes; 0 when the file does not exist.
     */
    public static long getFileSize(File file) {
        // File.length also returns 0 when the size cannot be read, so 0 does not prove the file
        // exists or is empty.
        return file.length();
    }

    public static long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    public static long getFileInfo(String path) {
        return getFileSize(path);
    }

    public static boolean isFileExists(File file) {
        return file.exists();
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}

/*
 * Reads and writes whole text files as UTF-8. Any IOException is printed and swallowed rather than
 * thrown.
 */
package com.dalsalor.guardian.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文本文件读写
 */
public class FileIo {

    /**
     * The file's text (UTF-8), or null when it cannot be read.
     */
    public static String readFile(File file) {
        // try-with-resources closes the stream on both the normal and the failing path.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies in 1024-byte chunks until read returns -1 at end of file, so the whole file
            // ends up in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the file's content with the text (UTF-8).
     */
    public static void writeFile(File file, String content) {
        // FileOutputStream truncates an existing file and creates a missing one; a missing parent
        // folder causes an IOException that is only printed.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

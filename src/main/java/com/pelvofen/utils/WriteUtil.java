/*
 * Reads, appends to and deletes files by path. Each method acts only while external storage is
 * mounted and prints any exception instead of throwing it.
 */
package com.pelvofen.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * 关于WriteUtil的工具类
 */
public class WriteUtil {
    public static String readFile(String fileName) {
        // Stays null when storage is unmounted, when the file is missing, or when reading fails.
        String res = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (new File(fileName).exists()) {
                    // Decodes using the platform default charset.
                    BufferedReader bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
                    StringBuilder buffer = new StringBuilder("");
                    String line = "";
                    while ((line = bufReader.readLine()) != null) {
                        // readLine strips line terminators, so a multi-line file comes back joined
                        // into one line; for example, "a\nb" becomes "ab".
                        buffer.append(line);
                    }
                    bufReader.close();
                    res = buffer.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void appendFile(String str, String fileName) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(fileName);
                // Mode "rw" creates the file if it is absent, and seeking to its length makes the
                // write an append.
                RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
                randomFile.seek(file.length());
                randomFile.write(str.getBytes());
                randomFile.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String fileName) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The boolean result of delete is ignored, so a missing file goes unreported.
                new File(fileName).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

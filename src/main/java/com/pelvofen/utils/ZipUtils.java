/*
 * Deletes a file or a whole directory tree, children first.
 */
package com.pelvofen.utils;

import java.io.File;

/**
 * 文件工具
 * 
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 删除目录及其下所有文件
     */
    public static void deleteDir(File dir) {
        // listFiles returns null for a plain file, which ends the recursion. The result of delete
        // is not checked.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}

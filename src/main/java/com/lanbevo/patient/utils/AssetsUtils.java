/*
 * Copies the asset folder "files" into AppConfig.FILES_DIR with its folder tree, and lists a
 * directory's files by relative path. copy walks the asset tree recursively: a path with no
 * children is opened as a file, and anything else is recursed into.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.lanbevo.patient.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Copies the bundled HTML5 files (assets/files) into AppConfig.FILES_DIR.
 */
public class AssetsUtils {

    public static void copyAssets(Context context) {
        try {
            copy(context.getAssets(), "files", new File(AppConfig.FILES_DIR));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The files under dir, by their path relative to dir.
     */
    public static HashMap<String, String> loadFileMap(File dir) {
        HashMap<String, String> map = new HashMap<String, String>();
        addFiles(map, "", dir);
        return map;
    }

    private static void addFiles(HashMap<String, String> map, String prefix, File dir) {
        // listFiles gives null for a missing or non-directory path, which leaves the map empty.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Keys are names joined with "/"; for example, dir/js/app.js becomes "js/app.js",
                // mapped to its absolute path.
                addFiles(map, prefix + file.getName() + "/", file);
            } else {
                map.put(prefix + file.getName(), file.getAbsolutePath());
            }
        }
    }

    private static void copy(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        // An empty asset directory also lists no names, so it is opened as a file, and that open
        // throws IOException.
        if (names == null || names.length == 0) {
            InputStream in = assets.open(path);
            // Parent folders are created first; FileOutputStream truncates an existing file, so it
            // is overwritten.
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return;
        }
        for (String name : names) {
            copy(assets, path + "/" + name, new File(target, name));
        }
    }
}

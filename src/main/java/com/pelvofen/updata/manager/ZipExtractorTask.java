/*
 * Unpacks a zip file into a directory on a background thread. After the whole archive is written,
 * it calls the callback on the UI thread.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压zip到指定目录 成功后回调
 */
public class ZipExtractorTask extends AsyncTask<Void, Void, Boolean> {

    private final File zipFile;
    private final File outDir;
    /**
     * Set the callback before the task finishes; if it is null at that point, success is not
     * reported.
     */
    private ZipSuccessCallback callback;

    public ZipExtractorTask(String zipPath, String outDir, Context context) {
        this.zipFile = new File(zipPath);
        this.outDir = new File(outDir);
    }

    public final void setZipSuccessCallback(ZipSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
            try {
                byte[] buf = new byte[4096];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(outDir, entry.getName());
                    // An entry whose resolved path is not under outDir is skipped. For example,
                    // "../a.txt" resolves beside outDir. The separator is appended so that a
                    // sibling such as "out2" does not pass as a child of "out".
                    if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Parent folders are created because a file entry can come before, or without,
                    // its directory entry.
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    int len;
                    // zip.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((len = zip.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                }
            } finally {
                zip.close();
            }
            // The result is true even when some entries were skipped.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // A failed unzip only logs its exception; the callback is not called.
        if (success && callback != null) {
            callback.onUnzipFinish();
        }
    }

    public interface ZipSuccessCallback {
        void onUnzipFinish();
    }
}

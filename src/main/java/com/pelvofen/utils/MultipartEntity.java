/*
 * Builds a multipart/form-data body entirely in an in-memory buffer and exposes it as a repeatable
 * HttpEntity. Parts are appended with addTextPart and addFilePart. The opening delimiter is
 * written once before the first part, and each part is followed by a delimiter that also opens the
 * next. Only getContentLength writes the closing delimiter, so it must be called after the last
 * part and before getContent or writeTo. Each read of the body goes through a ProgressInputStream,
 * which reports cumulative byte counts to the optional UploadProgressListener.
 */
package com.pelvofen.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * 多部分实体
 */
public class MultipartEntity implements HttpEntity {
    // 边界字符
    private static final char[] boundaryChars = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private String boundary = null;
    static boolean enabled = true;
    // boundary生成的长度
    private final static int boundaryLength = 30;
    /**
     * Holds the whole encoded body, so memory use grows with every part added, including whole
     * files.
     */
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Guards the closing delimiter so repeated getContentLength calls append it only once.
     */
    boolean finished = false;
    boolean started = false;

    // 上传监听器
    UploadProgressListener progressListener;

    public MultipartEntity() {
        StringBuffer buf = new StringBuffer();
        Random rand = new Random();
        // Makes 30 random picks from the 64 boundary characters for each entity.
        for (int i = 0; i < boundaryLength; i++) {
            buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
        }
        this.boundary = buf.toString();
    }

    // 给上传文件设置监听器
    public final void setProgressListener(UploadProgressListener listener) {
        this.progressListener = listener;
    }

    private void writeStartBoundary() {
        // Only the first part writes the opening "--boundary" line, because every later part
        // starts right after the delimiter the previous part left.
        if (!started) {
            try {
                buffer.write(("--" + boundary + "\r\n").getBytes());
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
        }
        started = true;
    }

    public final void addTextPart(String key, String value) {
        writeStartBoundary();
        try {
            buffer.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n").getBytes());
            buffer.write(("Content-Type: text/plain; charset=" + "utf-8" + "\r\n").getBytes());
            buffer.write(("Content-Transfer-Encoding: 8bit\r\n\r\n").getBytes());
            // Values are encoded as UTF-8 to match the declared charset, while header lines use
            // the platform default encoding of getBytes().
            buffer.write(value.getBytes("utf-8"));
            // This trailing delimiter doubles as the start of the next part.
            buffer.write(("\r\n--" + boundary + "\r\n").getBytes());
        } catch (IOException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
        }
    }

    // 添加流到上传实体
    private void addStreamPart(String key, String fileName, InputStream data) {
        writeStartBoundary();
        try {
            String type = "Content-Type: " + "application/octet-stream" + "\r\n";
            buffer.write(("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n").getBytes());
            buffer.write(type.getBytes());
            buffer.write(("Content-Transfer-Encoding: binary" + "\r\n\r\n").getBytes());
            int nRead;
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks; if an IOException occurs partway, the bytes read so far
            // remain in the buffer.
            while ((nRead = data.read(buf)) != -1) {
                buffer.write(buf, 0, nRead);
            }
            buffer.write(("\r\n--" + boundary + "\r\n").getBytes());
            buffer.flush();
        } catch (IOException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
        } finally {
            try {
                // Closes the stream in every case, so it takes over the FileInputStream that
                // addFilePart opens.
                data.close();
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
        }
    }

    public final void addFilePart(final String key, final File value) {
        try {
            // A missing or unreadable file is logged and no part is added.
            addStreamPart(key, value.getName(), new FileInputStream(value));
        } catch (FileNotFoundException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
        }
    }

    @Override
    public void consumeContent() {
        // isStreaming always returns false, so this never throws.
        if (isStreaming()) {
            throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
        }
    }

    @Override
    public InputStream getContent() {
        // Each call returns a new stream over a fresh copy of the buffer, which is what lets
        // isRepeatable return true; progress counting restarts at zero for each stream.
        return new ProgressInputStream(this, new ByteArrayInputStream(buffer.toByteArray()), buffer.toByteArray().length);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public long getContentLength() {
        if (!finished) {
            try {
                // For example, with boundary B the body ends in "\r\n--B--\r\n"; any part added
                // after this point lands after the closing delimiter.
                buffer.write(("\r\n--" + boundary + "--\r\n").getBytes());
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
            finished = true;
        }
        return buffer.toByteArray().length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Every read(byte[]) here goes through read(byte[], int, int) and reports progress. For
        // example, a 10000-byte body reports 4096, then 8192, then 10000 against a total of 10000.
        ProgressInputStream input = new ProgressInputStream(this, new ByteArrayInputStream(buffer.toByteArray()), buffer.toByteArray().length);
        int nRead;
        byte[] data = new byte[4096];
        while ((nRead = input.read(data)) != -1) {
            outstream.write(data, 0, nRead);
        }
        outstream.flush();
    }

    /**
     * 上传进度监听
     */
    public interface UploadProgressListener {

        /**
         * @param transferred 已上传的字节数
         * @param total 总字节数
         */
        void transferred(long transferred, long total);
    }

    /**
     * 读取时把已读字节数报告给实体的上传监听器
     */
    static final class ProgressInputStream extends InputStream {
        private final MultipartEntity entity;
        private final InputStream in;
        private final long total;
        private long transferred;

        ProgressInputStream(MultipartEntity entity, InputStream in, long total) {
            this.entity = entity;
            this.in = in;
            this.total = total;
        }

        @Override
        public int read() throws IOException {
            // Single-byte reads count one byte each.
            int b = in.read();
            if (b != -1) {
                report(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int n = in.read(buffer, offset, length);
            // Only positive counts are reported, so end of stream (-1) and zero-length reads do
            // not notify the listener.
            if (n > 0) {
                report(n);
            }
            return n;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }

        private void report(int n) {
            // transferred is cumulative for this stream only; the listener field is read at each
            // report, so a listener set mid-transfer sees the reads after that point.
            transferred += n;
            if (entity.progressListener != null) {
                entity.progressListener.transferred(transferred, total);
            }
        }
    }
}

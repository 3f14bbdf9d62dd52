package com.pelvofen.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取时把已读字节数报告给实体的上传监听器
 */
final class MultipartEntity$ProgressInputStream extends InputStream {
    private final MultipartEntity entity;
    private final InputStream in;
    private final long total;
    private long transferred;

    MultipartEntity$ProgressInputStream(MultipartEntity entity, InputStream in, long total) {
        this.entity = entity;
        this.in = in;
        this.total = total;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) {
            report(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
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
        transferred += n;
        if (entity.progressListener != null) {
            entity.progressListener.transferred(transferred, total);
        }
    }
}

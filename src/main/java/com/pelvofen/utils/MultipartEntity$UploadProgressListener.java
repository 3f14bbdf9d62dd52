package com.pelvofen.utils;

/**
 * 上传进度监听
 */
public interface MultipartEntity$UploadProgressListener {

    /**
     * @param transferred 已上传的字节数
     * @param total 总字节数
     */
    void transferred(long transferred, long total);
}

/*
 * Receives cumulative bytes written and total length (-1 if unknown).
 */
package com.briladex.vic.baselibrary.net.http.upload;

/**
 * 上传进度回调
 */
public interface IUploadListener {
    void onRequestProgress(long bytesWritten, long contentLength);
}

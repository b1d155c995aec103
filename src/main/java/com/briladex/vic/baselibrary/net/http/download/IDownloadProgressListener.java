/*
 * Receives cumulative bytes read, total length (-1 if unknown) and end-of-body.
 */
package com.briladex.vic.baselibrary.net.http.download;

/**
 * 下载进度回调
 */
public interface IDownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}

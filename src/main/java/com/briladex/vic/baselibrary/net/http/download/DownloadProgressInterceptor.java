/*
 * Reports download progress by wrapping each non-empty response body in a ProgressResponseBody
 * whose source counts the bytes as the caller reads them. Progress is driven by reading, not by
 * the network: nothing is reported until the body is consumed, and each read call produces one
 * listener update.
 */
package com.briladex.vic.baselibrary.net.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器，包装响应体，读取时回调进度
 */
public class DownloadProgressInterceptor implements Interceptor {
    private final IDownloadProgressListener listener;

    public DownloadProgressInterceptor(IDownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Responses without a body, or when no listener was given, pass through untouched.
        if (response.body() == null || listener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final IDownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, IDownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and cached, so repeated source() calls share one counter instead of
            // restarting at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // read returns -1 at the end of the body, which is reported as done.
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        // contentLength is -1 when the server sent no length. Example for a
                        // 1000-byte body read as 400, 400, 200 and then -1: updates are
                        // (400,1000,false), (800,1000,false), (1000,1000,false), (1000,1000,true).
                        listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}

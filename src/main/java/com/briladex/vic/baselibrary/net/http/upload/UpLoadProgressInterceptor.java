/*
 * Reports upload progress by swapping each request body for a ProgressRequestBody whose writeTo
 * counts the bytes as OkHttp sends them. The wrapper passes content type and length through
 * unchanged, so request headers stay the same. Progress follows the bytes reaching OkHttp's sink,
 * chunk by chunk.
 */
package com.briladex.vic.baselibrary.net.http.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度拦截器，包装请求体，写出时回调进度
 */
public class UpLoadProgressInterceptor implements Interceptor {
    private final IUploadListener listener;

    public UpLoadProgressInterceptor(IUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests without a body, such as GET, or with no listener, go out untouched.
        if (request.body() == null || listener == null) {
            return chain.proceed(request);
        }
        // Only the body is swapped; method, URL and headers are copied from the original request.
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), listener))
                .build();
        return chain.proceed(progressRequest);
    }

    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final IUploadListener listener;

        ProgressRequestBody(RequestBody body, IUploadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing; RequestBody reports -1 when the length is unknown, and
            // that value is passed to every callback.
            final long contentLength = contentLength();
            // Each writeTo call builds a new counting sink, so a body written twice reports from
            // zero again.
            BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // Counted only after super.write returns, so a failed write is never reported.
                    bytesWritten += byteCount;
                    listener.onRequestProgress(bytesWritten, contentLength);
                }
            });
            body.writeTo(bufferedSink);
            // The buffer holds written bytes until flushed; without this flush the final bytes
            // would not reach the sink or trigger the last callback. For a 3000-byte body the last
            // call is (3000, 3000).
            bufferedSink.flush();
        }
    }
}

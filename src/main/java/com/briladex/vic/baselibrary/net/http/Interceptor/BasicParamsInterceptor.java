/*
 * OkHttp interceptor that stamps a fixed set of headers onto every outgoing request. The set is
 * filled only through Builder, which holds one interceptor and returns that same object from
 * build.
 */
package com.briladex.vic.baselibrary.net.http.Interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共header参数（如 User-Token、deviceId）
 */
public class BasicParamsInterceptor implements Interceptor {
    /**
     * LinkedHashMap keeps the headers in the order they were added.
     */
    private final Map<String, String> headerParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value of that name, so these parameters override headers
        // set on the request itself.
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
            // A null value would make OkHttp throw, so it is sent as an empty header.
            builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        /**
         * build returns this same object each time, so addHeaderParam calls after build still
         * change the interceptor already in use.
         */
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addHeaderParam(String key, String value) {
            interceptor.headerParamsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}

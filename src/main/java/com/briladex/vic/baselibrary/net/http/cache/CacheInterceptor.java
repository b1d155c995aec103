/*
 * Forces requests to be answered from the OkHttp cache whenever NetUtil reports no network, and
 * lets them through unchanged otherwise.
 */
package com.briladex.vic.baselibrary.net.http.cache;

import com.briladex.vic.baselibrary.base.BaseApplication;
import com.briladex.vic.baselibrary.utils.NetUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网络时只读缓存，有网络时照常请求
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetUtil.isNetworkAvailable(BaseApplication.getAppContext())) {
            // With FORCE_CACHE and no cached entry, OkHttp answers with a 504 response instead of
            // going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}

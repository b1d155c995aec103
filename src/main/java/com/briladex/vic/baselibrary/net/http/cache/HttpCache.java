package com.briladex.vic.baselibrary.net.http.cache;

import com.briladex.vic.baselibrary.base.BaseApplication;

import java.io.File;

import okhttp3.Cache;

/**
 * Http缓存，放在应用缓存目录下
 */
public class HttpCache {
    private static final long CACHE_SIZE = 50 * 1024 * 1024;
    private static Cache cache;

    /**
     * One Cache per directory: every client built by RxService shares this instance.
     */
    public static synchronized Cache getCache() {
        if (cache == null) {
            cache = new Cache(new File(BaseApplication.getAppContext().getCacheDir(), "HttpCache"), CACHE_SIZE);
        }
        return cache;
    }
}

/*
 * Builds Retrofit service proxies on OkHttp clients for ordinary API calls, file uploads and file
 * downloads. Each public factory builds a new OkHttpClient from its own interceptor chain and
 * timeouts, then wraps it in a Retrofit pointed at the application's base URL with an RxJava2 call
 * adapter. The token variants add a header interceptor that always sends deviceId and also sends
 * User-Token when the token is usable. API and upload services parse bodies with the custom Gson
 * converter, while download services have no converter. Across calls, the only shared state is the
 * static interceptors: a body-level logger, a header-level logger and one cache interceptor.
 */
package com.briladex.vic.baselibrary.net.rx;

import com.briladex.vic.baselibrary.base.BaseApplication;
import com.briladex.vic.baselibrary.net.http.HttpsUtil;
import com.briladex.vic.baselibrary.net.http.Interceptor.BasicParamsInterceptor;
import com.briladex.vic.baselibrary.net.http.cache.CacheInterceptor;
import com.briladex.vic.baselibrary.net.http.cache.HttpCache;
import com.briladex.vic.baselibrary.net.http.download.DownloadProgressInterceptor;
import com.briladex.vic.baselibrary.net.http.download.IDownloadProgressListener;
import com.briladex.vic.baselibrary.net.http.rxgson.CustomGsonConverterFactory;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.http.upload.UpLoadProgressInterceptor;
import com.briladex.vic.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * All members are static, so callers use the factory methods directly, and each call returns a new
 * proxy with its own client and connection pool.
 */
public class RxService {
    /**
     * Timeouts are in seconds: 10 to connect for every client, 20 to read and write for API calls.
     */
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;
    /**
     * Uploads and downloads allow 600 seconds, that is ten minutes, to read and write, so large
     * transfers are not cut off at the 20-second API limit.
     */
    private static final int TIMEOUT_UPLOAD = 600;
    private static final int TIMEOUT_DOWNLOAD = 600;
    /**
     * One logging interceptor is shared by the API clients built here. At BODY level it logs headers
     * and full bodies.
     */
    private static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // The raw line is logged first, so the untouched text is still in the log if decoding
            // changes it.
            LogUtil.e("vic", "vic -000- http：" + message);
            try {
                // A '%' not followed by two hex digits would make URLDecoder throw
                // IllegalArgumentException, so it is escaped first: "50% off" becomes "50%25 off"
                // and decodes back to "50% off".
                message = message.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                // URLDecoder turns '+' into a space, so plus signs are escaped to survive
                // decoding: "a+b" becomes "a%2Bb" and decodes to "a+b".
                message = message.replaceAll("\\+", "%2B");
                message = URLDecoder.decode(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run;
                // if it did, the undecoded message would be logged below.
                e.printStackTrace();
            }
            // After the two escapes, only valid %XX sequences are decoded, so percent-encoded form
            // or query data appears readable in the second log line.
            LogUtil.e("vic", "vic -111- http：" + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Download clients log headers only, so file bodies are not read into memory for logging.
     */
    private static final HttpLoggingInterceptor downloadInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // Header-level logging never reads the body, so a large download is streamed to its
            // consumer and not buffered for the log.
            LogUtil.e("vic", "vic -000- http：" + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.HEADERS);

    /**
     * The same instance is added as both an application and a network interceptor. OkHttp calls it
     * once per call at the application level, and again for each network request; it is not called
     * again when the response comes from the cache.
     */
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();
    private static HttpsUtil.SSLParams sslParams=  HttpsUtil.getSslSocketFactory(null,null,null);
    /**
     * Ordinary API services use the base URL from BaseApplication; createApi takes it as a
     * parameter.
     */
    public static <T> T createTokenApi(Class<T> service, String token, String deviceId) {
        return createApi(service, token, deviceId, BaseApplication.getInstance().getBaseUrl());
    }


    /**
     * The returned service is bound to the given base URL and converts bodies with the custom Gson
     * converter, so its methods can return RxJava2 types of parsed objects.
     */
    private static <T> T createApi(Class<T> service, String token, String deviceId, String baseUrl) {
        Cache cache = null;


        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "cache_responses_yjbo");
        try {
            cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        } catch (Exception e) {
            LogUtil.e("request", "Could not create http cache");
        }


        OkHttpClient client = null;
        // A null token, an empty one or the literal text "null" all count as no token, so only
        // deviceId is sent in that case.
        if (token != null && !token.equals("null") && !token.isEmpty()) {
            // Application interceptors see the request in the order they are added, so the logger,
            // added after the header interceptor, prints requests that already carry User-Token
            // and deviceId.
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    //加入token和设备ID
                    .addInterceptor(cacheInterceptor)
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("User-Token", token) // 传输头文件数据
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(interceptor)           //打印json数据
                    .cache(HttpCache.getCache())
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        } else {
            // Same chain as the token branch, without the User-Token header.
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(cacheInterceptor)
                    //加入设备ID
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(interceptor)           //打印json数据
                    .cache(HttpCache.getCache()) //设置缓存
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true) //失败重试
                    .build();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build();
        // create() returns a proxy whose interface methods issue HTTP calls through the client
        // built above.
        T t = retrofit.create(service);
        return t;
    }

    /**
     * 带token上传文件api
     *
     * @param clz
     * @param uploadListener
     * @param <T>
     * @return
     */
    public static <T> T createTokenUploadApi(final Class<T> clz, IUploadListener uploadListener, String token, String deviceId) {
        // A new progress interceptor is made per call, so each returned service reports only to
        // the listener given here.
        UpLoadProgressInterceptor upLoadProgressInterceptor = new UpLoadProgressInterceptor(uploadListener);
        OkHttpClient client;
        // Same token rule as in createApi. Upload clients have no logging interceptor and no
        // cache, so request bodies are not read again for logging.
        if (token != null && !token.equals("null") && !token.isEmpty()) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(upLoadProgressInterceptor)
                    //加入header参数
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("User-Token", token) // 传输头文件数据
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .addInterceptor(upLoadProgressInterceptor)
                    //加入header参数
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        // Upload responses still pass through the Gson converter, so upload methods can return
        // parsed objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        T t = retrofit.create(clz);
        return t;
    }

    /**
     * 上传文件api
     *
     * @param clz
     * @param uploadListener
     * @param <T>
     * @return
     */
    public static <T> T createUploadApi(final Class<T> clz, IUploadListener uploadListener) {
        // Without a header interceptor, requests from this service carry neither User-Token nor
        // deviceId.
        UpLoadProgressInterceptor upLoadProgressInterceptor = new UpLoadProgressInterceptor(uploadListener);
        // Only the progress interceptor is installed, with the ten-minute read and write limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(upLoadProgressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_UPLOAD, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        T t = retrofit.create(clz);
        return t;
    }

    /**
     * 带token下载文件api
     *
     * @param clz
     * @param downloadProgressListener
     * @param <T>
     * @return
     */
    public static <T> T createTokenDownloadApi(final Class<T> clz, IDownloadProgressListener downloadProgressListener, String token, String deviceId) {
        // The progress interceptor wraps this call's traffic and reports to this listener only.
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor(downloadProgressListener);
        OkHttpClient client;
        if (token != null && !token.equals("null") && !token.isEmpty()) {
            // The header logger is added first, so it logs each request before the header
            // interceptor adds User-Token and deviceId, and it logs each response after the later
            // interceptors have run.
            client = new OkHttpClient.Builder()
                    .addInterceptor(downloadInterceptor)    //打印json
                    .addInterceptor(downloadProgressInterceptor)
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("User-Token", token) // 传输头文件数据
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .addInterceptor(downloadInterceptor)    //打印json
                    .addInterceptor(downloadProgressInterceptor)
                    .addInterceptor(new BasicParamsInterceptor
                            .Builder()
                            .addHeaderParam("deviceId", deviceId)
                            .build())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        // No converter factory is added, so download methods must return types Retrofit handles
        // natively, such as ResponseBody, wrapped by the RxJava2 adapter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        T t = retrofit.create(clz);
        return t;
    }

    /**
     * 下载文件api
     *
     * @param clz
     * @param downloadProgressListener
     * @param <T>
     * @return
     */
    public static <T> T createDownloadApi(final Class<T> clz, IDownloadProgressListener downloadProgressListener) {
        // This variant sends no token or device headers; otherwise it matches
        // createTokenDownloadApi.
        DownloadProgressInterceptor downloadProgressInterceptor = new DownloadProgressInterceptor(downloadProgressListener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(downloadInterceptor)    //打印json
                .addInterceptor(downloadProgressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DOWNLOAD, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // As in createTokenDownloadApi, there is no converter, so the service hands back raw
        // bodies for the caller to write out.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        T t = retrofit.create(clz);
        return t;
    }
}

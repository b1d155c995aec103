/*
 * Reusable RxJava transformers for API calls: io_main runs the request on the io scheduler and
 * delivers on the Android main thread. handleResult and handleResultT check the envelope code
 * through check, so a non-200 reply turns into an error instead of an item. Together with
 * CustomGsonConverterFactory, a server error reaches HttpRxObserver.onError as a BaseApiException
 * with the server's code and msg.
 */
package com.briladex.vic.baselibrary.net.rx;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx工具：线程切换、处理服务器返回结果
 */
public class RxUtil {
    /**
     * Only this exact code counts as success; any other value, 0 included, is an error.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * io线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the request itself off the main thread; observeOn moves the
                // callbacks back onto it.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 带类型的结果：code不是200时转成BaseApiException
     */
    public static <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> handleResultT() {
        // Same check as handleResult but keeps the BaseBean<T> type for the subscriber.
        return new ObservableTransformer<BaseBean<T>, BaseBean<T>>() {
            @Override
            public ObservableSource<BaseBean<T>> apply(Observable<BaseBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<BaseBean<T>>>() {
                    @Override
                    public ObservableSource<BaseBean<T>> apply(BaseBean<T> bean) {
                        return check(bean);
                    }
                });
            }
        };
    }

    /**
     * 不带类型的结果：code不是200时转成BaseApiException
     */
    public static ObservableTransformer<BaseBean, BaseBean> handleResult() {
        // For calls declared with a raw BaseBean.
        return new ObservableTransformer<BaseBean, BaseBean>() {
            @Override
            public ObservableSource<BaseBean> apply(Observable<BaseBean> upstream) {
                return upstream.flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(BaseBean bean) {
                        return check(bean);
                    }
                });
            }
        };
    }

    /**
     * Example: code 500 with msg "系统错误" becomes Observable.error(BaseApiException(500, "系统错误"));
     * code 200 emits the bean unchanged. A null bean throws NullPointerException here.
     */
    private static <B extends BaseBean> Observable<B> check(B bean) {
        if (bean.getCode() == SUCCESS_CODE) {
            return Observable.just(bean);
        }
        return Observable.error(new BaseApiException(bean.getCode(), bean.getMsg()));
    }
}

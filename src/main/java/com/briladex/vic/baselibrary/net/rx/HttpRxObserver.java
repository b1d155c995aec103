/*
 * Base RxJava observer for one API call: it shows loading on subscribe and closes it on completion
 * or error. Meanwhile the Disposable is kept in RxActionManager under the request tag so the call
 * can be cancelled. Every error reaches subclasses as a BaseApiException through
 * onError(BaseApiException), whatever its original type.
 */
package com.briladex.vic.baselibrary.net.rx;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.net.http.exception.ErrorInfoUtil;
import com.briladex.vic.baselibrary.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求观察者：开始时显示加载，结束时关闭加载，按tag登记到RxActionManager。
 * 不调用view.showError，离线提示由presenter自己处理
 */
public abstract class HttpRxObserver<V extends IBaseView> implements Observer<BaseBean> {
    /**
     * Code given to errors that did not come from the server envelope.
     */
    private static final int NET_ERROR_CODE = 1000;
    /**
     * Request path used as both the loading key and the RxActionManager key.
     */
    private final String tag;
    /**
     * May be null; every view call checks it first.
     */
    private final V view;

    public HttpRxObserver(String tag, V view) {
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.showLoading(tag);
        }
        // Any Disposable already stored under the same tag is replaced.
        RxActionManager.getInstance().add(tag, d);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // Loading stays shown here; it is closed in onComplete, which follows the single item.
        onSuccess(baseBean);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("HttpRxObserver", tag + " : " + e);
        if (view != null) {
            view.closeLoading(tag);
        }
        RxActionManager.getInstance().remove(tag);
        if (e instanceof BaseApiException) {
            // The cast picks the abstract onError(BaseApiException) overload, so this does not
            // recurse.
            onError((BaseApiException) e);
        } else {
            // Example: a 404 HttpException becomes code 404 with "服务器异常(404)，请稍后重试"; a
            // SocketTimeoutException becomes code 1000 with "网络连接超时，请稍后重试".
            int code = e instanceof HttpException ? ((HttpException) e).code() : NET_ERROR_CODE;
            onError(new BaseApiException(code, ErrorInfoUtil.getErrorMsg(e)));
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.closeLoading(tag);
        }
        RxActionManager.getInstance().remove(tag);
    }

    protected abstract void onSuccess(BaseBean baseBean);

    protected abstract void onError(BaseApiException e);
}

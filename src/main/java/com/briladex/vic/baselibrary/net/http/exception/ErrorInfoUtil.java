/*
 * Turns any request failure into a short user-facing Chinese message, and can log it and show it
 * as a Toast. The checks run from most to least specific, so a BaseApiException keeps the server's
 * own text.
 */
package com.briladex.vic.baselibrary.net.http.exception;

import android.widget.Toast;

import com.briladex.vic.baselibrary.base.BaseApplication;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转换成用户能看懂的提示
 */
public class ErrorInfoUtil {

    /**
     * 异常对应的提示文字；BaseApiException直接用服务器的msg
     */
    public static String getErrorMsg(Throwable e) {
        // A null throwable matches no branch and gets the final generic message.
        if (e instanceof BaseApiException) {
            return e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // The HTTP status is shown in the text; for example a 502 gives "服务器异常(502)，请稍后重试".
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "网络异常，请稍后重试";
    }

    /**
     * 打印并提示错误信息，须在主线程调用
     */
    public static void parseHttpErrorInfo(Throwable e) {
        String msg = getErrorMsg(e);
        LogUtil.e("ErrorInfoUtil", msg + " : " + e);
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

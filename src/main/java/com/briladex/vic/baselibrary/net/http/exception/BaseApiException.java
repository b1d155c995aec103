/*
 * Exception carrying a numeric code with its message, such as a server code or HTTP status.
 */
package com.briladex.vic.baselibrary.net.http.exception;

/**
 * 接口异常：服务器返回的code和msg，或网络错误
 */
public class BaseApiException extends Exception {
    private final int code;

    public BaseApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

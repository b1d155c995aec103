/*
 * Generic envelope for every server reply: a status code, a message and a payload whose type comes
 * from the API declaration.
 */
package com.briladex.vic.baselibrary.bean;

/**
 * 服务器返回的外层数据 {code, msg, data}，code为200时成功
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

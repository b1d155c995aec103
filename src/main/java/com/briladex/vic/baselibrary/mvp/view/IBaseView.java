/*
 * Callbacks a screen gives presenters and HttpRxObserver for loading and errors.
 */
package com.briladex.vic.baselibrary.mvp.view;

/**
 * View基类接口，tag为请求路径（如 "user/login"）
 */
public interface IBaseView {
    void showLoading(String tag);

    void closeLoading(String tag);

    void showError(String msg, String code);
}

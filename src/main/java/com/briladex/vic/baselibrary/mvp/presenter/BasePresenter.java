package com.briladex.vic.baselibrary.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;

/**
 * Presenter基类。TUtil.getT通过无参构造反射创建，所以子类要保留无参构造
 */
public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> {
    public V mView;
    public M mModel;

    public BasePresenter() {
    }

    /**
     * BaseActivity/BaseFragment pass themselves with raw types after an instanceof IBaseView check,
     * so the view is taken as Object.
     */
    @SuppressWarnings("unchecked")
    public void attachVM(Object view, M model) {
        this.mView = (V) view;
        this.mModel = model;
    }

    /**
     * 解绑后mView为null，回调里据此判断界面是否还在
     */
    public void detachVM() {
        this.mView = null;
        this.mModel = null;
    }
}

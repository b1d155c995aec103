/*
 * Model contract with two calls that take string-keyed parameters. getBlackList emits a BaseBean
 * typed with BlackListResultBean, and doDelistBlackList emits an untyped BaseBean.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.BlackListResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IBlackListModel extends IBaseModel {
    Observable<BaseBean<BlackListResultBean>> getBlackList(Map<String, String> params);

    Observable<BaseBean> doDelistBlackList(Map<String, String> params);
}

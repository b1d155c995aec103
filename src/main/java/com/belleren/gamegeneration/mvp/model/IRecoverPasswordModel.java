/*
 * Declares a password recovery model contract: getCode yields a GetCodeBean payload, while
 * doResetPassword returns an untyped BaseBean; both take string maps.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IRecoverPasswordModel extends IBaseModel {
    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map);

    Observable<BaseBean> doResetPassword(Map<String, String> map);
}

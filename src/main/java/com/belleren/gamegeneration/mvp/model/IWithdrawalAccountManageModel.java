/*
 * Declares the withdrawal-account management contract: reading the account, getting a code and
 * setting the account, each from a string parameter map.
 */
package com.belleren.gamegeneration.mvp.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IWithdrawalAccountManageModel extends IBaseModel{
    Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(Map<String, String> map);

    Observable<BaseBean<GetCodeBean>> getCode(Map<String, String> map);

    /**
     * Returns an untyped BaseBean, so the updated account data is not returned here;
     * getWithdrawalAccount returns it instead.
     */
    Observable<BaseBean> setWithdrawalAccount(Map<String, String> map);
}

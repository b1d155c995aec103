/*
 * Fetches a message list: the caller's query map goes to getMessageList on an authenticated
 * client, and the reply comes back typed as MessageListResultBean inside a BaseBean.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.ISystemMsgModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class SystemMsgModelImpl implements ISystemMsgModel {
    @Override
    public Observable<BaseBean<MessageListResultBean>> getMessageList(Map<String, String> map) {
        // As with the other typed replies, handleResultT is composed after io_main; the token and
        // device ID are read anew on each call.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).getMessageList(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT());
    }
}

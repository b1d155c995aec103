/*
 * Submits a code through ApiServise.doSubmitCode, using a service built per call from the current
 * token and device ID. It returns an Observable of the bare BaseBean after io_main and
 * handleResult are applied.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IEditInvitationCodeModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

public class EditInvitationCodeModelImpl implements IEditInvitationCodeModel {
    @Override
    public Observable<BaseBean> doSubmitCode(Map<String, String> body) {
        // The token and device ID are read at call time, not held in fields.
        return RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID())
                .doSubmitCode(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}

/*
 * Uploads a head image as a map of named okhttp RequestBody parts through an upload-capable
 * ApiServise built with the token from UserUtil and the device ID. It returns an Observable of the
 * bare BaseBean with the io_main and handleResult transformers already composed.
 */
package com.belleren.gamegeneration.mvp.impl.model;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.model.IAccountSettingsModel;
import com.belleren.gamegeneration.net.ApiServise;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AccountSettingsModelImpl implements IAccountSettingsModel {
    @Override
    public Observable<BaseBean> doUploadHead(Map<String, RequestBody> body, IUploadListener iUploadListener) {
        // The listener is handed to the service factory, not to doUploadHead itself.
        return RxService.createTokenUploadApi(ApiServise.class, iUploadListener, UserUtil.getToken(),
                DevicesUtil.getUniqueID()).doUploadHead(body).compose(RxUtil.io_main()).compose(RxUtil.handleResult());
    }
}

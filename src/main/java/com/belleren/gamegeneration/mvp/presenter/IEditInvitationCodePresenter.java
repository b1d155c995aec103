/*
 * Binds the invitation code view and model types to BasePresenter and declares the one operation a
 * concrete presenter must supply. Its input is a caller-built map of string keys to string values.
 */
package com.belleren.gamegeneration.mvp.presenter;

import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.belleren.gamegeneration.mvp.model.IEditInvitationCodeModel;
import com.belleren.gamegeneration.mvp.view.IEditInvitationCodeView;

import java.util.Map;

public abstract class IEditInvitationCodePresenter extends BasePresenter<IEditInvitationCodeView, IEditInvitationCodeModel> {

    /**
     * 填写邀请码提交
     *
     * @param map
     */
    public abstract void doSubmitCode(Map<String, String> map);
}

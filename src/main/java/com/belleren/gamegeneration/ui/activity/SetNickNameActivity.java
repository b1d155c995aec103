/*
 * Lets the user change their nickname on the server and keeps the local user copy in step. The
 * input is prefilled from the local user. On confirm, a non-empty trimmed name is sent to the
 * presenter as {"nickName": name}. On success, showSetNickNameData saves the name locally, posts
 * an update event, returns the name to the caller and finishes. Errors only show a toast, and the
 * screen stays open.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.SetNickNameModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SetNickNamePresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISetNickNameView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称
 */
public class SetNickNameActivity extends MyBaseActivity<SetNickNamePresenterImpl, SetNickNameModelImpl> implements ISetNickNameView {

    private EditText etSetNikenameInput;
    private Button btnSetNikenameConfirm;
    /**
     * strInputNikeName is set in checkInput and read in the success callback, so the name saved
     * locally is the one that was sent.
     */
    private String strInputNikeName,oldNickName;

    @Override
    public void initParams() {
        super.initParams();
        // Needs a locally stored user, because the result of getLocalUser() is dereferenced with
        // no check; a null or empty nickname leaves the input blank.
        oldNickName = UserUtil.getLocalUser().getNickName();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etSetNikenameInput = findViewById(R.id.et_set_nikename_input);
        btnSetNikenameConfirm = findViewById(R.id.btn_set_nikename_confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnSetNikenameConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (oldNickName != null&&!oldNickName.isEmpty()) {
            etSetNikenameInput.setText(oldNickName);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        new TabTopView(this)
                .setTitle("设置昵称", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_nikename_confirm://设置昵称
                if (checkInput()) {
                    doChangeNikeName();
                }
                break;
        }
    }

    /**
     * 输入监测
     */
    private boolean checkInput() {
        strInputNikeName = etSetNikenameInput.getText().toString().trim();
        // Trimmed, so a name made only of spaces is rejected; there are no length or character
        // rules.
        if (strInputNikeName.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入昵称！");
            return false;
        }
        return true;
    }

    /**
     * 修改昵称
     */
    private void doChangeNikeName() {
        // If there is no presenter, confirming does nothing and shows no message.
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // The request key is "nickName", which is not the "nikeName" key used in the result
            // intent.
            params.put("nickName", strInputNikeName);
            mPresenter.doUpDateUserDetails(params);
        }
    }

    /**
     * 发送更新个人资料消息
     */
    private void sendUpdataUserDetailsEvent() {
        // Subscribers check for updataUserDetails to reload the user's details.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showSetNickNameData(BaseBean bean) {
        // A null bean is ignored and the screen stays open.
        if (bean != null) {
            // The local user is saved before the event is posted, so subscribers that reload from
            // UserUtil get the new nickname.
            UserDetailsBean userDetailsBean = UserUtil.getLocalUser();
            userDetailsBean.setNickName(strInputNikeName);
            UserUtil.saveUser2Local(userDetailsBean);
            sendUpdataUserDetailsEvent();
            ToastUtils.TextToast("设置成功");
            Intent intent = new Intent();
            // The caller must read the "nikeName" extra, which is spelled differently from the
            // request key.
            intent.putExtra("nikeName", strInputNikeName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showSetNickNameDataError(String errorMsg) {
        // Failure from the update request: shows the message and keeps the input so the user can
        // retry.
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showError(String msg, String code) {
        // Only the message is shown; the code is not displayed.
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String title) {
        // Shows the loading dialog while the presenter's request runs; closeLoading dismisses it.
        showDialog();
    }

    @Override
    public void closeLoading(String title) {
        dismisDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_nick_name;
    }
}

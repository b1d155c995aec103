/*
 * Lets the user change the contact QQ number on the server and keeps the local user copy in step.
 * The input is prefilled from the local user. On confirm, a non-empty trimmed value is sent to the
 * presenter as {"qq": value}. On success the presenter calls showSetContactQQData, which saves the
 * value locally, posts an update event, returns the value to the caller and finishes. Errors only
 * show a toast, and the screen stays open for another try.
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
import com.belleren.gamegeneration.mvp.impl.model.SetContactQQModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SetContactQQPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISetContactQQView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置联系QQ
 */
public class SetContactQQActivity extends MyBaseActivity<SetContactQQPresenterImpl,SetContactQQModelImpl> implements ISetContactQQView{

    private EditText etSetContactQqInput;
    private Button btnSetContactQqConfirm;
    /**
     * strInputQQ is written when the click is validated and read again in the success callback, so
     * the value saved is the one that was sent.
     */
    private String strInputQQ,oldQQ;
    @Override
    public void initParams() {
        super.initParams();
        // Needs a locally stored user, because the result of getLocalUser() is dereferenced with
        // no check.
        oldQQ = UserUtil.getLocalUser().getQq();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etSetContactQqInput = findViewById(R.id.et_set_contact_qq_input);
        btnSetContactQqConfirm = findViewById(R.id.btn_set_contact_qq_confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {
        btnSetContactQqConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(!CommonUtil.isEmpty(oldQQ))
        {
            etSetContactQqInput.setText(oldQQ);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        new TabTopView(this)
                .setTitle("联系QQ", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_set_contact_qq_confirm://设置联系QQ
                if(checkInput())
                {
                    doChangeQQ();
                }
                break;
        }
    }


    /**
     * 输入监测
     */
    private boolean checkInput() {
        strInputQQ = etSetContactQqInput.getText().toString().trim();
        // Only emptiness is checked; the QQ value's format is not validated.
        if (CommonUtil.isEmpty(strInputQQ)) {
            ToastUtils.TextToast(instences, "请输入联系QQ！");
            return false;
        }
        return true;
    }

    /**
     * 修改QQ
     */
    private void doChangeQQ() {
        // If there is no presenter, confirming does nothing and shows no message.
        if(mPresenter!=null)
        {
            Map<String,String> params = new HashMap<>();
            params.put("qq",strInputQQ);
            mPresenter.doUpDateUserDetails(params);
        }
    }
    /**
     * 发送更新个人资料消息
     */
    private void sendUpdataUserDetailsEvent() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showSetContactQQData(BaseBean bean) {
        // A null bean is ignored and the screen stays open.
        if(bean!=null)
        {
            // The local user is saved before the event is posted, so subscribers that reload from
            // UserUtil see the new QQ.
            UserDetailsBean userDetailsBean = UserUtil.getLocalUser();
            userDetailsBean.setQq(strInputQQ);
            UserUtil.saveUser2Local(userDetailsBean);
            sendUpdataUserDetailsEvent();
            ToastUtils.TextToast("设置成功");
            Intent intent = new Intent();
            // The caller reads the new value from the "qq" extra in its activity result.
            intent.putExtra("qq",strInputQQ);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void showSetContactQQDataError(String errorMsg) {
        // Failure from the update request: shows the message and keeps the input so the user can
        // retry.
        ToastUtils.TextToast(instences,errorMsg);
    }

    @Override
    public void showError(String msg, String code) {
        // Only the message is shown; the code is not displayed.
        ToastUtils.TextToast(instences,msg);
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
        return R.layout.activity_set_contact_qq;
    }
}

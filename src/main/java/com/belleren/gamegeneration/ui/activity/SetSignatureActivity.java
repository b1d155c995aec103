/*
 * Edits the user's personal signature. The current text arrives as the "signature" intent extra
 * and is placed in the input field. On confirm, the trimmed text must be non-empty before it is
 * sent to the presenter as "personalSign". A successful reply updates the locally saved user and
 * posts an EventBus event so other screens can refresh. It then returns the new text to the caller
 * under the same "signature" key.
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
import com.belleren.gamegeneration.mvp.impl.model.SetSignatureModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SetSignaturePresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISetSignatureView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置个性签名
 */
public class SetSignatureActivity extends MyBaseActivity<SetSignaturePresenterImpl, SetSignatureModelImpl>
        implements ISetSignatureView {


    private EditText etSetSignatureInput;
    private Button btnSetSignatureConfirm;
    private String strInputSignature;
    /**
     * Text passed in by the caller; it is used only to pre-fill the input.
     */
    private String oldSignature;

    @Override
    public void initParams() {
        super.initParams();
        oldSignature = getIntent().getStringExtra("signature");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etSetSignatureInput = findViewById(R.id.et_set_signature_input);
        btnSetSignatureConfirm = findViewById(R.id.btn_set_signature_confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnSetSignatureConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Leaves the field empty when the extra is missing or empty.
        if (oldSignature != null && !oldSignature.isEmpty()) {
            etSetSignatureInput.setText(oldSignature);
        }

    }

    private void initTitle() {
        TabTopView view = new TabTopView(this);
        view.setTitle("个性签名", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_set_signature_confirm:
                if (checkInput()) {
                    doChangeSignature();
                }
                break;
        }
    }

    private boolean checkInput() {
        // Trimming means input made only of spaces counts as empty and is rejected.
        strInputSignature = etSetSignatureInput.getText().toString().trim();
        if (strInputSignature.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入签名内容！");
            return false;
        }
        return true;
    }

    private void doChangeSignature() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Only the changed field is sent.
            map.put("personalSign", strInputSignature);
            mPresenter.doUpDateUserDetails(map);
        }
    }


    @Override
    public void showError(String errorMsg, String requestCode) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String title) {
        showDialog();
    }

    @Override
    public void closeLoading(String title) {
        dismisDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_signature;
    }

    @Override
    public void showSetSignatureData(BaseBean bean) {
        // Does nothing when the reply is null, so the screen stays open and the local data stays
        // unchanged.
        if (bean != null) {
            //更新本地用户数据
            UserDetailsBean localUser = UserUtil.getLocalUser();
            // Saves the signature locally before posting the event, so listeners that read the
            // stored user see the new value.
            localUser.setPersonalSign(strInputSignature);
            UserUtil.saveUser2Local(localUser);
            //发送用户详情更改事件
            sendUpdataUserDetailsEvent();
            ToastUtils.TextToast("修改成功");
            Intent intent = new Intent();
            // Uses the same key this screen reads in initParams, so the caller can read it back
            // the same way.
            intent.putExtra("signature", strInputSignature);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public void showSetSignatureDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    private void sendUpdataUserDetailsEvent() {
        // Posts on the default bus with the shared user-details-changed constant; any subscriber
        // to that event is notified.
        MessageEvent event = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(event);
    }
}

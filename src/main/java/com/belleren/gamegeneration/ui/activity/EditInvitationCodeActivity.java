/*
 * Collects an invitation code and submits it through the presenter supplied by the base activity.
 * A click on the submit button first runs checkInput, which stores the raw text in strInputCode.
 * Only after that does doSubmitCode read the field, so the two calls must stay in this order. The
 * presenter answers through showSubmitCodeData, showSubmitCodeDataError or showError, and the
 * loading callbacks show and hide the base dialog.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.mvp.impl.model.EditInvitationCodeModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.EditInvitationCodePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IEditInvitationCodeView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class EditInvitationCodeActivity extends MyBaseActivity<EditInvitationCodePresenterImpl, EditInvitationCodeModelImpl> implements IEditInvitationCodeView {


    private EditText etEditInvitationInput;
    private Button btnEditInvitationSubmit;

    /**
     * Written by checkInput and read by doSubmitCode; the value is current only right after a
     * successful check.
     */
    private String strInputCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        etEditInvitationInput = findViewById(R.id.et_edit_invitation_input);
        btnEditInvitationSubmit = findViewById(R.id.btn_edit_invitation_submit);
    }

    @Override
    public void setStatusBar() {
        int colorResIdTest = getResources().getColor(R.color.eyou_common_background);
        StatusBarUtil.setColor(EditInvitationCodeActivity.this, colorResIdTest, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The activity itself is the listener, so clicks are routed to onClick below.
        btnEditInvitationSubmit.setOnClickListener(this);
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("填写邀请码", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color));
        tabTopView.setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit_invitation_submit:
                if (checkInput()) {
                    doSubmitCode();
                }
                break;
            default:
                break;
        }
    }


    private boolean checkInput() {
        strInputCode = etEditInvitationInput.getText().toString();
        // The text is checked as typed, without trimming.
        if (CommonUtil.isEmpty(strInputCode)) {
            ToastUtils.TextToast(instences, "请输入邀请码!");
            return false;
        }
        return true;
    }


    private void doSubmitCode() {
        // Without a presenter nothing is sent and no message is shown.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The code is sent under the parameter name "inputCode".
            map.put("inputCode", strInputCode);
            mPresenter.doSubmitCode(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_invitation_code;
    }

    @Override
    public void showSubmitCodeData(BaseBean baseBean) {
        if (baseBean != null) {
            // Only a code of exactly 200 counts as success; any other code, or a null bean, shows
            // the same failure toast.
            if (baseBean.getCode() == 200) {
                ToastUtils.TextToast(instences, "提交成功！");
                // Delaying finish by 1200 ms keeps the success toast visible before the screen
                // closes; Handler() binds to the looper of the calling thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1200);
            } else {
                ToastUtils.TextToast(instences, "提交失败！");
            }
        } else {
            ToastUtils.TextToast(instences, "提交失败！");
        }
    }

    @Override
    public void showSubmitCodeDataError(String error) {
        ToastUtils.TextToast(instences, "提交失败！");
    }

    @Override
    public void showError(String error, String code) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showLoading(String tag) {
        // The tag is ignored, so every request shows the same dialog.
        showDialog();
    }


    @Override
    public void closeLoading(String tag) {
        dismisDialog();
    }
}

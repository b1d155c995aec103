/*
 * Lets the user edit a contact phone number and hands it back to the activity that started this
 * one; it uses no presenter and makes no server call. The current number comes in as the "phone"
 * intent extra and fills the input. On confirm, the trimmed input must be non-empty and pass
 * StringVerifyUtil's mobile check. It is then returned under the same "phone" key with RESULT_OK,
 * and the screen finishes.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 设置联系电话
 */
public class SetContactNumberActivity extends MyBaseActivity {

    private EditText etSetContactNumberInput;
    private Button btnSetContactNumberConfirm;
    /**
     * strInputPhone is filled by checkInput and read later by doChangePhone, so the check must run
     * first.
     */
    private String strInputPhone,oldPhone;

    @Override
    public void initParams() {
        super.initParams();
        // Null when the caller passes no "phone" extra; initData then leaves the input empty.
        oldPhone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etSetContactNumberInput = findViewById(R.id.et_set_contact_number_input);
        btnSetContactNumberConfirm = findViewById(R.id.btn_set_contact_number_confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {
        btnSetContactNumberConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(oldPhone != null && !oldPhone.isEmpty())
        {
            etSetContactNumberInput.setText(oldPhone);
        }
    }
    /**
     * 初始化标题栏
     */
    private void initTitle() {
        new TabTopView(this)
                .setTitle("联系手机", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_set_contact_number_confirm://设置联系电话
                if(checkInput())
                {
                    doChangePhone();
                }
                break;
        }
    }

    /**
     * 输入监测
     */
    private boolean checkInput() {
        // Trimmed, so input made only of spaces counts as empty.
        strInputPhone = etSetContactNumberInput.getText().toString().trim();
        if (strInputPhone.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入联系号码！");
            return false;
        }
        // Non-empty input that fails the mobile-number check is rejected, and nothing is returned.
        if (!StringVerifyUtil.isValidMobileNumber(strInputPhone)) {
            ToastUtils.TextToast(instences, "请输入正确的手机号！");
            return false;
        }
        return true;
    }

    /**
     * 安卓层修改
     */
    private void doChangePhone() {
        // The "设置成功" toast only reports that the result was handed back. Saving the number is left
        // to the caller, which reads the "phone" extra in its activity result.
        ToastUtils.TextToast("设置成功");
        Intent intent = new Intent();
        intent.putExtra("phone",strInputPhone);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_contact_number;
    }

}

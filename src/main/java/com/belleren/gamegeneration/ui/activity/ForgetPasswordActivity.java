/*
 * Starts password recovery by collecting a mobile number and handing it to
 * RecoverPasswordActivity. The "type" extra decides where the number comes from: type 2 takes the
 * logged-in user's mobile, type 3 the "phone" extra, and type 1 the number typed into etPhone when
 * Next is pressed. goNextPager checks the number and starts the next screen for a result. When
 * that screen returns RESULT_OK, this activity passes RESULT_OK to its own caller and finishes.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 忘记密码
 * */
public class ForgetPasswordActivity extends MyBaseActivity{
    //修改密码和找回密码
    private int enterType;
    //手机号
    private String strPhone;
    private EditTextWithDel etPhone;
    private Button btnNext;


    /**
     * Request code for RecoverPasswordActivity. onActivityResult reacts only when this code and
     * RESULT_OK both match.
     */
    private static final int FORGET_RESULT_CODE = 1001;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initParams() {
        super.initParams();
        enterType = getIntent().getIntExtra("type", 0);
        if(enterType == 2){
            //修改密码（已登录）
            strPhone = UserUtil.getLocalUser().getMobile();
        }else if(enterType == 3){
            //忘记密码（使用传入的手机号）
            strPhone = getIntent().getStringExtra("phone");
        }else{
            // Types other than 2 and 3 start with an empty number, so initData shows nothing and
            // type 1 reads the field later.
            strPhone = "";
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etPhone = findViewById(R.id.et_forget_psw_phone);
        btnNext = findViewById(R.id.btn_forget_psw_next);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only a masked copy is shown, while strPhone keeps the full number for the next screen.
        // substring(7) needs at least seven characters; for example, "12345678901" is shown as
        // "123****8901".
        if(!CommonUtil.isEmpty(strPhone)){
            String phone = strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length());
            etPhone.setText(phone);
        }
    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("忘记密码", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // btnNext sends its clicks here through the listener set in initEvent.
            case R.id.btn_forget_psw_next:
                //下一步
                goNextPager();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success further along the recovery flow closes this screen too and reports RESULT_OK
        // to whoever opened it.
        if(resultCode == RESULT_OK && requestCode ==  FORGET_RESULT_CODE){
            setResult(RESULT_OK);
            finish();
        }
    }

    private void goNextPager(){
        // Only type 1 reads the field. For types 2 and 3 the masked text shown there is ignored
        // and the full number from initParams is used.
        if(enterType == 1){
            //输入手机号
            strPhone = etPhone.getText().toString().trim();
        }

        //判断当前是个合法手机号
        if(CommonUtil.isEmpty(strPhone)){
            Toast.makeText(ForgetPasswordActivity.this,"请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format is checked only after the empty case, so each failure gets its own toast and
        // returns without leaving the screen.
        if(!StringVerifyUtil.isValidMobileNumber(strPhone)){
            ToastUtils.TextToast(ForgetPasswordActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(ForgetPasswordActivity.this, RecoverPasswordActivity.class);
        intent.putExtra("phone",strPhone);
        // Started for a result so that onActivityResult can close this screen once recovery
        // succeeds.
        startActivityForResult(intent,FORGET_RESULT_CODE);

    }
}

/*
 * Runs the account deletion screen. It shows the stored mobile number masked, asks the presenter
 * to send a verification code to that number, and lets the user pick a reason from a fixed list.
 * After a confirmation dialog it sends the code, reason and remark to the presenter. The presenter
 * reports back through the ILogOffView callbacks. A successful code request locks the resend
 * control behind a 60-second countdown. A deletion answered with code 200 clears push, messaging
 * and local user state, then opens the login screen. strPhone is set in initParams and read by
 * initData and doGetCode; checkInput fills the fields that doLogOff sends.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LogoffReasonBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.LogOffModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.LogOffPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ILogOffView;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注销账号
 */

public class LogOffActivity extends MyBaseActivity<LogOffPresenterImpl, LogOffModelImpl> implements ILogOffView {

    private TextView tvLogoffPhone;
    private TextView tvLogoffGetCode;
    private TextView tvLogoffReason;
    private LinearLayout llLogoffReason;
    private EditText etLogoffInputReason;
    private Button btnLogoffConfirm;
    private EditTextWithDel etLogoffCode;
    /**
     * Stays null when the local user has no mobile, so initData and doGetCode both check it for
     * emptiness before use.
     */
    private String strPhone;//手机号
    /**
     * Created only after a code request succeeds; onDestroy cancels it so ticks stop updating
     * views once the screen is gone.
     */
    private CountDownTimer timer;//定时器


    private String strInputCode;//验证码
    /**
     * Overwritten in checkInput with the reason label's text, so the value sent is whatever that
     * label shows at confirm time, including its layout text if no option was picked.
     */
    private String strReason = "没有理由";//注销理由

    private String strInputReason;//输入理由

    /**
     * Fixed options; their order matches the picker's first column, so the selected index options1
     * looks up the chosen item here.
     */
    private List<LogoffReasonBean> reasonItems;
    private OptionsPickerView reasonPicker;

    private int reasonId;//理由ID
    private String reasonTitle;//理由名称


    @Override
    public void initParams() {
        super.initParams();
        // The mobile is only kept when non-empty; otherwise strPhone keeps its null default.
        if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getMobile())) {
            strPhone = UserUtil.getLocalUser().getMobile();
        }
        reasonItems = new ArrayList<>();
        reasonItems.add(new LogoffReasonBean(1, "没有理由"));
        reasonItems.add(new LogoffReasonBean(2, "想重新换号"));
        reasonItems.add(new LogoffReasonBean(3, "价格低"));
        reasonItems.add(new LogoffReasonBean(4, "手续费高"));
        reasonItems.add(new LogoffReasonBean(5, "对仲裁处理结果不满意"));
        reasonItems.add(new LogoffReasonBean(6, "其他"));

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        tvLogoffPhone = findViewById(R.id.tv_logoff_phone);
        etLogoffCode = findViewById(R.id.et_logoff__code);
        tvLogoffGetCode = findViewById(R.id.tv_logoff_get_code);
        llLogoffReason = findViewById(R.id.ll_logoff_reason);
        tvLogoffReason = findViewById(R.id.tv_logoff_reason);
        etLogoffInputReason = findViewById(R.id.et_logoff_input_reason);
        btnLogoffConfirm = findViewById(R.id.btn_logoff_confirm);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        tvLogoffGetCode.setOnClickListener(this);
        llLogoffReason.setOnClickListener(this);
        btnLogoffConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The formatter is only given a non-empty number; without one the label is blanked.
        if (!CommonUtil.isEmpty(strPhone)) {
            tvLogoffPhone.setText(StringFormatUtils.getFormatPhoneNumber(strPhone));
        } else {
            tvLogoffPhone.setText("");
        }
    }

    private void initTitle() {
        // The title size comes from a string resource parsed as a float, so that resource must
        // hold a numeric value or parseFloat throws.
        new TabTopView(this).setTitle("注销账号", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_off;
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no further onTick or onFinish runs against a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logoff_get_code://获取验证码
                doGetCode();
                break;
            case R.id.ll_logoff_reason://注销理由
                showReasonPicker();
                break;
            case R.id.btn_logoff_confirm://确定注销
                // The confirmation dialog appears only when a code has been entered; the dialog's
                // confirm button, not this click, sends the request.
                if (checkInput()) {
                    showHintDialog();
                }
                break;
        }
    }

    //发送请求获取验证码
    private void doGetCode() {
        // An empty and an invalid number give the same toast, and in both cases no request is made
        // and no countdown starts.
        if (CommonUtil.isEmpty(strPhone)) {
            ToastUtils.TextToast(instences, "手机号异常！");
            return;
        }
        if (!StringVerifyUtil.isValidMobileNumber(strPhone)) {
            ToastUtils.TextToast(instences, "手机号异常！");
            return;
        }
        // With no presenter the tap does nothing and shows no message.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", strPhone);
            mPresenter.getCode(map);
        }

    }

    //显示理由数据
    private void showReasonPicker() {
        // A new picker is built on every tap; only the first column is used, and its index selects
        // both the id and the title shown in the label.
        reasonPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                reasonId = reasonItems.get(options1).getReasonId();
                reasonTitle = reasonItems.get(options1).getReasonTitle();
                tvLogoffReason.setText(reasonTitle);
            }
        }).setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray_8f))//取消按钮文字颜色
                .setTitleText("注销理由")
                .setTitleColor(getResources().getColor(R.color.eyou_commonColor_text_blue))//标题文字颜色
                .build();
        reasonPicker.setPicker(reasonItems);
        reasonPicker.show();
    }

    //检验输入
    private boolean checkInput() {
        // All three values are captured here, when confirm is tapped, so doLogOff later sends
        // these snapshots even if the fields change while the dialog is open.
        strInputCode = etLogoffCode.getText().toString().trim();
        strReason = tvLogoffReason.getText().toString().trim();
        strInputReason = etLogoffInputReason.getText().toString().trim();
        // Only the code is required; the reason and remark may be empty and are still sent.
        if (strInputCode.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入验证码！");
            return false;
        }
        return true;
    }

    //显示提示框
    private void showHintDialog() {
        new XPopup.Builder(mContext).
                asCustom(new CommonHintWindow(mContext, "提示", "如果注销账号后，将会删除所有的用户信息，请问您是否确认注销账号？", "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The cancel listener is empty, so cancelling just closes the
                                // dialog with no request.
                                doLogOff();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        })
                ).show();


    }

    //请求注销账号
    private void doLogOff() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Sends the reason as label text and the free-text remark separately, both taken in
            // checkInput.
            map.put("code", strInputCode);
            map.put("logoffReason", strReason);
            map.put("logoffRemark", strInputReason);
            mPresenter.doLogoff(map);
        }
    }


    @Override
    public void showGetCodeData(GetCodeBean bean) {
        // The control is disabled before the countdown so repeated taps cannot request more codes
        // until onFinish re-enables it.
        tvLogoffGetCode.setEnabled(false);
        tvLogoffGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // Counts 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, so a
        // remaining 59400 ms displays as 59s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Skips view updates while the activity is finishing, since the timer may still
                // fire during shutdown.
                if (!instences.isFinishing()) {
                    tvLogoffGetCode.setText((l / 1000) + "s重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    tvLogoffGetCode.setText("重新发送");
                    tvLogoffGetCode.setEnabled(true);
                    tvLogoffGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                }
            }

        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String message) {
        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showLogOffData(BaseBean bean) {
        // A null bean or any code other than 200 counts as failure and only shows a toast.
        if (bean != null && bean.getCode() == 200) {
            ToastUtils.TextToast(instences, "注销成功！");
            // The 1200 ms delay keeps the success toast visible before the screen is torn down;
            // the Handler posts to the looper of the thread that created it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removes the push alias, logs out of the messaging client, and broadcasts the
                    // shown action with value 2 before clearing the stored user.
                    JPushInterface.deleteAlias(instences, 100110);
                    JMessageClient.logout();
                    BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common",
                            2);
                    // Local user data is cleared before this screen finishes and the login screen
                    // starts, so the login screen sees no stored user.
                    UserUtil.clearLocalUser();
                    AppManager.getAppManager().finishActivity();
                    startActivity(LoginActivity.class);
                }
            }, 1200);
        } else {
            ToastUtils.TextToast(instences, "注销失败！");
        }
    }

    @Override
    public void showLogOffDataError(String message) {
        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showError(String message, String url) {
        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showLoading(String url) {
        // A loading dialog appears only for the logoff request; closeLoading dismisses for every
        // url, including the code request.
        if (url.equals("front/user/logoff")) {
            showDialog("注销中。。。");
        }
    }

    @Override
    public void closeLoading(String url) {
        dismisDialog();
    }
}

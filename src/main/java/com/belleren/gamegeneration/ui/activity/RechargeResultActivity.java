/*
 * Shows a titled recharge result screen with a back action, and when its data is initialised it
 * closes RechargeActivity through the app's activity manager so that going back does not return to
 * the payment form.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.base.BaseActivity;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/*
 * 充值结果
 *
 * */

public class RechargeResultActivity extends BaseActivity {

    @Override
    public void initParams() {
        super.initParams();

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initTitle();

    }

    @Override
    public void setStatusBar() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);

    }

    @Override
    public void initData() {
        // RechargeActivity also calls finish right after starting this screen, so both paths end
        // it.
        AppManager.getAppManager().finishActivity(RechargeActivity.class);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    public void onClick(View v) {

    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("充值结果", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

}

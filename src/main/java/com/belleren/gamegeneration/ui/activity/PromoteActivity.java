/*
 * Promotion screen whose taps open other screens: the top action, the invitation-code button, the
 * leaderboard text and the promote text each start their own activity, and back closes the page.
 * initData loads nothing and the presenter is never called here, so the error and loading
 * callbacks are left empty.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.mvp.impl.model.PromoteModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.PromotePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IPromoteView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * @Description: 推广界面
 */
public class PromoteActivity extends MyBaseActivity<PromotePresenterImpl, PromoteModelImpl> implements IPromoteView{

    private LinearLayout topViewLlBack, topViewLlAction;
    private TextView tvPromoteNumber, tvPromoteLeaderboard, tvPromoteStraightway;
    private Button btnInvitationCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topViewLlBack = findViewById(R.id.top_view_ll_back);
        topViewLlAction = findViewById(R.id.top_view_ll_action);
        tvPromoteNumber = findViewById(R.id.tv_promote_number);
        btnInvitationCode = findViewById(R.id.btn_promote_input_invitation_code);
        tvPromoteLeaderboard = findViewById(R.id.tv_promote_leaderboard);
        tvPromoteStraightway = findViewById(R.id.tv_promote_straightway);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucent(instences, 30);
    }

    @Override
    public void initEvent() {
        // Every clickable view shares onClick, which dispatches on the view id; these views come
        // from initView, which has to run first.
        topViewLlBack.setOnClickListener(this);
        topViewLlAction.setOnClickListener(this);
        btnInvitationCode.setOnClickListener(this);
        tvPromoteLeaderboard.setOnClickListener(this);
        tvPromoteStraightway.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_view_ll_back:
                finish();
                break;
            case R.id.top_view_ll_action:
                // No extras are passed to any of these targets, so each screen starts without
                // input from this one.
                startActivity(MyPromoteActivity.class);
                break;
            case R.id.btn_promote_input_invitation_code:
                startActivity(EditInvitationCodeActivity.class);
                break;
            case R.id.tv_promote_leaderboard:
                startActivity(PromoteLeaderboardActivity.class);
                break;
            case R.id.tv_promote_straightway:
                startActivity(SendPromotionActivity.class);
                break;
        }
    }

    /**
     * Left empty, so an error reported to this view shows nothing.
     */
    @Override
    public void showError(String msg, String flag) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String msg) {

    }
}

/*
 * Role-selection screen with two image buttons. Both buttons currently open MainActivity.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class SelectionRolesActivity extends MyBaseActivity {

    private ImageView ivDo;
    private ImageView ivFind;

    @Override
    public void initView(Bundle savedInstanceState) {
        ivDo = findViewById(R.id.iv_selection_roles_do);
        ivFind = findViewById(R.id.iv_selection_roles_find);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        ivDo.setOnClickListener(this);
        ivFind.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_roles;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_selection_roles_do:
                goMain();
                break;
            case R.id.iv_selection_roles_find:
                goMain();
                break;
        }
    }

    private void goMain() {
        // Uses the base class's class-based startActivity helper. This screen is not finished
        // here, so it stays on the back stack.
        startActivity(MainActivity.class);
    }
}

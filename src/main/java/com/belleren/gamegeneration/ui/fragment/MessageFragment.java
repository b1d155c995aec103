/*
 * Shows three message categories, order status, system messages and the promotion center, each a
 * clickable row that opens its own activity. The fragment is the single click listener for all
 * three rows and tells them apart by view id. The refresh layout is kept static, and the
 * presenter's loading and error callbacks do nothing.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.mvp.impl.model.MessageModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MessagePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMessageView;
import com.belleren.gamegeneration.ui.activity.OrderStatusMsgActivity;
import com.belleren.gamegeneration.ui.activity.PromotionCenterActivity;
import com.belleren.gamegeneration.ui.activity.SystemMsgActivity;

public class MessageFragment extends BaseFragment<MessagePresenterImpl, MessageModelImpl> implements IMessageView, View.OnClickListener {
   private RefreshLayout refreshLayout;
   private LinearLayout llOrderState;
   private LinearLayout llActivity;
   private LinearLayout llCenter;
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Over-scroll drag is also switched off, so the page does not bounce even though refresh
        // and load-more are off.
        refreshLayout.setEnableOverScrollDrag(false);
        llOrderState = rootView.findViewById(R.id.ll_msg_order_state);
        llActivity = rootView.findViewById(R.id.ll_msg_activity);
        llCenter = rootView.findViewById(R.id.ll_msg_center);
    }
    @Override
    public void initEvent() {
        // Uses the rows found in initView, so those fields must be set before this runs.
        llOrderState.setOnClickListener(this);
        llActivity.setOnClickListener(this);
        llCenter.setOnClickListener(this);
    }
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showError(String errorMsg, String errorCode) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs each show or hide change with the tag vic at error level. The hidden flag is true
        // when the fragment is hidden and false when it is shown again.
        Log.e("vic","==MessageFragment==hidden:"+hidden);
    }
    @Override
    public void onClick(View view) {
        // The order-state row opens OrderStatusMsgActivity, the activity row opens
        // SystemMsgActivity, and the center row opens PromotionCenterActivity. Any other id is
        // ignored.
        switch (view.getId()){
            case R.id.ll_msg_order_state:
                startActivity(OrderStatusMsgActivity.class);
                break;
            case R.id.ll_msg_activity:
                startActivity(SystemMsgActivity.class);
                break;
            case R.id.ll_msg_center:
                startActivity(PromotionCenterActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Lists browsing-history orders in a RecyclerView whose adapter shares the datas list built in
 * initParams. initParams must run before initView, and initView before initEvent, because
 * initEvent attaches the click handler to the adapter created in initView. Rows of item type 0
 * open an order detail screen keyed by that row's order id, and other rows only show a toast. The
 * title bar has a back button and a clear action that shows a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.SearchOrderListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends MyBaseActivity {

    /**
     * Only the array's length is used here: initParams adds one empty OrderInfoBean per entry, so
     * the list starts with 12 rows.
     */
    private String[] tabTxt = {"android", "java", "视频", "UI", "ios", "c#", "PHP", "aaa", "bbb", "产品", "老板", "下午茶"};

    private RefreshLayout refreshLayout;

    private LinearLayoutManager manager;
    private SearchOrderListAdapter orderListAdapter;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter, so click positions index into exactly the
     * rows on screen.
     */
    private List<OrderInfoBean> datas;

    @Override
    public void initParams() {
        super.initParams();
        datas = new ArrayList<>();
        for (int i = 0; i < tabTxt.length; i++) {
            datas.add(new OrderInfoBean());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        refreshLayout = findViewById(R.id.refreshLayout);
        //下拉刷新默认关闭
        refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is off while load-more stays enabled, and no load-more listener is set
        // in this class.
        refreshLayout.setEnableLoadMore(true);

        recyclerView = findViewById(R.id.rv_browsing_history_list);
        // The divider thickness is 0.5dp converted to pixels for the current screen density, and
        // it is drawn between vertical rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL, PixelConversionUtil.dip2px(mContext, 0.5f), R.color.gray_8f));
        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        orderListAdapter = new SearchOrderListAdapter(R.layout.item_take_order_list, datas);
        recyclerView.setAdapter(orderListAdapter);
    }

    @Override
    public void setStatusBar() {
        int colorResIdTest = getResources().getColor(R.color.eyou_common_background);
        StatusBarUtil.setColor(BrowsingHistoryActivity.this, colorResIdTest, 0);
    }

    @Override
    public void initEvent() {
        //单击事件
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter built over datas, so it is a valid index into
                // datas; item type 0 marks a normal order row.
                if (datas.get(position).getItemType() == 0) {
                    Intent it = new Intent(instences, OthersOrderDetailsActivity.class);
                    // The detail screen receives the order id under the "orderId" extra.
                    it.putExtra("orderId", datas.get(position).getOrderId());
                    startActivity(it);
                } else {
                    ToastUtils.TextToast("点击了推荐布局");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        // The title size is read from a string resource and parsed as a float, so a non-numeric
        // value there would throw NumberFormatException.
        tabTopView.setTitle("最近浏览", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color));
        tabTopView.setBack();
        tabTopView.setActionText("清除", 14.0f, getResources().getColor(R.color.common_top_view_title1_text_color));
        tabTopView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.TextToast(BrowsingHistoryActivity.this, "点击清除按钮");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browsing_history;
    }
}

/*
 * Shows the customer-service screen: a search entry, phone and online-chat contacts, and six
 * question categories. Each category has a header that opens its full list and a two-column grid
 * of sample questions. initParams creates six empty lists, initView builds one grid per category
 * over its list, and initEvent wires the headers and grid items. initData sends one request for
 * all question lists, and showQuestionListData swaps each category's list into its grid. The codes
 * 1 to 6 name the categories the same way in the list-screen extra "type" and the details-screen
 * extra "questionType".
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyCustomerQuestionListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.QuestionInfoBean;
import com.belleren.gamegeneration.bean.QuestionTypeResultBean;
import com.belleren.gamegeneration.mvp.impl.model.MyCustomerServiceModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyCustomerServicePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyCustomerServiceView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：我的-客服
 */
public class MyCustomerServiceActivity extends MyBaseActivity<MyCustomerServicePresenterImpl, MyCustomerServiceModelImpl> implements IMyCustomerServiceView {

    /**
     * Entry rows for search, the phone hint dialog and online chat, all handled in onClick.
     */
    private LinearLayout llMyCustomerSearch, llMyCustomerPhone, llMyCustomerOnline;

    /**
     * Header rows of the six categories; clicking one opens QuestionListActivity for that
     * category.
     */
    private LinearLayout llMyCustomerHot, llMyCustomerRelease, llMyCustomerTake, llMyCustomerApp, llMyCustomerCollege, llMyCustomerFinance;//各类问题

    private RecyclerView rvHotQuestionList, rvMyCustomerQuestionListRelease, rvMyCustomerQuestionListTake, rvMyCustomerQuestionListApp, rvMyCustomerQuestionListCollege, rvMyCustomerQuestionListFinance;//问题列表

    private MyCustomerQuestionListAdapter hotQuestionAdapter, releaseQuestionAdapter, takeQuestionAdapter, appQuestionAdapter, collegeQuestionAdapter, financeQuestionAdapter;//问题列表适配器

    /**
     * Backing data of the six grids. showQuestionListData replaces each field rather than filling
     * it, and the item click listeners read the field at click time, so they index into whichever
     * list the adapter currently shows.
     */
    private List<QuestionInfoBean> hotQuestionDatas, releaseQuestionDatas, takeQuestionDatas, appQuestionDatas, collegeQuestionDatas, financeQuestionDatas;//问题列表数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_customer_service;
    }

    @Override
    public void initParams() {
        super.initParams();
        // These lists must exist before initView, because each adapter built there is handed one
        // of them; until data arrives every grid is empty.
        hotQuestionDatas = new ArrayList<QuestionInfoBean>();
        releaseQuestionDatas = new ArrayList<QuestionInfoBean>();
        takeQuestionDatas = new ArrayList<QuestionInfoBean>();
        appQuestionDatas = new ArrayList<QuestionInfoBean>();
        collegeQuestionDatas = new ArrayList<QuestionInfoBean>();
        financeQuestionDatas = new ArrayList<QuestionInfoBean>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        llMyCustomerSearch = findViewById(R.id.ll_my_customer_search);

        llMyCustomerHot = findViewById(R.id.ll_my_customer_question_hot);
        rvHotQuestionList = findViewById(R.id.rv_my_customer_question_list_hot);
        // Two cells per row; the same grid setup repeats for each of the six categories below,
        // each with its own adapter and list.
        rvHotQuestionList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing decoration set up for the same two-column span.
        rvHotQuestionList.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        hotQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, hotQuestionDatas);
        rvHotQuestionList.setAdapter(hotQuestionAdapter);

        llMyCustomerRelease = findViewById(R.id.ll_my_customer_question_release);
        rvMyCustomerQuestionListRelease = findViewById(R.id.rv_my_customer_question_list_release);
        rvMyCustomerQuestionListRelease.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMyCustomerQuestionListRelease.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        releaseQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, releaseQuestionDatas);
        rvMyCustomerQuestionListRelease.setAdapter(releaseQuestionAdapter);

        llMyCustomerTake = findViewById(R.id.ll_my_customer_question_take);
        rvMyCustomerQuestionListTake = findViewById(R.id.rv_my_customer_question_list_take);
        rvMyCustomerQuestionListTake.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMyCustomerQuestionListTake.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        takeQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, takeQuestionDatas);
        rvMyCustomerQuestionListTake.setAdapter(takeQuestionAdapter);

        llMyCustomerApp = findViewById(R.id.ll_my_customer_question_app);
        rvMyCustomerQuestionListApp = findViewById(R.id.rv_my_customer_question_list_app);
        rvMyCustomerQuestionListApp.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMyCustomerQuestionListApp.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        appQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, appQuestionDatas);
        rvMyCustomerQuestionListApp.setAdapter(appQuestionAdapter);

        llMyCustomerCollege = findViewById(R.id.ll_my_customer_question_college);
        rvMyCustomerQuestionListCollege = findViewById(R.id.rv_my_customer_question_list_college);
        rvMyCustomerQuestionListCollege.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMyCustomerQuestionListCollege.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        collegeQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, collegeQuestionDatas);
        rvMyCustomerQuestionListCollege.setAdapter(collegeQuestionAdapter);

        llMyCustomerFinance = findViewById(R.id.ll_my_customer_question_finance);
        rvMyCustomerQuestionListFinance = findViewById(R.id.rv_my_customer_question_list_finance);
        rvMyCustomerQuestionListFinance.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMyCustomerQuestionListFinance.addItemDecoration(new GridSpacingItemDecoration(2, 1, false));
        financeQuestionAdapter = new MyCustomerQuestionListAdapter(R.layout.item_my_customer_question_list, financeQuestionDatas);
        rvMyCustomerQuestionListFinance.setAdapter(financeQuestionAdapter);

        llMyCustomerPhone = findViewById(R.id.ll_my_customer_phone);
        llMyCustomerOnline = findViewById(R.id.ll_my_customer_online);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Each row routes to onClick below, which tells them apart by view id.
        llMyCustomerSearch.setOnClickListener(this);
        llMyCustomerPhone.setOnClickListener(this);
        llMyCustomerOnline.setOnClickListener(this);
        llMyCustomerHot.setOnClickListener(this);
        llMyCustomerRelease.setOnClickListener(this);
        llMyCustomerTake.setOnClickListener(this);
        llMyCustomerApp.setOnClickListener(this);
        llMyCustomerCollege.setOnClickListener(this);
        llMyCustomerFinance.setOnClickListener(this);
        // Sends category code 1 (the blocks below use 2 to 6), the question's customer-service id
        // and its question text as the title. For example, a tap on the third hot cell sends
        // position 2, so the extras come from hotQuestionDatas.get(2).
        hotQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 1).putExtra("questionId", hotQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", hotQuestionDatas.get(position).getQuestion()));
            }
        });
        releaseQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 2).putExtra("questionId", releaseQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", releaseQuestionDatas.get(position).getQuestion()));
            }
        });
        takeQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 3).putExtra("questionId", takeQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", takeQuestionDatas.get(position).getQuestion()));
            }
        });
        appQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 4).putExtra("questionId", appQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", appQuestionDatas.get(position).getQuestion()));
            }
        });
        collegeQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 5).putExtra("questionId", collegeQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", collegeQuestionDatas.get(position).getQuestion()));
            }
        });
        financeQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(instences, QuestionDetailsActivity.class).putExtra("questionType", 6).putExtra("questionId", financeQuestionDatas.get(position).getCustomerServiceId()).putExtra("questionTitle", financeQuestionDatas.get(position).getQuestion()));
            }
        });

    }

    @Override
    public void initData() {
        // With no presenter attached, no request is made and the grids stay empty.
        if (mPresenter != null) {
            //问题列表
            HashMap<String, String> mapQuestionList = new HashMap<String, String>();
            // The map is left empty; one request serves all six categories, since the single
            // result carries six lists.
            mPresenter.getCustomerServiceQuestionList(mapQuestionList);
        }
    }

    private void initTitle() {
        // The font size is kept as a string resource and parsed, so that resource must hold a
        // float literal or parseFloat throws NumberFormatException.
        new TabTopView(this).setTitle("我的客服", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {
        // Any id not listed here falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_my_customer_search://搜索
                startActivity(QuestionSearchActivity.class);
                break;
            case R.id.ll_my_customer_phone://电话
                showPhoneHintDialog();
                break;
            case R.id.ll_my_customer_online://在线
                // The package is checked before the chat intent fires, because ACTION_VIEW on that
                // custom scheme with no app to handle it would make startActivity throw
                // ActivityNotFoundException.
                boolean isInstallQQ = APPUtil.checkApkExist(this, "com.tencent.mobileqq");
                if (isInstallQQ) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1";
                    //弹出qq对话框
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Without the app, the user only sees this toast and no intent is sent.
                    ToastUtils.TextToast(instences, "请先安装QQ应用");
                }
                break;
            case R.id.ll_my_customer_question_hot://热门问题
                // QuestionListActivity gets the same category code 1 to 6 that the grid items use,
                // plus the header text as its title.
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 1).putExtra("title", "热门问题"));
                break;
            case R.id.ll_my_customer_question_release://发单问题
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 2).putExtra("title", "发单问题"));
                break;
            case R.id.ll_my_customer_question_take://接单问题
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 3).putExtra("title", "接单问题"));
                break;
            case R.id.ll_my_customer_question_app://软件问题
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 4).putExtra("title", "软件问题"));
                break;
            case R.id.ll_my_customer_question_college://代练学堂
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 5).putExtra("title", "代练学堂"));
                break;
            case R.id.ll_my_customer_question_finance://财务问题
                startActivity(new Intent(instences, QuestionListActivity.class).putExtra("type", 6).putExtra("title", "财务问题"));
                break;

        }
    }

    /**
     * 电话提示框
     */
    private void showPhoneHintDialog() {
        // Confirming dials the same number shown in the message; the cancel listener adds no
        // action of its own.
        new XPopup.Builder(mContext).asCustom(new CommonHintWindow(mContext, "提示", "是否呼叫客服电话：  010-12345678 （工作时间：9：00-24：00）", "取消", "呼叫", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone("010-12345678");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        })).show();
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * 提示错误信息
     *
     * @param code
     * @param errmessage
     */
    @Override
    public void showError(String msg, String code) {
        // Only the message is shown; the code is ignored.
        ToastUtils.TextToast(msg);
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks are empty.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showQuestionListData(QuestionTypeResultBean typeResultBean) {
        // A null result leaves every grid with the data it already had.
        if (typeResultBean != null) {
            // Each getter's list becomes both the field and the adapter data, so the click
            // listeners stay in step with what is shown. onelist through sixlist map in order to
            // categories 1 through 6.
            hotQuestionDatas = typeResultBean.getOnelist();
            hotQuestionAdapter.setNewData(hotQuestionDatas);

            releaseQuestionDatas = typeResultBean.getTwolist();
            releaseQuestionAdapter.setNewData(releaseQuestionDatas);

            takeQuestionDatas = typeResultBean.getThreelist();
            takeQuestionAdapter.setNewData(takeQuestionDatas);

            appQuestionDatas = typeResultBean.getFourlist();
            appQuestionAdapter.setNewData(appQuestionDatas);

            collegeQuestionDatas = typeResultBean.getFivelist();
            collegeQuestionAdapter.setNewData(collegeQuestionDatas);

            financeQuestionDatas = typeResultBean.getSixlist();
            financeQuestionAdapter.setNewData(financeQuestionDatas);

        }
    }

    @Override
    public void showQuestionListDataError(String msg) {
        // Shows the failure text; the grids keep their previous lists.
        ToastUtils.TextToast(msg);
    }
}

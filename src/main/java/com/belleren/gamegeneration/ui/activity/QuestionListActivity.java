/*
 * Lists the help questions of one category. The category id and title come from the Intent extras
 * "type" and "title". initData sends the type to the presenter, and showQuestionListData swaps the
 * returned list into a RecyclerView adapter that starts out empty. Tapping a row opens
 * QuestionDetailsActivity with that row's id and question text, plus this screen's category id.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.QuestionListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.QuestionInfoBean;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.QuestionListModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.QuestionListPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IQuestionListView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListActivity extends MyBaseActivity<QuestionListPresenterImpl, QuestionListModelImpl> implements IQuestionListView {

    /**
     * The default is overwritten in initParams by the "title" extra, which is null when the extra
     * is absent.
     */
    private String title="热门问题";
    private int questionTypeId;
    /**
     * Created empty in initParams so the adapter built in initView has a non-null list, then
     * replaced by the presenter's result.
     */
    private List<QuestionInfoBean> mDatas;
    private QuestionListAdapter mAdapter;
    private RecyclerView rvQuestionList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public void initParams() {
        super.initParams();
        questionTypeId = getIntent().getIntExtra("type",0);
        title = getIntent().getStringExtra("title");
        mDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        // The divider is 0.5dp thick, converted to pixels for the current screen density.
        rvQuestionList = findViewById(R.id.rv_question_list);
        //添加分割线 RecyclerView.VERTICAL:表示横分割线
        rvQuestionList.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL, PixelConversionUtil.dip2px(mContext,0.5F), R.color.common_divider_background_color));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvQuestionList.setLayoutManager(manager);
        mAdapter = new QuestionListAdapter(R.layout.item_question_list,mDatas);
        rvQuestionList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's current data, which after setNewData is
                // the server list.
                int questionId = mAdapter.getData().get(position).getCustomerServiceId();
                String questionTitle = mAdapter.getData().get(position).getQuestion();
                Intent intent = new Intent(instences, QuestionDetailsActivity.class);
                // These extra keys match what QuestionDetailsActivity.initParams reads.
                intent.putExtra("questionId",questionId);
                intent.putExtra("questionTitle",questionTitle);
                intent.putExtra("questionType",questionTypeId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The category id goes out as its decimal string, "0" when the Intent carried no type.
            map.put("type",String.valueOf(questionTypeId));
            mPresenter.getQuestionTypeList(map);
        }
    }

    private void initTitle() {
        TabTopView TabTopView = new TabTopView(this);
        TabTopView.setTitle(title, Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String errorMsg, String requestSign) {
        ToastUtils.TextToast(errorMsg);
    }

    /**
     * Both loading hooks are empty, so this screen shows no progress dialog for the list request.
     */
    @Override
    public void showLoading(String requestSign) {

    }

    @Override
    public void closeLoading(String requestSign) {

    }

    @Override
    public void showQuestionListData(QuestionListResultBean result) {
        if(result!=null){
            // A null result is ignored; otherwise setNewData replaces the adapter's list and
            // redraws the rows.
            mDatas = result.getList();
            mAdapter.setNewData(mDatas);
        }
    }

    @Override
    public void showQuestionListDataError(String message) {
        ToastUtils.TextToast(message);
    }
}

/*
 * Shows one submitted feedback entry. initParams reads the suggestionsId extra, initData asks the
 * presenter for that entry, and the presenter's callback showFeedBackDetailsData passes it to
 * showData. showData fills in the submit time, the text, an image grid and, when the entry has
 * been answered, the reply section. The grid's adapter is built over pictureBeans, while pLists
 * holds the same image URLs as LocalMedia for the full-screen preview opened by a tap. Both lists
 * are filled in the same order, so an adapter position is also an index into pLists. Errors
 * reported by the presenter are shown as toasts.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.FeedBackPictureListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.FeedbackInfoBean;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.helper.GlideEngine;
import com.belleren.gamegeneration.mvp.impl.model.FeedBackDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.FeedBackDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IFeedBackDetailsView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackDetailsActivity extends MyBaseActivity<FeedBackDetailsPresenterImpl, FeedBackDetailsModelImpl> implements IFeedBackDetailsView {

    //反馈id
    private int suggestionsId;
    //图片(最多4张)
    private List<PictureBean> pictureBeans;
    private RecyclerView rvFeedbackSubmitContentImg;
    private FeedBackPictureListAdapter mAdapter;
    /**
     * LocalMedia copies of the image URLs, kept index-aligned with pictureBeans so a tapped grid
     * position can be handed straight to the preview.
     */
    private List<LocalMedia> pLists;
    private LinearLayout llFeedbackSubmitContent;
    private TextView tvFeedbackSubmitTime,tvFeedbackSubmitContent;
    private LinearLayout llFeedbackReplyContent;
    private TextView tvFeedbackReplyTime,tvFeedbackReplyContent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Both lists must exist before initView runs, because the adapter is constructed over
        // pictureBeans and showData later refills these same objects.
        pictureBeans = new ArrayList<>();
        pLists = new ArrayList<>();
        // A missing extra yields 0, which getData still sends as the id.
        suggestionsId = getIntent().getIntExtra("suggestionsId",0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        llFeedbackReplyContent = findViewById(R.id.ll_feedback_reply_content);
        // The reply section starts hidden, and showData shows it only when the status is 2.
        llFeedbackReplyContent.setVisibility(View.GONE);
        tvFeedbackReplyTime = findViewById(R.id.tv_feedback_reply_time);
        tvFeedbackReplyContent = findViewById(R.id.tv_feedback_reply_content);
        llFeedbackSubmitContent = findViewById(R.id.ll_feedback_submit_content);
        tvFeedbackSubmitTime = findViewById(R.id.tv_feedback_submit_time);
        tvFeedbackSubmitContent = findViewById(R.id.tv_feedback_submit_content);
        rvFeedbackSubmitContentImg = findViewById(R.id.rv_feedback_submit_content_img);
        rvFeedbackSubmitContentImg.setLayoutManager(new GridLayoutManager(mContext,2));
        // The decoration's column count of 2 matches the layout manager's span, and 30 is passed
        // as its spacing argument.
        rvFeedbackSubmitContentImg.addItemDecoration(new GridSpacingItemDecoration(2,30, false));
        mAdapter = new FeedBackPictureListAdapter(R.layout.item_feedback_details_img_list,pictureBeans);
        rvFeedbackSubmitContentImg.setAdapter(mAdapter);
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
                // The preview needs at least one LocalMedia. position indexes pLists directly,
                // which works because both lists receive the same images in the same order.
                if(!CommonUtil.isEmpty(pLists)){
                    PictureSelector.create(FeedBackDetailsActivity.this).themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, pLists);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();

    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("反馈详情",Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {

    }

    private void getData(){
        // With no presenter, no request is made and the screen keeps its initial layout.
        if(mPresenter != null){
            Map<String, String> map = new HashMap<>();
            map.put("suggestionsId", String.valueOf(suggestionsId));
            mPresenter.getFeedBackDetails(map);
        }
    }

    private void showData(FeedbackInfoBean feedbackInfoBean){
        tvFeedbackSubmitTime.setText(TimeDateUtil.long2String(feedbackInfoBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvFeedbackSubmitContent.setText(feedbackInfoBean.getSuggestionsContent());
        //图片获取处理
        pictureBeans.clear();
        // The lists are cleared and refilled in place, never reassigned, so the objects given to
        // the adapter in initView and used by the preview stay the same.
        pLists.clear();
        // Each of the four image slots is checked separately and an empty slot is skipped. For
        // example, images in slots 1 and 3 become positions 0 and 1 in both lists.
        if(!CommonUtil.isEmpty(feedbackInfoBean.getImage1())){
            pictureBeans.add(new PictureBean(feedbackInfoBean.getImage1()));
            pLists.add(new LocalMedia(feedbackInfoBean.getImage1()));
        }
        if(!CommonUtil.isEmpty(feedbackInfoBean.getImage2())){
            pictureBeans.add(new PictureBean(feedbackInfoBean.getImage2()));
            pLists.add(new LocalMedia(feedbackInfoBean.getImage2()));
        }
        if(!CommonUtil.isEmpty(feedbackInfoBean.getImage3())){
            pictureBeans.add(new PictureBean(feedbackInfoBean.getImage3()));
            pLists.add(new LocalMedia(feedbackInfoBean.getImage3()));
        }
        if(!CommonUtil.isEmpty(feedbackInfoBean.getImage4())){
            pictureBeans.add(new PictureBean(feedbackInfoBean.getImage4()));
            pLists.add(new LocalMedia(feedbackInfoBean.getImage4()));
        }
        // The grid is asked to redraw only when at least one image was collected.
        if(!CommonUtil.isEmpty(pictureBeans)){
            mAdapter.notifyDataSetChanged();
        }
        // Any status other than 2 hides the reply section, including when it was shown by an
        // earlier call.
        if(feedbackInfoBean.getSuggestionsStatus() == 2){
            //已回复
            llFeedbackReplyContent.setVisibility(View.VISIBLE);
            tvFeedbackReplyContent.setText(feedbackInfoBean.getSuggestionsAnswerContent());
        }else{
            llFeedbackReplyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFeedBackDetailsData(FeedbackInfoResultBean data) {
        // A response without an entry leaves the screen unchanged.
        if(data.getDlSuggestions() != null){
            showData(data.getDlSuggestions());
        }
    }

    @Override
    public void showFeedBackDetailsDataError(String msg) {
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showError(String msg, String tag) {
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void closeLoading(String msg) {

    }
}

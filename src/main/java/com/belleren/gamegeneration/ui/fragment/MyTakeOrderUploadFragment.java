/*
 * Lets a user attach screenshots to an order and upload them with a remark, and shows a paged list
 * of the screenshots already uploaded for that order. The order number comes from the fragment
 * arguments and goes with every list request and upload. Picked images collect in pDatas and are
 * shown by pAdapter, and a submit sends them through the presenter as multipart parts. Presenter
 * results come back through the show* callbacks. getOrderScreenshotList stores the paging state
 * (requestPage, previousPage, refresh), and those callbacks read it to choose between replacing
 * and appending, or to roll the page back on failure.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyOrderUploadRecordAdapter;
import com.belleren.gamegeneration.adapter.PictureListAdapter;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.bean.ScreenshotItemBean;
import com.belleren.gamegeneration.mvp.impl.model.MyTakeOrderUploadModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyTakeOrderUploadPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderUploadView;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//我的截图上传
public class MyTakeOrderUploadFragment extends BaseFragment<MyTakeOrderUploadPresenterImpl, MyTakeOrderUploadModelImpl> implements View.OnClickListener, IMyTakeOrderUploadView {


    private RecyclerView rvMyTakeOrderUploadPictureList;
    private PictureListAdapter pAdapter;
    /**
     * Local paths of the pictures waiting to be uploaded; the same list object is handed to
     * pAdapter after every change, and changeAddBtnState hides the add button once it holds four
     * entries.
     */
    private List<PictureBean> pDatas;

    private EditTextWithDel etMyTakeOrderUploadImgExplanation;
    private RelativeLayout rlMyTakeOrderUploadImgAdd;
    private Button btnMyTakeOrderUploadSubmit;
    private RecyclerView rvMyTakeOrderUploadRecordList;
    private SmartRefreshLayout refreshLayout;
    private MyOrderUploadRecordAdapter mAdapter;
    private LinearLayoutManager manager;


    //记录列表
    private int requestPageSize = 10;
    /**
     * 1-based page number of the latest list request; raised before a load-more request and moved
     * back by showOrderScreenshotListDataError if that request fails.
     */
    private int requestPage = 1;
    /**
     * Page number saved when a refresh resets requestPage to 1, so a failed refresh can put it
     * back.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Mode of the latest list request only; the data and error callbacks read it to decide between
     * replacing and appending, so each response is handled by whichever request set it last.
     */
    private boolean refresh = true;


    /**
     * Order the screenshots belong to; stays null when the fragment has no arguments.
     */
    private String orderNo;

    @Override
    public void initParams() {
        // If there are no arguments, orderNo stays null, and initData then skips the first list
        // load.
        super.initParams();

        pDatas = new ArrayList<>();
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动


        etMyTakeOrderUploadImgExplanation = view.findViewById(R.id.et_my_take_order_upload_img_explanation);
        rvMyTakeOrderUploadPictureList = view.findViewById(R.id.rv_my_take_order_upload_picture_list);
        pAdapter = new PictureListAdapter(mContext);
        // Span count 1 with horizontal orientation gives a single row of picked thumbnails that
        // scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        rvMyTakeOrderUploadPictureList.setLayoutManager(manager);
        rvMyTakeOrderUploadPictureList.setAdapter(pAdapter);
        pAdapter.setDatas(pDatas);

        rlMyTakeOrderUploadImgAdd = view.findViewById(R.id.rl_my_take_order_upload_img_add);
        btnMyTakeOrderUploadSubmit = view.findViewById(R.id.btn_my_take_order_upload_submit);
        rvMyTakeOrderUploadRecordList = view.findViewById(R.id.rv_my_take_order_upload_record_list);
        rvMyTakeOrderUploadRecordList.setNestedScrollingEnabled(false);//禁止滑动
        // The field holds the record list's manager; the local variable of the same name above
        // belongs to the picture row.
        this.manager = new LinearLayoutManager(mContext);
        rvMyTakeOrderUploadRecordList.setLayoutManager(this.manager);


        // Starts empty; showOrderScreenshotListData fills it.
        mAdapter = new MyOrderUploadRecordAdapter(R.layout.item_my_order_upload_record_list, new ArrayList<>());
        rvMyTakeOrderUploadRecordList.setAdapter(mAdapter);


    }

    @Override
    public void initEvent() {
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends to the list; pull-down refresh asks
                // again for page 1 and replaces it.
                getOrderScreenshotList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderScreenshotList(true);
            }
        });


        rlMyTakeOrderUploadImgAdd.setOnClickListener(this);
        btnMyTakeOrderUploadSubmit.setOnClickListener(this);
        pAdapter.setOnItemClickLitener(new PictureListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String type) {
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removing an entry can drop the count below four, so the add button is
                // re-evaluated afterwards.
                pDatas.remove(position);
                pAdapter.setDatas(pDatas);
                changeAddBtnState();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects the image of every loaded record in adapter order, so the viewer can
                // page through all of them starting at the tapped one.
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    list.add(((ScreenshotItemBean) mAdapter.getData().get(i)).getImage());
                }
                // Only taps on the record's thumbnail open the viewer; other child views do
                // nothing here.
                if (view.getId() == R.id.iv_upload_record_item_img) {
                    showBigImageView((ImageView) view, list, position);
                }
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible, without the empty-order check
        // that initData makes.
        if (isVisibleToUser) {
            getOrderScreenshotList(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first list load happens only when an order number was passed in.
        if(!CommonUtil.isEmpty(orderNo)){
            getOrderScreenshotList(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_take_order_upload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_take_order_upload_img_add://选择图片
                // The warning dialog comes before the album only while no uploaded records are
                // listed for this order; once records exist, the album opens straight away. The
                // check looks at the record list, not at pDatas.
                if (mAdapter.getData().isEmpty()) {
                    showUploadHintDialog();
                } else {
                    PictureUtils.openAlbum(this);
                }
                break;
            case R.id.btn_my_take_order_upload_submit://提交
                doSubmit();

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful album results are handled, and only the first selected item is used, so
        // each pick adds one picture. A compressed path is preferred over the real path when the
        // library reports compression.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                LocalMedia localMedia = localMediaList.get(0);
                String url = "";
                if (localMedia.isCompressed()) {//是否压缩
                    url = localMedia.getCompressPath();
                } else {
                    url = localMedia.getRealPath();
                }
                Log.e("dbg", "imgUrl:" + url);
                PictureBean bean = new PictureBean(url);
                pDatas.add(bean);
                pAdapter.setDatas(pDatas);
                changeAddBtnState();
            }
        }

    }


    /**
     * Opens a full-screen viewer over the record images at the tapped position. When the viewer
     * moves to another image, it takes the record list's child at that index and passes that
     * child's thumbnail as the source view, so the viewer stays tied to the matching list item.
     */
    private void showBigImageView(ImageView view, List<Object> list, int position) {
        new XPopup.Builder(mContext)
                .asImageViewer(view, position, list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        View child = rvMyTakeOrderUploadRecordList.getChildAt(position);
                        popupView.updateSrcView((ImageView) (rvMyTakeOrderUploadRecordList.getChildViewHolder(child).itemView.findViewById(R.id.iv_upload_record_item_img)));
                    }
                }, new ImageLoader())
                .show();
    }


    /**
     * 改变“添加图片”按钮的显示状态
     */
    private void changeAddBtnState() {
        // Example: with three pictures the add button stays visible; adding a fourth hides it;
        // deleting one shows it again.
        if (pDatas == null || pDatas.size() < 4) {
            rlMyTakeOrderUploadImgAdd.setVisibility(View.VISIBLE);
        } else {
            rlMyTakeOrderUploadImgAdd.setVisibility(View.GONE);
        }
    }


    /**
     * Needs at least one picture, otherwise a toast asks for a screenshot. The remark may be empty
     * and is still sent. Nothing is sent if the presenter is missing.
     */
    private void doSubmit() {
        String explanation = etMyTakeOrderUploadImgExplanation.getText().toString();
        if (pDatas.size() > 0) {

            if (mPresenter != null) {
                Map<String, RequestBody> params = new HashMap<>();
                // orderNo and remark travel as plain text parts next to the image parts.
                params.put("orderNo", RequestBody.create(MediaType.parse("form-data"), orderNo));
                params.put("remark", RequestBody.create(MediaType.parse("form-data"), explanation));


                for (int i = 0; i < pDatas.size(); i++) {
                    File file = new File(pDatas.get(i).getImage_url());
                    RequestBody req = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Each picture gets its own map key, with a quoted filename built into the
                    // name, e.g. imageFile"; filename="a.jpg. The part's header then carries both
                    // name and filename. A picture whose file name is already in the map gets its
                    // index as a prefix, so pictures with the same file name stay distinct.
                    String key = "imageFile\"; filename=\"" + file.getName();
                    if (params.containsKey(key)) {
                        key = "imageFile\"; filename=\"" + i + "_" + file.getName();
                    }
                    params.put(key, req);
                }

                ((MyTakeOrderUploadPresenterImpl) mPresenter).doUploadOrderScreenshot(params, new IUploadListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength) {
                        Log.e("dbg8888", "bytesWritten:" + bytesWritten);
                        Log.e("dbg8888", "contentLength:" + contentLength);
                        // Casting to double keeps the fraction from truncating to 0 under integer
                        // division; for example 512 of 1024 bytes logs 0.5.
                        Log.e("dbg8888", "进度:" + bytesWritten / ((double) contentLength));
                    }
                });

            }


        } else {
            ToastUtils.TextToast("请选择截图!");

        }

    }


    /**
     * 上传提示
     */

    private void showUploadHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "请务必上传显示角色名段位的首图和完单图，否则上家（发单者）有权要求赔偿！", "取消", " 我知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PictureUtils.openAlbum(MyTakeOrderUploadFragment.this);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }


    /**
     * Example: while on page 3, a refresh saves 3 in previousPage and requests page 1; a later
     * load-more raises requestPage to 2. Every request asks for requestPageSize (10) records for
     * orderNo.
     */
    private void getOrderScreenshotList(boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            previousPage = requestPage;
            requestPage = 1;
        } else {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            params.put("pageNo", String.valueOf(requestPage));
            params.put("pageSize", String.valueOf(requestPageSize));
            ((MyTakeOrderUploadPresenterImpl) mPresenter).getOrderScreenshotList(params);
        }

    }


    @Override
    public void showUploadOrderScreenshotData(BaseBean bean) {
        // After a successful upload the remark and picked pictures are cleared, the add button is
        // shown again, and page 1 is reloaded so the new screenshots appear.
        ToastUtils.TextToast(mActivity, "上传成功");
        etMyTakeOrderUploadImgExplanation.setText("");
        pDatas.clear();
        pAdapter.setDatas(pDatas);
        changeAddBtnState();
        getOrderScreenshotList(true);

    }

    @Override
    public void showUploadOrderScreenshotDataError(String message) {
        ToastUtils.TextToast(mActivity, message);

    }


    /**
     * Reads the refresh flag of the latest request to choose its branch; a page holding exactly
     * requestPageSize records is taken as a sign that more may follow.
     */
    @Override
    public void showOrderScreenshotListData(OrderScreenshotResultBean bean) {

        if (refresh) {//刷新
            // Refresh branch: the returned records replace the list.
            refreshLayout.finishRefresh(600);
            if (!CommonUtil.isEmpty(bean.getList())) {
                // Example: 10 records keeps load-more enabled with no footer; 7 records turns
                // load-more off and adds the "no more data" footer, removing any old footer first
                // so only one is shown.
                if (bean.getList().size() == requestPageSize) {//每页满10条，支持往下加载
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(bean.getList());
                    mAdapter.removeAllFooterView();
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(bean.getList());
                    mAdapter.removeAllFooterView();
                    View viewNoMoreData = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(viewNoMoreData, 0);

                }

            } else {//无数据
                // No records at all: paging is switched off, the adapter is cleared and an empty
                // view is shown whose button opens PublishedOrderActivity.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);

                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(mActivity, -1, "您还没有上传截图哦", " ", Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -130), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickContent() {

                    }

                    @Override
                    public void onClickBtn() {
                        startActivity(PublishedOrderActivity.class);
                    }
                }));
            }
        } else {//加载更多
            // Load-more branch: records are appended to what is already shown.
            refreshLayout.finishLoadMore(200);
            if (!CommonUtil.isEmpty(bean.getList())) {
                if (bean.getList().size() == requestPageSize) {//每页满10条，支持往下加载
                    mAdapter.addData(bean.getList());
                } else {
                    // A short page is the last one, so automatic and manual load-more are switched
                    // off and a single "no more data" footer is added.
                    mAdapter.addData(bean.getList());
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.removeAllFooterView();
                    View viewNoMoreData = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(viewNoMoreData, 0);
                }

            } else {//数据为空
                // An empty page also ends paging and shows the same footer, leaving the loaded
                // records in place.
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View viewNoMoreData = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(viewNoMoreData, 0);
            }
        }


    }

    @Override
    public void showOrderScreenshotListDataError(String message) {
        // A failed load-more lowers requestPage by one (for example 3 back to 2), so the next
        // load-more asks for page 3 again; a failed refresh puts back the page saved before the
        // refresh.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(mActivity, message);


    }


    /**
     * Image loader for the full-screen viewer, using Glide for both display and file access.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // Loads at the original size with a placeholder shown until the image arrives.
            Glide.with(imageView).load(uri).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // submit().get() blocks until the download finishes; on any exception the stack
                // trace is printed and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public void showError(String msg, String type) {

        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showLoading(String type) {
        // List requests, whose type matches this path, skip the blocking dialog because the
        // refresh layout shows its own indicator; uploads and any other request type show the
        // dialog.
        if (!type.equals("order/orderScreenshot/list")) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String type) {
        // Uses the same type check as showLoading, so a dialog is dismissed only for request types
        // that opened one.
        if (!type.equals("order/orderScreenshot/list")) {
            dismisDialog();
        }
    }
}

/*
 * Shows a form for attaching up to four screenshots and a remark to one order, uploads them as a
 * multipart request, and lists the order's earlier uploads in pages with pull-to-refresh and
 * load-more. The order number comes from the arguments in initParams, and pDatas is created there
 * too, because initView hands that same list to the picture adapter. List requests start from
 * initData or from becoming visible, and go through the presenter; the results come back through
 * the show… callbacks. The fields requestPage, previousPage and refresh carry the in-flight list
 * request's state, so each callback knows whether to replace or append rows, and the error
 * callback can roll the page back.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyOrderUploadRecordAdapter;
import com.belleren.gamegeneration.adapter.PictureListAdapter;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.bean.ScreenshotItemBean;
import com.belleren.gamegeneration.mvp.impl.model.MyPublishOrderUploadModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyPublishOrderUploadPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderUploadView;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

/**
 * 上传订单页
 */
public class MyPublishOrderUploadFragment extends BaseFragment<MyPublishOrderUploadPresenterImpl, MyPublishOrderUploadModelImpl>
        implements View.OnClickListener, IMyPublishOrderUploadView {
    private EditTextWithDel etMyOrderUploadImgExplanation;
    private RecyclerView rvMyOrderUploadPictureList;
    private PictureListAdapter pAdapter;
    private List<PictureBean> pDatas;
    private RelativeLayout rlMyOrderUploadImgAdd;
    private Button btnSubmit;
    private RecyclerView rvMyOrderUploadRecordList;
    private MyOrderUploadRecordAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Page size sent with every list request. A page that returns exactly this many rows is taken
     * to mean more may follow, and a shorter page marks the last one.
     */
    private int requestPageSize = 10;
    /**
     * Page number of the latest list request. It is changed before the request is sent and
     * restored in showOrderScreenshotListDataError if the request fails.
     */
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Mode of the latest list request. The result and error callbacks read it to pick between the
     * refresh path and the load-more path.
     */
    private boolean refresh = true;
    private RefreshLayout refreshLayout;
    private String orderNo;

    @Override
    public void initParams() {
        super.initParams();
        // This list is shared by reference with pAdapter, so every add, remove or clear is
        // followed by setDatas to redraw the thumbnails.
        pDatas = new ArrayList<PictureBean>();
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
        }

    }

    @Override
    public void initView(View view, Bundle bundle) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);

        etMyOrderUploadImgExplanation = view.findViewById(R.id.et_my_publish_order_upload_img_explanation);
        rvMyOrderUploadPictureList = view.findViewById(R.id.rv_my_publish_order_upload_picture_list);
        pAdapter = new PictureListAdapter(mContext);
        // A grid with one span laid out horizontally gives a single row of thumbnails that scrolls
        // sideways.
        GridLayoutManager mg = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        rvMyOrderUploadPictureList.setLayoutManager(mg);
        rvMyOrderUploadPictureList.setAdapter(pAdapter);
        pAdapter.setDatas(pDatas);

        rlMyOrderUploadImgAdd = view.findViewById(R.id.rl_my_publish_order_upload_img_add);
        btnSubmit = view.findViewById(R.id.btn_my_publish_order_upload_submit);

        rvMyOrderUploadRecordList = view.findViewById(R.id.rv_my_publish_order_upload_record_list);
        rvMyOrderUploadRecordList.setNestedScrollingEnabled(false);
        manager = new LinearLayoutManager(mContext);
        rvMyOrderUploadRecordList.setLayoutManager(manager);
        // Starts empty; showOrderScreenshotListData replaces or appends rows as pages arrive.
        mAdapter = new MyOrderUploadRecordAdapter(R.layout.item_my_order_upload_record_list, new ArrayList<ScreenshotItemBean>());
        rvMyOrderUploadRecordList.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        // A refresh always reloads page 1, and load-more asks for the page after requestPage.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderScreenshotList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderScreenshotList(true);
            }
        });
        rlMyOrderUploadImgAdd.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        pAdapter.setOnItemClickLitener(new PictureListAdapter.OnItemClickLitener() {
            @Override
            public void onItemDeleteClick(View view, int position) {
                // After removing, the add button is re-checked so it comes back once fewer than
                // four pictures remain.
                pDatas.remove(position);
                pAdapter.setDatas(pDatas);
                changeAddBtnState();
            }

            @Override
            public void onItemClick(View view, int position, String url) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects the image of every loaded record, not just the tapped one, so the
                // viewer can page through all records starting at the tapped position.
                ArrayList<Object> objs = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    objs.add(mAdapter.getData().get(i).getImage());
                }
                switch (view.getId()) {
                    case R.id.iv_upload_record_item_img:
                        showBigImageView((ImageView) view, objs, position);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible, so uploads made elsewhere show
        // up.
        if (isVisibleToUser) {
            getOrderScreenshotList(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 请求截图记录列表
        if (!CommonUtil.isEmpty(orderNo)) {
            getOrderScreenshotList(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_publish_order_upload_img_add:
                // The picker's result comes back through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtils.openAlbum(this);
                break;
            case R.id.btn_my_publish_order_upload_submit:
                doSubmit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used. Its compressed path is taken when
                // compression ran; otherwise the real path is used.
                LocalMedia localMedia = selectList.get(0);
                String imgUrl = "";
                if (localMedia.isCompressed()) {
                    imgUrl = localMedia.getCompressPath();
                } else {
                    imgUrl = localMedia.getRealPath();
                }
                Log.e("dev", "imgUrl:" + imgUrl);
                PictureBean p = new PictureBean(imgUrl);
                pDatas.add(p);
                pAdapter.setDatas(pDatas);
                // Picking a fourth picture hides the add button, which caps the form at four.
                changeAddBtnState();
            }
        }
    }

    private void showBigImageView(ImageView imageView, List<Object> urls, int position) {
        new XPopup.Builder(mContext)
                .asImageViewer(imageView, position, urls, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        // When the viewer pages to another image, it finds the matching record's
                        // thumbnail so the popup animates back to the right view on close.
                        View view = rvMyOrderUploadRecordList.getChildAt(position);
                        ImageView iv = rvMyOrderUploadRecordList.getChildViewHolder(view).itemView.findViewById(R.id.iv_upload_record_item_img);
                        popupView.updateSrcView(iv);
                    }
                }, new ImageLoader()).show();
    }

    /**
     * 控制图片添加按钮的状态,超最多四张图片的时候,就隐藏图片添加按钮
     */
    private void changeAddBtnState() {
        // Four or more pictures hide the add control; any smaller count, including zero, shows it.
        if (pDatas != null && pDatas.size() >= 4) {
            rlMyOrderUploadImgAdd.setVisibility(View.GONE);
        } else {
            rlMyOrderUploadImgAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上传截图
     */
    private void doSubmit() {
        String remark = etMyOrderUploadImgExplanation.getText().toString();
        // At least one picture is required; otherwise a toast asks for a screenshot and nothing is
        // sent.
        if (pDatas.size() > 0) {
            if (mPresenter != null) {
                Map<String, RequestBody> requestBodyMap = new HashMap<>();
                // The order number and remark go as plain form parts. The remark is sent even when
                // it is an empty string.
                RequestBody orderNoBody = RequestBody.create(MediaType.parse("form-data"), orderNo);
                requestBodyMap.put("orderNo", orderNoBody);
                RequestBody remarkBody = RequestBody.create(MediaType.parse("form-data"), remark);
                requestBodyMap.put("remark", remarkBody);
                for (int i = 0; i < pDatas.size(); i++) {
                    File file = new File(pDatas.get(i).getImage_url());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The key closes the name quote and appends a filename, so each file becomes
                    // an "imageFile" part with its own filename. When two images share a file
                    // name, the later one gets its index as a filename prefix so both stay in the map.
                    String key = "imageFile\"; filename=\"" + file.getName();
                    // For example, two pictures both named a.jpg at indexes 0 and 2 produce
                    // filename="a.jpg and filename="2_a.jpg.
                    if (requestBodyMap.containsKey(key)) {
                        key = "imageFile\"; filename=\"" + i + "_" + file.getName();
                    }
                    requestBodyMap.put(key, requestFile);
                }
                // Success or failure is reported back through showUploadOrderScreenshotData or
                // showUploadOrderScreenshotDataError; the listener here only logs progress.
                mPresenter.doUploadOrderScreenshot(requestBodyMap, new IUploadListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength) {
                        Log.e("dev8888", "bytesWritten:" + bytesWritten);
                        Log.e("dev8888", "contentLength:" + contentLength);
                        // Logs the fraction sent, e.g. 512 of 2048 bytes gives 0.25.
                        Log.e("dev8888", "进度:" + (double) bytesWritten / contentLength);
                    }
                });
            }
        } else {
            ToastUtils.TextToast("请选择截图!");
        }
    }

    /**
     * 获取订单截图记录列表
     *
     * @param refresh true 刷新第一页,false 加载下一页
     */
    private void getOrderScreenshotList(boolean refresh) {
        this.refresh = refresh;
        // A refresh saves the current page before resetting to 1. For example, at page 3 a refresh
        // sets previousPage to 3 and requestPage to 1, and a failed refresh puts requestPage back
        // to 3.
        if (refresh) {
            previousPage = requestPage;
            requestPage = 1;
        } else {
            // Load-more moves to the next page before sending, e.g. from 2 to 3.
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getOrderScreenshotList(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_order_upload;
    }

    @Override
    public void showUploadOrderScreenshotData(BaseBean entity) {
        // On success the form is cleared and page 1 is reloaded, so the new upload appears in the
        // record list.
        ToastUtils.TextToast(mActivity, "上传成功");
        etMyOrderUploadImgExplanation.setText("");
        pDatas.clear();
        pAdapter.setDatas(pDatas);
        changeAddBtnState();
        getOrderScreenshotList(true);
    }

    @Override
    public void showUploadOrderScreenshotDataError(String msg) {
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showOrderScreenshotListData(OrderScreenshotResultBean entity) {
        // The refresh path replaces all rows, while the load-more path appends.
        if (refresh) {
            //刷新
            refreshLayout.finishRefresh(600);
            if (!CommonUtil.isEmpty(entity.getList())) {
                // A full page keeps load-more enabled and drops any leftover no-more-data footer.
                if (entity.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(entity.getList());
                    mAdapter.removeAllFooterView();
                } else {
                    // 说明已经是最后一页数据了
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(entity.getList());
                    mAdapter.removeAllFooterView();
                    View foot = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(foot, 0);
                }
            } else {
                // An empty first page clears the rows and shows an empty view. Its button opens
                // PublishedOrderActivity.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(mActivity, -1, "您还没有上传截图哦",
                        " ", Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -130)
                        , 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickContent() {

                            }

                            @Override
                            public void onClickBtn() {
                                startActivity(PublishedOrderActivity.class);
                            }
                        }));
            }
        } else {
            //加载更多
            refreshLayout.finishLoadMore(200);
            // Rows are appended, and a short page ends paging with the no-more-data footer.
            if (!CommonUtil.isEmpty(entity.getList())) {
                if (entity.getList().size() == requestPageSize) {
                    mAdapter.addData(entity.getList());
                } else {
                    // 说明已经是最后一页数据了
                    mAdapter.addData(entity.getList());
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.removeAllFooterView();
                    View foot = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(foot, 0);
                }
            } else {
                // An empty page appends nothing, turns off load-more and adds the no-more-data
                // footer.
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View foot = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(foot, 0);
            }
        }
    }

    @Override
    public void showOrderScreenshotListDataError(String msg) {
        // A failed load-more steps requestPage back so the next attempt asks for the same page. A
        // failed refresh restores the page saved in previousPage.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showError(String msg, String tag) {
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showLoading(String tag) {
        // The list request skips the blocking dialog because the refresh layout shows its own
        // indicator. Other tagged requests, such as the upload, show the dialog.
        if (!tag.equals("order/orderScreenshot/list")) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String tag) {
        // Mirrors showLoading, so only dialogs that were opened get dismissed.
        if (!tag.equals("order/orderScreenshot/list")) {
            dismisDialog();
        }
    }

    /**
     * Image loader for the XPopup viewer. It loads each image at its original size with a
     * placeholder, and fetches the full file when the viewer asks for one.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // 按原图尺寸加载
            Glide.with(imageView).load(uri)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).override(SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // Blocks until Glide has downloaded the image. Any exception is printed, and null
                // is returned instead of a file.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}

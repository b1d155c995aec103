/*
 * Lets the user report a problem with one order by sending three things together as one multipart
 * upload: a reason chosen with radio buttons, a free-text remark, and up to four screenshots
 * picked from the album. initData takes the order number from the launching intent, and each
 * checked radio button overwrites exceptionReason. onActivityResult and the delete callback keep
 * pDatas, the adapter and the add tile in step through changeAddBtnState. doSubmit reads these
 * fields and hands a map of request bodies to the presenter. On success,
 * showApplyOrderExceptionData posts an order-details update event and closes the screen; an error
 * only shows a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.PictureListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.PictureBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.impl.model.SubmitOrderExceptionModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SubmitOrderExceptionPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISubmitOrderExceptionView;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for its presenter, which reports back through showApplyOrderExceptionData or
 * showApplyOrderExceptionDataError, while showLoading and closeLoading show and hide the
 * base-class dialog around the request.
 */
public class SubmitOrderExceptionActivity extends MyBaseActivity<SubmitOrderExceptionPresenterImpl, SubmitOrderExceptionModelImpl> implements ISubmitOrderExceptionView {


    private RadioButton rbSubmitOrderExceptionXinxibufu,rbSubmitOrderExceptionBufen,rbSubmitOrderExceptionBukuan,rbSubmitOrderExceptionYouxiweihu,rbSubmitOrderExceptionMimacuowu,rbSubmitOrderExceptionQita;
    private EditText etSubmitOrderExceptionContent;
    private RecyclerView rvPicture;
    private TextView tvSubmitOrderExceptionHint;
    private Button btnSubmitOrderExceptionSubmit;

    private RelativeLayout rlImgAdd;
    private PictureListAdapter pAdapter;
    private List<PictureBean> pDatas;
    /**
     * exceptionReason starts as the label of the first radio button, so a submit with no checked
     * change still sends a reason. orderNo stays null until initData reads the intent, and
     * strInputContent is read again from the text box on every submit.
     */
    private String exceptionReason="信息不符",orderNo,strInputContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order_exception;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The list must exist before initView passes it to the adapter. Every add or delete then
        // changes this same instance and passes it to the adapter again.
        pDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        rbSubmitOrderExceptionXinxibufu = findViewById(R.id.rb_submit_order_exception_xinxibufu);
        rbSubmitOrderExceptionBufen =  findViewById(R.id.rb_submit_order_exception_bufen);
        rbSubmitOrderExceptionBukuan =  findViewById(R.id.rb_submit_order_exception_bukuan);
        rbSubmitOrderExceptionYouxiweihu = findViewById(R.id.rb_submit_order_exception_youxiweihu);
        rbSubmitOrderExceptionMimacuowu =  findViewById(R.id.rb_submit_order_exception_mimacuowu);
        rbSubmitOrderExceptionQita = findViewById(R.id.rb_submit_order_exception_qita);
        etSubmitOrderExceptionContent = findViewById(R.id.et_submit_order_exception_content);
        rvPicture = findViewById(R.id.rv_submit_order_exception_picture_list);
        pAdapter = new PictureListAdapter(instences);
        // One span in horizontal orientation lays the pictures out as a single row that scrolls
        // sideways.
        GridLayoutManager manager1 = new GridLayoutManager(instences, 1, GridLayoutManager.HORIZONTAL, false);
        rvPicture.setLayoutManager(manager1);
        rvPicture.setAdapter(pAdapter);
        pAdapter.setDatas(pDatas);
        rlImgAdd = findViewById(R.id.rl_submit_order_exception_img_add);
        tvSubmitOrderExceptionHint = findViewById(R.id.tv_submit_order_exception_hint);
        btnSubmitOrderExceptionSubmit = findViewById(R.id.btn_submit_order_exception_submit);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        rlImgAdd.setOnClickListener(this);
        btnSubmitOrderExceptionSubmit.setOnClickListener(this);
        // Each listener acts only on the checked event and ignores uncheck events, so the reason
        // sent is the label of whichever button was checked last.
        rbSubmitOrderExceptionXinxibufu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if(b){
                   exceptionReason="信息不符";
               }
            }
        });
        rbSubmitOrderExceptionBufen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    exceptionReason="账号补分";
                }
            }
        });
        rbSubmitOrderExceptionBukuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    exceptionReason="上家补款";
                }
            }
        });
        rbSubmitOrderExceptionYouxiweihu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    exceptionReason="游戏维护";
                }
            }
        });
        rbSubmitOrderExceptionMimacuowu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    exceptionReason="密码错误";
                }
            }
        });
        rbSubmitOrderExceptionQita.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    exceptionReason="其他";
                }
            }
        });

        pAdapter.setOnItemClickLitener(new PictureListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String action) {

            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removes the picture at the position the adapter reports, passes the list back in
                // and re-evaluates the add tile. For example, going from 4 to 3 pictures makes the
                // tile visible again.
                pDatas.remove(position);
                pAdapter.setDatas(pDatas);
                changeAddBtnState();
            }
        });
    }

    @Override
    public void initData() {
        // If the extra is missing, orderNo is null; doSubmit tests orderNo with CommonUtil.isEmpty
        // before building any request.
        orderNo = getIntent().getStringExtra("orderNo");

    }



    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("提交异常", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void showLoading(String error) {
        showDialog();
    }

    @Override
    public void showError(String error, String code) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void closeLoading(String closeStr) {
        dismisDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_submit_order_exception_img_add:
                PictureUtils.openAlbum(this);
                break;
            case R.id.btn_submit_order_exception_submit:
                doSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for PictureConfig.CHOOSE_REQUEST is handled; any other request
        // code or a cancelled pick changes nothing.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is taken, so each pick adds at most one
                    // picture.
                    if(selectList!=null&&selectList.size()>0){
                        LocalMedia media = selectList.get(0);// 图片或者视频地址
                        String imgUrl;
                        // The compressed file is used when the selector produced one, otherwise
                        // the original path. doSubmit later opens this path as a File.
                        if (media.isCompressed()) {
                            imgUrl = media.getCompressPath();
                        } else {
                            imgUrl = media.getRealPath();
                        }
                        Log.e("vic", "imgUrl:" + imgUrl);
                        PictureBean bean = new PictureBean(imgUrl);
                        pDatas.add(bean);
                        pAdapter.setDatas(pDatas);
                        changeAddBtnState();
                    }

                    break;
            }

        }
    }

    private void changeAddBtnState(){
        // Four is the picture limit: at size 4 or more the add tile is hidden so no further pick
        // can start, and any smaller size, including 0, shows it.
        if(pDatas!=null&&pDatas.size()>=4){
            rlImgAdd.setVisibility(View.GONE);
        }else{
            rlImgAdd.setVisibility(View.VISIBLE);
        }
    }

    //执行提交异常
    private void doSubmit() {
        // The trimmed remark is sent even when empty. Only orderNo and at least one picture are
        // required before a request is built.
        strInputContent= etSubmitOrderExceptionContent.getText().toString().trim();
        if(!CommonUtil.isEmpty(orderNo)){
            if(pDatas.size()>0){
                // Without an attached presenter the submit click does nothing and shows no toast.
                if (mPresenter != null) {
                    Map<String, RequestBody> map = new HashMap<>();
                    // The text fields go in as separate parts keyed by field name, and the picture
                    // parts added below share the same map.
                    map.put("orderNo", RequestBody.create(MediaType.parse("form-data"), orderNo));
                    map.put("exceptionReason", RequestBody.create(MediaType.parse("form-data"), exceptionReason));
                    map.put("exceptionRemark", RequestBody.create(MediaType.parse("form-data"), strInputContent));
                    // Adds one file part per picture in list order. For example, two pictures both
                    // named a.jpg in different folders get keys ending in a.jpg (index 0) and
                    // 1_a.jpg (index 1).
                    for (int i = 0; i < pDatas.size(); i++) {
                        File file = new File(pDatas.get(i).getImage_url());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The key is written inside the quoted part name of the
                        // Content-Disposition header, so the embedded "; filename=" closes the
                        // name and adds a file name, sending each picture as a file part under the
                        // field imageFile. A picture whose file name is already in the map gets
                        // its list index as a prefix, so every listed picture is sent.
                        String key = "imageFile\"; filename=\"" + file.getName();
                        if (map.containsKey(key)) {
                            key = "imageFile\"; filename=\"" + i + "_" + file.getName();
                        }
                        map.put(key, requestFile);
                    }
                    ((SubmitOrderExceptionPresenterImpl) mPresenter).doApplyOrderException(map, new IUploadListener() {
                        @Override
                        public void onRequestProgress(long bytesWritten, long contentLength) {
                            Log.e("vic8888", "bytesWritten:" + bytesWritten);
                            Log.e("vic8888", "contentLength:" + contentLength);
                            Log.e("vic8888", "进度:" + (double) bytesWritten / contentLength);
                        }
                    });
                }
            }else{
                ToastUtils.TextToast("请上传异常截图!");
            }

        }else{
            ToastUtils.TextToast("订单数据异常！");
        }
    }
        /**
         * Posts on the default EventBus, so subscribers to updataOrderDetails learn that a report
         * was accepted.
         */
        private void sendUpdataOrderDetailsEvent(){
            MessageEvent messageEvent =new MessageEvent(CommonConstants.updataOrderDetails);
            EventBus.getDefault().post(messageEvent);
        }


    @Override
    public void showApplyOrderExceptionData(BaseBean baseBean) {
        ToastUtils.TextToast(instences, "提交成功！");
        // The update event is posted before finish() closes this screen.
        sendUpdataOrderDetailsEvent();
        finish();
    }

    @Override
    public void showApplyOrderExceptionDataError(String error) {
        // A failure keeps the screen and all its inputs, so the user can submit again.
        ToastUtils.TextToast(instences, error);
    }

}

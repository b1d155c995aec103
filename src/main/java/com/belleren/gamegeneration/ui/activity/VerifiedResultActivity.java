/*
 * Loads the user's current verification record, fills the form with it, and lets the user resubmit
 * name, ID number and photo when the record allows it. initData fetches the record through the
 * presenter. showVerifiedResultData then copies the saved name, ID and image address into the
 * fields and into strName, strIDNumber and imgUrl, and sets which controls are enabled based on
 * the audit flag. The submit path works like the first-time verification screen: the photo picker
 * fills imgUrl, checkInput stores the trimmed text, and doSubmit sends multipart parts. On success
 * the screen posts one refresh event and closes with RESULT_OK after 1.2 seconds. showLoading uses
 * the request url to choose the dialog text.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.impl.model.VerifiedResultModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.VerifiedResultPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IVerifiedResultView;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//认证结果进入修改/或者认证失败要求重新认证
public class VerifiedResultActivity extends MyBaseActivity<VerifiedResultPresenterImpl, VerifiedResultModelImpl> implements IVerifiedResultView {
    private EditText etVerifiedResultName;//姓名
    private EditText etVerifiedResultIdcard;//身份证号码
    private ImageView ivVerifiedResultPhoto;//照片
    private LinearLayout llVerifiedResultUnsuccessful;//认证结果
    private TextView tvVerifiedResultFailureReason;//认证失败原因
    private Button btnVerifiedResultSubmit;//提交审核
    /**
     * Holds either the image address read from the saved record or a local path from the picker,
     * whichever was set last. Any non-empty value passes checkInput.
     */
    private String imgUrl;
    private String strName;
    private String strIDNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();//初始化顶部栏
        etVerifiedResultName = findViewById(R.id.et_verified_result_name);
        // Both text fields start editable; showVerifiedResultData may disable them once the record
        // arrives.
        etVerifiedResultName.setEnabled(true);
        etVerifiedResultIdcard = findViewById(R.id.et_verified_result_idcard);
        etVerifiedResultIdcard.setEnabled(true);
        llVerifiedResultUnsuccessful = findViewById(R.id.ll_verified_result_unsuccessful);
        ivVerifiedResultPhoto = findViewById(R.id.iv_verified_result_photo);
        tvVerifiedResultFailureReason = findViewById(R.id.tv_verified_result_failure_reason);

        btnVerifiedResultSubmit = findViewById(R.id.btn_verified_result_submit);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        ivVerifiedResultPhoto.setOnClickListener(this);
        btnVerifiedResultSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The record is requested during setup, so the form stays empty and editable until the
        // response comes back.
        doGetVerifiedResultData();
    }


    //初始化顶部栏
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("实名认证", Float.parseFloat(getResources().getString(R.string.top_center_font)),//字体大小
                getResources().getColor(R.color.common_top_view_title_text_color))//字体颜色
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verified_result_submit://提交审核修改信息
                if (checkInput()) {
                    doSubmit();
                }
                break;
            case R.id.iv_verified_result_photo:
                doTakePictures();
                break;
            default:
                break;
        }
    }

    //拍照或从相册中选择照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so any image loaded from the record stays in imgUrl and the
        // preview.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; a null or empty list leaves the
                    // current photo in place.
                    if (null != selectList && selectList.size() > 0) {
                        Log.e("vic", "******selectList:" + selectList);
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            imgUrl = media.getCompressPath();//获取压缩图
                        } else {
                            imgUrl = media.getRealPath();//获取原图
                        }
                        Log.e("vic", "******imgUrl:" + imgUrl);
                        Glide.with(instences)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存转化后的图片
                                .into(ivVerifiedResultPhoto);
                    }
                    break;
                // This result is handled exactly like the album result and overwrites the same
                // imgUrl.
                case 909:
                    // 拍照结果回调
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList2 && selectList2.size() > 0) {
                        Log.e("vic", "***拍照***selectList:" + selectList2);
                        LocalMedia media = selectList2.get(0);
                        if (media.isCompressed()) {
                            imgUrl = media.getCompressPath();//获取压缩图
                        } else {
                            imgUrl = media.getRealPath();//获取原图
                        }
                        Log.e("vic", "***拍照***imgUrl:" + imgUrl);
                        Glide.with(instences)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存转化后的图片
                                .into(ivVerifiedResultPhoto);
                    }
                    break;
            }
        }
    }

    //查看认证信息（认证状态）
    private void doGetVerifiedResultData() {
        // The map stays empty, so this screen adds no parameters to the status request.
        HashMap<String, String> params = new HashMap<>();
        if (mPresenter != null) {
            mPresenter.getVerifiedResult(params);
        }
    }

    //选择照片
    private void doTakePictures() {
        //调用自定义方法
        PictureUtils.openAlbum(this);
    }

    //检测输入的数据
    private boolean checkInput() {
        // Because showVerifiedResultData fills these fields and imgUrl from the record, a rejected
        // record can be resubmitted without typing again or picking a new photo.
        strName = etVerifiedResultName.getText().toString().trim();
        strIDNumber = etVerifiedResultIdcard.getText().toString().trim();

        if (CommonUtil.isEmpty(strName)) {
            ToastUtils.TextToast(instences, "姓名不能为空！");
            return false;
        }
        if (CommonUtil.isEmpty(strIDNumber)) {
            ToastUtils.TextToast(instences, "身份证号码不能为空！");
            return false;
        }
        if (CommonUtil.isEmpty(imgUrl)) {
            ToastUtils.TextToast(instences, "请上传证件照片！");
            return false;
        }

        return true;
    }

    //提交资料做实名认证
    private void doSubmit() {
        // If there is no presenter, the tap does nothing.
        if (mPresenter != null) {
            Map<String, RequestBody> params = new HashMap<>();
            //name:realName
            params.put("realName", RequestBody.create(MediaType.parse("form-data"), strName));
            //   idCard
            params.put("idCard", RequestBody.create(MediaType.parse("form-data"), strIDNumber));

            //根据URL创建一个File对象
            File imgFile = new File(imgUrl);
            //根据File对象创建图片的RequestBody，其中指明了图片的MediaType
            if (imgFile.exists()) {
                RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
                // The key closes the quoted part name and adds a filename attribute, so a header
                // built as name="<key>" reads name="imageFile"; filename="a.jpg" for a file named
                // a.jpg.
                params.put("imageFile\"; filename=\"" + imgFile.getName(), imgBody);
            }
            mPresenter.doVerified(params, new IUploadListener() {
                @Override
                public void onRequestProgress(final long bytesWritten, final long contentLength) {
                    Log.e("vic8888", "bytesWritten:" + bytesWritten);
                    Log.e("vic8888", "contentLength:" + contentLength);
                    // Example: 300 of 1200 bytes gives 0.25. A zero contentLength gives NaN or
                    // Infinity rather than an exception; the value is only logged.
                    double currentProgress = (double) bytesWritten / contentLength;
                    Log.e("vic8888", "进度:" + currentProgress);
                }
            });
        }
    }

    //初始化认证状态返回结果
    @Override
    public void showVerifiedResultData(final VerifiedResultInfoBean verifiedResultInfoBean) {
        // A null bean or a missing authentication record changes nothing, and the form stays in
        // the editable state set by initView.
        if (verifiedResultInfoBean != null && verifiedResultInfoBean.getUserAuthentication() != null) {
            strName = verifiedResultInfoBean.getUserAuthentication().getRealName();
            strIDNumber = verifiedResultInfoBean.getUserAuthentication().getIdCard();
            // An empty saved value is not written to the field, so the field keeps its current
            // text. checkInput reads the fields again, so the overwritten strName and strIDNumber
            // do not matter.
            if (!CommonUtil.isEmpty(strName)) {
                etVerifiedResultName.setText(strName);
            }
            if (!CommonUtil.isEmpty(strIDNumber)) {
                etVerifiedResultIdcard.setText(strIDNumber);
            }
            // imgUrl is set even when the address is empty; in that case checkInput asks for a
            // photo before a resubmission.
            imgUrl = verifiedResultInfoBean.getUserAuthentication().getIdCardImage();//获取图片地址
            if (!CommonUtil.isEmpty(imgUrl)) {
                Glide.with(instences).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivVerifiedResultPhoto);
            }

            // This branch only disables the two text fields and hides the result block. The photo
            // and submit button keep whatever enabled state they already had.
            if (verifiedResultInfoBean.getUserAuthentication().getAuditFlag() == 2) {//认证成功
                etVerifiedResultName.setEnabled(false);
                etVerifiedResultIdcard.setEnabled(false);
                llVerifiedResultUnsuccessful.setVisibility(View.GONE);//隐藏
            } else if (verifiedResultInfoBean.getUserAuthentication().getAuditFlag() == 1) {//待审核
                etVerifiedResultName.setEnabled(true);
                etVerifiedResultIdcard.setEnabled(true);
                llVerifiedResultUnsuccessful.setVisibility(View.VISIBLE);//认证结果显示
                ivVerifiedResultPhoto.setEnabled(false);//不可点击
                tvVerifiedResultFailureReason.setVisibility(View.GONE);//不显示认证失败原因赋值
                btnVerifiedResultSubmit.setEnabled(false);//不可点击
                btnVerifiedResultSubmit.setText("审核中");
            } else if (verifiedResultInfoBean.getUserAuthentication().getAuditFlag() == 3 ||//拒绝通过
                    verifiedResultInfoBean.getUserAuthentication().getAuditFlag() == 4) {//认证失败
                etVerifiedResultName.setEnabled(true);
                etVerifiedResultIdcard.setEnabled(true);
                llVerifiedResultUnsuccessful.setVisibility(View.VISIBLE);//认证结果显示
                ivVerifiedResultPhoto.setEnabled(true);//可点击
                tvVerifiedResultFailureReason.setVisibility(View.VISIBLE);//显示认证失败原因赋值
                tvVerifiedResultFailureReason.setText("失败原因：" + verifiedResultInfoBean.getUserAuthentication().getRemark());
                btnVerifiedResultSubmit.setEnabled(true);//可点击
                btnVerifiedResultSubmit.setText("继续提交");
            } else {//未认证
                etVerifiedResultName.setEnabled(true);
                etVerifiedResultIdcard.setEnabled(true);
                llVerifiedResultUnsuccessful.setVisibility(View.VISIBLE);//认证结果显示
                ivVerifiedResultPhoto.setEnabled(true);//可点击
                tvVerifiedResultFailureReason.setVisibility(View.GONE);//不显示认证失败原因赋值
                btnVerifiedResultSubmit.setEnabled(true);//可点击
                btnVerifiedResultSubmit.setText("提交审核");
            }
        }
    }

    @Override
    public void showVerifiedResultDataError(final String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    //更新用户个人信息的事件
    private void sendUpdataUserDetailsEvent() {
        MessageEvent messageEvent_other = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(messageEvent_other);
    }

    //提交资料返回结果
    @Override
    public void showVerifiedData(final BaseBean baseBean) {
        // Only the user-details refresh event is posted here.
        ToastUtils.TextToast(instences, "提交成功!");
        sendUpdataUserDetailsEvent();
        // The 1200 ms delay lets the toast show before the screen closes. new Handler() uses the
        // calling thread's Looper, so this callback needs to run on such a thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();//关闭当前页面
            }
        }, 1200);

    }

    //提交资料返回结果失败
    @Override
    public void showVerifiedDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showError(String errorMsg, String url) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String url) {
        // The url must match this path string exactly to get the submit text; any other request,
        // such as the status fetch, shows the generic loading text.
        if ("front/user/authentication".equals(url)) {//实名认证提交资料
            showDialog("资料提交中。。。");
        } else {
            showDialog("加载中。。。");
        }
    }

    @Override
    public void closeLoading(String url) {
        dismisDialog();
    }

}

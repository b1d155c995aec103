/*
 * Collects a real name, an ID number and one ID photo, then uploads them as a multipart request
 * through the presenter. Tapping the photo opens the picker through PictureUtils, and
 * onActivityResult stores the picked path in imgUrl and shows a preview. Tapping submit runs
 * checkInput, which stores the trimmed text in strName and strIDNumber, and then doSubmit builds
 * the request parts from those fields and imgUrl. The presenter calls back showLoading and
 * closeLoading around the request. On success, showVerifiedData shows a toast, posts two EventBus
 * refresh events and closes the screen with RESULT_OK after 1.2 seconds.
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
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.impl.model.VerifiedModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.VerifiedPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IVerifiedView;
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

//认证
public class VerifiedActivity extends MyBaseActivity<VerifiedPresenterImpl, VerifiedModelImpl> implements IVerifiedView {

    private EditText etVerifiedName;//姓名
    private EditText etVerifiedIdNumber;//身份证号码
    private ImageView ivVerifiedPhoto;//照片
    private LinearLayout llVerifiedResult;//认证结果
    private TextView tvVerifiedFailureReason;//认证失败原因

    private Button btnSubmit;//提交审核

    /**
     * Path of the chosen photo, set only in onActivityResult; checkInput blocks submission while
     * it is empty, and doSubmit opens it as a File.
     */
    private String imgUrl;
    /**
     * This field and strIDNumber are written by checkInput and read by doSubmit, so doSubmit
     * depends on checkInput having run first, as onClick ensures.
     */
    private String strName;
    private String strIDNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();//初始化顶部栏
        etVerifiedName = findViewById(R.id.et_verified_name);
        etVerifiedIdNumber = findViewById(R.id.et_verified_id_number);
        ivVerifiedPhoto = findViewById(R.id.iv_verified_photo);
        llVerifiedResult = findViewById(R.id.ll_verified_result);
        tvVerifiedFailureReason = findViewById(R.id.tv_verified_failure_reason);

        btnSubmit = findViewById(R.id.btn_verified_submit);

    }


    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

        ivVerifiedPhoto.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    //初始化顶部栏
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        // Float.parseFloat needs the top_center_font string resource to hold plain numeric text,
        // or initView fails with NumberFormatException.
        tabTopView.setTitle("实名认证", Float.parseFloat(getResources().getString(R.string.top_center_font)),//字体大小
                getResources().getColor(R.color.common_top_view_title_text_color))//字体颜色
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verified_submit:
                if (checkInput()) {
                    doSubmit();
                }
                break;
            case R.id.iv_verified_photo:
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
        // A cancelled or failed pick skips both branches, so imgUrl and the preview keep the
        // previous photo.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty list also keeps the previous photo; when several items come
                    // back, only the first one is used.
                    if (null != selectList && selectList.size() > 0) {
                        Log.e("vic", "******selectList:" + selectList);
                        LocalMedia media = selectList.get(0);
                        // The compressed file is used when the picker produced one, which keeps
                        // the upload smaller; otherwise the original file's path is used.
                        if (media.isCompressed()) {
                            imgUrl = media.getCompressPath();//获取压缩图
                        } else {
                            imgUrl = media.getRealPath();//获取原图
                        }
                        Log.e("vic", "******imgUrl:" + imgUrl);
                        Glide.with(instences)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存转化后的图片
                                .into(ivVerifiedPhoto);
                    }
                    break;
                // This result is handled the same way as the album result above and writes the
                // same imgUrl field, so the last photo picked by either route wins.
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
                                .into(ivVerifiedPhoto);
                    }
                    break;
            }
        }
    }

    //选择照片
    private void doTakePictures() {
        //调用自定义方法
        PictureUtils.openAlbum(this);
    }

    //检测输入的数据
    private boolean checkInput() {
        // The checks run in order: name, then ID number, then photo. The first one that fails
        // shows its toast and returns false, so one tap shows at most one message.
        strName = etVerifiedName.getText().toString().trim();
        strIDNumber = etVerifiedIdNumber.getText().toString().trim();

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
        // Without a presenter, nothing is sent and the user sees no message.
        if (mPresenter != null) {
            Map<String, RequestBody> params = new HashMap<>();
            //name:realName
            params.put("realName", RequestBody.create(MediaType.parse("form-data"), strName));
            //   idCard
            params.put("idCard", RequestBody.create(MediaType.parse("form-data"), strIDNumber));

            //根据URL创建一个File对象
            File imgFile = new File(imgUrl);
            //根据File对象创建图片的RequestBody，其中指明了图片的MediaType
            RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            // The key closes the quoted part name and adds a filename attribute. If the header is
            // built as name="<key>", a file named a.jpg gives name="imageFile"; filename="a.jpg".
            params.put("imageFile\"; filename=\"" + imgFile.getName(), imgBody);
            // The listener only logs upload progress; the result arrives through showVerifiedData
            // or showVerifiedDataError.
            mPresenter.doVerified(params, new IUploadListener() {
                @Override
                public void onRequestProgress(final long bytesWritten, final long contentLength) {
                    Log.e("vic8888", "bytesWritten:" + bytesWritten);
                    Log.e("vic8888", "contentLength:" + contentLength);
                    // Example: 512 bytes written of 2048 gives 0.25. A contentLength of 0 gives
                    // NaN or Infinity instead of throwing, because this is double division.
                    double currentProgress = (double) bytesWritten / contentLength;
                    Log.e("vic8888", "进度:" + currentProgress);
                }
            });
        }
    }

    //提交资料返回结果
    @Override
    public void showVerifiedData(final BaseBean baseBean) {
        ToastUtils.TextToast(instences, "提交成功!");
        // Both events are posted before the screen closes, so subscribers can reload the user's
        // data.
        sendUpdataUserDetailsEvent();//发送更新个人信息的事件
        sendUpdataUserInfoEvent();//发送更新用户个人信息的事件
        // The 1200 ms delay lets the success toast show before finish(). new Handler() binds to
        // the calling thread's Looper, so this callback must run on a thread that has one.
        // RESULT_OK lets the screen that opened this one know the submission succeeded.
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
        // The url argument is ignored, so every request on this screen shows the submit text.
        showDialog("资料提交中。。。");
    }

    @Override
    public void closeLoading(String url) {
        dismisDialog();
    }

    //发送更新个人信息的事件
    private void sendUpdataUserDetailsEvent() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(messageEvent);
    }

    //更新用户个人信息的事件
    private void sendUpdataUserInfoEvent() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageEvent);
    }


}

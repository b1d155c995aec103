/*
 * Shows the signed-in user's account profile and lets them edit it. Fields are filled from the
 * locally stored user; rows open editor screens whose results update only the on-screen text. A
 * tapped head row opens an ActionSheet whose album or camera choice leads to onActivityResult,
 * upLoadHeadImg, the presenter and then showUploadHeadData. The headUrl field carries the chosen
 * path from the picker result to that success callback. Logout tears down push and messaging
 * sessions, clears the stored user and returns to the login screen.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.upload.IUploadListener;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.AccountSettingsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.AccountSettingsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IAccountSettingsView;
import com.belleren.gamegeneration.utils.PictureUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.ProtocolHintWindow;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号设置界面
 */
public class AccountSettingsActivity extends MyBaseActivity<AccountSettingsPresenterImpl, AccountSettingsModelImpl> implements ActionSheet.OnActionSheetSelected, IAccountSettingsView {

    /**
     * Request codes that onActivityResult matches to tell each editor screen's result apart; they
     * must stay distinct from each other and from the picker request codes handled there.
     */
    private static final int CHANGE_NIKE_NAME = 1001;
    private static final int CHANGE_PHONE = 1002;
    private static final int CHANGE_QQ = 1003;
    private static final int CHANGE_SIGNATURE = 1004;


    private LinearLayout llHead;
    private ImageView ivHead;
    private LinearLayout llUserName;
    private TextView tvUserName;
    private TextView tvCopyUserNo;                   //复制userNo
    private LinearLayout llNickName;
    private TextView tvNickName;
    private LinearLayout llLevel;
    private TextView tvLevel;
    private LinearLayout llPhone;
    private TextView tvPhone;
    private LinearLayout llQQ;
    private TextView tvQQ;
    private LinearLayout llSignature;
    private TextView tvSignature;
    private LinearLayout llLogout;

    private TextView tvVersion;                     //当前版本号
    private TextView tvService;                     //服务协议
    private TextView tvPrivacy;                     //隐私政策

    /**
     * Set from the picker result before upload and read again in showUploadHeadData, so a second
     * pick made before the first upload finishes replaces the path that success will display and
     * save.
     */
    private String headUrl;                         //头像地址


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar is built before the views are looked up; nothing else here depends on it.
        initTitle();

        llHead = findViewById(R.id.ll_account_setting_user_head);
        ivHead = findViewById(R.id.iv_account_setting_user_head);
        llUserName = findViewById(R.id.ll_account_setting_user_name);
        tvUserName = findViewById(R.id.tv_account_setting_user_name);
        tvCopyUserNo = findViewById(R.id.tv_account_setting_copy_user_no);
        llNickName = findViewById(R.id.ll_account_setting_nick_name);
        tvNickName = findViewById(R.id.tv_account_setting_nick_name);
        llLevel = findViewById(R.id.ll_account_setting_level);
        tvLevel = findViewById(R.id.tv_account_setting_level);
        llPhone = findViewById(R.id.ll_account_setting_phone);
        tvPhone = findViewById(R.id.tv_account_setting_phone);
        llQQ = findViewById(R.id.ll_account_setting_qq);
        tvQQ = findViewById(R.id.tv_account_setting_qq);
        llSignature = findViewById(R.id.ll_account_setting_signature);
        tvSignature = findViewById(R.id.tv_account_setting_signature);
        llLogout = findViewById(R.id.ll_account_setting_logout);
        tvVersion = findViewById(R.id.tv_account_setting_current_version);

        tvService = findViewById(R.id.tv_account_setting_protocol_service);
        tvPrivacy = findViewById(R.id.tv_account_setting_protocol_privacy);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {
        // Every clickable row routes to this activity's onClick(View), which switches on the view
        // ID; the user-name row itself gets no listener, only its copy button does.
        llHead.setOnClickListener(this);
        tvCopyUserNo.setOnClickListener(this);
        llNickName.setOnClickListener(this);
        llLevel.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llSignature.setOnClickListener(this);
        llLogout.setOnClickListener(this);

        tvService.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // The UI is filled once from the cached user, not from a network call; later edits arrive
        // through onActivityResult and showUploadHeadData.
        UserDetailsBean localUserDetailsBean = UserUtil.getLocalUser();

        //头像
        Glide.with(instences)
                .load(localUserDetailsBean.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleCrop())
                .into(ivHead);
        tvUserName.setText(localUserDetailsBean.getUserNo());
        tvNickName.setText(localUserDetailsBean.getNickName());

        //代练等级
        if (localUserDetailsBean.getDlLevel() <= 3) {
            //初级代练
            tvLevel.setText("初级代练");
        } else if (localUserDetailsBean.getDlLevel() > 3 && localUserDetailsBean.getDlLevel() < 9) {
            //中级代练
            tvLevel.setText("中级代练");
        } else {
            //高级代练
            tvLevel.setText("高级代练");
        }

        tvPhone.setText(localUserDetailsBean.getMobile());
        // An empty QQ or signature shows the placeholder text, which the goChange pages below turn
        // back into an empty string before passing it on.
        if (CommonUtil.isEmpty(localUserDetailsBean.getQq())){
            tvQQ.setText("未设置");
        }else {
            tvQQ.setText(localUserDetailsBean.getQq());
        }
        if (CommonUtil.isEmpty(localUserDetailsBean.getPersonalSign())){
            tvSignature.setText("未设置");
        }else {
            tvSignature.setText(localUserDetailsBean.getPersonalSign());
        }


        tvVersion.setText(APPUtil.getAppVersionName(instences));

    }


    //初始化标题
    private void initTitle() {
        new TabTopView(this)
                .setTitle("账号设置",
                        Float.parseFloat(getResources().getString(R.string.top_center_font)),
                        getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account_setting_user_head:
                // Opens the album/camera choice sheet with this activity as the selection
                // callback, which lands in onClick(int).
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.tv_account_setting_copy_user_no:
                copyUserNumber(UserUtil.getLocalUser().getUserNo());
                break;
            case R.id.ll_account_setting_nick_name:
                goChangeNikeNamePage();
                break;
            case R.id.ll_account_setting_level:
                //代练等级界面
                startActivity(TrainingLevelActivity.class);
                break;
            case R.id.ll_account_setting_phone:
                goChangePhonePage();
                break;
            case R.id.ll_account_setting_qq:
                goChangeQQPage();
                break;
            case R.id.ll_account_setting_signature:
                goChangeSignaturePage();
                break;
            case R.id.ll_account_setting_logout:
                doLogOut();
                break;

            case R.id.tv_account_setting_protocol_service:           //服务协议
                goProtocolPage(4);
                break;
            case R.id.tv_account_setting_protocol_privacy:           //隐私政策
                showProtocolPrivacyDialog();
                break;

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the displayed values stay as they were; each editor
        // returns its new value under the same extra key this activity sent it under.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHANGE_NIKE_NAME) {
                String name = data.getStringExtra("nikeName");
                // Only the text view is updated here; the cached user object is not touched by
                // this method.
                tvNickName.setText(name);
            } else if (requestCode == CHANGE_PHONE) {
                String phone = data.getStringExtra("phone");
                tvPhone.setText(phone);
            } else if (requestCode == CHANGE_QQ) {
                String qq = data.getStringExtra("qq");
                tvQQ.setText(qq);
            } else if (requestCode == CHANGE_SIGNATURE) {
                String signature = data.getStringExtra("signature");
                tvSignature.setText(signature);

            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 相册选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    Log.e("vic", "******selectList:" + selectList);
                    // 压缩过则取压缩路径，否则取真实路径
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.isCompressed()) {
                        headUrl = localMedia.getCompressPath();
                    } else {
                        headUrl = localMedia.getRealPath();
                    }

                    Log.e("vic", "******headUrl:" + headUrl);
                    //上传图片
                    upLoadHeadImg(headUrl);

                }
            } else if (requestCode == 909) {
                // 拍照结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    Log.e("vic", "***拍照***selectList:" + selectList);
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.isCompressed()) {
                        headUrl = localMedia.getCompressPath();
                    } else {
                        headUrl = localMedia.getPath();
                    }

                    Log.e("vic", "***拍照***headUrl:" + headUrl);
                    //上传图片
                    upLoadHeadImg(headUrl);
                }
            }
        }
    }


    //复制用户的userNo
    private void copyUserNumber(String userNo) {
        ClipboardManager clipboardManager = (ClipboardManager) instences.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label is passed, so only the user number text goes onto the clipboard.
        ClipData clipData = ClipData.newPlainText(null, userNo);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.TextToast("复制成功");
    }


    /**
     * The parameter shadows the headUrl field; an empty or null path shows an error toast and
     * nothing is sent.
     */
    private void upLoadHeadImg(String headUrl) {
        if (!TextUtils.isEmpty(headUrl)) {
            Map<String, RequestBody> requestBodyMap = new HashMap<>();
            File file = new File(headUrl);                                        //创建文件对象
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);        //文件的请求体
            // The map key is shaped so that, when placed inside a quoted part name, it closes the
            // name and appends a filename attribute; for a.jpg it reads imageFile";
            // filename="a.jpg.
            String fileName = "imageFile\"; filename=\"" + file.getName();           // key中的imageFile为上传的字段名，并带上文件名
            requestBodyMap.put(fileName, requestBody);
            mPresenter.doUploadHead(requestBodyMap, new IUploadListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength) {
                    Log.e("vic8888", "bytesWritten:" + bytesWritten);
                    Log.e("vic8888", "contentLength:" + contentLength);
                    // The cast to double comes before the division, so 512 of 1024 bytes logs 0.5
                    // instead of integer 0.
                    Log.e("vic8888", "进度:" + (double) bytesWritten / contentLength);
                }
            });
        } else {
            ToastUtils.TextToast("获取图片资源失败！");
        }
    }


    //更改昵称
    private void goChangeNikeNamePage() {
        Intent intent = new Intent(this, SetNickNameActivity.class);
        // The current text is sent as the editor's starting value under the same key
        // onActivityResult reads back.
        intent.putExtra("nikeName",tvNickName.getText().toString());
        startActivityForResult(intent, CHANGE_NIKE_NAME);
    }


    //更改电话号码
    private void goChangePhonePage() {
        Intent intent = new Intent(this, ResetBindingPhoneActivity.class);
        intent.putExtra("phone",tvPhone.getText().toString());
        startActivityForResult(intent, CHANGE_PHONE);
    }

    //qq联系方式
    private void goChangeQQPage() {
        Intent intent = new Intent(this, SetContactQQActivity.class);
        String qq  = tvQQ.getText().toString();
        // The placeholder is swapped for an empty string, so an actual QQ value equal to the
        // placeholder text would also be sent as empty.
        if (qq.equals("未设置")){
            intent.putExtra("qq","");
        }else {
            intent.putExtra("qq",qq);
        }

        startActivityForResult(intent, CHANGE_QQ);
    }

    //更改个性签名
    private void goChangeSignaturePage() {
        Intent intent = new Intent(this, SetSignatureActivity.class);
        String signature = tvSignature.getText().toString();
        // Same placeholder-to-empty mapping as goChangeQQPage, applied to the signature.
        if (signature.equals("未设置")){
            intent.putExtra("signature","");
        }else {
            intent.putExtra("signature",signature);
        }
        startActivityForResult(intent, CHANGE_SIGNATURE);
    }


    //退出登录
    private void doLogOut() {
        //1.删除jpush的别名
        JPushInterface.deleteAlias(instences, 100110);

        //2.极光登出
        JMessageClient.logout();

        //3.发送公共广播
        BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 2);
        //4.清除本地用户数据
        UserUtil.clearLocalUser();
        //5.关闭页面
        AppManager.getAppManager().finishActivity();
        //6.回到登录页面
        startActivity(LoginActivity.class);
    }


    //服务协议和隐私政策
    private void showProtocolPrivacyDialog() {
        // The stored agreement flag defaults to false when never saved and is passed to the dialog
        // so it can reflect the current choice.
        boolean isProtocol = (boolean) PreferenceUtil.get("approvedProtocol", false);
        ProtocolHintWindow protocolHintWindow =new ProtocolHintWindow(instences, "服务协议和隐私政策",
                "请您务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要搜集你得设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。  \n" +
                        "   你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。   ",isProtocol);
        protocolHintWindow.setListener(new ProtocolHintWindow.ProtocolHintDialogClick() {
            @Override
            public void onConfirm() {
                // Confirm and cancel overwrite the same preference, so the last button pressed
                // decides the stored value.
                PreferenceUtil.put("approvedProtocol", true);
            }

            @Override
            public void onCancel() {
                PreferenceUtil.put("approvedProtocol", false);
            }

            @Override
            public void onServiceAgreement() {
                // The two links open the protocol page with different types; the service row in
                // onClick uses the same type as this service link.
                goProtocolPage(4);
            }

            @Override
            public void onPrivacyPolicy() {
                goProtocolPage(3);
            }
        });

        new XPopup.Builder(instences)
                .asCustom(protocolHintWindow)
                .show();

    }


    //跳转到协议页面
    private void goProtocolPage(int type) {
        startActivity(new Intent(this, ProtocolActivity.class)
                .putExtra("type", type)
        );
    }


    @Override
    public void onClick(int index) {
        // Index 100 opens the album and 200 the camera, as the inline labels say; any other index
        // does nothing.
        switch (index) {
            case 100:     //相册
                PictureUtils.openAlbum(this);
                break;
            case 200:       //拍照
                PictureUtils.openCamera(this);
                break;
        }
    }



    /**
     * 发送刷新用户数据的EventBus
     */
    private void sendUpdataUserDetailsEvent() {
        // Posts on the default EventBus so other subscribed screens can reload user details after
        // the head image changes.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserDetails);
        EventBus.getDefault().post(messageEvent);
    }



    //上传头像成功
    @Override
    public void showUploadHeadData(BaseBean baseBean) {
        ToastUtils.TextToast(instences, "上传成功");
        // The image is reloaded from the local path in headUrl; the response bean is not read.
        Glide.with(instences)
                .load(headUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleCrop())
                .into(ivHead );

        UserDetailsBean localUserDetailsBean = UserUtil.getLocalUser();
        // The cached user's head image becomes that same local path and is saved before the
        // refresh event is posted, so subscribers reading the cache see the new value.
        localUserDetailsBean.setHeadImage(headUrl);

        UserUtil.saveUser2Local(localUserDetailsBean);

        sendUpdataUserDetailsEvent();

    }

    //上传失败
    @Override
    public void showUploadHeadDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }


    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String string) {
        // The passed text is ignored; the dialog always shows the uploading message.
        showDialog("上传中...");
    }

    @Override
    public void closeLoading(String string) {
        dismisDialog();
    }

}

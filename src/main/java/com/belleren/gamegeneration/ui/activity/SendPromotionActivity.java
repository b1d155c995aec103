/*
 * Shows the signed-in user's promotion link and lets the user copy it or an edited blurb to the
 * clipboard, or share the link to QQ, QZone, WeChat or WeChat Moments. shareUrl is read once in
 * initParams from the local user and then used by initData and by every share path. Clicks on the
 * copy and share views all reach onClick, which picks a path by view id. The QQ and QZone paths
 * first check that the QQ client is installed; the WeChat paths do not. OnekeyShare opens the
 * ShareSDK share UI for one platform, while showShare calls a platform's share directly and
 * reports the outcome with a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.SendPromotionModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SendPromotionPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISendPromotionView;
import com.belleren.gamegeneration.utils.ShareUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;

public class SendPromotionActivity extends MyBaseActivity<SendPromotionPresenterImpl,SendPromotionModelImpl> implements ISendPromotionView {

    /**
     * tvLink holds the displayed link, and the copy-link action reads its text back, so what gets
     * copied is whatever initData put there.
     */
    private TextView tvLink, tvSendPromotionCopyLink, tvShareMenuTypeQq, tvShareMenuTypeQzone, tvShareMenuTypeWeixin, tvShareMenuTypePengyouquan,tvSendPromotionCopyCopywriting;
    private EditText etEditCopywritingInput;
    /**
     * Set once in initParams and never changed afterwards; it can be null or empty when the local
     * user has no extend URL.
     */
    private String shareUrl;
    /**
     * Used as the title on every OnekeyShare share; showShare uses its own fixed titles instead.
     */
    private String shareTitle = "e游";

    @Override
    public void initParams() {
        super.initParams();
        // Needs a locally stored user, because the result of getLocalUser() is dereferenced with
        // no check.
        shareUrl = UserUtil.getLocalUser().getExtendUrl();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        tvLink = findViewById(R.id.tv_send_promotion_link);
        tvSendPromotionCopyLink = findViewById(R.id.tv_send_promotion_copy_link);

        etEditCopywritingInput = findViewById(R.id.et_edit_copywriting_input);
        tvSendPromotionCopyCopywriting = findViewById(R.id.tv_send_promotion_copy_copywriting);

        tvShareMenuTypeQq = findViewById(R.id.tv_share_menu_type_qq);
        tvShareMenuTypeQzone = findViewById(R.id.tv_share_menu_type_qzone);
        tvShareMenuTypeWeixin = findViewById(R.id.tv_share_menu_type_weixin);
        tvShareMenuTypePengyouquan = findViewById(R.id.tv_share_menu_type_pengyouquan);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {
        // Every listener is this activity, so onClick must handle each of these ids. The views
        // come from initView, which must therefore run before this method.
        tvSendPromotionCopyLink.setOnClickListener(this);
        tvSendPromotionCopyCopywriting.setOnClickListener(this);
        tvShareMenuTypeQq.setOnClickListener(this);
        tvShareMenuTypeQzone.setOnClickListener(this);
        tvShareMenuTypeWeixin.setOnClickListener(this);
        tvShareMenuTypePengyouquan.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // A null or empty URL shows blank text. For example, with shareUrl null the link view is
        // "" and copying the link puts an empty string on the clipboard.
        if (!CommonUtil.isEmpty(shareUrl)) {
            tvLink.setText(shareUrl);
        } else {
            tvLink.setText("");
        }
    }

    private void initTitle() {
        new TabTopView(this)
                .setTitle("创建分享", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_promotion_copy_copywriting:
                // Copies the edit box as it stands, with no trim or empty check, so an empty blurb
                // still copies and still shows the success toast.
                doCopy(etEditCopywritingInput.getText().toString());
                break;
            case R.id.tv_send_promotion_copy_link:
                doCopy(tvLink.getText().toString());
                break;

            case R.id.tv_share_menu_type_qq://qq
                // QQ and QZone sharing both depend on the QQ client, so both cases use the same
                // check and the same install prompt.
                if (ShareUtils.isQQClientAvailable(instences)) {
                    OnekeyShare(QQ.NAME);
                } else {
                    Toast.makeText(instences, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_menu_type_qzone:
                if (ShareUtils.isQQClientAvailable(instences)) {
                    OnekeyShare(QZone.NAME);
                } else {
                    Toast.makeText(instences, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_menu_type_weixin:
                // WeChat and Moments go straight to OnekeyShare with no client check here.
                OnekeyShare(Wechat.NAME);
                break;
            case R.id.tv_share_menu_type_pengyouquan:
                OnekeyShare(WechatMoments.NAME);
                break;
        }
    }


    /**
     * Builds a plain-text ClipData with a null label, which replaces the current primary clip. The
     * success toast is shown without checking anything.
     */
    private void doCopy(String text) {
        //获取剪贴版
        ClipboardManager clipboard = (ClipboardManager)instences.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip;
        clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.TextToast("复制成功");
    }

    /**
     * The platform is set only when the name is non-null, and every caller here passes a platform
     * NAME constant.
     */
    private void OnekeyShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        if(platformName!=null){
            oks.setPlatform(platformName);
        }
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        // The share text comes from the promotion_share_link_url string resource, with shareUrl as
        // its format argument.
        oks.setText(getString(R.string.promotion_share_link_url,shareUrl));

        // The same shareUrl is given as both the title link and the page URL.
        oks.setUrl(shareUrl);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * shareType 1：qq聊天，2：qq空间，3：微信，4：朋友圈
     */
    private void showShare(int shareType) {
        // Each branch builds its own ShareParams, fetches the platform from ShareSDK, and attaches
        // a listener that toasts on error, completion or cancel before calling share. Types
        // outside 1–4 do nothing.
        if (shareType == 1) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("立即分享");
            sp.setText("立即赚钱");
            sp.setTitleUrl(shareUrl); // 标题的超链接
            Platform qq = ShareSDK.getPlatform (QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.TextToast(instences, "QQ分享失败！");
                }
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.TextToast(instences, "QQ分享成功！");
                }
                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.TextToast(instences, "QQ分享取消！");
                }
            });
            qq.share(sp);
        }
        else if (shareType == 2)
        {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("立即分享");
            sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
            sp.setText("立即赚钱");
            sp.setSite("e游");
            // For QZone, the site name and site URL are set along with the title link, and the
            // site URL carries shareUrl.
            sp.setSiteUrl(shareUrl);
            Platform qzone = ShareSDK.getPlatform (QZone.NAME);
            qzone.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.TextToast(instences, "QQ空间分享失败！");
                }
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.TextToast(instences, "QQ空间分享成功！");
                }
                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.TextToast(instences, "QQ空间分享取消！");
                }
            });
            qzone.share(sp);
        }
        else if (shareType == 3)
        {
            Platform.ShareParams sp = new Platform.ShareParams();
            // Both WeChat branches decode the app icon as image data and use SHARE_WEBPAGE, so
            // shareUrl goes out as a web page card.
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_eyou));//设置分享图片
            sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享文件类型
            sp.setTitle("立即分享");
            sp.setText("立即赚钱");
            sp.setUrl(shareUrl);     //设置分享链接

            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            wx.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.TextToast(instences, "微信分享失败！");
                }
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.TextToast(instences, "微信分享成功！");
                }
                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.TextToast(instences, "微信分享取消！");
                }
            });
            wx.share(sp);
        }
        else if (shareType == 4)
        {
            // Same setup as the WeChat branch, but no text is set.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_eyou));//设置分享图片
            sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享文件类型
            sp.setTitle("立即分享");
            sp.setUrl(shareUrl);     //设置分享链接
            Platform wechatMoments = ShareSDK.getPlatform (WechatMoments.NAME);
            wechatMoments.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.TextToast(instences, "朋友圈分享失败！");
                }
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.TextToast(instences, "朋友圈分享成功！");
                }
                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.TextToast(instences, "朋友圈分享取消！");
                }
            });
            wechatMoments.share(sp);
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that holds every view id looked up in initView.
        return R.layout.activity_send_promotion;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String title) {

    }
}

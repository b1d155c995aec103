/*
 * Hosts the app's four bottom-tab pages and ties startup work to them. On data init it builds the
 * four fragments, shows the first, then selects the take-order tab; if a mobile number is stored
 * locally it logs in again through the presenter. That login's success callback saves the
 * refreshed user, sets the push alias, logs into the IM service and asks for the server version,
 * which may open an update dialog. Tab switches go through addFragment, which hides the current
 * fragment and adds or shows the target, so each fragment stays alive once added. bottomItemIndex
 * remembers the wanted tab so a login-success broadcast can reselect it.
 */
package com.belleren.gamegeneration.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.UpdateBean;
import com.belleren.gamegeneration.bean.UpdateResultBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserInfoBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.helper.BottomNavigationViewHelper;
import com.belleren.gamegeneration.mvp.impl.model.MainModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MainPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMainView;
import com.belleren.gamegeneration.ui.fragment.MessageFragment;
import com.belleren.gamegeneration.ui.fragment.MineFragment;
import com.belleren.gamegeneration.ui.fragment.PublishOrderFragment;
import com.belleren.gamegeneration.ui.fragment.TakeOrderFragment;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.utils.permission.PermissionHelper;
import com.belleren.gamegeneration.utils.permission.PermissionInterface;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Acts as the MVP view for MainPresenterImpl, the item listener for the bottom bar and the
 * callback target for PermissionHelper.
 */
public class MainActivity extends MyBaseActivity<MainPresenterImpl, MainModelImpl> implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,IMainView, PermissionInterface {
    private BottomNavigationView mBottomNavigationView;
    //fragment的集合
    private List<Fragment> mFragmentList;
    //上一次点击返回键的时间
    private long firstClick;
    /**
     * The fragment now shown; null until the first addFragment call, and compared by identity with
     * mFragmentList entries to skip reselecting the tab already shown.
     */
    private Fragment mCurrentFragment;

    //是否拥有全部权限
    private boolean hasAllPermission = false;
    // 权限帮助类
    private PermissionHelper mPermissionHelper;
    //自定义权限的requestCode
    private static final int PERMISSION_REQUEST_CODE = 10000;
    //必须的权限
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            //录音权限
            Manifest.permission.RECORD_AUDIO,
            //读取手机状态的权限
            Manifest.permission.READ_PHONE_STATE,
            // 网络变化的权限
            Manifest.permission.ACCESS_NETWORK_STATE,
            //读写SD卡的权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //读写SD卡的权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //拍照权限
            Manifest.permission.CAMERA,
    };
    /**
     * Index into mFragmentList (0 to 3) of the tab last chosen or wanted; starts at 0 and is read
     * by the login-success branch of the receiver to return to that tab.
     */
    private int bottomItemIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initParams() {
        super.initParams();
        mPermissionHelper = new PermissionHelper(this, this);
        // Asks for all six permissions at once; the outcome arrives through
        // requestPermissionsSuccess or requestPermissionsFail after onRequestPermissionsResult
        // hands the result to the helper.
        mPermissionHelper.requestPermissions(REQUIRED_PERMISSIONS);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeBackFinish(false);
        mBottomNavigationView = findViewById(R.id.bottom_navigation_view);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Order matters: the list must exist before the first fragment is added, and the bar must
        // have this listener before goTakePage, because selecting the take tab runs
        // onNavigationItemSelected, which hides the publish page and adds the take page.
        initFragment();
        initBottomNavigationView();
        goTakePage();
        // Re-login runs only when a mobile number is stored; the stored password is sent as it is,
        // together with the push registration ID of this device.
        if(!CommonUtil.isEmpty(UserUtil.getLocalUser().getMobile())){
            String registrationID = JPushInterface.getRegistrationID(MainActivity.this);//获取极光推送唯一标示符
            //请求登录接口
            Map<String, String> map = new HashMap<>();
            map.put("mobile", UserUtil.getLocalUser().getMobile());
            map.put("loginPassword", UserUtil.getLocalUser().getLoginPassword());
            map.put("registrationId", registrationID);
            map.put("channelType", "android");
            // Skips the request if no presenter was created, so no login callback will follow.
            if (null != mPresenter) {
                mPresenter.doLogin(map);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume and removed only in onDestroy, keyed by this class name
        // and the same action string the receiver checks.
        BroadcastManager.getInstance(this).addAction(MainActivity.class.getName(), "com.briladex.vic.baselibrary.app.common", receiver);
    }

    @Override
    public void onDestroy() {
        // Removes the registration under the same class name and action used in onResume.
        BroadcastManager.getInstance(this).destroy(MainActivity.class.getName(), "com.briladex.vic.baselibrary.app.common");
        super.onDestroy();
    }

    private void initFragment() {
        // The index order here has to match onNavigationItemSelected and the bottomItemIndex
        // values: 0 publish, 1 take, 2 message, 3 mine.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new PublishOrderFragment());//发单
        mFragmentList.add(new TakeOrderFragment());//接单
        mFragmentList.add(new MessageFragment());//消息
        mFragmentList.add(new MineFragment());//我的
    }

    private void initBottomNavigationView() {
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
        // With no current fragment yet, the publish page is added without hiding anything;
        // goTakePage then replaces it as the shown page.
        addFragment(R.id.layout_pager, mFragmentList.get(0));
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

    }


    /**
     * Makes the given fragment the visible page in the container: an already added fragment is
     * shown, otherwise it is added, and the current page is hidden first in both cases, so
     * fragments keep their state instead of being recreated. A null fragment is ignored. commit
     * runs asynchronously, but mCurrentFragment is updated at once so the next call already sees
     * the new page.
     */
    private void addFragment(int containerViewId, Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction trasaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (null != mCurrentFragment) {
                    trasaction.hide(mCurrentFragment).show(fragment);
                } else {
                    trasaction.show(fragment);
                }
            } else {
                if (null != mCurrentFragment) {
                    trasaction.hide(mCurrentFragment).add(containerViewId, fragment);
                } else {
                    trasaction.add(containerViewId, fragment);
                }
            }
            mCurrentFragment = fragment;
            trasaction.commit();

        }
    }

    @Override
    public void onBackPressed() {
        // On the take-order page the fragment can block the back press through isCanBack; when it
        // returns false the press is swallowed and nothing else happens.
        if (mCurrentFragment instanceof TakeOrderFragment) {
            //说明当前在接单页
            if (((TakeOrderFragment) mCurrentFragment).isCanBack()) {
                //接单页允许返回时才处理退出
                long secondClick = System.currentTimeMillis();
                // Two presses within 2000 ms exit the app. If firstClick is 10000, a press at
                // 11500 gives 1500, not above 2000, so the app exits; a press at 13000 gives 3000
                // and only shows the toast and stores the new time. Because firstClick starts at
                // 0, the first press always shows the toast.
                if (secondClick - firstClick > 2000) {
                    Toast.makeText(this, "再按一次点击退出!", Toast.LENGTH_SHORT).show();
                    firstClick = secondClick;
                } else {
                    AppManager.getAppManager().AppExit(this);
                }
            }
        } else {
            // The same two-press rule applies on every other page, and firstClick is shared with
            // the take-order branch.
            long secondClick = System.currentTimeMillis();
            if (secondClick - firstClick > 2000) {
                Toast.makeText(this, "再按一次点击退出!", Toast.LENGTH_SHORT).show();
                firstClick = secondClick;
            } else {
                AppManager.getAppManager().AppExit(this);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        //发单
        if (item.getItemId() == R.id.tab_release) {
            // When this tab is already shown nothing changes, and bottomItemIndex is updated only
            // when the page actually switches; returning true lets the bar mark the tab as
            // selected.
            if (mCurrentFragment != mFragmentList.get(0)) {
                addFragment(R.id.layout_pager, mFragmentList.get(0));
                bottomItemIndex = 0;
            }
            return true;
            //接单
        } else if (item.getItemId() == R.id.tab_take) {
            if (mCurrentFragment != mFragmentList.get(1)) {
                addFragment(R.id.layout_pager, mFragmentList.get(1));
                bottomItemIndex = 1;
            }
            return true;
            //消息
        } else if (item.getItemId() == R.id.tab_message) {
            // Set before the login check, so the wanted tab is known even if the login screen
            // opens instead.
            bottomItemIndex = 2;
            if (UserUtil.isLogin()) {
                addFragment(R.id.layout_pager, mFragmentList.get(2));
                return true;
            } else {
                // Returning false keeps the bar from highlighting this tab while the login screen
                // is open.
                goLoginPage(2);
                return false;
            }
            //我的
        } else if (item.getItemId() == R.id.tab_self) {
            bottomItemIndex = 3;
            if (UserUtil.isLogin()) {
                addFragment(R.id.layout_pager, mFragmentList.get(3));
                return true;
            } else {
                goLoginPage(3);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 8888 selects the take-order tab again through
        // goTakePage.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            //登录成功
            goTakePage();
        }
    }

    private void checkUpDate() {
        if(null!=mPresenter){
            // Sends an empty parameter map; the answer comes back through showServerVersionData or
            // showServerVersionDataError.
            HashMap<String,String> map=new HashMap<>();
            mPresenter.getServerVersion(map);
        }
    }

    private void goTakePage() {
        if (null != mBottomNavigationView) {
            final Menu menu = mBottomNavigationView.getMenu();
            // Selecting the item in code also fires onNavigationItemSelected, which switches the
            // fragment, so this does more than highlight the tab; the null check covers calls
            // before initView.
            mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_take).getItemId());
        }

    }

    /**
     * Re-runs the handler for the publish or take tab already showing, which changes no page
     * because of the identity check, then stores the requested index (2 or 3) and opens the login
     * screen. On other pages no handler runs before the login screen opens.
     */
    private void goLoginPage(int bottomItemIndex) {
        if (mCurrentFragment instanceof PublishOrderFragment) {
            onNavigationItemSelected(mBottomNavigationView.getMenu().findItem(R.id.tab_release));
        } else if (mCurrentFragment instanceof TakeOrderFragment) {
            onNavigationItemSelected(mBottomNavigationView.getMenu().findItem(R.id.tab_take));
        }
        this.bottomItemIndex = bottomItemIndex;
        startActivity(LoginActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper returns true when it consumed the result for its own request code; any other
        // result is passed on to the framework.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public int getPermissionsRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    @Override
    public void requestPermissionsSuccess() {
        hasAllPermission = true;
    }

    @Override
    public void requestPermissionsFail() {
        hasAllPermission = false;
        // Shows a short notice each time the request is refused; the activity keeps running.
        ToastUtils.TextToast(this, "您拒绝了权限请求!", Toast.LENGTH_SHORT);

    }

    /**
     * Handles the shared common action by reading the int extra result, whose default 0 matches no
     * case. Value 1 reselects the remembered tab and signs into push and IM, 2 and 3 both select
     * the publish tab, and 4 selects the take tab. Every tab change goes through
     * setSelectedItemId, so the fragment switch and the login check in onNavigationItemSelected
     * still run.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && "com.briladex.vic.baselibrary.app.common".equals(action)) {
                if (intent.hasExtra("result")) {
                    int type = intent.getIntExtra("result", 0);
                    switch (type) {
                        case 1:
                            // 登录成功，根据当前位置跳转到相应页面
                            if (bottomItemIndex == 0) {
                                final Menu menu = mBottomNavigationView.getMenu();
                                mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_release).getItemId());
                            } else if (bottomItemIndex == 1) {
                                final Menu menu = mBottomNavigationView.getMenu();
                                mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_take).getItemId());
                            } else if (bottomItemIndex == 2) {
                                final Menu menu = mBottomNavigationView.getMenu();
                                mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_message).getItemId());
                            } else if (bottomItemIndex == 3) {
                                final Menu menu = mBottomNavigationView.getMenu();
                                mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_self).getItemId());
                            }
                            //设置极光推送的别名
                            JPushInterface.setAlias(instences.getApplicationContext(), 10011,
                                    UserUtil.getLocalUser().getAlias());
                            //登录极光IM(UserNo作为用户名,登录密码作为用户密码)
                            doIMLogin(UserUtil.getLocalUser().getUserNo(), UserUtil.getLocalUser().getLoginPassword());

                            break;
                        case 2:
                            // 跳转到发单界面
                            final Menu menu = mBottomNavigationView.getMenu();
                            mBottomNavigationView.setSelectedItemId(menu.findItem(R.id.tab_release).getItemId());
                            break;
                        case 3:
                            // 跳转到发单界面
                            final Menu m = mBottomNavigationView.getMenu();
                            mBottomNavigationView.setSelectedItemId(m.findItem(R.id.tab_release).getItemId());
                            break;
                        case 4:
                            // 跳转到接单界面
                            final Menu n = mBottomNavigationView.getMenu();
                            mBottomNavigationView.setSelectedItemId(n.findItem(R.id.tab_take).getItemId());
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoginByAccountData(BaseBean bean) {
        // A null bean is ignored. The data is cast to LoginResultBean, and its user is converted
        // to details with the token attached and saved locally. Then the push alias is set and the
        // IM login uses the user number and password from the response. The version check is made
        // only after this login succeeds.
        if (null != bean) {
            LoginResultBean loginResultBean = (LoginResultBean) bean.getData();
            UserInfoBean userInfoBean = loginResultBean.getUser();
            UserDetailsBean userDetailsBean = UserUtil.formatUserDetails(userInfoBean);
            userDetailsBean.setToken(loginResultBean.getToken());
            UserUtil.saveUser2Local(userDetailsBean);
            //设置极光推送的别名
            JPushInterface.setAlias(instences.getApplicationContext(), 10011,
                    userInfoBean.getAlias());
            //登录极光IM
            doIMLogin(userInfoBean.getUserNo(), userInfoBean.getLoginPassword());
            //请求服务器版本信息
            checkUpDate();
        }

    }

    @Override
    public void showLoginByAccountDataError(String msg) {
        // A failed automatic re-login drops the stored user instead of keeping stale credentials.
        UserUtil.clearLocalUser();
    }

    @Override
    public void showServerVersionData(UpdateResultBean updateResultBean) {
        if (null != updateResultBean && null != updateResultBean.getAppVerson()) {
            UpdateBean updateBean = updateResultBean.getAppVerson();
            // Compares the installed version code with the server's version id. With installed 5
            // and server 6 the dialog opens; with a server value of 5 or less nothing happens.
            if (APPUtil.getVersionCode(instences) < updateBean.getAppVersonId()) {
                shouUpDateDialog(updateResultBean.getAppVerson());
            }
        }

    }

    @Override
    public void showServerVersionDataError(String msg) {
        Log.e("vic", "检查版本更新失败");
    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showError(String msg, String method) {
        Log.e("vic", "检查版本更新失败msg:" + msg);
    }

    private String apkUrl = "http://203.0.113.10:5001/app/e游互动2008312356.apk";
    private String updateTitle = "发现新版本V2.0.0";
    private String updateContent = "1、Kotlin重构版\n2、支持自定义UI\n3、增加md5校验\n4、更多功能等你探索";

    /**
     * Sets up and starts the update flow. The Wi-Fi check and md5 check are switched on. A
     * forceFlag of 2 makes the update forced, and any other value leaves it optional. The download
     * URL and description come from the server bean and the title is fixed. The download listener
     * writes each stage and its progress to the log.
     */
    private void shouUpDateDialog(final UpdateBean updateBean) {

        //自定义
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        //是否强制升级
        if (updateBean.getForceFlag() == 2) {
            updateConfig.setForce(true);
        } else {
            updateConfig.setForce(false);
        }
        updateConfig.setNotifyImgRes(R.mipmap.icon_eyou);

        //界面相关配置
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        //进行更新信息设置
        UpdateAppUtils
                .getInstance()
                .apkUrl(updateBean.getVersionUrl())
                .updateTitle("发现新版本")
                .updateContent(updateBean.getVersionDescription())
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {

                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                        Log.e("vic", "开始下载更新包");
                    }

                    @Override
                    public void onDownload(int progress) {
                        Log.e("vic", "正在下载更新包progress:" + progress);
                    }

                    @Override
                    public void onFinish() {
                        Log.e("vic", "更新包下载完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("vic", "下载更新包异常e:" + e.getMessage());
                    }
                })
                .update();
    }

    /**
     * Opens a hint popup with two buttons: confirming goes to SetContactQQActivity, and cancelling
     * only closes the popup.
     */
    private void showSetQQDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "您还没有设置联系QQ哦，建议先设置联系QQ以便更快完成订单！",
                        "取消", "去设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                goSetQQPage();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }))
                .show();

    }

    private void goSetQQPage() {
        startActivity(SetContactQQActivity.class);
    }

    /**
     * Logs in to the IM service with the given user name and password. On result code 801003 it
     * registers that account with the locally stored nickname and, only if registration returns 0,
     * calls itself again to log in. Every other code, success included, is only logged. Both steps
     * finish in library callbacks, so the retry starts from inside the registration callback.
     */
    private void doIMLogin(final String userName, final String password) {
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, final String responseMessage) {
                Log.e("vic99887766", "userName:" + userName);
                Log.e("vic99887766", "MainActivity极光IM登录responseCode：" + responseCode + ",\t\t responseMessage:" + responseMessage);
                if (801003 == responseCode) {
                    //极光IM未注册，就注册一个帐号(UserNo作为用户名,登录密码作为用户密码,昵称作为极光昵称)
                    RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
                    registerOptionalUserInfo.setNickname(UserUtil.getLocalUser().getNickName());
                    JMessageClient.register(userName, password, registerOptionalUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            LogUtil.e("极光IM注册responseCode：" + responseCode + "\t\t responseMessage:" + responseMessage);
                            if (responseCode == 0) {
                                LogUtil.e("极光IM注册成功");
                                doIMLogin(userName, password);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Logs a fixed string and its UTF-8 byte length, then sets the same string as the push alias.
     */
    private void test() {
        String str="62b5eaa4bd0f487abed904b0773898b0";

        LogUtil.e("UTF-8编码长度:" + str);
        try {
            // getBytes with a charset name declares UnsupportedEncodingException, so the call
            // needs this catch even though every Java platform supports UTF-8.
            LogUtil.e("UTF-8编码长度:" + str.getBytes("UTF-8").length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        JPushInterface.setAlias(instences.getApplicationContext(), 10011,
                "62b5eaa4bd0f487abed904b0773898b0");
    }
}

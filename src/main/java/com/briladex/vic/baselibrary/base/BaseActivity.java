/*
 * Sets up an Activity in a fixed order and undoes it on destroy. onCreate runs the subclass hooks,
 * creates and attaches a presenter and model, adds the activity to AppManager and registers a
 * "network" receiver with BroadcastManager. onDestroy reverses each of these steps. Subclasses
 * supply the layout, view, event, data and status bar setup, and the class adds screen navigation
 * and a single loading dialog.
 */
package com.briladex.vic.baselibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.TUtil;
import com.briladex.vic.baselibrary.widget.DialogMaker;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activty基类
 */
public abstract class BaseActivity<P extends BasePresenter, M extends IBaseModel> extends SwipeBackActivity implements View.OnClickListener {
    public P mPresenter;
    public M mModel;
    protected Context mContext;
    protected BaseActivity instences;
    protected String TAG;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        mContext = this;
        instences = this;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before setContentView, so subclass work here happens before the layout is inflated
        // and before any presenter exists.
        initParams();
        setContentView(getLayoutId());
        // The results for indices 0 and 1 are stored as presenter and model; attachVM runs only
        // when this activity implements IBaseView and both are non-null, otherwise mPresenter may
        // be set but never attached.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this instanceof IBaseView && null != mModel && null != mPresenter) {
            mPresenter.attachVM(this, mModel);
        }
        AppManager.getAppManager().addActivity(this);

        // These hooks run after the presenter is attached, so they may call into mPresenter.
        initView(savedInstanceState);
        setStatusBar();
        initEvent();
        initData();
        // The key is the simple class name plus "network", so two live instances of one class
        // share it and the later registration replaces the earlier receiver. A broadcast with no
        // boolean "result" extra logs true, the default.
        BroadcastManager.getInstance(this).addAction(TAG, "network", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && "network".equals(action)) {
                    LogUtil.e("onReceive: " + intent.getBooleanExtra("result", true));
                }
            }
        });
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Must use the same TAG and action as onCreate, or the receiver stays registered with the
        // application context.
        BroadcastManager.getInstance(this).destroy(TAG, "network");
        super.onDestroy();
        if (mPresenter != null) {
            LogUtil.e(TAG + "===" + this + "===" + mPresenter);
            mPresenter.detachVM();
        }
        AppManager.getAppManager().finishActivity(this);
        dismisDialog();
    }

    public abstract void setStatusBar();

    /**
     * 是否可以滑动退出
     */
    public void setSwipeBackFinish(boolean SwipeBackFinish) {
        getSwipeBackLayout().setEnableGesture(SwipeBackFinish);
    }

    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化参数
     */
    public void initParams() {
    }

    /**
     * 初始化view
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化事件
     */
    public abstract void initEvent();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 界面跳转
     */

    public void startActivity(Class<? extends Activity> clz, Bundle options) {
        Intent intent = new Intent(this, clz);
        // Below API 16 the options bundle is dropped and the plain startActivity is used.
        if (Build.VERSION.SDK_INT >= 16) {
            startActivity(intent, options);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 界面跳转
     */

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        showDialog("加载中。。。");
    }

    /**
     * 显示Dialog
     */
    public void showDialog(String msg) {
        // Closing any previous dialog first keeps at most one loading dialog referenced; a null
        // msg throws on isEmpty, and an empty one falls back to the default text.
        dismisDialog();
        dialog = DialogMaker.showLoading(instences, msg.isEmpty() ? "加载中。。。" : msg, new DialogMaker.DialogCallBack() {
            @Override
            public void onCancelDialog(Dialog dialog) {
            }
        }, true);
    }

    /**
     * 取消Dialog
     */
    public void dismisDialog() {
        if (dialog != null) {
            DialogMaker.hiddenDialog(dialog);
            dialog = null;
        }
    }


}

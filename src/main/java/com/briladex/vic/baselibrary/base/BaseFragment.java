/*
 * Gives a Fragment the same lifecycle scaffolding as BaseActivity. onAttach stores the host, and
 * onViewCreated runs the subclass hooks, builds and attaches a presenter and model, and registers
 * a "network" receiver. onDestroy reverses that setup. The layout comes either from getLayoutView
 * or from inflating getLayoutId, and a single loading dialog is shown on the host activity.
 */
package com.briladex.vic.baselibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.mvp.view.IBaseView;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.TUtil;
import com.briladex.vic.baselibrary.widget.DialogMaker;

public abstract class BaseFragment<P extends BasePresenter, M extends IBaseModel> extends Fragment {
    public P mPresenter;
    public M mModel;
    protected String TAG;
    protected Context mContext;
    protected BaseActivity mActivity;
    //加载转圈
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseActivity; any other Activity makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A non-null view from getLayoutView is used as is, and getLayoutId is then never
        // inflated.
        if (getLayoutView() != null) {
            view = getLayoutView();
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Locks the host activity to portrait each time a view is created.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TAG = this.getClass().getSimpleName();
        initParams();
        // Unlike BaseActivity, initView runs before the presenter is looked up, so on first
        // creation mPresenter and mModel are still unset inside it.
        initView(view, savedInstanceState);
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this instanceof IBaseView && null != mPresenter && null != mModel) {
            mPresenter.attachVM(this, mModel);
        }
        // getArguments returns null when the fragment was given no arguments, so overrides must
        // accept a null bundle.
        getBundle(getArguments());
        initEvent();
        initData();
        super.onViewCreated(view, savedInstanceState);
        // Keyed by the fragment's simple class name, separate from the host activity's entry
        // unless both share a simple name; a view rebuilt while the fragment lives replaces the
        // earlier receiver under the same key.
        BroadcastManager.getInstance(getActivity()).addAction(TAG, "network", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && "network".equals(action)) {
                    LogUtil.e("onReceive: " + intent.getBooleanExtra("result", true));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Released in onDestroy, while getActivity() is still set, since onDetach comes later.
        BroadcastManager.getInstance(getActivity()).destroy(TAG, "network");
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        dismisDialog();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract int getLayoutId();

    public View getLayoutView() {
        return null;
    }

    public void initParams() {

    }

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initEvent();

    public void initData() {
    }

    public void getBundle(Bundle bundle) {
    }


    /**
     * 界面跳转
     */

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(mActivity, clz));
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
        // Closes any previous dialog so only one is held; a null msg throws on isEmpty, and an
        // empty one uses the default text.
        dismisDialog();
        if (dialog != null) {
            DialogMaker.hiddenDialog(dialog);
            dialog = null;
        }
        dialog = DialogMaker.showLoading(mActivity, msg.isEmpty() ? "加载中。。。" : msg, new DialogMaker.DialogCallBack() {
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

/*
 * Base activity that hooks every screen into JMessage notification clicks and share-password
 * handling. onCreate registers the activity as a JMessage event receiver and onDestroy unregisters
 * it, so onEvent is called only while the activity lives. On each onResume a slogan code from
 * ShareTextLinkUtils is wrapped in # signs, put back on the clipboard and parsed by ShareSDK. The
 * parsed result either goes straight to a confirm dialog or, for order shares, first loads the
 * order to decide which details screen to open. The confirm and cancel handlers clear the
 * clipboard.
 */
package com.belleren.gamegeneration.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopSharePasswordListener;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.base.BaseActivity;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.mvp.model.IBaseModel;
import com.briladex.vic.baselibrary.mvp.presenter.BasePresenter;
import com.briladex.vic.baselibrary.net.http.exception.ErrorInfoUtil;
import com.briladex.vic.baselibrary.net.rx.RxActionManager;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.net.rx.RxUtil;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.net.ApiServise;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.InvalidPasswordHintWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 1 所有弹框 xpopup
 */
public abstract class MyBaseActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity<P, M> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets JMessageClient deliver onEvent(NotificationClickEvent) to this
        // activity; it is paired with the unregister in onDestroy.
        JMessageClient.registerEventReceiver(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // An empty code means nothing is waiting, and the rest of this resume does nothing more.
        String quickShareCode = ShareTextLinkUtils.getSloganCode(this);
        if (!TextUtils.isEmpty(quickShareCode)) {
            // The clipboard is cleared and refilled with the code between # signs, e.g. abc
            // becomes #abc#, before ShareSDK reads the password.
            ShareTextLinkUtils.clearClipboard(this.instences);
            quickShareCode = "#" + quickShareCode + "#";
            ShareTextLinkUtils.addSloganCode2Clipboard(this.instences, quickShareCode);
            parasQuickPassWord();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy so no event reaches an activity that is being
        // torn down.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();

    }

    public void onEvent(NotificationClickEvent event) {
        Message msg = event.getMessage();
        Log.e("vic3333", "messageId:" + msg.getId());
        // Each of takeNo, publisNo and orderNo starts empty and stays empty when its key is absent
        // from the message's string extras.
        Map<String, String> extras = msg.getContent().getStringExtras();
        String takeNo ="";
        String publisNo ="";
        String orderNo ="";
        if (extras.containsKey("takeNo")) {
            takeNo = extras.get("takeNo");
        }
        if (extras.containsKey("publisNo")) {
            publisNo = extras.get("publisNo");
        }
        if (extras.containsKey("orderNo")) {
            orderNo = extras.get("orderNo");
        }
        // All three numbers must be present, otherwise the click is ignored.
        if (CommonUtil.isEmpty(takeNo)||CommonUtil.isEmpty(publisNo)||CommonUtil.isEmpty(orderNo)){
            return;
        }
        //判断用户，进雇主界面或接手人界面
        if (UserUtil.getLocalUser().getUserNo().equals(takeNo)){
            // Skips the launch when the top activity is already the taker's details screen;
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and closes those above
            // it.
            if (AppManager.getAppManager().currentActivity().getClass()!= MyTakeOrderDetailsActivity.class) {
                Intent intent = new Intent(instences, MyTakeOrderDetailsActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else if (UserUtil.getLocalUser().getUserNo().equals(publisNo)){
            if (AppManager.getAppManager().currentActivity().getClass()!= MyPublishOrderDetailsActivity.class) {
                Intent intent = new Intent(instences, MyPublishOrderDetailsActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }


    /**
     * 解析口令
     */
    private void parasQuickPassWord(){
        // onResult passes the parsed share data to showShareContentDialog; errors are only logged,
        // and the clipboard is left as it is.
        ShareSDK.readPassWord(false, new LoopSharePasswordListener() {

            @Override
            public void onResult(Object result) {
                Log.e("ShareSDK", " onResult " + result);
                showShareContentDialog(result);
            }

            @Override
            public void onError(Throwable error) {
                Log.d("ShareSDK", " onError111: "+error);
            }
        });
    }


    /**
     * 口令对应的分享内容
     * @param result
     */
    private void showShareContentDialog(Object result){
        // The result must be a HashMap carrying infoId, type, end, title and shareNo entries.
        HashMap map = (HashMap)result;
        final String infoId = map.get("infoId").toString();
        final String type = map.get("type").toString();
        final String end = map.get("end").toString();
        final String title = map.get("title").toString();
        final String shareNo = map.get("shareNo").toString();
        UserUtil.getLocalUser().getUserNo().equals(shareNo);
        //type：1 接单分享，2 用户信息分享，3 活动邀请分享

        if ("1".equals(type)){
            getOrderDetails(title,infoId) ;
        }else{
            new XPopup.Builder(mContext)
                    .asCustom(new CommonHintWindow(mContext,"去打开分享口令",title,"取消","立即查看",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if ("2".equals(type)){
                                Intent intent = new Intent(instences, OtherUsersDetailsActivity.class);
                                intent.putExtra("userNo", infoId);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else  if ("3".equals(type)){
                                Intent intent = new Intent(instences, AdvertisementInfoActivity.class);
                                intent.putExtra("url", infoId);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            // Cleared after confirm for any type, including values other than 2
                            // and 3, which open nothing.
                            ShareTextLinkUtils.clearClipboard(instences);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ShareTextLinkUtils.clearClipboard(instences);
                        }

                    })).show();
        }
    }


    /**
     * 根据订单号 获取 订单详情
     * @param orderNo
     */
    private void getOrderDetails(final String title,final String orderNo) {
        // The order number here is the share's infoId.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()
        )
                .getOrderDetails(map)
                .compose(RxUtil.io_main())
                .compose(RxUtil.handleResultT())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is tracked under the key order/get in RxActionManager from
                        // subscribe until it errors or completes.
                        RxActionManager.getInstance().add("order/get", d);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        OrderDetailsResultBean orderDetailsResultBean = ((OrderDetailsResultBean) value.getData());
                        // A null result or a null order shows no dialog at all.
                        if (orderDetailsResultBean != null&&orderDetailsResultBean.getOrder()!= null){
                            OrderDetailsBean data = orderDetailsResultBean.getOrder();
                            // At status 2 or below the publisher gets type 2 and anyone else type
                            // 1, the stranger view; above 2 the publisher gets type 2, the
                            // receiver type 3, and anyone else the invalid-password dialog, e.g.
                            // status 3 opened by neither party ends in that dialog.
                            if (data.getOrderStatus() <= 2) {
                                if (UserUtil.getLocalUser().getUserNo().equals(data.getIssueUserNo())) {
                                    shouShareOrderDialog(2,title,orderNo,data);
                                } else {
                                    shouShareOrderDialog(1,title,orderNo,data);
                                }
                            } else {
                                if (UserUtil.getLocalUser().getUserNo().equals(data.getIssueUserNo())) {
                                    shouShareOrderDialog(2,title,orderNo,data);
                                } else if (UserUtil.getLocalUser().getUserNo().equals(data.getReceiveUserNo())) {
                                    shouShareOrderDialog(3,title,orderNo,data);
                                } else {
                                    shouShareOrderErrorDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxActionManager.getInstance().remove("order/get");
                        ErrorInfoUtil.parseHttpErrorInfo(e);
                    }

                    @Override
                    public void onComplete() {
                        RxActionManager.getInstance().remove("order/get");
                    }
                });
    }

    /**
     * type picks the screen on confirm: 2 opens the publisher's details, 3 the receiver's details,
     * and any other value the stranger view, which gets the whole bean instead of only the order
     * number.
     */
    private void shouShareOrderDialog( final int type,final String title,final String orderNo,final OrderDetailsBean orderDetailsBean) {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext,"去打开分享口令",title,"取消","立即查看",new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (type == 2){
                                    //跳转雇主订单详情界面
                                    Intent intent = new Intent(instences, MyPublishOrderDetailsActivity.class);
                                    //保存订单编号
                                    intent.putExtra("orderNo", orderNo);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }else if (type == 3){
                                    //跳转接手人订单详情界面
                                    Intent intent = new Intent(instences, MyTakeOrderDetailsActivity.class);
                                    //保存订单编号
                                    intent.putExtra("orderNo", orderNo);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }else {
                                    //跳转陌生人订单详情界面
                                    Intent intent = new Intent(instences, OthersOrderDetailsActivity.class);
                                    //保存订单详情
                                    intent.putExtra("orderDetailsBean", orderDetailsBean);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                ShareTextLinkUtils.clearClipboard(instences);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ShareTextLinkUtils.clearClipboard(instences);
                            }

                        }))
                .show();
    }
    /**
     * Shown when an order past status 2 is opened by someone who is neither its publisher nor its
     * receiver; confirm clears the clipboard.
     */
    private void shouShareOrderErrorDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new InvalidPasswordHintWindow(mContext,"提示","口令无效！","确定",new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                       ShareTextLinkUtils.clearClipboard(instences);
                    }

                }))
                .show();
    }

}

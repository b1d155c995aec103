/*
 * Lets the user pick or type a recharge amount, choose a payment channel in a bottom popup, fetch
 * an order from the server through the presenter, and hand that order to the WeChat or Alipay SDK.
 * The amount grid and the text field share one value: tapping a grid item copies its amount into
 * the field, and the next button parses the field into totalAmount, which both order requests and
 * the Alipay order string later read. The popup's choice sets payType and triggers the order
 * request, and the presenter answers through the show* callbacks, which start the matching SDK.
 * Alipay runs on a worker thread and posts its result back through mHandler, where success
 * broadcasts a user-info update over EventBus and opens the result screen.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.RechargeAmountListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.RechargeAmountBean;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderInfoBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.helper.ALiPayHelper;
import com.belleren.gamegeneration.helper.PayResult;
import com.belleren.gamegeneration.mvp.impl.model.RechargeModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.RechargePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IRechargeView;
import com.belleren.gamegeneration.utils.ImeUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.RechargeBottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 充值
 *
 * */

public class RechargeActivity extends MyBaseActivity<RechargePresenterImpl, RechargeModelImpl>
        implements RechargeAmountListAdapter.OnItemClickListener, RechargeBottomPopupView.OnRechargeTypeClickListener, IRechargeView {

    private RecyclerView recyclerView;
    private EditText etInput;
    private Button btnNext;
    /**
     * Preset amounts for the grid, filled in initParams before initView hands this same list to
     * the adapter.
     */
    private List<RechargeAmountBean> mDatas;
    private RechargeAmountListAdapter adapter;

    /**
     * Set by doNext from the text field and read later by the order request and doAliPay, so it
     * holds the amount last confirmed with the next button.
     */
    private double totalAmount;
    /**
     * Channel code taken straight from the popup; getRechargeOrderDetails acts only on 1 or 2 and
     * sends nothing for any other value.
     */
    private int payType;
    /**
     * The what code that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @Override
    public void initParams() {
        super.initParams();
        // The six presets must exist before initView runs, because the adapter is built on this
        // list rather than on a copy filled in later.
        mDatas = new ArrayList<>();
        RechargeAmountBean rechargeAmountBean1 = new RechargeAmountBean("30");
        RechargeAmountBean rechargeAmountBean2 = new RechargeAmountBean("50");
        RechargeAmountBean rechargeAmountBean3 = new RechargeAmountBean("100");
        RechargeAmountBean rechargeAmountBean4 = new RechargeAmountBean("200");
        RechargeAmountBean rechargeAmountBean5 = new RechargeAmountBean("500");
        RechargeAmountBean rechargeAmountBean6 = new RechargeAmountBean("1000");
        mDatas.add(rechargeAmountBean1);
        mDatas.add(rechargeAmountBean2);
        mDatas.add(rechargeAmountBean3);
        mDatas.add(rechargeAmountBean4);
        mDatas.add(rechargeAmountBean5);
        mDatas.add(rechargeAmountBean6);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initTitle();

        recyclerView = findViewById(R.id.rv_recharge_amount_list);
        // Three columns, so the six presets form two rows, spaced by 20dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, PixelConversionUtil.dip2px(mContext, 20), false));
        adapter = new RechargeAmountListAdapter(R.layout.item_recharge_amount_list,mDatas);
        recyclerView.setAdapter(adapter);

        etInput = findViewById(R.id.et_recharge_input);
        btnNext = findViewById(R.id.btn_recharge_next);

    }

    @Override
    public void setStatusBar() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(this);
        // The button is routed to this activity's onClick, which matches it by view id.
        btnNext.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text enables next, and clearing the field also clears the grid selection
                // through resetData, so next is only clickable while the field has content.
                if(s.length() > 0){
                    btnNext.setEnabled(true);
                }else {
                    adapter.resetData();
                    btnNext.setEnabled(false);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("充值", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionText("充值明细", 13, getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header action opens the recharge details list.
                        startActivity(RechargeDetailsActivity.class);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_recharge_next:
                // The keyboard is hidden before the bottom popup opens over the screen.
                ImeUtils.hideSoftKeyboard(v);
                doNext();
                break;
        }
    }

    @Override
    public void onItemClick(String amount,int position) {
        // Setting the text also fires the text watcher, and setSelection moves the cursor to the
        // end, e.g. to index 3 after "500".
        etInput.setText(amount);
        etInput.setSelection(etInput.getText().length());
        btnNext.setEnabled(true);
    }

    private void doNext(){
        totalAmount = 0;
        // The field is parsed as an int, so totalAmount is always whole; text that is not an
        // integer, such as "12.5", makes parseInt throw NumberFormatException.
        totalAmount = Integer.parseInt(etInput.getText().toString());
        // These XPopup settings are static and global, so they are applied again before every
        // show.
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));

        RechargeBottomPopupView rechargeBottomPopupView = new RechargeBottomPopupView(mContext);
        rechargeBottomPopupView.setListener(this);
        new XPopup.Builder(mContext)
                .asCustom(rechargeBottomPopupView)
                .show();
    }

    @Override
    public void OnRechargeTypeItemClickListener(int position) {
        this.payType = position;
        getRechargeOrderDetails();
    }

    /* 获取充值订单号（1 微信，2 支付宝） */
    private void getRechargeOrderDetails(){
        if(mPresenter != null){
            if(this.payType == 1){
                // The cast applies to totalAmount before the multiply, and since the value is
                // whole nothing is lost: 50 becomes 5000 and is sent as "5000".
                int finalMoney = (int) totalAmount * 100;
                Map<String, String> params = new HashMap<>();
                params.put("pay", String.valueOf(finalMoney));
                mPresenter.getRechargeOrderDetails(params);
            }else if(this.payType == 2){
                Map<String, String> params = new HashMap<>();
                // The Alipay request sends the unscaled double as text, so 50 is sent as "50.0".
                params.put("pay", String.valueOf(totalAmount));
                mPresenter.getALiPayRechargeOrderDetails(params);
            }
        }
    }

    /* 充值 */
    private void doRecharge(){
        if(mPresenter != null){
            Map<String, String> params = new HashMap<>();
            mPresenter.doRecharge(params);
        }
    }

    private void sendUpdataUserDetailsEvent(){
        // Posts the updataUserInfo code on the default EventBus so any subscriber registered for
        // it learns the recharge has finished.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showRechargeOrderDetails(RechargeOrderResultBean data) {
        if(data != null){
            // The WeChat payment starts only once the presenter delivers the order; null data ends
            // the flow with no message.
            doWXPay(data.getPay());
        }
    }

    @Override
    public void showRechargeOrderDetailsError(String errorMsg) {
        ToastUtils.TextToast("获取充值订单信息失败！");
    }

    @Override
    public void showRechargeALiDetails(RechargeByALiResultBean data) {
        if(data != null){
            // Alipay needs only the server's trade number here, because doAliPay builds the order
            // string locally from totalAmount.
            doAliPay(data.getOutTradeNo());
        }
    }

    @Override
    public void showRechargeALiDetailsError(String errorMsg) {
        ToastUtils.TextToast("获取充值订单信息失败！");
    }

    @Override
    public void showRechargeData(BaseBean data) {
        // Reached from the presenter's doRecharge call; the toast is followed by the user-info
        // broadcast before this screen closes.
        ToastUtils.TextToast("充值成功！");
        sendUpdataUserDetailsEvent();
        finish();
    }

    @Override
    public void showRechargeDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showError(String errorMessage, String apiType) {
        ToastUtils.TextToast(instences, errorMessage);
    }

    @Override
    public void showLoading(String msg) {
        showDialog();
    }

    @Override
    public void closeLoading(String msg) {
        dismisDialog();
    }

    /**
     * 调用微信支付
     */
    public void doWXPay(RechargeOrderInfoBean rechargeOrderInfoBean){
        // The API is created and registered with the same app id on each call before sending the
        // request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, CommonConstants.wx_share_id);
        msgApi.registerApp(CommonConstants.wx_share_id);
        PayReq request = new PayReq();
        request.appId = CommonConstants.wx_share_id;
        request.partnerId = CommonConstants.wx_partner_id;
        // Prepay id, nonce, timestamp and sign are copied from the server's order, and the
        // timestamp becomes a string by concatenation with "".
        request.prepayId= rechargeOrderInfoBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= rechargeOrderInfoBean.getNoncestr();
        request.timeStamp= "" + rechargeOrderInfoBean.getTimestamp();
        request.sign= rechargeOrderInfoBean.getSign();
        msgApi.sendReq(request);
    }

    
    private void doAliPay(String outTradeNo) {
        // The order string is built on the calling thread, before the worker starts, from the
        // amount confirmed in doNext.
        final String orderInfo = ALiPayHelper.getOrderInfo("充值", "账户充值", totalAmount, outTradeNo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(instences);
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on its
                // own thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes to mHandler so it is handled on the thread that owns the
                // handler, not on this worker.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, the main
     * thread, so the toasts and finish in handleMessage run on the UI thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Log.e("vic","resultStatus:" +resultStatus);
                    Log.e("vic","resultInfo:" +resultInfo);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.TextToast("支付成功");
                        // The result screen is started before finish; RechargeResultActivity also
                        // closes this activity through AppManager.
                        startActivity(new Intent(RechargeActivity.this,RechargeResultActivity.class));
                        sendUpdataUserDetailsEvent();
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if(TextUtils.equals(resultStatus, "6001")){
                            Toast.makeText(instences, "支付取消", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其它值判断为支付失败
                            Toast.makeText(instences, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
            }
        }
    };

}

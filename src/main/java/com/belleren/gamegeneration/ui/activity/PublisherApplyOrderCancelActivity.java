/*
 * Lets the publisher of an order ask to cancel it. The order number, the order amount and two
 * deposit amounts come from the launching Intent. The screen collects an amount capped by the
 * order amount, an amount capped by the sum of the two deposits, a reason chosen from a fixed
 * picker list and an optional remark. Submitting validates the inputs, then opens a confirmation
 * popup that asks for the pay password. Only after the password matches does the presenter get the
 * cancellation request. Success broadcasts an order-details refresh event over EventBus and closes
 * the screen.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.lxj.xpopup.XPopup;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderCancelReasonItemBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.TakerApplyOrderCancelModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.TakerApplyOrderCancelPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ITakerApplyOrderCancelView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.PublisherApplyOrderCancelHintWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PublisherApplyOrderCancelActivity extends MyBaseActivity<TakerApplyOrderCancelPresenterImpl, TakerApplyOrderCancelModelImpl> implements ITakerApplyOrderCancelView {

    /**
     * Read from the Intent; if it is null or empty, doApplyOrderCancel only shows a toast and
     * sends nothing.
     */
    private String orderNo;
    private TextView tvPublisherApplyOrderCancelHint;
    private EditText etPublisherApplyOrderCancelSupplementReason;
    private TextView tvPublisherApplyOrderCancelReason;
    private TextView tvPublisherApplyOrderCancelPayHint;
    private TextView tvPublisherApplyOrderCancelIncomeHint;
    private EditText etPublisherApplyOrderCancelIntputPay;
    private EditText etPublisherApplyOrderCancelIntputIncome;
    private RelativeLayout rlPublisherApplyOrderCancelReason;
    private Button btnPublisherApplyOrderCancelSubmit;
    /**
     * These three amounts default to 0.0 when the Intent lacks them, which makes both input caps
     * zero.
     */
    private double orderAmount;
    private double orderEfficiencyAssureAmount;
    private double orderSafeAssureAmount;
    private OptionsPickerView reasonPicker;
    /**
     * Options for the reason picker; the picker's selected row index is used directly as an index
     * into this list.
     */
    private List<OrderCancelReasonItemBean> reasonItems;
    /**
     * Stays null until the picker fires, and submission is refused while it is empty.
     */
    private String cancelReason;
    private String cancelRemark;
    /**
     * Parsed from the two input fields on each submit tap, then read again by the password
     * callback and by the request map, so they always hold the values last validated.
     */
    private double inMoney;
    private double outMoney;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publisher_apply_order_cancel;
    }



    @Override
    public void initParams() {
        super.initParams();
        orderNo=getIntent().getStringExtra("orderNo");
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0.0);
        orderEfficiencyAssureAmount = getIntent().getDoubleExtra("orderEfficiencyAssureAmount",0.0);
        orderSafeAssureAmount = getIntent().getDoubleExtra("orderSafeAssureAmount",0.0);
        reasonItems = new ArrayList<>();
        // The ids 0 to 3 equal the list positions, though only getReasonTitle() is ever read from
        // an item.
        reasonItems.add(new OrderCancelReasonItemBean(0,"战绩差/效率低"));
        reasonItems.add(new OrderCancelReasonItemBean(1,"使用物品"));
        reasonItems.add(new OrderCancelReasonItemBean(2,"账号封停"));
        reasonItems.add(new OrderCancelReasonItemBean(3,"其他"));

    }



    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etPublisherApplyOrderCancelIntputIncome = findViewById(R.id.et_publisher_apply_order_cancel_intput_income);
        tvPublisherApplyOrderCancelIncomeHint = findViewById(R.id.tv_publisher_apply_order_cancel_income_hint);
        etPublisherApplyOrderCancelIntputPay = findViewById(R.id.et_publisher_apply_order_cancel_intput_pay);
        tvPublisherApplyOrderCancelPayHint = findViewById(R.id.tv_publisher_apply_order_cancel_pay_hint);
        rlPublisherApplyOrderCancelReason = findViewById(R.id.rl_publisher_apply_order_cancel_reason);
        tvPublisherApplyOrderCancelReason = findViewById(R.id.tv_publisher_apply_order_cancel_reason);
        etPublisherApplyOrderCancelSupplementReason = findViewById(R.id.et_publisher_apply_order_cancel_supplement_reason);
        tvPublisherApplyOrderCancelHint = findViewById(R.id.tv_publisher_apply_order_cancel_hint);
        btnPublisherApplyOrderCancelSubmit = findViewById(R.id.btn_publisher_apply_order_cancel_submit);


    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        rlPublisherApplyOrderCancelReason.setOnClickListener(this);
        btnPublisherApplyOrderCancelSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showData();
    }

    private void initTitle() {
        TabTopView TabTopView1 = new TabTopView(this);
        TabTopView1.setTitle("申请撤销订单", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_publisher_apply_order_cancel_reason:
                showReasonPicker();
                break;
            case R.id.btn_publisher_apply_order_cancel_submit:
                showInputPayPasswordHintDialog();
                break;
        }
    }

    private void showReasonPicker() {
        // options1 is the row chosen in the single-level list. Its title becomes both the stored
        // cancelReason and the visible label.
        reasonPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cancelReason = reasonItems.get(options1).getReasonTitle();
                tvPublisherApplyOrderCancelReason.setText(reasonItems.get(options1).getReasonTitle());
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray_8f))//取消按钮文字颜色
                .build();
        // Only one list is given, so the picker has a single column and options2/options3 are
        // ignored.
        reasonPicker.setPicker(reasonItems);//一级选择器
        reasonPicker.show();
    }

    private void showInputPayPasswordHintDialog() {
        // Both fields must parse as doubles. An empty or non-numeric value in either one aborts
        // with a toast before any limit check runs; for example, "12.5" parses and "" throws.
        try {
            inMoney = Double.parseDouble(etPublisherApplyOrderCancelIntputIncome.getText().toString());
            outMoney = Double.parseDouble(etPublisherApplyOrderCancelIntputPay.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.TextToast("请输入正确的金额！");
            return;
        }
        // The checks run in order: income field against the order amount, then pay field against
        // the deposits, then the reason. The first failure shows its toast and stops.
        if (inMoney > orderAmount) {
            ToastUtils.TextToast("支出金额不能超过订单金额！");
        } else if (outMoney > (int) (orderSafeAssureAmount + orderEfficiencyAssureAmount)) {
            ToastUtils.TextToast("收入金额不能超过保证金总和！");
        } else if (CommonUtil.isEmpty(cancelReason)) {
            ToastUtils.TextToast("请选择撤销原因！");
        } else {
            String out = outMoney + "元";
            String in = inMoney + "元";
            // The amounts are shown as double concatenations, so an entry of 51 appears as
            // "51.0元".
            PublisherApplyOrderCancelHintWindow dialog = new PublisherApplyOrderCancelHintWindow(mContext, "提示", out, in);
            dialog.setListener(new PublisherApplyOrderCancelHintWindow.PublisherApplyOrderCancelHintDialogClick() {
                @Override
                public void onConfirm(String pyPassword) {
                    // The typed password is compared with the pay password stored on the local
                    // user. The network request only starts on a match.
                    if (UserUtil.getLocalUser().getPayPassword().equals(pyPassword)) {
                        doSubmit();
                    } else {
                        ToastUtils.TextToast("支付密码错误");
                    }
                }
            });
            new XPopup.Builder(mContext).asCustom(dialog).show();
        }
    }

    private void doSubmit() {
        // The remark is read only at confirmation time, so edits made while the popup was open are
        // included.
        cancelRemark= etPublisherApplyOrderCancelSupplementReason.getText().toString();
        doApplyOrderCancel();
    }

    private void doApplyOrderCancel() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                // payDlamount carries the pay-field value and deductAmount the income-field value,
                // each as String.valueOf(double), for example "51.0".
                map.put("payDlamount", String.valueOf(outMoney));
                map.put("deductAmount", String.valueOf(inMoney));
                map.put("cancelReason", cancelReason);
                // A null or empty remark is sent as "", so the map never holds a null remark.
                if (CommonUtil.isEmpty(cancelRemark)) {
                    map.put("cancelRemark", "");
                } else {
                    map.put("cancelRemark", cancelRemark);
                }
                // The outcome returns through showApplyOrderCancelData or
                // showApplyOrderCancelDataError.
                mPresenter.doApplyOrderCancel(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    private void showData() {
        // The hints truncate each amount separately. Deposits of 30.5 and 20.6 display as 51 total
        // (30 and 20), matching the truncated cap used in validation.
        tvPublisherApplyOrderCancelIncomeHint.setText("最多" + (int) orderAmount + "元");
        tvPublisherApplyOrderCancelPayHint.setText("最多" + (int) (orderSafeAssureAmount + orderEfficiencyAssureAmount) + "元(安全保证金" + (int) orderSafeAssureAmount + "元，效率保证金" + (int) orderEfficiencyAssureAmount + "元)");
        tvPublisherApplyOrderCancelReason.setText("请选择");
        tvPublisherApplyOrderCancelHint.setVisibility(View.GONE);
    }

    private void sendUpdataOrderDetailsEvent() {
        // The event carries the updataOrderDetails tag so that EventBus subscribers keyed on it
        // can reload the order.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataOrderDetails);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showApplyOrderCancelData(BaseBean result) {
        // The event is posted before finish() so that listeners refresh while this screen closes.
        sendUpdataOrderDetailsEvent();
        finish();
    }

    @Override
    public void showApplyOrderCancelDataError(String message) {
        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showError(String errorMsg, String requestSign) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String requestSign) {
        // showLoading and closeLoading bracket each presenter request with the base class's
        // progress dialog.
        showDialog();
    }

    @Override
    public void closeLoading(String requestSign) {
        dismisDialog();
    }

}

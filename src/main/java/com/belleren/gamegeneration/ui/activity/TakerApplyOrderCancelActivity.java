/*
 * Lets the taker of an order ask to cancel it by entering an income amount, a deduction amount, a
 * reason and an optional remark, then confirming with a pay password. The order number and its
 * amount and deposit limits arrive as intent extras in initParams, and showData prints those
 * limits as hints. A tap on submit runs showInputPayPasswordHintDialog, which checks the inputs
 * and opens a confirmation popup. Only a password matching the local user's pay password continues
 * to doSubmit and doApplyOrderCancel, which hand a parameter map to the presenter. On success the
 * activity posts an order-details update event and closes.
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
import com.belleren.gamegeneration.widget.xpop.TakerApplyOrderCancelHintWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TakerApplyOrderCancelActivity extends MyBaseActivity<TakerApplyOrderCancelPresenterImpl, TakerApplyOrderCancelModelImpl> implements ITakerApplyOrderCancelView {

    private EditText etTakerApplyOrderCancelIntputIncome;
    private TextView tvTakerApplyOrderCancelIncomeHint;
    private EditText etTakerApplyOrderCancelIntputPay;
    private TextView tvTakerApplyOrderCancelPayHint;
    private RelativeLayout rlTakerApplyOrderCancelReason;
    private TextView tvTakerApplyOrderCancelReason;
    private EditText etTakerApplyOrderCancelSupplementReason;
    private TextView tvTakerApplyOrderCancelHint;
    private Button btnTakerApplyOrderCancelSubmit;

    /**
     * Fixed list of cancel reasons; the picker's selected position is used directly as the index
     * into this list.
     */
    private List<OrderCancelReasonItemBean> reasonItems;

    private String orderNo;
    private double orderAmount;
    private double orderEfficiencyAssureAmount;
    private double orderSafeAssureAmount;
    /**
     * Parsed from the inputs each time submit is tapped, and read again later by
     * doApplyOrderCancel when the request map is built.
     */
    private double inMoney;
    private double outMoney;
    /**
     * Stays null until a reason is picked, and submit is refused while it is empty.
     */
    private String cancelReason;
    private String cancelRemark;

    private OptionsPickerView reasonPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taker_apply_order_cancel;
    }


    @Override
    public void initParams() {
        super.initParams();
        orderNo = getIntent().getStringExtra("orderNo");
        // Missing extras default to 0, which makes the income limit 0 and the deduction limit 0 as
        // well.
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0);
        orderEfficiencyAssureAmount = getIntent().getDoubleExtra("orderEfficiencyAssureAmount", 0);
        orderSafeAssureAmount = getIntent().getDoubleExtra("orderSafeAssureAmount", 0);
        reasonItems = new ArrayList<>();
        // The ids follow the list positions, but only the reason title is sent to the server.
        reasonItems.add(new OrderCancelReasonItemBean(0, "信息不符"));
        reasonItems.add(new OrderCancelReasonItemBean(1, "微信登录异常"));
        reasonItems.add(new OrderCancelReasonItemBean(2, "战绩打坏/没时间打"));
        reasonItems.add(new OrderCancelReasonItemBean(3, "密码错了"));
        reasonItems.add(new OrderCancelReasonItemBean(4, "其他"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etTakerApplyOrderCancelIntputIncome = findViewById(R.id.et_taker_apply_order_cancel_intput_income);
        tvTakerApplyOrderCancelIncomeHint = findViewById(R.id.tv_taker_apply_order_cancel_income_hint);
        etTakerApplyOrderCancelIntputPay = findViewById(R.id.et_taker_apply_order_cancel_intput_pay);
        tvTakerApplyOrderCancelPayHint = findViewById(R.id.tv_taker_apply_order_cancel_pay_hint);
        rlTakerApplyOrderCancelReason = findViewById(R.id.rl_taker_apply_order_cancel_reason);
        tvTakerApplyOrderCancelReason = findViewById(R.id.tv_taker_apply_order_cancel_reason);
        etTakerApplyOrderCancelSupplementReason = findViewById(R.id.et_taker_apply_order_cancel_supplement_reason);
        tvTakerApplyOrderCancelHint = findViewById(R.id.tv_taker_apply_order_cancel_hint);
        btnTakerApplyOrderCancelSubmit = findViewById(R.id.btn_taker_apply_order_cancel_submit);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Both listeners are this activity, and onClick tells them apart by view id.
        rlTakerApplyOrderCancelReason.setOnClickListener(this);
        btnTakerApplyOrderCancelSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showData();
    }

    private void initTitle() {
        // The font size is parsed from a string resource, so that resource must hold a number or
        // Float.parseFloat throws NumberFormatException.
        new TabTopView(this).setTitle("申请撤销订单", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_taker_apply_order_cancel_reason:
                showReasonPicker();
                break;
            case R.id.btn_taker_apply_order_cancel_submit:
                showInputPayPasswordHintDialog();
                break;
        }
    }

    private void showReasonPicker() {

        //条件选择器
        reasonPicker = new OptionsPickerView.Builder(TakerApplyOrderCancelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The title text, not the id, becomes cancelReason, and it is also shown in the
                // reason row.
                cancelReason = reasonItems.get(options1).getReasonTitle();
                tvTakerApplyOrderCancelReason.setText(reasonItems.get(options1).getReasonTitle());
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        reasonPicker.setPicker(reasonItems);
        reasonPicker.show();
    }

    private void showInputPayPasswordHintDialog() {
        // An empty or non-numeric field makes parseDouble throw NumberFormatException, and the
        // method stops at the toast. Both fields must parse before any limit is checked.
        try {
            inMoney = Double.parseDouble(etTakerApplyOrderCancelIntputIncome.getText().toString());
            outMoney = Double.parseDouble(etTakerApplyOrderCancelIntputPay.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.TextToast("请输入正确的金额！");
            return;
        }
        // The income limit is the exact order amount, while the hint shows it truncated to whole
        // yuan.
        if (inMoney > orderAmount) {
            ToastUtils.TextToast("收入金额不能超过订单金额！");
            return;
        }
        // The deduction limit is the two deposits summed and truncated to an int, the same figure
        // the pay hint shows. For example, 30.5 + 20.8 = 51.3 becomes 51, so 51.2 is refused.
        if (outMoney > (int) (orderSafeAssureAmount + orderEfficiencyAssureAmount)) {
            ToastUtils.TextToast("支出金额不能超过保证金总和！");
            return;
        }
        // Checked after the amounts, so an invalid amount is reported before a missing reason.
        if (CommonUtil.isEmpty(cancelReason)) {
            ToastUtils.TextToast("请选择撤销原因！");
            return;
        }
        // Double concatenation keeps the decimal, so an input of 12 is shown as "12.0元".
        String inMoneyText = inMoney + "元";
        String outMoneyText = outMoney + "元";
        TakerApplyOrderCancelHintWindow inputPayDialog = new TakerApplyOrderCancelHintWindow(mContext, "提示", inMoneyText, outMoneyText);
        inputPayDialog.setListener(new TakerApplyOrderCancelHintWindow.TakerApplyOrderCancelHintDialogClick() {
            @Override
            public void onConfirm(String password) {
                // The typed password is compared with the locally stored user's pay password. No
                // request is sent unless they are equal.
                if (UserUtil.getLocalUser().getPayPassword().equals(password)) {
                    doSubmit();
                } else {
                    ToastUtils.TextToast("支付密码错误");
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(inputPayDialog)
                .show();
    }

    private void doSubmit() {
        // The remark is read only after the password is confirmed, so edits made while the popup
        // is open are included.
        cancelRemark = etTakerApplyOrderCancelSupplementReason.getText().toString();
        doApplyOrderCancel();
    }

    private void doApplyOrderCancel() {
        // Without an order number no request is built; a missing orderNo extra ends here with a
        // toast.
        if (!CommonUtil.isEmpty(orderNo)) {
            if (null != mPresenter) {
                Map<String, String> parames = new HashMap<>();
                parames.put("orderNo", orderNo);
                // String.valueOf on a double sends values such as "12.0".
                parames.put("payDlamount", String.valueOf(inMoney));
                parames.put("deductAmount", String.valueOf(outMoney));
                parames.put("cancelReason", cancelReason);
                // An empty or missing remark is sent as an empty string, so the key is always
                // present.
                if (CommonUtil.isEmpty(cancelRemark)) {
                    parames.put("cancelRemark", "");
                } else {
                    parames.put("cancelRemark", cancelRemark);
                }
                mPresenter.doApplyOrderCancel(parames);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    private void showData() {
        // Each limit is cast to int, so fractional yuan are dropped from the displayed hints.
        tvTakerApplyOrderCancelIncomeHint.setText("最多" + (int) orderAmount + "元");
        tvTakerApplyOrderCancelPayHint.setText("最多" + (int) (orderSafeAssureAmount + orderEfficiencyAssureAmount) + "元" + "(" + "安全保证金" + (int) (orderSafeAssureAmount) + "元" + "，" + "效率保证金" + (int) (orderEfficiencyAssureAmount) + "元" + ")");
        tvTakerApplyOrderCancelReason.setText("请选择");
        // The extra hint view is always hidden on this screen.
        tvTakerApplyOrderCancelHint.setVisibility(View.GONE);
    }

    private void sendUpdataOrderDetailsEvent() {
        // Other screens that subscribe to the updataOrderDetails event can reload the order when
        // it is posted.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataOrderDetails);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showApplyOrderCancelData(BaseBean baseBean) {
        ToastUtils.TextToast("提交成功！");
        // The event is posted before finish so that listeners learn of the change while this
        // screen closes.
        sendUpdataOrderDetailsEvent();
        finish();
    }

    @Override
    public void showApplyOrderCancelDataError(String message) {
        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showError(String msg, String flag) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String msg) {
        // Loading callbacks map to the base activity's progress dialog.
        showDialog();
    }

    @Override
    public void closeLoading(String msg) {
        dismisDialog();
    }
}

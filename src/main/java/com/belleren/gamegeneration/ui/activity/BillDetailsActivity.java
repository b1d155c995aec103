/*
 * Shows one bill record passed in through the launching intent as a serialized bean, together with
 * an integer type. The type chooses what the type and direction rows say: 1 and 2 give fixed
 * labels, 3 picks between two labels based on the bean's own bill type string, and any other value
 * leaves the type row as laid out and shows the bean's directions text. Nothing is shown unless
 * the bean is present.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.BillDetailsBean;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 账单详情界面
 */

public class BillDetailsActivity extends MyBaseActivity {
    private TextView tvBillDetailsActualAmount;
    private TextView tvBillDetailsType;
    private TextView tvBillDetailsDirections;
    private TextView tvBillDetailsOrderNumber;
    private TextView tvBillDetailsCreateTime;

    private BillDetailsBean billDetailsBean;
    private int billType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getIntent() != null) {
            // A missing type extra becomes 0, which falls through to the bean's own directions
            // text in initData.
            billDetailsBean = (BillDetailsBean) getIntent().getSerializableExtra("billDetailsBean");
            billType = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        tvBillDetailsActualAmount = findViewById(R.id.tv_bill_details_actual_amount);
        tvBillDetailsType = findViewById(R.id.tv_bill_details_type);
        tvBillDetailsDirections = findViewById(R.id.tv_bill_details_directions);
        tvBillDetailsOrderNumber = findViewById(R.id.tv_bill_details_order_number);
        tvBillDetailsCreateTime = findViewById(R.id.tv_bill_details_create_time);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        if (billDetailsBean != null) {
            // The amount is shown as returned with the currency unit appended, for example 12.5
            // becomes 12.5元.
            tvBillDetailsActualAmount.setText(billDetailsBean.getActualAmount() + "元");

            if (billType == 3) {                  //冻结/解冻
                // For type 3 the type row is set only when the bean's bill type is "1" or "2"; any
                // other string leaves the row unchanged.
                if (billDetailsBean.getBillType().equals("1")) {
                    tvBillDetailsType.setText("冻结");
                } else if (billDetailsBean.getBillType().equals("2")) {
                    tvBillDetailsType.setText("解冻");
                }
            } else if (billType == 1) {              //充值
                tvBillDetailsType.setText("充值");
            } else if (billType == 2) {            //提现
                tvBillDetailsType.setText("提现");
            }

            // The direction row for type 3 treats everything other than "1" as the second label,
            // so "2" shows that label in both rows while "5" shows it only here.
            if (billType == 3) {                          //冻结/解冻
                if (billDetailsBean.getBillType().equals("1")) {
                    tvBillDetailsDirections.setText("冻结");
                } else {
                    tvBillDetailsDirections.setText("解冻");
                }
            } else if (billType == 1) {                  //充值
                tvBillDetailsDirections.setText("充值");
            } else if (billType == 2) {                //提现
                tvBillDetailsDirections.setText("提现");
            } else {
                // Types outside 1 to 3 show the bean's own directions text; the type row stays as
                // laid out in that case.
                tvBillDetailsDirections.setText(billDetailsBean.getBillDirections());
            }

            tvBillDetailsOrderNumber.setText(billDetailsBean.getBillNumber());
            // The creation time is a long formatted into a year-to-second date string, for example
            // 2024-01-02 03:04:05.
            tvBillDetailsCreateTime.setText(TimeDateUtil.long2String(billDetailsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }

    }


    //初始化标题
    private void initTitle() {
        new TabTopView(this)
                .setTitle("账单详情",
                        Float.parseFloat(getResources().getString(R.string.top_center_font)),
                        getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {

    }

}

/*
 * Shows a bottom sheet offering two recharge methods and reports the chosen one to a listener as
 * an integer code. The host calls setPrompt and setListener. onCreate binds the views, copies the
 * prompt into its text view and wires the close icon and both method rows. Each row closes the
 * sheet first and then reports its code, while the close icon reports nothing.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belleren.gamegeneration.R;

public class RechargeBottomPopupView extends BottomPopupView {

    public interface OnRechargeTypeClickListener{
        public void OnRechargeTypeItemClickListener(int type);
    }

    /**
     * This listener is read on each tap, so it can be replaced while the sheet is showing.
     */
    private OnRechargeTypeClickListener listener;

    public void setListener(OnRechargeTypeClickListener listener) {
        this.listener = listener;
    }

    private ImageView ivClose;

    private String prompt;

    private TextView tvPrompt;

    /**
     * The prompt is copied into the view only inside onCreate, so it must be set before the sheet
     * is first built; later calls do not change the text shown.
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    private LinearLayout llWeiXin;

    private LinearLayout llZhiFuBao;

    public RechargeBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvPrompt = findViewById(R.id.tv_recharge_pop_prompt);
        tvPrompt.setText(prompt);

        ivClose = findViewById(R.id.iv_recharge_pop_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeBottomPopupView.this.dismiss();
            }
        });

        llWeiXin = findViewById(R.id.ll_recharge_pop_weixin);
        llWeiXin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed even without a listener, so a tap on a method row always
                // closes it.
                RechargeBottomPopupView.this.dismiss();
                if(listener!=null){
                    // 1: WeChat
                    listener.OnRechargeTypeItemClickListener(1);
                }
            }
        });

        llZhiFuBao = findViewById(R.id.ll_recharge_pop_zhifubao);
        llZhiFuBao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matches the other row: dismiss is requested before the callback runs.
                RechargeBottomPopupView.this.dismiss();
                if(listener!=null){
                    // 2: Alipay
                    listener.OnRechargeTypeItemClickListener(2);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_recharge_type_pop;
    }
}

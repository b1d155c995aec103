package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Insufficient-balance prompt: the common hint popup with "取消" / "去充值" buttons. The content is
 * the missing amount in yuan.
 */
public class InsufficientBalanceHintWindow extends CommonHintWindow {

    /** 余额不足提示弹窗
     * @param context Context
     * @param strTitle 标题
     * @param strMoney 还差的金额(元)
     * @param confirmListener 确认回调(去充值)
     * @param cancelListener 取消回调
     */
    public InsufficientBalanceHintWindow(Context context,
                                         String strTitle,
                                         String strMoney,
                                         OnConfirmListener confirmListener,
                                         OnCancelListener cancelListener) {
        super(context, strTitle, "您的可用余额不足，还差" + strMoney + "元保证金，是否去充值？",
                "取消", "去充值", confirmListener, cancelListener);
    }
}

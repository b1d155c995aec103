/*
 * Holds shared string constants: a network-error hint, event message keys, and app ids for WeChat
 * sharing and payment and for QQ sharing. Receivers match event keys with equals, so each key's
 * text must stay unique and identical on both the sending and the receiving side.
 */
package com.belleren.gamegeneration.constants;

/**
 * 公共常量
 */
public class CommonConstants {

    //网络不可用时的提示
    public static final String netErrorHint = "网络连接失败，请检查网络";

    //EventBus消息(MessageEvent的message，用equals比较)
    public static final String updataUserInfo = "updataUserInfo";//刷新用户信息
    /**
     * User info and user details are separate keys, so one refresh does not trigger the other.
     */
    public static final String updataUserDetails = "updataUserDetails";//刷新用户详情
    public static final String updataOrderList = "updataOrderList";//刷新订单列表
    public static final String updataOrderDetails = "updataOrderDetails";//刷新订单详情
    public static final String updataUserFundsDetails = "updataUserFundsDetails";//刷新用户资金

    //微信(分享、支付)
    public static final String wx_share_id = "wx_app_id_here";
    public static final String wx_partner_id = "wx_partner_id_here";

    //QQ分享
    public static final String qq_share_id = "qq_app_id_here";
}

/*
 * Holds the relative endpoint paths that the @POST annotations in ApiServise read, plus the host
 * and common prefix that make up the base address. Every path is a static final String literal
 * because Java only accepts constant expressions as annotation values, so replacing any of them
 * with a value computed at runtime would stop ApiServise from compiling. Several pairs share one
 * path: getGameSysList and getGameAreaList, getGameRankStarList and getGameRankList,
 * doAuthenticatePreferred and doSubmitCode, and getQuestionTypeList and getQuestionAnswerDetails.
 * Changing one member of a pair moves only its own request.
 */
package com.belleren.gamegeneration.net;

/**
 * 请求链接地址
 */

public class UrlConfig {

  /**
   * The trailing slash here is what separates the host from commonUrl when they are joined in
   * baseUrl. Without it the port and the first path segment would run together into one token.
   * Keep the scheme and the port in this value, since nothing later in baseUrl adds them.
   */
  public static final String HOST = "https://www.server.example:8080/";
    /**
     * The path prefix shared by every endpoint. It has no leading slash, so joining it with HOST
     * does not produce a double slash. It ends with a slash because Retrofit rejects a base URL
     * whose path does not end in '/', and because the relative endpoint paths, such as
     * "user/login", are resolved against the last slash. With that slash, the prefix becomes
     * "youyi-dl-web/dl/user/login". Without it, the final "dl" segment would be replaced.
     */
    public static final String commonUrl = "youyi-dl-web/dl/";
    /**
     * Both operands are compile-time constants, so this concatenation is folded into a single
     * constant string. None of the endpoint paths below start with a slash. Retrofit resolves a
     * relative path against this base, keeping the "youyi-dl-web/dl/" prefix, while a path
     * beginning with '/' would resolve from the host root and drop that prefix. So a new endpoint
     * constant should follow the same form, for example "order/list", and not "/order/list".
     */
    public static final String baseUrl = HOST + commonUrl;

    //登录

    public static final String login = "user/login";

    //注册

    public static final String register = "user/register";

    //重置密码
    public static final String resetPassword = "user/modify/password";

    //验证手机号

    public static final String verifyMbile = "user/verify/mobile";

    //获取验证码

    public static final String getCode = "user/send/code";

    //验证验证码
    public static final String doVerifyeCode = "user/verify/code";

    /**
     * 手机号一键登录
     */
    public static final String doLoginByPhone = "user/code/login";


    //首页活动公告栏数据的获取

    public static final String getActivityTopList = "news/activity/top";

    //所有首页活动数据

    public static final String getActivityList = "news/activity/list";


    //获取游戏名称

    public static final String getGameList = "game/list";

    //获取游戏类型列表数据

    public static final String getGameSysList = "game/sys/list";

    //获取游戏训练列表

    public static final String getTrainTypeList = "game/type/list";

    //获取游戏训练历史列表

    public static final String getTrainingRecordList = "order/history/list";

    //获取大区列表

    public static final String getGameAreaList = "game/sys/list";

    //获取段位星级列表

    public static final String getGameRankStarList = "game/level/list";
    //获取段位列表

    public static final String getGameRankList = "game/level/list";

    //优选认证请求

    public static final String doAuthenticatePreferred = "front/user/optimization/authentication";

    //提交验证码，与优选认证共用接口
    public static final String doSubmitCode = "front/user/optimization/authentication";

    //发布订单

    public static final String doPublishOrder = "order/insert";

    //编辑订单
    public static final String doEditOrder = "order/update/order";


    //订单列表的请求

    public static final String getOrderList = "order/list";
    //订单详情请求

    public static final String getOrderDetails = "order/get";

    //取消订单

    public static final String doOrderCancel = "order/cancel";

    //获取默认的订单说明

    public static final String getOrderDescriptionDefault = "order/get/default";

    //增加订单的消费时间和消费

    public static final String doAddOrderTimeOrMoney = "order/update/money";

    //修改游戏密码
    public static final String doChangeOrderGamePassword = "order/update/game/password";

    //IM消息提示
    public static final String doIMNotice = "order/im/send";

    //删除订单
    public static final String doDeleteOrder = "order/delete";

    //锁单
    public static final String doLockGameAccount = "order/lock";
    //解锁
    public static final String doCancelLockGameAccount = "order/unlock";

    //接单
    public static final String doTakeOrder = "order/update/receiveUserNo";

    //接单完成通知
    public static final String doAcceptOrderComplete = "order/accept";

    //获取个人信息

    public static final String getUserDetails = "front/user/get";

    //上传个人图片

    public static final String doUploadHead = "front/user/head/image";

    //编辑个人信息

    public static final String doUpDateUserDetails = "front/user/modify";

    //修改密码

    public static final String doUpDateUserPassword = "front/user/modify/password";

    //获取自己提交的订单和被接的订单列表
    public static final String getMyOrderList = "front/user/order/push";

    //获取该用户信息

    public static final String getOtherUserDetails = "front/user/get/userNo";

    //获取游戏记录

    public static final String getGameDetails = "game/info/list";

    //获取该用户余额信息

    public static final String getUserFunds = "money/get";

    //资金详情

    public static final String getFundingDetails = "money/money/detail";

    //冻结金详细

    public static final String getFreezeRecord = "money/frozen/detail";
    //获取用户提交的认证结果

    public static final String getVerifiedResult = "front/user/get/authentication";

    //提交用户认证信息

    public static final String doVerified = "front/user/authentication";

    //获取黑名单列表

    public static final String getBlackList = "front/user/black/list";
    //提交添加黑名单

    public static final String doAddBlackList = "front/user/black";
    //提交移除黑名单

    public static final String doDelistBlackList = "front/user/black/cancel";

    //金额的提现列表

    public static final String getWithdrawalsRecord = "money/cashout/detail";


  //充值接口

    public static final String doRecharge = "front/user/recharge";
    //充值记录

    public static final String getRechargeRecord = "money/recharge/detail";

    /**
     * 申请提现
     */
    public static final String doWithdrawal = "pay/ali/account/transfer";

    /**
     * 获取已绑定的提现账号信息
     */
    public static final String getWithdrawalAccount = "front/user/get/cash/account";

    /**
     * 设置提现绑定账号
     */
    public static final String setWithdrawalAccount = "front/user/cash/account";

    //------------------

    //申请已完成
    public static final String doApplyOrderComplete = "order/complete";

    //申请撤销
    public static final String doApplyOrderCancel = "order/apply/cancel";
    //取消已完成
    public static final String doCancelOrderComplete = "order/cancel/complete";

    //获取截图列表
    public static final String getOrderScreenshotList = "order/orderScreenshot/list";

    //申请仲裁
    public static final String doApplyOrderArbitration = "order/apply/arbitration";

    //接单异常仲裁
    public static final String doApplyOrderException = "order/exception";

    //取消接单异常
    public static final String doCancleOrderException = "order/cancel/exception";

    //关注列表

    public static final String getFollowList = "front/user/concern/list";

    //关注

    public static final String doFollow = "front/user/concern";

    //取消关注

    public static final String doUnfollow = "front/user/concern/cancel";

    //该订单的收藏列表

    public static final String  getCollectOrderList = "front/user/collection/list";
    //收藏该订单的请求

    public static final String doCollectOrder = "front/user/collection";
    //取消收藏该订单的请求

    public static final String doUncollectOrder = "front/user/collection/cancel";

    /**
     * 获取游戏客服的问题类型
     */
    public static final String getQuestionTypeList = "front/user/customer/service";
    /**
     * 获取问题列表
     */
    public static final String getCustomerServiceQuestionList = "front/user/customer/service/list";

    /**
     * 获取问题答案解析
     */
    public static final String getQuestionAnswerDetails = "front/user/customer/service";
    /**
     * 获取充值订单
     */
    public static final String getRechargeOrderDetails = "pay/vx/alipay";
    /**
     * 发起充值获取支付宝订单
     */
    public static final String getALiPayRechargeOrderDetails = "pay/ali/alipay";


    //获取意见反馈列表

    public static final String getFeedBackList = "suggestions/list";

    //提交意见反馈

    public static final String doSubmitFeedBack = "suggestions/insert";
    //根据id查看回馈详情

    public static final String getFeedBackDetails = "suggestions/get";

    //获取消息列表

    public static final String getMessageList = "news/list";

    //注销账号提交

    public static final String doLogoff = "front/user/logoff";

    /**
     * 提交撤销申请已完成
     */
    public static final String doCancelCancellationOrder = "order/cancel/revoke";
    /**
     * 提交撤销仲裁
     */
    public static final String doCancelApplyOrderArbitration = "order/cancel/apply/arbitration";

    /**
     * 上下架
     */
    public static final String doOffShelf = "order/from/sale";

    //截图提交

    public static final String doUploadOrderScreenshot = "order/upload/orderScreenshot";

    //检验版本更新的接口
    public static final String UrlCheckUpdate ="app/verson/get";

    /**
     * 验证手机号
     */
    public static final String doVerifyMobile = "front/user/verify/mobile";
}

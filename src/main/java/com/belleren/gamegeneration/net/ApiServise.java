package com.belleren.gamegeneration.net;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.bean.BlackListResultBean;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.FeedbackInfoResultBean;
import com.belleren.gamegeneration.bean.FeedbackListResultBean;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;
import com.belleren.gamegeneration.bean.FundDetailsListResultBean;
import com.belleren.gamegeneration.bean.GameAreaListResultBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.GameRankStarListResultBean;
import com.belleren.gamegeneration.bean.GameSysListResultBean;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.bean.OrderScreenshotResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.bean.QuestionTypeResultBean;
import com.belleren.gamegeneration.bean.RechargeByALiResultBean;
import com.belleren.gamegeneration.bean.RechargeListResultBean;
import com.belleren.gamegeneration.bean.RechargeOrderResultBean;
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;
import com.belleren.gamegeneration.bean.TrainTypeListResultBean;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;
import com.belleren.gamegeneration.bean.UpdateResultBean;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;
import com.belleren.gamegeneration.bean.VerifiedResultInfoBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 网络请求接口
 */

public interface ApiServise {

    //----------------------登录的请求--------------------------------------

    /**
     * 登录的请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.login)
    Observable<BaseBean<LoginResultBean>> doLogin(@FieldMap Map<String, String> map);

    /**
     * 请求验证码
     */
    @FormUrlEncoded
    @POST(UrlConfig.getCode)
    Observable<BaseBean<GetCodeBean>> getCode(@FieldMap Map<String, String> map);

    /**
     * 请求注册
     */
    @FormUrlEncoded
    @POST(UrlConfig.register)
    Observable<BaseBean> doRegister(@FieldMap Map<String, String> map);

    /**
     * 手机验证码登录
     */
    @FormUrlEncoded
    @POST(UrlConfig.doLoginByPhone)
    Observable<BaseBean<LoginResultBean>> doLoginByPhone(@FieldMap Map<String, String> map);

    /**
     * 设置提现账户绑定数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.setWithdrawalAccount)
    Observable<BaseBean> setWithdrawalAccount(@FieldMap Map<String, String> map);

    /**
     * 获取提现账号绑定信息的数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.getWithdrawalAccount)
    Observable<BaseBean<WithdrawalAccountResultBean>> getWithdrawalAccount(@FieldMap Map<String, String> map);

    /**
     * 充值信息提交
     */
    @FormUrlEncoded
    @POST(UrlConfig.doRecharge)
    Observable<BaseBean> doRecharge(@FieldMap Map<String, String> map);

    /**
     * 充值详情数据获取
     */
    @FormUrlEncoded
    @POST(UrlConfig.getRechargeRecord)
    Observable<BaseBean<RechargeListResultBean>> getRechargeRecord(@FieldMap Map<String, String> map);

    /**
     * 冻结金详细获取
     */
    @FormUrlEncoded
    @POST(UrlConfig.getFreezeRecord)
    Observable<BaseBean<FreezeDetailsListResultBean>> getFreezeRecord(@FieldMap Map<String, String> map);

    /**
     * 资金明细列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getFundingDetails)
    Observable<BaseBean<FundDetailsListResultBean>> getFundingDetails(@FieldMap Map<String, String> map);

    /**
     * 验证手机号的请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.verifyMbile)
    Observable<BaseBean> doVerifyMbile(@FieldMap Map<String, String> map);

    /**
     * 重置密码的时候验证验证码
     */
    @FormUrlEncoded
    @POST(UrlConfig.doVerifyeCode)
    Observable<BaseBean> doVerifyeCode(@FieldMap Map<String, String> map);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(UrlConfig.resetPassword)
    Observable<BaseBean> doResetPassword(@FieldMap Map<String, String> map);

    //----------------------首页的请求----------------------------------

    /**
     * 首页活动公告栏数据的获取
     */
    @FormUrlEncoded
    @POST(UrlConfig.getActivityTopList)
    Observable<BaseBean<StickyActivityInfoResultBean>> getActivityTopList(@FieldMap Map<String, String> map);

    /**
     * 所有首页活动数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.getActivityList)
    Observable<BaseBean<ActivityListResultBean>> getActivityList(@FieldMap Map<String, String> map);

    //----------------------游戏訓練訂单的请求--------------------------------------
    /**
     * 获取游戏列表数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameList)
    Observable<BaseBean<GameListResultBean>> getGameList(@FieldMap Map<String, String> map);
    /**
     * 获取游戏系统列表数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameSysList)
    Observable<BaseBean<GameSysListResultBean>> getGameSysList(@FieldMap Map<String, String> map);
    /**
     * 获取游戏训练列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getTrainTypeList)
    Observable<BaseBean<TrainTypeListResultBean>> getTrainTypeList(@FieldMap Map<String, String> map);

    /**
     * 获取该游戏的大区列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameAreaList)
    Observable<BaseBean<GameAreaListResultBean>> getGameAreaList(@FieldMap Map<String, String> map);

    /**
     * 获取该游戏的段位星级列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameRankStarList)
    Observable<BaseBean<GameRankStarListResultBean>> getGameRankStarList(@FieldMap Map<String, String> map);
    /**
     * 获取该游戏的段位列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameRankList)
    Observable<BaseBean<GameRankListResultBean>> getGameRankList(@FieldMap Map<String, String> map);

    /**
     * 优选认证请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.doAuthenticatePreferred)
    Observable<BaseBean> doAuthenticatePreferred(@FieldMap Map<String, String> map);

    /**
     * 提交验证码，与优选认证共用接口
     */
    @FormUrlEncoded
    @POST(UrlConfig.doSubmitCode)
    Observable<BaseBean> doSubmitCode(@FieldMap Map<String, String> map);

    /**
     * 获取游戏训练历史列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getTrainingRecordList)
    Observable<BaseBean<TrainingRecordListResultBean>> getTrainingRecordList(@FieldMap Map<String, String> map);

    /**
     * 发布订单请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.doPublishOrder)
    Observable<BaseBean> doPublishOrder(@FieldMap Map<String, String> map);

    /**
     * 编辑订单请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.doEditOrder)
    Observable<BaseBean> doEditOrder(@FieldMap Map<String, String> map);

    //----------------------订单列表的请求--------------------------------------

    /**
     * 订单列表的请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.getOrderList)
    Observable<BaseBean<OrderListResultBean>> getOrderList(@FieldMap Map<String, String> map);

    /**
     * 订单详情请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.getOrderDetails)
    Observable<BaseBean<OrderDetailsResultBean>> getOrderDetails(@FieldMap Map<String, String> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST(UrlConfig.doOrderCancel)
    Observable<BaseBean> doOrderCancel(@FieldMap Map<String, String> map);

    /**
     * 获取默认的订单说明
     */
    @FormUrlEncoded
    @POST(UrlConfig.getOrderDescriptionDefault)
    Observable<BaseBean<OrderDescriptionResultBean>> getOrderDescriptionDefault(@FieldMap Map<String, String> map);

    /**
     * 添加订单的时长和消费金币
     */
    @FormUrlEncoded
    @POST(UrlConfig.doAddOrderTimeOrMoney)
    Observable<BaseBean> doAddOrderTimeOrMoney(@FieldMap Map<String, String> map);
    /**
     * 修改游戏密码
     */
    @FormUrlEncoded
    @POST(UrlConfig.doChangeOrderGamePassword)
    Observable<BaseBean> doChangeOrderGamePassword(@FieldMap Map<String, String> map);
    /**
     * IM消息提示
     */
    @FormUrlEncoded
    @POST(UrlConfig.doIMNotice)
    Observable<BaseBean> doIMNotice(@FieldMap Map<String, String> map);
    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST(UrlConfig.doDeleteOrder)
    Observable<BaseBean> doDeleteOrder(@FieldMap Map<String, String> map);
    /**
     * 锁号
     */
    @FormUrlEncoded
    @POST(UrlConfig.doLockGameAccount)
    Observable<BaseBean> doLockGameAccount(@FieldMap Map<String, String> map);
    /**
     * 解锁
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCancelLockGameAccount)
    Observable<BaseBean> doCancelLockGameAccount(@FieldMap Map<String, String> map);
    /**
     * 接单
     */
    @FormUrlEncoded
    @POST(UrlConfig.doTakeOrder)
    Observable<BaseBean> doTakeOrder(@FieldMap Map<String, String> map);
    /**
     * 接单完成通知
     */
    @FormUrlEncoded
    @POST(UrlConfig.doAcceptOrderComplete)
    Observable<BaseBean> doAcceptOrderComplete(@FieldMap Map<String, String> map);
    //----------------------我的页面的请求--------------------------------------

    /**
     * 获取我的个人信息
     */
    @FormUrlEncoded
    @POST(UrlConfig.getUserDetails)
    Observable<BaseBean<UserInfoResultBean>> getUserDetails(@FieldMap Map<String, String> map);

    /**
     * 用户上传头像
     */
    @Multipart
    @POST(UrlConfig.doUploadHead)
    Observable<BaseBean> doUploadHead(@PartMap Map<String, RequestBody> params);

    /**
     * 修改或更新个人信息
     */
    @FormUrlEncoded
    @POST(UrlConfig.doUpDateUserDetails)
    Observable<BaseBean> doUpDateUserDetails(@FieldMap Map<String, String> map);

    /**
     * 获取其他用户信息
     */
    @FormUrlEncoded
    @POST(UrlConfig.getOtherUserDetails)
    Observable<BaseBean<OtherUserDetailsResultBean>> getOtherUserDetails(@FieldMap Map<String, String> map);

    /**
     * 获取自己提交的订单和被接的订单列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getMyOrderList)
    Observable<BaseBean<OrderListResultBean>> getMyOrderList(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(UrlConfig.doUpDateUserPassword)
    Observable<BaseBean> doUpDateUserPassword(@FieldMap Map<String, String> map);

    /**
     * 获取历史游戏记录
     */
    @FormUrlEncoded
    @POST(UrlConfig.getGameDetails)
    Observable<BaseBean<GameDetailsResultBean>> getGameDetails(@FieldMap Map<String, String> map);

    /**
     * 获取用户的资金信息
     */
    @FormUrlEncoded
    @POST(UrlConfig.getUserFunds)
    Observable<BaseBean<UserFundsResultBean>> getUserFunds(@FieldMap Map<String, String> map);

    /**
     * 获取用户认证信息
     */
    @FormUrlEncoded
    @POST(UrlConfig.getVerifiedResult)
    Observable<BaseBean<VerifiedResultInfoBean>> getVerifiedResult(@FieldMap Map<String, String> map);

    /**
     * 认证信息提交
     */
    @Multipart
    @POST(UrlConfig.doVerified)
    Observable<BaseBean> doVerified(@PartMap Map<String, RequestBody> map);

    /**
     * 获取黑名单列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getBlackList)
    Observable<BaseBean<BlackListResultBean>> getBlackList(@FieldMap Map<String, String> map);

    /**
     * 黑名单提交
     */
    @FormUrlEncoded
    @POST(UrlConfig.doAddBlackList)
    Observable<BaseBean> doAddBlackList(@FieldMap Map<String, String> map);

    /**
     * 移除黑名单提交
     */
    @FormUrlEncoded
    @POST(UrlConfig.doDelistBlackList)
    Observable<BaseBean> doDelistBlackList(@FieldMap Map<String, String> map);

    /**
     * 获取提现列表的数据
     */
    @FormUrlEncoded
    @POST(UrlConfig.getWithdrawalsRecord)
    Observable<BaseBean<WithdrawalListResultBean>> getWithdrawalsRecord(@FieldMap Map<String, String> map);

    /**
     * 提现申请提交
     */
    @FormUrlEncoded
    @POST(UrlConfig.doWithdrawal)
    Observable<BaseBean> doWithdrawal(@FieldMap Map<String, String> map);

    /**
     * 申请已完成
     */
    @FormUrlEncoded
    @POST(UrlConfig.doApplyOrderComplete)
    Observable<BaseBean> doApplyOrderComplete(@FieldMap Map<String, String> map);

    /**
     * 申请撤销
     */
    @FormUrlEncoded
    @POST(UrlConfig.doApplyOrderCancel)
    Observable<BaseBean> doApplyOrderCancel(@FieldMap Map<String, String> map);

    /**
     * 取消已完成
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCancelOrderComplete)
    Observable<BaseBean> doCancelOrderComplete(@FieldMap Map<String, String> map);
    /**
     * 获取订单截图列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getOrderScreenshotList)
    Observable<BaseBean<OrderScreenshotResultBean>> getOrderScreenshotList(@FieldMap Map<String, String> map);


    /**
     * 申请仲裁
     */
    @FormUrlEncoded
    @POST(UrlConfig.doApplyOrderArbitration)
    Observable<BaseBean> doApplyOrderArbitration(@FieldMap Map<String, String> map);
    /**
     * 取消接单异常
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCancleOrderException)
    Observable<BaseBean> doCancleOrderException(@FieldMap Map<String, String> map);

    /**
     * 接单异常仲裁
     */
    @Multipart
    @POST(UrlConfig.doApplyOrderException)
    Observable<BaseBean> doApplyOrderException(@PartMap Map<String, RequestBody> map);

    /**
     * 上下架订单
     */
    @FormUrlEncoded
    @POST(UrlConfig.doOffShelf)
    Observable<BaseBean> doOffShelf(@FieldMap Map<String, String> map);

    /**
     * 撤销仲裁
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCancelApplyOrderArbitration)
    Observable<BaseBean> doCancelApplyOrderArbitration(@FieldMap Map<String, String> map);

    /**
     * 撤销申请已完成
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCancelCancellationOrder)
    Observable<BaseBean> doCancelCancellationOrder(@FieldMap Map<String, String> map);

    /**
     * 关注的列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getFollowList)
    Observable<BaseBean<FollowListResultBean>> getFollowList(@FieldMap Map<String, String> map);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST(UrlConfig.doFollow)
    Observable<BaseBean> doFollow(@FieldMap Map<String, String> map);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST(UrlConfig.doUnfollow)
    Observable<BaseBean> doUnfollow(@FieldMap Map<String, String> map);

    /**
     * 该订单的收藏列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getCollectOrderList)
    Observable<BaseBean<CollectOrderListResultBean>> getCollectOrderList(@FieldMap Map<String, String> map);

    /**
     * 收藏该订单的请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.doCollectOrder)
    Observable<BaseBean> doCollectOrder(@FieldMap Map<String, String> map);

    /**
     * 取消收藏该订单的请求
     */
    @FormUrlEncoded
    @POST(UrlConfig.doUncollectOrder)
    Observable<BaseBean> doUncollectOrder(@FieldMap Map<String, String> map);

    /**
     * 获取问题类型列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getQuestionTypeList)
    Observable<BaseBean<QuestionListResultBean>> getQuestionTypeList(@FieldMap Map<String, String> map);

    /**
     * 获取问题列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getCustomerServiceQuestionList)
    Observable<BaseBean<QuestionTypeResultBean>> getCustomerServiceQuestionList(@FieldMap Map<String, String> map);

    /**
     *  获取问题的答案
     */
    @FormUrlEncoded
    @POST(UrlConfig.getQuestionAnswerDetails)
    Observable<BaseBean<QuestionListResultBean>> getQuestionAnswerDetails(@FieldMap Map<String, String> map);

    /**
     * 获取充值的支付宝订单
     */
    @FormUrlEncoded
    @POST(UrlConfig.getALiPayRechargeOrderDetails)
    Observable<BaseBean<RechargeByALiResultBean>> getALiPayRechargeOrderDetails(@FieldMap Map<String, String> map);

    /**
     * 获取充值订单
     */
    @FormUrlEncoded
    @POST(UrlConfig.getRechargeOrderDetails)
    Observable<BaseBean<RechargeOrderResultBean>> getRechargeOrderDetails(@FieldMap Map<String, String> map);

    /**
     * 获取反馈列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getFeedBackList)
    Observable<BaseBean<FeedbackListResultBean>> getFeedBackList(@FieldMap Map<String, String> map);

    /**
     * 提交意见反馈
     */
    @Multipart
    @POST(UrlConfig.doSubmitFeedBack)
    Observable<BaseBean> doSubmitFeedBack(@PartMap Map<String, RequestBody> map);

    /**
     * 获取意见反馈详情
     */
    @FormUrlEncoded
    @POST(UrlConfig.getFeedBackDetails)
    Observable<BaseBean<FeedbackInfoResultBean>> getFeedBackDetails(@FieldMap Map<String, String> map);

    /**
     *  根据消息类型获取消息列表
     */
    @FormUrlEncoded
    @POST(UrlConfig.getMessageList)
    Observable<BaseBean<MessageListResultBean>> getMessageList(@FieldMap Map<String, String> map);

    /**
     *   检查是否需要更新
     */
    @FormUrlEncoded
    @POST(UrlConfig.UrlCheckUpdate)
    Observable<BaseBean<UpdateResultBean>> getServerVersion(@FieldMap Map<String, String> map);

    /**
     * 注销账号提交
     */
    @FormUrlEncoded
    @POST(UrlConfig.doLogoff)
    Observable<BaseBean> doLogoff(@FieldMap Map<String, String> map);

    /**
     * 游戏截图提交
     */
    @Multipart
    @POST(UrlConfig.doUploadOrderScreenshot)
    Observable<BaseBean> doUploadOrderScreenshot(@PartMap Map<String, RequestBody> map);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST(UrlConfig.doVerifyMobile)
    Observable<BaseBean> doVerifyMobile(@FieldMap Map<String, String> map);
}

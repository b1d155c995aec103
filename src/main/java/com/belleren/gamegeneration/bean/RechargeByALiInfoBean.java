package com.belleren.gamegeneration.bean;

/**
 * 支付宝充值的支付信息（只用到外层的outTradeNo）
 */

public class RechargeByALiInfoBean {
}

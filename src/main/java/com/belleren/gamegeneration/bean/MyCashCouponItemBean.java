package com.belleren.gamegeneration.bean;

/**
 * 我的现金券列表Item类
 */

public class MyCashCouponItemBean {
}

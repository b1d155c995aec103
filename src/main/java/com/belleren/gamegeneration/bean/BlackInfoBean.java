package com.belleren.gamegeneration.bean;

/**
 * 黑名单用户详情类，与FollowInfoBean同一结构
 */

public class BlackInfoBean extends FollowInfoBean {
}

/*
 * Adds no state of its own; it passes the channel id and name straight to PublishChannelInfoBean.
 */
package com.belleren.gamegeneration.bean;

/**
 * 提现渠道选择类
 */

public class WithdrawalChannelItemBean extends PublishChannelInfoBean {

    public WithdrawalChannelItemBean(int channelId, String channelName) {
        super(channelId, channelName);
    }
}

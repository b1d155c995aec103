/*
 * Represents one leave-message entry and tells a multi-type list which layout to use for it:
 * getItemType returns messageType, which is meant to match TYPE_SEND, TYPE_RECEIVE or
 * TYPE_DEFAULT. Being Serializable, it can be written out as a whole.
 */
package com.belleren.gamegeneration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 留言详情，以及留言列表Item确定的类
 */

public class LeaveMessageInfoBean implements MultiItemEntity, Serializable {
    /**
     * These are the intended values for messageType. Because getItemType returns messageType
     * unchanged, these numbers double as the list's view-type keys.
     */
    public static final int TYPE_SEND = 1;//类型1.发送的留言
    public static final int TYPE_RECEIVE = 2;//类型2.收到的留言
    public static final int TYPE_DEFAULT = 3;//类型3.默认留言内容
    private int messageType;
    private String messageContent;
    private long messageTime;
    private String sendUserNickName;
    private String sendUserNo;
    private String receiveUserNo;

    /**
     * Leaves sendUserNo and receiveUserNo null; they must be set separately when needed. For
     * example, new LeaveMessageInfoBean(TYPE_DEFAULT, text, time, name) builds a default entry
     * with no user numbers.
     */
    public LeaveMessageInfoBean(int messageType, String messageContent, long messageTime, String sendUserNickName) {
        this.messageType = messageType;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
        this.sendUserNickName = sendUserNickName;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getSendUserNo() {
        return sendUserNo;
    }

    public void setSendUserNo(String sendUserNo) {
        this.sendUserNo = sendUserNo;
    }

    public String getReceiveUserNo() {
        return receiveUserNo;
    }

    public void setReceiveUserNo(String receiveUserNo) {
        this.receiveUserNo = receiveUserNo;
    }

    /**
     * Returns messageType unchanged, e.g. 2 for a received message, so calling setMessageType on
     * an item already in the list changes its view type.
     */
    @Override
    public int getItemType() {
        return messageType;
    }
}

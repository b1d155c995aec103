/*
 * Holds one message: its id, the user and order numbers it refers to, title, content and creation
 * time. All are stored as given, with plain getters and setters.
 */
package com.belleren.gamegeneration.bean;

/**
 * 消息详情类
 */

public class MessageInfoBean {
    private String newsId;
    private String userNo;
    private String orderNo;
    private String newsTitle;
    private String newsContent;
    /**
     * createTime is a long, and the class neither converts nor formats it.
     */
    private long createTime;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

/*
 * Describes one feedback entry: who sent it and when, its text, the attached images, its
 * processing status and the first support reply. Images appear twice, once as a list of URLs and
 * once as four separate fields image1 to image4, and nothing in the class keeps the two in sync.
 * createTime is a long while submitTime and replyTime are Strings, so the class holds both a
 * numeric and a textual time. toString prints every field, with createTime printed last.
 */
package com.belleren.gamegeneration.bean;

import java.util.List;

public class FeedbackInfoBean {
    private int suggestionsId;  // 意见反馈ID
    private String userNo;  // 用户编号
    /**
     * A numeric timestamp kept apart from the text submitTime; neither value is derived from the
     * other.
     */
    private long createTime;
    private String submitTime; // 初次反馈时间
    private String suggestionsContent; // 反馈内容
    /**
     * Null until set, and the getter returns the stored list itself, so changes made through it
     * show up in this bean.
     */
    private List<String> submitImgUrlList; // 第一份提交图片URL列表
    /**
     * The four fixed slots allow at most four separate images, and they are filled independently
     * of submitImgUrlList.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    /**
     * Stays 0 when never set, which falls outside the listed 1 to 3 range.
     */
    private int suggestionsStatus; // 反馈状态(1:待处理 2:处理中 3:处理完成)
    private String replyTime; // 客服回复时间（第一次回复）
    private String suggestionsAnswerContent; // 客服回复内容(第一次)

    public int getSuggestionsId() {
        return suggestionsId;
    }

    public void setSuggestionsId(int suggestionsId) {
        this.suggestionsId = suggestionsId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSuggestionsContent() {
        return suggestionsContent;
    }

    public void setSuggestionsContent(String suggestionsContent) {
        this.suggestionsContent = suggestionsContent;
    }

    public List<String> getSubmitImgUrlList() {
        return submitImgUrlList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setSubmitImgUrlList(List<String> submitImgUrlList) {
        this.submitImgUrlList = submitImgUrlList;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public int getSuggestionsStatus() {
        return suggestionsStatus;
    }

    public void setSuggestionsStatus(int suggestionsStatus) {
        this.suggestionsStatus = suggestionsStatus;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getSuggestionsAnswerContent() {
        return suggestionsAnswerContent;
    }

    public void setSuggestionsAnswerContent(String suggestionsAnswerContent) {
        this.suggestionsAnswerContent = suggestionsAnswerContent;
    }

    @Override
    public String toString() {
        // createTime is printed last even though it is declared third; the image list prints
        // through the list's own toString.
        return "FeedbackInfoBean{" +
                "suggestionsId=" + suggestionsId +
                ", userNo='" + userNo + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", suggestionsContent='" + suggestionsContent + '\'' +
                ", submitImgUrlList=" + submitImgUrlList +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                ", image4='" + image4 + '\'' +
                ", suggestionsStatus=" + suggestionsStatus +
                ", replyTime='" + replyTime + '\'' +
                ", suggestionsAnswerContent='" + suggestionsAnswerContent + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}

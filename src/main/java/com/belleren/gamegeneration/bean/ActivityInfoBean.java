/*
 * Holds one activity for the activity list, the carousel and the pinned activity: title, content,
 * cover, link, type, status and start and end times. The cover doubles as the carousel image
 * through BannerEntry. The list item type depends on whether a cover is set.
 */
package com.belleren.gamegeneration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kelin.banner.BannerEntry;

/**
 * 活动详情类（活动列表Item、轮播图、置顶活动）
 */

public class ActivityInfoBean implements MultiItemEntity, BannerEntry {
    private String activityTitle;
    private String activityContent;//活动内容，类型2时为图文内容
    private String activityCover;//封面图
    private String activityUrl;//活动链接
    private int activityType;
    private int activityStatue;//1：进行中
    private long startTime;
    private long endTime;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityCover() {
        return activityCover;
    }

    /**
     * 轮播图显示的图片
     */
    @Override
    public String getImageUrl() {
        return activityCover;
    }

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getActivityStatue() {
        return activityStatue;
    }

    public void setActivityStatue(int activityStatue) {
        this.activityStatue = activityStatue;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 列表Item类型 0：无图片，1：有图片
     */
    @Override
    public int getItemType() {
        // A null or empty cover gives type 0 and any other string type 1, so a cover of " " still
        // counts as having an image.
        return activityCover == null || activityCover.isEmpty() ? 0 : 1;
    }
}

/*
 * Holds one activity entry's id, top flag, sort value, title, cover, status, content and update
 * time as plain fields with getters, setters and a toString. Nothing is validated or derived.
 */
package com.belleren.gamegeneration.bean;

public class StickyActivityDetailsBean {
    private int activityId;
    /**
     * topFlag and sort are plain ints. This class does no ordering, so any pinning or sorting by
     * them happens in the caller.
     */
    private int topFlag;
    private int sort;
    private String activityTitle;
    private String activityCover;
    /**
     * An int status code whose values are not defined here; unset, it reads 0.
     */
    private int activityStatue;
    private String activityContent;
    private long updateTime;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityCover() {
        return activityCover;
    }

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }

    public int getActivityStatue() {
        return activityStatue;
    }

    public void setActivityStatue(int activityStatue) {
        this.activityStatue = activityStatue;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Quotes the text fields title, cover and content, but prints the int fields and updateTime
     * bare.
     */
    @Override
    public String toString() {
        return "StickyActivityDetailsBean{" +
                "activityId=" + activityId +
                ", topFlag=" + topFlag +
                ", sort=" + sort +
                ", activityTitle='" + activityTitle + '\'' +
                ", activityCover='" + activityCover + '\'' +
                ", activityStatue=" + activityStatue +
                ", activityContent='" + activityContent + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}

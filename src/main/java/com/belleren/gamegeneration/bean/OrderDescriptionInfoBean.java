/*
 * Holds the default order requirement text and the default game description, together with their
 * record id and creation and update times. It is only a data holder, and
 * OrderDescriptionResultBean carries one of these in its defaultRequire field.
 */
package com.belleren.gamegeneration.bean;

/**
 * 获取默认要求和默认游戏描述信息对应实体类
 */

public class OrderDescriptionInfoBean {
    /**
     * Stays 0 if never set, since it is a primitive int and no constructor assigns it.
     */
    private int defaultRequireId;
    private String defaultOrderRequire;
    private String defaultGameDescription;
    /**
     * Kept as a raw long timestamp; no unit conversion or formatting is applied in this class.
     */
    private long createTime;
    private long updateTime;

    public int getDefaultRequireId() {
        return defaultRequireId;
    }

    public void setDefaultRequireId(int defaultRequireId) {
        this.defaultRequireId = defaultRequireId;
    }

    public String getDefaultOrderRequire() {
        return defaultOrderRequire;
    }

    public void setDefaultOrderRequire(String defaultOrderRequire) {
        this.defaultOrderRequire = defaultOrderRequire;
    }

    public String getDefaultGameDescription() {
        return defaultGameDescription;
    }

    public void setDefaultGameDescription(String defaultGameDescription) {
        this.defaultGameDescription = defaultGameDescription;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Puts both text fields in quotes, so a long description makes an equally long log line.
     */
    @Override
    public String toString() {
        return "OrderDescriptionInfoBean{" +
                "defaultRequireId=" + defaultRequireId +
                ", defaultOrderRequire='" + defaultOrderRequire + '\'' +
                ", defaultGameDescription='" + defaultGameDescription + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}

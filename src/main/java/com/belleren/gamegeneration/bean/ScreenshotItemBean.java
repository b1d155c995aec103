/*
 * Holds one screenshot attached to an order: the image, its remark, an integer uploader flag and
 * the creation time. All are stored as given with plain getters and setters, and the class itself
 * does not interpret the uploader value.
 */
package com.belleren.gamegeneration.bean;

/**
 * 订单截图Item类
 */

public class ScreenshotItemBean {
    private String image;
    private String remark;//截图说明
    private int uploader;//1：发单者 其他：接单者
    private long createTime;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUploader() {
        return uploader;
    }

    public void setUploader(int uploader) {
        this.uploader = uploader;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

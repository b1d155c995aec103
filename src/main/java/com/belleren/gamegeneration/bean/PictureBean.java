/*
 * Holds one image URL, set by the constructor; FeedBackPictureListAdapter loads it with Glide.
 */
package com.belleren.gamegeneration.bean;

/**
 * 图片类
 */

public class PictureBean {
    private String image_url;//图片地址

    public PictureBean(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}

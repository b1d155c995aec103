/*
 * Holds one publishing-channel choice, an integer id and a name, and shows the name in the picker.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 发单渠道选择类
 */

public class PublishChannelInfoBean implements IPickerViewData {
    private int channelId;
    private String channelName;

    public PublishChannelInfoBean(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        // Only the name is shown, so two channels with the same name look alike in the picker even
        // though their ids differ.
        return channelName;
    }
}

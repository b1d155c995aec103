/*
 * Pairs an account-cancellation reason id with its title and offers the title as a picker option,
 * so the user picks by title while code reads the id.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 用户注销原因选择类
 */

public class LogoffReasonBean implements IPickerViewData {
    private int reasonId;
    private String reasonTitle;

    /**
     * Both values come only from the caller; nothing checks that ids are unique across the reasons
     * offered.
     */
    public LogoffReasonBean(int reasonId, String reasonTitle) {
        this.reasonId = reasonId;
        this.reasonTitle = reasonTitle;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    @Override
    public String toString() {
        return "LogoffReasonBean{" +
                "reasonId=" + reasonId +
                ", reasonTitle='" + reasonTitle + '\'' +
                '}';
    }

    /**
     * The picker displays reasonTitle, and getReasonId then gives the id of whichever entry was
     * selected.
     */
    @Override
    public String getPickerViewText() {
        return reasonTitle;
    }
}

/*
 * Holds one security-question choice, an integer id and its title, and shows the title in the
 * picker through IPickerViewData.
 */
package com.belleren.gamegeneration.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 密保问题选择类
 */

public class PasswordProtectionQuestionItemBean implements IPickerViewData {
    private int questionId;
    private String questionTitle;

    public PasswordProtectionQuestionItemBean(int questionId, String questionTitle) {
        this.questionId = questionId;
        this.questionTitle = questionTitle;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        // The picker shows only the title, so a null title gives null text and the id is never
        // shown.
        return questionTitle;
    }
}

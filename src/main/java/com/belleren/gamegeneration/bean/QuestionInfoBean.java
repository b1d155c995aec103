/*
 * Holds one customer-service question with its id, integer type, question and answer text, stored
 * as given with plain getters and setters.
 */
package com.belleren.gamegeneration.bean;

/**
 * 客服问题详情类
 */

public class QuestionInfoBean {
    private int customerServiceId;
    /**
     * The class does not check the values of type.
     */
    private int type;//问题类型
    private String question;
    private String answer;

    public int getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(int customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
